// Stand-in for Tink's PublicKeyVerify primitive (short name): returns normally only for a valid
// signature.
package m8;

import java.security.GeneralSecurityException;

public interface s_2 {

    void a(byte[] signature, byte[] data) throws GeneralSecurityException;
}
