package pg;

/**
 * Stands in for javax.inject.Provider (R8 name pg.a), as dagger.internal.Provider so that Dagger's
 * DoubleCheck and SingleCheck take it.
 */
public interface a extends dagger.internal.Provider<Object> {
}
