/*
 * Service-level component that SingletonCImpl's service builder creates. It keeps only the
 * singleton component, so anything it provides must come from there.
 */
package app.teltevan.ui.main;

public final class ServiceCImpl implements app.teltevan.core.fcm.FcmComponent, app.teltevan.core.service.ServiceCallbacks,
        dagger.hilt.android.components.ServiceComponent,
        app.teltevan.core.service.ServiceEventHandler, app.teltevan.core.service.ServiceStateListener,
        app.teltevan.core.service.ServiceNotifier, app.teltevan.core.service.TrackingEvents, og.a {
    public final SingletonCImpl singletonComponent;

    public ServiceCImpl(SingletonCImpl singletonC) {
        this.singletonComponent = singletonC;
    }
}
