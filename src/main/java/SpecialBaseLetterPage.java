/*
 * Holds a table of special base letters. Each row pairs a code point with two base code points,
 * and each code point column sits next to a glyph column. tableMapping converts a cell between a
 * code point column and its glyph neighbour, and addOK and modifyOK check the three code point
 * columns. setInfo loads rows from a hashtable, and toString writes each stored row as a
 * special_base_letter element after the text from TablePage.
 */
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

//
//  This class contains the Special Base Letter Page information if user
//  create a new unicode map.  If user read an existing map, this class will
//  contain the data from the map.
//

public class SpecialBaseLetterPage extends TablePage
{
	Hashtable		info;
	/**
	 * Field initializers run after the superclass constructor returns and before the rest of this
	 * constructor, so bundle is set by the time the header labels are read.
	 */
	ResourceBundle  bundle = DataDef.getBundle();
	
	SpecialBaseLetterPage()
	{
		super("Special Base Letter", "Special Base Letter");
		String[] header = {bundle.getString("UnicodeVal"), bundle.getString("Glyph"),
		    bundle.getString("Base1"), bundle.getString("Base1Glyph"), 
		    bundle.getString("Base2"), bundle.getString("Base2Glyph")};
		
		setHeader(header);	
		defaultLayout();
	}
	
	public String tableMapping(String val, int from, int to)
	{
	    switch (from)	{
            case 0:	//column 0 and 1
                if (to == 0) {     //unicode value
                    if (val.startsWith("\\u")  || 
                        (val.compareTo("") == 0))
                        return val;
                    else
                        return "\\u" + val;
                }
                else if (to == 1) {
                    return Utility.unicodeToString(val);
                }
            case 1:
                if (to == 0) {
                    return Utility.stringToUnicode(val);
                }
                else if (to == 1) {
                    return val;
                }
            case 2: //column 2 and 3
                if (to == 2) {     //unicode value
                    if (val.startsWith("\\u")  || 
                        (val.compareTo("") == 0))
                        return val;
                    else
                        return "\\u" + val;
                }
                else if (to == 3) {
                    return Utility.unicodeToString(val);
                }
            case 3:
                if (to == 2) {
                    return Utility.stringToUnicode(val);
                }
                else if (to == 3) {
                    return val;
                }
            case 4: //column 4 and 5
                if (to == 4) {     //unicode value
                    if (val.startsWith("\\u")  || 
                        (val.compareTo("") == 0))
                        return val;
                    else
                        return "\\u" + val;
                }
                else if (to == 5) {
                    return Utility.unicodeToString(val);
                }
            case 5:
                if (to == 4) {
                    return Utility.stringToUnicode(val);
                }
                else if (to == 5) {
                    return val;
                }
        }
        return val.toUpperCase();
	}
	
	
	public boolean addOK(Object[] row)
	{
	    // All three code point columns must pass Utility.isValidCp; the && stops at the first
	    // column that fails, so later columns are not checked.
	    if (Utility.isValidCp(row[0].toString(), this) &&
	        Utility.isValidCp(row[2].toString(), this) &&
	        Utility.isValidCp(row[4].toString(), this))
	        return true;
	    return false;
	}
	
	public boolean modifyOK(Object[] row, int index)
	{
	    // Same column test as addOK; the row index plays no part in the result.
	    if (Utility.isValidCp(row[0].toString(), this) &&
	        Utility.isValidCp(row[2].toString(), this) &&
	        Utility.isValidCp(row[4].toString(), this))
	        return true;
	    return false;
	}
	
	
	public void setInfo(Hashtable h)
	{
		// Looks up the SPECIAL_BASE_LETTER entry and hands it on as the table's column vectors.
		setTableData((Vector[])h.get("SPECIAL_BASE_LETTER"));
	}
	
	
	public String toString()
	{
	    Vector tableData[] = getTableData();
	    
	    String s = super.toString();
	    
	    int rowCount = 0;
	    // The row count comes from the first vector, so with no data the loop writes nothing; the
	    // other vectors are read at the same index.
	    if (tableData != null && tableData[0] != null)
	        rowCount = tableData[0].size();
	    
	    for (int i = 0; i < rowCount; i++) {
	        s += "\n   <special_base_letter> \n";
	        // The stored data has three vectors (character, base1, base2), each written after a 0x
	        // prefix, so a stored ABCD gives <char>0xABCD</char>.
	        s += "     <char>0x" + tableData[0].elementAt(i) + "</char>\n";
	        s += "     <base1>0x" + tableData[1].elementAt(i) + "</base1>\n";
    	    s += "     <base2>0x" + tableData[2].elementAt(i) + "</base2>\n";
    	    s += "   </special_base_letter>\n\n";
	    }
	    return s;
	}
	
	public static void main(String[] args)
	{
		JFrame aFrame = new JFrame();
		// Shows an empty page in a frame and prints its text form.
		SpecialBaseLetterPage s = new SpecialBaseLetterPage();
		aFrame.getContentPane().add(s);
		aFrame.pack();
		aFrame.setVisible(true);
		System.out.println(s);
	}
}
