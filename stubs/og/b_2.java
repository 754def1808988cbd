package og;

/**
 * Stands in for dagger.hilt.internal.GeneratedComponentManager (R8 name og.b_2; its method
 * generatedComponent() is c() here). Hilt's managers call generatedComponent(), which hands on to c().
 */
public interface b_2 extends dagger.hilt.internal.GeneratedComponentManager<Object> {
    Object c();

    @Override
    default Object generatedComponent() {
        return c();
    }
}
