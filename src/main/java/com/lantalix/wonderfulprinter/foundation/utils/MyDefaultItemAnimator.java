package com.lantalix.wonderfulprinter.foundation.utils;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The lists' item animator: items are added, moved and removed with animation, but a changed item
 * is redrawn in place instead of cross-fading, so refreshing a row does not flicker.
 */
public class MyDefaultItemAnimator extends DefaultItemAnimator {

    public MyDefaultItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
