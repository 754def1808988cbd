/*
 * Immutable, flattened view of the current user and session: ids, status flags, the remote start
 * link, SOS availability, functions returning the user and session models, and the sharing phones
 * and emails. copy$default builds a modified copy from a bit mask, and equals, hashCode and
 * toString cover all thirteen fields.
 */
package app.teltevan.ui.main;

import java.util.Objects;

public final class UserWithSessionState {
    /**
     * Set by UserWithSessionCollector from the sharing settings, context and SMS balance; it is
     * not recomputed here.
     */
    public final boolean canActivateSos;
    public final boolean hasEmergencyContacts;
    public final boolean isSessionLive;
    public final boolean isSessionShared;
    public final String linkRemoteStart;
    public final boolean readyForTracking;
    public final ch.b_2 sharingEmails;
    public final ch.b_2 sharingPhones;
    /**
     * equals compares these function objects with their own equals, not the Session or User they
     * return.
     */
    public final kotlin.jvm.functions.Function0<app.teltevan.core.model.Session> session;
    public final String sessionId;
    /**
     * Nullable; hashCode adds 0 for null.
     */
    public final Long startedAt;
    public final boolean subscribed;
    public final kotlin.jvm.functions.Function0<app.teltevan.core.model.User> user;

    public UserWithSessionState(String sessionId, Long startedAt, boolean readyForTracking, boolean subscribed, boolean isSessionLive, boolean isSessionShared, boolean hasEmergencyContacts, String linkRemoteStart, boolean canActivateSos, kotlin.jvm.functions.Function0<app.teltevan.core.model.User> user, kotlin.jvm.functions.Function0<app.teltevan.core.model.Session> session, ch.b_2 sharingPhones, ch.b_2 sharingEmails) {
        this.sessionId = sessionId;
        this.startedAt = startedAt;
        this.readyForTracking = readyForTracking;
        this.subscribed = subscribed;
        this.isSessionLive = isSessionLive;
        this.isSessionShared = isSessionShared;
        this.hasEmergencyContacts = hasEmergencyContacts;
        this.linkRemoteStart = linkRemoteStart;
        this.canActivateSos = canActivateSos;
        this.user = user;
        this.session = session;
        this.sharingPhones = sharingPhones;
        this.sharingEmails = sharingEmails;
    }

