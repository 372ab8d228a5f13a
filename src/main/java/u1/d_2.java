package u1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

public final class d_2<T extends ViewModel> {

    public final Function1<CreationExtras, T> b;
    public final java.lang.Class<T> a;

    public d_2(java.lang.Class<T> modelClass, Function1<? super CreationExtras, ? extends T> initializer) {
        this.a = modelClass;
        // Unchecked cast; the wildcard bounds let callers pass initializers with wider types.
        this.b = (Function1<CreationExtras, T>) initializer;
    }
}
