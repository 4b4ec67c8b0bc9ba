/*
 * Checks CellStyleMan on a fresh XSSFWorkbook: its font setters must reach the font the style
 * points to, and SetAlignment must map codes 1 to 9 onto horizontal and vertical alignment while
 * ignoring codes outside that range.
 */
package org.rennovan.general.sheets;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class CellStyleManTest {

    @Test
    void setsFontOfTheStyle() {
        XSSFWorkbook wb = new XSSFWorkbook();
        CellStyleMan st = new CellStyleMan(wb);
        st.SetFontName("Courier New");
        st.SetFontSize(14);
        st.SetBold(true);
        st.SetItalic(true);
        st.SetColor(CellStyleMan.RED);
        // The style holds only an index into the workbook's font table, so the font is looked up
        // through wb rather than read from the style.
        Font f = wb.getFontAt(st.GetStyle().getFontIndex());
        assertEquals("Courier New", f.getFontName());
        assertEquals(14, f.getFontHeightInPoints());
        assertTrue(f.getBold());
        assertTrue(f.getItalic());
        assertEquals(CellStyleMan.RED, f.getColor());
    }

    /**
     * Codes run like a grid read row by row: 1 to 3 are top, 4 to 6 center and 7 to 9 bottom, each
     * going left, center, right; JUnit turns the CSV names into enum constants.
     */
    @ParameterizedTest
    @CsvSource({"1,LEFT,TOP", "2,CENTER,TOP", "3,RIGHT,TOP",
                "4,LEFT,CENTER", "5,CENTER,CENTER", "6,RIGHT,CENTER",
                "7,LEFT,BOTTOM", "8,CENTER,BOTTOM", "9,RIGHT,BOTTOM"})
    void setsNineAlignments(int Alignment, HorizontalAlignment H, VerticalAlignment V) {
        CellStyleMan st = new CellStyleMan(new XSSFWorkbook());
        st.SetAlignment(Alignment);
        assertEquals(H, st.GetStyle().getAlignment());
        assertEquals(V, st.GetStyle().getVerticalAlignment());
    }

    @Test
    void alignmentOutsideRangeKeepsThePrevious() {
        CellStyleMan st = new CellStyleMan(new XSSFWorkbook());
        st.SetAlignment(6);
        // Code 10 is outside 1 to 9, so the right and center alignment set by code 6 must survive
        // it.
        st.SetAlignment(10);
        CellStyle cs = st.GetStyle();
        assertEquals(HorizontalAlignment.RIGHT, cs.getAlignment());
        assertEquals(VerticalAlignment.CENTER, cs.getVerticalAlignment());
    }
}
