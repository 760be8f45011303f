/*
 * Message type with one string field, payload, which starts empty. dynamicMethod answers an
 * operation index with one of these: a fresh message, a new Builder, schema info, the shared
 * DEFAULT_INSTANCE, the lazily created parser, a byte value, or null. The static block registers
 * DEFAULT_INSTANCE with GeneratedProto when the class loads.
 */
package ads.client;

public final class AdSignalMessage extends GeneratedProto<AdSignalMessage, AdSignalMessage.Builder> implements ProtoMessageView {
  public static final AdSignalMessage DEFAULT_INSTANCE = new AdSignalMessage();
  public static volatile ProtoParser<AdSignalMessage> PARSER;
  public String payload = "";

  public final String getPayload() {
    return payload;
  }

  @Override
  public final Object dynamicMethod(int i, Object firstArg, Object secondArg) {
    ProtoParser<AdSignalMessage> parser;
    // The index is read at i - 1, so i is 1-based. Any case number outside 1 to 7 throws
    // UnsupportedOperationException.
    switch (AdSignalMessageOrdinals.ordinalMap[i - 1]) {
      case 1:
        return new AdSignalMessage();
      case 2:
        return new Builder(null);
      case 3:
        Object[] objects = {""};
        return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return DEFAULT_INSTANCE;
      case 5:
        // This is double-checked locking. The volatile PARSER is read once without the lock, and
        // only a miss takes the class lock and reads it again. That way concurrent first calls all
        // get the same parser.
        ProtoParser<AdSignalMessage> cachedParser = PARSER;
        if (cachedParser != null) {
          return cachedParser;
        }
        synchronized (AdSignalMessage.class) {
          parser = PARSER;
          if (parser == null) {
            parser = new GeneratedProto.DefaultParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
        return parser;
      case 6:
        return (byte) 1;
      case 7:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static final class Builder extends GeneratedProto.BaseBuilder<AdSignalMessage, AdSignalMessage.Builder> implements ProtoMessageView {

    public Builder(AdSignalMessageOrdinals marker) {
      super(DEFAULT_INSTANCE);
    }
  }

  static {
    GeneratedProto.defaultInstances.put(AdSignalMessage.class, DEFAULT_INSTANCE);
  }
}
