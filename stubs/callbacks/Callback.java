// Stands in for kotlin.jvm.functions.Function1 under the recovery tool's name callbacks.Callback:
// the one-argument callback that the data layer's task listeners (TaskSuccessListener,
// ForwardingSuccessListener) hand a task result to.
package callbacks;

public interface Callback<T> extends kotlin.jvm.functions.Function1<T, kotlin.Unit> {
}
