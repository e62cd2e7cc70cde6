// Stand-in for the MT800 SDK's exception for a printer of another vendor (vendor SDK, not served).
package com.evbelor.lib.mt800.exception;

public class CustomerCodeException extends Exception {
    public CustomerCodeException() {
        super("printer model does not belong to this vendor");
    }
}
