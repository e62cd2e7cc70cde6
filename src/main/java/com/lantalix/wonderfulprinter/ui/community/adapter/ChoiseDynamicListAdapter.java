/*
 * Binds community post entities into feed rows for a BaseQuickAdapter list. The constructor
 * registers one row layout, and convert() fills each row in a fixed order: header (name, time or
 * level and badge, counts, avatar), then the image grid and text body, the first comment, the
 * action counts, and finally the follow and more controls. Four boolean flags, set through setters
 * before binding, switch parts of the row on or off. Several branches compare ids against
 * PrinterDatabase.peekInstance().getUserId() to treat the stored user's own posts and likes
 * differently. Clicks on child views go back to the caller through addOnClickListener, and clicks
 * on images go through the picture callback.
 */
package com.lantalix.wonderfulprinter.ui.community.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lantalix.beautifulprinter.R;
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity;
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity;
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean;
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity;
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.community.CommunityLabelDetailListActivity;
import com.lantalix.wonderfulprinter.ui.community.callback.DynamicPicClickCallback;
import com.lantalix.wonderfulprinter.widget.BadgeView;
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 动态列表中的适配器
 */
public class ChoiseDynamicListAdapter extends BaseQuickAdapter<CommunityDynamicEntity, BaseViewHolder> {

  /**
   * Row view types. getDynamicType returns ALL for every item, and only ALL has a layout
   * registered, so every row uses item_dynamic_list_all.
   */
  public static final int ALL = 0;
  public static final int ONLY_IMAGE = 1;
  public static final int ONLY_TEXT = 2;
  /**
   * Invoked with the post and the tapped image index when a picture in the grid is clicked. It may
   * be null, in which case picture taps do nothing.
   */
  private DynamicPicClickCallback<CommunityDynamicEntity> onClickCallBack;
  /**
   * When true, convert hides the like block and the touch block for every row.
   */
  private boolean isFromCollection = false;
  /**
   * Read through isFollowCanSee; when false, userIsOfficial never shows the follow button.
   */
  private boolean followCanSee = true;
  /**
   * Turns on the top-of-home mark, the divider, and the browse count for the stored user's own
   * posts. It also keeps the more button visible for official posts.
   */
  private boolean canBrowseCountSee = false;
  /**
   * When true, the creation time is shown; when false, the level icon and badge are shown in its
   * place.
   */
  private boolean timeVisible = false;
  /**
   * Read once here, so the image grid sizes in initOnlyImage follow the screen width at
   * construction time, not at bind time.
   */
  private int screenWidth;

  public ChoiseDynamicListAdapter(int layoutResId, @Nullable List<CommunityDynamicEntity> data,
                                  DynamicPicClickCallback<CommunityDynamicEntity> onClickCallBack) {
    super(layoutResId, data);
    screenWidth = ScreenUtils.getScreenWidth();
    this.onClickCallBack = onClickCallBack;

    // The delegate must be set before registerItemType so that the library can map each item to a
    // layout. The mapping always gives ALL.
    setMultiTypeDelegate(new MultiTypeDelegate<CommunityDynamicEntity>() {
      @Override
      public int getItemType(CommunityDynamicEntity communityDynamicEntity) {
        return getDynamicType(communityDynamicEntity);
      }
    });
    getMultiTypeDelegate().registerItemType(ALL, R.layout.item_dynamic_list_all);
  }

