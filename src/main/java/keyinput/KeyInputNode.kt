/*
 * Two-stage key handling contract; an implementer returns true from either stage to mark the event
 * consumed.
 */
package keyinput

import android.view.KeyEvent

/**
 * A node that receives key events: first as a preview, then as the event itself. Each returns
 * true when it consumed the event.
 */
interface KeyInputNode {
    fun onPreviewKeyEvent(event: KeyEvent): Boolean

    fun onKeyEvent(event: KeyEvent): Boolean
}
