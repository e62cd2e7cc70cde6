/*
 * Shows the chat thread with one other user, whose id comes from the hosting activity's intent,
 * and lets the current user send text and pictures, follow, report, delete messages and print
 * received paper messages. onInit wires the views and subscribes to the view model's LiveData. The
 * user info must be loaded before the first message list arrives, because the adapter is built
 * from both. Older pages are prepended to the list, while new messages are appended and scrolled
 * to. Printing loads a message image into contentImage, captures contentContainer as a bitmap and
 * hands it to a PrintJob whose finish callback reports the print and refreshes the row. Deletes
 * come from a long-press popup or from a greenrobot EventBus event, registered in onInit and
 * dropped in onDestroy.
 */
package com.lantalix.wonderfulprinter.ui.conveypaper;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.entity.LocalMedia;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication;
import com.lantalix.wonderfulprinter.databinding.FriendMessageActvityFragmentBinding;
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle;
import com.lantalix.wonderfulprinter.entity.FriendMessageEntity;
import com.lantalix.wonderfulprinter.entity.SnsParticularMessageEntity;
import com.lantalix.wonderfulprinter.entity.UserHomeBean;
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment;
import com.lantalix.wonderfulprinter.foundation.utils.MessageHelper;
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper;
import com.lantalix.wonderfulprinter.foundation.utils.LantalixUtilKt;
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils;
import com.lantalix.wonderfulprinter.foundation.utils.PrinterStateManager;
import com.lantalix.wonderfulprinter.foundation.utils.ThrottledChildClickListener;
import com.lantalix.wonderfulprinter.foundation.utils.ToastHelper;
import com.lantalix.wonderfulprinter.repository.legacy.db.Event;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;
import com.lantalix.wonderfulprinter.ui.conveypaper.adapter.FriendMessageMultItemAdapter;
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity;
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity;
import com.lantalix.wonderfulprinter.ui.userpage.PersonalHomeActivity;
import com.lantalix.wonderfulprinter.widget.CommonDialogFragment;
import com.lantalix.wonderfulprinter.widget.EmptyLoadmoreFooter;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;

import repository.ConveyPaperRepository;

import io.reactivex.disposables.Disposable;

import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import printing.EventKeys;
import printing.PrintJob;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.qmuiteam.qmui.widget.popup.QMUIPopups;

/**
 * 我的传话纸
 */
public class FriendMessageActvityFragment extends BaseFragment<FriendMessageActvityViewModel, FriendMessageActvityFragmentBinding> implements OnRefreshListener {

    /**
     * First visible adapter position, updated on every scroll and compared against the list size
     * when scrolling stops to decide whether to load an older page.
     */
    private int mLastPosition;
    /**
     * Created lazily in onInit and used only by the delete action in the long-press popup.
     */
    private ConveyPaperRepository repository = null;
    /**
     * Stays null until the first non-null message list arrives, and is created only once; later
     * pages and new messages are added to this same instance.
     */
    private FriendMessageMultItemAdapter mSnsAdapter;
    /**
     * The other user's id, read from the activity intent extra "userId" with 0 as the default; it
     * keys every load, send, follow and upload call.
     */
    private int userId;

    public static FriendMessageActvityFragment newInstance() {
        return new FriendMessageActvityFragment();
    }

    @Override
    public int layoutResourseId() {
        return R.layout.friend_message_actvity_fragment;
    }

