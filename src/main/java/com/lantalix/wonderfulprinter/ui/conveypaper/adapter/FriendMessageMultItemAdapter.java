/*
 * Binds chat-style message rows in a RecyclerView: item type 1 inflates item_sns_left and item
 * type 2 inflates item_sns_right. For each row, convert first decides whether to show a timestamp
 * by comparing it with the previous item. It then resets the shared text view and hands off to
 * initLeftItem or initRightItem. Those methods switch on the message's own content type to show
 * text with clickable links, an image, a paper image with a print prompt, or a JSON-described
 * title and picture. Rows are recycled, so each bind first hides or clears every view a case may
 * change.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.PatternsCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.SnsParticularMessageEntity;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebActivity;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.lantalix.wonderfulprinter.widget.CustomRoundAngleImageView;
import com.lantalix.wonderfulprinter.widget.LinkClickMovementMethod;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

public class FriendMessageMultItemAdapter extends BaseMultiItemQuickAdapter<FriendMessageEntity, BaseViewHolder> {
    /**
     * Set only by the four-argument constructor; with the one-argument constructor it stays null
     * and is still passed to loadImage for left rows.
     */
    private String avater;

    private String userName;
    private String frameAvater;

    /**
     * Parses created_at values that have a literal T between date and time, in the default locale;
     * convert ignores values that fail to parse.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

    /**
     * Fixed once at construction: with a 1080 px screen, 1080 * 0.672 = 725.76, truncated to 725
     * px.
     */
    private int mSpecialImageViewWidth = (int) (ScreenUtils.getScreenWidth() * 0.672f);

    /**
     * Registers both row layouts; avatar fields stay null, so left rows get null avatar URLs.
     */
    public FriendMessageMultItemAdapter(List<FriendMessageEntity> data) {
        super(data);
        addItemType(1, R.layout.item_sns_left);
        addItemType(2, R.layout.item_sns_right);
    }

    /**
     * Estimates printed length in centimetres for an image and writes it to tipView once Glide
     * delivers the bitmap. Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is not
     * scaled down first.
     */
    private void calculatingBitmapPreviewLength(final TextView tipView, String content) {
        Glide.with(tipView).asBitmap().load(content).into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                if (!resource.isRecycled()) {
                    // Width available to the content is the screen width minus 48dp of margins.
                    int contentWidth = WonderfulPrinterApplication.getInstance().getResources().getDisplayMetrics().widthPixels - SizeUtils.dp2px(48);
                    //文本
                    int textLength = SizeUtils.dp2px(95);
                    // Adds a fixed 95dp allowance for the text block and 20dp of padding to the
                    // bitmap height.
                    int contentHeight = resource.getHeight() + textLength + SizeUtils.dp2px(20);
                    // The bitmap width cancels out, leaving contentHeight * printerWidth /
                    // contentWidth. That is the content height rescaled to the printer width: 1000
                    // * 384 / 960 = 400.
                    float heightMScale = contentHeight * (PrinterStateManager.getPrinterWidth() * (resource.getWidth() / ((float) contentWidth))) / (resource.getWidth());
                    // Continuing the example, with 8 bytes per line, 400 / 8 = 50, plus 10 gives
                    // 60, and 60 / 10 shows "6CM". Integer division drops any remainder.
                    int contentLength = Math.round(heightMScale / PrinterManager.Companion.getBytesPerLine()) + 10;
                    tipView.setText((contentLength / 10) + "CM");
                }
            }
        });
    }


    /**
     * @desc: 左边
     */
    private void initLeftItem(BaseViewHolder helper, FriendMessageEntity item) {
        // Hides every optional view and restores the default bubble background, so a recycled
        // holder shows only what the current case turns back on.
        helper.setText(R.id.text_view_msg, "")
                .setGone(R.id.image_view_content, false)
                .setGone(R.id.text_view_preview_length, false)
                .setGone(R.id.paper_view, false)
                .setGone(R.id.text_view_tips, false)
                .setGone(R.id.text_view_msg, false)
                .setGone(R.id.image_view_special_picture, false)
                .setBackgroundRes(R.id.content_container, R.drawable.chuanzhitiao_beijingkuang_normal);
        // Left rows use the avatar and frame URLs given to the constructor, not the logged-in
        // user's.
        CircleBorderImageView avaterIv = helper.getView(R.id.avatar);
        avaterIv.loadImage(avater, frameAvater);
        CustomRoundAngleImageView imageView = helper.getView(R.id.image_view_content);
        // Clears the previous image and radius so cases that show no image, or a square one, don't
        // inherit them.
        imageView.setImageDrawable(null);
        imageView.setRadius(0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Switches on the message content type; the left/right choice was already made from
        // getItemType in convert.
        switch (item.getType()) {
            case 1:
                helper.setVisible(R.id.text_view_msg, true);

                int leftDistance = SizeUtils.dp2px(6);
                // Padding applies only to text bubbles; convert resets it to zero before every
                // bind.
                helper.getView(R.id.text_view_msg).setPadding(leftDistance, leftDistance, leftDistance, leftDistance);
                addLinkText(helper.getView(R.id.text_view_msg), item.getContent(), true);
                break;
            case 2:
                helper.setVisible(R.id.image_view_content, true);
                // Image messages drop the bubble drawable for a plain colour and round the image
                // corners by 6dp.
                helper.setBackgroundRes(R.id.content_container, R.color.background_color);
                imageView.setRadius(SizeUtils.dp2px(6));
                loadImageView(item.getContent(), imageView);
                break;
            // Nothing beyond the reset state is shown for this type.
            case 3:
                break;
            case 4:
                helper.setBackgroundRes(R.id.content_container, R.drawable.icon_chat_left_paper_bg);
                // A print value of 0 shows a prompt, tips and the estimated paper length instead
                // of the image; any other value shows the paper image itself.
                if (item.getPrint() == 0) { //没发送打印
                    helper.setVisible(R.id.text_view_msg, true);
                    helper.setText(R.id.text_view_msg, R.string.xiu_print_me);
                    helper.setVisible(R.id.text_view_tips, true);
                    helper.setVisible(R.id.text_view_preview_length, true);
                    calculatingBitmapPreviewLength(helper.getView(R.id.text_view_preview_length), item.getContent());
                } else {  //打印成功
                    imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    TextView tvMsg = helper.getView(R.id.text_view_msg);

                    tvMsg.setPadding(0, 0, 0, SizeUtils.dp2px(7.5f));
                    tvMsg.setTypeface(Typeface.DEFAULT_BOLD);
                    helper.setVisible(R.id.text_view_msg, true);
                    helper.setText(R.id.text_view_msg, R.string.sns_paper);
                    helper.setVisible(R.id.paper_view, true);
                    helper.setGone(R.id.text_view_tips, false);
                    helper.setVisible(R.id.image_view_content, true);
                    loadImageView(item.getContent(), imageView);
                }
                break;
            case 5:
                // Content holds JSON; its title and image fields drive what is shown.
                SnsParticularMessageEntity entity = GsonUtils.fromJson(item.getContent(), SnsParticularMessageEntity.class);
                // BaseViewHolder.setGone shows the view when passed true, so the title appears
                // only when it is non-empty.
                helper.setGone(R.id.text_view_msg, !TextUtils.isEmpty(entity.getTitle()));
                TextView title = helper.getView(R.id.text_view_msg);
                // Only this case makes the text selectable; convert sets it back to false on the
                // next bind.
                title.setTextIsSelectable(true);

                title.setText(entity.getTitle());
                if (!TextUtils.isEmpty(entity.getImage())) {
                    ImageView pic = helper.getView(R.id.image_view_special_picture);
                    // Special pictures get a fixed width of 0.672 times ScreenUtils.getScreenWidth(), computed once
                    // when the adapter is built.
                    pic.getLayoutParams().width = mSpecialImageViewWidth;
                    // The picture is shown only when an image URL is present; otherwise it stays
                    // gone from the reset above.
                    helper.setGone(R.id.image_view_special_picture, true);
                    loadImageView(entity.getImage(), pic);
                }

                break;
            // Any unknown content type shows a "not supported" message rather than leaving the
            // bubble empty.
            default:
                helper.setVisible(R.id.text_view_msg, true)
                        .setText(R.id.text_view_msg, R.string.current_version_not_support_the_message);
        }
    }

    /**
     * @desc: 右边
     */
    private void initRightItem(BaseViewHolder helper, FriendMessageEntity item) {
        // Also resets the text colour, because case 1 switches it to white.
        helper.setText(R.id.text_view_msg, "")
                .setTextColor(R.id.text_view_msg, ColorUtils.getColor(R.color.text_color_333333))
                .setGone(R.id.image_view_content, false)
                .setGone(R.id.paper_view, false)
                .setGone(R.id.text_view_msg, false)
                .setGone(R.id.image_view_special_picture, false)
                .setBackgroundRes(R.id.content_container, R.drawable.chuangzhitiao_xiaoxi_wode_beijinkuang_baise);
        CustomRoundAngleImageView imageView = helper.getView(R.id.image_view_content);
        imageView.setImageDrawable(null);
        imageView.setRadius(0);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        CircleBorderImageView circleBorderImageView = helper.getView(R.id.avatar);


        // The avatar comes from PrinterDatabase and loads only when a user is present; otherwise
        // loadImage is not called for this bind.
        if (PrinterDatabase.peekInstance().getUserMeta().getUser() != null)
            circleBorderImageView.loadImage(PrinterDatabase.peekInstance().getAvatarUrl(), PrinterDatabase.peekInstance().getAvatarFrameUrl());
        switch (item.getType()) {
            case 1:
                helper.setVisible(R.id.text_view_msg, true);

                int rightDistance = SizeUtils.dp2px(6);
                helper.getView(R.id.text_view_msg).setPadding(rightDistance, rightDistance, rightDistance, rightDistance);
                // White text, matching the white link colour that addLinkText uses when left is
                // false.
                helper.setTextColor(R.id.text_view_msg, ColorUtils.getColor(com.just.agentweb.R.color.white));
                addLinkText(helper.getView(R.id.text_view_msg), item.getContent(), false);
                helper.setBackgroundRes(R.id.content_container, R.drawable.chuanzhitiao_beijingkuanglv_normal);
                break;
            case 2:
                helper.setVisible(R.id.image_view_content, true);
                helper.setBackgroundRes(R.id.content_container, R.color.background_color);
                imageView.setRadius(SizeUtils.dp2px(6));
                loadImageView(item.getContent(), imageView);
                break;
            case 3:
                break;
            case 4:
                // Right-side paper messages have no print == 0 branch: they always show the image,
                // scaled with FIT_CENTER.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                TextView textView = helper.getView(R.id.text_view_msg);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                helper.setVisible(R.id.text_view_msg, true);
                helper.setText(R.id.text_view_msg, R.string.sns_paper);
                helper.setVisible(R.id.paper_view, true);

                helper.setVisible(R.id.image_view_content, true);
                textView.setPadding(0, 0, 0, SizeUtils.dp2px(7.5f));
                loadImageView(item.getContent(), imageView);
                break;
            case 5:
                SnsParticularMessageEntity entity = GsonUtils.fromJson(item.getContent(), SnsParticularMessageEntity.class);
                helper.setGone(R.id.text_view_msg, !TextUtils.isEmpty(entity.getTitle()));
                ((TextView) helper.getView(R.id.text_view_msg)).setText(entity.getTitle());
                if (!TextUtils.isEmpty(entity.getImage())) {
                    ImageView pic = helper.getView(R.id.image_view_special_picture);
                    pic.getLayoutParams().width = mSpecialImageViewWidth;
                    helper.setGone(R.id.image_view_special_picture, true);
                    loadImageView(entity.getImage(), pic);
                }

                break;
            default:
                helper.setVisible(R.id.text_view_msg, true)
                        .setText(R.id.text_view_msg, R.string.current_version_not_support_the_message);
        }
    }

    /**
     * Glide ties the request to the view's lifecycle, and loading into the same ImageView replaces
     * any earlier request for it.
     */
    private void loadImageView(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }


    @SuppressLint("RestrictedApi")
    public void addLinkText(TextView textView, String string, final boolean left) {
        // Cleared first, so a reused TextView keeps link handling only when this text actually
        // contains links.
        textView.setMovementMethod(null);
        if (TextUtils.isEmpty(string)) {
            textView.setText("");
            return;
        }
        SpanUtils spanUtils = new SpanUtils();
        Matcher m = PatternsCompat.AUTOLINK_WEB_URL.matcher(string);
        int current = 0;
        boolean result = false;
        while (m.find()) {
            result = true;
            int start = m.start();
            int end = m.end();
            if (start > current) {
                spanUtils.append(string.substring(current, start));
            }
            final String url = string.substring(start, end);
            spanUtils.append(url).setUnderline().setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Opens the in-app web page with the matched text, prefixed with a
                            // scheme if it has none.
                            AboutUsWebActivity.start(textView.getContext(), getCompleteUrl(url), false);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            // Link colour follows the side: black on left bubbles, white on right
                            // ones.
                            ds.setColor(ColorUtils.getColor(left ? R.color.black : com.just.agentweb.R.color.white));
                            ds.setUnderlineText(true);
                        }
                    });

            current = end;
        }
        // With no matches the plain string is set directly and no span or movement method is
        // installed.
        if (result) {
            if (current < string.length()) {
                spanUtils.append(string.substring(current));
            }
            textView.setMovementMethod(LinkClickMovementMethod.getInstance());
            textView.setText(spanUtils.create());
        } else textView.setText(string);
    }

    /**
     * Expects created_at with a T separator. Today's messages show the text between T and the last
     * colon (HH:mm); older ones show the date and HH:mm. The T is swapped for a space first so
     * TimeUtils can parse it.
     */
    public void calculatingTime(@NonNull BaseViewHolder helper, String createdAt) {
        helper.setVisible(R.id.text_view_time, true);
        if (TimeUtils.isToday(createdAt.replace("T", " "))) {
            helper.setText(R.id.text_view_time, createdAt.substring(createdAt.indexOf("T") + 1, createdAt.lastIndexOf(":")));

        } else {
            String timeStr = createdAt.replace("T", " ");
            helper.setText(R.id.text_view_time, timeStr.substring(0, timeStr.lastIndexOf(":")));
        }
    }

    public String getCompleteUrl(String url) {
        if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Returns -1 for an empty list, otherwise the id of the first item.
     */
    public int getFirstDataId() {
        if (getData().size() == 0)
            return -1;
        return getData().get(0).getId();
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FriendMessageEntity item) {
        // Registers child click and long-click targets so taps on the bubble, avatar or message
        // text reach the adapter's listeners.
        helper.addOnClickListener(R.id.content_container, R.id.avatar);
        helper.addOnLongClickListener(R.id.content_container, R.id.text_view_msg);
        // Any position not above 0 takes the else branch and always shows the time.
        int currentPosition = helper.getAdapterPosition();
        if (currentPosition > 0) {
            FriendMessageEntity lastData = getItem(currentPosition - 1);
            try {
                Date lastDate = format.parse(lastData.getCreated_at());
                //时间戳只能相差几分钟才显示时间戳
                if (format.parse(item.getCreated_at()).getTime() - lastDate.getTime() > 300000) {
                    calculatingTime(helper, item.getCreated_at());
                } else {
                    helper.getView(R.id.text_view_time).setVisibility(View.GONE);
                }
            } catch (ParseException ignored) {
            }

        } else {
            calculatingTime(helper, item.getCreated_at());
        }
        // Resets padding, selectability and typeface that individual cases change, before the
        // side-specific setup runs.
        TextView tvMsg = helper.getView(R.id.text_view_msg);
        tvMsg.setPadding(0, 0, 0, 0);
        tvMsg.setTextIsSelectable(false);
        tvMsg.setTypeface(Typeface.DEFAULT);
        // Item type 1 is the left layout and 2 the right; any other value leaves the row with only
        // the reset state.
        switch (item.getItemType()) {
            case 1:
                initLeftItem(helper, item);
                break;
            case 2:
                initRightItem(helper, item);
                break;
        }
    }

    /**
     * Same layouts as the one-argument constructor, plus the avatar and frame URLs used by left
     * rows.
     */
    public FriendMessageMultItemAdapter(List<FriendMessageEntity> data, String avater, String userName, String frameAvater) {
        super(data);
        addItemType(1, R.layout.item_sns_left);
        addItemType(2, R.layout.item_sns_right);
        this.avater = avater;
        this.userName = userName;
        this.frameAvater = frameAvater;
    }

}
