// Stands in for R8's name of androidx.compose.runtime.ComposerKt as the decompiled composables use
// it: field a is the composition tracer that an inlined isTraceInProgress() reads. No tracer is
// installed here, as in a release build.
package androidx.compose.runtime

object q_2 {
    @JvmField val a: wg.o_2? = null
}
