package com.lantalix.wonderfulprinter;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The phone's external storage is mounted, as a phone has it: its folders are Robolectric's own
 * temporary ones, so that what the app writes there (PathUtils' external paths) stays out of "/".
 * Registered for every test in robolectric.properties.
 */
@Implements(Environment.class)
public class ShadowMountedEnvironment extends ShadowEnvironment {

    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}
