package ig;

/** Stands in for dagger.hilt.android.components.ActivityRetainedComponent (R8 name ig.a). */
public interface a extends dagger.hilt.android.components.ActivityRetainedComponent {
}
