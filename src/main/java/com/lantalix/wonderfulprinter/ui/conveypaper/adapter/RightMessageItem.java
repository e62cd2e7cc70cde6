/*
 * Binds one of the local user's own chat messages into the right-side layout, reusing
 * MessageItem's view holder and message types. It declares its own data, userName and touch
 * fields, which hide the parent's private ones. Its withData, onTouch, bindView, getData and
 * msgIsPaper therefore work on this class's copies, while MessageItem's code keeps reading its
 * own. bindView first calls the parent's bindView, then resets and fills the row itself, taking
 * the avatar from the stored user in PrinterDatabase. As in the parent, onTouch records the press
 * point that the long-click popup uses.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity;
import com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import popup.MessagePopupMenu;

@Deprecated
public class RightMessageItem extends MessageItem {
    /**
     * 消息对象
     */
    private FriendMessageEntity data;
    /**
     * 用户名称（对方的名称）
     */
    private String userName;


    /**
     * 消息内容布局触摸事件坐标位置,消息长按弹窗时使用
     */
    private int rawX = 0;
    /**
     * Written by this class's onTouch and read by its long-click popup; MessageItem's own rawX and
     * rawY stay separate.
     */
    private int rawY = 0;


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.findViewById(R.id.card_view_paper).getVisibility() == View.VISIBLE) {
                // With the card shown, the anchor is the content view's left edge plus the card
                // width plus 5dp; otherwise it is the content view's right edge.
                rawX = (int) event.getRawX() - (int) event.getX() + view.findViewById(R.id.card_view_paper).getWidth() + SizeUtils.dp2px(5);
            } else {
                rawX = (int) event.getRawX() - (int) event.getX() + view.getWidth();
            }
            rawY = (int) event.getRawY() - (int) event.getY() + SizeUtils.dp2px(15);
        }

        return false;
    }


    /**
     * 设置数据
     *
     * @param data 数据
     * @param userName 用户名
     */
    public RightMessageItem withData(FriendMessageEntity data,String userName) {
        // This overloads MessageItem.withData rather than overriding it, so the parent's data
        // stays null unless its four-argument withData is also called.
        this.data = data;
        this.userName = userName;
        return this;
    }


    /**
     * ****************************************************************************************************************************
     * *******************************************************ItemAdapter Method**************************************************
     * ****************************************************************************************************************************
     **/
    @Override
    public void bindView(@NonNull MessageItem.ViewHolder holder, List<Object> payloads) {
        // The parent's bindView reads MessageItem's own data field. When only this class's
        // withData was used, that field is null and the parent returns after the base binding.
        super.bindView(holder, payloads);
        // Only the card and text are hidden before each message type is applied.
        holder.mCardView.setVisibility(View.GONE);
        holder.mTextViewMessage.setVisibility(View.GONE);

        calculatingTime(holder, data.getCreated_at());// 设置时间

        switch (data.getType()) {
            case 1:// 文字消息
                holder.mTextViewMessage.setVisibility(View.VISIBLE);
                holder.mTextViewMessage.setText(data.getContent());
                break;

            case 2:// 图片消息
                holder.mCardView.setVisibility(View.VISIBLE);
                Glide.with(holder.mImageViewPaper).load(data.getContent()).into(holder.mImageViewPaper);
                holder.mContentLayout.setOnClickListener(v -> EventBus.getDefault().post(new Event.PreviewMsgPictureEvent(data.getContent())));
                break;

            case 3:// 不显示内容


                break;

            case 4:// 打印纸张消息
                // Own papers always show the image preview; there is no waiting-to-print prompt as
                // in MessageItem.
                if (holder.mTextViewMessage.getVisibility() == View.VISIBLE) holder.mTextViewMessage.setVisibility(View.GONE);
                holder.mCardView.setVisibility(View.VISIBLE);
                holder.mContentLayout.findViewById(R.id.card_view_paper).setVisibility(View.VISIBLE);
                Glide.with(holder.mImageViewPaper).load(data.getContent()).into(holder.mImageViewPaper);// 纸张预览
                holder.mContentLayout.setOnClickListener(v -> {
                    // Each link of the stored user chain is checked, and the nickname and avatar
                    // must both be non-empty before the detail screen can open.
                    if (PrinterDatabase.peekInstance().getUserMeta() != null) {
                        if (PrinterDatabase.peekInstance().getUserMeta().getUser() != null) {
                            if (!TextUtils.isEmpty(PrinterDatabase.peekInstance().getUserMeta().getUser().getNickname()) && !TextUtils.isEmpty(PrinterDatabase.peekInstance().getUserMeta().getUser().getAvatar())) {
                                if (ActivityUtils.getTopActivity() instanceof FriendMessageActvity) {
                                    // The argument order matches MessageItem's call: there the
                                    // other party's name comes first, while here the local user's
                                    // nickname comes first, then userName.
                                    PaperDetailActivity.start(ActivityUtils.getTopActivity(),
                                            data,
                                            PrinterDatabase.peekInstance().getUserMeta().getUser().getNickname(),
                                            userName,
                                            holder.getAdapterPosition());
                                }
                            }
                        }
                    }
                });
                break;

            default:// 其他类型消息
                holder.mTextViewMessage.setVisibility(View.VISIBLE);
                holder.mTextViewMessage.setText(R.string.current_version_not_support_the_message);
                break;
        }


        // The avatar and frame come from the stored local user, not from the item; a missing frame
        // is passed as an empty string.
        if(PrinterDatabase.peekInstance().getUserMeta().getUser() != null){
            holder.mAvater.loadImage(PrinterDatabase.peekInstance().getUserMeta().getUser().getAvatar(),
                    PrinterDatabase.peekInstance().getUserMeta().getUser().getAvatar_frame() == null?"":PrinterDatabase.peekInstance().getUserMeta().getUser().getAvatar_frame().toString());
        }


        // Registers this instance, so the overriding onTouch above stores the press point.
        holder.mContentLayout.setOnTouchListener(this);
        holder.mContentLayout.setOnLongClickListener(v -> {

            MessagePopupMenu popupMenu = MessagePopupMenu.create(holder.mAvater.getContext());
            // The popup is placed with Gravity.RIGHT and no offset, then given the touch point
            // from onTouch.
            popupMenu.showAtLocation(holder.mContentLayout,
                    Gravity.RIGHT,
                    0, 0);
            popupMenu.menu
                    .attach(holder.mContentLayout, holder.getAdapterPosition())
                    .setItems(new String[]{"复制", "删除"})
                    .setTouchPoint(rawX,rawY)
                    .setOnItemClickListener((view1, integer, integer2) -> {
                // Index 0 copies the content string; index 1 posts a delete event with the
                // position read at the moment of the choice.
                if (integer2 == 0) {
                    ClipboardManager clipboard =
                            (ClipboardManager) holder.mContentLayout.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(data.getContent());
                    ToastUtils.showShort(R.string.copy_success);
                } else if (integer2 == 1) {
                    EventBus.getDefault().post(new Event.DeleteFrientMessage(holder.getAdapterPosition()));
                }
            }).show();
            return true;
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_right_chat_message;
    }

    @Override
    public int getType() {
        // This view type id differs from MessageItem's so that the two layouts are never recycled
        // into each other's holders.
        return R.id.card_view_paper;
    }


    @Override
    public void unbindView(MessageItem.ViewHolder holder) {
        super.unbindView(holder);

    }


    /**
     * ****************************************************************************************************************************
     * **********************************************************getter**************************************************
     * ****************************************************************************************************************************
     **/
    @Override
    public FriendMessageEntity getData() {
        // Overridden so that callers holding a MessageItem reference get this class's data rather
        // than the parent's field.
        return data;
    }



    @Override
    public boolean msgIsPaper() {
        // Overridden to read this class's data, which must have been set through withData.
        return data.getType() == 4;
    }

}
