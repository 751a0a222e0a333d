// Stand-in for Tink's AeadConfig (short name): a() registers the AES-GCM key manager and the
// AES128_GCM / AES256_GCM templates. AesGcm is the AES-GCM primitive (12-byte IV, 16-byte tag,
// output IV || ciphertext || tag) over any AES SecretKey, keystore keys included.
package n8;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import m8.i_2;
import m8.u_2;

/**
 * Registers only the AES-GCM key manager, where Tink's AeadConfig registers every AEAD key type it
 * ships.
 */
public final class a_2 {

    public static final String AES_GCM_KEY = "type.googleapis.com/google.crypto.tink.AesGcmKey";

    public static void a() throws GeneralSecurityException {
        Map<String, i_2> templates = new HashMap<>();
        templates.put("AES128_GCM", new i_2(AES_GCM_KEY, 16, 1));
        templates.put("AES256_GCM", new i_2(AES_GCM_KEY, 32, 1));
        u_2.register(AES_GCM_KEY, new u_2.KeyManager() {
            @Override
            public Class<?> primitiveClass() {
                return m8.a_2.class;
            }

            // The key value is an AesGcmKey proto (crypto.keyproto.KeyMessage): version (1), key_value (3).
            @Override
            public Object getPrimitive(byte[] keyValue) throws GeneralSecurityException {
                byte[] key;
                try {
                    key = crypto.keyproto.KeyMessage.parseFrom(ByteString.copyFrom(keyValue),
                            ExtensionRegistryLite.getEmptyRegistry()).getKeyValue().toByteArray();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException(e);
                }
                // Only an empty key is rejected here; Tink's AES-GCM key manager also checks the
                // key's version and size.
                if (key.length == 0) throw new GeneralSecurityException("AesGcmKey without key value");
                return new AesGcm(new SecretKeySpec(key, "AES"));
            }

            @Override
            public byte[] newKey(i_2 template) {
                byte[] key = new byte[template.keySize];
                new SecureRandom().nextBytes(key);
                return new CodedOutputStream().writeVarint(1, 0).writeBytes(3, key).toByteArray();
            }

            @Override
            public int materialType() {
                return 1;
            }
        }, templates);
    }

    public static final class AesGcm implements m8.a_2 {
        private final SecretKey key;

        public AesGcm(SecretKey key) {
            this.key = key;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The cipher picks the IV: keystore keys refuse one chosen by the caller.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            if (associatedData != null) cipher.updateAAD(associatedData);
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(plaintext);
            return ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array();
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            if (ciphertext.length < 12 + 16) throw new GeneralSecurityException("ciphertext too short");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, Arrays.copyOf(ciphertext, 12)));
            if (associatedData != null) cipher.updateAAD(associatedData);
            return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
        }
    }
}
