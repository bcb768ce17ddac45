import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
* This class implements a table page for displaying and editing
* contents of BASE_LETTER section.
* It extends TablePage class.
*/
public class BaseLetterPage extends TablePage {
    Hashtable info;
    ResourceBundle bundle = DataDef.getBundle();

    // Constructor
    BaseLetterPage() {     
        super("Base Letter", "Base Letter");
        setHeader(new String[]{bundle.getString("UnicodeVal"), bundle.getString("Glyph"),
            bundle.getString("BaseCharUniVal"), bundle.getString("BaseCharGlyph")});
        defaultLayout();
    }
    
    /**
     * Converts a value of column from into the form of column to. From the code columns 0 and 2
     * a value becomes its display form or glyph, from the glyph columns 1 and 3 it goes back to
     * code; a case without a matching to column falls into the next case. All other input is
     * uppercased.
     */
    public String tableMapping(String s, int from, int to) {
        switch(from) {
            case 0:
                if (to == 0) {
                    if (!s.startsWith("\\u") && s.compareTo("") != 0)
                        return "\\u" + s;
                    else
                        return s;
                } else if (to == 1)
                    return Utility.unicodeToString(s);
            case 1:
                if (to == 0)
                    return Utility.stringToUnicode(s);
                else if (to == 1)
                    return s;
            case 2:
                if (to == 2) {
                    if (!s.startsWith("\\u") && s.compareTo("") != 0)
                        return "\\u" + s;
                    else
                        return s;
                } else if (to == 3)
                    return Utility.unicodeToString(s);
            case 3:
                if (to == 2)
                    return Utility.stringToUnicode(s);
                else if (to == 3)
                    return s;
        }
        return s.toUpperCase();
    }

    /**
     * Override addOK method defined in TablePage by adding 
     * validation check for Unicode value and glyph.
     * @param s row to be added
     * @return boolean
     */
     public boolean addOK(Object[] s) {
	Vector vector[] = getTableData();

	if (!Utility.isValidCp(s[0].toString(), this) || 
	    !Utility.isValidCp(s[2].toString(), this))
	    return false;
	// Duplicates are checked on the value with any "0x" removed, the form kept in the table
	// column.
	String tmpStr = Utility.replace(s[0].toString(), "0x", "");

	// check val of "Native Unicode Value" duplicates with existing value(s).
       	// If yes, popup error message and exit which will require user to redo
	if (vector != null && Utility.findDupRow(tmpStr, vector[0]) >= 0) { 
	    JOptionPane.showMessageDialog( this,
		bundle.getString("NativeDupMapErr"),
		bundle.getString("InvalidMap"),
		JOptionPane.ERROR_MESSAGE);
		return false;
	}
	return true;
     }

    /**
     * Override modifyOK method defined in TablePage by adding 
     * validation check for Unicode value and glyph.
     * @param s new row
     * @param row to be modified
     * @return boolean
     */
    public boolean modifyOK(Object[] s, int row) {
	Vector vector[] = getTableData();

	if (!Utility.isValidCp(s[0].toString(), this) || 
            !Utility.isValidCp(s[2].toString(), this)) {
	    return false;
	}
	String tmpStr = Utility.replace(s[0].toString(), "0x", "");

	// Check val of "Native Unicode Value" duplicates with existing value(s).
       	// If yes, popup error message and exit which will require user to redo.
	if (Utility.findDupRow(tmpStr, vector[0]) >= 0  &&
            Utility.findDupRow(tmpStr, vector[0]) != row) {
	    JOptionPane.showMessageDialog( this,
		bundle.getString("NativeDupMapErr"),
		bundle.getString("InvalidMap"),
		JOptionPane.ERROR_MESSAGE);
		return false;
	}
	return true;
    }

    /**
     * Override setInfo() in TablePage Class to load info from file
     * @param data table with section data
     */
    public void setInfo(Hashtable data) {
         setTableData((Vector[])data.get("BASE_LETTER"));
    }

    /**
     * This method returns String representation of BASE_LETTER section
     * The string can be written to a file as a complete BASE_LETTER section
     * @ return a String of BASE_LETTER section
     */
    public String toString() {
        Vector v[] = getTableData();
        String s = super.toString();
        String str="";
        // Column 0 becomes the from-value and column 1 the to-value of each pair, both with "0x"
        // added back. The section is written only when at least one row exists.
        for (int i=0;i<v[0].size();i++)
            str+="    <P><F>0x"+v[0].elementAt(i)+"</F>"+
                        "<T>0x"+v[1].elementAt(i)+"</T></P>\n";
        if (str.compareTo("") != 0)
            s += "  <base_letter>\n" +str+"  </base_letter>\n";
        return s;
    }

    public static void main(String[] args) {
        JFrame jf = new JFrame();
        BaseLetterPage blp = new BaseLetterPage();
        jf.getContentPane().add(blp);
        jf.pack();
        jf.setVisible(true);
        System.out.println(blp);
    }
}
