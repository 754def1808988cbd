// Stands in for kotlin.collections.MapsKt under its R8 name (kotlin.collections.a0_2):
// m0 = mapOf(vararg pairs), which keeps null values.
package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

public final class a0_2 {
    private a0_2() {}

    @SafeVarargs
    public static <K, V> Map<K, V> m0(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
