/*
 * Holds a table of special letters, where each row gives a code point, its glyph and four decimal
 * sort values in two major/minor pairs. constructMapping folds the code point and glyph display
 * columns onto one stored column, so the table keeps five values per row. addOK and modifyOK check
 * the code point, the four sort values and that the code point is not already in the table, and
 * they show an error dialog on a sort value or duplicate failure. setInfo loads rows from a
 * hashtable, and toString writes each row as a special_letter element.
 */
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

//
//  This class contains the Special Letter Page information if user
//  create a new unicode map.  If user read an existing map, this class will
//  contain the data from the map.
//

public class SpecialLetterPage extends TablePage
{
	Hashtable		info;
	ResourceBundle  bundle = DataDef.getBundle();
	
	SpecialLetterPage()
	{
		super("Special Letter Definition", "Special Letter Definition");
		String[] header = {bundle.getString("UnicodeVal"),
		   bundle.getString("Glyph"),
		   bundle.getString("MajSort1"),
		   bundle.getString("MinSort1"),
		   bundle.getString("MajSort2"),
		   bundle.getString("MinSort2")};
		
		setHeader(header);	
		defaultLayout();
	}
	
	//
	//  Mapping function for this class.
	//  
	public void constructMapping(String[] displayNames) 
    {
        // With the six headers set in the constructor, row 0 becomes {0,0,1,2,3,4} and row 1
        // becomes {0,0,2,3,4,5}.
        mapping = new int[2][displayNames.length];
        // Column 0 (unicode value) and column 1 (glyph) both map to InnerRow 0
        // Each later column i maps to InnerRow i-1
        mapping[0][0] = 0;
        mapping[0][1] = 0;
        mapping[1][0] = 0;
        mapping[1][1] = 0;
        for (int i = 2; i < mapping[0].length; i++) {
            mapping[0][i] = i-1;
            mapping[1][i] = i;
        }
        
        // Set innerDataSize to number of user data columns
        innerDataSize = 5;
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
        }
        return val.toUpperCase();
	}
	
	
	public boolean addOK(Object[] row)
	{
	    // May be null before any data is loaded; the duplicate check below tests for that.
	    Vector tableData[] = getTableData();
	    	    
	    // Check format for unicode value
        if (Utility.isValidCp(row[0].toString(), this) == false)
            return false;
            
        // Check that the sort values are decimal integers
        try {
            // Each sort value is trimmed and then parsed in base 10, so " 12 " passes while "" or
            // "1a" throws. Any exception, including one from a null cell, ends in the dialog and a
            // false result.
            Integer.parseInt(row[2].toString().trim(), 10);
            Integer.parseInt(row[3].toString().trim(), 10);
            Integer.parseInt(row[4].toString().trim(), 10);
            Integer.parseInt(row[5].toString().trim(), 10);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, bundle.getString("InvalidSortVal"), 
                                   bundle.getString("InputError"), JOptionPane.ERROR_MESSAGE);
            return false;  
        }
        
        // Check duplicated character map
        String aVal = Utility.replace(row[0].toString(), "0x", "");
        if (tableData != null && Utility.findDupRow(aVal, tableData[0]) >= 0) {
            JOptionPane.showMessageDialog(this, bundle.getString("NativeDupMapErr"), 
                                                bundle.getString("InvalidMap"), 
                                                JOptionPane.ERROR_MESSAGE);
            return false;
        }
            
        return true;
	}
	
	public boolean modifyOK(Object[] row, int index)
	{
	    Vector tableData[] = getTableData();
	    
	    // Check format for unicode value
        if (Utility.isValidCp(row[0].toString(), this) == false)
            return false;
            
        // Check that the sort values are decimal integers
        try {
            Integer.parseInt(row[2].toString().trim(), 10);
            Integer.parseInt(row[3].toString().trim(), 10);
            Integer.parseInt(row[4].toString().trim(), 10);
            Integer.parseInt(row[5].toString().trim(), 10);
        }
        catch (Exception e) {
            JOptionPane.showMessageDialog(this, bundle.getString("InvalidSortVal"), 
                                   bundle.getString("InputError"), JOptionPane.ERROR_MESSAGE);
            return false;  
        }
        
        // Check duplicated character map, ignoring the row being modified
        String aVal = Utility.replace(row[0].toString(), "0x", "");
        // A match is an error only when it lies at a row other than the one being edited, so
        // saving a row with its own unchanged code point is allowed.
        if (Utility.findDupRow(aVal, tableData[0]) >= 0 &&                                  Utility.findDupRow(aVal, tableData[0]) != index) {
            JOptionPane.showMessageDialog(this, bundle.getString("NativeDupMapErr"), 
                                                bundle.getString("InvalidMap"), 
                                                JOptionPane.ERROR_MESSAGE);
            return false;
        }
            
        return true;
	}
	
	
	public void setInfo(Hashtable h)
	{
		// Reads the SPECIAL_LETTER entry as the table's column vectors.
		setTableData((Vector[])h.get("SPECIAL_LETTER"));
	}
	
	
	public String toString()
	{
	    Vector tableData[] = getTableData();
	    
	    String s = super.toString();
	    
	    int rowCount = 0;
	    // The row count comes from the first vector; the other four vectors are read at the same
	    // index.
	    if (tableData != null && tableData[0] != null)
	        rowCount = tableData[0].size();
	    
	    for (int i = 0; i < rowCount; i++) {
	        s += "\n   <special_letter> \n";
	        s += "     <char>0x" + tableData[0].elementAt(i) + "</char>\n";
	        // Sort values are written as they are, without the 0x prefix given to the character.
	        s += "     <major1>" + tableData[1].elementAt(i) + "</major1>\n";
	        s += "     <minor1>" + tableData[2].elementAt(i) + "</minor1>\n";
	        s += "     <major2>" + tableData[3].elementAt(i) + "</major2>\n";
	        s += "     <minor2>" + tableData[4].elementAt(i) + "</minor2>\n";
    	    s += "   </special_letter>\n\n";
	    }
	    return s;
	}
	
	public static void main(String[] args)
	{
		JFrame aFrame = new JFrame();
		// Shows an empty page in a frame and prints its text form.
		SpecialLetterPage s = new SpecialLetterPage();
		aFrame.getContentPane().add(s);
		aFrame.pack();
		aFrame.setVisible(true);
		System.out.println(s);
	}
}
