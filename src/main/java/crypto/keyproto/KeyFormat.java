/*
 * A protobuf-lite message holding an int version (field 1) and a nested KeyParams message (field
 * 2). The static block builds one shared default instance and registers it with the runtime.
 * Builders and parseFrom both start from that instance. The runtime calls n to get new instances,
 * builders, the field schema and a lazily created shared parser. The static helpers change a given
 * instance in place. getParams never returns null: an unset params reads as KeyParams' default
 * instance.
 */
package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class KeyFormat extends GeneratedMessageLite<KeyFormat, KeyFormat.KeyFormatBuilder> implements MessageLiteOrBuilder {
    /**
     * Shared empty message with version 0 and params null; returned by getDefaultInstance and used
     * as the prototype for parsing and building.
     */
    private static final KeyFormat DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked creation in n hands other threads a fully built parser.
     */
    private static volatile Parser<KeyFormat> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Stays null until setParams runs; getParams hides that null.
     */
    private KeyParams params_;
    private int version_;

    public static final class KeyFormatBuilder extends GeneratedMessageLite.Builder<KeyFormat, KeyFormatBuilder> implements MessageLiteOrBuilder {
        public KeyFormatBuilder() {
            // Each builder starts from the shared default instance.
            super(KeyFormat.getDefaultInstance());
        }
    }

    static {
        KeyFormat msg = new KeyFormat();
        DEFAULT_INSTANCE = msg;
        // Registers the message by class so the runtime can look up its default instance.
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, msg);
    }

    public KeyFormat() {
    }

    public static void clearVersion(KeyFormat keyFormat) {
        // Zero is the field's default value.
        keyFormat.version_ = 0;
    }

    public static KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.m();
    }

    public static void setParams(KeyFormat keyFormat, KeyParams params) {
        // Each getClass call throws NullPointerException on a null argument before anything is
        // assigned, so this path never stores a null params.
        keyFormat.getClass();
        params.getClass();
        keyFormat.params_ = params;
    }

    public static KeyFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Uses DEFAULT_INSTANCE as the prototype and throws InvalidProtocolBufferException on
        // malformed bytes.
        return (KeyFormat) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public final KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // For a freshly parsed message with no field 2, params_ is null, so the call returns
        // KeyParams.getDefaultInstance().
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public final int getVersion() {
        return this.version_;
    }

    // Answers the protobuf-lite runtime's requests for instances, builders, schema and parser.
    @Override
    public final Object n(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new KeyFormat();
            case NEW_BUILDER:
                return new KeyFormatBuilder();
            case BUILD_MESSAGE_INFO:
                // The runtime finds the storage fields by these names in this order, so they must
                // match the fields declared above.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<KeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (KeyFormat.class) {
                        // Reading PARSER again under the lock ensures only one parser is created
                        // when threads race past the first null check.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so there is no state to memoize and
                // the SET request returns null.
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                // Any other runtime request fails here.
                throw new UnsupportedOperationException();
        }
    }
}
