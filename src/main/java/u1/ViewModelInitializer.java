/*
 * Pairs a ViewModel class with the function that creates it from CreationExtras.
 */
package u1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends ViewModel> {

    /**
     * Typed exactly, so calling it returns T without a further cast.
     */
    public final Function1<CreationExtras, T> initializer;
    public final java.lang.Class<T> modelClass;

    public ViewModelInitializer(java.lang.Class<T> modelClass, Function1<? super CreationExtras, ? extends T> initializer) {
        this.modelClass = modelClass;
        // Unchecked cast; the wildcard bounds let callers pass initializers with wider types.
        this.initializer = (Function1<CreationExtras, T>) initializer;
    }
}
