package listener;

/** Standby time (ribbon remaining on the A4 line) as the printer reports it. */
public interface StandbyListener {
    void onStandbyTime(int standbyTime);
}
