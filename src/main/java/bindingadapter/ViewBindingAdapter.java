package bindingadapter;

import android.view.View;

/**
 * The app's binding adapters for plain View state, called from the *BindingImpl classes.
 */
public class ViewBindingAdapter {

    /** VISIBLE when true, GONE otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void applyVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static void bindVisibility(View view, boolean visible) {
        setVisible(view, visible);
    }

    /** VISIBLE when true, INVISIBLE otherwise: the view keeps its place in the layout. */
    public static void setShown(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void setAvailable(View view, boolean available) {
        view.setEnabled(available);
    }

    /** Enabled only while every condition holds. */
    public static void applyState(View view, boolean first, boolean second, boolean third) {
        view.setEnabled(first && second && third);
    }

    public static void setActivated(View view, boolean activated) {
        view.setActivated(activated);
    }

    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
