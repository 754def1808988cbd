package wg;

/**
 * Stands in for the type that the decompiled composables give the composition tracer read
 * (androidx.compose.runtime.q_2.a); nothing calls it.
 */
public interface o_2 {
}
