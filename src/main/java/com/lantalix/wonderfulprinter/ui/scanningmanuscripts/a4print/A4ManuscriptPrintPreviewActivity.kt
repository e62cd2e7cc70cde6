/*
 * Hosts the A4 manuscript print preview screen inside a container layout. The `start` method packs
 * a list of picture paths and two flags into intent extras under fixed string keys. `onCreate`
 * reads them back with the same keys, using false as the default for each flag, and passes them to
 * the preview fragment it places in `fg_container`.
 */
package com.lantalix.wonderfulprinter.ui.scanningmanuscripts.a4print

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class A4ManuscriptPrintPreviewActivity : BaseActivity() {
    companion object {
        /**
         * Generates Java overloads, so Java callers can leave out the trailing boolean flags,
         * which then default to false.
         */
        @JvmOverloads
        @JvmStatic
        fun start(
            context: Context,
            paths: ArrayList<String>,
            isNetworkPictures: Boolean = false,
            isDetailPrinte: Boolean = false
        ) {
            val intent = Intent(context, A4ManuscriptPrintPreviewActivity::class.java)
            intent.putStringArrayListExtra("PICTURE_PATHS", paths)
            intent.putExtra("IS_NETWORK_PICTURES", isNetworkPictures)
            intent.putExtra("IS_DETAIL_PRINTE", isDetailPrinte)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // After a configuration change the fragment manager restores the existing fragment itself,
        // so a new fragment is built only on first creation.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fg_container,
                    A4ManuscriptsPrintPreviewFragment.newInstance(
                        intent.getStringArrayListExtra("PICTURE_PATHS")!!,
                        intent.getBooleanExtra("IS_NETWORK_PICTURES", false),
                        intent.getBooleanExtra("IS_DETAIL_PRINTE", false)
                    )
                )
                .commitNow()
        }
    }
}
