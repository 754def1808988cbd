package th;

/**
 * The app's update-required event (R8 name th.j_2): the base activity, fragments and dialogs
 * subscribe to it, so each of them has a subscriber method and can register with the bus.
 */
public final class j_2 {
}
