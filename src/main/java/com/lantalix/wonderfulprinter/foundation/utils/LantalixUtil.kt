/*
 * Renders a WebView into page-sized JPEG files, routes numeric function codes to screens, and
 * copies picked documents from a content Uri into the app cache before opening a viewer. It also
 * holds analytics wrappers, text helpers that turn mention markers and web URLs into clickable
 * spans, and small file, permission and view helpers. Page capture runs from getWebViewBmpPathList
 * through PrintUtils.measureWebViewHeight into captureWebViewPages and saveBmpToLocal, filling one
 * path list that callback receives after the last page, while perCallback fires per page. The A4
 * variant shares a Ref.IntRef limit with saveA4BmpToLocal, which rewrites it after each saved
 * page.
 */
package com.lantalix.wonderfulprinter.foundation.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lantalix.beautifulprinter.R
import com.lantalix.printersdk.PrinterManager
import com.lantalix.printersdk.base.Printer
import com.lantalix.wonderfulprinter.WonderfulPrinterApplication
import com.lantalix.wonderfulprinter.entity.AppConfiguration
import com.lantalix.wonderfulprinter.entity.CommunityDynamicEntity
import com.lantalix.wonderfulprinter.entity.CommunityUserEntity
import com.lantalix.wonderfulprinter.entity.DynamicDetailStartType
import com.lantalix.wonderfulprinter.foundation.base.BaseFragment
import com.lantalix.wonderfulprinter.kotlin.extent.launch
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.lantalix.wonderfulprinter.ui.about.AboutUsWebActivity
import com.lantalix.wonderfulprinter.ui.conveypaper.SelectFriendActvity
import com.lantalix.wonderfulprinter.ui.device.ConnectDeviceActivity
import com.lantalix.wonderfulprinter.ui.editpaper.ChooseOrientationActivity
import com.lantalix.wonderfulprinter.ui.editpaper.MakeTagActivity
import com.lantalix.wonderfulprinter.ui.flutter.LantalixFlutterActivity
import com.lantalix.wonderfulprinter.ui.knowslib.KnowsLibHomeActivity
import com.lantalix.wonderfulprinter.ui.learnchinese.LearnChineseMainActivity
import com.lantalix.wonderfulprinter.ui.learnforeignlanguage.LearnForeignLanguageActivity
import com.lantalix.wonderfulprinter.ui.ocr.OcrCameraActivity
import com.lantalix.wonderfulprinter.ui.personalhome.PersonalHomeActivity
import com.lantalix.wonderfulprinter.ui.printbanner.PrintBannerActivity
import com.lantalix.wonderfulprinter.ui.printdoc.pdf.ShowPdfActivity
import com.lantalix.wonderfulprinter.ui.printdoc.txt.ShowTxtActivity
import com.lantalix.wonderfulprinter.ui.printdoc.word.ShowWordActivity
import com.lantalix.wonderfulprinter.ui.printdocument.DocumentActivity
import com.lantalix.wonderfulprinter.ui.printpiture.home.PictureHomeActivity
import com.lantalix.wonderfulprinter.ui.printtemplate.TemplateHomeActivity
import com.lantalix.wonderfulprinter.ui.printweb.PrintWebActivity
import com.lantalix.wonderfulprinter.ui.scanningmanuscripts.ScanManuscriptsActivity
import com.lantalix.wonderfulprinter.ui.wrongbook.WrongBookHomeActivity
import com.lantalix.wonderfulprinter.widget.CommonTitleBar
import com.lantalix.wonderfulprinter.widget.NonClickableMovementMethod
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.tendcloud.tenddata.TCAgent
import com.tendcloud.tenddata.TalkingDataSDK
import com.xh.searchfile.bean.FileSourceType
import com.xh.searchfile.bean.NormalFile

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cuts the WebView's drawn content into RGB_565 slices no taller than limit and saves them in
 * order as dirPath plus a running number plus ".jpg". The work runs inside the block handed to the
 * Fragment's launch extension. The second block passed there shows a failure toast and calls
 * onError.
 */
