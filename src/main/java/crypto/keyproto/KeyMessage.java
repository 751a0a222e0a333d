/*
 * A protobuf-lite message holding an int version (field 1) and a byte-string key value (field 3).
 * The static block builds and registers a shared default instance, which builders and parseFrom
 * start from. The runtime calls n for new instances, builders, the field schema and a
 * double-checked, lazily built parser. The static helpers change a given instance in place,
 * outside any builder.
 */
package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class KeyMessage extends GeneratedMessageLite<KeyMessage, KeyMessage.KeyMessageBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message with version 0 and an empty key value; returned by getDefaultInstance
     * and used as the prototype for parsing and building.
     */
    private static final KeyMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Volatile so that threads see a parser only once it is fully constructed.
     */
    private static volatile Parser<KeyMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private int version_;

    public static final class KeyMessageBuilder extends GeneratedMessageLite.Builder<KeyMessage, KeyMessageBuilder> implements MessageLiteOrBuilder {
        public KeyMessageBuilder() {
            // Each builder starts from the shared default instance.
            super(KeyMessage.getDefaultInstance());
        }
    }

    static {
        KeyMessage msg = new KeyMessage();
        DEFAULT_INSTANCE = msg;
        // Registers the message by class so the runtime can find its default instance.
        GeneratedMessageLite.registerDefaultInstance(KeyMessage.class, msg);
    }

    public KeyMessage() {
        // Starting from ByteString.EMPTY means getKeyValue returns an empty string rather than
        // null on a new or unset message.
        this.keyValue_ = ByteString.EMPTY;
    }

    public static void clearVersion(KeyMessage keyMessage) {
        // Zero is the int field's default value.
        keyMessage.version_ = 0;
    }

    public static KeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyMessageBuilder newBuilder() {
        return (KeyMessageBuilder) DEFAULT_INSTANCE.m();
    }

    public static void setKeyValue(KeyMessage keyMessage, ByteString.f_2 value) {
        // Throws NullPointerException when keyMessage is null, before the assignment.
        keyMessage.getClass();
        keyMessage.keyValue_ = value;
    }

    public static KeyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Parses with DEFAULT_INSTANCE as the prototype and throws InvalidProtocolBufferException
        // when the bytes are malformed.
        return (KeyMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Answers the protobuf-lite runtime's requests for instances, builders, schema and parser.
    @Override
    public final Object n(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyMessage();
            case NEW_BUILDER:
                return new KeyMessageBuilder();
            case BUILD_MESSAGE_INFO:
                // The runtime binds these names, in this order, to the private fields, so they
                // must match the declarations above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyMessage.class) {
                        // The second read under the class lock stops two racing threads from each
                        // building a parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // The message always reports itself as initialized, so the SET request has nothing
                // to store.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other runtime request is unsupported.
                throw new UnsupportedOperationException();
        }
    }
}
