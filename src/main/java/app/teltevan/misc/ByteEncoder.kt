/*
 * Gathers many small, unrelated roles behind one class so that the shared companion instances can
 * be handed to any code expecting one of the implemented interfaces. Its larger paths are these:
 * preferences are read from and written to a protocol buffer, a media codec is created, configured
 * and started, and layout constraints are packed into one Long. Preference reading and writing
 * mirror each other, with one typed branch per value kind in each direction. The fixed-size
 * helpers all go through packConstraints, which calls bitsForSize to choose how the Long's bits
 * are split. The only state shared across calls is the lazily created AppUtils.instance that
 * getUtils fills.
 */
package app.teltevan.misc

import support.CodecAdapter
import support.CodecConfig
import support.CodecFactory
import support.CodecWrapper
import support.TileStateRequester

import app.glide.listener.ListenerFactory
import app.glide.listener.NullRequestListener
import app.glide.listener.ResultListener

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaCodec
import android.os.Bundle
import android.text.method.KeyListener
import android.util.Base64
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

import androidx.compose.animation.core.v0
import androidx.compose.foundation.gestures.a0_2
import androidx.compose.ui.e_2
import androidx.compose.ui.f_2
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.graphics.t_2
import androidx.compose.ui.graphics.x0_2
import androidx.compose.ui.modifier.i_2
import androidx.compose.ui.text.font.x_2
import androidx.compose.ui.text.input.n0_2
import androidx.compose.ui.text.input.o0_2
import androidx.compose.ui.text.input.q_2
import androidx.compose.ui.text.style.p_2
import androidx.compose.ui.tooling.animation.b_2
import androidx.core.widget.NestedScrollView
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.j_2
import androidx.datastore.preferences.`PreferencesProto$Value$ValueCase` as ValueCase
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.preferences.protobuf.k0_2
import androidx.datastore.preferences.protobuf.m0_2
import androidx.datastore.preferences.protobuf.p0_2
import androidx.datastore.preferences.protobuf.w_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.u0
import androidx.navigation.f0_2
import androidx.navigation.l0_2

import app.nedze.R
import app.teltevan.core.model.User
import app.teltevan.core.service.FakeCallService
import app.teltevan.core.service.TrackingTileService
import app.teltevan.core.utils.AppUtils
import app.teltevan.ui.anti_theft.AlarmSettingsFragment
import app.teltevan.ui.dialog.SubscribeDialogFragment
import app.teltevan.ui.settings.EditValueDialog

import com.bumptech.glide.load.DataSource
import com.google.firebase.database.y_2

import constraints.ConstraintOffsets

import database.OpenHelper
import database.OpenHelperConfig
import database.OpenHelperFactory

import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

import kotlin.coroutines.h_2

import layout.LayoutWidget

import logging.Logger

import org.xmlpull.v1.XmlPullParserException

import callback.ResultCallback

import solver.EquationSystem

import tracing.TraceSection

/**
 * Most interface methods below either return their argument unchanged or do nothing, so one object
 * can fill many roles at once.
 */
