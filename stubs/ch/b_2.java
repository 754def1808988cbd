// Stands in for kotlinx.collections.immutable.ImmutableList under its R8 name (ch.b_2): the library
// is not in the local repository; a read-only list of the main screen's state.
package ch;

public interface b_2<E> extends java.util.List<E> {
}
