/*
 * Writes raw byte buffers to files under the external storage root. writeDebugLog is the gated
 * entry point: it does nothing unless the shared static debugEnabled flag is set, and otherwise
 * appends the buffer plus a newline through writeLogFile.
 */
package app.bluetooth;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

//debug日志管理器
public class DebugLogger {
    /**
     * Static and shared by all callers, and false by default, so logging is off until something
     * sets it.
     */
    public static boolean debugEnabled;


    //写调试日志
    public static void writeDebugLog(byte[] content, String logFilePath) {
        if (debugEnabled) {
            writeLogFile(content, "HPRT_SDK", logFilePath, true, true);
        }
    }

    //写一个日志文件
    public static void writeLogFile(byte[] buffer, String fileDir, String fileName, boolean enabled, boolean appendNewLine) {
        // Without mounted external storage nothing is written and no error is reported.
        if (!android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            return;
        }
        String tmpFileDir = (TextUtils.isEmpty(fileDir)) ? Environment.getExternalStorageDirectory() + File.separator : Environment.getExternalStorageDirectory() + File.separator + fileDir + File.separator;
        File dirFileObj = new File(tmpFileDir);
        if (!dirFileObj.exists()) {
            if (!dirFileObj.mkdirs()) {
                return;
            }
        }
        // An empty or null fileName falls back to SDK_log.txt, and an empty fileDir uses the
        // storage root itself.
        File fileObj = (TextUtils.isEmpty(fileName)) ? new File(tmpFileDir + "SDK_log.txt") : new File(tmpFileDir + fileName);
        FileOutputStream fos = null;
        RandomAccessFile file = null;
        try {
            // Despite its name, enabled selects append mode: true seeks to the current end and
            // adds to the file, while false truncates and rewrites it.
            if (enabled) {
                file = new RandomAccessFile(fileObj, "rw");
                file.seek(fileObj.length());
                file.write(buffer);
                if (appendNewLine) {
                    file.write("\n".getBytes());
                }
            } else {
                fos = new FileOutputStream(fileObj);
                fos.write(buffer);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
