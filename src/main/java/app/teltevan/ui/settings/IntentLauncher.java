/*
 * Gathers many small strategy implementations in one class, with the kind field deciding behaviour
 * where a method has more than one outcome, as in crypto factory lookups and module version
 * selection. Static helpers read navigation arguments from a Bundle and launch ad click intents:
 * launchOverlay turns overlay data into an Intent and hands it to launchIntent, which either
 * starts an activity or opens the intent's URI and reports the outcome to the optional listener
 * and callback. The file members form a set: getDataClass names ParcelFileDescriptor, open
 * produces one for a file and close releases it.
 */
package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.api.LaunchStage;
import com.google.protobuf.l4_2;
import com.google.protobuf.m4_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import adsconfig.AdsFlags;
import adsruntime.AdsServices;
import adsutil.AdIntentUtils;
import app.handlers.AdLogger;
import app.teltevan.ui.tracking.LiveFragmentArgs;
import checks.ArgumentChecks;
import datatypes.DataClassProvider;
import dbutil.TimeSource;
import dbutil.ValueFilter;
import app.dynamite.DynamiteModuleLoader;
import app.dynamite.DynamiteVersionSource;
import engines.EngineFactory;
import events.EventRecorder;
import fileio.FileSource;
import modules.VersionSelection;
import querycache.QueryRecord;

