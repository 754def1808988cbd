package androidx.compose.runtime;

/**
 * Stands in for R8's name of androidx.compose.runtime.Composer in the decompiled composables (the
 * parameter type of every composable written out with its composer). It is the real Composer
 * interface; p_2 is the handle that carries the R8 member names they call. (Java, since Kotlin
 * may not implement the sealed Composer outside its module.)
 */
public interface j_2 extends Composer {
}
