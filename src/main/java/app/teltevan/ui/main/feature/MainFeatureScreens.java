/*
 * Renders the main screen's feature cards and their helpers as Compose functions. Each takes a
 * composer scope plus bitmasks that mark which arguments changed or were left at their defaults.
 * The six card functions share one pattern. Each reads an expanded flag from a boolean preference
 * and builds a toggle lambda that holds prefs and the state holder. It then passes the title,
 * flag, toggle and a content lambda to ComposeWidgets.ExpandableCard. The row helpers build layout
 * nodes inline, and each function ends by giving the restart scope from w(), when that is
 * non-null, a lambda that holds its own arguments. saveRemoteLink is the one non-UI path: it
 * writes a Link under links, points the user's settings at it and stores its id in preferences.
 */
package app.teltevan.ui.main.feature;

import android.content.Context;
import android.view.View;

import androidx.camera.core.impl.utils.t_2;
import androidx.compose.foundation.layout.a1_2;
import androidx.compose.foundation.layout.f1_2;
import androidx.compose.material.f3_2;
import androidx.compose.material3.b7_2;
import androidx.compose.material3.s_2;
import androidx.compose.runtime.a2_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.o0_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.ui.graphics.vector.h0_2;
import androidx.compose.ui.n_2;
import androidx.compose.ui.platform.i0_2;
import androidx.compose.ui.platform.x0_2;
import androidx.lifecycle.b1_2;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.j1_2;
import androidx.navigation.m_2;

import analytics.Analytics;
import app.nedze.R;
import app.teltevan.core.model.Link;
import app.teltevan.core.model.User;
import app.teltevan.ui.compose.ComposeWidgets;
import app.teltevan.ui.main.UserWithSessionState;

import com.google.accompanist.flowlayout.FlowCrossAxisAlignment;
import com.google.accompanist.flowlayout.MainAxisAlignment;
import com.google.crypto.tink.internal.u_2;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.z_2;

import l6.v_2;

import preferences.Preferences;

import wg.o_2;

/**
 * Holds only static functions and no instance state. The one value shared between calls is the
 * info icon that countryChooser caches in the static field t_2.h.
 */
public abstract class MainFeatureScreens {

