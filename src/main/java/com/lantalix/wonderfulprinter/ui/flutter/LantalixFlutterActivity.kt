/*
 * Hosts Flutter screens inside a native activity and bridges calls between the two sides over one
 * MethodChannel. The companion start helpers choose a Flutter engine, either the pre-created one
 * cached under "FLUTTER_ENGINE_KEY" or a newly created one cached under a per-launch key. They
 * then put the route and any route-specific extras in the Intent and launch this activity. In
 * onCreate, initFlutter sends "init", and only when Dart answers true does changeFlutterPage send
 * "changeHomeRoute" with arguments built from the Intent. Calls coming from Dart reach
 * onFlutterCall, which dispatches by method name to native screens, print previews, local storage
 * and event-bus posts. The companion fields defaultEngineInUse and draftJson are shared across
 * instances and are reset in onDestroy, which also destroys any non-default engine.
 */
package com.lantalix.wonderfulprinter.ui.flutter

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.PrinterSerials
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication
import com.lantalix.wonderfulprinter.activity.MainActivity
import com.lantalix.wonderfulprinter.activity.PlayPaperPrintPreviewActivity
import com.lantalix.wonderfulprinter.entity.BannedInfoSingle
import com.lantalix.wonderfulprinter.entity.CommunityCommentEntity
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.CommunityImagesBean
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType
import com.lantalix.wonderfulprinter.entity.PrintTagTemplateEntity
import com.lantalix.wonderfulprinter.foundation.utils.KeyValueStore
import com.lantalix.wonderfulprinter.foundation.utils.LanguageUtils
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.foundation.utils.createDraftFileSingle
import com.lantalix.wonderfulprinter.foundation.utils.openNotificationSettings
import com.lantalix.wonderfulprinter.foundation.utils.openPrintFunction
import com.lantalix.wonderfulprinter.foundation.utils.isNotificationEnabled
import com.lantalix.wonderfulprinter.foundation.utils.saveDraft
import com.lantalix.wonderfulprinter.foundation.utils.trackEventBasic
import com.lantalix.wonderfulprinter.foundation.utils.trackEventWithLabel
import com.lantalix.wonderfulprinter.kotlin.extent.logError
import com.lantalix.wonderfulprinter.kotlin.extent.observeEvent
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.community.CommuintyCommentDialogFragment
import com.lantalix.wonderfulprinter.ui.community.CommunityLabelDetailListActivity
import com.lantalix.wonderfulprinter.ui.community.CommunityPicturePreviewActivity
import com.lantalix.wonderfulprinter.ui.community.DynamicDetailActivity
import com.lantalix.wonderfulprinter.ui.community.DynamicPublishActivity
import com.lantalix.wonderfulprinter.ui.community.commentdetail.CommentDetailActivity
import com.lantalix.wonderfulprinter.ui.conveypaper.FriendMessageActvity
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.draftbox.DraftBoxActivity
import com.lantalix.wonderfulprinter.ui.editpaper.EditPaperActivity
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagFragment
import com.lantalix.wonderfulprinter.ui.followandfan.myfollows.MyFriendActivity
import com.lantalix.wonderfulprinter.ui.guide.GuideActivity
import com.lantalix.wonderfulprinter.ui.knowlshandcard.KnowlsHandCardPrintPreviewActivity
import com.lantalix.wonderfulprinter.ui.oralcalculation.OralCalculationPrintPreviewActivity
import com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeActivity
import com.lantalix.wonderfulprinter.ui.printtemplate.PrintCalendarTemplateActivity
import com.lantalix.wonderfulprinter.ui.printtemplate.PrintCommonTemplateActivity
import com.lantalix.wonderfulprinter.ui.studynote.StudyNotePrintPreviewActivity
import com.lantalix.wonderfulprinter.ui.throughtraining.ThroughTrainingPrintPreviewActivity
import com.lantalix.wonderfulprinter.ui.usercenter.UserInfoSettingActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.addquestion.AddQuestionActivity
import com.lantalix.wonderfulprinter.widget.LoadingDialog
import com.tencent.bugly.crashreport.CrashReport
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import repository.PrintTemplateRepository
import app.community.CommunityRepository
import app.share.ShareDialog
import printing.EventKeys
import repository.WrongBookRepository

/**
 * One instance shows one Flutter route, and its lifecycle is tied to the engine named by the cache
 * key in its launch Intent.
 */
class LantalixFlutterActivity : FlutterFragmentActivity() {
    /**
     * Created on first use, which happens only in saveTemplateToRecentUse when the printed
     * template id differs from the entity carried in the Intent.
     */
    private val repository by lazy { PrintTemplateRepository() }

