// Stand-in for Firebase Remote Config's RemoteConfigComponent under the R8 name the built files use
// (com.google.firebase.remoteconfig.i_2); firebase-config is not served here. a(namespace) answers the one
// FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

public class i_2 {
    public FirebaseRemoteConfig a(String namespace) {
        return FirebaseRemoteConfig.getInstance();
    }
}
