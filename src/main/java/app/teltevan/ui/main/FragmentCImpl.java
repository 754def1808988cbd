/*
 * Holds only the singleton component; ViewModelCImpl's view builder creates it.
 */
package app.teltevan.ui.main;

public final class FragmentCImpl implements b7.d_2, b7.g_2, b7.l_2, og.a {
    public final SingletonCImpl singletonComponent;

    public FragmentCImpl(SingletonCImpl singletonC) {
        this.singletonComponent = singletonC;
    }
}
