package events;

/** Stands in for org.greenrobot.eventbus.EventBus under the recovery tool's name events.AppEventBus (see eventbus.EventBus). */
public class AppEventBus extends bus.EventBus {
}
