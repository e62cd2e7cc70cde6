// Stand-in for the XPopup library's popup layout provider type (package layouts in this tree), not served by any registry.
package layouts;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the layout a popup's content is placed into.
 */
public interface PopupLayoutConfig {
    ViewGroup.LayoutParams layoutParamsFor(View content);
}
