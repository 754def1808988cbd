/*
 * Immutable snapshot of the main screen's state: the user-with-session state, the native ad, a
 * check-in time and four flags. Updates build a new instance with copy$default, which takes each
 * field either from the old instance or from the given value according to a bit mask. equals,
 * hashCode and toString cover all seven fields.
 */
package app.teltevan.ui.main;

import java.util.Objects;

public final class MainUiState {
    /**
     * Nullable; equals treats null as a regular value, and hashCode adds 0 for it.
     */
    public final Long checkInTime;
    public final boolean infoDelayEnded;
    public final j9.e_2 nativeAd;
    public final boolean authDelayEnded;
    public final boolean showInterstitial;
    public final boolean loadingDelayEnded;
    public final UserWithSessionState userWithSession;

    public MainUiState(UserWithSessionState userWithSession, j9.e_2 nativeAd, Long checkInTime, boolean loadingDelayEnded, boolean infoDelayEnded, boolean authDelayEnded, boolean showInterstitial) {
        this.userWithSession = userWithSession;
        this.nativeAd = nativeAd;
        this.checkInTime = checkInTime;
        this.loadingDelayEnded = loadingDelayEnded;
        this.infoDelayEnded = infoDelayEnded;
        this.authDelayEnded = authDelayEnded;
        this.showInterstitial = showInterstitial;
    }

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 follow constructor order; a set bit keeps the old field and a
     * clear bit takes the argument. Example: mask 126 sets every bit except 1, so only
     * userWithSession is replaced, and the null and false values passed for the other six are
     * ignored.
     */
    public static MainUiState copy$default(MainUiState mainUiState, UserWithSessionState userWithSessionState, j9.e_2 nativeAd, Long checkInTime, boolean loadingDelayEnded, boolean infoDelayEnded, boolean authDelayEnded, boolean showInterstitial, int mask) {
        UserWithSessionState userWithSessionState2;
        j9.e_2 nativeAd2;
        Long checkInTime2;
        boolean loadingDelayEnded2;
        boolean infoDelayEnded2;
        if ((mask & 1) != 0) {
            userWithSessionState2 = mainUiState.userWithSession;
        } else {
            userWithSessionState2 = userWithSessionState;
        }
        if ((mask & 2) != 0) {
            nativeAd2 = mainUiState.nativeAd;
        } else {
            nativeAd2 = nativeAd;
        }
        if ((mask & 4) != 0) {
            checkInTime2 = mainUiState.checkInTime;
        } else {
            checkInTime2 = checkInTime;
        }
        if ((mask & 8) != 0) {
            loadingDelayEnded2 = mainUiState.loadingDelayEnded;
        } else {
            loadingDelayEnded2 = loadingDelayEnded;
        }
        if ((mask & 16) != 0) {
            infoDelayEnded2 = mainUiState.infoDelayEnded;
        } else {
            infoDelayEnded2 = infoDelayEnded;
        }
        boolean authDelayEnded2 = (mask & 32) != 0 ? mainUiState.authDelayEnded : authDelayEnded;
        boolean showInterstitial2 = (mask & 64) != 0 ? mainUiState.showInterstitial : showInterstitial;
        // The source instance is never changed; callers must store the returned copy.
        return new MainUiState(userWithSessionState2, nativeAd2, checkInTime2, loadingDelayEnded2, infoDelayEnded2, authDelayEnded2, showInterstitial2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainUiState)) {
            return false;
        }
        MainUiState mainUiState = (MainUiState) obj;
        // Reference fields go through Objects.equals, so null matches only null; flags compare by
        // value.
        return Objects.equals(this.userWithSession, mainUiState.userWithSession) && Objects.equals(this.nativeAd, mainUiState.nativeAd) && Objects.equals(this.checkInTime, mainUiState.checkInTime) && this.loadingDelayEnded == mainUiState.loadingDelayEnded && this.infoDelayEnded == mainUiState.infoDelayEnded && this.authDelayEnded == mainUiState.authDelayEnded && this.showInterstitial == mainUiState.showInterstitial;
    }

    @Override
    public final int hashCode() {
        UserWithSessionState userWithSessionState = this.userWithSession;
        int i6 = 0;
        // Each step adds the next field's hash and multiplies by 31, using 0 for null and 1 or 0
        // for a flag, in the same fields equals compares, so equal states hash alike.
        int hashCode = (userWithSessionState == null ? 0 : userWithSessionState.hashCode()) * 31;
        j9.e_2 nativeAd = this.nativeAd;
        int hashCode2 = (hashCode + (nativeAd == null ? 0 : nativeAd.hashCode())) * 31;
        Long checkInTime = this.checkInTime;
        if (checkInTime != null) {
            i6 = checkInTime.hashCode();
        }
        int i10 = (((((((hashCode2 + i6) * 31) + (this.loadingDelayEnded ? 1 : 0)) * 31) + (this.infoDelayEnded ? 1 : 0)) * 31) + (this.authDelayEnded ? 1 : 0)) * 31;
        // showInterstitial is added last with no further multiply, so it changes the result by
        // exactly 1.
        if (!this.showInterstitial) {
            return i10;
        }
        return i10 + 1;
    }

    @Override
    public final String toString() {
        return "MainUiState(userWithSession=" + this.userWithSession + ", nativeAd=" + this.nativeAd + ", checkInTime=" + this.checkInTime + ", loadingDelayEnded=" + this.loadingDelayEnded + ", infoDelayEnded=" + this.infoDelayEnded + ", authDelayEnded=" + this.authDelayEnded + ", showInterstitial=" + this.showInterstitial + ")";
    }
}
