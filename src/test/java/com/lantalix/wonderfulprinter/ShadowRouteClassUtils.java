package com.lantalix.wonderfulprinter;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * ARouter.init finds the route tables by listing a package in the APK's dex files; under
 * Robolectric the app's classes are on the class path instead, so the package is listed there.
 * Registered for every test in robolectric.properties.
 */
@Implements(ClassUtils.class)
public class ShadowRouteClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        for (URL url : Collections.list(ShadowRouteClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/')))) {
            String[] files = new File(url.toURI()).list();
            for (String file : files == null ? new String[0] : files) {
                if (file.endsWith(".class")) {
                    names.add(packageName + "." + file.substring(0, file.length() - ".class".length()));
                }
            }
        }
        return names;
    }
}
