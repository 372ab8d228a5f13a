/*
 * Compose modifier node that wraps each Android key event in KeyEventWrapper and passes it to an
 * optional preview or regular handler. A missing handler or a false result returns false, so the
 * event is not consumed.
 */
package keyinput

import android.view.KeyEvent
import androidx.compose.ui.Modifier

class KeyEventModifierNode(
    var onKeyEventHandler: ((KeyEventWrapper) -> Boolean)?,
    var onPreviewKeyEventHandler: ((KeyEventWrapper) -> Boolean)?
) : Modifier.Node(), KeyInputNode {

    override fun onPreviewKeyEvent(event: KeyEvent): Boolean {
        return onPreviewKeyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
    }

    override fun onKeyEvent(event: KeyEvent): Boolean {
        return onKeyEventHandler?.invoke(KeyEventWrapper(event)) ?: false
    }
}
