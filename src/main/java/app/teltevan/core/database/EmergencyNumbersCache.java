package app.teltevan.core.database;

import app.teltevan.core.model.EmergencyNumber;

import java.util.Map;

/**
 * Holds the last loaded emergency numbers; null until the first snapshot arrives.
 */
public final class EmergencyNumbersCache {
    public Map<String, EmergencyNumber> countryToNumbers;

    /**
     * Each call builds a new callback flow, which registers its own listener.
     */
    public kotlinx.coroutines.flow.b_2 countryToNumbersStream() {
        EmergencyNumbersDataSource$getCountryToNumbersStream$1 block = new EmergencyNumbersDataSource$getCountryToNumbersStream$1(this, null);
        return com.google.crypto.tink.internal.u_2.h(block);
    }
}
