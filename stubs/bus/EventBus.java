package bus;

/** Stands in for org.greenrobot.eventbus.EventBus under the recovery tool's name bus.EventBus (see eventbus.EventBus). */
public class EventBus extends events.EventBus {
}
