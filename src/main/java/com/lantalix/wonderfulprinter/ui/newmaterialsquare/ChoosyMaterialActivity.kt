/*
 * Offers a start helper that launches this screen from a Context. On creation, the screen only
 * inflates the generic container layout and adds no views or listeners of its own.
 */
package com.lantalix.wonderfulprinter.ui.newmaterialsquare

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity

class ChoosyMaterialActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ChoosyMaterialActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
    }
}
