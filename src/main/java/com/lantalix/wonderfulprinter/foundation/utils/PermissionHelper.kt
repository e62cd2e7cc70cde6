/*
 * Shows an explanatory banner at the top of the screen while a runtime permission request is
 * pending, then routes the outcome to one of two callbacks. requestPermission finds the top
 * activity, shows the banner for the first requested permission and subscribes to the
 * RxPermissions request. When the result arrives, onPermissionResult removes the banner before
 * running the granted or failed callback. The currentSnackbar field holds the banner between
 * showing and dismissal.
 */
package com.lantalix.wonderfulprinter.foundation.utils

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.RomUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.lantalix.beautifulprinter.R
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase
import com.tbruyelle.rxpermissions2.RxPermissions

object PermissionHelper {
    private var currentSnackbar: Snackbar? = null

    /**
     * result is the single combined boolean from RxPermissions.request, which is true only when
     * every requested permission was granted.
     */
    private fun onPermissionResult(
        grantedRunnable: Runnable,
        failedRunnable: Runnable,
        result: Boolean
    ) {
        // The banner is removed before either callback runs, so it is already gone when the
        // callback reacts to the outcome.
        dismissSnackbar()
        if (result) {
            grantedRunnable.run()
        } else {
            failedRunnable.run()
        }
    }

    @SuppressLint("CheckResult")
    fun requestPermission(
        view: View?,
        grantedRunnable: Runnable,
        failedRunnable: Runnable,
        permissionIntentRes: Int,
        vararg permissions: String
    ) {
        val activity = ActivityUtils.getTopActivity()
        // Returns without calling either callback, so in this case the caller gets no result at
        // all.
        if (activity.isFinishing || view == null) {
            return
        }
        val permissionRequester = RxPermissions(activity)
        // Needs at least one permission, because an empty vararg makes this index throw. With
        // several permissions, only the first one's title appears in the banner.
        val firstPermission = permissions[0]
        showPermissionSnackbar(view, firstPermission, permissionIntentRes)
        // The subscription is not kept, which is why CheckResult is suppressed, and nothing here
        // disposes it early.
        permissionRequester.request(*permissions).subscribe { result ->
            onPermissionResult(
                grantedRunnable,
                failedRunnable,
                result
            )
        }
    }

    /**
     * Can be called when no banner is showing, because the safe call skips dismiss and the field
     * is just cleared.
     */
    fun dismissSnackbar() {
        currentSnackbar?.dismiss()
        currentSnackbar = null
    }

    @SuppressLint("RestrictedApi")
    fun showPermissionSnackbar(view: View?, permission: String, intentRes: Int) {
        if (view == null) {
            return
        }
        // When the permission is already granted, no banner is built.
        if (PermissionUtils.isGranted(permission)) {
            PermissionUtils.isGranted()
            return
        }
        // The banner appears only on Huawei devices and only when PrinterDatabase.firstLaunch is
        // false; otherwise the request goes ahead without it.
        if (RomUtils.isHuawei() && !PrinterDatabase.firstLaunch) {
            // Uses empty text and an indefinite duration, so the banner stays until
            // dismissSnackbar runs, with its content supplied by the custom layout added below.
            currentSnackbar = Snackbar.make(view, "", BaseTransientBottomBar.LENGTH_INDEFINITE)

            val snackBarLayout: Snackbar.SnackbarLayout =
                (currentSnackbar!!.view as Snackbar.SnackbarLayout).apply {
                    // Clears elevation, background and padding so that only the inflated custom
                    // view is visible.
                    elevation = 0f
                    setBackgroundColor(Color.TRANSPARENT)
                    setPadding(0, 0, 0, 0)
                }

            val params = snackBarLayout.layoutParams as FrameLayout.LayoutParams
            // Pins the banner to the top centre, offset by BarUtils.getStatusBarHeight().
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            params.topMargin = BarUtils.getStatusBarHeight()
            snackBarLayout.layoutParams = params

            // Inflates with the snackbar layout as parent but does not attach it, so the parent's
            // layout params apply while addView below does the attaching.
            val customSnakBarView: View = LayoutInflater.from(view.context).inflate(
                R.layout.layout_permission_snack_bar, snackBarLayout, false
            )

            val tvTitle = customSnakBarView.findViewById<TextView>(R.id.tvPermissionTitle)
            val tvIntent = customSnakBarView.findViewById<TextView>(R.id.tvPermissionIntent)

            tvTitle.text = getPermissionTitle(permission)
            tvIntent.text = StringUtils.getString(intentRes)

            snackBarLayout.addView(customSnakBarView)

            currentSnackbar!!.show()
        }
    }

    /**
     * Maps a permission to a title. Read and write storage share one title, both Bluetooth
     * permissions share another, and any other permission, for example ACCESS_COARSE_LOCATION,
     * gets the generic title.
     */
    fun getPermissionTitle(permission: String): String {
        val permissionIntent = when (permission) {
            Manifest.permission.CAMERA -> R.string.camera_permission_title
            Manifest.permission.ACCESS_FINE_LOCATION -> R.string.location_permission_title
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.write_permission_title
            Manifest.permission.READ_EXTERNAL_STORAGE -> R.string.write_permission_title
            Manifest.permission.BLUETOOTH_SCAN ,Manifest.permission.BLUETOOTH_CONNECT -> R.string.ble_permission_title
            else -> R.string.permission_title
        }
        return StringUtils.getString(permissionIntent)
    }
}