fun captureWebViewPages(
    view: WebView,
    width: Int,
    scope: Fragment,
    limit: Int,
    dirPath: String,
    callback: (ArrayList<String>) -> Unit,
    bmpPathList: ArrayList<String>,
    perCallback: (String) -> Unit,
    onError: () -> Unit,
    fullHeight: Int,
) {
    // A zero measure spec is UNSPECIFIED with size 0, so measuredHeight is the content's
    // unconstrained height; the smaller of that and fullHeight is used.
    view.measure(0, 0)
    val contentHeight = minOf(fullHeight, view.measuredHeight)
    // With zero height or zero width nothing is launched, and neither callback nor onError is
    // called.
    if (contentHeight > 0 && width > 0) scope.launch({
        // Content that fits in one slice gives a single file: height 1500 with limit 2000 saves
        // only "1.jpg".
        if (contentHeight <= limit) {
            val bitmap = Bitmap.createBitmap(width, contentHeight, Bitmap.Config.RGB_565)
            val paint = Canvas(bitmap)
            view.draw(paint)
            // saveBmpToLocal adds the path to bmpPathList only when the save succeeds, but
            // perCallback gets the path either way.
            saveBmpToLocal(perCallback, bmpPathList, bitmap, dirPath + "1.jpg")
            callback.invoke(bmpPathList)
        } else {
            // Worked case with every split ratio at 1: height 4500 and limit 2000 give slices at
            // offsets 0, 2000 and 4000, with heights 2000, 2000 and 500. They are saved as 1.jpg,
            // 2.jpg and 3.jpg.
            var yOffset = 0f
            var count = 1
            val canvas = Canvas()
            do {
                // The last slice takes only the remaining height, truncated to an Int, so no rows
                // below the content are allocated.
                val bitmap = when {
                    contentHeight - yOffset < limit -> Bitmap.createBitmap(
                        width, (contentHeight - yOffset).toInt(), Bitmap.Config.RGB_565
                    )

                    else -> Bitmap.createBitmap(width, limit, Bitmap.Config.RGB_565)
                }
                // One Canvas is reused for all slices. Translating by -yOffset moves the content
                // at yOffset to the bitmap's top row, and save/restore drops that shift before the
                // next slice.
                canvas.setBitmap(bitmap)
                canvas.save()
                canvas.translate(0f, -yOffset)
                view.draw(canvas)
                canvas.restore()
                // The full-height slice is what getSplitRatio receives. A ratio below 1 cuts the
                // page to limit * r pixels and draws it again from the same offset: limit 2000 and
                // r 0.9 give an 1800-pixel page, and the next page starts 1800 pixels further
                // down.
                val r = BitmapImageUtils.getSplitRatio(bitmap, limit)
                if (r < 1f) {
                    // The full-height slice served only to measure the ratio, so it is recycled
                    // before the shorter replacement is allocated.
                    bitmap.recycle()
                    val nb = Bitmap.createBitmap(
                        width, (limit * r).roundToInt(), Bitmap.Config.RGB_565
                    )
                    canvas.setBitmap(nb)
                    canvas.save()
                    canvas.translate(0f, -yOffset)
                    view.draw(canvas)
                    canvas.restore()
                    saveBmpToLocal(perCallback, bmpPathList, nb, dirPath + count + ".jpg")
                    yOffset += limit * r
                    count++
                } else {
                    saveBmpToLocal(perCallback, bmpPathList, bitmap, dirPath + count + ".jpg")
                    // The last slice also advances by the full limit, which pushes yOffset past
                    // contentHeight and ends the loop.
                    yOffset += limit * 1f
                    count++
                }
            } while (yOffset < contentHeight)
            // Called once, after every slice has been handled; the list holds only paths whose
            // save succeeded.
            callback.invoke(bmpPathList)
        }
    }, {
        ToastUtils.showShort("生成图片失败")
        onError.invoke()
    })
}

/**
 * The JPEG write runs on Dispatchers.IO. The final true argument tells ImageUtils.save to recycle
 * the bitmap, so the caller must not touch it afterwards. perCallback runs after withContext
 * returns, back in the caller's context.
 */
private suspend fun saveBmpToLocal(
    perCallback: (String) -> Unit,
    bmpPathList: ArrayList<String>,
    bitmap: Bitmap,
    path: String,
) {
    withContext(Dispatchers.IO) {
        if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true)) {
            bmpPathList.add(path)
        }
    }
    perCallback.invoke(path)
}

/**
 * Builds a new bitmap topMargin pixels taller than the slice, paints the top band with paint and
 * draws the slice beneath it, then recycles the slice. It saves the result, recycling it too, and
 * appends the path on success. It then sets limit to constLimit minus topMargin, so later slices
 * leave room for the band: constLimit 3000 and topMargin 200 give 2800. perCallback is invoked on
 * the IO dispatcher.
 */
private suspend fun saveA4BmpToLocal(
    width: Int,
    topMargin: Int,
    paint: Paint,
    bmpPathList: java.util.ArrayList<String>,
    limit: Ref.IntRef,
    constLimit: Int,
    perCallback: (String) -> Unit,
    bitmap: Bitmap,
    path: String,
) {
    withContext(Dispatchers.IO) {
        val a4Bitmap = Bitmap.createBitmap(
            width, topMargin + bitmap.height, Bitmap.Config.RGB_565
        )
        val canvas = Canvas(a4Bitmap)
        canvas.drawRect(0.0f, 0.0f, width * 1.0f, topMargin * 1.0f, paint)
        canvas.drawBitmap(
            bitmap,
            null,
            RectF(
                0.0f,
                topMargin * 1.0f,
                width * 1.0f,
                (topMargin + bitmap.height) * 1.0f
            ),
            null
        )
        bitmap.recycle()
        if (ImageUtils.save(
                a4Bitmap, path, Bitmap.CompressFormat.JPEG, true
            )
        ) {
            bmpPathList.add(path)
        }
        limit.element = constLimit - topMargin
        perCallback.invoke(path)
    }
}

/**
 * Slices the view like captureWebViewPages, with two differences: each slice is filled white
 * before drawing, and saveA4BmpToLocal stores it with a top band. The first slice is cut with
 * whatever limit the caller set, and later ones with the value saveA4BmpToLocal writes back. The
 * drawing runs in the caller's coroutine context.
 */
