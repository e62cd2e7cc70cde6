/*
 * Shows a user's profile page: a collapsing header with avatar, name, stats and background image
 * above a two-tab pager, plus follow, block, message and image-change actions. onInit reads the
 * target uid from the host activity's intent, sets up the pager, header sizing, scroll effects and
 * long-press copying, then asks PersonalHomeViewModel for the profile; observe() turns the
 * resulting userInfo into either a filled header or an empty state. Comparing userId with the
 * userId stored in PrinterDatabase decides whether own-profile controls or other-user controls
 * appear. Image changes go picker (request 1), then PictureCropActivity (401 avatar, 501
 * background), then a view-model upload from onActivityResult.
 */
package com.lantalix.wonderfulprinter.ui.personalhome

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.ImageViewerPopupView
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.FragmentPersonalHomeBinding
import com.lantalix.wonderfulprinter.databinding.LayoutPersonalInfoBinding
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle
import com.lantalix.wonderfulprinter.entity.Mileage
import com.lantalix.wonderfulprinter.entity.UserHomeBean
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.DateTimeUtils
import com.lantalix.wonderfulprinter.foundation.utils.PictureSelectorHelper
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.setLevelImage
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.getWriteImagePermission
import com.lantalix.wonderfulprinter.kotlin.extent.getDrawnBitmap
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.community.DynamicPublishActivity
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity
import com.lantalix.wonderfulprinter.ui.followandfan.FollowAndFanActivity
import com.lantalix.wonderfulprinter.ui.followandfan.myfollows.MyFriendActivity
import com.lantalix.wonderfulprinter.ui.personalhome.personaldynamic.PersonalDynamicFragment
import com.lantalix.wonderfulprinter.ui.personalhome.personalpicture.PersonalImageFragment
import com.lantalix.wonderfulprinter.ui.usercenter.PictureCropActivity
import com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingActivity
import com.lantalix.wonderfulprinter.widget.CircleBorderImageView
import com.lantalix.wonderfulprinter.widget.ActionSheetDialog
import fileutil.UriUtils
import java.io.File
import com.gyf.immersionbar.ImmersionBar
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Its layout's click handlers go through ClickProxy, and follow or block results are written
 * straight into the header views and view-model counters by the success callbacks.
 */
