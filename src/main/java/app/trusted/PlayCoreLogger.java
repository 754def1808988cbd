/*
 * Holds a type selector and one stored string that the constructors set, and uses them for several
 * unrelated jobs: Logcat output, a JSON token, a text match on an emoji span, joining items with a
 * separator, and building objects that need the string. The int chosen at construction picks
 * branches in the constructor, the guarded log methods (11 against all others), the JSON key (14)
 * and toString (21). Constructors that take no text leave the string null, so the two build
 * methods then throw IllegalStateException.
 */
package app.trusted;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.r_2;

import com.google.gson.JsonIOException;
import com.google.gson.internal.k_2;
import com.google.i18n.phonenumbers.b_2;

import java.io.IOException;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.logging.Level;

import od.p0_2;
import od.r0_2;

import org.json.JSONException;
import org.json.JSONObject;

import th.i_2;

public class PlayCoreLogger implements r_2, k_2, i_2 {
      // Maps a java.util.logging level to a Logcat priority
      public static int toAndroidLevel(Level level) {
        // Compares raw level values against the standard ones (FINE 500, INFO 800, WARNING 900,
        // SEVERE 1000).
        int ivalue = level.intValue();
        if (ivalue < Level.INFO.intValue()) {
            // For example, FINER (400) maps to VERBOSE, while CONFIG (700) is not below FINE and
            // maps to DEBUG.
            return ivalue < Level.FINE.intValue() ? Log.VERBOSE : Log.DEBUG;
        } else {
            if (ivalue < Level.WARNING.intValue()) {
                return Log.INFO;
            } else {
                // WARNING (900) maps to WARN; SEVERE and any custom value of 1000 or more map to
                // ERROR.
                return ivalue < Level.SEVERE.intValue() ? Log.WARN : Log.ERROR;
            }
        }
    }

      // Selects which of the behaviours below this instance provides
      public int type;
      /**
       * Null unless a constructor taking text or another instance sets it; getToken returns it
       * unchanged.
       */
      public String tag ;

      @Override
      public final Object a() {
          return this;
      }

    @Override
    public final boolean b(CharSequence charSequence, int start, int end, a0_2 emoji) {
        // A match of the stored text is flagged on the emoji and ends the processing
        if (!TextUtils.equals(charSequence.subSequence(start, end),tag)) {
            // Returning true here lets scanning go on past spans that differ from the stored text.
            return true;
        }
        // Keeps bits 0 and 1, sets bit 2 and clears every higher bit; for example, c = 11 (binary
        // 1011) becomes 3 | 4 = 7.
        emoji.c = (emoji.c & 3) | 4;
        return false;
    }

    public static String formatMessage(String prefix,String message,Object... args) {
        // With no arguments the message is left unformatted, so a literal percent sign in it
        // cannot raise a format error.
        if (args.length > 0) {
            try {
                // A fixed locale keeps number formatting the same on every device.
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException unused) {
                "Unable to format ".concat(message);
                // On a bad pattern the raw message is kept and the arguments are passed along
                // joined by ", ".
                message = b_2.m(message, " [", TextUtils.join(", ", args), "]");
            }
        }
        String head = prefix;
        return b_2.A(head, " : ", message);
    }