suspend fun getWebViewBmpPathsForA4(
    contentHeight: Ref.IntRef,
    limit: Ref.IntRef,
    width: Int,
    view: WebView,
    dirPath: String,
    callback: (java.util.ArrayList<String>) -> Unit,
    bmpPathList: java.util.ArrayList<String>,
    topMargin: Int,
    paint: Paint,
    constLimit: Int,
    perCallback: (String) -> Unit,
) {
    // Content no taller than the current limit becomes a single "1.jpg" page.
    if (contentHeight.element <= limit.element) {
        val bitmap = Bitmap.createBitmap(width, contentHeight.element, Bitmap.Config.RGB_565)
        val bitmapCanvas = Canvas(bitmap)
        // The white fill means areas the page itself leaves unpainted come out white, not as the
        // new bitmap's initial pixels.
        bitmapCanvas.drawColor(Color.WHITE)
        view.draw(bitmapCanvas)
        saveA4BmpToLocal(
            width,
            topMargin,
            paint,
            bmpPathList,
            limit,
            constLimit,
            perCallback,
            bitmap,
            dirPath + "1.jpg"
        )
        callback.invoke(bmpPathList)
    } else {
        var yOffset = 0f
        var count = 1
        val canvas = Canvas()
        do {
            val bitmap = when {
                contentHeight.element - yOffset < limit.element -> {
                    Bitmap.createBitmap(
                        width,
                        (contentHeight.element - yOffset).toInt(), Bitmap.Config.RGB_565
                    )
                }

                else -> Bitmap.createBitmap(width, limit.element, Bitmap.Config.RGB_565)
            }
            canvas.setBitmap(bitmap)
            canvas.drawColor(Color.WHITE)
            canvas.save()
            canvas.translate(0f, -yOffset)
            view.draw(canvas)
            canvas.restore()
            val r = BitmapImageUtils.getSplitRatio(bitmap, limit.element)
            if (r < 1f) {
                bitmap.recycle()
                val nb = Bitmap.createBitmap(
                    width, (limit.element * r).roundToInt(), Bitmap.Config.RGB_565
                )
                canvas.setBitmap(nb)
                canvas.drawColor(Color.WHITE)
                canvas.save()
                canvas.translate(0f, -yOffset)
                view.draw(canvas)
                canvas.restore()
                saveA4BmpToLocal(
                    width,
                    topMargin,
                    paint,
                    bmpPathList,
                    limit,
                    constLimit,
                    perCallback,
                    nb,
                    dirPath + count + ".jpg"
                )
                // limit.element is read after saveA4BmpToLocal has set it to constLimit minus
                // topMargin. With constLimit 3000 and topMargin 200, the offset grows by 2800
                // times r.
                yOffset += limit.element * r
                count++
            } else {
                saveA4BmpToLocal(
                    width,
                    topMargin,
                    paint,
                    bmpPathList,
                    limit,
                    constLimit,
                    perCallback,
                    bitmap,
                    dirPath + count + ".jpg"
                )
                yOffset += limit.element * 1f
                count++
            }
        } while (yOffset < contentHeight.element)
        // Runs once after the loop, with the paths of every page that saved.
        callback.invoke(bmpPathList)
    }
}

/**
 * 打开功能页面
 */
fun openPrintFunction(activity: Activity, printFunType: String) {
    // Maps a string code to a screen. Codes 2, 4, 11, 18 and 23 all open TemplateHomeActivity, and
    // 5 and 16 both open WrongBookHomeActivity. Code 9 goes through a camera permission request
    // first, and any code not listed does nothing.
    when (printFunType) {
        "1" -> ChooseOrientationActivity.startAction(activity)
        "2" -> {
            TemplateHomeActivity.start(activity)
        }
        //互联网
        "3" -> PrintWebActivity.start(activity)
        "4" -> TemplateHomeActivity.start(activity)
        //错题本
        "5" -> WrongBookHomeActivity.start(activity)
        "6" -> PictureHomeActivity.start(activity)
        //走进文档
        "7" -> {
            DocumentActivity.start(activity)
        }
        //趣味横幅
        "8" -> PrintBannerActivity.start(activity)
        //拍照打印
        "9" -> {
            // Hands startOcrCamera and showPermissionDenied to PermissionHelper as the two
            // outcomes, together with the rationale string and the camera permission.
            PermissionHelper.requestPermission(
                activity.window.decorView,
                { startOcrCamera(activity) },
                { showPermissionDenied() },
                R.string.camera_permission_intent,
                Manifest.permission.CAMERA
            )
        }
        //外语学习
        "10" -> {
            LearnForeignLanguageActivity.start(activity)
        }
        "11" -> TemplateHomeActivity.start(activity)
        "12" -> {
            SelectFriendActvity.start(activity)
        }
        "13" -> {
            MakeTagActivity.start(activity)
        }
        //汉字趣味学习
        "14" -> LearnChineseMainActivity.start(activity)
        //知识库
        "15" -> KnowsLibHomeActivity.start(activity)
        //错题本
        "16" -> WrongBookHomeActivity.start(activity)
        "17" -> ScanManuscriptsActivity.start(activity)
        "18" -> TemplateHomeActivity.start(activity)
        //萌娃口算
        "19" -> LantalixFlutterActivity.startWithOralCalculation(
            activity
        )
        "20" -> LantalixFlutterActivity.startWithKnowlsHandCard(
            activity
        )
        "21" -> LantalixFlutterActivity.startWithTraining(activity)
        "22" -> LantalixFlutterActivity.startWithStudyNote(activity)
        "23" -> TemplateHomeActivity.start(activity)
        else -> {}
    }
}

