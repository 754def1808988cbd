package app.teltevan.ui.main

import extras.ExtraContent

/** The user with the current session as the main screen holds it (MainFragment's and MainViewModel's names). */
typealias UserWithSession = UserWithSessionState
typealias UserWithSessionData = UserWithSessionState

/** The paid version is the subscribed user's. */
val UserWithSessionState.isPaid: Boolean
    get() = subscribed

fun UserWithSessionState.copy(
    startedAt: Long? = this.startedAt,
    isSessionLive: Boolean = this.isSessionLive,
    isSessionShared: Boolean = this.isSessionShared,
): UserWithSessionState = UserWithSessionState(
    sessionId, startedAt, readyForTracking, subscribed, isSessionLive, isSessionShared,
    hasEmergencyContacts, linkRemoteStart, canActivateSos, user, session, sharingPhones, sharingEmails,
)

fun MainUiState.copy(
    userWithSession: UserWithSessionState? = this.userWithSession,
    nativeAd: j9.e_2? = this.nativeAd,
    checkInTime: Long? = this.checkInTime,
    loadingDelayEnded: Boolean = this.loadingDelayEnded,
    infoDelayEnded: Boolean = this.infoDelayEnded,
    authDelayEnded: Boolean = this.authDelayEnded,
    showInterstitial: Boolean = this.showInterstitial,
): MainUiState = MainUiState(
    userWithSession, nativeAd, checkInTime, loadingDelayEnded, infoDelayEnded, authDelayEnded, showInterstitial,
)

/** The current session is shared with the emergency contacts. */
val MainUiState.isShared: Boolean
    get() = userWithSession?.isSessionShared == true

/** A free user sees the native ad banner below the cards; a subscribed one sees nothing more. */
val MainUiState.extraContent: ExtraContent?
    get() = if (userWithSession?.subscribed == false) ExtraContent else null
