// Stand-in for DanmakuFlameMaster (not served by any registry): the items in time order (items of the same time in
// the order they were added).
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {

    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Object lock = new Object();

    public Danmakus(int sortType) {
    }

    @Override
    public boolean addItem(BaseDanmaku item) {
        int i = items.size();
        while (i > 0 && items.get(i - 1).getTime() > item.getTime()) i--;
        items.add(i, item);
        return true;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public List<BaseDanmaku> getItems() {
        return items;
    }

    @Override
    public Object obtainSynchronizer() {
        return lock;
    }
}
