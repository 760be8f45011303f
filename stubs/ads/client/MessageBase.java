// Stand-in for the ad SDK's message base (a second generated proto base).
package ads.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase<M, B> {
    public static final Map<Class<?>, Object> defaultInstanceMap = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object firstArg, Object secondArg);

    public enum Method {
        IS_INITIALIZED, SET_INITIALIZED, SCHEMA, NEW_INSTANCE, NEW_BUILDER, DEFAULT_INSTANCE, PARSER;

        public static Method[] allValues() {
            return values();
        }
    }

    public static class Builder<M, B> {
        public Builder(M defaultInstance) {
        }
    }

    public static class DefaultParser<T> implements MessageParser<T> {
        public DefaultParser(T defaultInstance) {
        }
    }
}
