/*
 * Shows an image of the material contribution rules, loaded from a bundled drawable, with a back
 * button and a button that opens the publishing screen through its material entry point. The
 * status bar is made transparent with dark icons and is not fitted to system windows.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView

import com.github.piasy.biv.view.BigImageView
import com.lantalix.wonderfulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.kotlin.extent.setClickListener
import com.lantalix.wonderfulprinter.ui.community.DynamicPublishActivity

import com.gyf.immersionbar.ImmersionBar

class ContributeMaterialRuleActivity : BaseActivity() {
    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).keyboardEnable(true).fitsSystemWindows(false).init()
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, ContributeMaterialRuleActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout comes from the beautifulprinter R class, but the ids come from the
        // wonderfulprinter R. The layout must contain views with these ids, or the non-null
        // lookups below fail.
        setContentView(com.lantalix.beautifulprinter.R.layout.activity_contribute_material_rule)
        val back: ImageView = findViewById(R.id.img_back)
        back.setClickListener {
            onBackPressed()
        }
        val contribute: ImageView = findViewById(R.id.img_contribute)
        contribute.setClickListener {
            DynamicPublishActivity.startFromMaterial(this@ContributeMaterialRuleActivity)
        }
        val imageView: BigImageView = findViewById(R.id.big_image_view)
        // resource id of the contribution rules drawable
        val uri = Uri.parse("android.resource://${application.packageName}/${R.drawable.img_contribute_material_rule}")
        // The URI joins the package name with the numeric drawable id, so BigImageView loads the
        // bundled image through its URI path.
        imageView.showImage(uri)
    }
}
