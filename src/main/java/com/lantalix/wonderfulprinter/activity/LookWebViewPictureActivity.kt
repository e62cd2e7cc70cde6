/*
 * Shows one image, passed in by URL, full screen with three actions: collect it into a material
 * group, open a print preview, or save it. Callers open the screen through the companion `start`,
 * which puts the URL into the intent and plays the entry animation. `onCreate` reads that URL back
 * and wires the three buttons. Collecting runs through a login check and then a group-picking
 * dialog. Its confirm callback sends `MaterialRepository().renameMaterialGroup(groupId, imgUrl)`
 * through `performRequest`, and `CollectCallback` later shows a toast and closes the dialog.
 */
package com.lantalix.wonderfulprinter.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.databinding.ActivityLookWebviewPictureBinding
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.PrintUtils
import com.lantalix.wonderfulprinter.kotlin.extent.loadImage
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.newmaterialsquare.MaterialSaveGroupDialog
import app.material.MaterialRepository
import callback.ResponseCallback
import com.gyf.immersionbar.ImmersionBar

class LookWebViewPictureActivity : BaseActivity() {

    /**
     * Assigned in `onCreate`; reading it any earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: ActivityLookWebviewPictureBinding

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.black)
            .statusBarDarkFont(false)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .init()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after `super`, so it applies to the finishing transition: nothing animates in, and
        // the leaving screen plays `a3`.
        overridePendingTransition(0,R.anim.a3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes an empty string, so the same value reaches the image loader, the
        // print preview, saving and collecting.
        val imgUrl = intent.getStringExtra(IMAGE_URL) ?: ""

        binding = DataBindingUtil.setContentView(this, R.layout.activity_look_webview_picture)
        val photoView = binding.photoView
        photoView.loadImage(imgUrl)

        // Collecting requires a logged-in user
        binding.imgCollect.setClickListener {
            LoginActivity.startLoginIfNeeded(this@LookWebViewPictureActivity) {
                showSaveDialog(imgUrl)
            }
        }

        binding.imgPrint.setClickListener {
            PrintUtils.openPicturePreview(imgUrl)
        }

        binding.imgSave.setClickListener {
            PrintUtils.savePicture(imgUrl)
        }
    }

    fun showSaveDialog(imgUrl: String) {
        // Any dialog still registered under this tag is removed first, so repeated taps leave only
        // one dialog; `commitAllowingStateLoss` lets the removal go through even after the state
        // has been saved.
        val existingDialog = supportFragmentManager.findFragmentByTag("MaterialSaveGroupDialog")
        existingDialog.also {
            if (it != null) {
                supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
        MaterialSaveGroupDialog().apply {
            // Inside `apply`, `this` is the new dialog, so the dialog itself goes to
            // `collectImage` and can be closed once the request answers.
            setOnConfirmCallback { groupId ->
                collectImage(this@LookWebViewPictureActivity, imgUrl, this, groupId)
            }
        }.show(supportFragmentManager, "MaterialSaveGroupDialog")
    }

    private fun collectImage(activity: BaseActivity, imgUrl: String, saveDialog: MaterialSaveGroupDialog, groupId: Int) {
        // The dialog stays open while the request runs; only `CollectCallback` dismisses it.
        activity.performRequest(MaterialRepository().renameMaterialGroup(groupId, imgUrl), CollectCallback(saveDialog))
    }

    companion object {
        private const val IMAGE_URL = "IMAGE_URL"

        fun start(activity: Activity, url: String) {
            val intent = Intent(activity, LookWebViewPictureActivity::class.java)
            intent.putExtra(IMAGE_URL, url)
            activity.startActivity(intent)
            // Plays `a5` as the enter animation, with no exit animation for the calling screen.
            activity.overridePendingTransition(R.anim.a5, 0)
        }
    }

    /**
     * Nested rather than inner, so it keeps only the dialog and no reference to the activity; the
     * result value is ignored.
     */
    class CollectCallback(private val saveDialog: MaterialSaveGroupDialog): ResponseCallback<Any> {
        override fun callback(result: Any?) {
            ToastUtils.showShort(R.string.collect_success)
            saveDialog.dismissDialog()
        }
    }
}
