/*
 * Holds process-wide printer state in static fields: the chosen product line, a page width
 * override and a serial queue of printer jobs. setProductLine pushes the line to PrinterManager,
 * KeyValueStore and a LiveEventBus event, and the is*Printer checks and getPrinterNameRes read it
 * back. Page-type lookups prefer the printer PrinterManager reports as current and fall back to
 * the last entry of its history. enqueueTask, scheduleTask and runNextTask run the queued jobs one
 * at a time on a single-thread executor, with busy and taskQueue guarded by the queue's monitor.
 */
package com.lantalix.wonderfulprinter.foundation.utils;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.StringRes;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lantalix.beautifulprinter.R;
import com.lantalix.printersdk.L3Printer2;
import com.lantalix.printersdk.PrinterManager;
import com.lantalix.printersdk.PrinterProductLine;
import com.lantalix.printersdk.base.Printer;
import com.lantalix.wonderfulprinter.repository.legacy.db.PrinterDatabase;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印机配置管理器
 * 管理当前选中的打印机类型，以及打印机相关的便捷判断方法
 */
public class PrinterStateManager {

    // 当前选中的产品类型，通过 setProductLine() 赋值
    public static PrinterProductLine currentProductLine;
    // 页宽度（单位px），为 0 时使用默认值
    public static int pageWidth = 0;
    // 打印操作队列（保证打印命令顺序执行）
    public static Queue<Runnable> taskQueue = new LinkedList<>();
    /**
     * Only read or written inside synchronized (taskQueue); it stops a second runNextTask from
     * taking a job while one is running.
     */
    public static volatile boolean busy = false;
    // 串行执行器：所有队列任务都在这里跑
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    // 主线程 Handler
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 设置当前产品类型，同时同步给 PrinterManager。
     *
     * @param productLine 产品类型
     */
    public static void setProductLine(PrinterProductLine productLine) {
        // 先同步给 PrinterManager
        PrinterManager.Companion.setProductLine(productLine);
        // 值未变化时不再保存和通知
        if (productLine == currentProductLine) {
            return;
        }
        currentProductLine = productLine;

        // The code is stored under PRINTER_TYPE_KEY and the field is set before the event is
        // posted, so listeners calling isL1Printer and the other checks see the new line.
        KeyValueStore.putInt("PRINTER_TYPE_KEY", productLine.getCode());

        LiveEventBus.get("on_change_device_type", PrinterProductLine.class).post(productLine);
    }

