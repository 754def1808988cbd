/*
 * Hands the Quota default instance to the superclass from a no-argument constructor.
 */
package app.config;

import com.google.api.Quota;
import com.google.protobuf.o5_2;
import com.google.protobuf.x3_2;

public final class QuotaMessage extends x3_2 implements o5_2 {
    public QuotaMessage() {
        super(Quota.DEFAULT_INSTANCE);
    }
}
