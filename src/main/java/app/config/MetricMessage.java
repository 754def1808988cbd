/*
 * Hands the Metric default instance to the superclass from a no-argument constructor.
 */
package app.config;

import com.google.api.Metric;
import com.google.protobuf.o5_2;
import com.google.protobuf.x3_2;

public final class MetricMessage extends x3_2 implements o5_2 {
    public MetricMessage() {
        super(Metric.DEFAULT_INSTANCE);
    }
}
