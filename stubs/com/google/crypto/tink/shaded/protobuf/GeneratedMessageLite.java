// Stand-in for protobuf-lite's GeneratedMessageLite as shaded into Tink. A message answers n()
// with its instances, builder, parser and field names; parsing takes each field's number from the
// message's NAME_FIELD_NUMBER constant and fills int, long, boolean, string, bytes and nested
// message fields.
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {

    public enum MethodToInvoke {
        GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO,
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    private static final Map<Class<?>, GeneratedMessageLite<?, ?>> DEFAULTS = new ConcurrentHashMap<>();

    public abstract Object n(MethodToInvoke method);

    /** newBuilderForType. */
    @SuppressWarnings("unchecked")
    public final B m() {
        return (B) n(MethodToInvoke.NEW_BUILDER);
    }

    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
        DEFAULTS.put(type, instance);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteString data,
            ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return parse(defaultInstance, data.toByteArray());
    }

    @SuppressWarnings("unchecked")
    static <T extends GeneratedMessageLite<?, ?>> T parse(T defaultInstance, byte[] bytes) throws InvalidProtocolBufferException {
        T message = (T) defaultInstance.n(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        RawMessageInfo info = (RawMessageInfo) defaultInstance.n(MethodToInvoke.BUILD_MESSAGE_INFO);
        Map<Integer, Field> fields = fieldsByNumber(message.getClass(), info.objects);
        CodedInputStream in = new CodedInputStream(bytes);
        try {
            while (!in.isAtEnd()) {
                int tag = in.readTag();
                Field field = fields.get(tag >>> 3);
                Class<?> type = field == null ? null : field.getType();
                // Lists, floats, doubles and fields with no matching name are skipped and dropped
                // in this stub, unlike protobuf, which fills repeated fields and keeps unknown
                // ones.
                if (type == int.class) field.setInt(message, (int) in.readVarint());
                else if (type == long.class) field.setLong(message, in.readVarint());
                else if (type == boolean.class) field.setBoolean(message, in.readVarint() != 0);
                else if (type == String.class) field.set(message, new String(in.readBytes(), StandardCharsets.UTF_8));
                else if (type != null && ByteString.class.isAssignableFrom(type)) field.set(message, new ByteString.f_2(in.readBytes()));
                else if (type != null && GeneratedMessageLite.class.isAssignableFrom(type)) field.set(message, parse(defaultFor(type), in.readBytes()));
                else in.skipField(tag & 7);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }

    private static GeneratedMessageLite<?, ?> defaultFor(Class<?> type) throws InvalidProtocolBufferException {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        GeneratedMessageLite<?, ?> instance = DEFAULTS.get(type);
        if (instance == null) throw new InvalidProtocolBufferException("no default instance of " + type.getName());
        return instance;
    }

    // "keyValue_" is numbered by the constant KEY_VALUE_FIELD_NUMBER.
    private static Map<Integer, Field> fieldsByNumber(Class<?> type, Object[] names) {
        Map<Integer, Field> fields = new HashMap<>();
        try {
            for (Object name : names) {
                if (!(name instanceof String)) continue;
                String fieldName = (String) name;
                String constant = fieldName.replaceAll("_$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2")
                        .toUpperCase(java.util.Locale.ROOT) + "_FIELD_NUMBER";
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                fields.put(type.getField(constant).getInt(null), field);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }

    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        /**
         * Empty in this stub, so the builder holds no message, unlike protobuf's Builder, which
         * starts from a copy of the default instance.
         */
        protected Builder(M defaultInstance) {
        }
    }

    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<?, ?>> implements Parser<T> {
        /**
         * Empty in this stub, so this parser parses nothing, unlike protobuf's, which parses
         * through the default instance.
         */
        public DefaultInstanceBasedParser(T defaultInstance) {
        }
    }
}