    companion object {
        /**
         * Intent extra that names the FlutterEngineCache entry. The methodChannel getter and
         * onDestroy both read it and require it to be present.
         */
        private const val EXTRA_ENGINE_CACHE_ID = "cached_engine_id"
        /**
         * The same channel name carries native-to-Dart calls (init, changeHomeRoute, pagePause and
         * others) and Dart-to-native calls handled by onFlutterCall.
         */
        private const val CHANNEL_NAME = "printer.lantalix.com/navigation"
        private const val PRINT_TAG_TEMPLATE_KEY = "PRINT_TAG_TEMPLATE_KEY"
        private const val TRAINING_LEVEL_GRADLE_ID_KEY = "TRAINING_LEVEL_GRADLE_ID"
        private const val STUDY_NOTE_GRADE_LEVEL_ID_LEY = "STUDY_NOTE_GRADE_LEVEL_ID_LEY"

        /**
         * Only startWithOralCalculation sets this extra. printOralCalc compares it with the L3
         * series code to decide which paper width to pass on.
         */
        private const val PRINTER_SERIAL_CODE = "PRINTER_SERIAL_CODE"

        //模板草稿的 json，打开 flutter 编辑页时传给 flutter
        var draftJson: String? = null
        /**
         * True while an activity holds the pre-created engine. start sets it, and onDestroy clears
         * it only when the finishing activity's cache key is the default key.
         */
        private var defaultEngineInUse = false
        /**
         * Holds the cache key used by the most recent start call. Only start writes it, and it
         * does so after startActivity returns.
         */
        var latestEngineCacheKey = "FLUTTER_ENGINE_KEY"
            private set

        /**
         * Uses the default engine when it is free and otherwise creates and caches a new engine.
         * For example, if the default engine is busy and the clock reads 12345 ms, a "/taskCenter"
         * launch is cached as "/taskCenter12345".
         */
        fun start(context: Context, route: String, intent: Intent) {
            val cacheKey: String
            if (defaultEngineInUse) {
                //预创建的 flutter engine 已经在使用, so 创建一个新的
                val flutterEngine = WonderfulPrinterApplication.instance.createFlutterEngine()
                // The key is the route text followed by the current millisecond count. onDestroy
                // later uses this key to destroy the engine and remove it from the cache.
                cacheKey = route + System.currentTimeMillis()
                FlutterEngineCache.getInstance().put(cacheKey, flutterEngine)
            } else {
                // The flag is set before the activity even starts, so a second start call made
                // right after this one takes the new-engine branch.
                defaultEngineInUse = true
                cacheKey = "FLUTTER_ENGINE_KEY"
            }
            // Overwrites any component already set on the passed Intent, so callers use the Intent
            // only to carry extras.
            intent.setComponent(
                ComponentName(
                    context,
                    LantalixFlutterActivity::class.java
                )
            )
            intent.putExtra(EXTRA_ENGINE_CACHE_ID, cacheKey)
            // The route is read back by generateInvokeMethodArgument, which force-unwraps it, and
            // by onResume. Every launch path in this class goes through here, so the extra is
            // always set.
            intent.putExtra("changeHomeRoute", route)
            context.startActivity(intent)
            latestEngineCacheKey = cacheKey
        }

        fun startMessageCenter(context: Context) {
            val intent = Intent()
            start(context, "/messageHome", intent)
        }

        fun startMessageSetting(context: Context) {
            val intent = Intent()
            start(context, "/messageSet", intent)
        }

        // 我的等级，启动后埋点
        fun startRankDetail(context: Context) {
            val intent = Intent()
            start(context, "/userRank", intent)
            // The tracking event fires right after the launch is requested, whether or not the
            // screen actually opens.
            trackEventBasic(context, "Me_个人中心_我的等级")
        }

        // 任务中心，启动后埋点
        fun startTaskCenter(context: Context) {
            val intent = Intent()
            start(context, "/taskCenter", intent)
            trackEventBasic(context, "Me_个人中心_任务中心")
        }

        fun startRankingCenter(context: Context) {
            val intent = Intent()
            start(context, "/rankingList", intent)
        }

        //牌子列表
        fun startBadgeList(context: Context, userId: Int) {
            val intent = Intent()
            // Read back with a default of 0 and sent to Dart as the second argument of
            // "/userBadgeList".
            intent.putExtra("arg_user_id_badge_list", userId)
            start(context, "/userBadgeList", intent)
            trackEventBasic(context, "Me_个人中心_徽章")
        }

        //头像框
        fun startSelectAvatarFrame(context: Context) {
            val intent = Intent()
            start(context, "/userAvatarFrame", intent)
        }

        //删除账户
        fun startRemoveAccount(context: Context) {
            val intent = Intent()
            start(context, "/removeAccount", intent)
        }

        //拉黑名单列表
        fun startBlockedUserList(context: Context) {
            val intent = Intent()
            start(context, "/blacklist", intent)
        }

        fun startCommunitySearch(context: Context) {
            val intent = Intent()
            start(context, "/communitySearch", intent)
        }

        fun startWithOralCalculation(context: Context) {
            val intent = Intent()
            // The series code travels in the Intent so that the later "printOralCalc" call can
            // tell whether this screen was opened for an L3 printer.
            val printerName = PrinterManager.getSerialsOrDefault()!!
            intent.putExtra(PRINTER_SERIAL_CODE, printerName.code)
            start(context, "/oralCalc", intent)
        }

        fun startWithKnowlsHandCard(context: Context) {
            val intent = Intent()
            start(context, "/knowledgeHandCard", intent)
        }

        fun startWithTraining(context: Context) {
            val userInfo = PrinterDatabase.peekInstance().userMeta.user
            val identity = userInfo.user_identity
            // This grade is saved when Dart sends "gradeId". A value of -1 means no grade has been
            // stored yet.
            val localGrade = KeyValueStore.getInt(TRAINING_LEVEL_GRADLE_ID_KEY, -1)
            //如果本地已有年级, 则直接进入知识闯关页
            if (localGrade == -1) {
                // The grade is the last two decimal digits of the identity. Identity 305 gives
                // grade 5, which opens "/konwledgeBreakThrough" with grade 5. Identity 300 gives 0
                // and identity 199 gives 99, and both fall outside 1..98, so they open grade
                // selection.
                val grade = identity % 100
                //本地没有年级时, 从身份信息里获取年级, 有年级则跳过年级选择页
                if (grade in 1..98) {
                    val intent = Intent()
                    intent.putExtra("TRAINING_GRADE", grade)
                    start(context, "/konwledgeBreakThrough", intent)
                } else {
                    start(context, "/knowledgeGradeSelection", Intent())
                }
            } else {
                val intent = Intent()
                intent.putExtra("TRAINING_GRADE", localGrade)
                start(context, "/konwledgeBreakThrough", intent)
            }
        }

        fun startWithPrintTag(
            context: Context,
            entity: PrintTagTemplateEntity?,
            draftId: Int = 0,
            draftJson: String? = null
        ) {
            val intent = Intent()
            // A null entity sends -1, which generateInvokeMethodArgument turns into a null
            // templateId for Dart.
            intent.putExtra("templateId", entity?.id ?: -1)
            // The whole entity is kept so saveTemplateToRecentUse can post it without a network
            // fetch when the printed id matches.
            intent.putExtra(PRINT_TAG_TEMPLATE_KEY, entity)
            intent.putExtra("draftId", draftId)
            // The Companion qualifier is needed because the parameter has the same name and would
            // shadow the field. The draft goes into shared static state, not the Intent, and
            // onDestroy clears it.
            Companion.draftJson = draftJson
            start(context, "/tagged", intent)
        }

        fun startWithStudyNote(context: Context) {
            val intent = Intent()
            start(context, "/studyNote", intent)
        }

        fun startCommonTemplate(
            context: Context, templateId: Int,
            templateName: String?, printTpye: Int,
            draftId: Int = 0, draftJson: String? = null
        ) {
            val intent = Intent()
            intent.putExtra("templateId", templateId)
            intent.putExtra("templateName", templateName)
            // A printType of -1 is later sent to Dart as null. templateName may be null, and it is
            // passed through unchanged.
            intent.putExtra("printType", printTpye)
            intent.putExtra("draftId", draftId)
            Companion.draftJson = draftJson
            start(context, "/generalTemplate", intent)
        }

        fun startWithCalendar(
            context: Context,
            templateId: Int,
            draftId: Int = 0,
            draftJson: String? = null
        ) {
            val intent = Intent()
            intent.putExtra("templateId", templateId)
            intent.putExtra("draftId", draftId)
            // Like the other template launchers, this overwrites any draft left by an earlier
            // call. A null argument clears it.
            Companion.draftJson = draftJson
            start(context, "/editCalendar", intent)
        }

        fun startChangeUserIdentitySetting(context: Context) {
            val intent = Intent()
            start(context, "/identityAndGradeSet", intent)
        }

        fun startUserIdentitySetting(context: Context, fromRegister: Boolean = true) {
            val intent = Intent()
            // The "home" call from Dart reads this flag to choose between GuideActivity and
            // MainActivity. When the extra is absent, it is treated as false.
            intent.putExtra("FROM_REGISTER", fromRegister)
            start(context, "/identityChoice", intent)
        }

        /**
         * Builds a new MethodChannel object on every call, over the binary messenger of the engine
         * cached under the given key.
         */
        fun getFlutterMethodChannel(cacheKey: String): MethodChannel {
            val flutterEngine = FlutterEngineCache.getInstance()[cacheKey]
            val messenger = flutterEngine?.dartExecutor?.binaryMessenger
            return MethodChannel(messenger, CHANNEL_NAME)
        }
    }

