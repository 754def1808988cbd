// Stands in for kotlin.collections.CollectionsKt under its R8 name (kotlin.collections.q_2):
// M = collectionSizeOrDefault.
package kotlin.collections;

import java.util.Collection;

public final class q_2 {
    private q_2() {}

    public static int M(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
