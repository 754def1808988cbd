/*
 * Static helpers that work only on their arguments and keep no state of their own: string
 * building, fixed call sequences on p_2 objects, camera config lookups, flash EXIF tags and
 * codec-to-MIME mapping. mergeConfigs starts from the base config and then writes each option of
 * the override config over it through mergeOption. mergeOption merges o0_2.E values field by
 * field. Every other option is taken whole from the override.
 */
package android.support.v4.media;

import android.hardware.camera2.CaptureResult;
import android.media.MediaFormat;

import androidx.camera.core.impl.CameraCaptureMetaData$FlashState;
import androidx.camera.core.impl.Config$OptionPriority;
import androidx.camera.core.impl.SurfaceConfig$ConfigSize;
import androidx.camera.core.impl.SurfaceConfig$ConfigType;
import androidx.camera.core.impl.UseCaseConfigFactory$CaptureType;
import androidx.camera.core.impl.a1_2;
import androidx.camera.core.impl.b0_2;
import androidx.camera.core.impl.c_2;
import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.k_2;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.impl.o0_2;
import androidx.camera.core.impl.o1_2;
import androidx.camera.core.impl.t1_2;
import androidx.camera.core.impl.v0;
import androidx.camera.core.v_2;
import androidx.compose.runtime.a2_2;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.p_2;

import app.teltevan.core.utils.AppHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

public abstract class a
{
    /**
     * Appends x in decimal after str, so ("id", 7) gives "id7". A null str throws
     * NullPointerException from the StringBuilder constructor.
     */
    public static String concatStringInt(String str, int x) {
        return new StringBuilder(str).append(x).toString();
    }

    /**
     * Keeps the order str, x, str2, so ("a", 1, "b") gives "a1b".
     */
    public static String concatStringIntString(String str, int x, String str2) {
        return new StringBuilder(str).append(x).append(str2).toString();
    }

    public static String concatStringIntStringString(String str, int x,
                                              String str2, String str3) {
        return new StringBuilder(str).append(x).append(str2).append(str3).toString();
    }

    /**
     * Mutates the caller's builder, so the appended text stays in it after the call. The returned
     * string is the builder's whole content, not just the appended part.
     */
    public static String appendIntAndString(StringBuilder builder, int x, String str) {
        builder.append(x);
        builder.append(str);
        return builder.toString();
    }

    /**
     * For a builder holding "t=", with 5L and "ms", this returns "t=5ms" and leaves that text in
     * the builder.
     */
    public static String appendLongAndString(StringBuilder builder, long x, String str) {
        builder.append(x);
        builder.append(str);
        return builder.toString();
    }

    /**
     * The float is appended in Float.toString form, so 1.5f and 'x' give "1.5x".
     */
    public static String appendFloatChar(StringBuilder builder, float x, char c) {
        builder.append(x);
        builder.append(c);
        return builder.toString();
    }

    public static String appendIntChar(StringBuilder builder, int x, char c) {
        builder.append(x);
        builder.append(c);
        return builder.toString();
    }

    /**
     * String concatenation renders a null argument as "null", unlike concatFiveStrings, where a
     * null str1 throws.
     */
    public static String concatTwoStrings(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatFiveStrings(String str1, String str2, String str3,
                                     String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5).toString();
    }