/**
 * 处理doc文件
 */
fun handleDocUri(uri: Uri?, activity: Activity) {
    // A null Uri is ignored without any message.
    uri ?: return
    try {
        // The provider's first row supplies the display name and size through OpenableColumns.
        val cursor = activity.contentResolver.query(uri, null, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                // baseFileName drops any directory part of the provider's name, so the copy lands
                // directly in docFiles.
                val displayName =
                    baseFileName(it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: "")
                var size: String? = null
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // If the size is unknown, the value stored is null.  But since an
                // int can't be null in Java, the behavior is implementation-specific,
                // which is just a fancy term for "unpredictable".  So as
                // a rule, check if it's null before assigning to an int.  This will
                // happen often:  The storage API allows for remote files, whose
                // size might not be locally known.
                if (!it.isNull(sizeIndex)) {
                    // Technically the column stores an int, but cursor.getString()
                    // will do the conversion automatically.
                    size = it.getString(sizeIndex)
                }
                // The cursor is closed here, before the size checks and the file copy begin.
                it.close()
                // A missing name, or a size the provider reports as null, stops processing
                // silently.
                if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(size)) return
                val byteSize = size!!.toLong()
                // Only a pdf is accepted at any size. doc and docx must be under 5 MiB (5,242,880
                // bytes) and txt under 100 KiB (102,400 bytes). Every other case, including other
                // extensions, shows the too-large toast. The endsWith checks are case-sensitive,
                // so "REPORT.PDF" is rejected.
                if (!(displayName.endsWith(".pdf") || displayName.endsWith(".doc") && byteSize < 5 * 1024 * 1024 || displayName.endsWith(
                        ".docx"
                    ) && byteSize < 5 * 1024 * 1024 || displayName.endsWith(".txt") && byteSize < 100 * 1024)
                ) {
                    ToastUtils.showShort(R.string.too_large_doc)
                    return
                } else {
                    // The stream is opened on the calling thread. Copying happens on the RxJava io
                    // scheduler, and the result arrives on the main thread.
                    val inputStream = activity.contentResolver.openInputStream(uri)!!
                    val filePath = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/docFiles/" + displayName
                    // Any earlier copy with the same name is deleted, so the new file replaces it.
                    com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(filePath)
                    io.reactivex.Single.create<Boolean> {
                        writeDocFile(filePath, inputStream, it)
                    }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe {}.doOnSuccess {}
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe({
                            // toNormalFiles sets mimeType from the extension. Each of the four
                            // extensions let through above maps to exactly one branch of the when.
                            val normalFile =
                                toNormalFiles(listOf(File(filePath)), FileSourceType.Defalut)[0]
                            when (normalFile.mimeType) {
                                "application/pdf" -> {
                                    ShowPdfActivity.start(activity, normalFile)
                                }

                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword" -> {
                                    ShowWordActivity.start(activity, normalFile)
                                }

                                "text/plain" -> {
                                    ShowTxtActivity.start(activity, normalFile)
                                }
                            }
                        }, { e ->
                            e.printStackTrace()
                            // Single.create routes exceptions thrown by writeDocFile to this error
                            // handler.
                            ToastUtils.showShort("打开文件失败")
                        }).isDisposed()
                }
            }
        }
    } catch (e: Exception) {
        // Exceptions from the query or from opening the stream are printed and swallowed, and no
        // toast is shown.
        e.printStackTrace()
    }
}

/**
 * File.name keeps only the last path segment, so "a/b/report.pdf" becomes "report.pdf". Both "."
 * and ".." become empty, which callers treat as having no name.
 */
private fun baseFileName(displayName: String): String {
    val name = File(displayName).name
    return if (name == "." || name == "..") "" else name
}

/**
 * Passes the input and an output stream for filePath to FileUtils.copyStream, closes the output
 * and emits true. A throw inside reaches the Single's error path.
 */
private fun writeDocFile(
    filePath: String, inputStream: InputStream, emitter: io.reactivex.SingleEmitter<Boolean>,
) {
    val fos = FileOutputStream(filePath)
    FileUtils.copyStream(inputStream, fos)
    fos.close()
    emitter.onSuccess(true)
}

/**
 * The button is hidden when a stored configuration has sear_question_enabled set to false, or when
 * no user is logged in. With no stored configuration, login alone decides. The click listener is
 * attached only when the button is visible.
 */
fun initSearchBtn(fragment: BaseFragment<*, *>, searchView: View, searchAction: () -> Unit) {
    val appConfiguration =
        KeyValueStore.getObjectByClass("APP_CONFIGURATION", AppConfiguration::class.java)
    searchView.visibility =
        if ((appConfiguration != null
                    && !appConfiguration.sear_question_enabled)
            || !PrinterDatabase.peekInstance().isLoggedIn()
        ) View.GONE
        else View.VISIBLE
    if (searchView.visibility == View.VISIBLE) searchView.setClickListener {
        searchAction.invoke()
    }
}

/**
 * The right button opens the device-connection screen through a debounced listener. With no
 * current printer, it subscribes to autoConnectLastPrinter and shows the searching text; otherwise
 * it shows the printer's firmwareVersion. Connection events observed under the fragment's
 * lifecycle then replace the text through updateDeviceTitle.
 */