  @Override
  public void convert(@NonNull BaseViewHolder helper, CommunityDynamicEntity item) {

    // This is a one-way change: rows are hidden only while the flag is set, and the flag-false
    // path does not show them again.
    if (isFromCollection) {
      helper.setGone(R.id.ll_like_block, false);
      helper.setGone(R.id.touch_block, false);
    }

    bindUerName(helper, item.getUser().getNickname());

    // The divider is hidden only on the row at adapter position 0, so it separates each later post
    // from the one above it.
    if (canBrowseCountSee) {
      helper.setGone(R.id.img_top_dynamic_mark, item.isTopOfHome());
      helper.setVisible(R.id.view_divider, helper.getAdapterPosition() != 0);
    }
    // The browse count is visible only in browse-count mode and only when the post's user id
    // equals the stored user id.
    helper.setText(R.id.text_view_time, DateTimeUtils.formatChatTime(item.getCreated_at()))
      .setVisible(R.id.text_view_time, timeVisible)
      .setText(R.id.text_browse_count, PrintUtils.formatCount(item.getRead_count()))
      .setVisible(R.id.text_browse_count,
                  canBrowseCountSee && item.getUser().getId() == PrinterDatabase.peekInstance().getUserId());
    // Like and collection ids come as loosely typed values; hasCollectionOrLike turns them into
    // the selected state of the icons.
    helper.getView(R.id.img_like_dynamic).setSelected(hasCollectionOrLike(item.getLike_id()));
    helper.getView(R.id.img_collect).setSelected(hasCollectionOrLike(item.getCollection_id()));
    // setGone shows the view when the flag is true and uses GONE otherwise, here driven by the
    // item's input-dialog flag.
    helper.setGone(R.id.touch_block, item.isShowInputDialogFlag());

    // Expects a non-null user on every item, because the nickname, id, avatar and type are all
    // read from it without a null check. A missing avatar frame is passed as an empty string.
    CircleBorderImageView imageview = helper.getView(R.id.image_view_user_avatar);
    imageview.setTag(item.getUser().getPreview_avatar());
    imageview
      .loadImage(item.getUser().getPreview_avatar(), item.getUser().getAvatar_frame() != null ? item.getUser()
        .getAvatar_frame()
        .toString() : "");

    // This is always true, given getDynamicType. Images are bound before the text, though the two
    // fill separate views.
    if (helper.getItemViewType() == ALL) {
      initOnlyImage(helper, item);
      initOnlyText(helper, item);
    }

    // Badge is shown only when badge_id is above 0, but setBadge is called either way so that a
    // recycled view gets the current values.
    if (!timeVisible) {
      CommunityUserEntity user = item.getUser();
      ImageView levelIV = helper.getView(R.id.img_level_without_time);
      LantalixUtilKt.setLevelImage(levelIV, user.getLevel(), true);
      helper.setGone(R.id.img_badge_without_time, user.getBadge_id() > 0);
      BadgeView badgeView = helper.getView(R.id.img_badge_without_time);
      badgeView.setBadge(user.getBadge_count(), user.getBadge_level(), user.getBadgePreviewUrl());
    }
    // These three run after the body because each works on its own views, while userIsOfficial
    // also needs the follow and more views to exist.
    bindComment(helper, item.getComments());
    bindLikeBlock(helper, item);
    userIsOfficial(helper, item.getUser());

    // Registering child ids routes their taps to the adapter's item-child click listener, so the
    // host screen handles follow, more, comment, share, collect and like actions.
    helper
      .addOnClickListener(R.id.text_view_follow, R.id.image_view_more, R.id.image_view_common,
                          R.id.touch_block, R.id.image_view_user_avatar, R.id.text_view_user_name,
                          R.id.rlv_comment_block, R.id.img_comment_like, R.id.tv_comment_like_count,
                          R.id.ll_share, R.id.ll_collect, R.id.ll_comment, R.id.ll_like,
                          R.id.img_comment);

  }

  /**
   * Builds the post body. Mentions are highlighted first, then an optional activity prefix is
   * added, and then the text is linkified, with official styling when user type is 1. Labels are
   * rendered last.
   */
  public void initOnlyText(@NonNull BaseViewHolder helper, CommunityDynamicEntity item) {
    ExpandableTextView textViewContent = helper.getView(R.id.text_view_content);
    textViewContent.setTextStatusModel(item.getTextStatusModel());
    textViewContent.setNeedLink(false);
    textViewContent.setNeedOfficialTag(true);
    // Runs on every expand or collapse tap, whichever StatusType it is; it only records an
    // analytics event.
    textViewContent.setExpandOrContractClickListener((StatusType type) -> {
      LantalixUtilKt.trackEventBasic(mContext, "De_发现_条目_查看全文");
    });
    CharSequence charSequence = LantalixUtilKt.highlightMentions(mContext, item.getAtList(), item.getContent());
    //手动对文本进行首部添加{1}活动
    if (!TextUtils.isEmpty(item.getActivity_name())) {
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append("{").append(item.getActivity_name()).append("}").append("   ").append(charSequence);
      charSequence = builder;
    }

    LantalixUtilKt.setLinkifiedText(textViewContent, charSequence, item.getUser().getType() == 1);

    initContentBlock(helper, item.getLabels());
  }

