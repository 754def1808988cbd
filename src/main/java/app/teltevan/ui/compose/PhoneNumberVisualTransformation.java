/*
 * Reformats typed phone input for display by replaying its non-separator characters through a
 * libphonenumber AsYouTypeFormatter set to the default locale's country. It then builds two index
 * lists that map cursor offsets between the raw and formatted text. filter clears the shared
 * formatter on every call, so one call's state never carries into the next. Input and result are
 * logged through Logger.a.
 */
package app.teltevan.ui.compose;

import android.telephony.PhoneNumberUtils;
import android.text.Selection;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.text.input.OffsetMapping;

import xh.Logger;

public final class PhoneNumberVisualTransformation implements VisualTransformation {
    /**
     * Created once per instance and reused by every filter call.
     */
    public final AsYouTypeFormatter formatter;

    public PhoneNumberVisualTransformation() {
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        String country = Locale.getDefault().getCountry();
        // The null guard maps a missing country to an empty region code.
        String regionCode = country == null ? "" : country;
        this.formatter = phoneNumberUtil.getAsYouTypeFormatter(regionCode);
    }

    @Override
    public final TransformedText filter(AnnotatedString text) {
        ArrayList spanStyles;
        rg.d_2.i(text, "text");
        Logger.a.f("filter: " + ((Object) text.getText()));
        // Under three characters the text is shown as typed, with identity offsets.
        if (text.length() < 3) {
            return new TransformedText(text, OffsetMapping.Companion.getIdentity());
        }
        int selectionEnd = Selection.getSelectionEnd(text);
        AsYouTypeFormatter asYouTypeFormatter = this.formatter;
        // Reset the formatter (and its region) before feeding it the whole input again.
        asYouTypeFormatter.clear();
        // The last non-separator at or before cursorIndex is fed with
        // inputDigitAndRememberPosition; if no position equals cursorIndex, nothing is remembered.
        int cursorIndex = selectionEnd - 1;
        int index = 0;
        char pendingDigit = 0;
        int position = 0;
        boolean rememberPosition = false;
        String formatted = null;
        while (index < text.length()) {
            char charAt = text.charAt(index);
            int nextPosition = position + 1;
            if (PhoneNumberUtils.isNonSeparator(charAt)) {
                // Each non-separator is held back one step and fed when the next one arrives, so a
                // flag set at cursorIndex still reaches the digit pending there.
                if (pendingDigit != 0) {
                    if (rememberPosition) {
                        formatted = asYouTypeFormatter.inputDigitAndRememberPosition(pendingDigit);
                        rememberPosition = false;
                    } else {
                        formatted = asYouTypeFormatter.inputDigit(pendingDigit);
                    }
                }
                pendingDigit = charAt;
            }
            if (position == cursorIndex) {
                rememberPosition = true;
            }
            index++;
            position = nextPosition;
        }
        // Flushes the last held character; formatted stays null only when the input had no
        // non-separators.
        if (pendingDigit != 0) {
            formatted = rememberPosition ? asYouTypeFormatter.inputDigitAndRememberPosition(pendingDigit) : asYouTypeFormatter.inputDigit(pendingDigit);
        }
        ArrayList originalToTransformed = new ArrayList();
        ArrayList transformedToOriginal = new ArrayList();
        // Example: formatted "12 3" gives originalToTransformed [0,1,3], where each non-separator
        // sits, and transformedToOriginal [0,1,1,2], each position minus separators seen so far.
        if (formatted != null) {
            int count = 0;
            int separatorCount = 0;
            int charIndex = 0;
            while (count < formatted.length()) {
                count++;
                if (PhoneNumberUtils.isNonSeparator(formatted.charAt(charIndex))) {
                    originalToTransformed.add(Integer.valueOf(charIndex));
                } else {
                    separatorCount++;
                }
                transformedToOriginal.add(Integer.valueOf(charIndex - separatorCount));
                charIndex++;
            }
        }
        // Each list gets a closing entry one past its last value (0 when empty), so the
        // end-of-text cursor also maps: [0,1,3,4] and [0,1,1,2,3].
        Integer num = (Integer) CollectionsKt.lastOrNull(originalToTransformed);
        originalToTransformed.add(Integer.valueOf(num != null ? num.intValue() + 1 : 0));
        Integer num2 = (Integer) CollectionsKt.lastOrNull(transformedToOriginal);
        transformedToOriginal.add(Integer.valueOf(num2 != null ? num2.intValue() + 1 : 0));
        Transformation transformation = new Transformation(formatted, originalToTransformed, transformedToOriginal);
        Logger.a.f("reformat to: " + transformation);
        if (formatted != null) {
            spanStyles = null;
        } else {
            formatted = "";
            spanStyles = null;
        }
        // The displayed text drops the input's span and paragraph styles.
        return new TransformedText(new AnnotatedString(formatted, Collections.emptyList(), Collections.emptyList()), new TransformedOffsetMapping(transformation));
    }
}
