// Stand-in for the ad SDK's proto list, backed by an ArrayList.
package ads.client;

import java.util.ArrayList;

public class ProtoList<E> extends MutableGuardList<E> {
    final ArrayList<E> items = new ArrayList<>();

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E value) {
        checkMutable();
        items.add(index, value);
    }
}
