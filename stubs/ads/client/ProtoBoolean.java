// Stand-in for the ad SDK's proto boolean enum.
package ads.client;

public enum ProtoBoolean {
    ENUM_FALSE, ENUM_TRUE
}
