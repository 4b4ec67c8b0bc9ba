package org.rennovan.general.exceptions;

/**
 * General exception: a message with an error code and the data it concerns.
 *
 */
public class GmException extends Exception {

    /**
     *  The error code, such as one of SheetExcConsts.
     */
    private final int errCode;
    /**
     *  The data the error concerns, usually a filename or sheet number.
     */
    private final String data;

    /**
     * Constructs a GmException
     * @param message error or warning message
     * @param errCode the error code
     * @param data usually a filename or sheet number
     * @param sysExc the original exception emitted by the system, or null
     */
    public GmException(String message, int errCode, String data, Exception sysExc) {
        // The system exception becomes the cause, so stack traces show the underlying failure; a
        // null leaves no cause. The message goes to the standard Exception message.
        super(message, sysExc);
        this.errCode = errCode;
        this.data = data;
    }

    /**
     * Gets the error code.
     * @return the error code given at construction
     */
    public int getErrCode() {
        return errCode;
    }

    /**
     * Gets the data the error concerns.
     * @return the data given at construction
     */
    public String getData() {
        return data;
    }
}
