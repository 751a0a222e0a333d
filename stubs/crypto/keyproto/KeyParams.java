// Stand-in for a Tink key-parameters proto message (kept in this package); it has no fields
// that the code reads.
package crypto.keyproto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;
import com.google.crypto.tink.shaded.protobuf.RawMessageInfo;

public final class KeyParams extends GeneratedMessageLite<KeyParams, KeyParams.Builder> implements MessageLiteOrBuilder {

    private static final KeyParams DEFAULT_INSTANCE = new KeyParams();

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyParams.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<KeyParams, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static KeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object n(MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new KeyParams();
            case NEW_BUILDER: return new Builder();
            case BUILD_MESSAGE_INFO: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            // Real generated messages cache one parser in a static field, but this builds a new
            // one on each call.
            case GET_PARSER: return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }
}
