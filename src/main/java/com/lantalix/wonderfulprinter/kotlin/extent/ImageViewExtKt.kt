/*
 * Extensions for image and clickable views: reading back the bitmap an ImageView shows, loading a
 * path into it through Glide with optional placeholder and error drawables, and wrapping click
 * blocks in DebouncedClickListener so the view reaches the block.
 */
@file:JvmName("ImageViewExtKt")

package com.lantalix.wonderfulprinter.kotlin.extent

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.lantalix.wonderfulprinter.foundation.utils.DebouncedClickListener
import unnamed.isAlive

fun ImageView.getDrawnBitmap(): Bitmap? {
    // The foreground drawable is tried first, and the background only when the drawable is not a
    // BitmapDrawable or its bitmap fails isAlive(); null means neither gave one.
    val bitmap = (drawable as? BitmapDrawable)?.bitmap
    if (bitmap.isAlive()) {
        return bitmap
    }
    val backgroundBitmap = (background as? BitmapDrawable)?.bitmap
    if (backgroundBitmap.isAlive()) {
        return backgroundBitmap
    }
    return null
}

/**
 * -1 marks a drawable as not given, so only ids other than -1 are applied to the request.
 */
fun ImageView.loadImage(path: String?,
                        @DrawableRes
                        placeholder: Int = -1,
                        @DrawableRes
                        error: Int = -1
) {
    // Glide.with(this) binds the request to this view, and into(this) makes the view its target.
    Glide.with(this).load(path).apply {
        if (placeholder != -1) {
            placeholder(placeholder)
        }
        if (error != -1) {
            error(error)
        }
    }.into(this)
}

/**
 * Repeated taps are debounced. The block runs with the clicked view as receiver and argument.
 */
fun <T : View> T.setClickListener(
        execute: T.(T) -> Unit
) {
    setOnClickListener(DebouncedClickListener {
        execute(this)
    })
}

/**
 * Debounced click on [view]; the block gets the clicked view.
 */
fun <T : View> setClickListener(
        view: T,
        execute: (T) -> Unit
) {
    // Unlike the receiver form, the block gets only the view as a plain argument, for use from
    // call sites that are not extension-friendly.
    view.setOnClickListener(DebouncedClickListener {
        execute(view)
    })
}

/**
 * RelativeLayout variant whose block takes no argument and runs with the layout as its receiver.
 */
fun RelativeLayout.setRelativeClickListener(
        execute: RelativeLayout.() -> Unit
) {
    setOnClickListener(DebouncedClickListener {
        execute()
    })
}
