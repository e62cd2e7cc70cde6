// Stand-in for ML Kit image labelling (com.google.mlkit): this host has no on-device model, so the
// labeller recognises nothing and answers an empty label list.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.label.defaults.ImageLabelerOptions;

import java.util.Collections;

public final class ImageLabeling {
    private ImageLabeling() {
    }

    public static ImageLabeler getClient(ImageLabelerOptions options) {
        return image -> Tasks.forResult(Collections.emptyList());
    }
}
