/*
 * Runs the screen for adding a question to a wrong book or editing one. In onCreate the passed
 * entity picks the mode: a positive id loads the saved question and uses the edit endpoint;
 * otherwise the entity is handed straight to the view model with the create endpoint. View-model
 * LiveData then drives the UI. The loaded question fills the photo area and triggers loading the
 * user's books. The book list fills a tag layout that has an extra create entry. A non-null submit
 * state closes the screen. The shared `wrongBookId` can be set from the static start value, the
 * loaded question, a tag selection or a newly created book, and submit refuses to run while it is
 * 0.
 */
package com.lantalix.wonderfulprinter.ui.wrongbook.addquestion

import com.lantalix.wonderfulprinter.entity.CommonCallBack
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.activity.LoginActivity
import com.lantalix.wonderfulprinter.adapter.MyFragmentPagerAdapter
import com.lantalix.wonderfulprinter.entity.UserWrongBookEntity
import com.lantalix.wonderfulprinter.entity.WrongBookEntityNew
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.Event
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.dialog.WrongBookIconListDialogFragment
import com.lantalix.wonderfulprinter.widget.ConfirmDialog2
import com.lantalix.wonderfulprinter.widget.FlowLayout
import com.lantalix.wonderfulprinter.widget.flowlayout.TagAdapter
import com.lantalix.wonderfulprinter.widget.flowlayout.TagFlowLayout
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class AddQuestionActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(AddQuestionActivityViewModel::class.java)
    }

    /**
     * Passed through the intent as a Serializable and forwarded to `viewModel.setFrom`; this class
     * never branches on its value.
     */
    enum class From {
        TAKE, SEARCH, ISSUE, NEW_ISSUE, TRAINING_LEVEL
    }

    /**
     * Titles are matched to `fragments` by index, so tab i shows fragment i and both lists must
     * keep the same order.
     */
    private val tabList by lazy {
        mutableListOf(
            getString(R.string.question_details),
            getString(R.string.question_lable)
        )
    }

    /**
     * `submit` casts page 0 to AddWrongBookInfoFragment and page 1 to AddWrongBookTagFragment, so
     * reordering this list makes those casts throw.
     */
    private val fragments: MutableList<Fragment> by lazy {
        mutableListOf(
            AddWrongBookInfoFragment.newInstance(),
            AddWrongBookTagFragment.newInstance()
        )
    }

    private val pagerAdapter: MyFragmentPagerAdapter by lazy {
        MyFragmentPagerAdapter(supportFragmentManager, tabList, fragments)
    }
    /**
     * The chosen book id, where 0 means no book is chosen. It is also used to reselect the
     * matching tag each time the book list is rebuilt.
     */
    private var wrongBookId = 0

    private fun initView() {
        findViewById<ViewPager>(R.id.view_pager).adapter = pagerAdapter

        val badgeNavigator = CommonNavigator(this)
        // Adjust mode spreads the two titles over the full indicator width instead of letting them
        // scroll.
        badgeNavigator.isAdjustMode = true
        badgeNavigator.adapter = object : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (tabList == null) 0 else tabList.size
            }

            override fun getTitleView(context: Context?, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView? {
                // Each title is wrapped in a badge container, and tapping it moves the pager to
                // the same index.
                val titleBadgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = tabList[index]
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.text_color_2d2d2d)
                simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.main_color)
                simplePagerTitleView.textSize = 15F
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager>(R.id.view_pager).currentItem = index
                }
                titleBadgePagerTitleView.innerPagerTitleView = simplePagerTitleView
                return titleBadgePagerTitleView
            }

            override fun getIndicator(context: Context?): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = 1
                linePagerIndicator.setColors(ColorUtils.getColor(R.color.main_color))
                linePagerIndicator.lineHeight = SizeUtils.dp2px(2F).toFloat()
                linePagerIndicator.roundRadius = SizeUtils.dp2px(1F).toFloat()
                return linePagerIndicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = badgeNavigator
        // Binding lets the indicator follow pager swipes as well as title taps.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(
            findViewById<MagicIndicator>(R.id.magic_indicator),
            findViewById<ViewPager>(R.id.view_pager)
        )

        // Keeps `wrongBookId` in step with the tag selection; `tv_book_name` is disabled while a
        // book is selected and enabled when none is, the same rule the list observer applies.
        findViewById<TagFlowLayout>(R.id.tfl_book)
            .setmOnLantalixSelectListener(object : TagFlowLayout.OnLantalixSelectListener<UserWrongBookEntity> {
                override fun onSelected(position: Int, data: UserWrongBookEntity?) {
                    wrongBookId = data!!.id
                    findViewById<TextView>(R.id.tv_book_name).isEnabled = false
                }

                override fun onUnslelected(position: Int, data: UserWrongBookEntity?) {
                    wrongBookId = 0
                    findViewById<TextView>(R.id.tv_book_name).isEnabled = true
                }

            })

        // The entry with id 0 is the create item appended by the `subjectData` observer; clicking
        // it opens the create dialog and returns false, while real books return true.
        findViewById<TagFlowLayout>(R.id.tfl_book).setOnTagClickListener { view, position, parent ->
            trackEventBasic(this, "W_打错题_添加错题_选择错题本")
            if (viewModel.subjectData.value!![position].id == 0) {
                showCreateWrongBookDialogFragment()
                return@setOnTagClickListener false
            }
            return@setOnTagClickListener true
        }

        findViewById<LinearLayout>(R.id.title_left_area).setClickListener {
            finish()
        }

        // This button is only visible in edit mode. It reads the same extra as `WRONGBOOK_KEY`
        // through the literal key, and does nothing if that extra is null.
        findViewById<TextView>(R.id.title_right_remove).setClickListener {
            val wrongBook =
                intent.getParcelableExtra<WrongBookEntityNew>("wrongBookBean")
            wrongBook?.let {
                val dialog = ConfirmDialog2(
                    this@AddQuestionActivity,
                    "删除后将无法恢复，是否删除？"
                )
                dialog.setOnClickListener {
                    // Runs only after the delete succeeds. The Flutter side and both bus channels
                    // are notified before the dialog is dismissed and the screen finished.
                    viewModel.deleteWrongBook(
                        wrongBook.id.toString(),
                        wrongBook.wrongbook_id.toString()
                    ) {
                        ToastUtils.showShort(getString(R.string.delete_succ))
                        notifyFlutterHasDelete()
                        LiveEventBus.get("remove_wrong_book_entity", Int::class.java).post(1)
                        LiveEventBus.get("notify_refresh_wrong_book_list_data", Int::class.java).post(1)
                        dialog.dismiss()
                        finish()
                    }
                }
                dialog.show()
            }
        }

        findViewById<TextView>(R.id.btn_save).setClickListener {
            trackEventBasic(this@AddQuestionActivity, "W_打错题_添加错题_保存错题")
            submit()
        }
    }

    /**
     * Registers every LiveData observer; it runs last in onCreate, after the entity was set or its
     * loading started.
     */
    private fun listen() {
        viewModel.wrongBookEntity.observe(this) {
            if (it == null) {
                return@observe
            }
            // With no photo, the original-image block is hidden and the subject block gets a 54dp
            // top margin, so it takes that place.
            findViewById<LinearLayout>(R.id.ll_original).visibility =
                if (it.photo.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (findViewById<LinearLayout>(R.id.ll_original).visibility != View.VISIBLE) {
                findViewById<LinearLayout>(R.id.ll_subject)
                    .run {
                        val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.topMargin = SizeUtils.dp2px(54F)
                        this.layoutParams = layoutParams
                    }
            }
            // Memory and disk caching are both turned off, so the photo is fetched again on each
            // emission; the placeholder and error images are the same drawable.
            Glide.with(this)
                .load(it.photo)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.bg_f8f8f8_6dp)
                .error(R.drawable.bg_f8f8f8_6dp)
                .into(findViewById<ImageView>(R.id.iv_original))
            scrollToTop()
        }

        // A non-null value marks a finished submit. The toast text depends on whether the title
        // shows edit mode. Listeners receive the resulting entity, and the progress dialog opened
        // in `submit` is closed here.
        viewModel.submitState.observe(this) {
            if (it == null) {
                return@observe
            }
            findViewById<TextView>(R.id.title_middle).text.run {
                if (this == getString(R.string.modify_question)) {
                    com.blankj.utilcode.util.ToastUtils.showShort("修改成功")
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.collection_success))
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(Event.UpdateWrongBookEvent())
            //通知搜索结果页
            LiveEventBus.get(
                "collection_success_notify_search_result_page", WrongBookEntityNew::class.java
            ).post(it)
            dismissCustomProgressDialog()
            finish()
        }

        // Adds a create item that has only its name set to the emitted list before showing it;
        // both `getView` and the tag click handler recognise that item by id 0.
        viewModel.subjectData.observe(this) {
            val item = UserWrongBookEntity().apply {
                name = getString(R.string.create_wrong_book)
            }
            it.add(item)
            findViewById<TagFlowLayout>(R.id.tfl_book).adapter =
                object : TagAdapter<UserWrongBookEntity>(it) {
                    override fun getView(
                        parent: FlowLayout,
                        position: Int,
                        bean: UserWrongBookEntity
                    ): View {
                        // The create item gets its own layout; all other books share the normal
                        // tag layout.
                        val tv = if (it[position].id == 0)
                            layoutInflater.inflate(
                                R.layout.item_wrongbook_tag_create,
                                parent, false
                            ) as TextView
                        else
                            layoutInflater.inflate(R.layout.item_wrongbook_tag, parent, false)
                                    as TextView
                        tv.text = bean.name
                        return tv
                    }
                }
            // Reselects the current book after each rebuild. For example, after a book with id 12
            // is created, the callback sets `wrongBookId` to 12 and reloads, and the loop selects
            // the tag whose id is 12.
            for (i in it.indices) {
                if (wrongBookId != 0 && it[i].id == wrongBookId) {
                    findViewById<TagFlowLayout>(R.id.tfl_book).adapter.setSelectedList(i)
                    break
                }
            }
            // Runs after the reselect loop, so the label is disabled exactly when a book id is
            // set.
            findViewById<TextView>(R.id.tv_book_name).isEnabled = wrongBookId == 0
        }

        // A second observer on the same LiveData. It takes the question's book id when positive
        // and only then loads the book list, so preselection sees it. For example, a start id of 3
        // with `wrongbook_id` 7 becomes 7, while `wrongbook_id` 0 keeps 3.
        viewModel.wrongBookEntity?.observe(this) {
            it?.let {
                if (it.wrongbook_id > 0) {
                    wrongBookId = it.wrongbook_id
                }
                viewModel.getSubjectListData()
            }
        }
    }

    /**
     * Sends "wrongQuestionRemoved" with no arguments over the method channel of the most recently
     * cached Flutter engine.
     */
    private fun notifyFlutterHasDelete() {
        val channel = LantalixFlutterActivity.getFlutterMethodChannel(LantalixFlutterActivity.latestEngineCacheKey)
        channel.invokeMethod("wrongQuestionRemoved", null)
    }

    /**
     * The 500 ms delay gives layout time to set ll_subject's top. The app bar behaviour is then
     * fed a non-touch pre-scroll of that top minus SizeUtils.dp2px(44F), scrolling the app bar up by that
     * distance.
     */
    private fun scrollToTop() {
        findViewById<LinearLayout>(R.id.ll_subject).postDelayed({
            (findViewById<AppBarLayout>(R.id.app_bar_layout).layoutParams as CoordinatorLayout.LayoutParams)
                .behavior.let { behavior ->
                    if (behavior is AppBarLayout.Behavior) {
                        behavior.onNestedPreScroll(
                            findViewById(R.id.coordLayout),
                            findViewById(R.id.app_bar_layout),
                            findViewById(R.id.ll_subject),
                            0,
                            findViewById<LinearLayout>(R.id.ll_subject).top - SizeUtils.dp2px(44F),
                            intArrayOf(0, 0),
                            ViewCompat.TYPE_NON_TOUCH
                        )
                    }
                }
        }, 500)
    }

    /**
     * On success the new book's id is stored before reloading the list, so the rebuilt tag layout
     * preselects the book just created.
     */
    private fun showCreateWrongBookDialogFragment() {
        val fragment = WrongBookIconListDialogFragment.onInstance(0)
        fragment.successCallback = CommonCallBack {
            wrongBookId = it.id
            viewModel.getSubjectListData()
        }
        fragment.show(supportFragmentManager, "WrongBookIconListDialogFragment")
    }

    /**
     * Checks run in this order: the info page's own check, then a chosen book. The tag page
     * receives the book id before the info page's `checkSubmitData` runs. If that call returns
     * false, the progress dialog is closed here; otherwise the `submitState` observer closes it.
     */
    private fun submit() {
        val fragment0 = pagerAdapter.getItem(0) as AddWrongBookInfoFragment
        if (!fragment0.needDataIsRead()) {
            return
        }
        if (wrongBookId == 0) {
            com.blankj.utilcode.util.ToastUtils.showShort(getString(R.string.select_one_subject_first))
            return
        }
        showCustomProgressDialog(R.string.collection_wrongbook, false)
        val fragment1 = pagerAdapter.getItem(1) as AddWrongBookTagFragment
        fragment1.checkSubmitData(wrongBookId)
        val fragment = pagerAdapter.getItem(0) as AddWrongBookInfoFragment
        if (!fragment.checkSubmitData()) {
            dismissCustomProgressDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_question)

        // The starting book id comes from the static field that WrongBookListFragment sets. The
        // loaded question may still replace it in the second observer.
        wrongBookId = ADD_WRONGBOOK_SUBJECT_ID

        // Both extras are required: the `!!` and the non-null cast throw if `start` was given null
        // for either.
        val wrongBookBean =
            intent.getParcelableExtra<WrongBookEntityNew>(WRONGBOOK_KEY)!!
        val from = intent.getSerializableExtra(FROM_KEY) as From
        viewModel.setFrom(from)
        // A positive id means an existing question, so the screen opens in edit mode.
        if (wrongBookBean.id > 0) {
            viewModel.getQuestionInfo(wrongBookBean.getId())
            viewModel.setApiUrl("api/v2_0/wrongbooks/question/edit")
            findViewById<TextView>(R.id.title_middle)
                .text = getString(R.string.modify_question)
        } else {
            viewModel.setWrongBookEntity(wrongBookBean)
            viewModel.setApiUrl("api/v2_0/wrongbooks/question/create")
            findViewById<TextView>(R.id.title_middle)
                .text = getString(R.string.add_wrong_book_new)
        }
        findViewById<TextView>(R.id.title_right_remove)
            .visibility = if (wrongBookBean.id > 0) View.VISIBLE else View.GONE
        // The app-bar listener and views are set up before `listen`, so observers find their views
        // ready.
        initBarLayoutView()
        initView()
        listen()
    }

    /**
     * Switches the divider lines and tab background once the app bar is fully collapsed. For
     * example, with a total scroll range of 300, an offset of -300 gives the collapsed look, and
     * -299 keeps the expanded one.
     */
    private fun initBarLayoutView() {
        findViewById<AppBarLayout>(R.id.app_bar_layout)
            .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appbar, offset ->
                // 获取可以滑动的范围
                val totalCanOffestScrollRange: Int = appbar.totalScrollRange
                if (Math.abs(offset) == totalCanOffestScrollRange) {
                    //说明toolbar已经与顶部完全重合
                    findViewById<View>(R.id.smart_tab_layout_view_line).visibility =
                        View.VISIBLE
                    findViewById<View>(R.id.toolbar_line).visibility = View.GONE
                    findViewById<MagicIndicator>(R.id.magic_indicator)
                        .setBackgroundColor(ColorUtils.getColor(com.just.agentweb.R.color.white))
                } else {
                    //toolbar尚未与顶部完全重合
                    findViewById<View>(R.id.smart_tab_layout_view_line).visibility =
                        View.GONE
                    findViewById<View>(R.id.toolbar_line).visibility = View.VISIBLE
                    findViewById<MagicIndicator>(R.id.magic_indicator)
                        .setBackgroundColor(ColorUtils.getColor(R.color.background_color))
                }
            })
    }

    /**
     * Create mode is detected from the title text, which onCreate sets to this string only when
     * the entity id is not positive.
     */
    fun isAddIssue(): Boolean {
        return findViewById<TextView>(R.id.title_middle).text ==
                getString(R.string.add_wrong_book_new)
    }

    /**
     * Public so other code can enable or disable the save button.
     */
    fun modifyBtnSaveEnable(enable: Boolean) {
        findViewById<TextView>(R.id.btn_save).isEnabled = enable
    }

    companion object {
        private const val WRONGBOOK_KEY = "wrongBookBean"
        private const val FROM_KEY = "from"

        /**
         * A mutable static read only once, in onCreate; later changes do not affect a screen that
         * is already open.
         */
        @JvmField
        var ADD_WRONGBOOK_SUBJECT_ID = 0

        /**
         * When the user is not logged in, the login screen opens instead and the given entity and
         * origin are not passed on.
         */
        fun start(context: Context, wrongBookBean: WrongBookEntityNew?, from: From?) {
            if (PrinterDatabase.getInstance(context).isLoggedIn) {
                val intent = Intent(context, AddQuestionActivity::class.java)
                intent.putExtra(WRONGBOOK_KEY, wrongBookBean)
                intent.putExtra(FROM_KEY, from)
                context.startActivity(intent)
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }
}
