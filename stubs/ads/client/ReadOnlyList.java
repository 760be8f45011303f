// Stand-in for the ad SDK's read-only list.
package ads.client;

import java.util.AbstractList;

public abstract class ReadOnlyList<E> extends AbstractList<E> {
}
