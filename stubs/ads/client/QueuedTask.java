// Stand-in for the ad SDK's queued delivery task.
package ads.client;

public class QueuedTask {
    public Source source;
    public Object payload;

    public static class Source {
        public Listener listener;
    }

    public interface Listener {
        void deliver(Object payload);
    }
}
