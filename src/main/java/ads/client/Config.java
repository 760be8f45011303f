/*
 * Message type that holds a Settings value and an int of flags, with one shared default instance
 * that the static initializer creates and registers. Generic operations go through dispatch, which
 * maps its 1-based operation number through ConfigOrdinals to a case. That case returns a new
 * instance, a builder, schema info, the default instance or a lazily built parser.
 */
package ads.client;

public final class Config extends MessageBase<Config, Config.Builder> implements MessageLike {
    public static final Config defaultInstance;
    /**
     * Volatile, so the double-checked creation in dispatch hands a fully built parser to other
     * threads.
     */
    public static volatile MessageParser<Config> parser;
    public Settings settings;
    public int flags;


    public Config() {
    }

    public static final class Builder extends
            MessageBase.Builder<Config, Config.Builder> implements MessageLike {

        public Builder(ConfigOrdinals table) {
            super(Config.defaultInstance);
        }
    }


    @Override
    public final Object dispatch(int i, Object arg1, Object arg2) {
        // i is 1-based, so i of 1 reads ordinals[0]; any ordinal outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (ConfigOrdinals.ordinals[i - 1]) {
            case 1:
                return new Config();
            case 2:
                return new Config.Builder(null);
            case 3:
                Object[] objects = new Object[2];
                objects[0] = "";
                objects[1] = "";
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 4:
                return defaultInstance;
            case 5: {
                MessageParser<Config> localParser = parser;
                if (localParser == null) {
                    synchronized (Config.class) {
                        // Read again under the lock so that only one thread creates and stores the
                        // parser.
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new MessageBase.DefaultParser<>(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final Settings getSettings() {
        Settings value = this.settings;
        // Never returns null: an unset settings field reads as Settings.defaultInstance.
        return value == null ? Settings.defaultInstance : value;
    }

    public final int getFlags() {
        return this.flags;
    }



    static {
        defaultInstance = new Config();
        MessageBase.defaultInstanceMap.put(Config.class, defaultInstance);
    }
}
