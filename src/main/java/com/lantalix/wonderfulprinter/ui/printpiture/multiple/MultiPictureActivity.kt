/*
 * Receives the pictures picked in the picture selector and turns each compressed one into a path
 * via BitmapUtils2.convertPngToJpeg. It builds templates from those paths with TemplateBuilder and
 * shows both in a MultiPictureFragment inside fg_container.
 */
package com.lantalix.wonderfulprinter.ui.printpiture.multiple

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.BitmapUtils2
import com.luck.picture.lib.PictureSelector
import app.template.TemplateBuilder

/**
 * 文件描述：多图打印
 */

@Route(path = "/app/ui/printpiture/multiple/MultiPictureActivity")
class MultiPictureActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val picMedias = PictureSelector.obtainMultipleResult(intent)
        // With no picked media, the activity stays open with an empty container.
        if (picMedias.size == 0) return

        val picPaths: ArrayList<String> = arrayListOf()
        for (media in picMedias) {
            // Media that is not compressed is skipped, so picPaths can be shorter than picMedias,
            // or even empty.
            if (media.isCompressed) picPaths.add(BitmapUtils2.convertPngToJpeg(media.compressPath))
        }
        val builder = TemplateBuilder(picPaths)
        // Only the first creation adds the fragment, since after recreation the fragment manager
        // restores it; commitNow attaches it before onCreate returns.
        savedInstanceState ?: supportFragmentManager.beginTransaction().replace(
            R.id.fg_container,
            MultiPictureFragment.newInstance(builder.buildTemplates(), picPaths)
        ).commitNow()
    }

}
