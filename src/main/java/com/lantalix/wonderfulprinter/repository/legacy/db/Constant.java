package com.lantalix.wonderfulprinter.repository.legacy.db;

import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;

public class Constant {
    /**
     * Built once when Constant is first loaded and never recomputed afterwards.
     */
    public static final String FONT_DIR = PathUtils.getExternalAppCachePath()+"/fonts/";

    public static class APPSTATIC {
        /**
         * Resolved at class load. For example, a storage root of "/storage/emulated/0" gives
         * TEMP_DIR "/storage/emulated/0/wprinter/temp".
         */
        public static final String WPRINTER_DIR = Environment.getExternalStorageDirectory() + "/wprinter";
        public static final String TEMP_DIR = WPRINTER_DIR + "/temp";
        public static final String IMAGE_DIR = WPRINTER_DIR + "/image";

    }

    public static class ZYBJSCODE {
        // Script that scales formula images and zooms the page text to the given size
        public static String buildZoomScript(int fontSize) {
            // The whole script runs inside try/catch, so script errors are swallowed silently.
            // fontSize is a percentage: 150 scales formula images to 1.5 times their first
            // measured width, which is cached in dataset.width so repeated calls do not compound.
            // Images still loading are resized from their load listener. zoomText runs only if the
            // page defines lantalixWeb.zoomText.
            return "try{\n" +
                    "   var fontSize=" + fontSize + ";" +
                    "   function adjustImgSize() {\n" +
                    "            if (!this.dataset.width) {\n" +
                    "                this.dataset.width = this.offsetWidth;\n" +
                    "            }\n" +
                    "            this.style.width = this.dataset.width * (fontSize / 100) + 'px';\n" +
                    "   }\n" +
                    "   function loadListener(event){\n" +
                    "       var targetElement = event.target || event.srcElement\n" +
                    "       targetElement.removeEventListener(\"load\",loadListener)\n" +
                    "       adjustImgSize.apply(targetElement)\n" +
                    "   }\n" +
                    "   var ps = document.querySelectorAll('img.kfformula');\n" +
                    "   for (var i = 0; i < ps.length; i++) {\n" +
                    "       var p = ps[i];\n" +
                    "       p.addEventListener(\"load\", loadListener);\n" +
                    "       if (p.complete) {\n" +
                    "           p.removeEventListener(\"load\",loadListener)\n" +
                    "           adjustImgSize.apply(p)\n" +
                    "       }\n" +
                    "   }" +
                    "window.lantalixWeb && lantalixWeb.zoomText && lantalixWeb.zoomText(" + fontSize + ");" +
                    "}catch(e){}";
        }

    }

    public static class KEY {
    }

    public static class PRINT_FUNC_TYPE {

    }

    public static class PaperType {
    }

    public static class VALUE {

    }

    public static class LASTLOGINTYPE {
    }

    public static class FRIEND_MESSAGE_TYPE {
    }

    public static class AccountInfo {
    }

    public static class TALKINGDATA {
    }

    public static class UMENT {

    }

    public static class ERRORCODE {
    }

    public static class MSG {
    }

    public static class Flutter {

    }
}