    private val loadingDialog by lazy {
        // Cannot be dismissed by the user. It closes only when Dart sends "dismissLoading".
        LoadingDialog(this).apply {
            setCancelable(false)
        }
    }

    internal val methodChannel: MethodChannel by lazy {
        // Fails fast if the activity was launched without going through start, because the engine
        // key is then missing.
        val cacheKey = intent.getStringExtra(EXTRA_ENGINE_CACHE_ID)
            ?: throw RuntimeException("请先设置:$EXTRA_ENGINE_CACHE_ID")
        getFlutterMethodChannel(cacheKey).also {
            // Registering the handler on first access ties Dart calls to this activity. Because
            // Flutter keeps one handler per channel name on a messenger, a later activity reusing
            // the default engine replaces this registration with its own.
            it.setMethodCallHandler { call, result ->
                onFlutterCall(call, result)
            }
        }
    }


    //通知 flutter 切换到启动时传入的路由
    private fun changeFlutterPage() {
        // The first element is the route, and the second depends on the route. The reply is only
        // logged, so a failure here leaves Dart on its own starting page.
        val arg = generateInvokeMethodArgument()
        methodChannel.invokeMethod("changeHomeRoute", arg, object : MethodChannel.Result {
            override fun success(result: Any?) {
                LogUtils.dTag("CHANGE_HOME_ROUTE", "CHANGE_HOME_ROUTE = success ")
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                LogUtils.eTag("CHANGE_HOME_ROUTE", "CHANGE_HOME_ROUTE = error" + errorMessage)
            }

            override fun notImplemented() {
                //not implemented
                LogUtils.dTag("CHANGE_HOME_ROUTE", "CHANGE_HOME_ROUTE = not impl")
            }

        })
    }

