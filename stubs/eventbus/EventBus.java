package eventbus;

/**
 * Stands in for org.greenrobot.eventbus.EventBus under the name the recovery tool gave it
 * (eventbus.EventBus). The app has one bus, th.d_2 (greenrobot's default instance), and it is an
 * instance of every name the tree uses for the bus: eventbus.EventBus, events.EventBus,
 * bus.EventBus, events.AppEventBus (each extends the one before), so every cast and field fits.
 */
public class EventBus extends org.greenrobot.eventbus.EventBus {
}
