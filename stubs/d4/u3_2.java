// Stand-in for the Google Mobile Ads SDK's wrapper around an AdListener.
package d4;

public final class u3_2 {
    public final w3.b_2 listener;

    public u3_2(w3.b_2 listener) {
        this.listener = listener;
    }
}
