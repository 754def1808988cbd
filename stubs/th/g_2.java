package th;

/** Stands in for the EventBus that EventBusBuilder builds (R8 name th.g_2); t is the static the inlined builder code reads. */
public class g_2 extends d_2 {
    public static int t;
}
