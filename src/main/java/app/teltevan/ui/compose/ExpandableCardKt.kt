package app.teltevan.ui.compose

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.j_2
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.p_2
import androidx.compose.runtime.Updater
import androidx.compose.runtime.c_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.i0_2
import androidx.compose.runtime.z0_2
import androidx.compose.ui.graphics.r0
import androidx.compose.ui.graphics.x_2
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.unit.LayoutDirection
import app.nedze.R
import com.google.android.play.core.assetpacks.w0_2
import q0.g_2
import v4.AppPrefs
import xc.a_2

/**
 * Card with a clickable header (title plus chevron) whose body is shown only while expanded. The
 * expanded flag is kept in prefs under cardExpandedKey, so each distinct key keeps its own state
 * across restarts, and cards sharing a key share it.
 */
fun ExpandableCard(
    prefs: AppPrefs,
    title: String,
    cardExpandedKey: String,
    content: (k_2, d_2, Int) -> Unit,
    composer: d_2,
    changed: Int,
) {
    val composer1 = composer.o(-1043642154)
    // Corner radius of 8 for the card outline. The border colour comes from the current color
    // scheme, so it follows theme changes.
    val shape = g_2.a(8)
    val containerColor =
        (composer1.J(ColorSchemeKt.a) as p_2).v()
    val border = a_2.e(1, (composer1.J(ColorSchemeKt.a) as p_2).q())
    androidx.camera.core.impl.utils.c_2.b(
        SizeKt.f(androidx.compose.ui.d_2.a_2.c),
        shape,
        containerColor,
        border,
        0.0f,
        v9.a_2.k(
            composer1,
            -1132400877
        ) { composer: d_2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.r()) {
                composer.u()
            } else {
                // The expanded state is restored from the preferences on first composition
                val expanded = androidx.compose.runtime.saveable.b_2.a(
                    arrayOf<Any>(),
                    null,
                    { androidx.compose.animation.core.a_2.j(prefs.getBoolean(cardExpandedKey)) },
                    composer,
                    6
                ) as i0_2<Boolean>
                val modifier = androidx.compose.ui.d_2.a_2.c
                val padding = 16f
                val columnModifier = SizeKt.f(
                    androidx.compose.foundation.layout.a_2.K(modifier, padding, padding, padding, 4)
                )
                composer.e(-483455358)
                val columnPolicy = ColumnKt.a(e_2.c, androidx.compose.ui.a_2.a_3.l, composer)
                composer.e(-1323940314)
                val localDensity = CompositionLocalsKt.e
                val density = composer.J(localDensity) as p1.b_2
                val localLayoutDirection = CompositionLocalsKt.k
                val layoutDirection = composer.J(localLayoutDirection) as LayoutDirection
                val localViewConfiguration = CompositionLocalsKt.o
                val viewConfiguration = composer.J(localViewConfiguration) as q1_2
                val constructor = ComposeUiNode.Companion.b
                val columnUpdate = LayoutKt.b(columnModifier)
                // Layout nodes can only be emitted under the UI node applier. Any other applier
                // makes this fail immediately rather than building a broken tree.
                if (composer.t() !is c_2) {
                    w0_2.l()
                }
                composer.q()
                // While inserting, a new layout node is constructed. Otherwise the existing node
                // is reused, and only the setters below push changed values into it.
                if (composer.l()) {
                    composer.I(constructor)
                } else {
                    composer.y()
                }
                composer.s()
                val setMeasurePolicy = ComposeUiNode.Companion.f
                // Measure policy, density, layout direction and view configuration are applied to
                // the node before its modifier and children are composed, so children measure with
                // current values.
                Updater.b(composer, columnPolicy, setMeasurePolicy)
                val setDensity = ComposeUiNode.Companion.e
                Updater.b(composer, density, setDensity)
                val setLayoutDirection = ComposeUiNode.Companion.g
                Updater.b(composer, layoutDirection, setLayoutDirection)
                val setViewConfiguration = ComposeUiNode.Companion.h
                androidx.compose.animation.g_2.k(
                    0, columnUpdate,
                    androidx.activity.p_2.e(composer, viewConfiguration, setViewConfiguration, composer),
                    composer, 2058660585, -1163856341
                )
                val columnScope = l_2.a
                val arrangement = e_2.g
                val rowBaseModifier = SizeKt.f(modifier)
                composer.e(-492369756)
                var interactionSource = composer.f()
                // The interaction source is created once and cached in the composition slot.
                // Reusing it across recompositions keeps press and ripple state tied to the same
                // header instead of resetting on every pass.
                if (interactionSource === d_2.a_2.a) {
                    interactionSource = androidx.compose.foundation.interaction.k_2()
                    composer.A(interactionSource)
                }
                composer.E()

                // Tapping the header toggles the card and stores the new state
                val rowModifier =
                    ClickableKt.c(rowBaseModifier, interactionSource as j_2, null, false, null, {
                        // Flip first, then persist the new value, so the stored flag always equals
                        // what the card now shows. Reversing these lines would store the old state
                        // and reopen the card in the wrong state next time.
                        expanded.value = !expanded.value
                        prefs.putBoolean(cardExpandedKey, expanded.value)
                    }, 28)
                composer.e(693286680)
                val rowPolicy = RowKt.a(arrangement, androidx.compose.ui.a_2.a_3.i, composer)
                composer.e(-1323940314)
                val rowDensity = composer.J(localDensity) as p1.b_2
                val rowLayoutDirection = composer.J(localLayoutDirection) as LayoutDirection
                val rowViewConfiguration = composer.J(localViewConfiguration) as q1_2
                val rowUpdate = LayoutKt.b(rowModifier)
                if (composer.t() !is c_2) {
                    w0_2.l()
                }
                composer.q()
                if (composer.l()) {
                    composer.I(constructor)
                } else {
                    composer.y()
                }
                composer.s()
                Updater.b(composer, rowPolicy, setMeasurePolicy)
                Updater.b(composer, rowDensity, setDensity)
                Updater.b(composer, rowLayoutDirection, setLayoutDirection)
                Updater.b(composer, rowViewConfiguration, setViewConfiguration)
                composer.h()
                androidx.compose.animation.g_2.k(
                    0, rowUpdate, z0_2(composer),
                    composer, 2058660585, -678309503
                )
                val colorScheme = ColorSchemeKt.a
                TextKt.c(
                    title,
                    null,
                    (composer.J(colorScheme) as p_2).r(),
                    androidx.compose.foundation.lazy.layout.c_2.q(16),
                    null,
                    androidx.compose.ui.text.font.p_2.p,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer,
                    changed@ExpandableCard.let { 0 } or 0 or (0) + 0 + (0) + 0 + dirtyFlags(changedOuter = 0),
                    0,
                    65490
                )
                val icon: androidx.compose.ui.graphics.vector.c_2
                // Each chevron vector is built lazily on first use and cached in a static field.
                // Every card then shares one instance, and later recompositions skip rebuilding
                // the path.
                if (expanded.value) {
                    var expandLess: androidx.compose.ui.graphics.vector.c_2? =
                        androidx.compose.ui.graphics.colorspace.f_2.z
                    if (expandLess == null) {
                        val builder = androidx.compose.ui.graphics.vector.c_2.a_2("Filled.ExpandLess")
                        val solidColor = r0(x_2.b)
                        val path = androidx.compose.ui.graphics.vector.d_2(0)
                        // Path for the upward chevron shown while expanded. The points are in the
                        // usual 24-unit icon viewport, with the tip at 12,8.
                        path.j(12.0f, 8.0f)
                        path.i(-6.0f, 6.0f)
                        path.i(1.41f, 1.41f)
                        path.h(12.0f, 10.83f)
                        path.i(4.59f, 4.58f)
                        path.h(18.0f, 14.0f)
                        path.d()
                        androidx.compose.ui.graphics.vector.c_2.a_2.a(
                            builder,
                            path.d,
                            solidColor
                        )
                        expandLess = builder.b()
                        androidx.compose.ui.graphics.colorspace.f_2.z = expandLess
                    }
                    icon = expandLess
                } else {
                    var expandMore: androidx.compose.ui.graphics.vector.c_2? = v9.a_2.v
                    if (expandMore == null) {
                        val builder = androidx.compose.ui.graphics.vector.c_2.a_2("Filled.ExpandMore")
                        val solidColor = r0(x_2.b)
                        val path = androidx.compose.ui.graphics.vector.d_2(0)
                        // Path for the downward chevron shown while collapsed, with the tip at
                        // 12,13.17 between the arms at x 7.41 and 16.59.
                        path.j(16.59f, 8.59f)
                        path.h(12.0f, 13.17f)
                        path.h(7.41f, 8.59f)
                        path.h(6.0f, 10.0f)
                        path.i(6.0f, 6.0f)
                        path.i(6.0f, -6.0f)
                        path.d()
                        androidx.compose.ui.graphics.vector.c_2.a_2.a(
                            builder,
                            path.d,
                            solidColor
                        )
                        expandMore = builder.b()
                        v9.a_2.v = expandMore
                    }
                    icon = expandMore
                }
                // The content description names the action a tap would perform, not the current
                // state. An expanded card announces the collapse string and a collapsed one
                // announces the expand string.
                IconKt.b(
                    icon,
                    w0_2.s(
                        if (expanded.value) R.string.collapse else R.string.expand,
                        composer
                    ),
                    null,
                    (composer.J(colorScheme) as p_2).r(),
                    composer,
                    0,
                    4
                )
                androidx.activity.q_2.g(composer)
                // The placeholder block is visible exactly when the body is not. The two
                // visibility conditions are complementary, so after animations settle only one of
                // them occupies the column.
                AnimatedVisibilityKt.d(
                    columnScope,
                    !expanded.value,
                    null,
                    null,
                    null,
                    null,
                    `ComposableSingletons$ExpandableCardKt`.a,
                    composer,
                    1572870,
                    30
                )
                // The body is composed only while expanded. Collapsing removes the content from
                // composition once the exit animation ends, so any state the content keeps
                // internally is lost on collapse.
                AnimatedVisibilityKt.d(
                    columnScope,
                    expanded.value,
                    null,
                    null,
                    null,
                    null,
                    v9.a_2.k(
                        composer,
                        -9875282
                    ) { _: androidx.compose.animation.c_2, visibleComposer: d_2, _: Int ->
                        val contentDirty = changedOuterFlags and 0x1c00
                        visibleComposer.e(-483455358)
                        val visibleModifier = androidx.compose.ui.d_2.a_2.c
                        val visiblePolicy = ColumnKt.a(e_2.c, androidx.compose.ui.a_2.a_3.l, visibleComposer)
                        visibleComposer.e(-1323940314)
                        val visibleDensity = visibleComposer.J(CompositionLocalsKt.e) as p1.b_2
                        val visibleLayoutDirection = visibleComposer.J(CompositionLocalsKt.k) as LayoutDirection
                        val visibleViewConfiguration = visibleComposer.J(CompositionLocalsKt.o) as q1_2
                        val visibleConstructor = ComposeUiNode.Companion.b
                        val visibleUpdate = LayoutKt.b(visibleModifier)
                        // Change flags from the outer call are shifted into the slots expected by
                        // the inner column. The low bits are set to 6, marking the scope argument
                        // as static.
                        val columnChanged = (contentDirty shl 3 and 0x70) shl 9 and 0x1c00 or 6
                        if (visibleComposer.t() !is c_2) {
                            w0_2.l()
                        }
                        visibleComposer.q()
                        if (visibleComposer.l()) {
                            visibleComposer.I(visibleConstructor)
                        } else {
                            visibleComposer.y()
                        }
                        visibleComposer.s()
                        Updater.b(visibleComposer, visiblePolicy, ComposeUiNode.Companion.f)
                        Updater.b(visibleComposer, visibleDensity, ComposeUiNode.Companion.e)
                        Updater.b(visibleComposer, visibleLayoutDirection, ComposeUiNode.Companion.g)
                        a0.k_2.l(
                            columnChanged shr 3 and 0x70,
                            visibleUpdate,
                            androidx.activity.p_2.e(
                                visibleComposer, visibleViewConfiguration,
                                ComposeUiNode.Companion.h, visibleComposer
                            ),
                            visibleComposer,
                            2058660585
                        )
                        visibleComposer.e(-1163856341)
                        // When the flags show no argument changed and the composer allows
                        // skipping, the content lambda is not re-invoked and the previous output
                        // stays in place.
                        if ((columnChanged shr 9 and 0xe and 0xb) == 2 && visibleComposer.r()) {
                            visibleComposer.u()
                        } else {
                            // The content receives the column scope, so it lays out vertically
                            // below the header inside the padded area.
                            content(
                                l_2.a,
                                visibleComposer,
                                contentDirty shr 6 and 0x70 or 6
                            )
                        }
                        androidx.activity.q_2.g(visibleComposer)
                    },
                    composer,
                    1572870,
                    30
                )
                androidx.activity.q_2.g(composer)
            }
        },
        composer1,
        1572870,
        40
    )
    // When this call's inputs are invalidated, the registered block re-invokes ExpandableCard with
    // the same arguments. The lowest changed bit is forced on so the restarted call is not
    // skipped.
    val scope = composer1.V()
    if (scope != null) {
        scope.d = { restartComposer: d_2, _: Int ->
            ExpandableCard(prefs, title, cardExpandedKey, content, restartComposer, changed or 1)
        }
    }
}