    /**
     * 根据当前（或最近连接的）打印机获取页类型编码
     */
    public static int resolvePageType(String pageType) {
        PrinterDatabase.peekInstance();

        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer == null) {
            List<Printer> printerCache = PrinterManager.Companion.getPrinterHistory();
            if (printerCache != null && printerCache.size() > 0) {
                // 取历史列表中的最后一个打印机
                Printer lastConnected = printerCache.get(printerCache.size() - 1);
                String deviceName = lastConnected.getName();
                // The last history entry decides: a name equal to "Lantalix_L1" or starting with
                // "Lantalix_L1 Pro" or "Lantalix_L10" maps to printer type 1, and any other name
                // maps to 2.
                if ("Lantalix_L1".equals(deviceName) ||
                        deviceName.startsWith("Lantalix_L1 Pro") ||
                        deviceName.startsWith("Lantalix_L10")) {
                    return lookupPageSizeCode(pageType, 1);
                } else {
                    return lookupPageSizeCode(pageType, 2);
                }
            } else {
                // 没有历史打印机时返回 -1
                lookupPageSizeCode(pageType, 1);
                return -1;
            }
        } else {
            // A paper width of 8 maps to type 1 and any other width to type 2.
            if (printer.getPaperWidth() == 8) {
                return lookupPageSizeCode(pageType, 1);
            } else {
                return lookupPageSizeCode(pageType, 2);
            }
        }
    }

    public static void setPageType(int pageType) {
        HPRTPrinterHelper.setPrintPageType(pageType);
    }

    /**
     * 获取打印机打印宽度，没有打印机时返回 384
     */
    @Deprecated
    public static int getPrinterWidth() {
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer != null) {
            return printer.getBattery();
        }
        List<Printer> printerCache = PrinterManager.Companion.getPrinterHistory();
        if (printerCache.size() > 0) {
            // 取历史列表中的最后一个打印机
            return printerCache.get(printerCache.size() - 1).getBattery();
        }
        // 384 is returned only when there is no current printer and the history is empty.
        return 384;
    }

    /**
     * 获取打印机的打印宽度。
     */
    public static int getPrintWidth() {
        if (PrinterManager.Companion.isCurrentReady()) {
            // When the printer is ready, a pageWidth of 0 means unset and gives 1248; after
            // setPageWidth(576) it gives 576.
            return pageWidth == 0 ? 1248 : pageWidth;
        }
        return getPrinterWidth();
    }

    /**
     * 查页类型编码。
     * @param pageType 页类型
     * @param actualPageType 打印机类型（1 或 2）
     * @return 页类型编码，未知时为 -1
     */
    public static int lookupPageSizeCode(String pageType, int actualPageType) {
        // Only "5" is known, giving 0x7D for type 1 and 0x5F for type 2; any other type falls
        // through to default and -1, and a null pageType throws in the string switch.
        switch (pageType) {
            case "5":
                if (actualPageType == 1) {
                    return 0x7D;
                } else if (actualPageType == 2) {
                    return 0x5F;
                }
            default:
                return -1;
        }
    }

    /**
     * 获取当前连接打印机的名字对应的資源id
     */
    @StringRes
    public static Integer getPrinterNameRes() {
        Printer printer = PrinterManager.Companion.getCurrentPrinter();
        if (printer == null) {
            // With no printer connected the name follows the chosen product line, and an unset or
            // unmatched line uses the L1 name.
            if (isL1Printer()) {
                return R.string.boli_l1;
            } else if (isA4Printer()) {
                return R.string.boli_a4;
            } else if (isFt800Printer()) {
                return R.string.hy_ft800;
            } else {
                return R.string.boli_l1;
            }
        } else {
            // 通过 Printer.getModel().getSerial().getSerialNameRes() 获取名称资源
            return printer.getModel().getSerial().getSerialNameRes();
        }
    }

    /**
     * 检查当前设备是否是 Legacy Printer
     */
    public static boolean isLegacyPrinter() {
        return PrinterManager.Companion.getCurrentPrinter() instanceof L3Printer2;
    }

    /**
     * 检查当前是否没有已连接的打印机
     */
    public static boolean isNoPrinterConnected() {
        return PrinterManager.Companion.getCurrentPrinter() == null;
    }

    /**
     * 检查当前设备是否是 L1 Printer
     */
    public static boolean isL1Printer() {
        return PrinterProductLine.L == currentProductLine;
    }

    /**
     * 检查当前设备是否是 A4 Printer
     */
    public static boolean isA4Printer() {
        return PrinterProductLine.A == currentProductLine;
    }

    /**
     * 检查当前设备是否是 FT800 Printer
     */
    public static boolean isFt800Printer() {
        return PrinterProductLine.FT == currentProductLine;
    }

    /**
     * 检查是否尚未设置产品类型（currentProductLine == null）
     */
    public static boolean isProductLineUnset() {
        return currentProductLine == null;
    }

    /**
     * 将打印操作加入队列，保证在同一个队列里顺序执行，互不冲突。
     * <p>
     * 多个调用几乎同时发出时，全部进入队列，逐个执行；执行完一个，取下一个。
     */
    public static void enqueueTask(Runnable code) {
        synchronized (taskQueue) {
            taskQueue.offer(code);
        }
        // Each enqueue submits one runNextTask; the executor has one thread, so submissions run in
        // order, and one that finds the queue empty does nothing.
        scheduleTask();
    }

    public static void scheduleTask() {
        executor.submit(() -> {
            runNextTask();
        });
    }

    public static void runNextTask() {
        synchronized (taskQueue) {
            // runNextTask is public, so a call from another thread while a job runs returns here
            // without taking a job.
            if (busy) {
                return;
            } else {
                busy = true;
            }
        }
        Runnable code;
        synchronized (taskQueue) {
            // poll can give null when an earlier submission already ran this job.
            code = taskQueue.poll();
        }
        if (code != null) {
            try {
                // Jobs run on the executor's only thread, so a job that waits for a later queued
                // job never finishes; exceptions are logged and swallowed so the queue keeps
                // going.
                code.run();
            } catch (Exception e) {
                Logger.errorWithThrowable("打印机操作发生异常", e);
            }

        }
        synchronized (taskQueue) {
            busy = false;
            // Rescheduling picks up jobs whose own submission found busy set and returned.
            if (taskQueue.size() > 0) {
                scheduleTask();
            }
        }
    }

    /**
     * 设置页宽度（单位px）。
     */
    public static void setPageWidth(int width) {
        // Used by getPrintWidth only while the printer is ready; 0 restores the default of 1248.
        pageWidth = width;
    }
}
