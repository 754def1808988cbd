package th;

/**
 * Stands in for org.greenrobot.eventbus.EventBusBuilder under its R8 name (th.e_2): a =
 * logNoSubscriberMessages, b = sendNoSubscriberEvent. The bus it goes with (th.g_2) is built with
 * greenrobot's defaults; these two flags only change what is logged when an event has no subscriber.
 */
public class e_2 {
    public boolean a = true;
    public boolean b = true;
}