    //传给 flutter 的应用信息
    private fun generateAppInfo(): ArrayList<String> {
        // Dart reads this list by position, so the order must stay fixed: environment code, SDK
        // int, app version name, last stored version, SDK name, auth header, API base address.
        val appInfo = arrayListOf<String>()
        // The PrinterDatabase.firstLaunch flag chooses between the two environment codes.
        val appEnv = if (PrinterDatabase.firstLaunch) "8" else "4"
        appInfo.add(appEnv)
        appInfo.add(DeviceUtils.getSDKVersionCode().toString())
        appInfo.add(PrintUtils.getAppVersionName())
        appInfo.add(PrinterDatabase.lastVersion.toString())
        appInfo.add(DeviceUtils.getSDKVersionName())
        val token = PrinterDatabase.peekInstance().token
        // An empty or null token still adds an empty string, so the entries after it keep their
        // positions.
        if (TextUtils.isEmpty(token)) {
            appInfo.add("")
        } else {
            appInfo.add("Bearer ${PrinterDatabase.peekInstance().token}")
        }
        // A fixed base address is sent to Dart as the final element.
        appInfo.add("http://oversea-api.printer.example")
        return appInfo
    }


    ///返回给对应的flutter 界面，需要做的参数
    var l3PrintPaperWidth: Int = 3

    /**
     * Always returns exactly two elements, because each branch adds one item after the route. For
     * example, "/userBadgeList" with user 42 gives ["/userBadgeList", 42].
     */
    private fun generateInvokeMethodArgument(): ArrayList<Any?> {
        val paramsList = arrayListOf<Any?>()
        val itent = intent.getStringExtra("changeHomeRoute")!!
        paramsList.add(itent)
        // "/tagged" and "/editCalendar" send the same JSON shape: a templateId that is null when
        // the extra was -1, a draftId that defaults to 0, and the shared draftJson.
        if (paramsList[0] == "/tagged") {
            val tagId = intent.getIntExtra("templateId", -1)
            val map = mapOf(
                "templateId" to if (tagId != -1) tagId else null,
                "draftId" to intent.getIntExtra("draftId", 0),
                "templateJson" to draftJson
            )
            paramsList.add(GsonUtils.toJson(map))
        } else if (paramsList[0] == "/editCalendar") {
            val tagId = intent.getIntExtra("templateId", -1)
            val map = mapOf(
                "templateId" to if (tagId != -1) tagId else null,
                "draftId" to intent.getIntExtra("draftId", 0),
                "templateJson" to draftJson
            )
            paramsList.add(GsonUtils.toJson(map))
        } else if (paramsList[0] == "/generalTemplate") {
            // -1 stands for "absent" for both the template id and the print type. For example,
            // printType -1 and templateId 8 become printType null and templateId 8 in the JSON.
            val printTplType = intent.getIntExtra("printType", -1)
            val templateId = intent.getIntExtra("templateId", -1)
            val map = mapOf(
                "templateId" to if (templateId == -1) null else templateId,
                "templateName" to intent.getStringExtra("templateName"),
                "printType" to if (printTplType != -1) printTplType else null,
                "draftId" to intent.getIntExtra("draftId", 0),
                "templateJson" to draftJson
            )
            paramsList.add(GsonUtils.toJson(map))
        } else if (paramsList[0] == "/konwledgeBreakThrough") {
            // A missing grade extra is sent as 0.
            val gradle = intent.getIntExtra("TRAINING_GRADE", 0)
            paramsList.add(gradle)
        } else if (paramsList[0] == "/studyNote") {
            // The study-note grade comes from local storage, where the "gradeLevel" call writes
            // it, and defaults to 1.
            val gradle = KeyValueStore.getInt(STUDY_NOTE_GRADE_LEVEL_ID_LEY, 1)
            paramsList.add(gradle)
        } else if (paramsList[0] == "/userBadgeList") {
            //新增ID,去做查询牌子列表的时候的需求,为了适配
            val userId = intent.getIntExtra(  "arg_user_id_badge_list",0)
            paramsList.add(userId)
        } else {
            // Routes with no extra data get a placeholder, so Dart always receives a second
            // element.
            paramsList.add("ignore")
        }
        return paramsList
    }

    ///flutter 项目需要用户信息的
    private fun generateUserInfo(): String {
        val userInfo = PrinterDatabase.peekInstance().userMeta.user
        // The user object is serialized as it currently sits in memory, so changes made by
        // "changeAvatarFrame", "changeBadge" or "setUserIdentity" are visible in later calls.
        return GsonUtils.toJson(userInfo)
    }


    //flutter 跳转到打印页面，以图片地址的形式返回给app native
    private fun gotoPrintTagPreviewPage(arguments: Any) {
        // Expects a list with the image path first, the template id at index 1 and the print type
        // last. Arguments that are not a list are silently ignored.
        val args = arguments as? ArrayList<*>
        args?.let {
            val path = args.first().toString()
            val printType = args.last().toString()
            //模板 id，打印后保存到最近使用
            val templateId = args[1].toString()
            // The print type maps to a tag height: "1" gives 30, "2" gives 75, and anything else
            // gives 15.
            val height = when (printType) {
                "1" -> {
                    30
                }
                "2" -> {
                    75
                }
                else -> {
                    15
                }
            }
            // This static height is set before the empty-path check, so it changes even when
            // printing is aborted.
            MakeTagFragment.CUR_TAG_HEIGHT = height
            if (TextUtils.isEmpty(path)) {
                ToastUtils.showShort(R.string.get_bitmap_failed)
                return@let
            }
            // The preview and the save to recent use both wait for the connection check.
            // FROM_FLUTTER_TEMPLATE is set first so the preview can tell where it was opened from.
            checkPrinterIsConnect {
                MakeTagFragment.FROM_FLUTTER_TEMPLATE = true
                PlayPaperPrintPreviewActivity.startTagPreview(
                    this,
                    path,
                    0,
                    false
                )
                val templateId2 = templateId.toInt()
                // Records the template as recently used only after the preview has been requested.
                saveTemplateToRecentUse(templateId2)
            }
        }

    }

