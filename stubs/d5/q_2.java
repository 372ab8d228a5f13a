// Stand-in for the UMP consent SDK's form web view client.
package d5;

import android.webkit.WebViewClient;

public final class q_2 extends WebViewClient {
    public q_2(r_2 webView) {}
}
