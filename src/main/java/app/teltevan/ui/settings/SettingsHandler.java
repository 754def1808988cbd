/*
 * Bundles unrelated callbacks behind one class whose int mode, fixed at construction, picks the
 * branch taken in d, q and showTypedSettingsFragment, while the other methods ignore it. The
 * static launchAdOverlay either notifies listeners and launches an ad overlay in process or sends
 * the overlay parcel to AdActivity inside an Intent. Method a turns a crash-reporting settings
 * JSON into a settings object and fills defaults for missing optional keys. The remaining methods
 * cast their Object arguments to fixed types (ByteBuffer, List, ParcelFileDescriptor, Boolean) and
 * fail with ClassCastException on anything else.
 */
package app.teltevan.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.fragment.app.u0;

import app.teltevan.ui.view.VideoView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.internal.ads.zzdfd;
import com.google.api.FieldBehavior;
import com.google.protobuf.l4_2;
import com.google.protobuf.m4_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.KeyAgreement;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsHandler
    implements q7.a,
        o7.a,
        com.bumptech.glide.load.resource.bitmap.o_2,
        com.bumptech.glide.load.resource.bitmap.d0_2,
        com.bumptech.glide.manager.h_2,
        d8.c_2,
        l9.b_2,
        aa.b_2,
        m4_2,
        com.google.crypto.tink.shaded.protobuf.j0_2,
        qc.l_2,
        com.google.firebase.crashlytics.internal.settings.d_2,
        yd.h_2 {

  /**
   * Fails with JSONException unless both maximumQuantity and remainingQuantity hold integers. Mode
   * becomes 4, which d, q and showTypedSettingsFragment handle in their default branches.
   */
  public SettingsHandler(JSONObject json) throws JSONException {
    this(4);
    json.getInt("maximumQuantity");
    json.getInt("remainingQuantity");
  }

  /**
   * Takes one of two paths. When the parcel's w is 4 and c is null, the overlay is opened in
   * process through AdLauncher.launch. Otherwise AdActivity is started with the parcel, and
   * callOnOverlayOpened only has an effect there, as the shouldCallOnOverlayOpened extra.
   */
  public static final void launchAdOverlay(Context context, final AdOverlayInfoParcel adOverlayInfoParcel, final boolean callOnOverlayOpened) {
    if(adOverlayInfoParcel.w == 4 && adOverlayInfoParcel.c == null) {
      final d9.a clickListener = adOverlayInfoParcel.b;
      if(clickListener != null) {
        clickListener.onAdClicked();
      }
      final zzdfd clickTracker = adOverlayInfoParcel.k0;
      if(clickTracker != null) {
        clickTracker.zzbK();
      }
      // d.zzi() is called on this path, so d must be non-null here, although the activity it
      // returns may be null.
      Activity activity = adOverlayInfoParcel.d.zzi();
      final zzc launcherInfo = adOverlayInfoParcel.a;
      // The activity replaces the caller's context only when launcher info exists, its v flag is
      // set and an activity is available. For example, a null activity falls back to context even
      // when v is true.
      Context launchContext = launcherInfo != null && launcherInfo.v && activity != null ? activity : context;
      final AdLauncher launcher = c9.j_2.B.a;
      final com.google.android.gms.ads.internal.overlay.j_2 overlay = launcherInfo != null ? launcherInfo.p : null;
      // overlay is null whenever launcherInfo is null, so launch can receive null for both
      // arguments.
      AdLauncher.launch(launchContext, launcherInfo, adOverlayInfoParcel.p, overlay);
    } else {
      Intent intent = new Intent();
      intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
      intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar",
          adOverlayInfoParcel.y.zzd);
      intent.putExtra("shouldCallOnOverlayOpened", callOnOverlayOpened);
      // The parcel is wrapped in a one-entry Bundle stored under the same key, so the receiver
      // reads a bundle extra and then the parcelable inside it.
      final Bundle bundle = new Bundle(1);
      bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo",
          adOverlayInfoParcel);
      intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
      if(!(context instanceof Activity)) {
        intent.addFlags(268435456);
      }
      final e9.n0_2 utils = c9.j_2.B.c;
      e9.n0_2.o(context, intent);
    }
  }

  @Override
  public final void b(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.d_2 pool) {
  }

  /**
   * Mode 23 returns a KeyAgreement and every other mode a MessageDigest for algorithm str. A null
   * provider uses the platform's default provider lookup, and an unknown algorithm raises
   * NoSuchAlgorithmException.
   */
  @Override
  public final Object d(String str, Provider provider) throws NoSuchAlgorithmException {
    switch(this.mode) {
      default: {
        if(provider == null) {
          return MessageDigest.getInstance(str);
        }
        return MessageDigest.getInstance(str, provider);
      }
      case 23: {
        if(provider == null) {
          return KeyAgreement.getInstance(str);
        }
        return KeyAgreement.getInstance(str, provider);
      }
    }
  }

  /**
   * Writes the ByteBuffer held in object to file through c8.b_2.d and reports an IOException as
   * false instead of throwing. Other exceptions, such as ClassCastException for a non-ByteBuffer,
   * still propagate.
   */
  @Override
  public final boolean e(Object object, File file, o7.l_2 options) {
    boolean writeToFile = true;
    try {
      c8.b_2.d((ByteBuffer) object, file);
    } catch(IOException ex) {
      writeToFile = false;
    }
    return writeToFile;
  }

  @Override
  public final void f(com.bumptech.glide.manager.i_2 lifecycle) {
    lifecycle.b();
  }

  @Override
  public final void g(final com.bumptech.glide.manager.i_2 lifecycle) {
  }

  /**
   * Both getAmount and getType return constants and ignore mode.
   */
  @Override
  public final int getAmount() {
    return 1;
  }

  @Override
  public final String getType() {
    return "";
  }

  /**
   * object must be a List, and it is emptied in place.
   */
  @Override
  public final void k(Object object) {
    ((List) object).clear();
  }

  @Override
  public final void i(o7.h_2 key, com.bumptech.glide.load.engine.k_2 resource) {
  }

  /**
   * Points the extractor at the descriptor's file descriptor. Nothing here closes the descriptor,
   * so the caller keeps ownership of it.
   */
  @Override
  public final void j(MediaExtractor extractor, Object object2) throws IOException {
    extractor.setDataSource(((ParcelFileDescriptor) object2).getFileDescriptor());
  }

  /**
   * Selects branches: 0 and 1 pick fragments, 23 makes d return KeyAgreement, and 28 makes q read
   * a Boolean. The JSON constructor sets 4.
   */
  public int mode;

  public SettingsHandler(int mode) {
    super();
    this.mode = mode;
  }

  /**
   * Builds crash-reporting settings from JSON with a default for each optional key: cache 3600 s,
   * upload rate 10.0 per minute, backoff base 1.2, backoff step 60 s, and 8 custom exception
   * events.
   */
  @Override
  public final com.google.firebase.crashlytics.internal.settings.a a(final SettingsHandler settingsUpdate, JSONObject jSONObject) throws JSONException {
    jSONObject.optInt("settings_version", 0);
    int cacheDuration = jSONObject.optInt("cache_duration", 3600);
    double uploadRate = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0);
    double backoffBase = jSONObject.optDouble("on_demand_backoff_base", 1.2);
    int backoffStepSeconds = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
    androidx.core.view.a0_2 sessionData;
    int maxCustomExceptionEvents = 8;
    int sessionCount = 4;
    if(jSONObject.has("session")) {
      sessionData = new androidx.core.view.a0_2(jSONObject.getJSONObject("session").optInt("max_custom_exception_events", maxCustomExceptionEvents), sessionCount);
    } else {
      // Without a session object an empty JSONObject is queried, so the default of 8 applies; 4 is
      // passed as the second value in both branches.
      sessionData = new androidx.core.view.a0_2(new JSONObject().optInt("max_custom_exception_events", maxCustomExceptionEvents), sessionCount);
    }
    // features is mandatory, because getJSONObject throws JSONException when it is absent, unlike
    // the optional keys above.
    JSONObject jSONObject2 = jSONObject.getJSONObject("features");
    // Only report collection defaults to on; ANRs and build IDs default to off.
    boolean collectReports = jSONObject2.optBoolean("collect_reports", true);
    boolean collectAnrs = jSONObject2.optBoolean("collect_anrs", false);
    boolean collectBuildIds = jSONObject2.optBoolean("collect_build_ids", false);
    w.a featureFlags = new w.a(collectReports, collectAnrs, collectBuildIds);
    // An explicit expires_at wins. Otherwise expiry is now plus the cache duration in
    // milliseconds, so 3600 s gives now + 3,600,000 ms. The 1000L forces long arithmetic, so large
    // durations do not overflow int.
    long expiresAt = jSONObject.has("expires_at") ?
        jSONObject.optLong("expires_at") :
        cacheDuration * 1000L + System.currentTimeMillis();
    com.google.firebase.crashlytics.internal.settings.a settings = new com.google.firebase.crashlytics.internal.settings.a(expiresAt, sessionData, featureFlags, uploadRate, backoffBase, backoffStepSeconds);
    return settings;
  }

  /**
   * Only i picks the mode: 1, 2 and 3 map to themselves and any other value maps to 0. For
   * example, 7 gives mode 0, the Location fragment. flags is not read.
   */
  public SettingsHandler(int i, int flags) {
    this(i == 1 ? 1 : i == 2 ? 2 : i == 3 ? 3 : 0);
  }

  /**
   * Looks up the protobuf enum by number; forNumber returns null for numbers that FieldBehavior
   * does not define.
   */
  @Override
  public final l4_2 m(int i) {
    return FieldBehavior.forNumber(i);
  }

  @Override
  public final File n(final o7.h_2 key) {
    return null;
  }

  /**
   * Handles the descriptor the same way as j, here for a metadata retriever.
   */
  @Override
  public final void o(MediaMetadataRetriever retriever, Object object2) {
    retriever.setDataSource(((ParcelFileDescriptor) object2).getFileDescriptor());
  }

  /**
   * Mode 0 shows LocationSettingsFragment, mode 1 shows PhotoSettingsFragment and any other mode
   * shows WifiSettingsFragment, each tagged with its class name.
   */
  public final void showTypedSettingsFragment(u0 fragmentManager) {
    switch(this.mode) {
      case 0: {
        new LocationSettingsFragment()
            .u(fragmentManager, LocationSettingsFragment.class.getName());
        break;
      }
      case 1: {
        new PhotoSettingsFragment()
            .u(fragmentManager, PhotoSettingsFragment.class.getName());
        break;
      }
      default: {
        new WifiSettingsFragment().u(fragmentManager, WifiSettingsFragment.class.getName());
      }
    }
  }

  @Override
  public final void h() {
  }

  /**
   * Mode 28 unboxes object as a Boolean, so null throws NullPointerException. Other modes cast to
   * xd.e_2 and return the negation of xd.f_2.h.q on it, so true there gives false here.
   */
  @Override
  public final boolean q(Object object) {
    boolean enabled = true;
    switch(this.mode) {
      case 28: {
        return (Boolean) object;
      }
      default: {
        xd.e_2 enabled2 = (xd.e_2) object;
        if(xd.f_2.h.q(enabled2)) {
          enabled = false;
        }
        return enabled;
      }
    }
  }

  /**
   * Searches content for the VideoView tagged VIDEO_VIEW_TAG and does nothing if none is found.
   * Otherwise xh.c_2.a.f receives "stopPlaying" before the player is released.
   */
  public final void stopVideoPlayback(View content) {
    VideoView videoView = (VideoView) content.findViewWithTag("VIDEO_VIEW_TAG");
    if(videoView != null) {
      xh.c_2.a.f("stopPlaying");
      videoView.releasePlayer();
    }
  }
}
