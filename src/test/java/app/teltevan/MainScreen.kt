package app.teltevan

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import app.nedze.R
import app.teltevan.ui.main.MainActivity
import app.teltevan.ui.main.MainFragment
import org.robolectric.Robolectric

/** The app started as a user opens it, on its main screen once the user is loaded. */
fun startMainScreen(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil("user loaded") { activity.findViewById<View>(R.id.settings_fragment)!!.isEnabled }
    return activity
}

/** The Compose tree of the main screen's cards. */
fun MainActivity.mainScreen(): SemanticsNode {
    val host = supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
    val fragment = host.childFragmentManager.fragments.filterIsInstance<MainFragment>().single()
    return ((fragment.requireView() as ViewGroup).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
}

fun SemanticsNode.texts(): List<String> =
    config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + children.flatMap { it.texts() }

fun SemanticsNode.find(test: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (test(this)) this else children.firstNotNullOfOrNull { it.find(test) }

/** Taps the clickable node that shows the text (a card's button), as a user's tap does. */
fun SemanticsNode.click(text: String) {
    val node = find { SemanticsActions.OnClick in it.config && text in it.texts() } ?: throw AssertionError("no button $text")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The text fields under the node, in screen order. */
fun SemanticsNode.fields(): List<SemanticsNode> =
    (if (SemanticsProperties.EditableText in config) listOf(this) else listOf()) + children.flatMap { it.fields() }

/** Puts the text into a text field, as a user's typing (or autofill) does. */
fun SemanticsNode.type(text: String) {
    config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** The text a text field holds. */
val SemanticsNode.value: String get() = config[SemanticsProperties.EditableText].text
