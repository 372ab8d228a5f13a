// Stand-in for the Google Mobile Ads SDK's AdListener; b is the failed-to-load event.
package w3;

public abstract class b_2 {
    public void a() {}

    public void P() {}

    public void g() {}

    public void d() {}

    public void b(j_2 loadAdError) {}

    public void f() {}
}
