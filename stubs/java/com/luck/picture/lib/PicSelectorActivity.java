// Stand-in for the picture picker screen of the app's customised PictureSelector build (not the
// served library, which has no such events): the two EventBus events it posts, which MainActivity
// counts for analytics. Nothing in this build posts them.
package com.luck.picture.lib;

public class PicSelectorActivity extends PictureSelectorActivity {

    /** Posted when the picker opens the camera. */
    public static class OpenCameraEvent {
    }

    /** Posted when the picker page is shown (state 1) or left (any other state). */
    public static class PageEvent {
        private final int state;

        public PageEvent(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