fun initDeviceTitleBar(fragment: Fragment, commonTitleBar: CommonTitleBar) {
    commonTitleBar.setRightBtnOnclickListener(DebouncedClickListener(View.OnClickListener { v ->
        openConnectDevice(fragment, v)
    }))
    val current = PrinterManager.getCurrentPrinter()
    if (current == null) {
        // The subscription is started without handlers, and its Disposable is not kept.
        PrinterManager.autoConnectLastPrinter().subscribe()
        commonTitleBar.setRightTxtBtn(StringUtils.getString(R.string.searching_device))
    } else {
        commonTitleBar.setRightTxtBtn(current.firmwareVersion)
    }

    LiveEventBus.get("device_connect_or_disconnect", Printer::class.java)
        .observe(fragment) { printer ->
            updateDeviceTitle(commonTitleBar, printer)
        }
}

/**
 * A null printer in a connection event brings back the searching text; otherwise the short name
 * from PrintUtils is shown.
 */
private fun updateDeviceTitle(titleBar: CommonTitleBar, current: Printer?) {
    if (current == null) titleBar.setRightTxtBtn(StringUtils.getString(R.string.searching_device))
    else titleBar.setRightTxtBtn(PrintUtils.getPrinterShortName(current.name))
}

private fun openConnectDevice(fragment: Fragment, v: View) {
    ConnectDeviceActivity.startActivity(fragment.requireActivity())
}

/**
 * 判断是否开启了通知
 */
fun isNotificationEnabled(): Boolean {
    // Reads the app-wide notification switch through NotificationManagerCompat, using the
    // application context.
    return androidx.core.app.NotificationManagerCompat.from(WonderfulPrinterApplication.getInstance()).areNotificationsEnabled()
}

fun loadRoundedImage(url: String, imageView: ImageView) {
    // CenterCrop runs before RoundedCorners, so the 4dp corners are cut on the cropped bounds; the
    // placeholder shows until the cross-fade.
    com.bumptech.glide.Glide.with(imageView).load(url)
        .placeholder(R.drawable.shape_glide_placeholder_radius_4)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).transform(
            com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            RoundedCorners(com.blankj.utilcode.util.SizeUtils.dp2px(4f))
        ).into(imageView)
}

/**
 * With lastLevel true the asset is "$level.png". Otherwise the level is bucketed: 37 gives
 * "30_39.png", 60 gives "50_60.png", and 61 or any negative value falls back to "0_9.png".
 */
fun setLevelImage(imageView: ImageView, level: Int, lastLevel: Boolean = true) {
    val path = if (!lastLevel) {
        when (level) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9 -> {
                "0_9.png"
            }

            in 10..19 ->
                "10_19.png"

            in 20..29 ->
                "20_29.png"

            in 30..39 ->
                "30_39.png"

            in 40..49 ->
                "40_49.png"

            in 50..60 ->
                "50_60.png"

            else ->
                "0_9.png"
        }
    } else {
        "$level.png"
    }
    val assetPath = "file:///android_asset/level/$path"
    com.bumptech.glide.Glide.with(imageView).asBitmap()
        .load(assetPath).into(object : com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
            ) {
                // Marking the bitmap as 480 dpi makes the ImageView scale it relative to the
                // screen density.
                resource.density = 480
                imageView.setImageBitmap(resource)
            }
        })
}

fun trackEventBasic(context: Context, key: String) {
    // Sends the event with value 0.0 and no parameters.
    trackEvent(context, key, 0.0, null)
}

fun trackEvent(context: Context, key: String, d: Double, map: Map<String, String>?) {
    // PrinterDatabase.firstLaunch selects the API. When it is set, TCAgent gets only the key, and
    // d and map are dropped.
    if (PrinterDatabase.firstLaunch) TCAgent.onEvent(context, key)
    else TalkingDataSDK.onEvent(context, key, d, map)
}

fun trackEventWithLabel(context: Context, key: String, label: String) {
    // TCAgent takes the label directly, while TalkingDataSDK receives it as the single entry
    // "label" in the parameter map.
    if (PrinterDatabase.firstLaunch) TCAgent.onEvent(context, key, label)
    else TalkingDataSDK.onEvent(
        context, key, 0.0, mapOf(
            "label" to label
        )
    )
}

fun trackPageEnd(context: Context, name: String) {
    // Uses the same firstLaunch switch as trackPageStart, so a page's start and end go to the same
    // API only while the flag keeps its value.
    if (PrinterDatabase.firstLaunch) TCAgent.onPageEnd(context, name)
    else TalkingDataSDK.onPageEnd(context, name)
}

fun trackPageStart(context: Context, name: String) {
    // TalkingDataSDK names this call onPageBegin, where TCAgent uses onPageStart.
    if (PrinterDatabase.firstLaunch) TCAgent.onPageStart(context, name)
    else TalkingDataSDK.onPageBegin(context, name)
}

