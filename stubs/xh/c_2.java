package xh;

/** Stands in for timber.log.Timber under its R8 name (xh.c_2); a = Timber.Forest (xh.a). */
public final class c_2 {
    public static final a a = new a();

    private c_2() {}
}
