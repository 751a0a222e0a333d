/*
 * Holds an AEAD primitive built from an AES256_GCM keyset that is wrapped by an Android Keystore
 * master key, and offers a static check of a Base64 signature over JSON text against an embedded
 * public keyset. create and get build a new vault on each call and report failure as null, while
 * the constructor throws.
 */
package app.core;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.internal.measurement.i0_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;

import m8.a_2;
import m8.i_2;
import m8.j_2;
import m8.s_2;
import m8.u_2;

import r8.d_2;
import x8.k_2;

import crypto.keyproto.j0_2;

public final class CredentialVault {
    public final a_2 aead;
    /** The same AEAD under the name other screens use. */
    public final a_2 cipher;

    /**
     * Returns true only when parsing the keyset, building the handle and checking the decoded
     * signature against the UTF-8 bytes of jsonText raise no GeneralSecurityException or
     * IOException; any such failure gives false rather than propagating.
     */
    public static boolean verifySignature(String bleedingSig, String jsonText) {
        try {

            // Embedded public keyset used to check the signature
            final String base64 = "CIy8r24SkwEKhwEKNXR5cGUuZ29vZ2xlYXBpcy5jb20vZ29vZ2xlLmNyeXB0by50aW5rLkVjZHNhUHVibGljS2V5EkwSBggDEAIYAhogfvp21ZoirUEjTu7e6kwtO3ZwgHsayQCpASO2k5ihUOAiIPNKLxhzc0OYVXBTT1TisGkD03MzDaZif2r9B0oNbjoGGAMQARiMvK9uIAE=";
            final byte[] keysetBytes = Base64.decode(base64, 0 /* flags: DEFAULT */);
            try (InputStream stream = new ByteArrayInputStream(keysetBytes)) {
                j0_2 keyset = j0_2.C(stream, com.google.crypto.tink.shaded.protobuf.o_2.a());
                final j_2 verifyKeyHandle;
                j_2.a(keyset);
                // A keyset with zero keys is rejected before a handle is built.
                if (keyset.y() <= 0) {
                    throw new GeneralSecurityException("empty keyset");
                }
                verifyKeyHandle = new j_2(keyset);


                final byte[] sig = Base64.decode(bleedingSig, Base64.DEFAULT);
                verifyKeyHandle.b(s_2.class).a(sig, jsonText.getBytes(StandardCharsets.UTF_8));
                return true;
            }
        } catch (GeneralSecurityException | IOException e) {
            return false;
        }
    }


    /**
     * A null context or a checked failure gives null, but the IllegalArgumentException raised when
     * no application context exists is not caught and reaches the caller.
     */
    public static CredentialVault create(Context context) {
        if (context == null)
            return null;
        try {
            return new CredentialVault(context);
        } catch (GeneralSecurityException | IOException e) {
            return null;
        }
    }

    public static CredentialVault get(Context context) {
        return create(context);
    }

    public CredentialVault(Context context) throws GeneralSecurityException, IOException {
        n8.a_2.a();
        k_2.a();

        r8.a_2.a_3 builder = new r8.a_2.a_3();
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            throw new IllegalArgumentException("need an Android context");
        }
        builder.a = new i0_2(appContext);
        builder.b = new d_2(appContext);
        Map map;
        // The template map is read under the u_2.class lock and wrapped as an unmodifiable view.
        synchronized (u_2.class) {
            map = Collections.unmodifiableMap(u_2.f);
        }
        i_2 template = (i_2) map.get("AES256_GCM");
        if (template == null) {
            throw new GeneralSecurityException("cannot find key template: AES256_GCM");
        }
        builder.e = template;
        builder.c = "android-keystore://wattcat_creds_master_key";

        // Build the keyset manager, wrapping the keyset with the keystore master key when one is set
        r8.a_2 manager;
        synchronized (builder) {
            // builder.c was set just above, so this branch always runs here.
            if (builder.c != null) {
                builder.d = builder.b();
            }
            builder.f = builder.a();
            manager = new r8.a_2(builder);
        }
        j_2 keysetHandle;
        synchronized (manager) {
            keysetHandle = manager.b.c();
        }
        // cipher is the same object as aead, not a second primitive.
        aead = keysetHandle.b(a_2.class);
        cipher = aead;
    }
}
