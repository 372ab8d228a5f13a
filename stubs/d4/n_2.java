// Stand-in for the Google Mobile Ads SDK's client factory.
package d4;

public final class n_2 {
}
