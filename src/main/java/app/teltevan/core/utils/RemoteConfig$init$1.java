package app.teltevan.core.utils;

import callbacks.Callback;

import kotlin.Unit;

import logging.Logger;

/**
 * RemoteConfig.init's fetched callback: the fetched values are activated, so that the config's
 * readers get them from now on.
 */
public final class RemoteConfig$init$1 implements Callback<Object> {
    public final RemoteConfig this$0;
    public final com.google.firebase.remoteconfig.e_2 remoteConfig;

    public RemoteConfig$init$1(RemoteConfig config, com.google.firebase.remoteconfig.e_2 remoteConfig) {
        this.this$0 = config;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final Unit invoke(Object result) {
        Logger.i("firebase, remote config fetched");
        remoteConfig.activate().addOnSuccessListener(activated -> Logger.i("remote config activated: %s", activated));
        return Unit.INSTANCE;
    }
}
