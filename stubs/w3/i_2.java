// Stand-in for the Google Mobile Ads SDK's base banner view: an empty view that draws and fetches nothing.
package w3;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class i_2 extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;
    public b_2 adListener;

    public i_2(Context context) {
        super(context);
    }

    /**
     * Both setters overwrite silently, while the SDK's AdView throws IllegalStateException if the
     * ad unit ID or size is set twice.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Loading a banner fetches nothing: the view stays empty. */
    public void a(d_2 request) {}
}
