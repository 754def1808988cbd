package events;

/** Stands in for org.greenrobot.eventbus.EventBus under the recovery tool's name events.EventBus (see eventbus.EventBus). */
public class EventBus extends eventbus.EventBus {
}
