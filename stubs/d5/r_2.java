// Stand-in for the UMP consent SDK's form web view.
package d5;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;

public final class r_2 extends WebView {
    public r_2(Object context, Handler handler, Object options) {
        super((Context) context);
    }

    public void a(String event, String data) {}
}
