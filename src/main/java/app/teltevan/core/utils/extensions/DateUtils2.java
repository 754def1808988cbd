/*
 * Time helpers. currentTime reads epoch milliseconds from fg.b_2.c() when fg.b_2.b() is true, or
 * else from a new Date. formatTimestamp renders epoch milliseconds with one shared US-locale
 * ISO-style pattern.
 */
package app.teltevan.core.utils.extensions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import xh.c_2;

public abstract class DateUtils2 {
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);

    public static final long currentTime() {
        try {
            return (fg.b_2.b() ? fg.b_2.c() : new Date()).getTime();
        } catch (Exception e) {
            c_2.a.d(e);
            return System.currentTimeMillis();
        }
    }

    public static final String formatTimestamp(Long timestamp) {
        // Null yields the literal "unknown" instead of a formatted time.
        if (timestamp == null) {
            return "unknown";
        }
        String format = isoDateFormat.format(timestamp);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
