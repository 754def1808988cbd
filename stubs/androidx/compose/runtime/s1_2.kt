// Stands in for R8's name of androidx.compose.runtime.RecomposeScopeImpl as the decompiled code
// uses it: endRestartGroup()'s scope, whose field d takes the restart block. The block is handed to
// the real ScopeUpdateScope.updateScope, read when the runtime restarts the group.
package androidx.compose.runtime

class s1_2(scope: ScopeUpdateScope) {
    @JvmField var d: ((j_2, Int) -> Unit)? = null

    init {
        scope.updateScope { composer, changed -> d?.invoke(p_2.of(composer), changed) }
    }
}
