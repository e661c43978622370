package com.valraria.android.tv.ui.custom;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks a presenter by the item's class. A ListRow is matched a second time by the class of the
 * presenter its own adapter uses, so rows of different cards get different row presenters.
 */
public class CustomSelector extends PresenterSelector {

    private final HashMap<Class<?>, Presenter> singleMap = new HashMap<>();
    private final HashMap<Class<?>, HashMap<Class<?>, Presenter>> rowMap = new HashMap<>();
    private final List<Presenter> presenters = new ArrayList<>();

    public void addPresenter(Class<?> cls, Presenter presenter) {
        singleMap.put(cls, presenter);
        if (!presenters.contains(presenter)) presenters.add(presenter);
    }

    public void addPresenter(Class<?> cls, Presenter presenter, Class<?> childType) {
        HashMap<Class<?>, Presenter> map = rowMap.get(cls);
        if (map == null) rowMap.put(cls, map = new HashMap<>());
        map.put(childType, presenter);
        if (!presenters.contains(presenter)) presenters.add(presenter);
    }

    @Override
    public Presenter getPresenter(Object item) {
        Class<?> cls = item.getClass();
        HashMap<Class<?>, Presenter> map = rowMap.get(cls);
        if (map != null && item instanceof ListRow) {
            ObjectAdapter adapter = ((ListRow) item).getAdapter();
            if (adapter != null && adapter.getPresenterSelector() != null) {
                Object first = adapter.size() > 0 ? adapter.get(0) : null;
                Presenter child = adapter.getPresenter(first);
                if (child != null && map.containsKey(child.getClass())) return map.get(child.getClass());
            }
        }
        Presenter presenter = singleMap.get(cls);
        if (presenter != null) return presenter;
        return map != null && !map.isEmpty() ? map.values().iterator().next() : null;
    }

    @Override
    public Presenter[] getPresenters() {
        return presenters.toArray(new Presenter[0]);
    }
}
