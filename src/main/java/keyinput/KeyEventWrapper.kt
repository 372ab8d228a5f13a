/*
 * Wraps an Android KeyEvent; equality and string form follow the wrapped event.
 */
package keyinput

import android.view.KeyEvent

data class KeyEventWrapper(val nativeKeyEvent: KeyEvent) {
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
