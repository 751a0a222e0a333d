// Stand-in for Tink's Aead primitive (short name): authenticated encryption with associated data.
package m8;

import java.security.GeneralSecurityException;

public interface a_2 {

    byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;

    byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException;

    default byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return decrypt(ciphertext, associatedData);
    }
}
