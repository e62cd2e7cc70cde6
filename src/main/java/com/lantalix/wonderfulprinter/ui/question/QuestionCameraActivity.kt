/*
 * Opens the question camera screen, which hosts QuestionCameraFragment in the shared container
 * layout. Callers go through start, which first asks PermissionHelper for the camera permission.
 * The activity is launched only in the grant callback; if permission is refused, a short toast is
 * shown instead.
 */
package com.lantalix.wonderfulprinter.ui.question

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.foundation.base.BaseActivity
import com.lantalix.wonderfulprinter.foundation.utils.PermissionHelper

class QuestionCameraActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            // The decor view, a string resource and the camera permission are passed along with
            // the two callbacks; only the first callback starts the activity.
            PermissionHelper.requestPermission(
                activity.window.decorView, {
                    val intent = Intent(activity, QuestionCameraActivity::class.java)
                    activity.startActivity(intent)
                }, {
                    ToastUtils.showShort(R.string.permission_not_granted)
                },
                R.string.camera_permission_intent,
                Manifest.permission.CAMERA
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Skipped on recreation, where the fragment manager has already restored the fragment into
        // the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fg_container, QuestionCameraFragment.newInstance())
                .commitNow()
        }
    }

}