    // Only startedAt, isSessionLive and isSessionShared can be passed in; every other field is
    // taken from the given state when its mask bit is set, else it is left null or false.
    public static UserWithSessionState copy$default(UserWithSessionState userWithSessionState, Long startedAt, boolean isSessionLive, boolean isSessionShared, int mask) {
        // Bits follow constructor order: 1 sessionId, 2 startedAt, 4 readyForTracking, and so on
        // up to 4096 sharingEmails. Example: 8191 sets all thirteen bits and returns an equal
        // copy, while 8189 clears bit 2, so only startedAt comes from the argument.
        String sessionId = (mask & 1) != 0 ? userWithSessionState.sessionId : null;
        Long newStartedAt = (mask & 2) != 0 ? userWithSessionState.startedAt : startedAt;
        boolean readyForTracking = (mask & 4) != 0 ? userWithSessionState.readyForTracking : false;
        boolean subscribed = (mask & 8) != 0 ? userWithSessionState.subscribed : false;
        // To change only isSessionLive, pass 8175, which clears bit 16 and keeps every other bit
        // set.
        boolean newIsSessionLive = (mask & 16) != 0 ? userWithSessionState.isSessionLive : isSessionLive;
        boolean newIsSessionShared = (mask & 32) != 0 ? userWithSessionState.isSessionShared : isSessionShared;
        boolean hasEmergencyContacts = (mask & 64) != 0 ? userWithSessionState.hasEmergencyContacts : false;
        String linkRemoteStart = (mask & 128) != 0 ? userWithSessionState.linkRemoteStart : null;
        boolean canActivateSos = (mask & 256) != 0 ? userWithSessionState.canActivateSos : false;
        kotlin.jvm.functions.Function0<app.teltevan.core.model.User> user = (mask & 512) != 0 ? userWithSessionState.user : null;
        kotlin.jvm.functions.Function0<app.teltevan.core.model.Session> session = (mask & 1024) != 0 ? userWithSessionState.session : null;
        ch.b_2 sharingPhones = (mask & 2048) != 0 ? userWithSessionState.sharingPhones : null;
        ch.b_2 sharingEmails = (mask & 4096) != 0 ? userWithSessionState.sharingEmails : null;
        // A new instance is returned and the source is left unchanged.
        return new UserWithSessionState(sessionId, newStartedAt, readyForTracking, subscribed, newIsSessionLive, newIsSessionShared, hasEmergencyContacts, linkRemoteStart, canActivateSos, user, session, sharingPhones, sharingEmails);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserWithSessionState)) {
            return false;
        }
        UserWithSessionState userWithSessionState = (UserWithSessionState) obj;
        // All thirteen fields must match; strings and object fields go through Objects.equals, and
        // flags compare directly.
        return Objects.equals(this.sessionId, userWithSessionState.sessionId) && Objects.equals(this.startedAt, userWithSessionState.startedAt) && this.readyForTracking == userWithSessionState.readyForTracking && this.subscribed == userWithSessionState.subscribed && this.isSessionLive == userWithSessionState.isSessionLive && this.isSessionShared == userWithSessionState.isSessionShared && this.hasEmergencyContacts == userWithSessionState.hasEmergencyContacts && Objects.equals(this.linkRemoteStart, userWithSessionState.linkRemoteStart) && this.canActivateSos == userWithSessionState.canActivateSos && Objects.equals(this.user, userWithSessionState.user) && Objects.equals(this.session, userWithSessionState.session) && Objects.equals(this.sharingPhones, userWithSessionState.sharingPhones) && Objects.equals(this.sharingEmails, userWithSessionState.sharingEmails);
    }

    @Override
    public int hashCode() {
        // sessionId, user, session, sharingPhones and sharingEmails are dereferenced, so they must
        // be non-null to hash; startedAt and linkRemoteStart may be null and add 0.
        int result = this.sessionId.hashCode() * 31;
        // Each step adds the next field's hash and multiplies by 31, in the field order equals
        // uses, so equal states hash alike.
        result = (result + (this.startedAt == null ? 0 : this.startedAt.hashCode())) * 31;
        result = (result + (this.readyForTracking ? 1 : 0)) * 31;
        result = (result + (this.subscribed ? 1 : 0)) * 31;
        result = (result + (this.isSessionLive ? 1 : 0)) * 31;
        result = (result + (this.isSessionShared ? 1 : 0)) * 31;
        result = (result + (this.hasEmergencyContacts ? 1 : 0)) * 31;
        result = (result + (this.linkRemoteStart == null ? 0 : this.linkRemoteStart.hashCode())) * 31;
        result = (result + (this.canActivateSos ? 1 : 0)) * 31;
        result = (this.user.hashCode() + result) * 31;
        result = (this.session.hashCode() + result) * 31;
        result = (this.sharingPhones.hashCode() + result) * 31;
        // The last field is added without a further multiply.
        return this.sharingEmails.hashCode() + result;
    }

    @Override
    public String toString() {
        // The printed prefix is UserWithSession, and some labels differ from field names, such as
        // isReadyForTracking for readyForTracking and isSubscribed for subscribed.
        return "UserWithSession(sessionId=" + this.sessionId + ", startedAt=" + this.startedAt + ", isReadyForTracking=" + this.readyForTracking + ", isSubscribed=" + this.subscribed + ", isSessionLive=" + this.isSessionLive + ", isSessionShared=" + this.isSessionShared + ", hasEmergenceContacts=" + this.hasEmergencyContacts + ", linkRemoteStart=" + this.linkRemoteStart + ", canActivateSos=" + this.canActivateSos + ", user=" + this.user + ", session=" + this.session + ", sharingPhones=" + this.sharingPhones + ", sharingEmails=" + this.sharingEmails + ")";
    }
}