    @Override
    public void onInit() {
        // The null check keeps an existing repository if onInit runs again for the same fragment
        // instance.
        if (repository == null) {
            repository = new ConveyPaperRepository();
        }
        // Registration is guarded because EventBus rejects registering the same subscriber twice;
        // onDestroy undoes it with the same check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // 账号封禁
        BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                () -> {
                    dataBinding.bannedText.setVisibility(View.GONE);
                }, BannedInfoSingle.BannedType.SendMessage, -1
        );
        // Read before checkFollow and initFriendMessage, which both depend on this id.
        userId = requireActivity().getIntent().getIntExtra("userId", 0);
        viewModel.checkFollow(userId);
        dataBinding.setViewClick(new ViewClick());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        dataBinding.messageList.setLayoutManager(linearLayoutManager);           //配置聊天记录列表组件
        dataBinding.refreshLayout.setOnRefreshListener(this);
        // The footer never loads anything: the load-more listener below finishes at once, so the
        // quarter-screen footer only gives room for over-scroll at the bottom.
        dataBinding.refreshLayout.setRefreshFooter(new EmptyLoadmoreFooter(getContext()));
        dataBinding.refreshLayout.setEnableOverScrollDrag(true);
        dataBinding.refreshLayout.setFooterHeight(ScreenUtils.getScreenHeight() / 4);
        dataBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.finishLoadMore(0));
        dataBinding.titleLeftArea.setOnClickListener((v) -> {
            requireActivity().onBackPressed();
        });
        dataBinding.followText.setOnClickListener((v) -> {
            viewModel.followUser();
        });
        // Besides pull-to-refresh, stopping a scroll far enough from the end also requests an
        // older page through onRefresh, which is itself gated by canRefresh.
        dataBinding.messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 50 messages, an idle first visible position of 40 or lower (40
                    // <= 50 - 10) triggers a load, while 41 does not.
                    if (mLastPosition <= mSnsAdapter.getData().size() - 10) {
                        onRefresh(dataBinding.refreshLayout);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mLastPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        });
        //监听软键盘高度变化
        KeyboardUtils.registerSoftInputChangedListener(
                requireActivity(),
                height -> scrollToBottom(linearLayoutManager)
        );
        // Shows a toast only on success; a false result is silently ignored here.
        viewModel.getFollowResultLiveData().observe(getViewLifecycleOwner(), result -> {
            if (result) {
                ToastUtils.showShort(R.string.follow_success);
            }
        });

        viewModel.getSocialRelationshipLiveData().observe(getViewLifecycleOwner(), entity -> {
            // When already followed, the follow button is hidden and a GroupA event carrying
            // userId is posted; otherwise the button stays visible.
            if (entity.getFollowed()) {
                postLiveEvent(EventKeys.EventKeysGroupA.KEY, userId);
                dataBinding.followText.setVisibility(View.GONE);
            } else {
                dataBinding.followText.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getMessageListLiveData().observe(getViewLifecycleOwner(), data -> {
            // Builds the adapter from the first list only, reading the user's avatar, nickname and
            // frame from getUserLiveData, so the user info must already be set or getValue returns
            // null.
            if (mSnsAdapter == null && data != null) {
                UserHomeBean userHomeBean = viewModel.getUserLiveData().getValue();
                mSnsAdapter = new FriendMessageMultItemAdapter(data, userHomeBean.getAvatar(), userHomeBean.getNickname(), userHomeBean.getAvatar_frame());
                mSnsAdapter.openLoadAnimation();
                mSnsAdapter.bindToRecyclerView(dataBinding.messageList);
                scrollToBottom(linearLayoutManager);                                             //聊天页面定位底部
                initSnsAdapterClick();
                // Posted once, right after the adapter is bound and the click handlers are
                // attached.
                postLiveEvent(EventKeys.EventKeysGroupB.KEY, userId);
            }
        });

        viewModel.getLoadMessageListData().observe(getViewLifecycleOwner(), data -> {
            // An empty page only closes the refresh header; a non-empty page is inserted at index
            // 0 because it holds messages older than the current first item.
            if (data.size() == 0) {
                finishRefresh();
                return;
            }
            mSnsAdapter.addData(0, data);
            finishRefresh();
        });

        viewModel.getNewMessageLiveData().observe(getViewLifecycleOwner(), data -> {
            // New messages are appended at the end and the list scrolls to the last row; the event
            // post and dialog dismissal below still run when no adapter exists yet.
            if (data != null && mSnsAdapter != null) {
                mSnsAdapter.addData(data);
                //滚到最后一行
                scrollToBottom(linearLayoutManager);
            }
            postLiveEvent(EventKeys.EventKeysGroupC.KEY, userId);
            // Closes the progress dialog that onActivityResult shows while an image uploads.
            dismissCustomProgressDialog();
        });

        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), userHomeBean -> {
            // A null user means the account does not exist or was deleted, so the empty state
            // replaces the paper header.
            if (userHomeBean == null) {                                                    //注销
                showEmpty();
            } else {
                dataBinding.titleText.setText(userHomeBean.getNickname());
                initPaperTopView();                                                        //初始化顶部纸张
            }
        });
        //首次进入
        viewModel.initFriendMessage(userId);
        setTopPaperImageView();                                                             //设置背景贴图
    }

    /**
     * Moves the list to its last message; used after the first load, after new messages and
     * whenever the soft keyboard height changes.
     */
    private void scrollToBottom(@NonNull LinearLayoutManager linearLayoutManager) {
        if (mSnsAdapter == null || mSnsAdapter.getData().size() == 0) {
            return;
        }
        // Posted to the RecyclerView so the scroll runs after pending layout; offset 0 aligns the
        // last item's top with the list's top edge.
        dataBinding.messageList.post(() -> linearLayoutManager.scrollToPositionWithOffset(mSnsAdapter.getData().size() - 1, 0));

    }

    /**
     * Closes the refresh header only if it is open, so it is harmless to call from the
     * scroll-triggered and empty-page paths.
     */
    private void finishRefresh(){
        if (dataBinding.refreshLayout.getState().isOpening){
            dataBinding.refreshLayout.finishRefresh();
        }
    }

    private void initPaperTopView() {
        // Needs a non-null user value; it is only called from the user observer after the null
        // case has been handled.
        String fromName = viewModel.getUserLiveData().getValue().getNickname();
        //联系人名称
        dataBinding.fromNameText.setText(
                new SpanUtils()
                        .append("From: ")
                        .append(fromName.length() > 6 ? fromName.substring(0, 6) + "..." : fromName)
                        .create()
        );
        // The "To" name is the local user's nickname from PrinterDatabase, cut to 6 characters
        // plus "..." when longer, just like the "From" name; "abcdefghi" becomes "abcdef...".
        String toName = PrinterDatabase.peekInstance().getNickname();
        dataBinding.toNameText.setText(
                new SpanUtils()
                        .append("To: ")
                        .append(toName.length() > 6 ? toName.substring(0, 6) + "..." : toName)
                        .create()
        );
    }

    private void initSnsAdapterClick() {
        // Child clicks are throttled and ignored while the soft keyboard is shown, so a tap used
        // to dismiss the keyboard does not also open a message.
        mSnsAdapter.setOnItemChildClickListener(new ThrottledChildClickListener(
                (adapter, view, position) -> {
                    FriendMessageEntity item = mSnsAdapter.getItem(position);
                    if (item == null || KeyboardUtils.isSoftInputVisible(requireActivity())) {
                        return;
                    }
                    // An avatar tap opens the sender's home page whatever the message type.
                    if (view.getId() == R.id.avatar) {
                        PersonalHomeActivity.start(requireContext(), item.getSend_uid()
                        );
                        return;
                    }
                    // Types with no case here do nothing on tap.
                    switch (item.getType()) {
                        case 5:                                                                  //链接
                            // Type 5 content is JSON holding an action and its parameter, which
                            // PrintUtils.handleJumpAction then follows.
                            SnsParticularMessageEntity entity = GsonUtils.fromJson(item.getContent(), SnsParticularMessageEntity.class);
                            PrintUtils.handleJumpAction(false, entity.getAction(), entity.getAction_param());
                            break;
                        case 2:                                                                 //打开大图
                            SnsPicturePreviewActivity.start(getContext(), item.getContent());   //预览大图
                            break;
                        case 4:
                            // Only an item with item type 1 and print flag 0 is printed; every
                            // other type-4 item, including one already marked by onPrintFinish,
                            // opens the paper detail screen instead.
                            if (item.getItemType() == 1 && item.getPrint() == 0) {
                                printPaper(item, position);                                                 //打印
                            } else {
                                PaperDetailActivity.start(
                                        com.blankj.utilcode.util.ActivityUtils.getTopActivity(),
                                        item,
                                        viewModel.getUserLiveData().getValue().getNickname(),
                                        PrinterDatabase.peekInstance().getUserMeta().getUser().getNickname(),
                                        position
                                );
                            }
                            break;

                    }
                }
        ));

        // Returning true consumes the long press so no click follows it; the popup itself filters
        // which message types get actions.
        mSnsAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                showMessagePopups(view, position, mSnsAdapter.getItem(position));
                return true;
            }
        });
    }

    //打印聊天记录
    private void printPaper(final FriendMessageEntity entity, final int position) {
        // Checks run in order: no Bluetooth hardware ends with a toast, no connected printer opens
        // the device connection screen, and only then is the confirmation dialog shown.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            ToastHelper.showToastRes(R.string.current_device_dont_sustain_bluetooth);
            return;
        }
        if (PrinterManager.Companion.getCurrentPrinter() == null) {
            //弹出蓝牙操作
            ConnectDeviceActivity.Companion.startActivity(requireActivity());
            return;
        }

        final CommonDialogFragment dialogFragment = CommonDialogFragment
                .newInstance(R.layout.dialog_common_layout, 0.72f, 0f);
        // Confirming starts the print and closes the dialog; cancel only closes it.
        dialogFragment.addClickListener(R.id.tv_ok, (view) -> {
            printTask(entity, position);
            dialogFragment.dismissDialog();
        }).addClickListener(R.id.text_view_cancel, (view) -> {
            dialogFragment.dismissDialog();
        }).setOnViewCreateListener(view -> {
            TextView cancelView = view.findViewById(R.id.text_view_cancel);
            cancelView.setTextColor(ColorUtils.getColor(R.color.text_color_2d2d2d));
            TextView okView = view.findViewById(R.id.tv_ok);
            TextView contentView = view.findViewById(R.id.text_view_content);
            okView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            contentView.setText(R.string.whether_to_print);
        });
        dialogFragment.show(getParentFragmentManager(), "printTipsDialog");

        // Runs as soon as the dialog is shown, before and regardless of the user's choice.
        dataBinding.timeText.setText(checkMsgTimeIsToday(entity.getCreated_at()));
        MessageHelper.showMessage(getContext(), ".chuangzhitiao.dayin");

    }

    private void printTask(final FriendMessageEntity entity, final int position) {

        // The Single emits on the main thread once the image is loaded, laid out and captured; it
        // never errors from this block, so onError is reached only through a failure raised by
        // RxJava itself.
        Single.<Bitmap>create(emitter -> {
            Glide.with(dataBinding.contentImage)
                    .asBitmap()
                    .load(entity.getContent())
                    .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {

                        @Override
                        public void onResourceReady(
                                @NonNull Bitmap resource,
                                @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            dataBinding.contentImage.setImageBitmap(resource);
                            int oldHeight = resource.getHeight();
                            int oldWidth = resource.getWidth();
                            // Fits the image to the screen width minus 86dp and keeps its ratio;
                            // with a 1080px screen where 86dp is 258px, diffW is 822, and a
                            // 411x600 image gets scale 2.0 and a height of 1200.
                            int diffW = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(86.0F);
                            float scale = (float) diffW / (float) oldWidth;
                            float scaledHeight = scale * oldHeight;
                            ViewGroup.LayoutParams params = dataBinding.contentImage.getLayoutParams();
                            params.height = (int) scaledHeight;
                            dataBinding.contentImage.setLayoutParams(params);

                            // The 200ms delay lets the new layout params take effect before
                            // contentContainer is drawn into a bitmap; a null or recycled capture
                            // means the Single never emits and nothing prints.
                            dataBinding.contentImage.postDelayed(() -> {
                                Bitmap bitmap = PrintUtils.captureViewBitmap(dataBinding.contentContainer);
                                if (bitmap == null || bitmap.isRecycled()) return;
                                emitter.onSuccess(bitmap);
                            }, 200);
                        }
                    });
        }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The page width passed to PrinterStateManager depends on whether the
                        // current printer is an L3 series model.
                        if (PrinterManager.Companion.isL3Serials()) {
                            PrinterStateManager.setPageWidth(1248);
                        } else {
                            PrinterStateManager.setPageWidth(0);
                        }
                        // The label count is the computed print length plus 10; both come from the
                        // captured bitmap's size.
                        int labelCount = calculatePrintLength(bitmap) + 10;
                        PrintJob job = new PrintJob.Builder(getContext())
                                .setModeIndex(getPrintHalftone())
                                .setCopies(1)
                                .setDensityLevel(1)
                                .setCompress(false)
                                .setAutoFeed(false)
                                .setEnhanceText(false)
                                .setUseDialog(false)
                                .setLabelCount(labelCount)
                                .setTemplateId("12")
                                .setBitmap(bitmap)
                                .setOnFinish(() -> FriendMessageActvityFragment.this.onPrintFinish(entity, position))
                                .build();

                        job.printAsync(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.toString());
                    }
                });
    }

    /**
     * The bitmap width cancels out, so the result is height * printerWidth / contentWidth /
     * bytesPerLine; with height 1200, contentWidth 822, printerWidth 384 and 48 bytes per line it
     * is round(11.68) = 12. A null bitmap gives 0.
     */
    private int calculatePrintLength(Bitmap bitmap) {
        if (bitmap == null) {
            return 0;
        }
        Context context = WonderfulPrinterApplication.getInstance();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Uses the same screen width minus 86dp as the image fit in printTask, so the two sizes
        // agree.
        int contentWidth = screenWidth - SizeUtils.dp2px(86.0F);
        int print_h = bitmap.getHeight();
        float print_w = (float) bitmap.getWidth();
        float scale = print_w / contentWidth;
        float paperWidthMm = PrinterStateManager.getPrinterWidth() * scale;
        return Math.round((print_h * paperWidthMm) / print_w / PrinterManager.Companion.getBytesPerLine());

    }

    /**
     * Always returns 1, which is the mode index passed to PrintJob.Builder.
     */
    private int getPrintHalftone() {
        final int level = 1;
        return level;
    }


    /**
     * 打印完成
     */
    private void onPrintFinish(final FriendMessageEntity entity, int position) {
        // The row is updated only from the view model's callback; a type-4 message with print flag
        // 0 is set to flag 2, after which a tap opens the detail screen instead of printing again.
        viewModel.printMessage(entity.getId(), () -> {
            if (entity.getType() == 4 && entity.getPrint() == 0) {
                entity.setPrint(2);
            }
            mSnsAdapter.notifyItemChanged(position);
        });
    }

    //判断当前短信是否是当天记录
    private String checkMsgTimeIsToday(String time) {
        // Expects a "T" between the date and the time. The index is taken before the replacements,
        // and they keep the length, so it still marks the separator. When TimeUtils.j accepts the
        // string, the text after the separator is returned. Otherwise the text before it is
        // returned, with "-" turned into ".".
        int index = time.indexOf("T");
        String tempStr = time.replace("T", " ");
        if (TimeUtils.isToday(tempStr)) {
            return tempStr.substring(index + 1);
        }
        String dateStr = tempStr.replace("-", ".");
        return dateStr.substring(0, index);

    }

    /**
     * Called when the user info is null; hides the follow and report buttons and shows the empty
     * layout with a deleted-account title.
     */
    private void showEmpty() {
        //用户信息为空(表明用户不存在或者用户已注销)
        dataBinding.emptyLayout.setVisibility(View.VISIBLE);
        dataBinding.followText.setVisibility(View.INVISIBLE);
        dataBinding.reportButton.setVisibility(View.INVISIBLE);
        dataBinding.titleText.setText("用户已注销");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEvent(Event.DeleteFrientMessage deleteFrientMessage) {
        if (deleteFrientMessage == null) {
            return;
        }
        //删除指定位置的元素
        int removeIndex = deleteFrientMessage.getMessageId();
        //获取元素对象
        FriendMessageEntity item = mSnsAdapter.getItem(removeIndex);
        if (item != null) {
            // The row is removed only after the view model reports success, at the same position
            // that was looked up.
            viewModel.removeMessage(item.getSend_uid(), String.valueOf(item.getId()), () -> {
                ToastUtils.showShort(R.string.delete_succ);
                mSnsAdapter.remove(removeIndex);
            });
        } else {
            ToastUtils.showShort(R.string.delete_failed);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the camera in shooting and 188 from the picker in
        // selectPicture; both upload the compressed path of the first result only.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                case 188: {
                    // Dismissed by the new message observer once the upload has produced a
                    // message.
                    showCustomProgressDialog(R.string.image_uploading);
                    List<LocalMedia> medias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = medias.get(0);
                    viewModel.uploadImageToFreindMsg(localMedia.getCompressPath(), userId);
                    break;
                }
            }
        }
    }

    @Override
    public Class<FriendMessageActvityViewModel> viewModelClass() {
        return FriendMessageActvityViewModel.class;
    }

    /**
     * Click handlers bound through the layout's data binding via setViewClick in onInit.
     */
    public class ViewClick {

        public void shooting() {                         //拍摄
            // Opens the camera with compression on; the result returns to onActivityResult with
            // request code 1.
            com.luck.picture.lib.PictureSelector.create(FriendMessageActvityFragment.this)
                    .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())
                    .compress(true)
                    .forResult(1);
        }

        public void selectPicture() {                   //发送图片
            // The picker opens only after the write-image permission is granted; a refusal shows a
            // hint toast.
            checkPermissions(() -> PictureSelectorHelper.buildSelectPicker(FriendMessageActvityFragment.this)
                    .forResult(188)
                    , () -> ToastUtils.showShort(R.string.permission_hint)
                    , R.string.write_storage_for_picture, LantalixUtilKt.getWriteImagePermission());
        }

        public void send() {                           //发送文本

            // An empty input shows a prompt and sends nothing; otherwise the text goes out as
            // message type 1 and the field is cleared at once, before any reply.
            if (TextUtils.isEmpty(dataBinding.editTextContent.getText())) {
                ToastUtils.showShort(R.string.pls_input_sign);
                return;
            }
            viewModel.sendMessageToFriend(userId, 1, dataBinding.editTextContent.getText().toString());
            dataBinding.editTextContent.setText("");
        }

        public void showReport() {                       //显示或隐藏举报
            // Toggles the report entry between visible and gone with a fade.
            PrintUtils.setViewVisibilityFade(dataBinding.reportText, dataBinding.reportText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }

        public void report() {                        //举报
            // Only shows a confirmation toast and fades the report entry out.
            ToastUtils.showShort("举报成功");
            PrintUtils.setViewVisibilityFade(dataBinding.reportText, View.GONE);
        }

        public void conveyPaper() {
            UserHomeBean userInfo = viewModel.getUserLiveData().getValue();
            if (userInfo == null) {
                ToastUtils.showShort("用户为空");
                return;
            }

            // The editor opens only if the ConveyPaper ban check passes; the string resource is
            // the tip used by that check.
            BannedInfoSingle.Companion.getInstance().getUserIsAdopt(
                    () -> EditPaperActivity.start(getContext(), true, userInfo.getNickname(), userId, userInfo.getAvatar(), userInfo.getAvatar_frame()),
                    BannedInfoSingle.BannedType.ConveyPaper,
                    R.string.banned_use_function_tips);
        }

    }


    /**
     * Only type 1 and type 4 messages get a popup; type 1 gets Copy and Delete, type 4 gets Delete
     * only.
     */
    private void showMessagePopups(View view, int position, @Nullable FriendMessageEntity item) {
        if (item == null) {
            return;
        }
        int type = item.getType();
        if (type != 1 && type != 4) {
            return;
        }
        int width = SizeUtils.dp2px(40.0F);
        int height = SizeUtils.dp2px(40.0F);
        QMUIQuickAction quickAction = QMUIPopups.quickAction(requireContext(), width, height)
                .paddingHor(0)
                .shadow(true)
                .bgColor(ColorUtils.getColor(R.color.text_color_2d2d2d))
                .radius(SizeUtils.dp2px(20.0F));
        if (type == 1) {
            quickAction.addAction(new QMUIQuickAction.Action()
                    .text("复制")
                    .textColorAttr(com.just.agentweb.R.color.white)
                    .onClick((quickAction1, action, p) -> {
                        // Copies the message content as plain text to the system clipboard, then
                        // closes the popup.
                        ClipboardManager cm = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData data = ClipData.newPlainText("text", item.getContent());
                        cm.setPrimaryClip(data);
                        quickAction1.dismiss();
                    })
            );
        }
        quickAction.addAction(new QMUIQuickAction.Action()
                .text("删除")
                .textColorAttr(com.just.agentweb.R.color.white)
                .onClick((quickAction1, action, p) -> {
                    // Deletes through the repository on the io scheduler and removes the row on
                    // the main thread only when the response reports success; errors and failed
                    // results leave the list unchanged. autoDispose ties the subscription to the
                    // fragment.
                    autoDispose(repository.deleteMessages(
                            item.getSend_uid(),
                            String.valueOf(item.getId()))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe((deleteMsgResponse, error) -> {
                                if (deleteMsgResponse != null && deleteMsgResponse.isResult()) {
                                    mSnsAdapter.remove(position);
                                }
                            })
                    );

                })
        );
        quickAction.show(view);
    }

    private void setTopPaperImageView() {
        //获取屏幕宽度
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The width is the screen width minus SizeUtils.dp2px(48), and the height keeps the drawable's
        // ratio. A 750x150 drawable (ratio 0.2) at a width of 1000 gets a height of 200.
        int targetWidth = screenWidth - SizeUtils.dp2px(48.0F);

        // Only the drawable's intrinsic size is used here, to get the ratio; the image itself is
        // set as the background below.
        Drawable drawable = getResources().getDrawable(R.drawable.icon_paper_top);

        // 原图的宽高比
        float aspectRatio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();

        // 计算目标高度
        int targetHeight = Math.round(targetWidth * aspectRatio);

        // 设置 ImageView 的宽高
        ViewGroup.LayoutParams layoutParams = dataBinding.topImage.getLayoutParams();
        layoutParams.width = targetWidth;
        layoutParams.height = targetHeight;

        dataBinding.topImage.setLayoutParams(layoutParams);
        dataBinding.topImage.setBackgroundResource(R.drawable.icon_paper_top);
    }

    @Override
    public void observe() {
        // A cancel-follow broadcast for this chat's user shows the follow button again.
        LiveEventBus.get("on_cancel_follow",Integer.class).observe(this, (Integer follow_id)->{
            if (userId == follow_id){
                dataBinding.followText.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Forwards the lifecycle to the view model so it can start or stop its own work with the
        // screen.
        viewModel.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPause();
    }


    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onInit so the fragment stops getting delete events.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Loads only when the view model allows more and the adapter has a first id; -1 means
        // there is none, so the header is just closed. Results come back through
        // getLoadMessageListData and are prepended.
        if (!canRefresh() || mSnsAdapter.getFirstDataId() == -1) {
            finishRefresh();
            return;
        }
        viewModel.loadFriendMessage(userId, mSnsAdapter.getFirstDataId());
    }

    private boolean canRefresh() {
        // Treats a missing LiveData or an unset value as false, so no load starts before the first
        // page has set it.
        return viewModel.getCanLoadMoreLiveData() != null
                && viewModel.getCanLoadMoreLiveData().getValue() != null
                && viewModel.getCanLoadMoreLiveData().getValue();
    }


    /**
     * Callback with no arguments or result.
     */
    public interface PrintResultCallBack {
        void result();
    }

    /**
     * Callback with no arguments or result.
     */
    public interface DeleteMsgCallback {
        void result();
    }
}
