package u1;

import androidx.lifecycle.j0_2;

import j8.l_2;

public final class d_2<T extends j0_2> {

    public final l_2<a_2, T> b;
    public final java.lang.Class<T> a;

    public d_2(java.lang.Class<T> modelClass, l_2<? super a_2, ? extends T> initializer) {
        this.a = modelClass;
        // Unchecked cast; the wildcard bounds let callers pass initializers with wider types.
        this.b = (l_2<a_2, T>) initializer;
    }
}
