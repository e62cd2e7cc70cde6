/*
 * Renders one chat message in a FastAdapter list. The message shows as the other user's bubble or
 * the signed-in user's bubble depending on the sender id, and as either text or an image. Callers
 * set the data, avatars and show-time flag before binding; bindView reads the current user from
 * PrinterDatabase on each bind and stores the holder. A touch-down records a screen point, and a
 * long press opens a popup menu there offering copy to clipboard or a delete request whose success
 * is announced through an EventBus event.
 */
package com.lantalix.wonderfulprinter.ui.message;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FriendMessageDetailBean;
import com.lantalix.wonderfulprinter.repository.legacy.db.CommonResult;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.repository.legacy.http.HttpClientManager;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

import net.zalrorix.ApiRequests;

import popup.MessagePopupMenu;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

import com.mikepenz.fastadapter.items.AbstractItem;

public class TalkItem extends AbstractItem<TalkItem, TalkItem.ViewHolder> implements View.OnTouchListener {

    /**
     * The current user's id, refreshed from PrinterDatabase on every bind and reused by the delete
     * request to pick the other party.
     */
    private int mid;
    private String mavatar;
    /**
     * Assigned only when the stored frame is non-null; otherwise it keeps the value from an
     * earlier bind of this item.
     */
    private String mavatarFrame;
    private String otherAvatar;
    private String otherAvatarFrame;
    private boolean isShowTime;
    private FriendMessageDetailBean data;
    private Activity mAct;
    private Context mCtx;
    /**
     * Holder from the latest bind; the long-press menu anchors to its root view and reads its
     * adapter position.
     */
    private ViewHolder holder;
    /**
     * Screen point recorded on touch-down and handed to the popup as its touch point; both are 0
     * until the first touch.
     */
    private int rawX = 0, rawY = 0;

    /**
     * Must be called before binding, because bindView reads data, mAct and the other user's avatar
     * fields; returns this for chaining.
     */
    public TalkItem withData(Activity mAct, FriendMessageDetailBean data, Context context,
                             String otherAvatar, String otherAvatarFrame) {
        this.mAct = mAct;
        this.mCtx = context;
        this.data = data;
        this.otherAvatar = otherAvatar;
        this.otherAvatarFrame = otherAvatarFrame;
        return this;
    }

