package yh;

/** Stands in for timber.log.Timber under its R8 name in the second obfuscation map (yh.a_2); a = Timber.Forest (yh.a). */
public final class a_2 {
    public static final a a = yh.a.a;

    private a_2() {}
}
