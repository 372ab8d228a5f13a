// Stand-in for the Google Mobile Ads SDK's ad load callback: d is loaded, c is failed.
package f4;

public abstract class b_2 {
    public void d(Object ad) {}

    public void c(w3.j_2 loadAdError) {}
}
