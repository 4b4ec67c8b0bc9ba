package org.rennovan.general.sheets;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.PrintOrientation;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.rennovan.general.sheets.exception.SheetExc;
import org.rennovan.general.sheets.exception.SheetExcConsts;

/**
 * Manipulates a given xlsx sheet.
 *
 */
public class XlsxSheet {
    
    /**
     * row and cell hold the last row and cell touched by any getter or setter; every access method
     * overwrites them.
     */
    XSSFWorkbook wb;
    XSSFSheet sheet;
    XSSFRow row;
    XSSFCell cell;
    String Filename;
    
    
    /**
     * Constructs a XlsxSheet class from a given filename
     * @param Fn the filename to use
     * @throws SheetExc 
     */
    public XlsxSheet(String Fn) throws SheetExc {
        try {
            Filename = Fn;
            InputStream Stream = new FileInputStream(Fn);
            // The whole workbook is read into memory here; POI closes the input stream once it
            // has read it.
            wb = new XSSFWorkbook(Stream);
            // Only the first sheet is selected initially; use SelectSheet to change it.
            // getSheetAt throws for a workbook with no sheets, so that case is mapped to null.
            sheet = wb.getNumberOfSheets() > 0 ? wb.getSheetAt(0) : null;
            if (sheet == null) {
                throw new SheetExc("No internal sheets in file",
                        SheetExcConsts.SheetNoSuchSheet, "sheet 0");
            }
        } catch(FileNotFoundException e) {
            throw new SheetExc("Xlsx file does not exist.",
                    SheetExcConsts.SheetNoSuchFile,Fn,e);
        } catch(IOException e) {
            throw new SheetExc("IO Error reading Xlsx file.",
                    SheetExcConsts.SheetIOError,Fn,e);
        }
    }

    /**
     * Retrieve the workbook.
     * @return the workbook of the sheet
     */
    public XSSFWorkbook getWb() {
        return wb;
    }

    /**
     * Gets the current working sheet. 
     * Useful to use POI functions.
     * @return the current working sheet
     */
    public XSSFSheet getSheet() {
        return sheet;
    }

    /**
     * Gets the current row. Useful to scan cells.
     * @return the current working row
     */
    public XSSFRow getRow() {
        return row;
    }

    /**
     * Gets the current cell. 
     * @return the current working cell
     */
    public XSSFCell getCell() {
        return cell;
    }

    /**
     * Gets a cell value for a specific row/cell no. Only for DOUBLE values.
     * @param r Row number
     * @param c Cell number
     * @return the numeric value for the cell
     * @throws SheetExc if the row does not exist, or the cell does not exist
     * or the cell is not of numeric type.
     */
    public double GetCellNumeric(int r, int c) throws SheetExc {
        row = sheet.getRow(r);
        if (row == null) {
            throw new SheetExc("Row does not exist in current sheet.",
                    SheetExcConsts.SheetNoSuchRow,Integer.toString(r));
        }
        // Column index is zero based, so 0 is column A.
        cell = row.getCell(c);
        if (cell == null) {
            throw new SheetExc("Cell (column) does not exist in row",
                    SheetExcConsts.SheetNoSuchCell,Integer.toString(c));
        }
        try {
            // Blank cells read as 0.0 here, and formula cells return their cached numeric result;
            // only text or boolean content fails.
            return cell.getNumericCellValue();
        } catch(IllegalStateException e) {
            throw new SheetExc("Cell type mismatch. Data not numeric.",
                    SheetExcConsts.SheetTypeMismatch,
                    row+"+"+cell,e);
        }
    }

    /**
     * Gets a cell value for a specific row/cell no. Only for STRING values.
     * @param r Row number
     * @param c Cell number
     * @return the string value for the cell
     * @throws SheetExc if the row does not exist, or the cell does not exist
     * or the cell is not of 'String' type.
     */
    public String GetCellString(int r, int c) throws SheetExc {
        row = sheet.getRow(r);
        if (row == null) {
            throw new SheetExc("Row does not exist in current sheet.",
                    SheetExcConsts.SheetNoSuchRow,Integer.toString(r));
        }
        cell = row.getCell(c);
        if (cell == null) {
            throw new SheetExc("Cell (column) does not exist in row",
                    SheetExcConsts.SheetNoSuchCell,Integer.toString(c));
        }
        try {
            // Blank cells return an empty string; numeric cells throw and become a type mismatch.
            return cell.getStringCellValue();
        } catch(IllegalStateException e) {
            throw new SheetExc("Cell type mismatch. Data not String.",
                    SheetExcConsts.SheetTypeMismatch,"",e);
        }
    }
    
