package th;

/** Stands in for the EventBusBuilder subclass R8 left as th.f_2 (see th.e_2). */
public class f_2 extends e_2 {
}
