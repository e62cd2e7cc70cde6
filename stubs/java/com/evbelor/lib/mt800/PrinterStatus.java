// Stand-in for the A4/A5 (MT800) printer SDK's status value (vendor SDK, not served by any registry).
package com.evbelor.lib.mt800;

public class PrinterStatus {
    public final int state;
    public final int battery;
    public final int standbyTime;
    public final int density;
    public final int mode;
    public final int temperature;
    public final boolean bufferEmpty;
    public final boolean charging;

    public PrinterStatus(int state, int battery, int standbyTime, int density, int mode, int temperature,
                         boolean bufferEmpty, boolean charging) {
        this.state = state;
        this.battery = battery;
        this.standbyTime = standbyTime;
        this.density = density;
        this.mode = mode;
        this.temperature = temperature;
        this.bufferEmpty = bufferEmpty;
        this.charging = charging;
    }
}
