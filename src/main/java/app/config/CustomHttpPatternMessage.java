/*
 * Hands the CustomHttpPattern default instance to the superclass, and implements o5_2 directly
 * rather than CustomHttpPatternOrBuilder.
 */
package app.config;

import com.google.api.CustomHttpPattern;
import com.google.protobuf.o5_2;
import com.google.protobuf.x3_2;

public final class CustomHttpPatternMessage extends x3_2 implements o5_2 {
    public CustomHttpPatternMessage() {
        super(CustomHttpPattern.DEFAULT_INSTANCE);
    }
}
