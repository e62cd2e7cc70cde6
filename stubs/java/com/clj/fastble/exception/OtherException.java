// Stand-in for FastBle 2.3 (com.clj.fastble), not served by any registry.
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(ERROR_CODE_OTHER, description);
    }
}
