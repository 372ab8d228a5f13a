// Stand-in for the Google Mobile Ads SDK's LoadAdError.
package w3;

public class j_2 extends a_2 {
    public j_2(int code, String message) {
        super(code, message);
    }
}
