package app.ui.common;

import android.app.Activity;
import android.app.KeyguardManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

/**
 * Thin static wrappers around platform date, bitmap and camera constructors.
 */
public abstract class DateAndBitmapUtils {
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        // A null display metrics argument creates the bitmap with no display density set.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class klass) {
        return new OutputConfiguration(size, klass);
    }

    public static String getLocalizedDateTimePattern(FormatStyle formatStyle, Chronology chronology, Locale locale) {
        // Passing null for the time style yields a date-only pattern.
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(formatStyle, null, chronology, locale);
    }

    public static LocalDate createLocalDate(final int year, final int month) {
        // Always the first day, so month must be 1 to 12 or LocalDate throws.
        return LocalDate.of(year, month, 1);
    }

    public static ZoneId utcZoneId() {
        return ZoneId.of("UTC");
    }

    public static ZonedDateTime firstDayOfMonth(final ZonedDateTime time) {
        // Keeps time of day and zone; only the day changes.
        return time.withDayOfMonth(1);
    }

    public static void dismissKeyguard(KeyguardManager keyguardManager, Activity activity) {
        // A null callback means the caller is not told whether dismissal succeeded.
        keyguardManager.requestDismissKeyguard(activity, null);
    }

}
