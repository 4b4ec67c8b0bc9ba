/*
 * Exercises XlsxSheet on small workbooks written with POI into a JUnit temporary folder, since
 * XlsxSheet opens files by name. The tests cover typed reads, SheetExc error codes, writing values
 * and styles, saving in place or elsewhere, sheet selection, searching and print orientation.
 * assertCode checks that a call fails with a given SheetExcConsts code.
 */
package org.rennovan.general.sheets;

import static org.junit.jupiter.api.Assertions.*;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Date;

import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.PrintOrientation;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import org.rennovan.general.sheets.exception.SheetExc;
import org.rennovan.general.sheets.exception.SheetExcConsts;

class XlsxSheetTest {

    /**
     * JUnit injects a fresh folder for each test, so files written by one test never reach
     * another.
     */
    @TempDir
    Path Dir;

    /**
     * A fixed instant, so date cells written and read back can be compared with equals.
     */
    static final Date DAY = new Date(1700000000000L);

    /** Writes "Orders" (rows 0, 1, 2 and 5 filled) and "Notes"; returns its path. */
    String Book() throws IOException {
        // Rows 3 and 4 are never created and row 2 has only column 0, which gives an absent row
        // inside the used range and a missing cell in a present row; the second "Bolts" sits in
        // column 3, away from column 0.
        XSSFWorkbook wb = new XSSFWorkbook();
        XSSFSheet orders = wb.createSheet("Orders");
        XSSFRow r0 = orders.createRow(0);
        r0.createCell(0).setCellValue("Item");
        r0.createCell(1).setCellValue("Qty");
        r0.createCell(2).setCellValue("Due");
        XSSFRow r1 = orders.createRow(1);
        r1.createCell(0).setCellValue("Bolts");
        r1.createCell(1).setCellValue(12.5);
        r1.createCell(2).setCellValue(DAY);
        orders.createRow(2).createCell(0).setCellValue("Nuts");
        orders.createRow(5).createCell(3).setCellValue("Bolts");
        wb.createSheet("Notes").createRow(0).createCell(0).setCellValue("note");
        return Write(wb, "book.xlsx");
    }

    String Write(XSSFWorkbook wb, String Name) throws IOException {
        Path p = Dir.resolve(Name);
        try (FileOutputStream out = new FileOutputStream(p.toFile())) {
            wb.write(out);
        }
        return p.toString();
    }

    static void assertCode(int Code, Executable Call) {
        assertEquals(Code, assertThrows(SheetExc.class, Call).getErrCode());
    }

    @Test
    void readsCells() throws Exception {
        XlsxSheet s = new XlsxSheet(Book());
        assertEquals(12.5, s.GetCellNumeric(1, 1));
        assertEquals("Bolts", s.GetCellString(1, 0));
        assertEquals(DAY, s.GetCellDate(1, 2));
        assertEquals(CellType.STRING, s.GetCellType(0, 0));
        assertEquals(CellType.NUMERIC, s.GetCellType(1, 1));
        assertTrue(s.CellExists(0, 0));
        // Row 2 exists but lacks column 1, and row 3 was never created; both cases give false
        // rather than throwing.
        assertFalse(s.CellExists(2, 1));
        assertFalse(s.CellExists(3, 0));
    }

    @Test
    void readErrorsCarryTheirCodes() throws Exception {
        assertCode(SheetExcConsts.SheetNoSuchFile,
                () -> new XlsxSheet(Dir.resolve("none.xlsx").toString()));
        XlsxSheet s = new XlsxSheet(Book());
        // The same gaps make the getters throw, with separate codes for a missing row and for a
        // missing cell in an existing row.
        assertCode(SheetExcConsts.SheetNoSuchRow, () -> s.GetCellString(3, 0));
        assertCode(SheetExcConsts.SheetNoSuchCell, () -> s.GetCellNumeric(2, 1));
        // Reading a number from a text cell, or text from a number cell, is a type mismatch, not a
        // conversion.
        assertCode(SheetExcConsts.SheetTypeMismatch, () -> s.GetCellNumeric(1, 0));
        assertCode(SheetExcConsts.SheetTypeMismatch, () -> s.GetCellString(1, 1));
    }

