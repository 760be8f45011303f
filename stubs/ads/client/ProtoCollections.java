// Stand-in for the ad SDK's proto collection helpers.
package ads.client;

import java.util.Collection;
import java.util.List;

public final class ProtoCollections {
    public static <T> void addAll(Collection<? extends T> values, List<T> list) {
        list.addAll(values);
    }
}
