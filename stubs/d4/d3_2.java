// Stand-in for the Google Mobile Ads SDK's native-ad loader builder state: the listeners it holds.
package d4;

public class d3_2 {
    public j4.b_2.c nativeAdListener;
    public w3.b_2 adListener;
}