    /**
     * Shows the emergency-numbers card. Bit 4 of defaults marks model as omitted, and then an
     * EmergencyNumbersViewModel is fetched from the current store owner. In changed, prefs uses
     * bits 0-3, analytics uses bits 4-6 (0x70) and model uses bits 7-9 (0x380).
     */
    public static final void emergencyNumbers(Preferences prefs, Analytics analytics, EmergencyNumbersViewModel model,
            androidx.compose.runtime.j_2 scope, int changed, int defaults) {
        // Only the two required arguments are checked by name. model is not checked here because
        // it may be defaulted.
        rg.d_2.i(prefs, "prefs");
        rg.d_2.i(analytics, "analytics");
        p_2 composer = (p_2) scope;
        composer.g0(1212046357);
        int changedFlags;
        // A defaulted prefs sets both low field bits (6) without probing composer.f, so that field
        // never needs the comparison.
        if ((defaults & 1) != 0) {
            changedFlags = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // composer.f is consulted only when the caller left the prefs field clear: it adds 4
            // when f returns true and 2 otherwise. Example: changed 0 and f false give 2.
            changedFlags = changed | (composer.f(prefs) ? 4 : 2);
        } else {
            changedFlags = changed;
        }
        if ((defaults & 2) != 0) {
            changedFlags |= 0x30;
        } else if ((changed & 0x70) == 0) {
            changedFlags |= composer.f(analytics) ? 32 : 16;
        }
        // modelDefault is 4 when model was omitted and 0 otherwise. 0x80 then marks that field.
        int modelDefault = defaults & 4;
        if (modelDefault != 0) {
            changedFlags |= 0x80;
        }
        EmergencyNumbersViewModel viewModel;
        // The skip path needs model defaulted, the masked flags equal to 146 and composer.C()
        // true. 0x2db keeps bits 0,1,3,4,6,7,9, and 146 is 2+16+128. Example: f false for prefs
        // and analytics gives 2|16|128 = 146, which passes. f true for prefs gives 4 instead of 2,
        // which fails.
        if (modelDefault == 4 && (changedFlags & 0x2db) == 146 && composer.C()) {
            composer.Y();
            viewModel = model;
        } else {
            composer.a0();
            // When bit 0 of changed is set and composer.B() is false, the caller's model is taken
            // as is. The 0x380 field is cleared if model was defaulted, so that marker is not
            // forwarded.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.Y();
                if (modelDefault != 0) {
                    changedFlags &= ~0x380;
                }
                viewModel = model;
            } else if (modelDefault != 0) {
                // Default view model is taken from the current ViewModelStoreOwner.
                composer.f0(1729797275);
                o0_2 storeOwnerLocal = androidx.lifecycle.viewmodel.compose.a.a;
                composer.f0(-584162872);
                j1_2 storeOwner = (j1_2) composer.l(androidx.lifecycle.viewmodel.compose.a.a);
                // When the local yields null, the owner is looked up from the View in i0_2.f. The
                // exception below fires only when both lookups give null.
                if (storeOwner == null) {
                    storeOwner = j0_2.f((View) composer.l(i0_2.f));
                }
                composer.u(false);
                if (storeOwner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                            .toString());
                }
                // Owners that implement androidx.lifecycle.k_2 supply their own factory and
                // creation extras. Any other owner goes to v_2 alone, so creationExtras is read
                // only on the hasDefaults branch.
                boolean hasDefaults = storeOwner instanceof androidx.lifecycle.k_2;
                l3.b_2 creationExtras = hasDefaults
                        ? ((androidx.lifecycle.k_2) storeOwner).getDefaultViewModelCreationExtras() : l3.a.b;
                composer.f0(-1439476281);
                // The class literal is the only key handed to o, and the result is cast to
                // EmergencyNumbersViewModel.
                b1_2 created = (hasDefaults
                        ? new v_2(storeOwner.getViewModelStore(),
                        ((androidx.lifecycle.k_2) storeOwner).getDefaultViewModelProviderFactory(), creationExtras)
                        : new v_2(storeOwner))
                        .o(EmergencyNumbersViewModel.class);
                composer.u(false);
                composer.u(false);
                viewModel = (EmergencyNumbersViewModel) created;
                // The model field is cleared after the instance is obtained here, so the forwarded
                // flags do not describe a caller-supplied value.
                changedFlags &= ~0x380;
            } else {
                viewModel = model;
            }
            composer.v();
            o_2 localCompositionLocal = q_2.a;
            composer.f0(-492369756);
            Object expandedHolder = composer.H();
            com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
            if (expandedHolder == empty) {
                // The flag starts from emergency_numbers_expanded, or false when the key is
                // absent, so the card begins collapsed. The preference is read only when the slot
                // holds the shared empty marker; otherwise the object read back is used as the
                // holder.
                expandedHolder = t_2.B(prefs.sharedPreferences.getBoolean("emergency_numbers_expanded", false));
                composer.q0(expandedHolder);
            }
            composer.u(false);
            e1_2 mutableState = (e1_2) expandedHolder;
            String title = androidx.camera.core.d_2.X(R.string.main_screen_emergency_numbers, composer);
            boolean expanded = (Boolean) mutableState.getValue();
            composer.f0(511388516);
            // The non-short-circuit | runs both f calls. The toggle is rebuilt when either the
            // state holder or prefs differs, or when the slot still holds the empty marker.
            boolean changedState = composer.f(mutableState) | composer.f(prefs);
            Object expandToggle = composer.H();
            if (changedState || expandToggle == empty) {
                expandToggle = new EmergencyNumbersFeatureKt$EmergencyNumbers$1$1(prefs, mutableState);
                composer.q0(expandToggle);
            }
            composer.u(false);
            // The content lambda receives the resolved viewModel, analytics and the full
            // changedFlags, not the raw changed.
            ComposeWidgets.ExpandableCard(title, expanded, (wg.k_2) expandToggle,
                    z_2.g(composer, -1156080687,
                    new EmergencyNumbersFeatureKt$EmergencyNumbers$2(viewModel, analytics, changedFlags)), composer,
                    3072);
        }
        // This runs after both branches. The stored lambda repeats the call with the resolved
        // viewModel and with the original changed and defaults.
        s1_2 restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new EmergencyNumbersFeatureKt$EmergencyNumbers$3(prefs, analytics, viewModel, changed,
                    defaults);
        }
    }

    /**
     * The same card pattern, with five required parameters and no defaults. The two callbacks are
     * probed with composer.h and the other arguments with composer.f.
     */
    public static final void emergencySharing(Preferences prefs, Analytics analytics,
            UserWithSessionState userWithSession, wg.a startTracking, wg.a sendNow,
            androidx.compose.runtime.j_2 scope, int changed) {
        rg.d_2.i(prefs, "prefs");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(userWithSession, "userWithSession");
        rg.d_2.i(startTracking, "startTracking");
        rg.d_2.i(sendNow, "sendNow");
        p_2 composer = (p_2) scope;
        composer.g0(-310443477);
        int changedFlags;
        if ((changed & 0xe) == 0) {
            changedFlags = (composer.f(prefs) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 0x70) == 0) {
            changedFlags |= composer.f(analytics) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            changedFlags |= composer.f(userWithSession) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            changedFlags |= composer.h(startTracking) ? 2048 : 1024;
        }
        // Five fields are combined here: 2+16+128+1024+8192 = 9362. 0xb6db drops the 4-valued
        // bits, so skipping needs every probe to have returned false (or the caller to have set
        // those bits) and composer.C() true. Example: all probes false give 9362 & 0xb6db = 9362.
        if ((((0xe000 & changed) == 0 ? changedFlags | (composer.h(sendNow) ? 16384 : 8192) : changedFlags)
                & 0xb6db) == 9362 && composer.C()) {
            composer.Y();
        } else {
            o_2 localCompositionLocal = q_2.a;
            composer.f0(-492369756);
            Object expandedHolder = composer.H();
            com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
            if (expandedHolder == empty) {
                // The key is emergency_sharing_expanded with default false, and it is read only
                // while the slot holds the empty marker.
                expandedHolder = t_2.B(prefs.sharedPreferences.getBoolean("emergency_sharing_expanded", false));
                composer.q0(expandedHolder);
            }
            composer.u(false);
            e1_2 mutableState = (e1_2) expandedHolder;
            String title = androidx.camera.core.d_2.X(R.string.main_screen_emergency_sharing_sos, composer);
            boolean expanded = (Boolean) mutableState.getValue();
            composer.f0(511388516);
            boolean changedState = composer.f(mutableState) | composer.f(prefs);
            Object expandToggle = composer.H();
            if (changedState || expandToggle == empty) {
                expandToggle = new EmergencySharingFeatureKt$EmergencySharing$1$1(prefs, mutableState);
                composer.q0(expandToggle);
            }
            composer.u(false);
            // sendNow comes before startTracking in this constructor, the reverse of the parameter
            // order. Keep this in step with EmergencySharing$2 if its arguments change.
            ComposeWidgets.ExpandableCard(title, expanded, (wg.k_2) expandToggle,
                    z_2.g(composer, 84461287,
                    new EmergencySharingFeatureKt$EmergencySharing$2(userWithSession, analytics, sendNow,
                    startTracking)), composer, 3072);
        }
        // The restart lambda gets the original changed, not the computed flags.
        s1_2 restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new EmergencySharingFeatureKt$EmergencySharing$3(prefs, analytics, userWithSession,
                    startTracking, sendNow, changed);
        }
    }

    /**
     * A card with ten value parameters and no skip path, so its body runs on every call. Only
     * safetyCheckFinishedAt has a default, marked by bit 8 (0x100) of defaults, which is its
     * position in the list.
     */
    public static final void safetyCheck(Preferences prefs, Analytics analytics, UserWithSessionState userWithSession,
            androidx.activity.result.d_2 turnOnOverlay, androidx.activity.result.d_2 alarmPermission,
            wg.k_2 trackingSetupCompleted, wg.a showSharingSettings, boolean isOverlayReady,
            Long safetyCheckFinishedAt, wg.k_2 setCheckInTime, androidx.compose.runtime.j_2 scope, int changed,
            int defaults) {
        // Eight arguments are checked. isOverlayReady is primitive and safetyCheckFinishedAt may
        // be null.
        rg.d_2.i(prefs, "prefs");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(userWithSession, "userWithSession");
        rg.d_2.i(turnOnOverlay, "turnOnOverlay");
        rg.d_2.i(alarmPermission, "alarmPermission");
        rg.d_2.i(trackingSetupCompleted, "trackingSetupCompleted");
        rg.d_2.i(showSharingSettings, "showSharingSettings");
        rg.d_2.i(setCheckInTime, "setCheckInTime");
        p_2 composer = (p_2) scope;
        composer.g0(-346141561);
        Long threshold;
        // Example: defaults 0x100 makes threshold null even if a safetyCheckFinishedAt value was
        // passed.
        if ((defaults & 0x100) != 0) {
            threshold = null;
        } else {
            threshold = safetyCheckFinishedAt;
        }
        o_2 localCompositionLocal = q_2.a;
        // The Context read from i0_2.b is handed to the content lambda.
        Context context = (Context) composer.l(i0_2.b);
        composer.f0(-492369756);
        Object expandedHolder = composer.H();
        com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
        if (expandedHolder == empty) {
            // The key is safety_check_expanded with default false, and it is read only while the
            // slot holds the empty marker.
            expandedHolder = t_2.B(prefs.sharedPreferences.getBoolean("safety_check_expanded", false));
            composer.q0(expandedHolder);
        }
        composer.u(false);
        e1_2 mutableState = (e1_2) expandedHolder;
        String title = androidx.camera.core.d_2.X(R.string.main_screen_safety_check, composer);
        boolean expanded = (Boolean) mutableState.getValue();
        composer.f0(511388516);
        boolean changedState = composer.f(mutableState) | composer.f(prefs);
        Object expandToggle = composer.H();
        if (changedState || expandToggle == empty) {
            expandToggle = new SafetyCheckFeatureKt$SafetyCheck$1$1(prefs, mutableState);
            composer.q0(expandToggle);
        }
        composer.u(false);
        // The content lambda captures threshold rather than the raw argument, so a defaulted call
        // appears inside it as null.
        ComposeWidgets.ExpandableCard(title, expanded, (wg.k_2) expandToggle,
                z_2.g(composer, -1665965493,
                new SafetyCheckFeatureKt$SafetyCheck$2(userWithSession, isOverlayReady, analytics,
                showSharingSettings, context, turnOnOverlay, threshold, trackingSetupCompleted, alarmPermission,
                setCheckInTime)), composer, 3072);
        // threshold and the same defaults go to the rerun, so a defaulted value still resolves to
        // null.
        s1_2 restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new SafetyCheckFeatureKt$SafetyCheck$3(prefs, analytics, userWithSession, turnOnOverlay,
                    alarmPermission, trackingSetupCompleted, showSharingSettings, isOverlayReady, threshold,
                    setCheckInTime, changed, defaults);
        }
    }

    /**
     * Emits a column node inline and fills it with one element followed by an interop view for the
     * ad. No change flags are probed, so the body runs on every call.
     */
    public static final void nativeAdBanner(j9.e_2 nativeAd, androidx.compose.runtime.j_2 scope, int changed) {
        rg.d_2.i(nativeAd, "nativeAd");
        p_2 composer = (p_2) scope;
        composer.g0(274511100);
        o_2 localCompositionLocal = q_2.a;
        composer.f0(-483455358);
        androidx.compose.ui.k_2 companion = androidx.compose.ui.k_2.c;
        androidx.compose.ui.layout.i0_2 columnPolicy = androidx.compose.foundation.layout.t_2.a(
                androidx.compose.foundation.layout.k_2.c, a3.a.I, composer);
        composer.f0(-1323940314);
        int compositeKeyHash = u_2.y(composer);
        l1_2 localMap = composer.o();
        androidx.compose.ui.node.h_2.a0.getClass();
        wg.a nodeFactory = androidx.compose.ui.node.g_2.b;
        androidx.compose.runtime.internal.a content = androidx.compose.ui.layout.q_2.p(companion);
        // A node is built only with an applier of type androidx.compose.runtime.d_2. Otherwise
        // u_2.J() runs, and throw null raises a NullPointerException if that call returns.
        if (!(composer.a_2 instanceof androidx.compose.runtime.d_2)) {
            u_2.J();
            throw null;
        }
        composer.i0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.s0();
        }
        // The measure policy and the local map are set in that order. The key hash is written only
        // when composer.M is set or the value read back differs from compositeKeyHash.
        androidx.compose.runtime.z_2.o(composer, columnPolicy, androidx.compose.ui.node.g_2.g);
        androidx.compose.runtime.z_2.o(composer, localMap, androidx.compose.ui.node.g_2.f);
        wg.n_2 setCompositeKeyHash = androidx.compose.ui.node.g_2.j;
        if (composer.M || !rg.d_2.c(composer.H(), compositeKeyHash)) {
            android.support.v4.media.a.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        android.support.v4.media.a.F(0, content, new a2_2(composer), composer, 2058660585);
        androidx.camera.core.d_2.c(f1_2.f(companion, 16), composer, 6);
        // The fixed tag goes to xh.c_2.a.l on every run, before the ad view.
        xh.c_2.a.l("NativeAdBanner");
        // Only the second lambda holds nativeAd. The first is a shared singleton, so nothing
        // specific to an ad lives in it.
        androidx.compose.ui.viewinterop.a.a(NativeAdKt$NativeAdBanner$1$1.INSTANCE, null,
                new NativeAdKt$NativeAdBanner$1$2(nativeAd), composer, 0, 2);
        composer.u(false);
        composer.u(true);
        composer.u(false);
        composer.u(false);
        s1_2 restartScope = composer.w();
        if (restartScope != null) {
            restartScope.d = new NativeAdKt$NativeAdBanner$2(nativeAd, changed);
        }
    }

    /**
     * Shows a full-width row with a clickable inner row holding the chosen country, or a prompt,
     * and an icon. An info icon follows only when note is non-null. countries and
     * onCountrySelected are used only by the click lambda.
     */
    public static final void countryChooser(List countries, String selectedCountry, String note,
            wg.k_2 onCountrySelected, androidx.compose.runtime.j_2 scope, int changed) {
        rg.d_2.i(countries, "countries");
        rg.d_2.i(onCountrySelected, "onCountrySelected");
        p_2 composer = (p_2) scope;
        composer.g0(217085581);
        o_2 localCompositionLocal = q_2.a;
        xh.a logger = xh.c_2.a;
        // Only the list's size is logged. A null selectedCountry or note appears as the text null
        // through string concatenation.
        String message = "CountryChooser, countries: " + countries.size() + ", selectedCountry: " + selectedCountry
                + ", note: " + note;
        Integer zero = 0;
        logger.l(message);
        Context context = (Context) composer.l(i0_2.b);
        composer.f0(-492369756);
        Object dpHolder = composer.H();
        com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
        if (dpHolder == empty) {
            // The title width starts at t1.d_2(200). Apart from the title, the positioned callback
            // below is the only code given this holder.
            dpHolder = t_2.B(new t1.d_2(200));
            composer.q0(dpHolder);
        }
        composer.u(false);
        e1_2 textWidth = (e1_2) dpHolder;
        t1.b_2 density = (t1.b_2) composer.l(x0_2.e);
        androidx.compose.ui.k_2 companion = androidx.compose.ui.k_2.c;
        n_2 fillWidth = f1_2.e(companion);
        composer.f0(511388516);
        // The callback is rebuilt when the density or the width holder differs, or when nothing
        // was stored yet.
        boolean changedState = composer.f(density) | composer.f(textWidth);
        Object positionedCallback = composer.H();
        if (changedState || positionedCallback == empty) {
            positionedCallback = new EmergencyNumbersFeatureKt$CountryChooser$1$1(density, textWidth);
            composer.q0(positionedCallback);
        }
        composer.u(false);
        // q_2.q joins the full-width modifier with the callback, and the result becomes the outer
        // row's modifier.
        n_2 rowModifier = androidx.compose.ui.layout.q_2.q(fillWidth, (wg.k_2) positionedCallback);
        androidx.compose.ui.e_2 verticalAlignment = a3.a.z;
        composer.f0(693286680);
        androidx.compose.foundation.layout.e_2 arrangement = androidx.compose.foundation.layout.k_2.a;
        androidx.compose.ui.layout.i0_2 rowPolicy = a1_2.a(arrangement, verticalAlignment, composer);
        composer.f0(-1323940314);
        int compositeKeyHash = u_2.y(composer);
        l1_2 localMap = composer.o();
        androidx.compose.ui.node.h_2.a0.getClass();
        wg.a nodeFactory = androidx.compose.ui.node.g_2.b;
        androidx.compose.runtime.internal.a content = androidx.compose.ui.layout.q_2.p(rowModifier);
        // validApplier is computed once and reused for the inner row's check, since both rows go
        // through the same composer.
        boolean validApplier = composer.a_2 instanceof androidx.compose.runtime.d_2;
        if (!validApplier) {
            u_2.J();
            throw null;
        }
        composer.i0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.s0();
        }
        wg.n_2 setMeasurePolicy = androidx.compose.ui.node.g_2.g;
        androidx.compose.runtime.z_2.o(composer, rowPolicy, setMeasurePolicy);
        wg.n_2 setLocalMap = androidx.compose.ui.node.g_2.f;
        androidx.compose.runtime.z_2.o(composer, localMap, setLocalMap);
        wg.n_2 setCompositeKeyHash = androidx.compose.ui.node.g_2.j;
        // The outer row's key hash is written only when composer.M is set or the value read back
        // differs.
        if (composer.M || !rg.d_2.c(composer.H(), compositeKeyHash)) {
            android.support.v4.media.a.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        content.invoke(new a2_2(composer), composer, zero);
        composer.f0(2058660585);
        // A click runs a lambda holding context, countries, selectedCountry and onCountrySelected,
        // so choosing a country is handled there and not in this function.
        n_2 clickableModifier = androidx.compose.foundation.g_2.i(companion,
                new EmergencyNumbersFeatureKt$CountryChooser$2$1(context, countries, selectedCountry,
                onCountrySelected));
        composer.f0(693286680);
        androidx.compose.ui.layout.i0_2 innerRowPolicy = a1_2.a(arrangement, verticalAlignment, composer);
        composer.f0(-1323940314);
        int innerKeyHash = u_2.y(composer);
        l1_2 innerLocalMap = composer.o();
        androidx.compose.runtime.internal.a innerContent = androidx.compose.ui.layout.q_2.p(clickableModifier);
        if (!validApplier) {
            u_2.J();
            throw null;
        }
        composer.i0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.s0();
        }
        androidx.compose.runtime.z_2.o(composer, innerRowPolicy, setMeasurePolicy);
        androidx.compose.runtime.z_2.o(composer, innerLocalMap, setLocalMap);
        if (composer.M || !rg.d_2.c(composer.H(), innerKeyHash)) {
            android.support.v4.media.a.D(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash);
        }
        innerContent.invoke(new a2_2(composer), composer, zero);
        composer.f0(2058660585);
        composer.f0(-2092323051);
        // Example: a null selectedCountry shows the emergency_numbers_select_country string, while
        // "Spain" is shown as is.
        String title = selectedCountry == null
                ? androidx.camera.core.d_2.X(R.string.emergency_numbers_select_country, composer) : selectedCountry;
        composer.u(false);
        long textColor = s_2.A(composer).f();
        // The title's width comes from the a field of textWidth's value, which stays 200 unless
        // the callback replaces it. The text and the icon both take the theme's f() colour.
        b7_2.b(title, f1_2.t(companion, 0.0F, ((t1.d_2) textWidth.getValue()).a, 1), textColor, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
        // The trailing icon reuses the select-country string as its description.
        androidx.compose.material3.u2_2.b(y9.a.s(),
                androidx.camera.core.d_2.X(R.string.emergency_numbers_select_country, composer), null,
                s_2.A(composer).f(), composer, 0, 4);
        android.support.v4.media.a.I(composer, false, true, false, false);
        composer.f0(-1177528549);
        // With a null note, neither the gap nor the info icon is emitted.
        if (note != null) {
            androidx.camera.core.d_2.c(f1_2.s(companion, 8), composer, 6);
            // The info icon is built once and cached.
            androidx.compose.ui.graphics.vector.f_2 infoIcon = t_2.h;
            // The vector is assembled only while t_2.h is null and is then stored there, so every
            // later call reuses one icon. Its name and its 24 by 24 sizes go to the builder.
            if (infoIcon == null) {
                androidx.compose.ui.graphics.vector.e_2 iconBuilder = new androidx.compose.ui.graphics.vector.e_2(
                        "Outlined.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                EmptyList clipPathData = h0_2.a;
                androidx.compose.ui.graphics.x0_2 fill = new androidx.compose.ui.graphics.x0_2(
                        androidx.compose.ui.graphics.t_2.b);
                t.c_2 path = new t.c_2(3);
                path.o(11.0F, 7.0F);
                path.l(2.0F);
                path.v(2.0F);
                path.l(-2.0F);
                path.b();
                path.o(11.0F, 11.0F);
                path.l(2.0F);
                path.v(6.0F);
                path.l(-2.0F);
                path.b();
                path.o(12.0F, 2.0F);
                path.d(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                path.s(4.48F, 10.0F, 10.0F, 10.0F);
                path.s(10.0F, -4.48F, 10.0F, -10.0F);
                path.r(17.52F, 2.0F, 12.0F, 2.0F);
                path.b();
                path.o(12.0F, 20.0F);
                path.e(-4.41F, 0.0F, -8.0F, -3.59F, -8.0F, -8.0F);
                path.s(3.59F, -8.0F, 8.0F, -8.0F);
                path.s(8.0F, 3.59F, 8.0F, 8.0F);
                path.s(-3.59F, 8.0F, -8.0F, 8.0F);
                path.b();
                // The finished path is added with a fill of androidx.compose.ui.graphics.t_2.b
                // before b() produces the icon.
                androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, path.a_2, fill);
                infoIcon = iconBuilder.b();
                t_2.h = infoIcon;
            }
            long iconColor = s_2.A(composer).f();
            // A click on the info icon runs a lambda given context and note. The icon's
            // description is the literal "info".
            androidx.compose.material3.u2_2.b(infoIcon, "info",
                    androidx.compose.foundation.g_2.i(f1_2.o(companion, 20),
                    new EmergencyNumbersFeatureKt$CountryChooser$2$3(context, note)), iconColor, composer, 48, 0);
        }
        android.support.v4.media.a.I(composer, false, false, true, false);
        composer.u(false);
        s1_2 restartScope = composer.w();
        // The rerun lambda gets the four arguments and the original changed.
        if (restartScope != null) {
            restartScope.d = new EmergencyNumbersFeatureKt$CountryChooser$3(countries, selectedCountry, note,
                    onCountrySelected, changed);
        }
    }

    /**
     * The same card pattern with four parameters. trackingSetupCompleted is probed with c.h and
     * the rest with c.f.
     */
    public static final void antiTheftProtection(Preferences prefs, Analytics analytics,
            UserWithSessionState userWithSession, wg.k_2 trackingSetupCompleted, androidx.compose.runtime.j_2 scope,
            int changed) {
        rg.d_2.i(prefs, "prefs");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(userWithSession, "userWithSession");
        rg.d_2.i(trackingSetupCompleted, "trackingSetupCompleted");
        p_2 c = (p_2) scope;
        c.g0(-2071193804);
        int changedFlags;
        if ((changed & 0xe) == 0) {
            changedFlags = (c.f(prefs) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 0x70) == 0) {
            changedFlags |= c.f(analytics) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            changedFlags |= c.f(userWithSession) ? 256 : 128;
        }
        // 0x16db covers four fields. 2+16+128+1024 = 1170 is the all-false case that allows
        // skipping when c.C() is true.
        if ((((changed & 0x1c00) == 0 ? changedFlags | (c.h(trackingSetupCompleted) ? 2048 : 1024) : changedFlags)
                & 0x16db) == 1170 && c.C()) {
            c.Y();
        } else {
            o_2 localCompositionLocal = q_2.a;
            c.f0(-492369756);
            Object expandedHolder = c.H();
            com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
            if (expandedHolder == empty) {
                // The key is anti_theft_expanded with default false, read only while the slot
                // holds the empty marker.
                expandedHolder = t_2.B(prefs.sharedPreferences.getBoolean("anti_theft_expanded", false));
                c.q0(expandedHolder);
            }
            c.u(false);
            e1_2 mutableState = (e1_2) expandedHolder;
            String stringResource = androidx.camera.core.d_2.X(R.string.main_screen_anti_theft_protection, c);
            boolean booleanValue = (Boolean) mutableState.getValue();
            c.f0(511388516);
            boolean changedState = c.f(mutableState) | c.f(prefs);
            Object lambdaInstance = c.H();
            if (changedState || lambdaInstance == empty) {
                lambdaInstance = new AntiTheftProtectionFeatureKt$AntiTheftProtection$1$1(prefs, mutableState);
                c.q0(lambdaInstance);
            }
            c.u(false);
            // The content lambda gets userWithSession, trackingSetupCompleted and analytics. prefs
            // is used only for the expanded flag.
            ComposeWidgets.ExpandableCard(stringResource, booleanValue, (wg.k_2) lambdaInstance,
                    z_2.g(c, 843946480,
                    new AntiTheftProtectionFeatureKt$AntiTheftProtection$2(userWithSession, trackingSetupCompleted,
                    analytics)), c, 3072);
        }
        s1_2 endRestartGroup = c.w();
        if (endRestartGroup != null) {
            endRestartGroup.d = new AntiTheftProtectionFeatureKt$AntiTheftProtection$3(prefs, analytics,
                    userWithSession, trackingSetupCompleted, changed);
        }
    }

    /**
     * No skip path, so the body runs on every call. Unlike the other cards, the content lambda
     * also receives prefs, the raw changed word and navController.
     */
    public static final void remoteStart(Preferences prefs, Analytics analytics,
            androidx.activity.result.d_2 turnOnOverlay, wg.k_2 trackingSetupCompleted, m_2 navController,
            UserWithSessionState userWithSession, boolean isOverlayReady, androidx.compose.runtime.j_2 scope,
            int changed) {
        rg.d_2.i(prefs, "prefs");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(turnOnOverlay, "turnOnOverlay");
        rg.d_2.i(trackingSetupCompleted, "trackingSetupCompleted");
        rg.d_2.i(navController, "navController");
        rg.d_2.i(userWithSession, "userWithSession");
        p_2 c = (p_2) scope;
        c.g0(1334129005);
        o_2 localCompositionLocal = q_2.a;
        c.f0(-492369756);
        Object remoteStartExpanded = c.H();
        com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
        if (remoteStartExpanded == empty) {
            // The key is remote_start_expanded with default false, read only while the slot holds
            // the empty marker.
            remoteStartExpanded = t_2.B(prefs.sharedPreferences.getBoolean("remote_start_expanded", false));
            c.q0(remoteStartExpanded);
        }
        c.u(false);
        e1_2 expandedState = (e1_2) remoteStartExpanded;
        String stringResource = androidx.camera.core.d_2.X(R.string.main_screen_remote_safety_check, c);
        boolean booleanValue = (Boolean) expandedState.getValue();
        c.f0(511388516);
        boolean changedState = c.f(expandedState) | c.f(prefs);
        Object expandToggle = c.H();
        if (changedState || expandToggle == empty) {
            expandToggle = new RemoteStartFeatureKt$RemoteStart$1$1(prefs, expandedState);
            c.q0(expandToggle);
        }
        c.u(false);
        ComposeWidgets.ExpandableCard(stringResource, booleanValue, (wg.k_2) expandToggle,
                z_2.g(c, 1398339633,
                new RemoteStartFeatureKt$RemoteStart$2(userWithSession, isOverlayReady, analytics, turnOnOverlay,
                trackingSetupCompleted, prefs, changed, navController)), c, 3072);
        s1_2 endRestartGroup = c.w();
        if (endRestartGroup != null) {
            // The rerun repeats all seven arguments with the original changed.
            endRestartGroup.d = new RemoteStartFeatureKt$RemoteStart$3(prefs, analytics, turnOnOverlay,
                    trackingSetupCompleted, navController, userWithSession, isOverlayReady, changed);
        }
    }

    /**
     * No skip path. Besides the expanded flag, a second holder, fakeCallIsRunning, is created once
     * from t_2.m using a shared singleton lambda.
     */
    public static final void fakeCall(Preferences prefs, Analytics analytics, UserWithSessionState userWithSession,
            androidx.activity.result.d_2 turnOnOverlay, boolean isPhoneLocked, wg.a isNotificationPermission,
            androidx.compose.runtime.j_2 scope, int changed) {
        rg.d_2.i(prefs, "prefs");
        rg.d_2.i(analytics, "analytics");
        rg.d_2.i(userWithSession, "userWithSession");
        rg.d_2.i(turnOnOverlay, "turnOnOverlay");
        rg.d_2.i(isNotificationPermission, "isNotificationPermission");
        p_2 c = (p_2) scope;
        c.g0(848603435);
        o_2 localCompositionLocal = q_2.a;
        c.f0(-492369756);
        Object expandedHolder = c.H();
        com.google.common.reflect.q_2 empty = androidx.compose.runtime.i_2.a;
        if (expandedHolder == empty) {
            // The key is fake_call_expanded with default false, read only while the slot holds the
            // empty marker.
            expandedHolder = t_2.B(prefs.sharedPreferences.getBoolean("fake_call_expanded", false));
            c.q0(expandedHolder);
        }
        c.u(false);
        e1_2 mutableState = (e1_2) expandedHolder;
        c.f0(-492369756);
        Object runningHolder = c.H();
        // This reuses the empty marker from the first slot check. A new running holder is made
        // only when this slot is empty too.
        if (runningHolder == empty) {
            runningHolder = t_2.m(FakeCallFeatureKt$FakeCall$fakeCallIsRunning$2$1.INSTANCE);
            c.q0(runningHolder);
        }
        c.u(false);
        u2_2 fakeCallIsRunning = (u2_2) runningHolder;
        String stringResource = androidx.camera.core.d_2.X(R.string.main_screen_fake_call, c);
        boolean booleanValue = (Boolean) mutableState.getValue();
        c.f0(511388516);
        boolean changedState = c.f(mutableState) | c.f(prefs);
        Object expandToggle = c.H();
        if (changedState || expandToggle == empty) {
            expandToggle = new FakeCallFeatureKt$FakeCall$1$1(prefs, mutableState);
            c.q0(expandToggle);
        }
        c.u(false);
        // The content lambda receives the running holder, isPhoneLocked and the notification
        // callback, as well as analytics, turnOnOverlay and userWithSession.
        ComposeWidgets.ExpandableCard(stringResource, booleanValue, (wg.k_2) expandToggle,
                z_2.g(c, 525629935,
                new FakeCallFeatureKt$FakeCall$2(fakeCallIsRunning, isPhoneLocked, isNotificationPermission,
                analytics, turnOnOverlay, userWithSession)), c, 3072);
        s1_2 endRestartGroup = c.w();
        if (endRestartGroup != null) {
            endRestartGroup.d = new FakeCallFeatureKt$FakeCall$3(prefs, analytics, userWithSession, turnOnOverlay,
                    isPhoneLocked, isNotificationPermission, changed);
        }
    }

    /**
     * Lays the three number strings out in an accompanist flow row aligned to the end on both
     * axes. None of the five parameters goes through rg.d_2.i, so a null string reaches the log
     * and the content lambda unchanged.
     */
    public static final void numbersList(Analytics analytics, n_2 modifier, String fireNumbers, String policeNumbers,
            String ambulanceNumbers, androidx.compose.runtime.j_2 scope, int changed) {
        p_2 c = (p_2) scope;
        c.g0(557868833);
        int changedFlags;
        if ((changed & 0xe) == 0) {
            changedFlags = (c.f(analytics) ? 4 : 2) | changed;
        } else {
            changedFlags = changed;
        }
        if ((changed & 0x70) == 0) {
            changedFlags |= c.f(modifier) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            changedFlags |= c.f(fireNumbers) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            changedFlags |= c.f(policeNumbers) ? 2048 : 1024;
        }
        // allFlags folds in the fifth field, and the test mirrors emergencySharing: 9362 is
        // 2+16+128+1024+8192, the case where every probe is false.
        int allFlags = (0xe000 & changed) == 0 ? changedFlags | (c.f(ambulanceNumbers) ? 16384 : 8192) : changedFlags;
        if ((0xb6db & allFlags) == 9362 && c.C()) {
            c.Y();
        } else {
            o_2 localCompositionLocal = q_2.a;
            // The log shows the raw strings for all three services on every non-skipped run.
            xh.c_2.a.l(androidx.compose.ui.graphics.q_2.s("Numbers, fireNumbers: ", fireNumbers,
                    ", policeNumbers: ", policeNumbers, ", ambulanceNumbers: ").append(ambulanceNumbers).toString());
            Context context = (Context) c.l(i0_2.b);
            // The flag word shifts allFlags right by 3 and keeps bits 1-3, which moves modifier's
            // field into the first-parameter slot before the fixed constant is ORed in. Example: a
            // modifier field of 16 becomes 2.
            com.google.accompanist.flowlayout.c_2.b(modifier, null, MainAxisAlignment.End, 0.0F,
                    FlowCrossAxisAlignment.End, 0.0F, null,
                    z_2.g(c, 518567067, new EmergencyNumbersFeatureKt$Numbers$1(fireNumbers, policeNumbers,
                    ambulanceNumbers, context, analytics)),
                    c, allFlags >> 3 & 0xe | 0xc06180, 106);
        }
        s1_2 endRestartGroup = c.w();
        if (endRestartGroup != null) {
            endRestartGroup.d = new EmergencyNumbersFeatureKt$Numbers$2(analytics, modifier, fireNumbers,
                    policeNumbers, ambulanceNumbers, changed);
        }
    }

    /**
     * Takes no value parameters, so the skip test is just changed == 0 with c.C() true. The row
     * holds an element sized through f1_2.o(companion, 24), a gap and the loading text.
     */
    public static final void loadingIndicator(androidx.compose.runtime.j_2 scope, int changed) {
        p_2 c = (p_2) scope;
        c.g0(562707303);
        if (changed == 0 && c.C()) {
            c.Y();
        } else {
            o_2 localCompositionLocal = q_2.a;
            xh.c_2.a.l("Loading");
            androidx.compose.ui.k_2 companion = androidx.compose.ui.k_2.c;
            n_2 modifier = androidx.compose.foundation.layout.a.k(f1_2.e(companion), 48);
            androidx.compose.foundation.layout.g_2 arrangement = androidx.compose.foundation.layout.k_2.e;
            androidx.compose.ui.e_2 verticalAlignment = a3.a.z;
            c.f0(693286680);
            androidx.compose.ui.layout.i0_2 rowPolicy = a1_2.a(arrangement, verticalAlignment, c);
            c.f0(-1323940314);
            int currentCompositeKeyHash = u_2.y(c);
            l1_2 currentCompositionLocalMap = c.o();
            androidx.compose.ui.node.h_2.a0.getClass();
            wg.a nodeFactory = androidx.compose.ui.node.g_2.b;
            androidx.compose.runtime.internal.a content = androidx.compose.ui.layout.q_2.p(modifier);
            if (!(c.a_2 instanceof androidx.compose.runtime.d_2)) {
                u_2.J();
                throw null;
            }
            c.i0();
            if (c.M) {
                c.n(nodeFactory);
            } else {
                c.s0();
            }
            androidx.compose.runtime.z_2.o(c, rowPolicy, androidx.compose.ui.node.g_2.g);
            androidx.compose.runtime.z_2.o(c, currentCompositionLocalMap, androidx.compose.ui.node.g_2.f);
            wg.n_2 setCompositeKeyHash = androidx.compose.ui.node.g_2.j;
            // The key hash is written only when c.M is set or the value read back differs.
            if (c.M || !rg.d_2.c(c.H(), currentCompositeKeyHash)) {
                android.support.v4.media.a.D(currentCompositeKeyHash, c, currentCompositeKeyHash,
                        setCompositeKeyHash);
            }
            android.support.v4.media.a.F(0, content, new a2_2(c), c, 2058660585);
            n_2 indicatorModifier = f1_2.o(companion, 24);
            // The indicator and the text each read the theme's m() colour separately, so both
            // follow the same theme value.
            f3_2.b(2, 0, 390, 24, s_2.A(c).m(), 0L, c, indicatorModifier);
            androidx.camera.core.d_2.c(f1_2.s(companion, 16), c, 6);
            String text = androidx.camera.core.d_2.X(R.string.loading, c);
            long nearest = s_2.A(c).m();
            // The text size comes from y9.a.A(18) and goes in the fontSize slot of b7_2.b.
            long fontSize = y9.a.A(18);
            b7_2.b(text, null, nearest, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    c, 3072, 0, 131058);
            android.support.v4.media.a.I(c, false, true, false, false);
        }
        s1_2 endRestartGroup = c.w();
        if (endRestartGroup != null) {
            // The rerun lambda needs only changed, because there are no other arguments.
            endRestartGroup.d = new EmergencyNumbersFeatureKt$Loading$2(changed);
        }
    }

    /** Creates a remote-start link for the user and stores its id in the user settings and preferences. */
    public static final void saveRemoteLink(Preferences prefs, User user, boolean toggleableExpandedValue) {
        // The new child under links is created before anything is written, so its key is known
        // before the link object exists.
        com.google.firebase.database.o_2 push = y9.a.u().a().k("links").m();
        Object companion = Link.Companion;
        String key = push.l();
        // The key from l() goes through rg.d_2.f before it becomes the link id.
        rg.d_2.f(key);
        String id = user.getId();
        // The Link gets the generated key, 0L, the user's id and toggleableExpandedValue. The
        // remaining nulls and 114 are passed as given.
        Link link = new Link(key, 0L, id, toggleableExpandedValue, null, null, null, 114, null);
        // Steps run in a fixed order: first the link write, then the user's settings under
        // users/<id>, then the preference. The two later steps use link.getId().
        push.n(link);
        com.google.firebase.database.o_2 userRef = y9.a.u().a().k("users").k(user.getId());
        user.getSettings().setLinkRemoteStart(userRef, link.getId());
        String id2 = link.getId();
        // apply() on a SharedPreferences editor queues the write, so the method returns without
        // waiting for it to reach disk.
        prefs.sharedPreferences.edit().putString("remote_link", id2).apply();
    }
}