fun shareFile(context: Context, path: String?, type: String?) {
    // A null or empty path shows a toast and returns before any Intent is built.
    if (TextUtils.isEmpty(path)) {
        ToastUtils.showShort("文件不存在")
        return
    }
    val shareIntent = Intent(Intent.ACTION_SEND)
    val file = File(path!!)
    val uri: Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The authority is the package name plus ".fileProvider", which has to match a
        // FileProvider declared in the manifest.
        uri = FileProvider.getUriForFile(context, context.packageName + ".fileProvider", file)
    } else {
        uri = Uri.fromFile(file)
    }
    // NEW_TASK lets startActivity work from a Context that is not an Activity.
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
    //设置分享内容的类型
    shareIntent.type = type ?: "*/*"
    //创建分享的Dialog
    context.startActivity(Intent.createChooser(shareIntent, "分享"))
}

fun openNotificationSettings(activity: Activity) {
    val sdkInt = Build.VERSION.SDK_INT
    val intent = Intent()
    // From API 26 the package goes in the provider extra; older systems read the "app_package" and
    // "app_uid" extras.
    if (sdkInt >= 26) {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", activity.applicationInfo.uid)
    } else {
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        intent.putExtra("app_package", activity.packageName)
        intent.putExtra("app_uid", activity.applicationInfo.uid)
    }
    activity.startActivity(intent)
}

fun tryOpenUrl(context: Context?, link: String?): Boolean {
    // Returns false for a null context, a null link, or a link that no installed activity can
    // view. It starts the activity and returns true only when IntentUtils finds a handler.
    return if (context != null && link != null) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(link)
        val valid = com.blankj.utilcode.util.IntentUtils.isIntentAvailable(intent)
        if (valid) context.startActivity(intent)
        valid
    } else false
}

fun highlightMentions(
    context: Context,
    atList: List<CommunityUserEntity>?,
    content: String,
): CharSequence {
    // A null or empty list, or empty content, returns the text unchanged as a plain String.
    if (atList != null && atList.isNotEmpty()) {
        if (TextUtils.isEmpty(content)) return content
        val contentSbl = SpannableStringBuilder(content)
        atList.forEach {
            val userId = it.id
            val targetText = userId.toString()
            var startIndex = 0
            // The search reruns on the builder's current text because each replacement changes its
            // length.
            while (contentSbl.toString().indexOf(targetText, startIndex) != -1) {
                val index = contentSbl.toString().indexOf(targetText, startIndex)
                startIndex = index + targetText.length
                if (index > 1) {
                    if (index + targetText.length < contentSbl.length) {
                        if ('@' == contentSbl[index - 1]) {
                            if ('[' == contentSbl[index - 2] && ']' == contentSbl[index + targetText.length]) {
                                val nickname = it.nickname
                                contentSbl.replace(
                                    index - 2, index + 2 + targetText.length - 1, "@$nickname"
                                )
                                contentSbl.setSpan(
                                    createUserSpan(context, userId),
                                    index - 2,
                                    index - 2 + 1 + nickname.length,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                // The search resumes right after the inserted "@nickname", so text
                                // inside the nickname is never matched again.
                                startIndex = index - 2 + nickname.length + 1
                            }
                        }
                    }
                }
            }
        }
        return contentSbl
    } else return content
}

/**
 * Draws the mention in the highlight color without underline; a click opens PersonalHomeActivity
 * for userId.
 */
private fun createUserSpan(context: Context, userId: Int): ClickableSpan = object : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = com.blankj.utilcode.util.ColorUtils.getColor(R.color.high_light_text_color)
        ds.isUnderlineText = false //去掉下划线
    }

    override fun onClick(widget: View) {
        PersonalHomeActivity.start(context, userId)
    }
}

fun saveBmpToAlbum(bmp: Bitmap, name: String) {
    // Asks for the write-image permission on the top activity. The subscription's Disposable is
    // not kept, and a refusal shows the permission hint.
    com.tbruyelle.rxpermissions2.RxPermissions(com.blankj.utilcode.util.ActivityUtils.getTopActivity()).request(
        getWriteImagePermission()
    ).subscribe { granted ->
        if (granted) {
            val fileName = "$name.jpg"
            val path = com.blankj.utilcode.util.PathUtils.getExternalAppPicturesPath() + "/lantalix/" + fileName
            var saved = true
            // From Android Q the image goes through PrintUtils.saveBitmapToMediaStore. Earlier
            // versions write a JPEG under the app's pictures directory in "lantalix", leaving bmp
            // unrecycled because of the false argument.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saved = PrintUtils.saveBitmapToMediaStore(fileName, bmp, com.blankj.utilcode.util.ActivityUtils.getTopActivity())
            } else {
                saved = ImageUtils.save(bmp, path, Bitmap.CompressFormat.JPEG, false)
                // The media scan makes the written file show up in gallery apps.
                MediaScannerConnection.scanFile(
                    com.blankj.utilcode.util.ActivityUtils.getTopActivity(), arrayOf(path), null, null
                )
            }
            if (saved) ToastUtils.showShort(R.string.save_success)
            else ToastUtils.showShort(R.string.save_failed)
        } else ToastUtils.showShort(R.string.permission_hint)
    }.isDisposed()
}

fun manuallyAdjustZoomForWebView(webView: WebView, defaultPercent: Int) {
    // The zoom is scaled by 3 over the screen density: at density 3.0, 100 stays 100; at 2.0 it
    // becomes 150; at 2.75 it is 109.09, truncated to 109.
    val density = 3 / com.blankj.utilcode.util.ScreenUtils.getScreenDensity()
    webView.settings.textZoom = (defaultPercent * density).toInt()
}

