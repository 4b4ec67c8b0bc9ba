package org.rennovan.general.sheets;

import org.apache.poi.ss.usermodel.IndexedColors;
import org.rennovan.general.sheets.exception.SheetExc;

/**
 *  Tester class for this module.
 */
public class Tester {
    
    public static void main(String[] args) throws SheetExc {
        XlsxSheet a = new XlsxSheet(args.length > 0 ? args[0] : "/home/user/Projects/Marvin/Sheets/1140-SAMPLE.xlsx");
        System.out.println(a.CellExists(0, 0));
        // Define a cell style
        CellStyleMan st1 = new CellStyleMan(a.getWb());
        st1.SetBold(true);
        st1.SetFontName("Calibri");	// Can be something like "Courier New"
	st1.SetFontSize(20);

	st1.SetAlignment(9);
	// Any IndexedColors index is accepted, not only the constants in CellStyleMan.
	st1.SetColor(IndexedColors.CORAL.index);
        // Apply it to cell B2 (for example)
        a.SetCellStyle(1, 1, st1);
        // A null filename overwrites the file that was opened.
        a.Save(null);
        
        
    }
    
}
