// Stand-in for the ad SDK's proto message marker (a type only).
package ads.client;

public interface ProtoMessageView {
}
