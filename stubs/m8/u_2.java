// Stand-in for Tink's Registry (short name): the key managers registered by the configs, by key
// type URL, and the key templates by name (field f).
package m8;

import crypto.keyproto.j0_2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class u_2 {

    /** Makes primitives and new keys of one key type. */
    public interface KeyManager {
        Class<?> primitiveClass();

        Object getPrimitive(byte[] keyValue) throws GeneralSecurityException;

        byte[] newKey(i_2 template) throws GeneralSecurityException;

        int materialType();
    }

    public static final Map<String, i_2> f = new HashMap<>();
    private static final Map<String, KeyManager> managers = new HashMap<>();

    public static synchronized void register(String typeUrl, KeyManager manager, Map<String, i_2> templates) {
        // A second registration for the same type URL replaces the first, whereas Tink's Registry
        // refuses one made with a different manager class.
        managers.put(typeUrl, manager);
        f.putAll(templates);
    }

    public static synchronized KeyManager manager(String typeUrl) throws GeneralSecurityException {
        KeyManager manager = managers.get(typeUrl);
        if (manager == null) throw new GeneralSecurityException("No key manager found for key type " + typeUrl);
        return manager;
    }

    /** A keyset holding one new enabled key made from the template. */
    public static j0_2 newKeyset(i_2 template) throws GeneralSecurityException {
        KeyManager manager = manager(template.typeUrl);
        j0_2.Key key = new j0_2.Key();
        key.typeUrl = template.typeUrl;
        key.value = manager.newKey(template);
        key.materialType = manager.materialType();
        key.status = j0_2.ENABLED;
        key.keyId = new SecureRandom().nextInt() & 0x7fffffff;
        key.outputPrefixType = template.outputPrefixType;
        j0_2 keyset = new j0_2();
        keyset.keys.add(key);
        keyset.primaryKeyId = key.keyId;
        return keyset;
    }
}
