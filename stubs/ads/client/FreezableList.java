// Stand-in for the ad SDK's list that can be made immutable.
package ads.client;

import java.util.List;

public interface FreezableList<E> extends List<E> {
}