fun setNonClickableText(textView: TextView) {
    // Alongside the movement method, both click and long click are turned off on the view.
    textView.movementMethod = NonClickableMovementMethod.getInstance()
    textView.isClickable = false
    textView.isLongClickable = false
}

/**
 * When clickable, the TextView first auto-links web URLs. Each resulting URLSpan is then swapped
 * for a ClickableSpan over the same range that opens AboutUsWebActivity with the URL, drawn in the
 * highlight color without underline. When not clickable, the text is set with auto-linking off.
 */
fun setLinkifiedText(
    textView: TextView,
    text: CharSequence?,
    clickable: Boolean,
) {
    // Null or empty text returns early, leaving whatever the view showed before.
    text ?: return
    if (TextUtils.isEmpty(text)) return
    if (clickable) {
        // The mask must be set before text is assigned, because TextView adds URLSpans while
        // setting text.
        textView.autoLinkMask = Linkify.WEB_URLS
        textView.text = text
        val content = textView.text
        val spannableString = SpannableStringBuilder.valueOf(content)
        // URLSpans are swapped only when the displayed text is Spannable; otherwise the text stays
        // as set above.
        if (content is Spannable) {
            val urlSpans = content.getSpans(0, content.length, URLSpan::class.java)
            urlSpans.forEach { span ->
                spannableString.removeSpan(span)
                val start = content.getSpanStart(span)
                val end = content.getSpanEnd(span)
                spannableString.setSpan(object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        val url = span.url
                        AboutUsWebActivity.start(textView.context, url, true)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = com.blankj.utilcode.util.ColorUtils.getColor(R.color.high_light_text_color)
                        ds.isUnderlineText = false //去掉下划线
                    }

                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Clearing the mask before the text is set again stops TextView from linkifying it a
            // second time and bringing URLSpans back.
            textView.autoLinkMask = 0
            if (textView is ExpandableTextView) {
                // ExpandableTextView needs its own movement method and setContent, so the new
                // spans respond to taps there.
                textView.movementMethod = ExpandableTextView.LocalLinkMovementMethod.getInstance()
                textView.setContent(spannableString)
            } else textView.text = spannableString
        }
    } else {
        textView.autoLinkMask = 0
        if (textView is ExpandableTextView) textView.setContent(text)
        else textView.text = text
    }
}

fun startOcrCamera(activity: Activity) {
    // Called by openPrintFunction for code 9 once the camera request reports the permission as
    // granted.
    OcrCameraActivity.start(activity)
}

private fun showPermissionDenied() {
    // The toast shown when the camera request in openPrintFunction reports a refusal.
    ToastUtils.showShort(R.string.permission_not_granted)
}

fun setViewMaskAlpha(maskView: View, i: Int) {
    // Codes 1, 2 and 3 give alpha 0.5, 0.3 and 0, the last making the mask fully transparent; any
    // other value also gives 0.3.
    maskView.alpha = when (i) {
        1 -> 0.5f
        2 -> 0.3f
        3 -> 0f
        else -> 0.3f
    }
}

fun getReadImagePermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // From Android 13 image reads need READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
    Manifest.permission.READ_MEDIA_IMAGES
} else Manifest.permission.READ_EXTERNAL_STORAGE

fun getWriteImagePermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // From Android 13 this returns READ_MEDIA_IMAGES; earlier versions get WRITE_EXTERNAL_STORAGE.
    Manifest.permission.READ_MEDIA_IMAGES
} else Manifest.permission.WRITE_EXTERNAL_STORAGE

fun showCustomToast(context: Context, @LayoutRes layoutResId: Int) {
    // The layout is inflated without a parent, so its root's layout attributes come from
    // ToastUtils's own container.
    val layout: View = LayoutInflater.from(context).inflate(layoutResId, null)
    ToastUtils.make().show(layout)
}

/**
 * A null list gives an empty result. Each file becomes one NormalFile in the same order. mimeType
 * is set only for txt, doc, docx and pdf endings, so any other file keeps NormalFile's default.
 */
fun toNormalFiles(files: List<File>?, fileSourceType: FileSourceType): List<NormalFile> {
    val list = ArrayList<NormalFile>()
    files ?: return list
    files.forEach {
        list.add(NormalFile().also { normalFile ->
            normalFile.date = com.blankj.utilcode.util.FileUtils.getFileLastModified(it)
            normalFile.name = com.blankj.utilcode.util.FileUtils.getFileName(it)
            normalFile.size = it.length()
            normalFile.path = it.path
            normalFile.fileType = fileSourceType
            val filePath = it.path
            when {
                filePath.endsWith(".txt") -> normalFile.mimeType = "text/plain"
                filePath.endsWith(".doc") -> normalFile.mimeType = "application/msword"
                filePath.endsWith(".docx") -> normalFile.mimeType =
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"

                filePath.endsWith(".pdf") -> normalFile.mimeType = "application/pdf"
            }
        })
    }
    return list
}

/**
 * Turns 0-based page indices into 1-based text, with runs of consecutive pages written as "a-b".
 * For {0,1,2,4,7,8}: indices 0 to 2 form a run giving "1-3,"; 4 stands alone giving "5,"; 7 and 8
 * form a run giving "8-9". The result is "1-3,5,8-9", and an empty set gives "".
 */
