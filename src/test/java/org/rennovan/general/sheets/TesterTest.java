/*
 * Runs Tester.main end to end on a copy of the sample workbook, then checks that cell B2 was
 * restyled while A1's text stayed the same.
 */
package org.rennovan.general.sheets;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TesterTest {

    @Test
    void stylesB2OfTheGivenWorkbook(@TempDir Path Dir) throws Exception {
        // The sample is copied from the working directory into a temporary folder, because main
        // saves into the file it is given and would otherwise alter the original.
        Path copy = Dir.resolve("1140-SAMPLE.xlsx");
        Files.copy(Path.of("1140-SAMPLE.xlsx"), copy);
        // A1's text is captured beforehand to show that the run leaves cell contents alone.
        String a1 = new XlsxSheet(copy.toString()).GetCellString(0, 0);

        Tester.main(new String[] {copy.toString()});

        XlsxSheet s = new XlsxSheet(copy.toString());
        XSSFCellStyle cs = s.getSheet().getRow(1).getCell(1).getCellStyle();
        XSSFFont f = cs.getFont();
        assertEquals("Calibri", f.getFontName());
        assertEquals(20, f.getFontHeightInPoints());
        assertTrue(f.getBold());
        assertEquals(IndexedColors.CORAL.index, f.getColor());
        assertEquals(HorizontalAlignment.RIGHT, cs.getAlignment());
        assertEquals(VerticalAlignment.BOTTOM, cs.getVerticalAlignment());
        assertEquals(a1, s.GetCellString(0, 0));
    }
}
