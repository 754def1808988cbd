/*
 * Supplies one shared h_2 whose b adds no bytes to the digest, so it changes no hash it joins.
 */
package signature;

import java.security.MessageDigest;

import o7.h_2;

public final class EmptySignature implements h_2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void b(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