    @Test
    void writesStylesAndSavesUnderAnotherName() throws Exception {
        String fn = Book();
        XlsxSheet s = new XlsxSheet(fn);
        s.SetCell(8, 0, 3.0);
        s.SetCell(8, 1, "text");
        s.SetCell(9, 4, DAY);
        CellStyleMan st = new CellStyleMan(s.getWb());
        st.SetBold(true);
        s.SetCellStyle(8, 1, st);
        String other = Dir.resolve("other.xlsx").toString();
        s.Save(other);

        XlsxSheet r = new XlsxSheet(other);
        assertEquals(3.0, r.GetCellNumeric(8, 0));
        assertEquals("text", r.GetCellString(8, 1));
        assertEquals(DAY, r.GetCellDate(9, 4));
        assertTrue(r.getSheet().getRow(8).getCell(1).getCellStyle().getFont().getBold());
        // Reopening the first file shows that saving under another name leaves the opened file
        // untouched.
        assertFalse(new XlsxSheet(fn).CellExists(8, 0));
    }

    @Test
    void saveWithoutNameOverwritesTheOpenedFile() throws Exception {
        String fn = Book();
        XlsxSheet s = new XlsxSheet(fn);
        s.SetCell(0, 0, "changed");
        s.Save(null);
        assertEquals("changed", new XlsxSheet(fn).GetCellString(0, 0));
    }

    @Test
    void saveIntoMissingFolderIsInvalidFilename() throws Exception {
        XlsxSheet s = new XlsxSheet(Book());
        // A path whose parent folders do not exist counts as an invalid filename.
        assertCode(SheetExcConsts.SheetInvalidFilename,
                () -> s.Save(Dir.resolve("no/such/dir/x.xlsx").toString()));
    }

    @Test
    void selectsSheetByNumberAndName() throws Exception {
        XlsxSheet s = new XlsxSheet(Book());
        s.SelectSheet(1);
        assertEquals("note", s.GetCellString(0, 0));
        s.SelectSheet("Orders");
        assertEquals("Item", s.GetCellString(0, 0));
    }

    @Test
    void failedSelectionGivesNoSuchSheetAndKeepsTheSheet() throws Exception {
        XlsxSheet s = new XlsxSheet(Book());
        s.SelectSheet("Notes");
        assertCode(SheetExcConsts.SheetNoSuchSheet, () -> s.SelectSheet("Nope"));
        assertCode(SheetExcConsts.SheetNoSuchSheet, () -> s.SelectSheet(9));
        // A failed selection, whether by name or by an index past the two sheets, leaves "Notes"
        // selected.
        assertEquals("note", s.GetCellString(0, 0));
        // A workbook with no sheets already fails at construction, with the same code.
        assertCode(SheetExcConsts.SheetNoSuchSheet,
                () -> new XlsxSheet(Write(new XSSFWorkbook(), "empty.xlsx")));
    }

    @Test
    void findsStringsAndLastPositions() throws Exception {
        XlsxSheet s = new XlsxSheet(Book());
        assertEquals(1, s.FindStringInCol("Bolts", 0, 0));
        // Starting at row 2 skips the hit at row 1, and the other "Bolts" lies in column 3, so -1
        // comes back.
        assertEquals(-1, s.FindStringInCol("Bolts", 0, 2));
        assertEquals(1, s.FindStringInRow("Qty", 0, 0));
        assertEquals(-1, s.FindStringInRow("Item", 0, 1));
        // GetLastRow gives the 0-based index of the last created row, 5. GetRowLastCol(0) gives 3
        // for a row filled in columns 0 to 2, which is one past its last index.
        assertEquals(5, s.GetLastRow());
        assertEquals(3, s.GetRowLastCol(0));
    }

    @Test
    void absentRowInsideRangeHasNoColumnsAndNoMatch() throws Exception {
        XlsxSheet s = new XlsxSheet(Book());
        // Row 3 is within 0 to 5 but was never created, so both calls return -1 instead of
        // throwing.
        assertEquals(-1, s.GetRowLastCol(3));
        assertEquals(-1, s.FindStringInRow("x", 3, 0));
    }

    @Test
    void setsSavedPrintOrientation() throws Exception {
        String fn = Book();
        XlsxSheet s = new XlsxSheet(fn);
        s.SetLandscape(true);
        s.Save(null);
        assertEquals(PrintOrientation.LANDSCAPE,
                new XlsxSheet(fn).getSheet().getPrintSetup().getOrientation());
        // One open instance can be changed and saved again, and each save rewrites the file.
        s.SetLandscape(false);
        s.Save(null);
        assertEquals(PrintOrientation.PORTRAIT,
                new XlsxSheet(fn).getSheet().getPrintSetup().getOrientation());
    }
}
