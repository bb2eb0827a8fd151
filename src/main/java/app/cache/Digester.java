/*
 * Pairs a MessageDigest with a ByteArrayBuilder. getBuffer returns the same builder on every call,
 * so all callers of one instance share it.
 */
package app.cache;

import app.hash.ByteArrayBuilder;
import app.hash.Hasher;

import java.security.MessageDigest;

public final class Digester implements Hasher {

    public final MessageDigest digest;

    public final ByteArrayBuilder buffer = new ByteArrayBuilder();

    public Digester(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final ByteArrayBuilder getBuffer() {
        return buffer;
    }
}
