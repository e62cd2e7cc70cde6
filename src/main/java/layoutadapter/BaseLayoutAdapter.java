package layoutadapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of a LineFlowLayout: each item is inflated from generateLayout(position) and filled in
 * by getView(item, view).
 */
public abstract class BaseLayoutAdapter<T> {
    protected final Context context;
    private List<T> list;
    private Runnable onDataChangedListener;

    public BaseLayoutAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list == null ? new ArrayList<>() : list;
    }

    public abstract int generateLayout(int position);

    public abstract void getView(T t, View view);

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataChanged();
    }

    public List<T> getList() {
        return list;
    }

    public int getCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public void setOnDataChangedListener(Runnable listener) {
        onDataChangedListener = listener;
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.run();
        }
    }
}