    private fun initFlutter() {
        //尝试获取L3 的纸张宽度
        val paperSize: Int = KeyValueStore.getInt("L3_PRINT_WIDTH", 1248)
        // The stored paper size maps to a width code: 648 gives 1, 1248 gives 3, and any other
        // value gives 2. The result is the default for "printOralCalc" until Dart sends
        // "pageWidth".
        l3PrintPaperWidth = when (paperSize) {
            648 -> {
                1
            }
            1248 -> {
                3
            }
            else -> {
                2
            }
        }
        //这里需要加个L3 的纸张宽度
        val map = mapOf(
            "language" to LanguageUtils.getLanguageCode(),
            "isOverseaVersion" to PrinterDatabase.firstLaunch,
            "printerSeries" to (PrinterManager.getSerialsOrDefault()?.code ?: PrinterSerials.L1Serials.code),
            "perferredL3Width" to l3PrintPaperWidth
        )
        // Dart receives a single-element list that wraps the settings map.
        val params = arrayListOf(map)
        // This is the first use of methodChannel, so it also installs the call handler before
        // "init" goes out. Only a literal true reply moves on to the route switch.
        methodChannel.invokeMethod("init", params, object : MethodChannel.Result {
            override fun success(result: Any?) {
                if (result == true) {
                    changeFlutterPage()
                }
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                val message = errorMessage ?: ""
                Log.e("Flutter", message)
            }

            override fun notImplemented() {
            }
        })
    }

