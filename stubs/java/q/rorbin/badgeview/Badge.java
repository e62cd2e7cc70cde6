// Stand-in for BadgeView 1.1 (q.rorbin.badgeview), not served by any registry.
package q.rorbin.badgeview;

import android.view.View;

/** A number drawn over a target view's corner. */
public interface Badge {
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View targetView);

    View getTargetView();
}
