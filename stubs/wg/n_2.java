package wg;

/**
 * Stands in for R8's name of kotlin.jvm.functions.Function2 where the decompiled composables type a
 * composable content lambda, (Composer, Int) -> Unit.
 */
public interface n_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
