package com.lantalix.wonderfulprinter.entity;

import java.io.Serializable;

/**
 * A firmware release of a printer: where to download it, its MD5 and version.
 */
public class FirmwareVersionBean implements Serializable {

    public static class DataBean implements Serializable {
        public int id;
        public String version;
        public String url;
        public String file_md5;
        public String description;

        public int getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        public String getFile_md5() {
            return file_md5;
        }

        public String getDescription() {
            return description;
        }
    }
}