class PersonalHomeFragment :
    BaseFragment<PersonalHomeViewModel, FragmentPersonalHomeBinding>() {

    /**
     * The included personal-info block (dataBinding.blockPersonalInfo), assigned first in onInit
     * because every later init step and observer writes through it.
     */
    lateinit var binding: LayoutPersonalInfoBinding
    /**
     * The uid of the profile being shown, read from the "uid" intent extra with 0 as the default;
     * every own-profile check compares it with PrinterDatabase.peekInstance().userId.
     */
    var userId: Int = 0
    /**
     * Set by gotoSelectPicture before the picker opens and read by gotoCrop afterwards; reading it
     * before any assignment throws UninitializedPropertyAccessException, so the picker must always
     * be reached through gotoSelectPicture.
     */
    lateinit var currentCropModel: PictureCropActivity.CropModel

    override fun layoutResourseId(): Int {
        return R.layout.fragment_personal_home
    }

    override fun viewModelClass(): Class<PersonalHomeViewModel> {
        return PersonalHomeViewModel::class.java
    }

    /**
     * Order matters: binding must be set before initRightTopUi and the long-click setup use it,
     * and getUserInfo runs last so the userInfo observer fills views that are already configured.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInit() {
        binding = dataBinding.blockPersonalInfo
        userId = requireActivity().intent.getIntExtra("uid", 0)
        if (userId == PrinterDatabase.peekInstance().userId) {
            dataBinding.shadowLayout.visibility = View.VISIBLE
        }
        // Touches on the toolbar, which overlays the header, are moved up by the status-bar height
        // and forwarded to the info block; the listener returns whatever that block's
        // dispatchTouchEvent returns, so the toolbar consumes the touch only when the block
        // handles it.
        dataBinding.toolbar.setOnTouchListener { v, event ->
            event.setLocation(event.x, event.y - ImmersionBar.getStatusBarHeight(this))
            dataBinding.blockPersonalInfo.getRoot().dispatchTouchEvent(event)
        }
        // Exposes the ClickProxy handlers to the layout's data-binding click expressions.
        dataBinding.clickProxy = ClickProxy()
        initViewPager()
        adjustUiHeight()
        initAppBarLayout()
        initLongClickListener()
        initRightTopUi()
        viewModel.getUserInfo(userId)
    }

    /**
     * Shows the edit-profile entry only when the viewed profile is the logged-in user's; nothing
     * hides it again, so it stays GONE or INVISIBLE from the layout otherwise.
     */
    private fun initRightTopUi() {
        if (userId == PrinterDatabase.peekInstance().userId) {
            binding.tvPersonInfo.visibility = View.VISIBLE
        }
    }

    /**
     * Long-pressing the name or ID copies exactly what the view displays, so the ID copy includes
     * the "ID: " prefix set in showUserInfo, unlike copyId which copies the raw id.
     */
    private fun initLongClickListener() {
        dataBinding.blockPersonalInfo.tvName.setOnLongClickListener {
            val text = dataBinding.blockPersonalInfo.tvName.text
            copyText(text)
            // Returning true consumes the long press so no click follows it.
            true
        }
        dataBinding.blockPersonalInfo.tvId.setOnLongClickListener {
            val text = dataBinding.blockPersonalInfo.tvId.text
            copyText(text)
            true
        }
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a short toast.
     */
    private fun copyText(s: CharSequence) {
        val clipboardManager: ClipboardManager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("label", s)
        clipboardManager.setPrimaryClip(clipData)
        ToastUtils.showShort(R.string.copy_success)
    }

    private fun initAppBarLayout() {
        // 标题栏高度 44dp
        val contentBarHeight = SizeUtils.dp2px(44f)
        // The collapse threshold below subtracts both bar heights from the scrim trigger, so the
        // fade starts only once the remaining scroll distance is inside the toolbar band.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // mutate() gives this tab strip its own drawable copy, so changing its corner radii does
        // not affect other views sharing the same background resource.
        val drawable =
            dataBinding.smartTabLayout.background.mutate() as GradientDrawable
        dataBinding.appBarLayout.addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Let T = scrimVisibleHeightTrigger - statusBarHeight - contentBarHeight; the fade
                // branch runs only while the remaining scroll distance is below T.
                val maxVisibleOffset = dataBinding.collapsingToolbarLayout.scrimVisibleHeightTrigger
                // 剩余可滚动距离小于阈值时，标题栏逐渐显示
                if (appBarLayout!!.totalScrollRange - Math.abs(verticalOffset)
                    < maxVisibleOffset - statusBarHeight - contentBarHeight
                ) {
                    // 显示
                    dataBinding.backImage.setImageResource(
                        R.drawable.ic_back
                    )
                    val distance = appBarLayout.totalScrollRange - Math.abs(verticalOffset)
                    // alpha is the remaining distance as a fraction of T, in [0, 1) inside this
                    // branch. For example, with T = 108 and 54 px left, alpha = 0.5 and both the
                    // back icon and the title get opacity 0.5; at full collapse (0 px left) they
                    // are fully opaque.
                    val alpha =
                        distance * 1.0f / (maxVisibleOffset - statusBarHeight - contentBarHeight)
                    dataBinding.backImage.alpha = 1 - alpha
                    dataBinding.toolbarTitle.alpha = 1 - alpha
                } else {
                    // 隐藏
                    dataBinding.backImage.setImageResource(
                        R.drawable.ic_back_white
                    )
                    // Outside the band the white back icon stays fully visible over the background
                    // image while the toolbar title is hidden.
                    dataBinding.backImage.alpha = 1f
                    dataBinding.toolbarTitle.alpha = 0f
                }
                // ratio goes from 1 when fully expanded to 0 when fully collapsed. The top corners
                // of the tab strip shrink from SizeUtils.dp2px(32f) to square as the header scrolls away.
                val ratio =
                    (appBarLayout.totalScrollRange - Math.abs(verticalOffset)) * 1.0f / appBarLayout.totalScrollRange
                val radius = SizeUtils.dp2px(32f) * ratio
                // The array holds x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left; only the first four values vary, so only the top corners round.
                drawable.cornerRadii = floatArrayOf(
                    radius, radius, radius, radius,
                    0f, 0f, 0f, 0f, 0f, 0f
                )
            }
        })
    }

    /**
     * Starts the crop screen on the chosen file; the request code encodes the crop kind (OVAL →
     * 401 for the avatar, anything else → 501 for the background) and onActivityResult routes the
     * result back by that code.
     */
    private fun gotoCrop(path: String) {
        PictureCropActivity.start(
            this,
            Uri.fromFile(File(path)),
            currentCropModel,
            if (currentCropModel == PictureCropActivity.CropModel.OVAL) 401 else 501
        )
    }

    /**
     * Sizes the app bar, background image and mask to fit the header content; it is called from
     * onInit and again after showUserInfo, because the profile text may only become visible once
     * data arrives.
     */
    private fun adjustUiHeight() {
        // Posted so the header has been measured; reading height before layout would give 0.
        dataBinding.blockPersonalInfo.headerLayout.post {
            // The status-bar height is added because the header sits under a transparent status
            // bar set up in initImmersionBar.
            var headerHeight = dataBinding.blockPersonalInfo.headerLayout.height + ImmersionBar.getStatusBarHeight(this)
            // lineCount is only meaningful once the text has been laid out, which is why this also
            // runs after the posted layout pass.
            if (dataBinding.blockPersonalInfo.tvProfile.visibility == View.VISIBLE) {
                // Add the profile text block to the height. For example, 3 lines at a lineHeight
                // of 40 add 120 + SizeUtils.dp2px(13f) + SizeUtils.dp2px(6f).
                headerHeight += dataBinding.blockPersonalInfo.tvProfile.lineHeight * dataBinding.blockPersonalInfo.tvProfile.lineCount +
                        SizeUtils.dp2px(13f) + SizeUtils.dp2px(dataBinding.blockPersonalInfo.tvProfile.lineCount * 2f)
            }
            // Reassigning layoutParams, not only mutating them, triggers a new layout with the new
            // height.
            dataBinding.appBarLayout.layoutParams = dataBinding.appBarLayout.layoutParams.apply {
                height = headerHeight
            }
            dataBinding.imgBg.layoutParams = dataBinding.imgBg.layoutParams.apply {
                // The background and its mask are SizeUtils.dp2px(35f) taller than the app bar, so they
                // reach below it.
                height = headerHeight + SizeUtils.dp2px(35f)
            }

            dataBinding.viewMask.layoutParams = dataBinding.viewMask.layoutParams.apply {
                height = headerHeight + SizeUtils.dp2px(35f)
            }
        }
    }

    /**
     * Builds two tabs backed by PersonalDynamicFragment and PersonalImageFragment on the child
     * fragment manager, so the pages belong to this fragment's lifecycle rather than the
     * activity's.
     */
    private fun initViewPager() {
        val adapter = FragmentPagerItemAdapter(
            getChildFragmentManager(), FragmentPagerItems.with(requireContext())
                .add("动态", PersonalDynamicFragment::class.java)
                .add("图片", PersonalImageFragment::class.java)
                .create()
        )
        dataBinding.viewPager.adapter = adapter
        dataBinding.smartTabLayout.setViewPager(dataBinding.viewPager)
        // Only the second tab (index 1) is tracked when selected; selecting the first tab sends no
        // event.
        dataBinding.smartTabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (position == 1) {
                    trackEventBasic(requireContext(), "Me_个人中心_个人主页_图片")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Draws content behind a transparent status bar with dark status icons; titleBar and
     * setTitleBar pad the toolbar and the info block by the status-bar height so they start below
     * it.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .titleBar(dataBinding.toolbar).init()
        ImmersionBar.setTitleBar(this, dataBinding.blockPersonalInfo.getRoot())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun observe() {
        // The event payload is the new frame URL; the avatar image itself is re-read from the
        // locally stored user record. Observing with viewLifecycleOwner stops delivery once the
        // view is destroyed.
        LiveEventBus.get("change_user_avatar_frame", String::class.java)
            .observe(viewLifecycleOwner) {
                binding.avatarView.loadImage(
                    PrinterDatabase.peekInstance().avatarUrl,
                    it
                )
            }
        // A non-null bean fills the header and the top-right buttons; null means the profile could
        // not be loaded and switches to the empty state.
        viewModel.userInfo.observe(this,
            {
                it?.let { bean ->
                    showUserInfo(bean)
                    changeRightTopUi(bean)
                } ?: run {
                    showEmpty()
                    // Even without profile data, an unfollow button is offered when the view model
                    // reports a follow to undo.
                    if (viewModel.hasFollowUnregister) {
                        cancelFollowUnregister()
                    }
                }
            })
        // Fired after the user edits their own info; it refreshes the header from PrinterDatabase
        // rather than reloading the profile from the view model.
        LiveEventBus.get("on_user_info_updated", Boolean::class.java).observe(this, {
            binding.avatarView.loadImage(
                PrinterDatabase.peekInstance().avatarUrl,
                PrinterDatabase.peekInstance().avatarFrameUrl
            )
            Glide.with(this)
                .load(PrinterDatabase.peekInstance().backgroundUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(
                    com.bumptech.glide.request.RequestOptions()
                        .error(R.drawable.icon_my_dynamic_bg)
                )
                .thumbnail(0.1f)
                .into(dataBinding.imgBg)
            binding.tvName.text = PrinterDatabase.peekInstance().nickname
            binding.tvProfile.text = PrinterDatabase.peekInstance().declaration
            // Patching the cached bean's avatar keeps showAvatarPreviewDialog, which reads
            // userInfo.value.avatar, in step with the new picture.
            viewModel.userInfo.value?.let {
                it.avatar = PrinterDatabase.peekInstance().avatarUrl
            }

        })
    }

    /**
     * Empty state: hides the count fields, makes both tabs unclickable, removes the indicator
     * colour and deselects the first tab's label so no tab looks active, then shows the empty
     * layout.
     */
    private fun showEmpty() {
        binding.apply {
            titleOneLabel.visibility = View.INVISIBLE
            titleTwoValue.visibility = View.INVISIBLE
            titleTwoText.visibility = View.INVISIBLE
            titleOneValue.visibility = View.INVISIBLE
            dataBinding.smartTabLayout.getTabAt(0).isClickable = false
            dataBinding.smartTabLayout.getTabAt(1).isClickable = false
            dataBinding.smartTabLayout.setSelectedIndicatorColors(Color.TRANSPARENT)
            dataBinding.smartTabLayout.getTabAt(0).findViewById<TextView>(R.id.tv_tab).isSelected = false

            dataBinding.emptyLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the header from the loaded bean; counts go through PrintUtils.formatCount, and
     * visibility changes here are one-way (views are shown, never hidden), which is fine because
     * the bean is loaded once per screen.
     */
    @SuppressLint("SetTextI18n")
    private fun showUserInfo(bean: UserHomeBean) {
        dataBinding.apply {
            binding.tvCopy.visibility = View.VISIBLE
            toolbarTitle.text = bean.nickname
            binding.apply {
                tvName.text = bean.nickname
                avatarView.loadImage(bean.preview_avatar, bean.avatar_frame)

                // The header shows the Mileage helper's formatted number with its unit appended,
                // for example a number string followed directly by the unit text with no space.
                val mileage = Mileage(bean.mileage)
                mileageText.text = mileage.getMileageString() + mileage.getUnit()

                // 注册时间
                DateTimeUtils.normalizeIsoDate(bean.created_at)
                printedCountText.text = PrintUtils.formatCount(bean.dynamic_be_print_count)
                followingLabel.text = PrintUtils.formatCount(bean.follows_count)
                levelLabel.text = PrintUtils.formatCount(bean.favourites_count)
                // 点赞
                likeCountText.text = PrintUtils.formatCount(bean.dynamic_be_like_count)

                // 等级icon
                setLevelImage(imgLevel, bean.level)
                // 徽章
                if (bean.badge_id > 0) {
                    // A badge is shown only for a positive badge_id; otherwise imgBadge keeps its
                    // layout visibility.
                    imgBadge.visibility = View.VISIBLE
                    imgBadge.loadImage(bean.badge_preview_url)
                }

                tvId.text = "ID: " + bean.lantalix_id
                // 签名
                if (!TextUtils.isEmpty(bean.declaration)) {
                    // Making the profile text visible changes the header height, which the
                    // adjustUiHeight call at the end of this method accounts for.
                    tvProfile.visibility = View.VISIBLE
                    tvProfile.text = bean.declaration
                }
            }

            // 设置性别icon
            binding.sexIcon.setImageResource(
                if (bean.sex == 2) R.drawable.ic_female
                else
                    R.drawable.ic_male
            )
            // 设置背景
            Glide.with(this@PersonalHomeFragment)
                .load(bean.background)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(com.bumptech.glide.request.RequestOptions().error(R.drawable.icon_my_dynamic_bg))
                .thumbnail(0.1f)
                .into(imgBg)
            // Re-measures the header now that the name, profile text and badge may have changed
            // its size.
            adjustUiHeight()
        }
    }

    /**
     * On one's own profile nothing is added here. For others the more button always appears, plus
     * send-message when follow_id is positive or follow otherwise; tvSendMessage's visibility then
     * serves as the "already following" flag that more() checks.
     */
    private fun changeRightTopUi(bean: UserHomeBean) {
        if (PrinterDatabase.peekInstance().userId == userId) {
            return;
        }
        binding.imgMore.visibility = View.VISIBLE
        if (bean.follow_id > 0) {
            binding.tvSendMessage.visibility = View.VISIBLE;
        } else {
            binding.tvFollow.visibility = View.VISIBLE;
        }
    }

    private fun notifyCancelFollow() {
        // Broadcasts the unfollowed uid so other screens listening on "on_cancel_follow" can drop
        // this user.
        LiveEventBus.get<Int>("on_cancel_follow").post(userId)
    }


    /**
     * Used only in the empty state: the follow button is relabelled and wired to followUser(true,
     * ...), the same call more() uses to unfollow; on success the button is removed.
     */
    private fun cancelFollowUnregister() {
        binding.apply {
            tvFollow.visibility = View.VISIBLE;
            tvFollow.text = "取消关注"
            tvFollow.setClickListener {
                viewModel.followUser(true, userId) {
                    binding.tvFollow.visibility = View.GONE;
                }
            }
        }
    }

    /**
     * Stores the crop kind for gotoCrop, then opens the picture picker with request code 1 only if
     * the write-image permission is granted; a denial just shows a hint toast.
     */
    private fun gotoSelectPicture(model: PictureCropActivity.CropModel) {
        currentCropModel = model
        checkPermissions({
            PictureSelectorHelper.buildSelectPicker(this).forResult(1)
        },
            {
                ToastUtils.showShort(R.string.permission_hint)
            }, R.string.write_storage_for_picture, getWriteImagePermission()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            // Picker result: an empty selection returns early; otherwise the first item's
            // compressed file goes to cropping, which later comes back as 401 or 501.
            1 -> {
                val obtainResultMedias = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                if (obtainResultMedias.size == 0) return
                val localMedia: LocalMedia = obtainResultMedias[0]
                gotoCrop(localMedia.compressPath)
            }
            501 -> {//相册背景
                // The crop result carries the output Uri; a missing Uri ends handling, which is
                // resolved to a file path before upload.
                val uri = data!!.data?:return
                val path = UriUtils.getPath(activity, uri)
                viewModel.updateBackground(path)
            }
            // Avatar crop (OVAL) result, handled the same way but uploaded through updateAvatar.
            401 -> {//头像
                val uri = data!!.data?:return
                val path = UriUtils.getPath(activity, uri)
                viewModel.updateAvatar(path)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Click handlers bound from the layout via dataBinding.clickProxy; as an inner class it reads
     * the fragment's userId, viewModel and views directly.
     */
    inner class ClickProxy {
        fun publishDynamic() {
            // Publishing opens only through the success callback of the ban check for the
            // PublishDynamic type; a banned user gets the banned_use_function_tips message
            // instead.
            BannedInfoSingle.instance
                .getUserIsAdopt({
                    DynamicPublishActivity.start(activity)
                }, BannedInfoSingle.BannedType.PublishDynamic,
                    R.string.banned_use_function_tips)
        }

        fun back() {
            requireActivity().onBackPressed()
        }

        fun updateBackground() {
            // Only the profile owner can change the cover; the single action leads to a RECTANGLE
            // crop and thus request code 501.
            if (userId != PrinterDatabase.peekInstance().userId) return
            listOf("更换封面").let { actions ->
                ActionSheetDialog(requireContext(), actions) { position ->
                    when (actions[position]) {
                        "更换封面" -> gotoSelectPicture(PictureCropActivity.CropModel.RECTANGLE)
                    }
                }.show()
            }
        }

        fun lookAvatar(view: View) {
            showAvatarPreviewDialog(view)
        }

        fun sendMessage() {
            FriendMessageActvity.start(requireContext(), userId)
        }

        /**
         * The action list varies per state, so the handler dispatches on the chosen label text
         * rather than on its index. The unfollow entry appears only while tvSendMessage is
         * visible, and exactly one of the block or unblock entries appears depending on
         * viewModel.isBlocked.
         */
        fun more() {
            val actions = mutableListOf<String>()
            if (binding.tvSendMessage.visibility == View.VISIBLE) {
                actions.add("取消关注")
            }
            if (viewModel.isBlocked) {
                actions.add("取消拉黑")
            } else {
                actions.add("加入黑名单")
            }
            ActionSheetDialog(requireContext(), actions) { position ->
                when (actions[position]) {
                    "取消关注" -> {
                        // On unfollow success the view swaps message for follow, decrements
                        // curFansCount and rewrites followingLabel, for example 10 becomes 9, then
                        // broadcasts the unfollow.
                        viewModel.followUser(true, userId) {
                            binding.tvSendMessage.visibility = View.INVISIBLE;
                            viewModel.isFollowed = false
                            viewModel.curFansCount--
                            binding.followingLabel.text = PrintUtils.formatCount(viewModel.curFansCount)
                            binding.tvFollow.visibility = View.VISIBLE;
                            notifyCancelFollow()
                        }
                    }
                    "加入黑名单" -> {
                        // Blocking also ends a follow: the count drops only if isFollowed was
                        // true, so blocking a user who was not followed leaves, say, 10 unchanged.
                        viewModel.blockUser {
                            ToastUtils.showShort("拉黑成功")
                            viewModel.isBlocked = true
                            binding.tvSendMessage.visibility = View.INVISIBLE;
                            binding.tvFollow.visibility = View.VISIBLE;
                            if (viewModel.isFollowed) {
                                viewModel.curFansCount--
                                binding.followingLabel.text = PrintUtils.formatCount(viewModel.curFansCount)
                            }
                            viewModel.isFollowed = false
                            notifyCancelFollow()
                        }
                    }
                    "取消拉黑" -> viewModel.unblockUser {
                        // Unblocking only clears the flag and toasts; follow state and buttons are
                        // left as they are.
                        viewModel.isBlocked = false
                        ToastUtils.showShort("取消拉黑成功");
                    }
                }
            }.show()
        }

        /**
         * Follow success mirrors the unfollow path: message replaces follow, isFollowed becomes
         * true and curFansCount goes up by one, for example 9 to 10, shown in followingLabel.
         */
        fun follow() {
            viewModel.followUser(false, userId) {
                binding.tvSendMessage.visibility = View.VISIBLE;
                binding.tvFollow.visibility = View.INVISIBLE;
                viewModel.isFollowed = true
                viewModel.curFansCount++
                binding.followingLabel.text = PrintUtils.formatCount(viewModel.curFansCount)
            }
        }

        fun myFollows() {
            trackEventBasic(requireContext(), "Me_个人中心_关注")
            MyFriendActivity.start(requireContext(), userId)
        }

        /**
         * The third argument is true when viewing someone else's profile and false on one's own.
         */
        fun myFans() {
            trackEventBasic(requireContext(), "Me_个人中心_粉丝")
            FollowAndFanActivity.start(
                activity,
                userId,
                userId != PrinterDatabase.peekInstance().userId, true
            )
        }

        /**
         * 弹出头像大图查看
         */
        private fun showAvatarPreviewDialog(v: View) {
            // Nothing opens until the profile has loaded and has a non-empty avatar URL.
            if (viewModel.userInfo.value == null || TextUtils.isEmpty(viewModel.userInfo.value!!.avatar)) {
                return
            }

            val view = LookAvatarPopupView(requireContext())
            // The clicked view must be a CircleBorderImageView; its inner image view serves as the
            // popup's source view, and any other view type makes this cast throw
            // ClassCastException.
            view.setSingleSrcView((v as CircleBorderImageView).circleImageView, viewModel.userInfo.value!!.avatar)
                // 无loading图
                .isShowPlaceholder(false)
                .setXPopupImageLoader(object : XPopupImageLoader {
                    // Loads the full-resolution image: override(Int.MIN_VALUE) is Glide's
                    // original-size value, so the bitmap is not downscaled to the target view.
                    override fun loadImage(i: Int, uri: Any, imageView: ImageView) {
                        // 直接加载原图
                        Glide.with(imageView).asBitmap().load(uri)
                            .addListener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // On failure the popup falls back to the bitmap already drawn
                                    // in the small avatar view, so the viewer never stays blank.
                                    view.progressBar.visibility = View.INVISIBLE
                                    val circleImageView =
                                        (v as CircleBorderImageView).circleImageView
                                    val bitmap = circleImageView.getDrawnBitmap()
                                    imageView.setImageBitmap(bitmap)
                                    // Returning true tells Glide the failure was handled, so it
                                    // does not apply its own error handling to the target.
                                    return true
                                }

                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any?,
                                    target: com.bumptech.glide.request.target.Target<Bitmap>?,
                                    dataSource: DataSource?,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    view.progressBar.visibility = View.INVISIBLE
                                    // Returning false lets Glide deliver the bitmap into imageView
                                    // as usual; only the spinner is hidden here.
                                    return false
                                }
                            })
                            .apply(com.bumptech.glide.request.RequestOptions().override(Int.MIN_VALUE))
                            .into(imageView)
                    }

                    // Returning null means no image file is provided, which matches the save
                    // button being turned off below.
                    override fun getImageFile(context: Context, uri: Any): File? {
                        return null
                    }
                })
                .isShowSaveButton(false)
            XPopup.Builder(context)
                .asCustom(view)
                .show()
        }

        fun goToPersonalInfo() {
            UserInfoSettingActivity.start(activity, false)
            trackEventBasic(requireContext(), "Me_个人中心_个人主页_编辑个人信息")
        }

        fun gotoLevelDetail() {
            // The level detail screen opens only for the profile owner; taps on other users'
            // levels do nothing.
            if (PrinterDatabase.peekInstance().userId == userId) {
                LantalixFlutterActivity.startRankDetail(requireContext())
            }
        }

        fun gotoBadgeListPage() {
            // 进入徽章列表
            LantalixFlutterActivity.startBadgeList(requireContext(), userId)
        }

        /**
         * Copies the raw id from the loaded bean without the "ID: " prefix, and does nothing
         * before the profile has loaded.
         */
        fun copyId() {
            if (viewModel.userInfo.value == null) {
                return
            }
            val id: CharSequence = viewModel.userInfo.value!!.lantalix_id
            copyText(id)
        }
    }

    /**
     * Avatar viewer using its own layout with a progress bar and an optional change-avatar link;
     * it is an inner class so it can read userId and call gotoSelectPicture.
     */
    inner class LookAvatarPopupView(context: Context) :
        ImageViewerPopupView(context) {

        override fun getImplLayoutId(): Int {
            return R.layout.layout_look_avatar
        }


        /**
         * Looked up in the popup's layout on every access rather than cached.
         */
        val progressBar: ProgressBar
            @SuppressLint("WrongViewCast")
        get() {
            return findViewById<ProgressBar>(R.id.progress_bar)
        }

        override fun onCreate() {
            // The viewer background is set to a fixed dark colour.
            bgColor = Color.parseColor("#191919")
            val changeAvatarTv = findViewById<TextView>(R.id.tv_change_avatar)
            // The change-avatar link appears only on one's own profile; tapping it starts an OVAL
            // crop, which returns as request 401 and ends in updateAvatar.
            changeAvatarTv.visibility =
                if (userId == PrinterDatabase.peekInstance().userId)
                    View.VISIBLE
                else View.GONE
            changeAvatarTv.setClickListener {
                gotoSelectPicture(PictureCropActivity.CropModel.OVAL)
            }
        }
    }

}
