// Stand-in for Tink's KeysetHandle (short name). b(Class) builds the primitive from every enabled
// key: an Aead encrypts with the primary key and decrypts with the key its output prefix names; a
// PublicKeyVerify accepts a signature that any matching key verifies.
package m8;

import crypto.keyproto.j0_2;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class j_2 {

    public final j0_2 keyset;

    public j_2(j0_2 keyset) {
        this.keyset = keyset;
    }

    /** Refuses a keyset holding secret key material (for keysets read without encryption). */
    public static void a(j0_2 keyset) throws GeneralSecurityException {
        for (j0_2.Key key : keyset.keys) {
            if (key.materialType != 3 && key.materialType != 4) {
                throw new GeneralSecurityException("keyset contains key material of type " + key.materialType + " for type url " + key.typeUrl);
            }
        }
    }

    public <P> P b(Class<P> primitive) throws GeneralSecurityException {
        List<Entry> entries = new ArrayList<>();
        Entry primary = null;
        for (j0_2.Key key : keyset.keys) {
            if (key.status != j0_2.ENABLED) continue;
            u_2.KeyManager manager = u_2.manager(key.typeUrl);
            if (manager.primitiveClass() != primitive) {
                throw new GeneralSecurityException("key type " + key.typeUrl + " gives no " + primitive.getName());
            }
            Entry entry = new Entry(key, manager.getPrimitive(key.value));
            entries.add(entry);
            if (key.keyId == keyset.primaryKeyId) primary = entry;
        }
        // A keyset whose primary key is missing or disabled still gives a primitive here and fails
        // only when encrypt is called, whereas Tink's getPrimitive refuses such a keyset.
        if (entries.isEmpty()) throw new GeneralSecurityException("empty keyset");
        if (primitive == a_2.class) return primitive.cast(new KeysetAead(entries, primary));
        if (primitive == s_2.class) return primitive.cast(new KeysetVerify(entries));
        throw new GeneralSecurityException("unsupported primitive " + primitive.getName());
    }

    private static final class Entry {
        final byte[] prefix;
        final boolean legacy;
        final Object primitive;

        Entry(j0_2.Key key, Object primitive) {
            this.primitive = primitive;
            this.legacy = key.outputPrefixType == j0_2.LEGACY;
            if (key.outputPrefixType == j0_2.RAW) {
                prefix = new byte[0];
            } else {
                byte first = (byte) (key.outputPrefixType == j0_2.TINK ? 1 : 0);
                prefix = ByteBuffer.allocate(5).put(first).putInt(key.keyId).array();
            }
        }

        boolean matches(byte[] output) {
            return output.length >= prefix.length && Arrays.equals(prefix, Arrays.copyOf(output, prefix.length));
        }

        byte[] strip(byte[] output) {
            return Arrays.copyOfRange(output, prefix.length, output.length);
        }
    }

    private static final class KeysetAead implements a_2 {
        private final List<Entry> entries;
        private final Entry primary;

        KeysetAead(List<Entry> entries, Entry primary) {
            this.entries = entries;
            this.primary = primary;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            if (primary == null) throw new GeneralSecurityException("keyset has no primary key");
            byte[] body = ((a_2) primary.primitive).encrypt(plaintext, associatedData);
            return ByteBuffer.allocate(primary.prefix.length + body.length).put(primary.prefix).put(body).array();
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            for (Entry entry : entries) {
                if (!entry.matches(ciphertext)) continue;
                try {
                    return ((a_2) entry.primitive).decrypt(entry.strip(ciphertext), associatedData);
                } catch (GeneralSecurityException ignored) {
                }
            }
            throw new GeneralSecurityException("decryption failed");
        }
    }

    private static final class KeysetVerify implements s_2 {
        private final List<Entry> entries;

        KeysetVerify(List<Entry> entries) {
            this.entries = entries;
        }

        @Override
        public void a(byte[] signature, byte[] data) throws GeneralSecurityException {
            for (Entry entry : entries) {
                if (!entry.matches(signature)) continue;
                byte[] signed = entry.legacy ? Arrays.copyOf(data, data.length + 1) : data;
                try {
                    ((s_2) entry.primitive).a(entry.strip(signature), signed);
                    return;
                } catch (GeneralSecurityException ignored) {
                }
            }
            throw new GeneralSecurityException("invalid signature");
        }
    }
}
