package jg;

/** Stands in for dagger.hilt.components.SingletonComponent (R8 name jg.a). */
public interface a extends dagger.hilt.components.SingletonComponent {
}
