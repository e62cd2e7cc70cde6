/*
 * Opens an empty container and asks for permission to write images. EditPaperSelectPictureFragment
 * is added only once that permission is granted, and a refusal shows a toast and leaves the
 * container empty.
 */
package com.lantalix.wonderfulprinter.ui.editpaper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.PermissionHelper
import com.lantalix.wonderfulprinter.foundation.utils.getWriteImagePermission

/**
 * 玩纸条选择图片
 */
class EditPaperSelectPictureActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EditPaperSelectPictureActivity::class.java))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        PermissionHelper.requestPermission(
                window.decorView, {
            // commitNow adds the fragment synchronously inside the grant callback, so it is in
            // place as soon as the callback returns.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fg_container, EditPaperSelectPictureFragment.newInstance())
                    .commitNow()
        }, {
            ToastUtils.showShort(R.string.picture_jurisdiction)
        }, R.string.write_storage_for_save_pic, getWriteImagePermission())
    }
}
