/*
 * File helpers for copying streams, building and creating paths under external storage, and
 * writing a string to a file. Paths are built by plain concatenation, so directory arguments must
 * end with a separator. writeStringToFile uses createFile, which uses createDirectory, inside the
 * lantalix folder of external storage. Most failures are only logged, and callers see them as null
 * or incomplete results.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.os.Environment;
import android.util.Log;

import com.blankj.utilcode.util.PathUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Copy data from a source stream to an output stream and close both.
     * Returns the number of bytes copied.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws Exception, IOException {

        // Copies in 2 KiB chunks, and the buffered wrappers use the same size.
        byte[] buffer = new byte[2 * 1024];
        int numRead = 0;
        int numWriten = 0;

        BufferedInputStream reader = new BufferedInputStream(inputStream, 2 * 1024);
        BufferedOutputStream writer = new BufferedOutputStream(outputStream, 2 * 1024);
        try {

            while ((numRead = reader.read(buffer, 0, 2 * 1024)) != -1) {

                writer.write(buffer, 0, numRead);
                // The count is an int, so totals above Integer.MAX_VALUE bytes wrap negative.
                numWriten += numRead;
            }

            writer.flush();

        } finally {
            // Closing the buffered wrappers also closes the caller's streams, writer first. Close
            // errors are logged, not thrown, so they cannot replace an exception from the copy.
            try {
                writer.close();
            } catch (IOException e) {
                Logger.errorWithThrowable(e.getMessage(), e);
            }
            try {
                reader.close();
            } catch (IOException e) {
                Logger.errorWithThrowable(e.getMessage(), e);
            }
        }

        return numWriten;
    }


    /**
     * 生成一张图片的路径
     */
    public static String generateImagePath() {
        // Builds the path <storage>/lantalix/<currentMillis>.jpg but creates nothing. Two calls in
        // the same millisecond return the same path.
        String sdcard = PathUtils.getExternalStoragePath();
        String sdcardPath = sdcard + "/lantalix/";
        String fileName = System.currentTimeMillis() + "" + ".jpg";
        return sdcardPath + fileName;
    }

    /**
     * 在指定的目录中创建文件
     *
     * @param directory 所在的目录
     * @param fileName  创建的文件名称
     * @return fileName对应的文件
     */
    public static File createFile(String directory, String fileName) {
        createDirectory(directory);     // 创建最终存储的目录
        File returnFile = null;
        try {
            // Joined with no separator, e.g. "/a/b/" + "x.txt". Creation failures are printed and
            // the File is still returned, so callers must check exists().
            returnFile = new File(directory + fileName);
            if (!returnFile.exists()) {
                returnFile.createNewFile();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFile;
    }

    /**
     * 在指定的目录中创建文件夹
     *
     * @param directory 需要创建的文件夹的目录
     */
    public static void createDirectory(String directory) {
        try {
            java.io.File file = new java.io.File(directory);
            if (!file.exists()) {
                // mkdir creates only the last path level. If a parent is missing, nothing is
                // created and no error is reported.
                file.mkdir();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    /**
     * 写入String到指定文件中
     *
     * @param jsonStr  需要写入的String
     * @param fileName 要创建或者写入的文件
     */
    public static String writeStringToFile(String jsonStr, String fileName) {
        FileOutputStream fos = null;
        String fullPath = "";
        try {
            // The target folder is the lantalix folder under external storage.
            String rootPath = Environment.getExternalStorageDirectory() + File.separator + "lantalix/";
            FileUtils.createFile(rootPath, fileName);       // 在根目录中创建文件
            fullPath = rootPath + fileName;
            File file = new File(fullPath);
            // A fallback in case createFile failed: mkdirs builds any missing parents before the
            // file is created.
            if (!file.exists()) {
                Log.d("TestFile", "Create the file:" + fullPath);
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // Encodes with the platform default charset. The stream truncates existing content
            // instead of appending.
            byte[] bytes = jsonStr.getBytes();
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
        } catch (Exception e) {
            Log.e("TestFile", "Error on write File:" + e);
            // Any failure returns null; on success the full path is returned.
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fullPath;
    }

}
