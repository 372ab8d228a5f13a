// Stand-in for Compose runtime's internal persistent hash map, of which the code uses the empty instance w: a map with no entries that cannot be changed.
package u;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class d_2<K, V> extends AbstractMap<K, V> {
    public static final d_2 w = new d_2();

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return Collections.emptySet();
    }
}
