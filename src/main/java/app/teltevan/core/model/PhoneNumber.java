/*
 * Holds a phone number string with an active flag. It gives a display form formatted for the
 * device's country, and two instances are equal only when both value and flag match.
 */
package app.teltevan.core.model;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;
import java.util.Objects;

public final class PhoneNumber {
    public final String value;
    public boolean isActive;

    public PhoneNumber(String value, boolean isActive) {
        this.value = value;
        this.isActive = isActive;
    }

    /**
     * Formats for the default locale's country. It returns the raw value when the locale has no
     * country (a language-only locale such as "en" gives "") or when formatting returns null.
     */
    public String formatted() {
        String countryIso = Locale.getDefault().getCountry();
        boolean countryIsMissing = (countryIso == null) || countryIso.length() == 0;

        if (countryIsMissing) return value;

        String formatted = PhoneNumberUtils.formatNumber(value, countryIso);

        return formatted != null ? formatted : value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumber)) {
            return false;
        }

        PhoneNumber otherNumber = (PhoneNumber) other;

        if (!Objects.equals(this.value, otherNumber.value)) {
            return false;
        }
        // isActive can be changed after construction, yet it takes part in equals and hashCode, so
        // flipping it changes both results.
        if (isActive != otherNumber.isActive) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = value.hashCode();
        result = result * 31 + (isActive ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhoneNumber(value=" + value + ", isActive=" + isActive + ")";
    }
}
