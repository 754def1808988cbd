// Stands in for kotlin.ResultKt under its R8 name (kotlin.e_2): b = createFailure (the value a
// failed Result holds, as resumeWith takes it).
package kotlin;

public final class e_2 {
    private e_2() {}

    public static Object b(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
