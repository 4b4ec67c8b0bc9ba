package org.rennovan.general.sheets.exception;

import org.rennovan.general.exceptions.GmException;

/**
 * Sheet exception.
 * 
 */
public class SheetExc extends GmException implements SheetExcConsts {
    
    /**
     * Constructs a SheetExc
     * @param message error or warning message
     * @param errCode the error code
     * @param data usually a filename or sheet number
     * @param sysExc the original exception emitted by the system
     */    
    public SheetExc(String message,int errCode, String data, Exception sysExc) {
        // The system exception may be null when the error is raised by this library itself.
        super(message,errCode,data,sysExc);
    }
    public SheetExc(String message,int errCode, String data) {
        this(message,errCode,data,null);
    }
   
}
