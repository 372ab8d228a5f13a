// Stand-in for the Google Mobile Ads SDK's OnPaidEventListener.
package w3;

public interface l_2 {
    void f(f_2 adValue);
}
