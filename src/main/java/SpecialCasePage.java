/*
 * Holds a table of special case mappings in one of two modes chosen at construction. The uppercase
 * mode has one or two lowercase code points and up to three uppercase ones, and the lowercase mode
 * has one or two of each; every code point column is followed by a glyph column. The mode flag
 * picks the header, the columns addOK and modifyOK require, the hashtable key setInfo reads and
 * the element names toString writes. tableMapping converts cells between each code point column
 * and its glyph neighbour.
 */
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;

//
//  This class contains the Special Case Page information if user
//  create a new unicode map.  If user read an existing map, this class will
//  contain the data from the map.
//

public class SpecialCasePage extends TablePage
{
	Hashtable		info;
	/**
	 * True for the uppercase mode. It is set only in the constructor, and every later method reads
	 * it to choose its branch.
	 */
	boolean         isUppercase;
	ResourceBundle  bundle = DataDef.getBundle();
	
	/**
	 * Only UPPERCASE is tested in the constructor, so any other Case value gives the lowercase
	 * mode.
	 */
	public static int UPPERCASE = 0;
	public static int LOWERCASE = 1;
	
	/**
	 * Instance initializers run in textual order, so bundle above is already set when these
	 * headers are built. The uppercase header has ten columns: five code points, each with a
	 * glyph.
	 */
	String[] upperHeader = {bundle.getString("Lower1"),
	                           bundle.getString("Glyph"),
	                           bundle.getString("Lower2"), 
	                           bundle.getString("Glyph"),
	                           bundle.getString("Upper1"),
	                           bundle.getString("Glyph"),
        	                   bundle.getString("Upper2"),
        	                   bundle.getString("Glyph"),
        	                   bundle.getString("Upper3"),
        	                   bundle.getString("Glyph")};
	
    /**
     * Eight columns: two uppercase and two lowercase code points, each followed by a glyph column.
     */
    String[] lowerHeader = {bundle.getString("Upper1"),
                               bundle.getString("Glyph"),
                               bundle.getString("Upper2"), 
                               bundle.getString("Glyph"),
                               bundle.getString("Lower1"),
                               bundle.getString("Glyph"),
                               bundle.getString("Lower2"),
                               bundle.getString("Glyph")};
        	                   
