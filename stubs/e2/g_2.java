// Stand-in for the Google Mobile Ads SDK's full-screen content callback: clicked (l), failed to show (k), dismissed (j), impression (h), shown (m).
package e2;

public abstract class g_2 {
    public g_2(int kind) {}

    public void l() {}

    public void k(w3.a_2 adError) {}

    public void j() {}

    public void h() {}

    public void m() {}
}
