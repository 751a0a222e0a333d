/*
 * Builds a CredentialVault from the context and keeps only its aead; construction fails with the
 * vault's GeneralSecurityException or IOException.
 */
package app.crypto;

import android.content.Context;

import app.core.CredentialVault;

import java.io.IOException;
import java.security.GeneralSecurityException;

import m8.a_2;

/**
 * The stored-value cipher under the name the raw status screen uses: the same AEAD as
 * app.core.CredentialVault, which it wraps.
 */
public final class CryptoManager {

    public final a_2 cipher;

    public CryptoManager(Context context) throws GeneralSecurityException, IOException {
        this.cipher = new CredentialVault(context).aead;
    }
}
