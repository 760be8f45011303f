// Stand-in for the ad SDK's generated proto base: nothing is parsed here, parsing gives the default message.
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedProto<M, B> {
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int method, Object firstArg, Object secondArg);

    public static <T> T parseFrom(T defaultInstance, ByteSequence data, ProtoExtensionRegistry registry) {
        return defaultInstance;
    }

    public static GeneratedProto<?, ?> parsePartialFrom(GeneratedProto<?, ?> defaultInstance, byte[] data, int length,
            ProtoExtensionRegistry registry) throws InvalidProtoException {
        return defaultInstance;
    }

    /**
     * Checks nothing in this stub; a protobuf-lite message base throws here when a required field
     * is unset.
     */
    public static void checkInitialized(GeneratedProto<?, ?> message) {
    }

    public static <E> ProtoList<E> mutableCopy(ProtoList<E> list) {
        ProtoList<E> copy = new ProtoList<>();
        copy.addAll(list);
        return copy;
    }

    public enum Operation {
        IS_INITIALIZED, SET_INITIALIZED, SCHEMA, NEW_INSTANCE, NEW_BUILDER, DEFAULT_INSTANCE, PARSER
    }

    public static class DefaultParser<T> implements ProtoParser<T> {
        public DefaultParser(T defaultInstance) {
        }
    }

    public static class BaseBuilder<M, B> {
        public M instance;
        public boolean isBuilt;

        public BaseBuilder(M instance) {
            this.instance = instance;
        }

        public void copyOnWrite() {
        }

        public M build() {
            return instance;
        }
    }
}
