// Stand-in for Tink's SignatureConfig (short name): a() registers the ECDSA public-key manager,
// whose PublicKeyVerify checks signatures with java.security. The key value is an EcdsaPublicKey
// proto: params (2: hash 1, curve 2, encoding 3), x (3), y (4).
package x8;

import com.google.crypto.tink.shaded.protobuf.CodedInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Collections;

import m8.i_2;
import m8.s_2;
import m8.u_2;

public final class k_2 {

    public static final String ECDSA_PUBLIC_KEY = "type.googleapis.com/google.crypto.tink.EcdsaPublicKey";

    /**
     * Registers only the ECDSA public-key manager; Tink's SignatureConfig.register also registers
     * the private-key, Ed25519 and RSA managers and the signature wrappers.
     */
    public static void a() throws GeneralSecurityException {
        u_2.register(ECDSA_PUBLIC_KEY, new u_2.KeyManager() {
            @Override
            public Class<?> primitiveClass() {
                return s_2.class;
            }

            @Override
            public Object getPrimitive(byte[] keyValue) throws GeneralSecurityException {
                try {
                    return verifier(keyValue);
                } catch (IOException e) {
                    throw new GeneralSecurityException(e);
                }
            }

            @Override
            public byte[] newKey(i_2 template) throws GeneralSecurityException {
                throw new GeneralSecurityException("public keys are not generated");
            }

            @Override
            public int materialType() {
                return 3;
            }
        }, Collections.emptyMap());
    }

    private static s_2 verifier(byte[] keyValue) throws IOException, GeneralSecurityException {
        int hash = 0, curve = 0, encoding = 0;
        byte[] x = null, y = null;
        CodedInputStream in = new CodedInputStream(keyValue);
        while (!in.isAtEnd()) {
            // The version field (1) is skipped without a check in this stub; Tink rejects
            // unsupported key versions.
            int tag = in.readTag();
            if (tag == (2 << 3 | 2)) {
                CodedInputStream params = new CodedInputStream(in.readBytes());
                while (!params.isAtEnd()) {
                    int paramTag = params.readTag();
                    if (paramTag == (1 << 3)) hash = (int) params.readVarint();
                    else if (paramTag == (2 << 3)) curve = (int) params.readVarint();
                    else if (paramTag == (3 << 3)) encoding = (int) params.readVarint();
                    else params.skipField(paramTag & 7);
                }
            } else if (tag == (3 << 3 | 2)) {
                x = in.readBytes();
            } else if (tag == (4 << 3 | 2)) {
                y = in.readBytes();
            } else {
                in.skipField(tag & 7);
            }
        }
        if (x == null || y == null) throw new GeneralSecurityException("EcdsaPublicKey without point");
        String curveName = curve == 2 ? "secp256r1" : curve == 3 ? "secp384r1" : curve == 4 ? "secp521r1" : null;
        String digest = hash == 3 ? "SHA256" : hash == 2 ? "SHA384" : hash == 4 ? "SHA512" : null;
        // Any curve may pair with any hash in this stub; Tink rejects pairings such as P-256 with
        // SHA-512.
        if (curveName == null || digest == null) throw new GeneralSecurityException("unsupported ECDSA parameters");
        AlgorithmParameters parameters = AlgorithmParameters.getInstance("EC");
        parameters.init(new ECGenParameterSpec(curveName));
        ECParameterSpec spec = parameters.getParameterSpec(ECParameterSpec.class);
        PublicKey key = KeyFactory.getInstance("EC").generatePublic(
                new ECPublicKeySpec(new ECPoint(new BigInteger(1, x), new BigInteger(1, y)), spec));
        boolean ieee = encoding == 1;
        return (signature, data) -> {
            Signature verifier = Signature.getInstance(digest + "withECDSA");
            verifier.initVerify(key);
            verifier.update(data);
            if (!verifier.verify(ieee ? toDer(signature) : signature)) {
                throw new GeneralSecurityException("invalid signature");
            }
        };
    }

    // IEEE P1363 (r || s) to DER SEQUENCE { INTEGER r, INTEGER s }.
    private static byte[] toDer(byte[] signature) throws GeneralSecurityException {
        // Only an even, non-zero length is checked in this stub; Tink's IEEE verifier requires
        // exactly twice the curve's field size.
        if (signature.length == 0 || signature.length % 2 != 0) throw new GeneralSecurityException("invalid signature");
        int half = signature.length / 2;
        byte[] r = new BigInteger(1, Arrays.copyOf(signature, half)).toByteArray();
        byte[] s = new BigInteger(1, Arrays.copyOfRange(signature, half, signature.length)).toByteArray();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        derItem(body, 2, r);
        derItem(body, 2, s);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        derItem(out, 0x30, body.toByteArray());
        return out.toByteArray();
    }

    private static void derItem(ByteArrayOutputStream out, int type, byte[] content) {
        out.write(type);
        if (content.length > 127) out.write(0x81);
        out.write(content.length);
        out.write(content, 0, content.length);
    }
}
