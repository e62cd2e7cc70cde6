// Stand-in for the base of the view items bundled under this package by the app (its library is
// not served by any registry): an item keeps its data and weight and creates its view on demand.
package app.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseLayoutItem {
    public final Object data;
    public final float weight;

    protected BaseLayoutItem(Object data, float weight) {
        this.data = data;
        this.weight = weight;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup root);
}
