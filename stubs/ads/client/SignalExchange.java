// Stand-in for the ad SDK's record of one signal request and its response.
package ads.client;

import java.util.List;
import java.util.Map;

public class SignalExchange {
    public Request request;
    public String signals;
    public Response response;

    public static class Request {
        public String baseUrl;
        public int flags;
    }

    public static class Response {
        public String body;
        public Map<String, List<String>> headers;
        public int responseCode;
        public long latency;
    }
}
