// Stand-in for Tink's AndroidKeysetManager (short name). The builder (a_3) reads the keyset from
// its reader, or makes one from its template and stores it through its writer; with a master key
// URI the stored keyset is encrypted with that Android keystore key (AES-256-GCM).
package r8;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.google.android.gms.internal.measurement.i0_2;

import crypto.keyproto.j0_2;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import m8.i_2;
import m8.j_2;
import m8.u_2;

public final class a_2 {

    private static final String KEYSTORE_PREFIX = "android-keystore://";
    private static final byte[] NO_DATA = new byte[0];

    public final KeysetManager b;

    public a_2(a_3 builder) {
        this.b = builder.f;
    }

    public static final class KeysetManager {
        private final j_2 handle;

        KeysetManager(j_2 handle) {
            this.handle = handle;
        }

        /** getKeysetHandle. */
        public synchronized j_2 c() {
            return handle;
        }
    }

    public static final class a_3 {
        public i0_2 a;
        public d_2 b;
        public String c;
        public m8.a_2 d;
        public i_2 e;
        public KeysetManager f;

        /** Reads the stored keyset, or makes and stores a new one. */
        public KeysetManager a() throws GeneralSecurityException, IOException {
            byte[] stored = a.read();
            if (stored != null) {
                byte[] plain = d != null ? d.decrypt(stored, NO_DATA) : stored;
                return new KeysetManager(new j_2(j0_2.parse(plain)));
            }
            if (e == null) throw new GeneralSecurityException("cannot read or generate keyset");
            j0_2 keyset = u_2.newKeyset(e);
            byte[] bytes = keyset.toByteArray();
            b.write(d != null ? d.encrypt(bytes, NO_DATA) : bytes);
            return new KeysetManager(new j_2(keyset));
        }

        /** The master-key Aead named by c, created in the Android keystore on first use. */
        public m8.a_2 b() throws GeneralSecurityException, IOException {
            if (c == null || !c.startsWith(KEYSTORE_PREFIX)) {
                throw new GeneralSecurityException("unsupported master key URI: " + c);
            }
            String alias = c.substring(KEYSTORE_PREFIX.length());
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(alias)) {
                KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(alias,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(256)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                generator.generateKey();
            }
            return new n8.a_2.AesGcm((SecretKey) keyStore.getKey(alias, null));
        }
    }
}