    /**
     * Argument types are cast directly with "as", so Dart must send exactly the shapes read here.
     * Only getUserInfo, getAppInfo, nativePopGestureEnable, requestNotificationPermissions,
     * saveDraft and unknown methods reply through result; the others send no reply.
     */
    private fun onFlutterCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "performTask" -> {
                // The arguments are [completed, task type], plus a template id at index 2 for type
                // 4.
                val params = call.arguments as List<*>
                val isCompleted = params[0] as Boolean
                val curType = params[1] as Int
                if (isCompleted) {
                    when (curType) {
                        // Types 1 to 3 switch the host to tab 3 and type 5 to tab 1, and both
                        // close this screen. Type 4 opens a print function for the given template
                        // and leaves this screen open.
                        1, 2, 3 -> {
                            LiveEventBus.get<Int>("on_change_tab").post(3)
                            finish()
                        }
                        4 -> {
                            val templateId = params[2] as Int
                            openPrintFunction(this, templateId.toString())
                        }
                        5 -> {
                            LiveEventBus.get<Int>("on_change_tab").post(1)
                            finish()
                        }
                        else -> {
                            //do nothing
                        }
                    }
                } else {
                    // An uncompleted type-1 task opens user settings with the success flag on.
                    // Other uncompleted types do nothing.
                    if (curType == 1) {
                        val showSuccess = true
                        UserInfoSettingActivity.start(this@LantalixFlutterActivity, showSuccess)
                    }
                }
            }
            "showLoading" -> {
                // While the dialog is visible, a second "showLoading" keeps the first message.
                if (!loadingDialog.isShowing) {
                    val loadingText = call.arguments.toString()
                    loadingDialog.setMessage(loadingText)
                    loadingDialog.show()
                }
            }
            "dismissLoading" -> {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
            "openWithAction" -> {
                val list = call.arguments as List<*>
                val type = list[0] as Int
                val action = list[1] as String
                // The arguments are [type, action]. The first argument to handleJumpAction is
                // always false here.
                PrintUtils.handleJumpAction(false, type, action)
            }
            "pathThroughTaining" -> {
                checkPrinterIsConnect {
                    ThroughTrainingPrintPreviewActivity.start(this, call.arguments.toString())
                }
            }
            "printCalendar" -> {
                checkPrinterIsConnect {
                    PrintCalendarTemplateActivity.start(this, call.arguments.toString())
                }
            }
            "exit" -> {
                finish()
            }
            "pageWidth" -> {
                // Any value that is not an Int resets the width to 3.
                val integer = call.arguments as? Int
                l3PrintPaperWidth = integer ?: 3
            }
            "home" -> {
                // After identity selection during registration, the user is sent to the guide.
                // Otherwise they go to MainActivity. Both paths close this screen.
                if (intent.getBooleanExtra("FROM_REGISTER", false)) {
                    GuideActivity.start(this)
                } else {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
            "toast" -> {
                ToastUtils.showShort(call.arguments.toString())
            }
            "getUserInfo" -> {
                val userInfo = generateUserInfo()
                result.success(userInfo)
            }
            "openDraftList" -> {
                val list = call.arguments as List<*>
                val type = list[0] as Int
                // Type 13 opens draft folder "3". This is the same rule "saveDraft" uses.
                DraftBoxActivity.start(
                    this, type.toString(),
                    if (type == 13) "3" else ""
                )
            }
            "getAppInfo" -> {
                val appInfo = generateAppInfo()
                result.success(appInfo)
            }
            "gradeId" -> {
                // Stored for startWithTraining, which then skips grade selection on later
                // launches.
                KeyValueStore.putInt(TRAINING_LEVEL_GRADLE_ID_KEY, call.arguments as Int)
            }
            "trackEvent" -> {
                val map = call.arguments as? Map<*, *>
                map?.let {
                    // A missing event or label name is sent as an empty string. A non-map argument
                    // sends nothing.
                    val name = it["eventName"] as String? ?: ""
                    val key = it["labelName"] as String? ?: ""
                    trackEventWithLabel(this@LantalixFlutterActivity, name, key)
                }
            }
            "openUserHomePage" -> {
                val authorId = call.arguments as Int
                PersonalHomeActivity.start(this, authorId)
            }
            "editWrongBooks" -> {
                // The argument may arrive as Int or String; both are converted through its text. A
                // failed request is logged.
                val wrongBookId = call.arguments.toString().toInt()
                // The detail is fetched on the io scheduler and handled on the main thread. The
                // editor opens only when the response reports success.
                WrongBookRepository().getWrongBookDetail(wrongBookId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response.isResult) {
                            val oriWrongBook = response.data
                            AddQuestionActivity.start(
                                this,
                                oriWrongBook,
                                AddQuestionActivity.From.TRAINING_LEVEL
                            )
                        }
                    }, {
                        it.logError()
                    })
            }
            "openLabelDetail" -> {
                val list = call.arguments as List<*>
                val tabIndex = list[0] as Int
                val labelName = list[1] as String
                CommunityLabelDetailListActivity.start(this, tabIndex, labelName)
            }
            "openDynamicImage" -> {
                val list = call.arguments as List<*>
                val curIndex = list[0] as Int
                // The URLs and ids are paired by index, so the id list must be at least as long as
                // the URL list.
                val urlsList = list[1] as List<String>
                val idList = list[2] as List<Int>
                val scaleRatio = list[3] as Int

                val imageList = mutableListOf<CommunityImagesBean>()
                urlsList.forEachIndexed { index, s ->
                    val image = CommunityImagesBean()
                    image.url = s
                    image.id = (idList[index]).toInt()
                    imageList.add(image)
                }
                CommunityPicturePreviewActivity.start(this, curIndex, scaleRatio, imageList)
            }
            "openDynamicDetail" -> {
                val list = call.arguments as List<*>
                val dynamic = GsonUtils.fromJson(
                    list[0] as String,
                    CommunityDynamicEntity::class.java
                )
                // When index 1 is null, the screen opens with the NORMAL start type.
                var startType = DynamicDetailStartType.NORMAL
                if (list[1] != null) {
                    val type = list[1] as Int
                    startType = DynamicDetailStartType.getTypeByValue(type)
                }
                DynamicDetailActivity.startWithType(this, dynamic.id, startType)
            }
            "addImageToPaperStrip" -> {
                EditPaperActivity.startAction(this, call.arguments.toString())
            }
            "privateChat" -> {
                val userId = call.arguments as Int
                FriendMessageActvity.start(this, userId)
            }
            "shareDynamic" -> {
                val list = call.arguments as List<*>
                // The arguments arrive as [title, cover URL, dynamic id]. The title serves as both
                // the share title and the share text.
                val dynamicId = list[2] as Int
                val shareTitle = list[0] as String
                val coverUrl = list[1] as String
                sharePostToSNS(dynamicId, shareTitle, coverUrl)
            }
            "saveImage" -> {
                val path = call.arguments.toString()
                // Copies the image to a "printer" folder under external storage, named with the
                // current millisecond count. Once the copy succeeds, the media scan lets gallery
                // apps see the file.
                val savePath = PathUtils.getExternalStoragePath() +
                        "/printer/" + System.currentTimeMillis() + ".jpg"
                if (FileUtils.copy(path, savePath)) {
                    ToastUtils.showShort(R.string.download_success)
                    MediaScannerConnection.scanFile(this, arrayOf(savePath), null, null)
                } else {
                    ToastUtils.showShort(R.string.download_failed)
                }
            }
            "collectBugly" -> {
                val error = call.arguments.toString()
                // Dart errors arrive as text and are wrapped in a Throwable so the crash reporter
                // records them as caught exceptions.
                CrashReport.postCatchedException(Throwable(error))
            }
            "printOralCalc" -> {
                checkPrinterIsConnect {
                    // Only screens opened through startWithOralCalculation for an L3 printer use
                    // l3PrintPaperWidth. Any other launch lacks the extra, reads 0, and passes
                    // width 0.
                    val paperWidth =
                        if (intent.getIntExtra(PRINTER_SERIAL_CODE, 0) == PrinterSerials.L3Serials.code) {
                            l3PrintPaperWidth
                        } else {
                            0
                        }
                    OralCalculationPrintPreviewActivity.start(
                        this,
                        paperWidth,
                        call.arguments.toString()
                    )
                }
            }
            "printLabel" -> {
                // Passed through unchanged. gotoPrintTagPreviewPage checks the shape and ignores
                // anything that is not a list.
                gotoPrintTagPreviewPage(call.arguments)
            }
            "gradeLevel" -> {
                KeyValueStore.putInt(STUDY_NOTE_GRADE_LEVEL_ID_LEY, call.arguments as Int)
            }
            "printStudyNote" -> {
                checkPrinterIsConnect {
                    StudyNotePrintPreviewActivity.start(this, call.arguments.toString())
                }
            }
            "printGeneralTemplate" -> {
                // The list cast happens before the connection check, and the element casts happen
                // inside the callback.
                val args = call.arguments as List<*>
                checkPrinterIsConnect {
                    val path = args[0] as String
                    val printType = args[1] as Int
                    PrintCommonTemplateActivity.start(this, path, printType)
                }
            }
            "openCommentReply" -> {
                val list = call.arguments as List<*>
                val dynamic = GsonUtils.fromJson(
                    list[0] as String,
                    CommunityCommentEntity::class.java
                )
                // A second element holds the replied-to user as JSON. When it parses to null, no
                // dialog opens. When the element itself is null, the dialog opens with no target
                // user.
                if (list[1] != null) {
                    val user = GsonUtils.fromJson(
                        list[1] as String,
                        CommunityUserEntity::class.java
                    )
                    user?.run {
                        CommuintyCommentDialogFragment.newReplyUserDialogInstance(
                            dynamic, user
                        )
                            .show(supportFragmentManager, "commentDynamicDialog")
                    }
                } else {
                    CommuintyCommentDialogFragment.newReplyUserDialogInstance(dynamic)
                        .show(supportFragmentManager, "commentDynamicDialog")
                }
            }
            "openDynamicWithAtReply" -> {
                val list = call.arguments as List<*>
                // The arguments are [dynamic id, user JSON, name], and the user JSON is parsed
                // into CommunityUserEntity.
                val dynamic = GsonUtils.fromJson(
                    list[1] as String,
                    CommunityUserEntity::class.java
                )
                val dynamicId = list[0] as Int
                val name = list[2] as String
                CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(
                    dynamicId, dynamic, name
                ).show(supportFragmentManager, "commentDynamicDialog")
            }
            "openDynamicReply" -> {
                val list = call.arguments as List<*>
                val dynamicId = list[0] as Int
                val name = list[1] as String
                CommuintyCommentDialogFragment.newCommentDynamicDialogInstance(dynamicId, name)
                    .show(
                        supportFragmentManager, "commentDynamicDialog"
                    )
            }
            "openCommentDetail" -> {
                val list = call.arguments as List<*>
                val parentComment = GsonUtils.fromJson(
                    list[0] as String,
                    CommunityCommentEntity::class.java
                )
                // The current comment and the from-type are optional. They default to null and 0
                // when Dart sends null.
                var currentComment: CommunityCommentEntity? = null
                if (list[1] != null) {
                    currentComment = GsonUtils.fromJson(
                        list[1] as String,
                        CommunityCommentEntity::class.java
                    )
                }
                var fromType = 0
                if (list[2] != null) {
                    fromType = list[2] as Int
                }
                CommentDetailActivity.startFromMessage(
                    this,
                    fromType, parentComment, currentComment
                )
            }
            "changeAvatarFrame" -> {
                val avatarFrame = call.arguments as String
                // Updates the in-memory user, then notifies native observers of the new frame.
                PrinterDatabase.peekInstance().userMeta.user.avatar_frame = avatarFrame
                LiveEventBus.get<String>("change_user_avatar_frame").post(avatarFrame)
            }
            "setUserIdentity" -> {
                //标记已设置过身份
                KeyValueStore.putBoolean("USER_IDENTITY_SETTED", true)
                // The identity is written into the in-memory user, where startWithTraining later
                // derives the grade as identity % 100.
                val identity = call.arguments as Int
                val userInfo = PrinterDatabase.getInstance(this).userMeta.user
                userInfo.user_identity = identity
            }
            "openFriendList" -> {
                MyFriendActivity.start(this)
            }
            "sharedTrainingReport" -> {
                //从分享到社区来的
                BannedInfoSingle.instance.getUserIsAdopt({
                    // Runs inside the callback given to BannedInfoSingle with the PublishDynamic
                    // type. The cover comes first and the content last, and both must be non-empty
                    // before publishing opens.
                    val list = call.arguments as? List<*>
                    list?.let {
                        val content = list.last() as String
                        val cover = list.first() as String
                        if (cover.isNotEmpty() && content.isNotEmpty()) {
                            DynamicPublishActivity.startForTrainingReport(this, cover, content)
                        }
                    }
                }, BannedInfoSingle.BannedType.PublishDynamic)
            }
            "openFontStore" -> {
                // Opens the font store by router path instead of by class.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/ui/font/FontShopActivity").navigation()
            }
            "nativePopGestureEnable" -> {
                // Always answers true.
                result.success(true)
            }
            "changeBadge" -> {
                val list = call.arguments as List<*>
                val url = list[0] as String
                val badgeId = list[1] as Int
                // Updates the badge URL and notifies observers, then stores the badge id on the
                // in-memory user.
                PrinterDatabase.peekInstance().userMeta.user.setBadge_url(url)
                LiveEventBus.get<String>("on_badge_changed").post(url)
                PrinterDatabase.peekInstance().userMeta.user.badge_id = badgeId
            }
            "hasClockInToday" -> {
                // Posts false on the clock-in event. This call reads no arguments.
                LiveEventBus.get<Boolean>("on_show_colockin").post(false)
            }
            "knowledgeHandCard" -> {
                checkPrinterIsConnect {
                    KnowlsHandCardPrintPreviewActivity.start(this, call.arguments.toString())
                }
            }
            "requestNotificationPermissions"->{
                // Replies right away. When notifications are off, Dart gets false before the
                // settings screen opens and is not told what the user then chooses.
                if(isNotificationEnabled()){
                    result.success(true)
                }else{
                    result.success(false)
                    openNotificationSettings(this)
                }
            }
            "saveDraft" -> {
                // The arguments are [draft id, captured image path, draft content, user id]. Dart
                // receives whatever value saveDraft passes to its callback.
                val list = call.arguments as List<*>
                val draftId = list[0] as Int
                val captureImagePath = list[1] as String
                val draftContent = list[2] as String
                val userId = list[3] as Int
                val folderId = if (draftId == 13) "3" else ""
                val draftFile = createDraftFileSingle(draftContent)
                val draftImage = io.reactivex.Single.just(captureImagePath)
                saveDraft(userId, draftFile, draftImage, draftId, folderId) {
                    result.success(it)
                }
            }
            else -> {
                // Any method name not listed above gets a not-implemented reply.
                result.notImplemented()
            }
        }
    }

    private fun saveTemplateToRecentUse(templateId: Int) {
        // When the Intent carries no entity, as with screens not started by startWithPrintTag with
        // an entity, nothing is saved.
        var templateEntity = intent.getParcelableExtra<PrintTagTemplateEntity>(PRINT_TAG_TEMPLATE_KEY)
        templateEntity?.let {
            // For example, an Intent entity with id 7 printed as 7 is posted directly. If template
            // 9 is printed instead, template 9 is fetched and posted only when the response
            // reports success.
            if (it.id == templateId) {
                LiveEventBus.get(
                        "save_print_tag_template_to_local",
                        PrintTagTemplateEntity::class.java
                ).post(it)
            } else {
                repository.getTagTemplate(templateId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({ response->
                            if (response.isResult) {
                                LiveEventBus.get(
                                        "save_print_tag_template_to_local",
                                        PrintTagTemplateEntity::class.java
                                )
                                        .post(response.data)
                            }
                        }, {
                            it.logError()
                        })
            }
        }
    }

    private fun sharePostToSNS(dynamicId: Int, title: String, coverUrl: String) {
        // The title is passed as both the dialog's title and its text, with the app icon as the
        // fallback image.
        val dialog = ShareDialog(
                this, title, title, coverUrl,
                null, R.drawable.ic_launcher
        )
        dialog.setOnShareClickListener {
            // The server is told only after the user picks a share target. A null response or
            // error code 200 is reported to Dart as "onPostShareSuccess" with the dynamic id.
            CommunityRepository().getNotice(dynamicId)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response == null || response.errors.code == 200) {
                            methodChannel.invokeMethod("onPostShareSuccess", dynamicId)
                        } else {
                            PrintUtils.showResponseError(response.errors)
                        }
                    }, { it.printStackTrace() })
        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate, because the methodChannel getter reads the launch Intent
        // and the cached engine.
        initFlutter()
        //注册消息监听
        observeEvent(EventKeys.EventKeysGroupC.KEY) {
            refreshMessageList()
        }
        observeEvent(EventKeys.EventKeysGroupB.KEY) {
            refreshMessageList()
        }
        observeEvent(EventKeys.EventKeysGroupA.KEY) {
            refreshMessageList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared draft so the next template screen does not receive this one's draft.
        draftJson = null
        val cacheId = intent.getStringExtra(EXTRA_ENGINE_CACHE_ID)!!
        // The default engine is only released for reuse. Engines created per launch are destroyed
        // and removed from the cache.
        if (cacheId == "FLUTTER_ENGINE_KEY") {
            defaultEngineInUse = false
        } else {
            val engine = FlutterEngineCache.getInstance()[cacheId]
            engine?.destroy()
            FlutterEngineCache.getInstance().remove(cacheId)
        }
    }

    override fun onPause() {
        super.onPause()
        // Tells Dart the page left the foreground. The empty string is only a placeholder
        // argument.
        methodChannel.invokeMethod("pagePause", "")
    }

    override fun onResume() {
        super.onResume()
        methodChannel.invokeMethod("pageResume", "")
        // The task-center screen reloads its data every time it returns to the foreground.
        val curPageIntent = intent.getStringExtra("changeHomeRoute")
        if (curPageIntent == "/taskCenter") {
            methodChannel.invokeMethod("refreshTaskCenter", "")
        }
    }

    private fun checkPrinterIsConnect(
        action: () -> Unit
    ) {
        // Each print-preview launch in this class goes through this helper, which passes the block
        // and true to ConnectDeviceActivity.doWithCheckConnect.
        ConnectDeviceActivity.doWithCheckConnect(this, true, action)
    }

    private fun refreshMessageList() {
        // The two refreshes run in order: the message list reloads only after the unfollowed list
        // succeeds. An error is logged, and the message list is then left as it was.
        methodChannel.invokeMethod("refreshUnfollowed", listOf<Any?>(), object : MethodChannel.Result {
            override fun success(result: Any?) {
                //刷新消息之前刷新新的关注用户列表
                methodChannel.invokeMethod("refreshMessageHome", listOf<Any?>())//刷新消息列表
            }

            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
                LogUtils.e("刷新未关注人消息列表失败", errorCode, errorMessage, errorDetails)
            }

            override fun notImplemented() {
                // not implemented
            }
        })
    }
}
