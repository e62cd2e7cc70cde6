/*
 * Binds one chat message from the other party into a RecyclerView row for FastAdapter, choosing
 * text, picture, pending paper or printed paper content by the message type. withData fills the
 * item before the adapter calls getViewHolder and bindView. bindView resets the recycled views,
 * fills in the time and avatar, shows the content and attaches click, touch and long-click
 * handlers. onTouch records the press position in rawX and rawY, and the long-click popup later
 * reads it as its anchor, so the touch listener must see ACTION_DOWN before the long press fires.
 * Clicks and menu choices leave the row as EventBus events or an activity start, carrying the
 * adapter position read at that moment.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity;
import com.lantalix.wonderfulprinter.ui.conveypaper.PaperDetailActivity;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import com.mikepenz.fastadapter.items.AbstractItem;

import popup.MessagePopupMenu;

/**
 * Base row type; RightMessageItem extends it with its own layout, view type, fields and bind
 * logic.
 */
@Deprecated
public class MessageItem extends AbstractItem<MessageItem, MessageItem.ViewHolder> implements View.OnTouchListener {
    /**
     * 消息对象
     */
    private FriendMessageEntity data;
    /**
     * 头像
     */
    private String avater;
    /**
     * 头像框
     */
    private String frameAvater;
    /**
     * 用户名称
     */
    private String userName;


    /**
     * 消息内容布局触摸事件坐标位置,消息长按弹窗时使用
     */
    private int rawX = 0;
    /**
     * Screen position computed in onTouch on each ACTION_DOWN and passed to the popup menu as its
     * touch point; both start at 0 until the first press.
     */
    private int rawY = 0;


