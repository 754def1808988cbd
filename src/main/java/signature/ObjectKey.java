/*
 * Wraps one object as an h_2. b feeds the object's toString bytes, in charset h_2.a_2, to the
 * digest, while equals and hashCode defer to the wrapped object's own.
 */
package signature;

import java.security.MessageDigest;

import o7.h_2;

import tb.c_2;

public final class ObjectKey implements h_2 {
    public final Object object;

    public ObjectKey(Object obj) {
        c_2.d(obj);
        this.object = obj;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        messageDigest.update(this.object.toString().getBytes(h_2.a_2));
    }

    @Override
    public final boolean equals(Object o) {
        // Only another ObjectKey can be equal; a bare object equal to the wrapped one still
        // compares false.
        if (o instanceof ObjectKey) {
            return this.object.equals(((ObjectKey) o).object);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
