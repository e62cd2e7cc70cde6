// Stand-in for ML Kit's image label (see ImageLabeling): a label index and its confidence.
package com.google.mlkit.vision.label;

public class ImageLabel {
    private final int index;
    private final float confidence;

    public ImageLabel(int index, float confidence) {
        this.index = index;
        this.confidence = confidence;
    }

    public int getIndex() {
        return index;
    }

    public float getConfidence() {
        return confidence;
    }
}