    public static String formatMessageLegacy(String prefix,String message, Object... args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException unused) {
                "Unable to format ".concat(message);
                message = b_2.m(message, " [", TextUtils.join(", ", args), "]");
            }
        }
        String head = prefix;
        return b_2.A(head, " : ", message);
    }

    @Override
    public final Object f() {
        // Always throws, carrying the stored text as the exception message.
        throw new JsonIOException(this.tag);
    }

    public PlayCoreLogger(int type) {
        this.type = type;
    }

    public PlayCoreLogger(int type, int extra) {
        this.type = type;
    }

    public PlayCoreLogger(int type, Object extra) {
        this.type = type;
    }

    public PlayCoreLogger(String tag, int type, int extra) {
        this.type = type;
        this.tag = tag;
    }

    public PlayCoreLogger(PlayCoreLogger other, int extra) {
        // Copies only the text; the type is 8 whatever the second argument is.
        this.type = 8;
        this.tag = other.tag;
    }

    // Types 12 and 13 keep the text as given, the others prefix it with the process ids
    public PlayCoreLogger(String tag, int type) {
        this.type = type;
        // Only type 13 keeps the text as given, after a null check; type 12 falls through to the
        // same prefixed form as every other type.
        if (type != 12) {
            if (type != 13) {
                // The prefix holds the calling process's uid and pid; String.concat throws
                // NullPointerException when the text is null.
                this.tag = b_2.i("UID: [", android.os.Process.myUid(), "]  PID: [",
                        android.os.Process.myPid(), "] ").concat(tag);
                return;
            }
            Objects.requireNonNull(tag);
            this.tag = tag;
            return;
        }
        this.tag = b_2.i("UID: [", android.os.Process.myUid(), "]  PID: [",
                android.os.Process.myPid(), "] ").concat(tag);
    }

    public PlayCoreLogger(PlayCoreLogger other, Object extra) {
        // Delegates, so the copy gets type 13 and the second argument plays no part.
        this(other);
    }

    public PlayCoreLogger(PlayCoreLogger other) {
        this.type = 13;
        this.tag = other.tag;
    }

    public final String getToken() {
        return tag;
    }

    public final String toJsonToken() throws JSONException {
        // Type 14 writes the text under "debugToken" and any other type under
        // "playIntegrityToken"; for example, "abc" with type 14 gives {"debugToken":"abc"}, and a
        // null text leaves the object empty.
        switch (type) {
            case 14: {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("debugToken", tag);
                return jSONObject.toString();
            }
            default: {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("playIntegrityToken", tag);
                return jSONObject.toString();
            }
        }
    }

    public final void logDebug(String message, Object... args) {
        switch (type) {
            case 11:
                // The guard checks the fixed "PlayCore" tag rather than the stored text, and
                // Android's default level for a tag is INFO, so DEBUG output must be enabled for
                // that tag.
                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                    formatMessage(tag, message, args);
                }
                return;
            default:
                if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                    String text = "Already connected to the service.";
                    formatMessageLegacy(tag, text, args);
                }
                return;
        }
    }

    public final void logError(String message, Object... args) {
        switch (type) {
            case 11:
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    formatMessage(tag, message, args);
                }
                return;
            default:
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    String text = "Play Store app is either not installed or not the official version";
                    formatMessageLegacy(tag, text, args);
                }
                return;
        }
    }

    public final void logRemoteError(RemoteException remoteException, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            formatMessageLegacy(tag, message, args);
        }
    }

    @Override
    public final void e(Level level, String message) {
        // Unlike the guarded methods, this writes straight to Logcat with the stored text as the
        // tag.
        if (level != Level.OFF) {
            Log.println(toAndroidLevel(level), tag, message);
        }
      }

    public final void logInfo(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            formatMessageLegacy(tag, message, args);
        }
    }

      public final void logUnsigned(Object... args) {
          if (Log.isLoggable("PlayCore", Log.WARN)) {
              formatMessageLegacy(tag, "Phonesky package is not signed -- possibly self-built package. Could not verify.", args);
          }
      }

      @Override
      public final void A(Level level, String message, Throwable throwable) {
          if (level == Level.OFF) {
              return;
          }
          // The stack trace goes after a newline so it starts on its own line in Logcat.
          Log.println(toAndroidLevel(level), tag, b_2.q(message, "\n").append(Log.getStackTraceString(throwable)).toString());
      }

      public CharSequence toCharSequence(Object x) {
          Objects.requireNonNull(x);
          // A null item throws NullPointerException here before anything is appended for it.
          return x instanceof CharSequence ? (CharSequence) x : x.toString();
      }

      public final r0_2 buildIdentifier() {
          String missing = "";

          // Reports which property is missing, giving "Missing required properties: identifier"
          // when the text is null.
          if (this.tag == null) {
              missing = missing + " identifier";
          }

            if (missing.isEmpty()) {
                return new r0_2(this.tag);
            } else {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
    }

      // Appends the items separated by the stored text
      public final void appendJoined(StringBuilder sb, Iterator<?> it) {
          try {
              // An empty iterator leaves the builder untouched, and the separator goes only
              // between items; for example, a, b, c with ", " give "a, b, c".
              if (it.hasNext()) {
                  ((Appendable) sb).append(toCharSequence(it.next()));
                  while (it.hasNext()) {
                      ((Appendable) sb).append((CharSequence) tag);
                      ((Appendable) sb).append(toCharSequence(it.next()));
                  }
              }
          } catch (IOException e) {
              // StringBuilder does not throw IOException, so this catch only satisfies the checked
              // signature of Appendable.
              throw new AssertionError(e);
          }
      }

      public final p0_2 buildContent() {
          String missing = "";

          // Same check as buildIdentifier, naming "content" instead.
          if (this.tag == null) {
              missing = missing + " content";
          }

          if (missing.isEmpty()) {
              return new p0_2(this.tag);
          } else {
              throw new IllegalStateException("Missing required properties:" + missing);
          }
      }

    @Override
    public final String toString() {
        // Only type 21 builds a string from the stored text; other types fall back to Object's
        // class-name-and-hash form.
        switch (type) {
            case 21:
                return b_2.n(new StringBuilder("<"), tag, '>');
            default:
                return super.toString();
        }
    }

}
