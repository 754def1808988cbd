package app.teltevan.core.database;

import app.teltevan.core.model.Settings;
import app.teltevan.core.model.User;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import kotlinsupport.KotlinSupport;
import kotlinx.coroutines.h0_2;
import logging.Logger;
import remote.FirebaseRootHolder;
import util.FirebaseAppProvider;
import util.ToastUtils;

/**
 * Loads the signed-in user, fills in missing session and sign-in data, and sends the user into the
 * channel.
 */
public final class UserValueListener implements ValueEventListener {
    public final kotlinx.coroutines.channels.ProducerScope channel;
    public final String userId;
    public final UserDataSource userDataSource;

    public UserValueListener(UserDataSource userDataSource, kotlinx.coroutines.channels.ProducerScope channelIn, String userId) {
        this.userDataSource = userDataSource;
        this.channel = channelIn;
        this.userId = userId;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        KotlinSupport.checkNotNullParameter(error, "error");
        Throwable err = error.toException();
        Logger.tree.error(err);
        this.channel.close(err);
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        KotlinSupport.checkNotNullParameter(dataSnapshot, "snapshot");
        User user = (User) dataSnapshot.getValue(User.class);
        Logger.tree.info("user loaded: " + (user != null ? user.getId() : null) + ", session: " + (user != null ? user.getSession() : null));
        // No user record yet: creation runs in a coroutine and nothing is sent now; a later change
        // delivers the new record.
        if (user == null) {
            UserDataSource$getUserCallbackStream$1$userListener$1$onDataChange$1 function2 = new UserDataSource$getUserCallbackStream$1$userListener$1$onDataChange$1(this.userDataSource, this.userId, null);
            KotlinSupport.launch(ToastUtils.scope(h0_2.b), null, null, function2, 3);
            return;
        }
        // Without a session a new one is generated and nothing is sent; the write triggers another
        // change that sends the user.
        if (user.getSession() == null) {
            Logger.tree.info("session is null, generating new one");
            user.generateNewSession();
            return;
        } else if (this.userDataSource.userStream.getValue() == null) {
            UserDataSource userDataSource = this.userDataSource;
            Logger.tree.info("update user data on sign in");
            DatabaseReference userRef = FirebaseRootHolder.database().getReference().child("users").child(user.getId());
            user.setOnline(userRef);
            String languageTag = Locale.getDefault().toLanguageTag();
            // The language is written only when it differs from the device locale, which avoids a
            // redundant write.
            if (!KotlinSupport.areEqual(user.getSettings().getLang(), languageTag)) {
                Settings settings = user.getSettings();
                KotlinSupport.checkNotNull(languageTag);
                settings.setLang(userRef, languageTag);
            }
            // The signed-in user's id, which the screens read from the preferences.
            new preferences.Preferences(userDataSource.context).setUserId(user.getId());
            UserDataSource$updateUserDataOnSignIn$1 function22 = new UserDataSource$updateUserDataOnSignIn$1(userDataSource, user, userRef, null);
            KotlinSupport.launch(ToastUtils.scope(h0_2.b), null, null, function22, 3);
            // Token lookup errors are logged and do not stop the user being sent.
            try {
                // Hands the messaging token to the user update once it is available.
                UserDataSource$updateUserDataOnSignIn$2 callback = new UserDataSource$updateUserDataOnSignIn$2(user, userRef);
                OnSuccessListener<String> onSuccessListener = callback::invoke;
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(onSuccessListener);
            } catch (Exception e) {
                Logger.tree.error(e);
            }
        }
        Object sendResult = kotlinx.coroutines.channels.l_2.z(this.channel, user);
        if (sendResult instanceof kotlinx.coroutines.channels.i_2) {
            Throwable failure = kotlinx.coroutines.channels.j_2.a(sendResult);
            Logger.tree.error(failure);
        }
    }
}