    /**
     * Like appendIntAndString, this mutates the caller's builder and returns its full content.
     */
    public static String appendTwoStrings(StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String concatFourStrings(String str1, String str2,
                                     String str3, String str4) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).toString();
    }

    /**
     * Calls q0 with arg before b with arg2 and content, on the same object.
     */
    public static void emitContent(int arg, p_2 composer, int arg2, wg.n_2 content) {
        composer.q0(arg);
        composer.b(arg2, content);
    }

    /**
     * f0 receives dirty only after invoke has returned with slotWriter, applier and slot.
     */
    public static void invokeComposableWithApplier(int slot, androidx.compose.runtime.internal.a composable,
                                             a2_2 slotWriter, androidx.compose.runtime.j_2 applier,
                                             p_2 composer, int dirty) {
        composable.invoke(slotWriter, applier, slot);
        composer.f0(dirty);
    }

    public static void invokeComposableLambda(int slot, androidx.compose.runtime.internal.a composable,
                                       a2_2 slotWriter, p_2 composer, int dirty) {
        composable.invoke(slotWriter, composer, slot);
        composer.f0(dirty);
    }

    /**
     * Wraps type, size and config in a new k_2 and hands it to builder.a.
     */
    public static void addSurfaceConfig(SurfaceConfig$ConfigType type,
                                  SurfaceConfig$ConfigSize size,
                                  long config,
                                  o1_2 builder) {
        builder.a(new k_2(type, size, config));
    }

    /**
     * Calls u once per flag, in the order b1, b2, b3.
     */
    public static void appendThreeBooleans(p_2 composer, boolean b1, boolean b2, boolean b3) {
        composer.u(b1);
        composer.u(b2);
        composer.u(b3);
    }

    public static void appendFourBooleans(p_2 composer, boolean b1, boolean b2, boolean b3, boolean b4) {
        composer.u(b1);
        composer.u(b2);
        composer.u(b3);
        composer.u(b4);
    }

    /**
     * Returns normally only for null and throws ClassCastException for any other argument.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * When both configs are null, the shared constant a1_2.c is returned without building a v0.
     */
    public static a1_2 mergeConfigs(b0_2 overrideConfig, b0_2 baseConfig) {

        if ((overrideConfig == null) && (baseConfig == null)) {
            return a1_2.c;
        }

        // With a base, merged starts from v0.p(baseConfig); otherwise it starts from v0.n().
        // Options from overrideConfig are then written over it, so an override wins over the base
        // for the same option.
        v0 merged;
        if (baseConfig != null) {
            merged = v0.p(baseConfig);
        } else {
            merged = v0.n();
        }

        if (overrideConfig != null) {
            // The unchecked cast relies on q() returning a Set of c_2 options.
            for (c_2 option : (Set<c_2>) overrideConfig.q()) {
                a.mergeOption(merged, baseConfig, overrideConfig, option);
            }
        }
        return a1_2.c(merged);
    }

    /**
     * When the option is o0_2.E, a null baseConfig is treated as holding no value for that option.
     */
    public static void mergeOption(v0 merged, b0_2 baseConfig, b0_2 overrideConfig, c_2 option) {
        // Only the o0_2.E option is merged field by field; other options are taken from the overriding config.
        if (!Objects.equals(option, o0_2.E)) {
            // Both priority and value come from overrideConfig and replace whatever the base held
            // for this option.
            merged.t(option, overrideConfig.U(option), overrideConfig.m(option));
            return;
        }

        // The null default marks an absent value on either side.
        h0.a overrideValue = (h0.a) overrideConfig.V(option, null);
        h0.a baseValue = baseConfig == null ? null : (h0.a) baseConfig.V(option, null);
        Config$OptionPriority optionPriority = overrideConfig.U(option);
        // When the override has no value, the base value is written, and that may be null.
        h0.a mergedValue = baseValue;

        // If both values exist, a builder seeded from the base takes each override field only when
        // it is set. Take base c=3: an override c=0 keeps 3, and an override c=5 gives 5.
        if (overrideValue != null) {
            if (baseValue != null) {
                r3.o_2 builder = new r3.o_2(baseValue);
                AppHelper appHelper = overrideValue.a;
                if (appHelper != null) {
                    builder.b = appHelper;
                }
                AppHelper appHelper2 = overrideValue.b;
                if (appHelper2 != null) {
                    builder.c = appHelper2;
                }
                // Zero counts as unset here, so an override can never force c back to 0 over a
                // non-zero base.
                int i = overrideValue.c;
                if (i != 0) {
                    builder.a_2 = i;
                }

                mergedValue = builder.b();
            } else {
                mergedValue = overrideValue;
            }
        }
        // The priority always comes from the override, even when the value written is the base's.
        merged.t(option, optionPriority, mergedValue);
    }

    /**
     * Registers the callback on the object returned by config.i(), through its a method.
     */
    public static void addCameraCaptureCallback(d1_2 config, androidx.camera.camera2.internal.o0_2 callback) {
        config.i().a(callback);
    }

    /**
     * The default capture result: a result that carries no camera2 CaptureResult gives null.
     */
    public static CaptureResult getCaptureResult() {
        return null;
    }

    public static UseCaseConfigFactory$CaptureType getCaptureType(t1_2 config) {
        return (UseCaseConfigFactory$CaptureType) config.m(t1_2.R);
    }

    /**
     * Falls back to v_2.c when the option is absent. requireNonNull throws NullPointerException if
     * the resolved value is still null.
     */
    public static v_2 getResolution(t1_2 config) {
        return (v_2) Objects.requireNonNull(
                        config.V(m0_2.o, v_2.c));
    }

    /**
     * Unboxing a null result from m throws NullPointerException, whereas getIntOptionOrDefault
     * yields 0 for an absent option.
     */
    public static int getIntOption(t1_2 config) {
        return (Integer) config.m(t1_2.L);
    }

    public static int getIntOptionOrDefault(t1_2 config) {
        return (Integer) config.V(t1_2.L, 0);
    }

    /**
     * An absent option reads as false.
     */
    public static boolean getBooleanOptionQ(t1_2 config) {
        return (Boolean) config.V(t1_2.Q, Boolean.FALSE);
    }

    public static boolean getBooleanOptionO(t1_2 config) {
        return (Boolean) config.V(t1_2.O, Boolean.FALSE);
    }

    public static void writeFlashExif(androidx.camera.core.impl.o_2 cameraCaptureResult, androidx.camera.core.impl.utils.o_2 exifData) {
        // UNKNOWN returns before the switch, so no tag is written for it.
        CameraCaptureMetaData$FlashState state = cameraCaptureResult.f();
        if (state == CameraCaptureMetaData$FlashState.UNKNOWN) {
            return;
        }
        int flashState;
        switch (state) {
            case READY:
                flashState = 0;
                break;
            case NONE:
                flashState = 32;
                break;
            case FIRED:
                flashState = 1;
                break;
            default:
                // Any state other than the three mapped ones returns without writing either tag.
                // The toString result is discarded.
                state.toString();
                androidx.camera.core.d_2.b0("ExifData");
                return;
        }
        // Only FIRED maps to a value with bit 0 set (1), so LightSource is written only for FIRED,
        // before Flash.
        if ((flashState & 1) == 1) {
            exifData.c("LightSource", String.valueOf(4), exifData.a);

        }
        // Flash is written for READY (0), NONE (32) and FIRED (1), always with exifData.a as the
        // third argument.
        exifData.c("Flash", String.valueOf(flashState), exifData.a);
    }

    public static Object getOption(d1_2 config, c_2 option) {
        return config.i().m(option);
    }

    /**
     * Unlike getOption, this passes obj as the fallback when the option is absent.
     */
    public static Object getOptionOrDefault(d1_2 config, c_2 option, Object obj) {
        return config.i().V(option, obj);
    }

    /**
     * Codes 1 to 8 map to MediaFormat MIME types, so 2 gives "video/avc". Any other code,
     * including 0 or a negative one, gives "video/none".
     */
    public static String getVideoMimeType(int videoCodec) {
        switch (videoCodec) {
            case 1:
                return MediaFormat.MIMETYPE_VIDEO_H263;
            case 2:
                return MediaFormat.MIMETYPE_VIDEO_AVC;
            case 3:
                return MediaFormat.MIMETYPE_VIDEO_MPEG4;
            case 4:
                return MediaFormat.MIMETYPE_VIDEO_VP8;
            case 5:
                return MediaFormat.MIMETYPE_VIDEO_HEVC;
            case 6:
                return MediaFormat.MIMETYPE_VIDEO_VP9;
            case 7:
                return MediaFormat.MIMETYPE_VIDEO_DOLBY_VISION;
            case 8:
                return MediaFormat.MIMETYPE_VIDEO_AV1;
            default:
                return "video/none";
        }
    }

    /**
     * Uses the raw IEEE bits, so 0.0f and -0.0f give different results. Overflow wraps: 1.0f has
     * bits 1065353216, and with offset 0 and multiplier 31 the result is -1333788672.
     */
    public static int computeHash(float aFloat, int offset, int multiplier) {
        return (Float.floatToIntBits(aFloat) + offset) * multiplier;
    }

    /**
     * Plain int addition, which wraps silently on overflow.
     */
    public static int sumInts(int a, int b, int d, int e) {
        return a + b + d + e;
    }

    /**
     * The finished builder stays in the raw list, and the caller goes on with the fresh o1_2 that
     * is returned.
     */
    public static o1_2 addNewBuilder(ArrayList list, o1_2 builder) {
        list.add(builder);
        return new o1_2();
    }

    /**
     * The same c0_2 instance passed to q0 is returned, so the caller holds exactly what was
     * registered.
     */
    public static c0_2 createCompositionScope(kotlinx.coroutines.internal.d_2 scope, p_2 composer) {
        c0_2 scopeHolder = new c0_2(scope);
        composer.q0(scopeHolder);
        return scopeHolder;
    }

    /**
     * Goes through y9.a.u().a() on every call, then resolves path with k.
     */
    public static com.google.firebase.database.o_2 getDatabaseReference(String path) {
        return y9.a.u().a().k(path);
    }

    /**
     * f0 is called with foo and then bar before H() is read, so the returned value reflects both
     * calls.
     */
    public static Object restoreComposerState(p_2 composer, int foo,int bar) {
        composer.f0(foo);
        composer.f0(bar);
        return composer.H();
    }
}
