package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Long-press menu of a chat message: a dark bubble with one text entry per item, shown at the
 * touched point (or, without a touch point, at the location given to showAtLocation). A tap on an
 * entry closes the menu and reports the attached view, its adapter position and the entry index.
 */
public class MessagePopupMenu {

    public interface OnItemClickListener {
        void onItemClick(View anchor, int adapterPosition, int itemIndex);
    }

    public final Menu menu;
    private final PopupWindow popupWindow;
    private final LinearLayout itemContainer;
    private View locationAnchor;
    private int locationGravity = Gravity.NO_GRAVITY;
    private int locationX;
    private int locationY;

    private MessagePopupMenu(Context context) {
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xE6333333);
        background.setCornerRadius(SizeUtils.dp2px(6f));
        itemContainer.setBackground(background);
        popupWindow = new PopupWindow(itemContainer, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        menu = new Menu();
    }

    public static MessagePopupMenu create(Context context) {
        return new MessagePopupMenu(context);
    }

    /**
     * Remembers where the menu opens when no touch point is set; the menu appears on Menu.show.
     */
    public void showAtLocation(View anchor, int gravity, int x, int y) {
        locationAnchor = anchor;
        locationGravity = gravity;
        locationX = x;
        locationY = y;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public class Menu {
        private View anchor;
        private int adapterPosition;
        private String[] items = new String[0];
        private boolean hasTouchPoint;
        private int touchX;
        private int touchY;
        private OnItemClickListener listener;

        public Menu attach(View anchor, int adapterPosition) {
            this.anchor = anchor;
            this.adapterPosition = adapterPosition;
            return this;
        }

        public Menu setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Menu setTouchPoint(int x, int y) {
            hasTouchPoint = true;
            touchX = x;
            touchY = y;
            return this;
        }

        public Menu setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            View parent = anchor != null ? anchor : locationAnchor;
            if (parent == null) {
                return;
            }
            itemContainer.removeAllViews();
            int padding = SizeUtils.dp2px(12f);
            for (int i = 0; i < items.length; i++) {
                final int index = i;
                TextView itemView = new TextView(parent.getContext());
                itemView.setText(items[i]);
                itemView.setTextColor(Color.WHITE);
                itemView.setTextSize(14f);
                itemView.setPadding(padding, padding / 2, padding, padding / 2);
                itemView.setOnClickListener(v -> {
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onItemClick(anchor, adapterPosition, index);
                    }
                });
                itemContainer.addView(itemView);
            }
            if (hasTouchPoint) {
                itemContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, touchX,
                        touchY - itemContainer.getMeasuredHeight());
            } else if (locationAnchor != null) {
                popupWindow.showAsDropDown(locationAnchor, locationX, locationY, locationGravity);
            } else {
                popupWindow.showAsDropDown(parent);
            }
        }
    }
}
