package listener;

import com.evbelor.lib.mt800.PrinterStatus;

/** MT800 status report, field by field and as a whole. */
public interface StatusListener {
    void onState(int state);

    void onBattery(int battery);

    void onMode(int mode);

    void onStandbyTime(int standbyTime);

    void onDensity(int density);

    void onTemperature(int temperature);

    void onPrinterStatus(PrinterStatus status);
}