	SpecialCasePage(int Case, String aTitle, String aDescription)
	{
		super(aTitle, aDescription);
		
		if (Case == UPPERCASE) {
		    isUppercase = true;
		    setHeader(upperHeader);
		}
		else {
		    isUppercase = false;
		    setHeader(lowerHeader);
		}
		defaultLayout();
	}
	
	
	//
	//  Mapping function for this class.
	//  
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
                if (to == 4 || to == 8) {     //unicode value
                    if (val.startsWith("\\u")  || 
                        (val.compareTo("") == 0))
                        return val;
                    else
                        return "\\u" + val;
                }
                else if (to == 5 || to == 9) {
                    return Utility.unicodeToString(val);
                }
            case 5:
                if (to == 4) {
                    return Utility.stringToUnicode(val);
                }
                else if (to == 5) {
                    return val;
                }
            case 6:	//column 6 and 7
                if (to == 6) {     //unicode value
                    if (val.startsWith("\\u")  || 
                        (val.compareTo("") == 0))
                        return val;
                    else
                        return "\\u" + val;
                }
                else if (to == 7) {
                    return Utility.unicodeToString(val);
                }
            case 7:
                if (to == 6) {
                    return Utility.stringToUnicode(val);
                }
                else if (to == 7) {
                    return val;
                }
            case 8:	//column 8 and 9
                if (to == 8) {     //unicode value
                    if (val.startsWith("\\u")  || 
                        (val.compareTo("") == 0))
                        return val;
                    else
                        return "\\u" + val;
                }
                else if (to == 9) {
                    return Utility.unicodeToString(val);
                }
            case 9:
                if (to == 8) {
                    return Utility.stringToUnicode(val);
                }
                else if (to == 9) {
                    return val;
                }
        }
        return val.toUpperCase();
	}
	

	public boolean addOK(Object[] row)
	{
		// In uppercase mode the first lowercase code point (column 0) and the first uppercase code
		// point (column 4) are required. Columns 2, 6 and 8 may be empty, but a non-empty one must
		// still pass Utility.isValidCp.
		if (isUppercase) {
		    if (Utility.isValidCp(row[0].toString(), this) &&
		        (row[2].toString().equals("") || Utility.isValidCp(row[2].toString(), this)) &&
		        Utility.isValidCp(row[4].toString(), this) &&
		        (row[6].toString().equals("") || Utility.isValidCp(row[6].toString(), this)) &&
		        (row[8].toString().equals("") || Utility.isValidCp(row[8].toString(), this)))
		        return true;
		    return false;
		}
		else {
		    // The lowercase mode has only eight columns, so column 8 is not read here. Columns 0
		    // and 4 are required, while 2 and 6 may be empty.
		    if (Utility.isValidCp(row[0].toString(), this) &&
		        (row[2].toString().equals("") || Utility.isValidCp(row[2].toString(), this)) &&
		        Utility.isValidCp(row[4].toString(), this) &&
		        (row[6].toString().equals("") || Utility.isValidCp(row[6].toString(), this)))
		        return true;
		    return false;
		}
	}
	
	public boolean modifyOK(Object[] row, int index)
	{
	    // Applies the same column rules as addOK; the index does not change the outcome.
	    if (isUppercase) {
	        if (Utility.isValidCp(row[0].toString(), this) &&
	            (row[2].toString().equals("") || Utility.isValidCp(row[2].toString(), this)) &&
	            Utility.isValidCp(row[4].toString(), this) &&
	            (row[6].toString().equals("") || Utility.isValidCp(row[6].toString(), this)) &&
	            (row[8].toString().equals("") || Utility.isValidCp(row[8].toString(), this)))
		        return true;
		    return false;
		}
		else {
		    if (Utility.isValidCp(row[0].toString(), this) &&
		        (row[2].toString().equals("") || Utility.isValidCp(row[2].toString(), this)) &&
		        Utility.isValidCp(row[4].toString(), this) &&
		        (row[6].toString().equals("") || Utility.isValidCp(row[6].toString(), this)))
		        return true;
		    return false;
		}
	}
	
	
	public void setInfo(Hashtable h)
	{
	    Vector[] data;
	    // The hashtable holds the two modes under separate keys, chosen by the mode flag.
	    if (isUppercase)
	        data = (Vector[])h.get("SPECIAL_UPPERCASE");
	    else
	        data = (Vector[])h.get("SPECIAL_LOWERCASE");
	        
		setTableData(data);
	}
	
	
	public String toString()
	{
	    Vector tableData[] = getTableData();
	    
	    String s = super.toString();
	    
	    String nullStr;
	    int rowCount = 0;
	    // With no table data or no first vector the row count stays zero, and only the superclass
	    // text is returned.
	    if (tableData != null && tableData[0] != null)
	        rowCount = tableData[0].size();
	    
	    for (int i = 0; i < rowCount; i++) {
	        
	        if (isUppercase) {
	            s += "\n   <special_uppercase> \n";
	            // Uppercase rows hold five vectors: lower1, lower2, upper1, upper2 and upper3. A
	            // non-empty second value turns the single <lower> element into a lower1 and lower2
	            // pair.
	            nullStr = (String)tableData[1].elementAt(i);
	            if (nullStr != null && nullStr.compareTo("") != 0) {
    	            s += "     <lower1>0x" + tableData[0].elementAt(i) + "</lower1>\n";
	                s += "     <lower2>0x" + tableData[1].elementAt(i) + "</lower2>\n";
	            }
	            else
	                s += "     <lower>0x" + tableData[0].elementAt(i) + "</lower>\n";
                // Likewise a non-empty upper2 gives upper1 and upper2 elements, and otherwise one
                // <upper> element. Example: lower1 ABCD, lower2 empty, upper1 1234, upper2 5678
                // and upper3 empty give <lower>0xABCD</lower>, <upper1>0x1234</upper1> and
                // <upper2>0x5678</upper2>.
                nullStr = (String)tableData[3].elementAt(i);
                if (nullStr != null && nullStr.compareTo("") != 0) {
    	            s += "     <upper1>0x" + tableData[2].elementAt(i) + "</upper1>\n";
	                s += "     <upper2>0x" + tableData[3].elementAt(i) + "</upper2>\n";
	                // upper3 is only looked at when upper2 is present, so a third uppercase value
	                // without a second one is never written.
	                nullStr = (String)tableData[4].elementAt(i);
	                if (nullStr.compareTo("") != 0) {
	                    s += "     <upper3>0x" + tableData[4].elementAt(i) + "</upper3>\n";
	                }
	            }
	            else
                    s += "     <upper>0x" + tableData[2].elementAt(i) + "</upper>\n";
                    
    	        s += "   </special_uppercase>\n\n";
    	    }
            else {
                s += "\n   <special_lowercase> \n";
                // Lowercase rows hold four vectors (upper1, upper2, lower1, lower2), and each side
                // uses the same single-or-pair rule.
                nullStr = (String)tableData[1].elementAt(i);
                if (nullStr != null && nullStr.compareTo("") != 0) {
    	            s += "     <upper1>0x" + tableData[0].elementAt(i) + "</upper1>\n";
	                s += "     <upper2>0x" + tableData[1].elementAt(i) + "</upper2>\n";
	            }
	            else
	                s += "     <upper>0x" + tableData[0].elementAt(i) + "</upper>\n";
                nullStr = (String)tableData[3].elementAt(i);
                if (nullStr != null && nullStr.compareTo("") != 0) {
    	            s += "     <lower1>0x" + tableData[2].elementAt(i) + "</lower1>\n";
	                s += "     <lower2>0x" + tableData[3].elementAt(i) + "</lower2>\n";
	            }
	            else
                    s += "     <lower>0x" + tableData[2].elementAt(i) + "</lower>\n";
                    
    	        s += "   </special_lowercase>\n\n";
            }
	    }
	    return s;
	}
	
	public static void main(String[] args)
	{
		JFrame aFrame = new JFrame();
		// Shows an empty lowercase page in a frame and prints its text form.
		SpecialCasePage s = new SpecialCasePage(LOWERCASE, 
		                                          "Special Lowercase",
		                                          "Special Lowercase");
		aFrame.getContentPane().add(s);
		aFrame.pack();
		aFrame.setVisible(true);
		System.out.println(s);
	}
}
