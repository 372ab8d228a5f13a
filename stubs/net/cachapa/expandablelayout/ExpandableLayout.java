// Stand-in for net.cachapa's ExpandableLayout (not served): a plain container that always shows its child.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    /**
     * Ignores the attributes the library reads from XML, such as el_expanded and el_duration.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
