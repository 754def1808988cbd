package og;

/** Stands in for dagger.hilt.internal.GeneratedComponent (R8 name og.a), the components' marker. */
public interface a extends dagger.hilt.internal.GeneratedComponent {
}