public class IntentLauncher implements FileSource, DataClassProvider, com.bumptech.glide.load.resource.bitmap.d0_2,
        com.google.android.gms.common.api.internal.w_2, DynamiteModuleLoader, m4_2, com.google.crypto.tink.shaded.protobuf.j0_2,
        com.google.crypto.tink.shaded.protobuf.j_2, EngineFactory, Continuation, EventRecorder, ValueFilter, TimeSource {
    // Selects which of the shared implementations this instance provides.
    public int kind;

    /**
     * Values used in this class: 23 selects KeyFactory in createInstance and 15 selects local-only
     * selection in loadModule; any other value takes the default branches.
     */
    public IntentLauncher(int kind) {
        this.kind = kind;
    }

    public IntentLauncher() {
        this.kind = 3;
    }

    public IntentLauncher(SettingsObserver settingsObserver) {
        this.kind = 13;
    }

    /**
     * Fails with JSONException unless both startTimeMillis and endTimeMillis are present as
     * numbers, since getLong throws on a missing or non-numeric key.
     */
    public IntentLauncher(JSONObject json) throws JSONException {
        this.kind = 4;
        json.getLong("startTimeMillis");
        json.getLong("endTimeMillis");
    }

    public IntentLauncher(SettingsCallback settingsCallback) {
        this(26);
    }

    public IntentLauncher(SettingsTask settingsTask) {
        this(21);
    }

    public IntentLauncher(androidx.compose.ui.graphics.q_2 graphicsValue) {
        this(8);
    }

    public boolean isSupported(Context ctx) {
        return false;
    }

    public void onSetup(Activity activity) {
    }

    public void onStartup(Context ctx) {
    }

    public boolean shouldHandleConfig(Activity activity, Configuration newConfig) {
        return false;
    }

    public int getVolumeLevel(AudioManager audioManager) {
        return 0;
    }

    public int getNetworkType2(Context ctx) {
        return ((TelephonyManager) ctx.getSystemService("phone")).getNetworkType();
    }

    public int getRequestCode(Context ctx, TelephonyManager tm) {
        return 1001;
    }

    public Intent createNotificationSettingsIntent(Activity activity) {
        // Builds an Intent for the system's per-app notification settings screen, identifying the
        // app both by package name and by uid under the app_package and app_uid extras.
        return new Intent().setAction("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("app_package", activity.getPackageName()).putExtra("app_uid", activity.getApplicationInfo().uid);
    }

    public static LiveFragmentArgs fromBundle(Bundle bundle) {
        ArgumentChecks.requireNotNull(bundle, "bundle");
        // The class loader is set before any read so that values in the bundle can be unparcelled
        // with this app's classes.
        bundle.setClassLoader(LiveFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are told apart: the first means the argument was
        // never supplied, the second that null was passed for a non-null argument; both throw
        // IllegalArgumentException.
        if (!bundle.containsKey("argSessionId")) {
            throw new IllegalArgumentException("Required argument \"argSessionId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("argSessionId");
        if (string != null) {
            return new LiveFragmentArgs(string);
        }
        throw new IllegalArgumentException("Argument \"argSessionId\" is marked as non-null but was passed a null value.");
    }

    public static final boolean launchIntent(Context context, Intent intent, com.google.android.gms.ads.internal.overlay.l_2 adListener,
            com.google.android.gms.ads.internal.overlay.j_2 launchCallback, boolean openByUri) {
        // Direct launch path: starts the activity, notifies adListener, and reports true or false
        // through launchCallback.zza depending on whether ActivityNotFoundException was thrown.
        if (!openByUri) {
            try {
                AdLogger.debug("Launching an intent: " + intent.toURI());
                AdsServices services = AdsServices.INSTANCE;
                AdIntentUtils intentUtils = services.intentUtils;
                AdIntentUtils.startActivity(context, intent);
                if (adListener != null) {
                    adListener.zzg();
                }
                if (launchCallback != null) {
                    launchCallback.zza(true);
                }
                return true;
            } catch (ActivityNotFoundException e) {
                zzcat.zzj(e.getMessage());
                if (launchCallback != null) {
                    launchCallback.zza(false);
                }
                return false;
            }
        }
        Uri data = intent.getData();
        // result starts at 6 and keeps that value if openUri throws ActivityNotFoundException;
        // launchCallback.zzb receives whatever value was reached, and the method returns true only
        // when openUri returned 5.
        int result = 6;
        try {
            AdsServices.INSTANCE.intentUtils.getClass();
            int opened = AdIntentUtils.openUri(context, data);
            if (adListener != null) {
                adListener.zzg();
            }
            result = opened;
        } catch (ActivityNotFoundException e) {
            zzcat.zzj(e.getMessage());
        }
        if (launchCallback != null) {
            launchCallback.zzb(result);
        }
        return result == 5;
    }

    public static final boolean launchOverlay(Context ctx, zzc overlayData, com.google.android.gms.ads.internal.overlay.l_2 adListener,
            com.google.android.gms.ads.internal.overlay.j_2 launchCallback) {
        // Null overlay data fails at once; otherwise a ready-made Intent in the data is launched
        // as is, and the field-based building below is used only when that Intent is null.
        if (overlayData == null) {
            zzcat.zzj("No intent data for launcher overlay.");
            return false;
        }
        zzbci.zza(ctx);
        Intent intent = overlayData.k;
        boolean openByUri = overlayData.v;
        if (intent != null) {
            return launchIntent(ctx, intent, adListener, launchCallback, openByUri);
        }
        Intent viewIntent = new Intent();
        String url = overlayData.b;
        // A URL is required; the MIME type, package, component and flags are optional and applied
        // only when non-empty.
        if (TextUtils.isEmpty(url)) {
            zzcat.zzj("Open GMSG did not contain a URL.");
            return false;
        }
        String mimeType = overlayData.c;
        if (TextUtils.isEmpty(mimeType)) {
            viewIntent.setData(Uri.parse(url));
        } else {
            viewIntent.setDataAndType(Uri.parse(url), mimeType);
        }
        viewIntent.setAction("android.intent.action.VIEW");
        String packageName = overlayData.d;
        if (!TextUtils.isEmpty(packageName)) {
            viewIntent.setPackage(packageName);
        }
        String componentName = overlayData.e;
        if (!TextUtils.isEmpty(componentName)) {
            // Split with limit 2 so only the first slash separates package from class: "pkg/a/B"
            // gives package "pkg" and class "a/B", while a value without a slash fails the launch.
            String[] parts = componentName.split("/", 2);
            if (parts.length < 2) {
                zzcat.zzj("Could not parse component name from open GMSG: ".concat(componentName));
                return false;
            }
            viewIntent.setClassName(parts[0], parts[1]);
        }
        String flagsText = overlayData.f;
        int flags = 0;
        if (!TextUtils.isEmpty(flagsText)) {
            try {
                // If parsing fails, flags stays 0 and the addFlags call below adds nothing, so the
                // launch still goes ahead.
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException e) {
                zzcat.zzj("Could not parse intent flags.");
            }
            viewIntent.addFlags(flags);
        }
        // The two flags are checked in order: when the first is on, FLAG_ACTIVITY_NEW_TASK
        // (268435456) and the custom-tabs opt-out extra are added and the second flag is not
        // consulted.
        if (((Boolean) AdsFlags.INSTANCE.flagReader.zzb(zzbci.zzer)).booleanValue()) {
            viewIntent.addFlags(268435456);
            viewIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
        } else if (((Boolean) AdsFlags.INSTANCE.flagReader.zzb(zzbci.zzeq)).booleanValue()) {
            AdIntentUtils intentUtils = AdsServices.INSTANCE.intentUtils;
            AdIntentUtils.prepareIntent(ctx, viewIntent);
        }
        return launchIntent(ctx, viewIntent, adListener, launchCallback, openByUri);
    }

    @Override
    public final byte[] a(int offset, byte[] bytes, int length) {
        // Arrays.copyOfRange pads with zeros past the end of the source: offset 2 and length 4 on
        // a 5-byte array give 4 bytes whose last is 0; a negative length throws
        // IllegalArgumentException.
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public Object createInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        switch (this.kind) {
            case 23:
                // A null provider falls back to the platform's default provider search; kind 23
                // yields a KeyFactory, every other kind a Signature.
                return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    @Override
    public String getDefault() {
        return null;
    }

    @Override
    public void recordValue(String fieldName, long value) {
    }

    @Override
    public long currentTime() {
        // Wall-clock time in milliseconds, so it can jump if the device clock is changed.
        return System.currentTimeMillis();
    }

    @Override
    public Object open(File file) throws FileNotFoundException {
        // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the descriptor cannot be written
        // through.
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void release() {
    }

    @Override
    public void j(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        // Passing the start offset and length restricts reading to the descriptor's slice, which
        // matters when the asset lies inside a larger file.
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public VersionSelection loadModule(Context context, String moduleId, DynamiteVersionSource dynamiteVersionSource) {
        switch (this.kind) {
            // Kind 15 consults only the local version: preference is 1 when one exists and 0 when
            // none does, and remoteVersion is not set here.
            case 15:
                VersionSelection selection = new VersionSelection(2);
                int localVersion = dynamiteVersionSource.getLocalVersion(context, moduleId, false);
                selection.localVersion = localVersion;
                selection.preference = localVersion == 0 ? 0 : 1;
                return selection;
            default:
                VersionSelection remoteSelection = new VersionSelection(2);
                remoteSelection.remoteVersion = dynamiteVersionSource.getRemoteVersion(context, moduleId);
                // The flag passed to the local lookup is true only when no remote version was
                // found.
                int localVersion2 = dynamiteVersionSource.getLocalVersion(context, moduleId, remoteSelection.remoteVersion == 0);
                remoteSelection.localVersion = localVersion2;
                int remoteVersion = remoteSelection.remoteVersion;
                if (remoteVersion == 0) {
                    if (localVersion2 == 0) {
                        remoteSelection.preference = 0;
                        return remoteSelection;
                    }
                    remoteVersion = 0;
                }
                // Ties go to local: remote 3 and local 5 give 1, remote 5 and local 5 give 1,
                // remote 7 and local 5 give -1, and remote 0 with local 2 gives 1.
                remoteSelection.preference = localVersion2 >= remoteVersion ? 1 : -1;
                return remoteSelection;
        }
    }

    @Override
    public l4_2 m(int number) {
        // Protobuf-generated forNumber returns null for numbers with no matching LaunchStage
        // constant.
        return LaunchStage.forNumber(number);
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public void o(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public void close(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public boolean evaluate(Object obj) {
        // True only when the map holds a record under that key and the record is marked complete;
        // a missing record counts as false.
        QueryRecord record = (QueryRecord) ((Map) obj).get(com.google.firebase.database.core.view.g_2.i);
        return record != null && record.complete;
    }

    @Override
    public final Object then(Task task) {
        // Yields null whether or not the task succeeded, so a following continuation gets no value
        // from this step.
        if (!task.isSuccessful()) {
            task.getException();
        }
        return null;
    }
}
