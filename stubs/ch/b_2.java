// Stands in for kotlinx.collections.immutable.ImmutableList under its R8 name (ch.b_2), with of()
// for its toImmutableList(): the library is not in the local repository. A read-only copy of a list.
package ch;

import java.util.ArrayList;
import java.util.List;

public final class b_2<E> extends java.util.AbstractList<E> {
    private final List<E> items;

    private b_2(List<E> items) {
        this.items = items;
    }

    public static <E> b_2<E> of(Iterable<? extends E> source) {
        List<E> copy = new ArrayList<>();
        for (E item : source) copy.add(item);
        return new b_2<>(copy);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