  /**
   * Renders the topic labels as one TextView of "#name" clickable spans, each followed by a 4dp
   * gap. The view is hidden when the list is null or empty.
   */
  private void initContentBlock(@NonNull BaseViewHolder helper, List<CommunityDynamicEntity.LabelsBean> labels) {
    TextView textViewLabel = helper.getView(R.id.text_view_label);
    if (labels == null || labels.size() == 0) {
      textViewLabel.setVisibility(View.GONE);
      return;
    }
    textViewLabel.setVisibility(View.VISIBLE);
    SpanUtils spanUtils = new SpanUtils();
    // ClickableSpan only receives taps when the TextView has LinkMovementMethod. The transparent
    // highlight color stops the pressed span from flashing a background.
    textViewLabel.setMovementMethod(LinkMovementMethod.getInstance());
    textViewLabel.setHighlightColor(ColorUtils.getColor(R.color.transparent));
    //每个话题标签可点击，跳转到话题详情
    for (CommunityDynamicEntity.LabelsBean label : labels) {
      // Null entries are skipped, so a list that contains only nulls leaves the view visible with
      // empty text.
      if (label == null) {
        continue;
      }
      // Each span captures its own label, so tapping "#name" opens the label detail screen with
      // that label's id and the "#name" title.
      spanUtils.append("#").append(label.getName()).setClickSpan(new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
          CommunityLabelDetailListActivity.start(textViewLabel.getContext(), label.getId(), "#" + label.getName());
          LantalixUtilKt.trackEventBasic(mContext, "De_发现_条目_话题标签");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
          ds.setColor(0xFFF29C24);
          ds.setUnderlineText(false);
        }
      }).appendSpace(SizeUtils.dp2px(4));
    }
    textViewLabel.setText(spanUtils.create());
  }

  /**
   * Returns true only for an Integer, Long, Float or Double greater than 0. Null, zero, negatives
   * and any other type, such as a String, give false.
   */
  private boolean hasCollectionOrLike(Object o) {
    if (o == null) {
      return false;
    }
    if (o instanceof Integer) {
      return ((int) o) > 0;
    }
    if (o instanceof Double) {
      return ((double) o) > 0;
    }
    if (o instanceof Long) {
      return ((long) o) > 0;
    }
    if (o instanceof Float) {
      return ((float) o) > 0;
    }
    return false;
  }

  /**
   * Each counter shows a fixed word label when its count is 0, and PrintUtils.formatCount output
   * otherwise.
   */
  private void bindLikeBlock(BaseViewHolder helper, CommunityDynamicEntity item) {
    helper.setText(R.id.tv_share, item.getShare_count() == 0 ? "分享" : PrintUtils.formatCount(item.getShare_count()));
    helper.setText(R.id.tv_collect,
                   item.getCollection_count() == 0 ? "收藏" : PrintUtils.formatCount(item.getCollection_count()));
    helper.setText(R.id.tv_comment,
                   item.getComment_count() == 0 ? "评论" : PrintUtils.formatCount(item.getComment_count()));
    helper.setText(R.id.tv_like, item.getLike_count() == 0 ? "点赞" : PrintUtils.formatCount(item.getLike_count()));

  }

  /**
   * Shows only the first comment of the list. The block is hidden when the list is null or empty.
   */
  private void bindComment(BaseViewHolder helper, List<CommunityCommentEntity> comments) {
    if (comments == null || comments.isEmpty()) {
      helper.setGone(R.id.rlv_comment_block, false);
      return;
    }
    helper.setGone(R.id.rlv_comment_block, true);
    CommunityCommentEntity commentBean = comments.get(0);
    // A postListMark of 1 selects the hot-comment style: the drawable background and a dark text
    // color. Any other value clears the background (resource 0), greys the text and uses the
    // newest-comment label.
    boolean hotComment = commentBean.getPostListMark() == 1;
    helper.setBackgroundRes(R.id.tv_hot_or_newest, hotComment ? R.drawable.ic_hot_comment : 0);
    helper.setText(R.id.tv_hot_or_newest, hotComment ? "热评" : "最新评论");
    helper.getView(R.id.img_comment_like).setSelected(commentBean.getLike_id() > 0);
    helper.setTextColor(R.id.tv_hot_or_newest, Color.parseColor(hotComment ? "#2D2D2D" : "#9B9B9B"));

    helper.setText(R.id.tv_comment_like_count, commentBean.getLike_count() + "");
    // With a user, the nickname plus ": " is prepended in a dark color before the
    // mention-highlighted content. Without a user, only the content is shown.
    if (commentBean.getUser() != null) {
      String name = commentBean.getUser().getNickname();
      helper.setText(R.id.tv_comment_content,
                     new SpanUtils().append(name + ": ").setForegroundColor(Color.parseColor("#2d2d2d"))
                       .append(LantalixUtilKt.highlightMentions(mContext, commentBean.getAt_list(),
                                                              commentBean.getContent()))
                       .create());
    } else {
      helper.setText(R.id.tv_comment_content,
                     LantalixUtilKt.highlightMentions(mContext, commentBean.getAt_list(), commentBean.getContent()));
    }
    // Called after setText so that it applies to the comment text just set.
    LantalixUtilKt.setNonClickableText(helper.<TextView>getView(R.id.tv_comment_content));
    List<CommunityImagesBean> imageBeans = commentBean.getImages();
    // Only the first image's preview is loaded, as a rounded thumbnail. With no images the
    // thumbnail view is hidden.
    if (imageBeans != null && !imageBeans.isEmpty()) {
      helper.setGone(R.id.img_comment, true);
      ImageView imageView = helper.getView(R.id.img_comment);
      LantalixUtilKt.loadRoundedImage(imageBeans.get(0).getPreview_url(), imageView);
    } else {
      helper.setGone(R.id.img_comment, false);
    }
  }

  private void bindUerName(BaseViewHolder helper, String name) {
    helper.setText(R.id.text_view_user_name, name);
  }

  /**
   * Groups an image count into 1 for a single image, 2 for two or four, and 3 for anything else.
   * These are the same groups as the switch in initOnlyImage.
   */
  private int getDynamicPictureType(int image_type) {
    int temp;
    switch (image_type) {
      case 1:
        temp = 1;
        break;
      case 2:
      case 4:
        temp = 2;
        break;
      default:
        temp = 3;
        break;
    }
    return temp;
  }

  /**
   * Ignores the item and always returns ALL.
   */
  private int getDynamicType(CommunityDynamicEntity item) {
    return ALL;
  }

  /**
   * Lays out the post's images as absolutely positioned squares inside a FrameLayout, using left
   * and top margins. Views are rebuilt on every bind, so it expects a non-null image list.
   */
  private void initOnlyImage(@NonNull BaseViewHolder helper, CommunityDynamicEntity item) {
    FrameLayout frameLayout = helper.getView(R.id.fl_image_view_container);
    // Clearing first matters because recycled rows would otherwise keep the image views from an
    // earlier post.
    frameLayout.removeAllViews();
    int imageType = item.getImages().size();
    if (imageType == 0) {
      frameLayout.setVisibility(View.GONE);
      return;
    }
    frameLayout.setVisibility(View.VISIBLE);
    int dp4 = SizeUtils.dp2px(4);
    int space = SizeUtils.dp2px(3);
    int side;//正方形边长
    int maxRight;
    // With screenWidth 1080 and density 3, one image gives side 705. Two or four images give
    // maxRight 984 and side (984-9)/2 = 487. Three or more give side (984-18)/3 = 322.
    switch (imageType) {
      case 1:
        maxRight = screenWidth;
        side = (int) (maxRight * 0.653f);
        break;
      case 2:
      case 4:
        maxRight = screenWidth - SizeUtils.dp2px(32);
        side = (maxRight - SizeUtils.dp2px(3)) / 2;
        break;
      default:
        maxRight = screenWidth - SizeUtils.dp2px(32);
        side = (maxRight - SizeUtils.dp2px(6)) / 3;
        break;
    }

    // temp holds the index of the first image on the current row and floor is the row number.
    // Together they turn index i into a column and a row.
    int temp = 0;
    int floor = 0;
    for (int i = 0; i < item.getImages().size(); i++) {
      ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(side, side);
      RoundedImageView imageView = new RoundedImageView(helper.itemView.getContext());
      // The column is i - temp, so the left edge is column × (side + space). With side 487 and
      // space 9, i=1 sits at 496.
      int leftTemp = (i - temp) * side + (i - temp) * space;
      int topTemp = floor * side + floor * space;
      // Wrap when the square would pass maxRight. Example: i=2 with side 487 gives 992+487 > 984,
      // so it moves to row 1 at left 0 and top 496, which makes four images a 2×2 grid. With side
      // 322, three fit exactly, since 644+18+322 = 984.
      if (leftTemp + side > maxRight) {
        floor++;
        leftTemp = (i - i) * side + (i - i) * space;
        topTemp = floor * space + floor * side;
        temp = i;
      }
      layoutParams.topMargin = topTemp;
      layoutParams.leftMargin = leftTemp;
      imageView.setLayoutParams(layoutParams);
      imageView.setCornerRadius(dp4);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      frameLayout.addView(imageView);

      String url = item.getImages().get(i).getPreview_url();
      imageView.setTag(url);
      // A final copy of i so that the lambda reports this image's index, not the loop's last
      // value.
      int finalI = i;
      imageView.setOnClickListener(v -> {
        if (onClickCallBack != null) {
          onClickCallBack.onClick(item, finalI);
        }
      });

      // The override to side×side makes Glide decode at the cell size. The placeholder fills the
      // cell until the crossfade.
      RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext())
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade())
        .placeholder(R.drawable.shape_radius_4_e4);
      requestBuilder.override(side, side).into(imageView);
    }
  }

  /**
   * A follow_id above 0 counts as already followed, which is the same test userIsOfficial uses.
   */
  public boolean userHasFollow(CommunityDynamicEntity item) {
    return item.getUser().getFollow_id() > 0;
  }

  /**
   * Fills up to three liker avatars. The stored user is added or moved to the end of the list when
   * userHasLike is true, and removed from it when false. The avatar views are hidden first so that
   * recycled rows start blank.
   */
  private void likeAvaterBlock(BaseViewHolder helper, List<CommunityUserEntity> avatars, boolean userHasLike) {

    CircleBorderImageView avatarTwo = helper.getView(R.id.avatar_one);
    CircleBorderImageView avatarTwo1 = helper.getView(R.id.avatar_two);
    CircleBorderImageView avatarTwo2 = helper.getView(R.id.avatar_three);
    avatarTwo.setVisibility(View.GONE);
    avatarTwo1.setVisibility(View.GONE);
    avatarTwo2.setVisibility(View.GONE);

    if (avatars == null) {
      avatars = new ArrayList<>();
    }
    if (userHasLike) {
      if (checkLikeAvaterListHasUserAvatar(avatars)) {
        replceUserAvaterToFirst(avatars);
      } else {
        // The stored user is missing from the list, so an entry is built from the profile values
        // in PrinterDatabase and appended.
        CommunityUserEntity communityUserPreviewEntity = new CommunityUserEntity();
        communityUserPreviewEntity.setId(PrinterDatabase.peekInstance().getUserId());
        communityUserPreviewEntity.setAvatar(PrinterDatabase.peekInstance().getAvatarUrl());
        communityUserPreviewEntity.setPreview_avatar(PrinterDatabase.peekInstance().getUserMeta().getUser().getPreview_avatar());
        communityUserPreviewEntity.setAvatar_frame(PrinterDatabase.peekInstance().getAvatarFrameUrl());
        communityUserPreviewEntity.setNickname(PrinterDatabase.peekInstance().getNickname());
        communityUserPreviewEntity.setSex(PrinterDatabase.peekInstance().getUserMeta().getUser().getSex());
        avatars.add(communityUserPreviewEntity);
      }
    } else {
      int userID = PrinterDatabase.peekInstance().getUserId();
      // The iterator's remove is used so that the list can be changed during the loop without a
      // ConcurrentModificationException.
      for (Iterator<CommunityUserEntity> iter = avatars.iterator(); iter.hasNext(); ) {

        CommunityUserEntity item = iter.next();
        if (item != null && item.getId() == userID) {
          iter.remove();
        }
      }
    }
    int size = avatars.size();
    switch (size) {
      case 0:
        break;
      case 1:
        loadLikeAvatarToView(avatarTwo, avatars.get(0));
        break;
      case 2:
        loadLikeAvatarToView(avatarTwo, avatars.get(0));
        loadLikeAvatarToView(avatarTwo1, avatars.get(1));
        break;
      case 3:
        loadLikeAvatarToView(avatarTwo, avatars.get(0));
        loadLikeAvatarToView(avatarTwo1, avatars.get(1));
        loadLikeAvatarToView(avatarTwo2, avatars.get(2));
        break;
      // With more than three likers, the last three are shown. Because the stored user was
      // appended at the end, they stay among the visible avatars.
      default:
        loadLikeAvatarToView(avatarTwo, avatars.get(size - 3));
        loadLikeAvatarToView(avatarTwo1, avatars.get(size - 2));
        loadLikeAvatarToView(avatarTwo2, avatars.get(size - 1));
        break;
    }
    // setVisible keeps the block's space when hidden (INVISIBLE), unlike setGone.
    helper.setVisible(R.id.like_block, avatars.size() > 0);
  }

  /**
   * Sets equal left and right margins on an image container: 16dp for a span count of 1, 14.5dp
   * for 2 or 4, and 14dp otherwise.
   */
  private void changePictureViewLayoutParams(RecyclerView imageContainer, int dynamicSpanCount) {
    int margin = 0;
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) imageContainer.getLayoutParams();
    switch (dynamicSpanCount) {
      case 1:
        margin = SizeUtils.dp2px(16);
        break;
      case 2:
      case 4:
        margin = SizeUtils.dp2px(14.5f);
        break;
      default:
        margin = SizeUtils.dp2px(14);
    }
    params.setMargins(margin, 0, margin, 0);
    imageContainer.setLayoutParams(params);
  }

  /**
   * Compares each entry's id with the stored user id. It reads getId on every entry, so a null
   * element would throw here.
   */
  private boolean checkLikeAvaterListHasUserAvatar(List<CommunityUserEntity> avatars) {
    for (CommunityUserEntity item : avatars) {
      if (item.getId() == PrinterDatabase.peekInstance().getUserId()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Null entries leave their view hidden. A missing avatar frame is passed as an empty string.
   */
  private void loadLikeAvatarToView(CircleBorderImageView circleBorderImageView, CommunityUserEntity item) {
    if (item == null) {
      return;
    }
    circleBorderImageView.setVisibility(View.VISIBLE);
    circleBorderImageView.setTag(item.getPreview_avatar());
    circleBorderImageView
      .loadImage(item.getPreview_avatar(), item.getAvatar_frame() == null ? "" : item.getAvatar_frame().toString());
  }

  public void setTimeVisible(boolean timeVisible) {
    this.timeVisible = timeVisible;
  }

  public boolean isFollowCanSee() {
    return followCanSee;
  }

  /**
   * Removes every entry whose id matches the stored user id, then appends the last match to the
   * end of the list. It is only called after checkLikeAvaterListHasUserAvatar returned true, so a
   * match exists.
   */
  private void replceUserAvaterToFirst(List<CommunityUserEntity> avatars) {
    CommunityUserEntity item = null;
    for (Iterator<CommunityUserEntity> iter = avatars.iterator(); iter.hasNext(); ) {
      CommunityUserEntity temp = iter.next();
      if (temp.getId() == PrinterDatabase.peekInstance().getUserId()) {
        item = temp;
        iter.remove();
      }
    }
    avatars.add(item);
  }

  /**
   * Decides the official logo, the more button and the follow button from the user's type (1 means
   * official), the follow state and whether the post belongs to the stored user.
   */
  private void userIsOfficial(BaseViewHolder helper, CommunityUserEntity userPreviewEntity) {
    TextView followTextView = helper.getView(R.id.text_view_follow);
    ImageView imageViewMore = helper.getView(R.id.image_view_more);
    boolean isOfficial = userPreviewEntity.getType() == 1;
    helper.setGone(R.id.iv_official_logo, isOfficial);
    //是官方且不是自己（且不显示浏览数）时，不显示更多框
    boolean isSelf = (userPreviewEntity.getId() == PrinterDatabase.peekInstance().getUserId());
    // The more button is hidden only when all three hold: the user is official, browse-count mode
    // is off, and the post is not the stored user's own.
    imageViewMore.setVisibility(isOfficial && !canBrowseCountSee && !isSelf ? View.GONE : View.VISIBLE);
    //不是官方或者自己，则显示关注
    if (isFollowCanSee() && !isOfficial) {
      // Already followed (follow_id above 0) or the user's own post hides the button, since there
      // is nothing to follow.
      if (userPreviewEntity.getFollow_id() > 0 || isSelf) {
        followTextView.setVisibility(View.GONE);
      } else {
        followTextView.setVisibility(View.VISIBLE);
      }
    } else {
      followTextView.setVisibility(View.GONE);
    }
  }

  /**
   * Writes one comment line: a bold black "name：" prefix, or "name 回复 reply-name：" when a reply
   * user is present, followed by the plain content. A null comment leaves the view untouched.
   */
  private void changeCommentTextViewContent(TextView textView, CommunityCommentEntity commentBean) {
    if (commentBean == null) {
      return;
    }
    textView.setVisibility(View.VISIBLE);
    boolean hasReplay = commentBean.getReplay_user() != null;
    if (hasReplay) {
      textView.setText(new SpanUtils().append(
        commentBean.getUser().getNickname() + " 回复 " + commentBean.getReplay_user().getNickname() + "：").setBold()
                         .setForegroundColor(Color.BLACK)
                         .append(commentBean.getContent())
                         .create());
    } else {
      // In the non-reply case a missing user gives just "：" before the content.
      String nickname = commentBean.getUser() != null ? commentBean.getUser().getNickname() : "";
      textView.setText(
        new SpanUtils().append(nickname + "：").setBold().setForegroundColor(Color.BLACK).append(commentBean.getContent())
          .create());
    }
  }

  /**
   * Shows up to three comments in three fixed TextViews, each hidden first. A null list is treated
   * as empty.
   */
  private void getDynamicListCommentContent(BaseViewHolder helper, List<CommunityCommentEntity> comments) {
    TextView tv1 = helper.getView(R.id.text_view_comment_one);
    TextView tv2 = helper.getView(R.id.text_view_comment_two);
    TextView tv3 = helper.getView(R.id.text_view_comment_user);
    tv1.setVisibility(View.GONE);
    tv2.setVisibility(View.GONE);
    tv3.setVisibility(View.GONE);
    if (comments == null) {
      comments = new ArrayList<>();
    }
    // There is no default case. With more than three comments none of the views are filled, yet
    // the block below is still shown because the size is above 0.
    switch (comments.size()) {
      case 0:
        break;
      case 1:
        changeCommentTextViewContent(tv1, comments.get(0));
        break;
      case 2:
        changeCommentTextViewContent(tv1, comments.get(0));
        changeCommentTextViewContent(tv2, comments.get(1));
        break;
      case 3:
        changeCommentTextViewContent(tv1, comments.get(0));
        changeCommentTextViewContent(tv2, comments.get(1));
        changeCommentTextViewContent(tv3, comments.get(2));
        break;
    }

    helper.setGone(R.id.comment_list_block, comments.size() > 0);
  }

  public boolean isFromCollection() {
    return isFromCollection;
  }

  /**
   * Read in convert on every bind, so set it before data is shown or call notifyDataSetChanged
   * afterwards.
   */
  public void setFromCollection(boolean fromCollection) {
    isFromCollection = fromCollection;
  }

  public void setFollowCanSee(boolean followCanSee) {
    this.followCanSee = followCanSee;
  }

  /**
   * Also affects userIsOfficial's more-button rule, not only the browse count and top mark.
   */
  public void setCanBrowseCountSee(boolean canBrowseCountSee) {
    this.canBrowseCountSee = canBrowseCountSee;
  }
}