class ByteEncoder() : androidx.datastore.core.a,
    ListenerFactory,
    a0_2,
    androidx.compose.foundation.pager.d_2,
    h_2,
    ResultCallback,
    p0_2,
    androidx.compose.ui.modifier.h_2,
    x_2,
    q_2,
    o0_2,
    j_2,
    CodecFactory,
    OpenHelperFactory,
    androidx.window.core.d_2,
    y_2 {

    /**
     * The argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(i: Int) : this()

    /**
     * Calls EquationSystem.createObjectVariable once for each of the widget's five anchors, in
     * left, top, right, bottom, baseline order.
     */
    constructor(widget: LayoutWidget, system: EquationSystem) : this() {
        WeakReference(widget)
        EquationSystem.createObjectVariable(widget.leftAnchor)
        EquationSystem.createObjectVariable(widget.topAnchor)
        EquationSystem.createObjectVariable(widget.rightAnchor)
        EquationSystem.createObjectVariable(widget.bottomAnchor)
        EquationSystem.createObjectVariable(widget.baselineAnchor)
    }

    /**
     * The argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(o: Any?) : this()

    fun updateTransformation() {}

    fun isEnabled(): Boolean = false

    /**
     * Returns the connection as given, including null.
     */
    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnection? = connection

    /**
     * Any InvalidProtocolBufferException is rethrown as CorruptionException, so callers see
     * corrupt stored data rather than a parser error.
     */
    fun readPreferences(stream: FileInputStream): androidx.datastore.preferences.core.a {
        val preferencesProto = try {
            androidx.datastore.preferences.f_2.m(stream)
        } catch (ioException: InvalidProtocolBufferException) {
            throw CorruptionException("Unable to parse preferences proto.", ioException)
        }

        // This instance is only filled here; the returned object is a new instance built with true
        // from a copy of its map.
        val mutablePreferences = androidx.datastore.preferences.core.a(false)
        mutablePreferences.b()
        for ((name, value) in preferencesProto.k()) {
            // Each value case leads to exactly one typed put under the same name. A value with no
            // case set, or a null case, ends the whole read with CorruptionException, so a single
            // bad entry fails the file instead of being skipped.
            when (value.y()) {
                ValueCase.BOOLEAN -> {
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.q())
                }

                ValueCase.FLOAT -> {
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.t())
                }

                ValueCase.DOUBLE -> {
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.s())
                }

                ValueCase.INTEGER -> {
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.u())
                }

                ValueCase.LONG -> {
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.v())
                }

                ValueCase.STRING -> {
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.w())
                }

                ValueCase.STRING_SET -> {
                    // The proto's string list becomes a Kotlin Set, so any duplicate strings
                    // collapse into one.
                    mutablePreferences.d(androidx.datastore.preferences.core.d_2(name), value.x().l().toSet())
                }

                ValueCase.VALUE_NOT_SET -> {
                    throw CorruptionException("Value not set.")
                }

                null -> throw CorruptionException("Value case is null.")
            }
        }

        // toMutableMap copies the entries, so later changes to mutablePreferences do not reach the
        // returned object.
        return androidx.datastore.preferences.core.a(
            mutablePreferences.a().toMutableMap(),
            true
        )
    }

    /**
     * The ComponentName is built from the application context, so the request holds no Activity.
     * It names TrackingTileService, and only that service is targeted.
     */
    fun resetTrackingTile(context: Context) {
        val applicationContext = context.applicationContext
        Logger.tree.logInfo("TrackingTileService: resetState")
        TileStateRequester.requestListeningState(
            applicationContext,
            ComponentName(applicationContext, TrackingTileService::class.java)
        )
    }

    fun setEnabled(enabled: Boolean) {}

    fun setAllCaps(allCaps: Boolean) {}

    fun setAutoReplace(autoReplace: Boolean) {}

    fun reset() {}

    /**
     * The title resource and the current value travel as ARG_TITLE and ARG_VALUE in the fragment's
     * arguments, which the fragment manager keeps when it recreates the dialog.
     */
    fun showEditValueDialog(fragmentManager: u0, titleRes: Int, value: Int) {
        val transaction = androidx.fragment.app.a(fragmentManager)
        val bundle = Bundle()
        bundle.putInt("ARG_TITLE", titleRes)
        bundle.putInt("ARG_VALUE", value)
        val fragment: Fragment = EditValueDialog()
        fragment.arguments = bundle
        transaction.e(0, fragment, "EditValueDialog", 1)
        transaction.d(true)
    }

    fun stopFakeCall(context: Context) {
        // The cast throws if running holds null or a non-Boolean. An IllegalStateException from
        // stopService is logged and not rethrown.
        if (FakeCallService.running.value as Boolean) {
            try {
                context.stopService(Intent(context, FakeCallService::class.java))
            } catch (e: IllegalStateException) {
                Logger.tree.logException(e)
            }
        }
    }

    @Throws(IOException::class)
    fun writePreferences(data: Any, output: androidx.datastore.core.o_2) {
        val preferences = (data as androidx.datastore.preferences.core.f_2).a()
        val protoBuilder = androidx.datastore.preferences.f_2.l()
        for ((key, value) in preferences) {
            val name = (key as androidx.datastore.preferences.core.d_2).a
            val builder: k0_2 = androidx.datastore.preferences.j_2.z()
            // Checks run in the order Boolean, Float, Double, Int, Long, String, Set. Each value
            // goes into its own builder, and builder.e() is called before every setter.
            when (value) {
                is Boolean -> {
                    builder.e()
                    androidx.datastore.preferences.j_2.n(builder.b as androidx.datastore.preferences.j_2, value)
                }

                is Float -> {
                    builder.e()
                    androidx.datastore.preferences.j_2.o(builder.b as androidx.datastore.preferences.j_2, value)
                }

                is Double -> {
                    builder.e()
                    androidx.datastore.preferences.j_2.l(builder.b as androidx.datastore.preferences.j_2, value)
                }

                is Int -> {
                    builder.e()
                    androidx.datastore.preferences.j_2.p(builder.b as androidx.datastore.preferences.j_2, value)
                }

                is Long -> {
                    builder.e()
                    androidx.datastore.preferences.j_2.i(builder.b as androidx.datastore.preferences.j_2, value)
                }

                is String -> {
                    builder.e()
                    androidx.datastore.preferences.j_2.j(builder.b as androidx.datastore.preferences.j_2, value)
                }

                is Set<*> -> {
                    // The set is cast to Set<String> without checking its elements, which matches
                    // the STRING_SET case that readPreferences turns back into a Set.
                    val stringSetBuilder = androidx.datastore.preferences.h_2.m()
                    @Suppress("UNCHECKED_CAST")
                    val strings = value as Set<String>
                    stringSetBuilder.e()
                    androidx.datastore.preferences.h_2.j(
                        stringSetBuilder.b as androidx.datastore.preferences.h_2,
                        strings
                    )
                    builder.e()
                    androidx.datastore.preferences.j_2.k(
                        builder.b as androidx.datastore.preferences.j_2,
                        stringSetBuilder
                    )
                }

                else -> throw java.lang.IllegalStateException(
                    "PreferencesSerializer does not support type: ${value.javaClass.name}"
                )
            }
            // The finished value is put under the key's name, so if two keys share a name, the
            // later one replaces the earlier.
            protoBuilder.e()
            androidx.datastore.preferences.f_2.j(protoBuilder.b as androidx.datastore.preferences.f_2)
                .put(name, builder.c() as androidx.datastore.preferences.j_2)
        }

        val build = (protoBuilder.c() as m0_2)
        // The buffer is the serialized size capped at 4096 bytes. For example, a 100-byte message
        // gets a 100-byte buffer, while a 10000-byte message gets 4096.
        val bufferSize: Int = build.d().coerceAtMost(4096)
        val codedOutput = w_2(output, bufferSize)
        build.h(codedOutput)
        // Y() runs only when f on the coded output is above zero after the whole message has been
        // written.
        if (codedOutput.f > 0) {
            codedOutput.Y()
        }
    }

    /**
     * Pairs with n below: a failure is logged as an error and a success as an info line. Neither
     * one retries.
     */
    override fun a(error: com.google.firebase.database.h_2) {
        Logger.tree.logError(error.b(), "Indexing sessions failed")
    }

    /**
     * Always returns the shared NullRequestListener instance, whatever the source or
     * first-resource flag.
     */
    override fun build(source: DataSource?, isFirstResource: Boolean): ResultListener = NullRequestListener.INSTANCE

    /**
     * Returns its argument unchanged, as d, f, g, k and l also do.
     */
    override fun c(fontWeight: androidx.compose.ui.text.font.t_2): androidx.compose.ui.text.font.t_2 = fontWeight

    override fun d(arrangement: Int): Int = arrangement

    /**
     * Invokes the function held in value.a and returns whatever it produces.
     */
    override fun e(value: i_2): Any? = value.a.invoke()

    override fun f(soft: Int): Int = soft

    override fun g(imeAction: Int): Int = imeAction

    /**
     * Passes five configuration fields straight through, so every setting comes from the
     * configuration and none is defaulted here.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper = androidx.sqlite.db.framework.f_2(
        configuration.context,
        configuration.name,
        configuration.callback,
        configuration.useNoBackupDirectory,
        configuration.allowDataLossOnRecovery
    )

    override fun i(scrollChange: NestedScrollView) {

    }

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CodecAdapter {
        var codec: MediaCodec? = null
        try {
            codec = createCodecByName(config)
            TraceSection.begin("configureCodec")
            codec.configure(config.mediaFormat, config.surface, config.crypto, 0)
            TraceSection.end()
            TraceSection.begin("startCodec")
            codec.start()
            TraceSection.end()
            return CodecWrapper(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun k(decorationBox: Int): Int = decorationBox

    override fun l(fontSynthesis: androidx.compose.ui.text.font.l_2): androidx.compose.ui.text.font.l_2 = fontSynthesis

    /**
     * Wraps the text together with the fixed value p_2.a.
     */
    override fun m(text: androidx.compose.ui.text.f_2): n0_2 =
        n0_2(text, androidx.compose.ui.text.input.p_2.a)

    override fun n(snapshot: com.google.firebase.database.g_2) {
        Logger.tree.logInfo("Sessions indexed")
    }

    /**
     * Returns the listener as given, including null.
     */
    fun wrapKeyListener(listener: KeyListener?): KeyListener? = listener

    companion object {
        // Shared instances; each one serves one of the roles this class implements.
        @JvmField
        val ALPHA: ByteEncoder = ByteEncoder()

        @JvmField
        val BETA: ByteEncoder = ByteEncoder()

        @JvmField
        val GAMMA: ByteEncoder = ByteEncoder()

        @JvmField
        val DELTA: ByteEncoder = ByteEncoder()

        /**
         * The first argument is horizontal and the second vertical. Each is -1, 0 or 1, matching
         * the start/top, center and end/bottom in the names.
         */
        @JvmField
        val TopStartAlignment: f_2 = f_2(-1f, -1f)

        @JvmField
        val TopCenterAlignment: f_2 = f_2(0f, -1f)

        @JvmField
        val CenterStartAlignment: f_2 = f_2(-1f, 0f)

        @JvmField
        val CenterAlignment: f_2 = f_2(0f, 0f)

        @JvmField
        val CenterEndAlignment: f_2 = f_2(1f, 0f)

        @JvmField
        val BottomStartAlignment: f_2 = f_2(-1f, 1f)

        @JvmField
        val BottomCenterAlignment: f_2 = f_2(0f, 1f)

        @JvmField
        val BottomEndAlignment: f_2 = f_2(1f, 1f)

        /**
         * These carry a single horizontal value: -1 for start, 0 for center, 1 for end.
         */
        @JvmField
        val StartBias: e_2 = e_2(-1f)

        @JvmField
        val CenterHorizontalBias: e_2 = e_2(0f)

        @JvmField
        val EndBias: e_2 = e_2(1f)

        /**
         * These carry a single vertical value: -1 for top, 0 for center, 1 for bottom.
         */
        @JvmField
        val TopBias: androidx.compose.ui.d_2 = androidx.compose.ui.d_2(-1f)

        @JvmField
        val CenterVerticalBias: androidx.compose.ui.d_2 = androidx.compose.ui.d_2(0f)

        @JvmField
        val BottomBias: androidx.compose.ui.d_2 = androidx.compose.ui.d_2(1f)

        @JvmField
        val EPSILON: ByteEncoder = ByteEncoder()

        @JvmField
        val ZETA: ByteEncoder = ByteEncoder()

        @JvmField
        val ETA: ByteEncoder = ByteEncoder()

        @JvmField
        val THETA: ByteEncoder = ByteEncoder()

        @JvmField
        val IOTA: ByteEncoder = ByteEncoder()

        @JvmField
        val KAPPA: ByteEncoder = ByteEncoder()

        @JvmField
        val LAMBDA: ByteEncoder = ByteEncoder()

        @JvmField
        val MU: ByteEncoder = ByteEncoder()

        @JvmField
        val NU: ByteEncoder = ByteEncoder()

        @JvmStatic
        fun hashUserId(userId: String, salt: String): String? {
            val input = "$userId$salt"
            return try {
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest(input.toByteArray(StandardCharsets.UTF_8))
                encodeBase64(digest!!)
            } catch (e: Exception) {
                Logger.tree.logException(e)
                null
            }
        }

        @JvmStatic
        fun isSubscribedOrPrompt(fragmentManager: u0, user: User): Boolean = if (user.payments.subscribed) {
            true
        } else {
            SubscribeDialogFragment().u(
                fragmentManager,
                SubscribeDialogFragment::class.java.name
            )
            false
        }

        @JvmStatic
        fun wrapEnumState(state: v0<Any?>): b_2<Any?>? {
            if (!b_2.b) {
                return null
            }
            val value = state.b() ?: return null
            val enumConstants = value.javaClass.enumConstants
            if (enumConstants == null || kotlin.collections.o_2.u1(enumConstants) == null) {
                com.bumptech.glide.d_2.E(value)
            }
            if (state.b == null) {
                kotlin.jvm.internal.o_2.a(value.javaClass).b()
            }
            return b_2(state)
        }

        @JvmStatic
        fun showAlarmSettings(fragmentManager: u0, selectedAlarmFilePath: String?) {
            AlarmSettingsFragment().apply {
                arguments = Bundle().apply {
                    putString("ARG_SELECTED_ALARM_FILE_PATH", selectedAlarmFilePath)
                }
            }.u(fragmentManager, AlarmSettingsFragment::class.java.name)
        }

        @JvmStatic
        fun smsStatusToResId(type: String): Int = when (type) {
            "queued" -> R.string.sms_status_queued
            "sending" -> R.string.sms_status_sending
            "sent" -> R.string.sms_status_sent
            "failed" -> R.string.sms_error_failed
            "receiving" -> R.string.sms_status_receiving
            "received" -> R.string.sms_status_received
            "delivered" -> R.string.sms_status_delivered
            "undelivered" -> R.string.sms_status_undelivered
            "scheduled" -> R.string.sms_status_scheduled
            "accepted" -> R.string.sms_status_accepted
            "read" -> R.string.sms_status_read
            "low_balance" -> R.string.sms_status_insufficient_balance
            else -> R.string.sms_status_sent
        }

        @JvmStatic
        fun encodeBase64(input: ByteArray): String =
            Base64.encodeToString(input, Base64.NO_WRAP)

        @JvmStatic
        fun bitsForSize(size: Int): Int = when {
            size < 8191 -> 13
            size < 32767 -> 15
            size < 65535 -> 16
            size < 262143 -> 18
            else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun resolveAttributeType(value: TypedValue, type: l0_2<*>?, nullableType: f0_2, expected: String, actual: String): l0_2<*> {
            if (type != null && type != nullableType) {
                throw XmlPullParserException("Type is $expected but found $actual: ${value.data}")
            }
            return type ?: nullableType
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodecByName(config: CodecConfig): MediaCodec {
            // The codec name comes from config.codecInfo and also labels the trace section, so
            // each codec creation shows up separately in traces.
            val codecName: String = config.codecInfo.name
            TraceSection.begin("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            TraceSection.end()
            return codec
        }

        // Packs min/max width and height into one Long; the two low bits say how the bits are split.
        @JvmStatic
        fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by its minimum instead, so the field
            // only has to hold the finite value that is actually stored.
            val maxHeightExpanded = if (maxHeight != Int.MAX_VALUE) maxHeight else minHeight
            val heightBits = bitsForSize(maxHeightExpanded)

            val maxWidthExpanded = if (maxWidth != Int.MAX_VALUE) maxWidth else minWidth
            val widthBits = bitsForSize(maxWidthExpanded)

            // Width and height fields must fit in 31 bits together. For example, width 1000 (13
            // bits) with height 100000 (18 bits) makes 31 and passes, while width 10000 (15 bits)
            // with height 100000 makes 33 and throws.
            require(widthBits + heightBits <= 31) {
                "Can't represent a width of $maxWidthExpanded and height of $maxHeightExpanded in Constraints"
            }
            // bitsForSize only ever returns 13, 15, 16 or 18, so every width lands on one of these
            // four two-bit codes.
            val focusBits = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> error("Should only have the provided constants.")
            }
            // Finite maximums are stored plus one so that 0 can mean unbounded. For example,
            // maxWidth 99 is stored as 100, and Int.MAX_VALUE is stored as 0.
            val widthMode = if (maxWidth != Int.MAX_VALUE) (maxWidth + 1) else 0
            val heightModeInt = if (maxHeight != Int.MAX_VALUE) (maxHeight + 1) else 0

            // The code chosen for the width picks where minHeight starts, and maxHeight sits 31
            // bits above that point.
            val minHeightOffset = ConstraintOffsets.minHeightOffsets[focusBits.toInt()]

            // The layout is: the code in bits 0–1, minWidth from bit 2, stored maxWidth from bit
            // 33, and the two height fields at the offset. For fixedSize(10, 20), the low part is
            // 3 or (10 shl 2) = 43, and the part above bit 33 holds 11.
            return (widthMode.toLong() shl 33) or
                    (focusBits or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl minHeightOffset) or
                    (heightModeInt.toLong() shl minHeightOffset + 31)
        }

        // True when both are equal, or when current is the other value wrapped in one balanced pair of parentheses.
        @JvmStatic
        fun matchesParenthesized(current: String, className: String?): Boolean {
            if (current == className) {
                return true
            }

            // current must start with '(' and must not return to depth 0 before its last
            // character. So "(a)(b)" fails at its first ')', and "((a)" fails because the depth is
            // still 1 at the end.
            var match = false
            if (current.isNotEmpty()) {
                var parenLevel = 0
                match = true
                for (index in current.indices) {
                    val c = current[index]
                    if (index == 0 && c != '(') {
                        match = false
                        break
                    }
                    if (c == '(') {
                        parenLevel += 1
                    } else if (c == ')') {
                        parenLevel -= 1
                        if (parenLevel == 0 && index != current.length - 1) {
                            match = false
                            break
                        }
                    }
                }
                if (match && parenLevel != 0) {
                    match = false
                }
            }

            // Only after the shape check passes are the outer parentheses removed and whitespace
            // trimmed, so "( Foo )" matches "Foo" and "()" matches only an empty className.
            return match && current
                .substring(1, current.length - 1).trim().toString() == className
        }

        @JvmStatic
        fun getUtils(context: Context): AppUtils {
            if (AppUtils.instance == null) {
                AppUtils.instance = AppUtils(context.applicationContext)
            }
            return AppUtils.instance!!
        }

        @JvmStatic
        fun fixedSize(width: Int, height: Int): Long {
            require(width >= 0 && height >= 0) { "width($width) and height($height) must be >= 0" }
            return packConstraints(width, width, height, height)
        }

        @JvmStatic
        fun fixedHeight(height: Int): Long {
            require(height >= 0) { "height($height) must be >= 0" }
            return packConstraints(0, Int.MAX_VALUE, height, height)
        }

        @JvmStatic
        fun fixedWidth(width: Int): Long {
            require(width >= 0) { "width($width) must be >= 0" }
            return packConstraints(width, width, 0, Int.MAX_VALUE)
        }

        @JvmStatic
        fun createBrushTextStyle(alpha: Float, brush: androidx.compose.ui.graphics.o_2?): p_2 = when (brush) {
            null -> androidx.compose.ui.text.style.o_2.a
            is x0_2 -> colorToTextStyle(if (!alpha.isNaN() && alpha < 1.0f) t_2.b(brush.a, t_2.d(brush.a) * alpha) else brush.a)
            is t0_2 -> androidx.compose.ui.text.style.b_2(brush, alpha)
            else -> throw NoWhenBranchMatchedException()
        }

        @JvmStatic
        fun colorToTextStyle(color: Long): p_2 = if (color != t_2.g) {
            androidx.compose.ui.text.style.c_2(color)
        } else {
            androidx.compose.ui.text.style.o_2.a
        }
    }
}