    // Remembers where the touch started so the popup menu can be placed there
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Gives the horizontal centre and top edge of the touched view in screen coordinates:
            // for a view 200 wide touched at local x 30 with raw x 130, rawX is 130 - 30 + 100 =
            // 200.
            rawX = (int) event.getRawX() - (int) event.getX() + v.getWidth() / 2;
            rawY = (int) event.getRawY() - (int) event.getY();
        }
        // Returning false lets the long-click listener still receive the gesture.
        return false;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_talk;
    }

    @Override
    public void bindView(ViewHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        this.holder = holder;
        // The T separator in created_at is replaced by two spaces for display.
        holder.time.setText(data.getCreated_at().replace("T", "  "));
        mid = PrinterDatabase.getInstance(null).getUserMeta().getSns().getUser().getId();
        mavatar = PrinterDatabase.getInstance(null).getUserMeta().getSns().getUser().getAvatar();
        if (PrinterDatabase.getInstance(null).getUserMeta().getSns().getUser().getAvatar_frame() != null)
            mavatarFrame = PrinterDatabase.getInstance(null).getUserMeta().getSns().getUser().getAvatar_frame().toString();

        // A sender id other than the current user's shows the left-side layout with the other
        // user's avatar; otherwise the right-side layout with the user's own avatar is used.
        if (data.getSend_uid() != mid) {
            holder.otherInfo.setVisibility(View.VISIBLE);
            holder.myInfo.setVisibility(View.GONE);
            holder.otherAvatar.loadImage(otherAvatar, otherAvatarFrame != null? otherAvatarFrame:null);
            // type 2 is an image message, anything else is text
            if (data.getType() == 2) {
                holder.word.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                // For image messages the content string is the image source given to Glide, which
                // loads it within the activity's lifecycle.
                Glide.with(mAct).load(data.getContent()).into(holder.image);

            } else {
                holder.image.setVisibility(View.GONE);
                holder.word.setVisibility(View.VISIBLE);
                holder.word.setText(data.getContent());
            }

        } else {
            holder.otherInfo.setVisibility(View.GONE);
            holder.myInfo.setVisibility(View.VISIBLE);
            holder.myAvatar.loadImage(mavatar, mavatarFrame != null?mavatarFrame:null);
            if (data.getType() == 2) {
                holder.myWord.setVisibility(View.GONE);
                holder.myImage.setVisibility(View.VISIBLE);
                Glide.with(mAct).load(data.getContent()).into(holder.myImage);

            } else {
                holder.myImage.setVisibility(View.GONE);
                holder.myWord.setVisibility(View.VISIBLE);
                holder.myWord.setText(data.getContent());
            }
        }
        // The time row's visibility is set separately from its text, which is filled on every bind
        // above.
        if (isShowTime) {
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }
        // All four bubble views get the listeners regardless of which are visible, so each rebind
        // covers whichever side the holder now shows.
        holder.image.setOnLongClickListener(onClickListener);
        holder.word.setOnLongClickListener(onClickListener);
        holder.myWord.setOnLongClickListener(onClickListener);
        holder.myImage.setOnLongClickListener(onClickListener);
        holder.image.setOnTouchListener(this);
        holder.word.setOnTouchListener(this);
        holder.myWord.setOnTouchListener(this);
        holder.myImage.setOnTouchListener(this);
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Caches the views of item_talk; both the other-user and own-user views exist, and bindView
     * toggles ll_other and ll_me between them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleBorderImageView otherAvatar;
        public ImageView image;
        public TextView time;
        public TextView word;
        public CircleBorderImageView myAvatar;
        public TextView myWord;
        public ImageView myImage;
        public View mView;
        public LinearLayout otherInfo;
        public RelativeLayout myInfo;

        public ViewHolder(View itemView) {
            super(itemView);

            mView = itemView;
            otherAvatar = itemView.findViewById(R.id.iv_avatar);
            image = itemView.findViewById(R.id.iv_image);
            time = itemView.findViewById(R.id.tv_time);
            word = itemView.findViewById(R.id.tv_word);

            myAvatar = itemView.findViewById(R.id.iv_my_avatar);
            myWord = itemView.findViewById(R.id.tv_my_word);
            myImage = itemView.findViewById(R.id.iv_my_image);

            otherInfo = itemView.findViewById(R.id.ll_other);
            myInfo = itemView.findViewById(R.id.ll_me);
        }
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public FriendMessageDetailBean getData() {
        return data;
    }

    public void setData(FriendMessageDetailBean data) {
        this.data = data;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public ViewHolder getHolder() {
        return holder;
    }

    public void setHolder(ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Long-press handler shared by the four bubble views; returning true consumes the press.
     */
    public View.OnLongClickListener onClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            final MessagePopupMenu popupMenu = MessagePopupMenu.create(mAct);
            // The popup is shown horizontally centred on the item and offset upward by the item's
            // height; the menu is then attached with the touch point recorded in onTouch.
            popupMenu.showAtLocation(holder.mView, Gravity.CENTER, holder.mView.getWidth() / 2, -holder.mView.getHeight());
            popupMenu.menu.attach(holder.mView, holder.getAdapterPosition())
                    .setItems(new String[]{"复制", "删除"}).setTouchPoint(rawX, rawY)
                    .setOnItemClickListener(new MessagePopupMenu.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position, int index) {
                            // 0: copy, 1: delete
                            switch (index) {
                                case 0:
                                    ClipboardManager cm = (ClipboardManager) mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // Copies the raw content, which for image messages is the
                                    // image source string.
                                    cm.setText(data.getContent());
                                    ToastUtils.showShort(R.string.copy_success);
                                    break;
                                case 1:
                                    Map<String, String> params = new HashMap<>();
                                    params.put("messageIds", String.valueOf(data.getId()));
                                    // guestUid is the other party: the sender when someone else
                                    // sent the message, otherwise the receiver; for example mid 7,
                                    // send_uid 7 and receive_uid 9 gives 9.
                                    params.put("guestUid", String.valueOf(data.getSend_uid() != mid ? data.getSend_uid() : data.getReceive_uid()));
                                    HttpClientManager.post(ApiRequests.baseUrlV2 + "friendMessage/deleteMessage",
                                            params, new HttpClientManager.ResultCallback<CommonResult<String>>() {
                                                @Override
                                                public void onResponse(CommonResult<String> response) {
                                                    if (response != null && response.isSuccess()) {
                                                        // Only a non-null successful response posts
                                                        // DeleteFriednMessageEvent with this message; errors
                                                        // go to the base handler and nothing is posted.
                                                        EventBus.getDefault().post(new Event.DeleteFriednMessageEvent(data));
                                                    }
                                                }

                                                @Override
                                                public void onError(Call call, Exception e) {
                                                    super.onError(call, e);
                                                }
                                            });
                                    break;
                            }
                        }
                    })
                    .show();
            return true;
        }
    };
}
