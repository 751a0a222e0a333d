// Stand-in for Tink's Keyset proto (kept in this package): primary key id and the keys, each
// with its key data (type URL, serialized key, material type), status, id and output prefix type.
package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class j0_2 {

    public static final int ENABLED = 1;
    public static final int TINK = 1, LEGACY = 2, RAW = 3;

    public int primaryKeyId;
    public final List<Key> keys = new ArrayList<>();

    public static final class Key {
        public String typeUrl = "";
        public byte[] value = new byte[0];
        public int materialType;
        public int status;
        public int keyId;
        public int outputPrefixType;
    }

    /** parseFrom(stream, registry). */
    public static j0_2 C(InputStream stream, ExtensionRegistryLite registry) throws IOException {
        return parse(stream.readAllBytes());
    }

    public static j0_2 parse(byte[] bytes) throws InvalidProtocolBufferException {
        j0_2 keyset = new j0_2();
        CodedInputStream in = new CodedInputStream(bytes);
        while (!in.isAtEnd()) {
            int tag = in.readTag();
            // Unknown fields are skipped and lost in this stub, unlike protobuf, which keeps them
            // and writes them back out.
            if (tag == (1 << 3)) keyset.primaryKeyId = (int) in.readVarint();
            else if (tag == (2 << 3 | 2)) keyset.keys.add(parseKey(in.readBytes()));
            else in.skipField(tag & 7);
        }
        return keyset;
    }

    private static Key parseKey(byte[] bytes) throws InvalidProtocolBufferException {
        Key key = new Key();
        CodedInputStream in = new CodedInputStream(bytes);
        while (!in.isAtEnd()) {
            int tag = in.readTag();
            switch (tag) {
                case 1 << 3 | 2: {
                    CodedInputStream data = new CodedInputStream(in.readBytes());
                    while (!data.isAtEnd()) {
                        int dataTag = data.readTag();
                        if (dataTag == (1 << 3 | 2)) key.typeUrl = new String(data.readBytes(), StandardCharsets.UTF_8);
                        else if (dataTag == (2 << 3 | 2)) key.value = data.readBytes();
                        else if (dataTag == (3 << 3)) key.materialType = (int) data.readVarint();
                        else data.skipField(dataTag & 7);
                    }
                    break;
                }
                case 2 << 3: key.status = (int) in.readVarint(); break;
                case 3 << 3: key.keyId = (int) in.readVarint(); break;
                case 4 << 3: key.outputPrefixType = (int) in.readVarint(); break;
                default: in.skipField(tag & 7);
            }
        }
        return key;
    }

    /** getKeyCount. */
    public int y() {
        return keys.size();
    }

    public byte[] toByteArray() {
        // Every field is written even when zero or empty in this stub, unlike protobuf, which
        // leaves proto3 default values out, so the bytes can differ while parsing to the same
        // keyset.
        CodedOutputStream out = new CodedOutputStream().writeVarint(1, primaryKeyId & 0xffffffffL);
        for (Key key : keys) {
            byte[] data = new CodedOutputStream()
                    .writeBytes(1, key.typeUrl.getBytes(StandardCharsets.UTF_8))
                    .writeBytes(2, key.value)
                    .writeVarint(3, key.materialType)
                    .toByteArray();
            out.writeBytes(2, new CodedOutputStream()
                    .writeBytes(1, data)
                    .writeVarint(2, key.status)
                    .writeVarint(3, key.keyId & 0xffffffffL)
                    .writeVarint(4, key.outputPrefixType)
                    .toByteArray());
        }
        return out.toByteArray();
    }
}