    /**
     *  Gets a cell value for a specific row/cell no. Only for DATE values.
     * @param r Row number
     * @param c Cell number
     * @return the date for specified cell
     * @throws SheetExc if the row does not exist, or the cell does not exist
     * or the cell is not of Date type.
     */
    public Date GetCellDate(int r,int c) throws SheetExc {
        row = sheet.getRow(r);
        if (row == null)
            throw new SheetExc("Row does not exist in current sheet.",
                    SheetExcConsts.SheetNoSuchRow,Integer.toString(r));
        
        cell = row.getCell(c);
        if (cell == null)
            throw new SheetExc("Cell (column) does not exist in row",
                    SheetExcConsts.SheetNoSuchCell,Integer.toString(c));
        try {
            // Date is read from a numeric cell; any numeric value converts, and a blank cell gives
            // null rather than an error.
            return cell.getDateCellValue();
        } catch(IllegalStateException e) {
            throw new SheetExc("Cell type mismatch. Data not Date",
                    SheetExcConsts.SheetTypeMismatch,"",e);
        }
    }
    
    /**
     *  Gets the contents type of given cell from given row
     * @param r Row number
     * @param c Cell number
     * @return The type of the cell contents (a CellType, defined in POI)
     * @throws SheetExc if the row does not exist, or the cell does not exist
     */
    public CellType GetCellType(int r, int c) throws SheetExc {
        row = sheet.getRow(r);
        if (row == null)
            throw new SheetExc("Row does not exist in current sheet.",
                    SheetExcConsts.SheetNoSuchRow,Integer.toString(r));
        
        cell = row.getCell(c);
        if (cell == null)
            throw new SheetExc("Cell (column) does not exist in row",
                    SheetExcConsts.SheetNoSuchCell,Integer.toString(c));
        
        return cell.getCellType();
    }
    
    /**
     * Checks if a given cell exists in a specific row
     * @param r Row number
     * @param c Cell number
     * @return a boolean value indicating whether cell exists
     */
    public boolean CellExists(int r, int c ) {
        // Also updates the current row and cell, even when false is returned.
        row = sheet.getRow(r);
        if (row == null)
            return false;
        
        cell = row.getCell(c);
        if (cell == null)
            return false;
        
        return true;            
    }
    
    
    /**
     * Transfer a numeric value to excel-sheet cell, at a specific cell.
     * @param r Row number
     * @param c Cell number
     * @param Num The numeric value
     */
    public void SetCell(int r, int c, double Num) {
        // Missing rows and cells are created, so writing never fails on an absent position.
        row = sheet.getRow(r);
        if (row == null) 
            row = sheet.createRow(r);
        cell = row.getCell(c);
        if (cell == null) 
            cell = row.createCell(c);
        cell.setCellValue(Num);
    }    

    /**
     * Transfer an alphanumeric value to excel-sheet cell, at a specific cell.
     * @param r Row number
     * @param c Cell number
     * @param S The string value
     */
    public void SetCell(int r, int c, String S) {
        row = sheet.getRow(r);
        if (row == null) 
            row = sheet.createRow(r);
        cell = row.getCell(c);
        if (cell == null) 
            cell = row.createCell(c);
        // A null string leaves the cell blank.
        cell.setCellValue(S);
    }
    
    /**
     * Transfer a date value to excel-sheet cell, at a specific cell.
     * @param r Row number
     * @param c Cell number
     * @param D The Date value to transfer
     */
    public void SetCell(int r, int c, Date D) {
        row = sheet.getRow(r);
        if (row == null) 
            row = sheet.createRow(r);
        cell = row.getCell(c);
        if (cell == null) 
            cell = row.createCell(c);
        cell.setCellValue(D);
    }
    
    /**
     *  Sets particular style for specific cell
     * @param r Row number
     * @param c Cell number
     * @param St the Style to be applied.
     */
    public void SetCellStyle(int r,int c,CellStyleMan St) {
        row = sheet.getRow(r);
        if (row == null) 
            row = sheet.createRow(r);
        cell = row.getCell(c);
        if (cell == null) 
            cell = row.createCell(c);
        // Replaces any existing style on the cell; the value is kept.
        cell.setCellStyle(St.GetStyle());
    }
    /**
     *  Gets the last row in current worksheet.
     * @return The last row (count from 0) where data exist in worksheet.
     */
    public int GetLastRow() {
        // Zero based and refers to the last physical row, so an empty sheet and a sheet with one
        // row at index 0 can look alike.
        return sheet.getLastRowNum();
    }
    /**
     *  Gets last column for given row.
     * @param Row Row number
     * @return the last column in row where data exist, plus one
     */
    public int GetRowLastCol(int Row) {
        Row R = sheet.getRow(Row);
        // Returns last index plus one, or -1 when the row has no cells or does not exist. For
        // cells A..C this returns 3.
        return R == null ? -1 : R.getLastCellNum();
    }
    
