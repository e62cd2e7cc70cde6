/*
 * Catches uncaught exceptions for the whole process, writes a crash report to external storage,
 * then passes the exception on. init must run first. It records the default handler that was
 * installed before, installs the shared singleton in its place, and keeps the application context
 * that the report methods read. On a crash, uncaughtException logs the exception and calls
 * saveCrashToFile, then collectDeviceInfo. It then hands the exception to the recorded handler or,
 * when there is none, kills its own process.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

//崩溃捕获保存文件
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    // 系统默认的UncaughtException处理
    public static Thread.UncaughtExceptionHandler defaultHandler;

    // 单例
    @SuppressLint("StaticFieldLeak")
    public static CrashHandler instance = new CrashHandler();

    /**
     * Set by init and null until then. A crash before init throws inside the report step, and
     * uncaughtException catches and prints that exception.
     */
    public Context context = null;

    // crash日志文件夹名
    public static final String crashDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + "crash";

    /**
     * Takes any Context but keeps only its application context, so the singleton holds no
     * Activity.
     */
    public void init(Context context) {
        // 获取默认的UncaughtExceptionHandler
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A second init would find this instance there; delegating to itself would recurse.
        if (previous != this) {
            defaultHandler = previous;
        }
        // 将当前类设置为系统的UncaughtExceptionHandler
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();
    }

    /**
     * 收集版本、设备信息与异常堆栈
     *
     * @param ex
     */
    public final void collectDeviceInfo(Throwable ex) {
        // Package lookup failures, including a missing package entry, are swallowed here, so the
        // stack trace below is still rendered.
        PackageManager pm = context.getPackageManager();
        try {
            // 构建错误信息
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            StringBuilder verInfo = new StringBuilder();
            verInfo.append("App Version:").append(pi.versionName).append("_").append(pi.versionCode);
            StringBuilder osInfo = new StringBuilder();
            osInfo.append("OS version:").append(Build.VERSION.RELEASE).append("_").append(Build.VERSION.SDK_INT);
            StringBuilder vendorInfo = new StringBuilder();
            vendorInfo.append("Vendor:").append(Build.MANUFACTURER);
            StringBuilder modelInfo = new StringBuilder();
            modelInfo.append("Model:").append(Build.MODEL);
            StringBuilder abiInfo = new StringBuilder();
            abiInfo.append("CPU ABI:").append(Build.CPU_ABI);
        } catch (Exception e) {
        }
        // 保存异常详细信息
        StringWriter sw = new StringWriter();
        // Renders the full stack trace, causes included, into a string through a PrintWriter over
        // a StringWriter.
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        String result = sw.toString();
        pw.close();
        long time = System.currentTimeMillis();
    }

    /**
     * 将异常信息保存至本地文件
     *
     * @param ex
     * @throws IOException throws when the crash file cannot be written
     * @throws PackageManager.NameNotFoundException
     */
    public final void saveCrashToFile(Throwable ex) throws IOException, PackageManager.NameNotFoundException {
        //检测sd卡是否可用
        if (!Environment.getExternalStorageState().equals
                (Environment.MEDIA_MOUNTED))
            return;
        //check out the crashDirectory exist
        File dirFile = new File(crashDirectory);
        // mkdirs also creates missing parent folders. Its result is not checked, so a failed
        // creation shows up as an IOException from FileWriter below.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        String fileName;
        File file;
        long timestamp = System.currentTimeMillis();
        // The name embeds this time to the second in the device time zone. Two crashes in the same
        // second get the same name, and FileWriter overwrites the earlier report.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
        //creat crash log file
        fileName = CrashHandler.crashDirectory + File.separator
                + "crash" + time + ".txt";

        file = new File(fileName);
        // FileWriter truncates any existing file, and the BufferedWriter holds output until close
        // flushes it.
        PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
        pw.println(time);
        PackageManager pm = context.getPackageManager();
        // Throws NameNotFoundException when the package lookup fails, and it propagates to
        // uncaughtException.
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                PackageManager.GET_ACTIVITIES);
        // Report layout: a time line, then versionName_versionCode, OS release_SDK level, vendor,
        // model, CPU ABI, and last the stack trace.
        pw.println("App Version:" + pi.versionName + "_" + pi.versionCode);
        pw.println("OS version:" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT);
        pw.println("Vendor:" + Build.MANUFACTURER);
        pw.println("Model:" + Build.MODEL);
        pw.println("CPU ABI:" + Build.CPU_ABI);
        ex.printStackTrace(pw);
        pw.close();
    }

    /**
     * Runs on the thread that threw. Both report steps share one try, so a write or package lookup
     * failure in saveCrashToFile skips collectDeviceInfo; either way control reaches the hand-off
     * below.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        ex.printStackTrace();
        Log.e("==>>uncaughtException", String.valueOf(ex.getMessage()));
        try {
            saveCrashToFile(ex);
            collectDeviceInfo(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ex.printStackTrace();
        // The previous handler gets the crash when one was recorded. Without one, killProcess on
        // the own pid ends the app.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * Returns the eagerly created singleton; init must still be called on it.
     */
    public static CrashHandler getInstance() {
        return instance;
    }
}
