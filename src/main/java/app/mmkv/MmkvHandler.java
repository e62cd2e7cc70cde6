/*
 * Callback contract for the MMKV library's log messages and its recovery decisions after CRC or
 * file-length failures.
 */
package app.mmkv;

import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;

public interface MmkvHandler {
    void logMessage(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic onCrcCheckFailed(String mmapId);

    MMKVRecoverStrategic onFileLengthError(String mmapId);
}
