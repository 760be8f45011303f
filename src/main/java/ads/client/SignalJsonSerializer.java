/*
 * Converts a SignalExchange into JSON. The "request" object holds base_url and signals. The
 * "response" object holds body, headers, response_code and latency. flags is taken from the
 * request and placed at the top level.
 */
package ads.client;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignalJsonSerializer implements JsonConverter {
  @Override
  public final JSONObject toJson(Object obj) throws JSONException {
    // Any other object fails this cast with ClassCastException.
    SignalExchange exchange = (SignalExchange) obj;
    JSONObject json = new JSONObject();
    JSONObject requestJson = new JSONObject();
    JSONObject responseJson = new JSONObject();
    // JSONObject.put with a null value removes the name, so a null base_url, signals or body
    // leaves that key out.
    requestJson.put("base_url", exchange.request.baseUrl);
    requestJson.put("signals", exchange.signals);
    responseJson.put("body", exchange.response.body);
    // Headers are turned into JSON through the shared runtime's utils before they are nested.
    responseJson.put("headers", ads.internal.AdsRuntime.instance.utils.mapToJson(exchange.response.headers));
    responseJson.put("response_code", exchange.response.responseCode);
    responseJson.put("latency", exchange.response.latency);
    json.put("request", requestJson);
    json.put("response", responseJson);
    json.put("flags", exchange.request.flags);
    return json;
  }
}
