// Stand-in for the ad SDK's executor wrapper (a type only).
package ads.client;

public interface ExecutorWrapper {
}
