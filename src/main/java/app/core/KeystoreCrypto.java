package app.core;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.text.Charsets;

/**
 * Android Keystore-backed AES/GCM encryption for credential storage.
 * Provides both plaintext and biometric-authenticated cipher modes.
 */
public final class KeystoreCrypto {

    // GCM IV length in bytes, stored after the ciphertext
    private static final int GCM_IV_SIZE = 12;
    /**
     * Stored format is Base64(ciphertext with tag, then the 12-byte IV). For a 4-byte PIN that is
     * 4 + 16 tag + 12 IV = 32 bytes.
     */
    private static final String AES_GCM_NOPADDING = "AES/GCM/NoPadding";

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * The credentials key needs no user authentication. Encrypting or decrypting with a null
     * cipher always uses it.
     */
    private static final String CREDENTIALS_ALIAS = "WattCat_Credentials_Key";
    /**
     * This key requires user authentication, so its cipher only works after a successful biometric
     * prompt.
     */
    private static final String BIOMETRICS_ALIAS = "WattCat_Biometrics_Key";
    private static final int AES_KEY_SIZE = 256;

    // ------------------------------------------------------------------ //
    //  Public API
    // ------------------------------------------------------------------ //

    /**
     * Encrypts a plaintext string using AES/GCM.
     * The IV is appended to the ciphertext and the result is Base64-encoded.
     *
     * @param plaintext the text to encrypt
     * @param cipher    optional pre-initialized cipher; if null, a new one is created
     * @return Base64-encoded ciphertext (with IV appended)
     * @throws KeyStoreException          if the keystore is inaccessible
     * @throws NoSuchAlgorithmException   if AES is unavailable
     * @throws IOException                if the keystore cannot be loaded
     * @throws BadPaddingException        on encryption failure
     * @throws InvalidKeyException        if key generation fails
     * @throws CertificateException       if a certificate error occurs
     * @throws NoSuchProviderException    if AndroidKeyStore is unavailable
     * @throws NoSuchPaddingException     if NoPadding is unsupported
     * @throws IllegalBlockSizeException  on encryption failure
     * @throws UnrecoverableEntryException if the key entry is corrupted
     * @throws InvalidAlgorithmParameterException if key params are invalid
     */
    public static String encryptCredentials(
            String plaintext, javax.crypto.Cipher cipher)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException,
            CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // A cipher passed in must already be in encrypt mode. Its own key and IV are used
        // unchanged.
        if (cipher == null) {
            KeyStore keystore = KeyStore.getInstance(ANDROID_KEYSTORE);
            // The AndroidKeyStore must be loaded before aliases can be looked up.
            keystore.load(null);
            SecretKey key = getOrCreateKey(CREDENTIALS_ALIAS, keystore);
            cipher = javax.crypto.Cipher.getInstance(AES_GCM_NOPADDING);
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key);
        }

        // The IV is read from the cipher because randomized encryption is required, so the
        // keystore picks it.
        byte[] iv = cipher.getIV();
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));

        // Concatenate ciphertext + IV
        byte[] result = new byte[ciphertext.length + iv.length];
        System.arraycopy(ciphertext, 0, result, 0, ciphertext.length);
        System.arraycopy(iv, 0, result, ciphertext.length, iv.length);

        // Base64.DEFAULT inserts line breaks. Base64.decode on the decrypt side accepts them.
        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    /**
     * Decrypts an IV-appended Base64 ciphertext using AES/GCM.
     *
     * @param ciphertextBase64 the Base64 string to decrypt
     * @param cipher           optional pre-initialized cipher; if null, a new one is created
     * @return the decrypted plaintext
     * @throws IOException                if the keystore cannot be loaded
     * @throws InvalidAlgorithmParameterException if key params are invalid
     * @throws InvalidKeyException        if the key is invalid
     * @throws KeyStoreException          if the keystore is inaccessible
     * @throws NoSuchAlgorithmException   if AES is unavailable
     * @throws NoSuchProviderException    if AndroidKeyStore is unavailable
     * @throws UnrecoverableEntryException if the key entry is corrupted
     * @throws CertificateException       if a certificate error occurs
     * @throws BadPaddingException        on decryption failure
     * @throws IllegalBlockSizeException  on decryption failure
     * @throws NoSuchPaddingException     if NoPadding is unsupported
     */
    public static String decryptCredentials(
            String ciphertextBase64, javax.crypto.Cipher cipher)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException,
            CertificateException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // Input shorter than 12 bytes makes the array size below negative and throws
        // NegativeArraySizeException.
        byte[] combined = Base64.decode(ciphertextBase64, Base64.DEFAULT);

        // Split ciphertext and IV
        byte[] ciphertextOnly = new byte[combined.length - GCM_IV_SIZE];
        System.arraycopy(combined, 0, ciphertextOnly, 0, ciphertextOnly.length);

        // With no cipher given, one is built from this same string so the IV matches. A cipher
        // passed in must already hold this value's IV.
        if (cipher == null) {
            cipher = createDecryptCipher(ciphertextBase64, CREDENTIALS_ALIAS);
        }

        byte[] plaintext = cipher.doFinal(ciphertextOnly);
        return new String(plaintext, Charsets.UTF_8);
    }

    // ------------------------------------------------------------------ //
    //  Internals
    // ------------------------------------------------------------------ //

    /**
     * Retrieves or generates an AES/GCM/NoPadding secret key from the AndroidKeyStore.
     *
     * @param alias    the key alias
     * @param keystore the loaded KeyStore instance
     * @return the secret key
     * @throws InvalidAlgorithmParameterException if key params are invalid
     * @throws KeyStoreException                  if key generation fails
     * @throws NoSuchAlgorithmException           if AES is unavailable
     * @throws NoSuchProviderException            if AndroidKeyStore is unavailable
     * @throws UnrecoverableEntryException        if the key entry is corrupted
     */
    public static SecretKey getOrCreateKey(String alias, KeyStore keystore)
            throws InvalidAlgorithmParameterException,
            KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException {

        // A key is generated only the first time an alias is used. Later calls return the stored
        // entry.
        if (!keystore.containsAlias(alias)) {
            String padding = KeyProperties.ENCRYPTION_PADDING_NONE;

            boolean isBiometric = alias.equals(BIOMETRICS_ALIAS);
            KeyGenerator keyGen = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);

            // Any alias other than the biometrics one generates the credentials key
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                    isBiometric ? BIOMETRICS_ALIAS : CREDENTIALS_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(padding)
                    .setKeySize(AES_KEY_SIZE)
                    .setRandomizedEncryptionRequired(true);

            // A key generated without this flag stays usable without authentication, because an
            // existing alias is never regenerated.
            if (isBiometric) {
                builder.setUserAuthenticationRequired(true);
            }

            KeyGenParameterSpec params = builder.build();
            keyGen.init(params);
            return keyGen.generateKey();
        } else {
            // The entry under the alias must be a secret key entry, or this cast throws.
            KeyStore.SecretKeyEntry secretKeyEntry =
                    (KeyStore.SecretKeyEntry) keystore.getEntry(alias, null);
            return secretKeyEntry.getSecretKey();
        }
    }

    /**
     * Creates a Cipher configured for decryption using the stored IV.
     */
    public static javax.crypto.Cipher createDecryptCipher(String ciphertext, String alias)
            throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException,
            CertificateException, NoSuchPaddingException {

        // Uses the credentials alias or the biometrics alias depending on the caller. The IV comes
        // from the tail of the encoded value.
        KeyStore keystore = KeyStore.getInstance(ANDROID_KEYSTORE);
        keystore.load(null);

        SecretKey key = getOrCreateKey(alias, keystore);
        byte[] combined = Base64.decode(ciphertext, Base64.DEFAULT);

        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance(AES_GCM_NOPADDING);
        byte[] iv = new byte[GCM_IV_SIZE];
        System.arraycopy(combined, combined.length - GCM_IV_SIZE, iv, 0, iv.length);

        // Authentication tag length: 128 bits (16 bytes)
        cipher.init(
                javax.crypto.Cipher.DECRYPT_MODE,
                key,
                new GCMParameterSpec(128, iv));

        return cipher;
    }

}