    /**
     * Save the excel file.
     * @param fn The filename to save the file. If null, the current filename
     *       will be used.
     * @throws SheetExc when file cannot be saved
     */
    public void Save(String fn) throws SheetExc {
        OutputStream out = null;
        try {
            if (fn == null) fn = Filename;
            // The file is written in full each time; an existing file is truncated first.
            out = new FileOutputStream(fn);
            wb.write(out);
            out.close();
        } catch (FileNotFoundException e) {      
            throw new SheetExc("Could not create file to save sheet. ",
                               SheetExcConsts.SheetInvalidFilename,fn,e);
        } catch (IOException e) {
            throw new SheetExc("IO Error during saving excel file. ",
                               SheetExcConsts.SheetIOError,fn,e);
        } finally {
            // Closes the stream also when write fails; a second close after success does nothing.
            if (out != null) try { out.close(); } catch (IOException e) { }
        }        
    }

    /**
     * Set page orientation as landscape or portrait.
     * @param Landscape true for landscape, portrait otherwise
     */
    public void SetLandscape(boolean Landscape) {
        if (Landscape)
            sheet.getPrintSetup().setOrientation(PrintOrientation.LANDSCAPE);
        else    sheet.getPrintSetup().setOrientation(PrintOrientation.PORTRAIT);
    }
    
    /**
     * Choose working sheet using sheet number.
     * @param P the sheet number to work.
     * @throws SheetExc if sheet does not exist.
     */
    public void SelectSheet(int P) throws SheetExc {
        // getSheetAt throws IllegalArgumentException for an out-of-range index instead of
        // returning null, so that case is mapped to null; the current sheet is kept on failure.
        XSSFSheet S = P >= 0 && P < wb.getNumberOfSheets() ? wb.getSheetAt(P) : null;
        if (S == null)
            throw new SheetExc("No such sheet in file",
                SheetExcConsts.SheetNoSuchSheet,"sheet "+P);        
        sheet = S;
    }
    /**
     * Choose working sheet using sheet name.
     * @param T the sheet name.
     * @throws SheetExc if sheet does not exist.
     */
    public void SelectSheet(String T) throws SheetExc {
        // Returns null for an unknown name, which becomes SheetNoSuchSheet; the current sheet is
        // then kept.
        XSSFSheet S = wb.getSheet(T);
        if (S == null)
            throw new SheetExc("No such sheet in file",
                SheetExcConsts.SheetNoSuchSheet,"sheet: "+T); 
        sheet = S;
    }
   /**
    *  Finds a string in a given column. The column is specified as arg.
     * @param Str String to be found in the column
     * @param Col The column to search for the string
     * @param StRow The starting row number. The search terminates at the end of
    * the sheet if not found earlier.
    * @return The row number where string is found or -1 if not found.
    */
    public int FindStringInCol(String Str,int Col, int StRow)  {
        int LR = GetLastRow();
        
        // Both StRow and the last row are searched, inclusive.
        for (int i=StRow;i<=LR;i++) {
            try {
                if (GetCellString(i,Col).equals(Str))
                    return i;
            } catch (SheetExc exc) {
                // Missing rows, missing cells and non-string cells are all skipped the same way.
                continue;
            } 
        }
        return -1;
    }
    /**
     *  Finds a string in a given Row. The row number is specified as arg.
     * @param Str The string to be found in the row
     * @param Row The row number where we will search
     * @param StCol The column from which searching will start.
     * @return The column number int the row, if found, -1 otherwise.
     */
    public int FindStringInRow(String Str,int Row,int StCol)  {
        int LR = GetLastRow();
        // A row beyond the last one returns -1 at once; for an absent row inside the range
        // GetRowLastCol gives -1, so no cell of it is searched.
        if (Row>LR) return -1;
        int LC = GetRowLastCol(Row);
        // LC is already one past the last cell, so the final pass checks a missing cell and is
        // skipped via the exception.
        for (int i=StCol;i<=LC;i++) {
            try {
                if (GetCellString(Row,i).equals(Str))
                    return i;
            } catch (SheetExc exc) {
                continue;
            } 
        }
        return -1;
    }

}
