/*
 * Adds no members beyond those of o5_2, and AuthProviderMessage implements it.
 */
package app.config;

import com.google.protobuf.o5_2;

public interface AuthProviderOrBuilder extends o5_2 {
}
