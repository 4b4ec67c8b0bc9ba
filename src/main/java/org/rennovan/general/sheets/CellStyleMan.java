package org.rennovan.general.sheets;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Cell style manager.
 * Provides a facility to manage cell styles in an easier way.
 *
 */

public class CellStyleMan {
    /**
     *  Colour names
     */
    public static final int BLACK = IndexedColors.BLACK.index;
    public static final int RED = IndexedColors.RED.index;
    public static final int GREEN = IndexedColors.GREEN.index;
    public static final int GREY80 = IndexedColors.GREY_80_PERCENT.index;
    public static final int YELLOW = IndexedColors.YELLOW.index;
    public static final int BLUE = IndexedColors.BLUE.index;
    public static final int VIOLET = IndexedColors.VIOLET.index;
    /**
     *  Font for style.
     */
    private final Font Fnt;
    /**
     *  CellStyle, the object we will manage to assign to various cells.
     */
    private final CellStyle CS;
    
    /**
     *  Creates a CellStyle for given workbook.
     * @param WB 
     */
    public CellStyleMan(Workbook WB) {
        // One CellStyle and one Font are created per manager, so every cell given this style
        // shares them and any later setter call changes all of those cells at once.
        CS = WB.createCellStyle();      //Overall style
        Fnt = WB.createFont();          //Font to be used
        // The font is attached once here; later font setters mutate the same Font object, so they
        // take effect without re-attaching it.
        CS.setFont(Fnt);
    }
    
    /**
     *  Set font name
     * @param Fn
     */
    public void SetFontName(String Fn) {
        Fnt.setFontName(Fn);
    }
    /**
     *  Set font size.
     * @param Sz 
     */
    public void SetFontSize(int Sz) {
        // The size is narrowed to short, so values outside the short range wrap instead of
        // failing.
        Fnt.setFontHeightInPoints((short)Sz);
    }
    
    /**
     *  Bold or not
     * @param B 
     */
    public void SetBold(boolean B) {
        Fnt.setBold(B);
    }
    
    /**
     *  Italic or not
     * @param B 
     */
    public void SetItalic(boolean B) {
        Fnt.setItalic(B);
    }
    /**
     *  Set font color
     * @param Clr 
     */
    public void SetColor(int Clr) {
        // Expects an IndexedColors index such as the constants above; the int is narrowed to
        // short.
        Fnt.setColor((short)Clr);
    }
    
    
    /**
     *  Adjust alignment: define content alignment in cell.
     * @param Alignment
     *  1: TOP,LEFT    2: TOP,CENTRE    3: TOP,RIGHT
     *  4: CENTRE,LEFT 5: CENTRE,CENTRE 6: CENTRE,RIGHT
     *  7: BOTTOM,LEFT 8: BOTTOM,CENTRE 9: BOTTOM,RIGHT
     */
    public void SetAlignment(int Alignment) {
        // Values outside 1..9 match no case and leave both alignments unchanged, without any
        // error.
        switch (Alignment) {
            case 1:
                CS.setAlignment(HorizontalAlignment.LEFT);
                CS.setVerticalAlignment(VerticalAlignment.TOP);
                break;
            case 2:
                CS.setAlignment(HorizontalAlignment.CENTER);
                CS.setVerticalAlignment(VerticalAlignment.TOP);
                break;
            case 3:
                CS.setAlignment(HorizontalAlignment.RIGHT);
                CS.setVerticalAlignment(VerticalAlignment.TOP);
                break;
            case 4:
                CS.setAlignment(HorizontalAlignment.LEFT);
                CS.setVerticalAlignment(VerticalAlignment.CENTER);
                break;
            case 5:
                CS.setAlignment(HorizontalAlignment.CENTER);
                CS.setVerticalAlignment(VerticalAlignment.CENTER);
                break;
            case 6:
                CS.setAlignment(HorizontalAlignment.RIGHT);
                CS.setVerticalAlignment(VerticalAlignment.CENTER);
                break;
            case 7:
                CS.setAlignment(HorizontalAlignment.LEFT);
                CS.setVerticalAlignment(VerticalAlignment.BOTTOM);
                break;
            case 8:
                CS.setAlignment(HorizontalAlignment.CENTER);
                CS.setVerticalAlignment(VerticalAlignment.BOTTOM);
                break;
            case 9:
                CS.setAlignment(HorizontalAlignment.RIGHT);
                CS.setVerticalAlignment(VerticalAlignment.BOTTOM);
                break;
        }        
    }
    
    /**
     * Gets the cell style so that it can be set to cell.
     * @return the cell style being managed.
     */
    public CellStyle GetStyle() {
        // The returned style belongs to the workbook passed to the constructor and can only be
        // applied to cells of that workbook.
        return CS;
    }
    /**
     * Gets the font so that it can be set to cell.
     * @return the font being managed
     */
    public Font GetFont() {
        // Changes made through the returned Font also affect every cell using this style.
        return Fnt;
    }
}
