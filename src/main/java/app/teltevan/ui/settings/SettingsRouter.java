/*
 * Groups more mode-driven callbacks, where the int mode set at construction chooses the branch in
 * d, q, l and showSettingsFragment. Static helpers open the password dialog and build default
 * crash-reporting settings, and a ignores its JSON and returns those defaults. Other methods
 * create a new ArrayList, a Cipher or a Mac, copy a buffer's bytes into a bitmap resource, stop an
 * AudioView, wrap throwables in RuntimeException, or compare two module version numbers to choose
 * one.
 */
package app.teltevan.ui.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.u0;

import app.teltevan.ui.view.AudioView;

import com.google.api.ChangeType;
import com.google.protobuf.l4_2;
import com.google.protobuf.m4_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsRouter
    implements r7.c_2,
        x7.a,
        com.bumptech.glide.manager.n_2,
        d8.a,
        aa.b_2,
        m4_2,
        com.google.crypto.tink.shaded.protobuf.j0_2,
        qc.l_2,
        ld.a,
        com.google.firebase.crashlytics.internal.settings.d_2,
        yd.h_2 {

  /**
   * Fails with JSONException unless percentageDiscount holds an integer. Mode becomes 4, the
   * default branch for d (Mac), q, l and showSettingsFragment (Video).
   */
  public SettingsRouter(JSONObject json) throws JSONException {
    this(4);
    json.getInt("percentageDiscount");
  }

  /**
   * A set EnterPasswordDialog.inflate returns before any transaction is built, so calls made while
   * that flag is set add no dialog. The user id and hash reach the dialog as its ARG_USER_ID and
   * ARG_HASH arguments.
   */
  public static void showPasswordDialog(u0 fragmentManager, String userId, String hash) {
    if(EnterPasswordDialog.inflate) {
      return;
    }

    u0 manager = fragmentManager;
    androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
    Bundle bundle = new Bundle();
    bundle.putString("ARG_USER_ID", userId);
    bundle.putString("ARG_HASH", hash);
    EnterPasswordDialog dialog = new EnterPasswordDialog();
    dialog.setArguments(bundle);
    transaction.e(0, dialog, "EnterPasswordDialog", 1);
    transaction.d(true);
  }

  /**
   * Looks only under android.R.id.content, so nothing is stopped when that view or a tagged
   * AudioView is missing.
   */
  public final void stopAudioPlayback(View rootView) {
    View content = rootView.findViewById(android.R.id.content);
    AudioView view = null;
    if(content != null) {
      view = (AudioView) content.findViewWithTag("AUDIO_VIEW_TAG");
    }
    if(view != null) {
      xh.c_2.a.f("stopPlaying");
      view.stopPlaying();
    }
  }

  /**
   * Returns a fresh, empty list on each call.
   */
  @Override
  public final Object f() {
    return new ArrayList();
  }

  /**
   * Mode 23 returns a Cipher and every other mode a Mac for str. A null provider means the default
   * provider lookup.
   */
  @Override
  public final Object d(String str, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
    switch (this.mode) {
      case 23: {
        if(provider == null) {
          return Cipher.getInstance(str);
        }
        return Cipher.getInstance(str, provider);
      }
      default: {
        if(provider == null) {
          return Mac.getInstance(str);
        }
        return Mac.getInstance(str, provider);
      }
    }
  }

  /**
   * Copies the bytes of a read-only view over the decoded data's buffer into an array and wraps
   * them in a new z_2 resource.
   */
  @Override
  public final com.bumptech.glide.load.engine.c0_2 t(com.bumptech.glide.load.engine.c0_2 resource, o7.l_2 options) {
    ByteBuffer buffer = ((m7.e_2) ((w7.c_2) resource.get()).a.a.a).d.asReadOnlyBuffer();
    AtomicReference bufferRef = c8.b_2.a;
    e3.b_2 safeArray = null;
    // array() is read only when the buffer is writable and heap-backed, since a read-only or
    // direct buffer cannot expose its array.
    if(!buffer.isReadOnly() && buffer.hasArray()) {
      byte[] backing = buffer.array();
      int arrayOffset = buffer.arrayOffset();
      int limit = buffer.limit();
      safeArray = new e3.b_2(backing, arrayOffset, limit);
    }
    byte[] data;
    // The backing array can be used directly only when it covers the whole buffer
    if(safeArray != null && safeArray.a == 0 && safeArray.b == ((byte[]) safeArray.c).length) {
      data = buffer.array();
    } else {
      // The copy has its own position, so resetting it to 0 and reading limit() bytes leaves the
      // source buffer's position unchanged. For example, limit 1024 yields a 1024-byte array.
      ByteBuffer copy = buffer.asReadOnlyBuffer();
      data = new byte[copy.limit()];
      ((Buffer) copy).position(0);
      copy.get(data);
    }
    return new com.bumptech.glide.load.resource.bitmap.z_2(data);
  }

  /**
   * Returns the negation of the flag: mode 28 uses object as a Boolean and other modes read e from
   * an xd.e_2, so false gives true.
   */
  @Override
  public final boolean q(Object object) {
    boolean enabled = true;
    switch(this.mode) {
      case 28: {
        enabled = (Boolean) object;
        break;
      }
      default: {
        xd.e_2 enabled2 = (xd.e_2) object;
        enabled = enabled2.e;
      }
    }
    if(!enabled) {
      return true;
    }
    return false;
  }

  /**
   * Selects branches: 1 picks the password fragment, 15 picks l's i-first strategy, 23 makes d
   * return Cipher, and 28 makes q read a Boolean.
   */
  public int mode;

  public SettingsRouter(int mode) {
    super();
    this.mode = mode;
  }

  /**
   * Matches the fallbacks in SettingsHandler.a: expiry one hour (3,600,000 ms) from now, 8 custom
   * exception events with 4, report collection on, ANRs and build IDs off, rate 10.0, backoff base
   * 1.2 and step 60 s. settingsUpdate is not read.
   */
  public static com.google.firebase.crashlytics.internal.settings.a defaultSettings(final SettingsHandler settingsUpdate) {
    int sessionCount = 4;
    int maxCustomExceptionEvents = 8;
    return new com.google.firebase.crashlytics.internal.settings.a(System.currentTimeMillis() + 3600000L, new androidx.core.view.a0_2(maxCustomExceptionEvents, sessionCount), new w.a(true, false, false), 10.0, 1.2, 60);
  }

  /**
   * Maps 1, 2 and 3 to themselves and any other i to 0; flags is not read.
   */
  public SettingsRouter(int i, int flags) {
    this(i == 1 ? 1 : i == 2 ? 2 : i == 3 ? 3 : 0);
  }

  /**
   * Ignores the JSON and returns fresh defaults, so expiry is one hour from the time of this call.
   */
  @Override
  public final com.google.firebase.crashlytics.internal.settings.a a(final SettingsHandler settingsUpdate, JSONObject jSONObject) {
    return SettingsRouter.defaultSettings(settingsUpdate);
  }

  /**
   * Mode 1 shows PasswordSettingsFragment and every other mode shows VideoSettingsFragment, each
   * tagged with its class name.
   */
  public final void showSettingsFragment(u0 fragmentManager) {
    switch (this.mode) {
      case 1: {
        new PasswordSettingsFragment()
            .u(fragmentManager, PasswordSettingsFragment.class.getName());
        break;
      }
      default: {
        new VideoSettingsFragment()
            .u(fragmentManager, VideoSettingsFragment.class.getName());
      }
    }
  }

  @Override
  public final void h(Bundle bundle) {
  }

  /**
   * Always throws and keeps th as the cause, so the original stack trace survives.
   */
  @Override
  public final void n(Throwable th) throws RuntimeException {
    throw new RuntimeException("Request threw uncaught throwable", th);
  }

  /**
   * Fills a new g4.d_2(2) with the result of versions.m in a and of versions.i in b, then sets c
   * to the chosen side: -1 for a, 1 for b.
   */
  @Override
  public final g4.d_2 l(Context context, String moduleId, aa.a versions) {
    switch (this.mode) {
      // Mode 15 tries i with true first and takes it when non-zero. m is consulted only when i
      // gives 0, and c stays as constructed when both are 0.
      case 15: {
        g4.d_2 selection = new g4.d_2(2);
        selection.b = versions.i(context, moduleId, true);
        if(selection.b != 0) {
          selection.c = 1;
        } else {
          selection.a = versions.m(context, moduleId);
          if(selection.a != 0) {
            selection.c = -1;
          }
        }
        return selection;
      }
      default: {
        g4.d_2 selection = new g4.d_2(2);
        // m is queried first, and its result decides whether i is asked with false (m non-zero) or
        // true (m zero).
        selection.a = versions.m(context, moduleId);
        if(selection.a != 0) {
          selection.b = versions.i(context, moduleId, false);
        } else {
          selection.b = versions.i(context, moduleId, true);
        }
        // Neither version available: nothing is selected
        if(selection.a == 0 && selection.b == 0) {
          selection.c = 0;
        } else if(selection.a >= selection.b) {
          selection.c = -1;
        } else {
          selection.c = 1;
        }
        return selection;
      }
    }
  }

  /**
   * Looks up the protobuf enum by number; forNumber returns null for an undefined ChangeType
   * number.
   */
  @Override
  public final l4_2 m(int i) {
    return ChangeType.forNumber(i);
  }
}
