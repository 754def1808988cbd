/*
 * Builds the body of a composed modifier: the composer's remembered slot keeps one AutofillNode
 * per call site, the node is put into the ambient autofill tree, and the returned modifier updates
 * the node's window bounds on layout and forwards focus changes to the autofill service.
 */
package app.teltevan.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import kotlin.jvm.internal.Lambda

// Registers an autofill node for the modifier and tells the autofill service when it gains or loses focus.
@OptIn(ExperimentalComposeUiApi::class, InternalComposeApi::class)
internal class AutofillComposable(
    private val autofillTypes: List<AutofillType>,
    private val onFill: (String) -> Unit,
) : Lambda<Modifier>(3), Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(p1: Modifier, p2: Composer, p3: Int): Modifier {
        // Every path must reach the matching endReplaceableGroup before returning, or the
        // composer's group stack is left unbalanced.
        p2.startReplaceableGroup(-1521149281)
        val autofill = p2.consume(LocalAutofill)
        // On first composition the slot holds Composer.Empty, so a node is created and stored;
        // recompositions reuse it, which keeps its id stable.
        val autofillNode = p2.rememberedValue().let { cached ->
            if (cached === Composer.Empty) {
                AutofillNode(autofillTypes = autofillTypes, onFill = onFill).also { p2.updateRememberedValue(it) }
            } else {
                cached as AutofillNode
            }
        }
        val autofillTree = p2.consume(LocalAutofillTree)
        // Keyed by node id, so each recomposition overwrites the same entry instead of adding a
        // duplicate.
        autofillTree.children.put(autofillNode.id, autofillNode)
        val modifier = p1.onGloballyPositioned {
            autofillNode.boundingBox = it.boundsInWindow()
        }.onFocusChanged { focusState ->
            if (autofill != null) {
                if (focusState.isFocused) {
                    autofill.requestAutofillForNode(autofillNode)
                } else {
                    autofill.cancelAutofillForNode(autofillNode)
                }
            }
        }
        p2.endReplaceableGroup()
        return modifier
    }
}
