/*
 * Maps one input to a result in one of seven ways, chosen by the integer code given at
 * construction. Small cases return constant booleans, test a list for TRUE, return null or wrap
 * camera info; case 5 builds encoder info from a config, and the default checks an encoder profile
 * against what the encoder supports, returning the profile unchanged or a copy with one clamped
 * value.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;
import android.util.Size;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.InvalidConfigException;

import camerastate.CameraInfoHolder;
import functions.Mapper;
import logging.ExceptionLogger;
import profiles.ProfileDefaults;

import java.util.List;

public final class l0_2 implements Mapper {
    /**
     * Picks the mapping in apply(); 0 to 5 have their own cases and any other value runs the
     * profile-checking default.
     */
    public final int a;

    public l0_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 0:
                return Boolean.TRUE;
            case 1:
                // TRUE if any element equals TRUE, so an empty list gives FALSE; a null list
                // throws NullPointerException.
                if (!((List) obj).contains(Boolean.TRUE)) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            case 2:
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
                int i = x0_2.f;
                // FALSE for every capture result; the result isn't inspected.
                return Boolean.FALSE;
            case 3:
                List cameras = (List) obj;
                androidx.camera.core.z_2 cameraDefaults = androidx.camera.core.d0_2.v;
                return null;
            case 4:
                return new CameraInfoHolder((androidx.camera.core.v_2) obj);
            case 5:
                androidx.camera.video.internal.encoder.e_2 config = (androidx.camera.video.internal.encoder.e_2) obj;
                ExceptionLogger exceptionLogger = androidx.camera.video.r0_2.a_2;
                // An InvalidConfigException becomes a null result after a call tagged
                // "VideoCapture", rather than being thrown.
                try {
                    return androidx.camera.video.internal.encoder.g0_2.y(config);
                } catch (InvalidConfigException e) {
                    androidx.camera.core.d_2.b0("VideoCapture");
                    return null;
                }
            default:
                androidx.camera.core.impl.f_2 profile = (androidx.camera.core.impl.f_2) obj;
                l0_2 profileMapper = ProfileDefaults.profileMapper;
                // A null profile maps to null, while a profile with a null mime type throws
                // NullPointerException before any encoder is consulted.
                if (profile == null) {
                    return null;
                }
                androidx.camera.video.internal.encoder.d_2 configBuilder = androidx.camera.video.internal.encoder.e_2.d();
                String mimeType = profile.b;
                if (mimeType != null) {
                    configBuilder.b = mimeType;
                    configBuilder.a_2 = profile.g;
                    configBuilder.h = new Size(profile.e, profile.f);
                    configBuilder.d = profile.d;
                    configBuilder.f = profile.c;
                    Timebase inputTimebase = ProfileDefaults.inputTimebase;
                    if (inputTimebase == null) {
                        throw new NullPointerException("Null inputTimebase");
                    }
                    configBuilder.g = inputTimebase;
                    androidx.camera.video.internal.encoder.e_2 encoderConfig = configBuilder.a();
                    try {
                        // The config's i value is clamped to the range from the encoder built for
                        // this config. For example, 50 against a range of 10 to 40 becomes 40, and
                        // a copy of the profile is built with 40 and every other field unchanged;
                        // a value already in range returns the same profile object.
                        int intValue = ((Integer) androidx.camera.video.internal.encoder.g0_2.y(encoderConfig).b().clamp(encoderConfig.i)).intValue();
                        if (intValue != encoderConfig.i) {
                            return androidx.camera.core.impl.f_2.a(profile.a_2, profile.b, intValue, profile.d, profile.e, profile.f, profile.g, profile.h, profile.i, profile.j);
                        }
                        return profile;
                    } catch (InvalidConfigException e3) {
                        // an unsupported configuration maps to null
                        return null;
                    }
                } else {
                    throw new NullPointerException("Null mimeType");
                }
        }
    }
}