fun formatPageRanges(mutableSet: Set<Int>): String {
    val sortedSet = mutableSet.toSortedSet()
    val size = sortedSet.size
    var result = ""
    var start = 0
    var end = 0
    for (index in 0 until size) {
        // extend the current run while the next page follows directly
        if (index != sortedSet.size - 1 && sortedSet.elementAt(index) == sortedSet.elementAt(index + 1) - 1) {
            // start and end are positions in the sorted set, not page numbers.
            end = index + 1
            continue
        }
        when {
            start == end -> {
                result +=
                    "${sortedSet.elementAt(start) + 1}${if (start == sortedSet.size - 1) "" else ","}"
                start++
                end++
            }

            else -> {
                result += "${sortedSet.elementAt(start) + 1}" +
                        "-${sortedSet.elementAt(end) + 1}${if (end == sortedSet.size - 1) "" else ","}"
                // After a run is written, a new run begins at the next position.
                start = index + 1
                end = start
            }
        }
    }
    return result
}

fun getDynamicDetailStartType(communityDynamicEntity: CommunityDynamicEntity): DynamicDetailStartType {
    val comments = communityDynamicEntity.comments
    when {
        // No comments gives NORMAL. A first comment with postListMark 1 gives HOT, and any other
        // first comment gives LATEST.
        comments.isNullOrEmpty() -> return DynamicDetailStartType.NORMAL
        comments[0].postListMark == 1 -> return DynamicDetailStartType.HOT
        else -> return DynamicDetailStartType.LATEST
    }
}

/**
 * Copies the Uri's content to the app cache under dirName using the provider's display name.
 * Unlike handleDocUri, it checks neither size nor type. The returned Single copies on io when
 * subscribed and emits the file path on the main thread. A null Uri, no row, an empty name or an
 * exception before the Single is built all yield Single.just("").
 */
fun copyUriToFile(uri: Uri?, dirName: String, activity: Activity): io.reactivex.Single<String> {
    if (uri == null) return io.reactivex.Single.just("")
    try {
        val cursor = activity.contentResolver.query(uri, null, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val displayName =
                    baseFileName(it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: "")
                it.close()
                if (TextUtils.isEmpty(displayName)) return io.reactivex.Single.just("")
                // The stream is opened and any old file deleted right away, before anyone
                // subscribes to the returned Single.
                val inputStream = activity.contentResolver.openInputStream(uri)!!
                val subDir = com.blankj.utilcode.util.PathUtils.getExternalAppCachePath() + "/${dirName}"
                val filePath = "$subDir/$displayName"
                com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(filePath)
                return io.reactivex.Single.create<String> {
                    writeStreamToFile(filePath, inputStream, it)
                }.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return io.reactivex.Single.just("")
}

/**
 * Same copy as writeDocFile, but it emits the written path instead of true.
 */
private fun writeStreamToFile(
    filePath: String, inputStream: InputStream, emitter: io.reactivex.SingleEmitter<String>,
) {
    val fos = FileOutputStream(filePath)
    FileUtils.copyStream(inputStream, fos)
    fos.close()
    emitter.onSuccess(filePath)
}

fun createDocumentPickerIntent(): Intent {
    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/*"
        putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/msword", "application/vnd."
                        + "openxmlformats-officedocument.wordprocessingml.document", "application/pdf", "text/plain"
            )
        )
    }
    return intent
}

/**
 * The file name depends only on functionName, so each call for the same function points to the
 * same file and a new write replaces it.
 */
fun getTempPicPath(functionName: String) = "${com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst()}/${functionName}_tempPic.jpg"

/**
 * The name is the current time in milliseconds plus a random 0 to 1000 offset. Two calls can still
 * produce the same name, and the directory is not created here.
 */
fun getImagePath(dirName: String) = "${com.blankj.utilcode.util.PathUtils.getExternalAppCachePath()}/image/${dirName}/${System.currentTimeMillis() + (0..1000).random()}.jpg"

fun getWebViewBmpPathList(
    fragment: Fragment,
    webView: WebView,
    pageLimit: Int,
    doBefore: () -> Unit = {},
    onError: () -> Unit = {},
    callback: (ArrayList<String>) -> Unit,
    perCallback: (String) -> Unit = {},
) {
    // The width is the laid-out view width; a view not yet laid out gives 0, and
    // captureWebViewPages then does nothing.
    val width = webView.width
    val bmpPathList = ArrayList<String>()
    val parentDir = com.blankj.utilcode.util.PathUtils.getCachePathExternalFirst() + "/printBmps"
    val dirPath = "$parentDir/${System.currentTimeMillis()}/"
    // Everything under printBmps is deleted first, so paths from earlier captures stop existing
    // once a new capture starts.
    com.blankj.utilcode.util.FileUtils.deleteAllInDir(parentDir)
    doBefore.invoke()
    // The measured height, converted to Int, becomes fullHeight, the upper bound
    // captureWebViewPages applies to the content height.
    PrintUtils.measureWebViewHeight(webView) {
        captureWebViewPages(
            webView, width, fragment, pageLimit, dirPath, callback, bmpPathList, perCallback, onError, it.toInt()
        )
    }
}
