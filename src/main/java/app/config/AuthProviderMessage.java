/*
 * Hands the AuthProvider default instance to the superclass from a no-argument constructor.
 */
package app.config;

import com.google.api.AuthProvider;
import com.google.protobuf.x3_2;

public final class AuthProviderMessage extends x3_2 implements AuthProviderOrBuilder {
    public AuthProviderMessage() {
        super(AuthProvider.DEFAULT_INSTANCE);
    }
}
