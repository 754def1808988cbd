package kotlin.collections;

import java.util.Collection;

/** Stands in for Kotlin's CollectionsKt under its R8 name: collectionSizeOrDefault. */
public final class q_2 {
    private q_2() {}

    public static int M(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
