package components;

/**
 * Stands in for dagger.hilt.internal.GeneratedComponentManager&lt;Object&gt; (hilt-core), under the
 * name the generated Hilt bases of this tree implement: they override generatedComponent().
 */
public interface ComponentProvider extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
