/*
 * Integer error codes, 1500 to 1506, that XlsxSheet passes into SheetExc to tell file, sheet, row,
 * cell, type and save failures apart.
 */
package org.rennovan.general.sheets.exception;

public interface SheetExcConsts {
    /**
     *   constants defining the types of errors
     */
    public static final int SheetNoSuchFile = 1500; 
    public static final int SheetIOError = 1501;
    public static final int SheetNoSuchSheet = 1502;
    public static final int SheetNoSuchRow = 1503;
    public static final int SheetNoSuchCell = 1504;
    public static final int SheetTypeMismatch = 1505;
    /**
     * Save uses this code when the output file cannot be created.
     */
    public static final int SheetInvalidFilename = 1506; 

}