    /**
     * 计算图片预览长度
     */
    private void calculatingBitmapPreviewLength(ViewHolder viewHolder, final String imagePath) {
        // Loads the image as a Bitmap asynchronously, so the length label is set later, when Glide
        // delivers the resource, not during bindView.
        Glide.with(viewHolder.mAvater.getContext())
                .asBitmap()
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // A recycled bitmap has no usable dimensions, so the label is left as it
                        // is in that case.
                        if (!resource.isRecycled()) {
                            int parentViewWidth = WonderfulPrinterApplication.getInstance().getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(48);
                            // Estimated row height: image height plus 95dp and 20dp of fixed space
                            // around it.
                            int parentViewHeight = resource.getHeight() + SizeUtils.dp2px(95) + SizeUtils.dp2px(20);
                            float bitmapWidth = resource.getWidth();
                            /* 打印长度(px) = 视图高度 * 打印宽度 / 视图宽度 */
                            float lenghtOfPx = parentViewHeight * (PrinterStateManager.getPrinterWidth() * (bitmapWidth / parentViewWidth)) / bitmapWidth;
                            float realPreviewLength = lenghtOfPx / PrinterManager.Companion.getBytesPerLine(); //真实长度(mm)
                            // Adding 10 before the integer division by 10 rounds up to whole
                            // units: 45 gives 55 and shows 5CM, 50 gives 60 and shows 6CM, and 0
                            // still shows 1CM.
                            int result = (10 + Math.round(realPreviewLength));
                            viewHolder.mPreviewLength.setText(result / 10 + "CM");
                        }
                    }
                });
    }


    /**
     * 显示消息的创建时间
     */
    public void calculatingTime(ViewHolder viewHolder, String createAt) {
        // The today check is given the form with T replaced by a space. Both branches expect a
        // timestamp shaped like yyyy-MM-ddTHH:mm:ss and cut off the seconds at the last colon.
        if (TimeUtils.isToday(createAt.replace("T", " "))) {
            // For today only the text between the T and the last colon is kept, which is HH:mm.
            viewHolder.mTextViewTime.setVisibility(View.VISIBLE);
            //如果创建的时间是今天,只显示时分
            viewHolder.mTextViewTime.setText(createAt.substring(createAt.indexOf("T") + 1, createAt.lastIndexOf(":")));
        } else {
            viewHolder.mTextViewTime.setVisibility(View.VISIBLE);
            String time = createAt.replace("T", " ");
            // Shows the date and HH:mm, such as yyyy-MM-dd HH:mm, without the seconds.
            viewHolder.mTextViewTime.setText(time.substring(0, time.lastIndexOf(":")));
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the press is recorded. rawX minus x gives the content view's left edge on screen,
        // and the offset of whichever child is visible is added to it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (view.findViewById(R.id.card_view_paper).getVisibility() == View.VISIBLE) {
                // When the paper card is shown, the anchor is the card's left edge plus 5dp.
                rawX = (int) event.getRawX() - (int) event.getX() + view.findViewById(R.id.card_view_paper).getLeft() + SizeUtils.dp2px(5);
            } else {
                rawX = (int) event.getRawX() - (int) event.getX() + view.findViewById(R.id.text_view_msg).getLeft();
            }
            // The vertical anchor is the content view's top on screen plus 15dp.
            rawY = (int) event.getRawY() - (int) event.getY() + SizeUtils.dp2px(15);
        }

        // Returning false leaves the event unconsumed, so the click and long-click listeners still
        // receive it.
        return false;
    }


    /**
     * 检查纸条消息状态，待打印(0)的纸条消息状态改为2
     */
    public void updatePaperStatus() {
        // Only a paper message (type 4) still waiting to print (0) changes, and null data is
        // ignored. The change is made on the in-memory entity, so the next bindView takes the
        // printed-paper branch.
        if (data != null)
            if (data.getType() == 4 && data.getPrint() == 0) {
                data.setPrint(2);
            }
    }

    /**
     * 设置数据
     *
     * @param data       数据
     * @param avater     对方头像
     * @param frameAvater  头像框
     * @param userName   对方用户名
     */
    public MessageItem withData(FriendMessageEntity data, String avater,String frameAvater, String userName) {
        // Returns this so the item can be created and filled in one chain; nothing is shown until
        // bindView runs.
        this.data = data;
        this.avater = avater;
        this.frameAvater = frameAvater;
        this.userName = userName;
        return this;
    }

    /**
     * ****************************************************************************************************************************
     * *******************************************************ItemAdapter Method**************************************************
     * ****************************************************************************************************************************
     **/
    @Override
    public void bindView(@NonNull ViewHolder holder, List<Object> payloads) {
        // The FastAdapter base binding runs before the null check, so an item without data binds
        // nothing of its own.
        super.bindView(holder, payloads);
        if(data==null){
            return;
        }
        // Views are recycled between rows, so the visibility, compound drawable and click listener
        // left by a previous message are cleared before this one is applied.
        holder.mCardView.setVisibility(View.GONE);
        holder.mTextViewMessage.setVisibility(View.GONE);
        holder.mPreviewLength.setVisibility(View.GONE);
        holder.mTextViewMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        holder.mContentLayout.setOnClickListener(null);

        calculatingTime(holder, data.getCreated_at());// 设置时间

        // 设置头像
        holder.mAvater.loadImage(avater, frameAvater);

        // Type 1 is text, 2 a picture, 3 shows no content and 4 a paper; any other value shows the
        // unsupported-message text.
        switch (data.getType()) {
            case 1:// 文字消息
                holder.mTextViewMessage.setVisibility(View.VISIBLE);
                holder.mTextViewMessage.setText(data.getContent());
                break;

            case 2:// 图片消息
                holder.mCardView.setVisibility(View.VISIBLE);
                Glide.with(holder.mImageViewPaper).load(data.getContent()).into(holder.mImageViewPaper);
                // The content string is read from data when the row is clicked and posted as a
                // PreviewMsgPictureEvent.
                holder.mContentLayout.setOnClickListener(v -> EventBus.getDefault().post(new Event.PreviewMsgPictureEvent(data.getContent())));
                break;

            case 3:// 不显示内容


                break;

            case 4:// 打印纸张消息

                // print 0 means waiting to print. The row then shows a prompt with an icon and the
                // estimated length instead of the paper image.
                if (data.getPrint() == 0) {// 待打印
                    holder.mTextViewMessage.setVisibility(View.VISIBLE);
                    SpannableStringBuilder spannableStringBuilder = new SpanUtils()
                            .append("  ")// 用空格与TextView左侧的Drawable隔开
                            .append(holder.mTextViewTime.getContext().getString(R.string.xiu_print_me))
                            .setFontSize(14, true)
                            .create();
                    holder.mTextViewMessage.setText(spannableStringBuilder);
                    holder.mPreviewLength.setVisibility(View.VISIBLE);
                    holder.mTextViewMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.xiaoxi_xiaozhitiao_normal, 0, 0, 0);
                    calculatingBitmapPreviewLength(holder, data.getContent());// 计算预览长度
                    // getAdapterPosition is read at click time, so the event carries the row's
                    // current position even after rows above it were inserted or removed.
                    holder.mContentLayout.setOnClickListener(v -> EventBus.getDefault().post(new Event.PrintPaperEvent(holder.getAdapterPosition())));
                } else {
                    if (holder.mTextViewMessage.getVisibility() == View.VISIBLE) holder.mTextViewMessage.setVisibility(View.GONE);
                    holder.mPreviewLength.setVisibility(View.GONE);
                    holder.mCardView.setVisibility(View.VISIBLE);
                    Glide.with(holder.mImageViewPaper).load(data.getContent()).into(holder.mImageViewPaper);// 纸张预览
                    // Opens the paper detail only when the top activity is FriendMessageActvity.
                    // It passes the other party's name, then the local user's nickname from
                    // PrinterDatabase, then the current position.
                    holder.mContentLayout.setOnClickListener(v -> {
                        if (ActivityUtils.getTopActivity() instanceof FriendMessageActvity) {
                            PaperDetailActivity.start(ActivityUtils.getTopActivity(),
                                    data,
                                    userName,
                                    PrinterDatabase.peekInstance().getUserMeta().getUser().getNickname(),
                                    holder.getAdapterPosition());
                        }
                    });
                }
                break;

            default:// 其他类型消息
                holder.mTextViewMessage.setVisibility(View.VISIBLE);
                holder.mTextViewMessage.setText(R.string.current_version_not_support_the_message);
                break;
        }


        // The item itself is the touch listener, so presses on this row's content write rawX and
        // rawY.
        holder.mContentLayout.setOnTouchListener(this);
        // A new copy/delete popup is built on each long press and anchored at the coordinates
        // onTouch stored from the preceding ACTION_DOWN.
        holder.mContentLayout.setOnLongClickListener(v -> {
            MessagePopupMenu popupMenu = MessagePopupMenu.create(holder.mAvater.getContext());
            popupMenu.showAtLocation(holder.mContentLayout,
                    Gravity.LEFT,
                    holder.mContentLayout.getLeft(),
                    -holder.mContentLayout.getHeight()
            );
            popupMenu.menu
                    .attach(holder.mContentLayout, holder.getAdapterPosition())
                    .setItems(new String[]{"复制", "删除"})
                    .setTouchPoint(rawX,rawY)
                    .setOnItemClickListener((view1, integer, integer2) -> {
                // integer2 is the chosen index in the items array: 0 copies the content string,
                // which for picture and paper types is the string given to Glide, and 1 posts a
                // delete event with the current position.
                if (integer2 == 0) {
                    ClipboardManager clipboard =
                            (ClipboardManager) holder.mContentLayout.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(data.getContent());
                    ToastUtils.showShort(R.string.copy_success);
                } else if (integer2 == 1) {
                    EventBus.getDefault().post(new Event.DeleteFrientMessage(holder.getAdapterPosition()));
                }
            }).show();
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_chat_message;
    }

    @Override
    public int getType() {
        // This view type id must differ from RightMessageItem's so that FastAdapter never reuses a
        // holder inflated from the other layout.
        return R.id.image_view_paper;
    }

    @Override
    public ViewHolder getViewHolder(View v) {
        return new ViewHolder(v);
    }


    @Override
    public void unbindView(ViewHolder holder) {
        super.unbindView(holder);

    }


    /**
     * ****************************************************************************************************************************
     * **********************************************************getter**************************************************
     * ****************************************************************************************************************************
     **/
    public FriendMessageEntity getData() {
        // Returns the entity set in withData, or null before that call.
        return data;
    }


    /**
     * ****************************************************************************************************************************
     * **********************************************************ViewHolder**************************************************
     * ****************************************************************************************************************************
     **/

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleBorderImageView mAvater;
        public TextView mTextViewMessage;
        public ImageView mImageViewPaper;
        public TextView mTextViewTime;
        public TextView mPreviewLength;
        public FrameLayout mContentLayout;
        public CardView mCardView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each child is looked up once per inflated row so that every later bindView can reuse
            // the references.
            mAvater = itemView.findViewById(R.id.avatar);
            mTextViewMessage = itemView.findViewById(R.id.text_view_msg);
            mImageViewPaper = itemView.findViewById(R.id.image_view_paper);
            mTextViewTime = itemView.findViewById(R.id.text_view_time);
            mPreviewLength = itemView.findViewById(R.id.text_view_preview_length);
            mContentLayout = itemView.findViewById(R.id.content_container);
            mCardView = itemView.findViewById(R.id.card_view_paper);
        }
    }



    public boolean msgIsPaper() {
        // Expects data to be set, because it is dereferenced without a check.
        return data.getType() == 4;
    }
}
