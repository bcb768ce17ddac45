/*
 * Edits the major and minor sort values of a collation as a four-column table: code point, glyph,
 * major value and minor value. The page keeps three data vectors: code points without the 0x
 * prefix, major values and minor values. setInfo fills them from MAJOR_SORT and MINOR_SORT pairs,
 * and toString writes them back as major_sort and minor_sort sections. addOK and modifyOK check a
 * row before it enters the table, tableMapping converts between the code point and glyph columns,
 * and a combo box re-sorts the table.
 */
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The Page for Collation Order Definition Environement
 *
 *
 */

public class COSorterPage extends TablePage {
	Hashtable info;
	JButton sortByCp, sortByVal;
    JComboBox sortOption;
    ResourceBundle bundle = DataDef.getBundle();
    
	COSorterPage (String suffix, String data) {
		super (suffix, data);
		setHeader (new String[] {bundle.getString ("UnicodeVal"), bundle.getString ("Glyph"),
									    bundle.getString ("MajorSort"), bundle.getString ("MinorSort")});
		mapping [0][3] = 2;
		mapping [1][3] = 3;
		// Three inner vectors behind four shown columns. The glyph is not stored, and tableMapping
		// converts it from the code point.
		innerDataSize = 3;
		defaultLayout ();
		// sort by option
		sortOption = new JComboBox ();
                sortOption.setEditable (false);
                int len = Constant.MajMinSortOption.length;
                for (int i = 0; i < len; i++) {
                	sortOption.addItem (Constant.MajMinSortOption [i]);
                }
               JPanel panel = new JPanel (new FlowLayout ());
                JLabel label = new JLabel (bundle.getString ("TableSortOption"));
                label.setLabelFor (sortOption);
                panel.add (label);
                panel.add (sortOption);
                pane.add (panel);
                pane.validate ();
                pane.repaint ();
                // register action listener
                sortOption.addActionListener (new ActionListener () {
           public void actionPerformed (ActionEvent e) {
           	String item = (String) sortOption.getSelectedItem ();
           	// Options 0 and 1 sort column 0 as text, ascending then descending. setSubColumn(-1)
           	// clears any second sort column.
           	if (item.compareTo (Constant.MajMinSortOption [0]) == 0) {
           		sorter.setNumerical (false);
			sorter.setSubColumn (-1);
			sorter.sortByColumn (0, true);
           	}
           	else if (item.compareTo (Constant.MajMinSortOption [1]) == 0) {
           		sorter.setNumerical (false);
			sorter.setSubColumn (-1);
			sorter.sortByColumn (0, false);
           	}
           	else if (item.compareTo (Constant.MajMinSortOption [2]) == 0) {
           		// Options 2 and 3 sort numerically on the major and minor columns, ascending or
           		// descending, so 10 comes after 9 rather than before it.
           		sorter.setNumerical (true);
			sorter.sortByColumn (2, 3, true);	
           	}
           	else if (item.compareTo (Constant.MajMinSortOption [3]) == 0) {
           		sorter.setNumerical (true);
			sorter.sortByColumn (2, 3, false);
           	}  
           	table.repaint ();  		
           }});
	}
	// converts between the code point (column 0) and glyph (column 1) columns
    public String tableMapping (String str, int from, int to) {
        switch (from) {
	        case 0:
                // A code point gets a 0x prefix unless it already has one or is empty, so 41 shows
                // as 0x41.
                if (to == 0) {
                    if (str.startsWith ("0x") || str.compareTo ("") == 0) return str;
                    else return "0x" + str;
                }
                else if (to == 1) {
                    return Utility.unicodeToString (str);
                }
            // Case 0 with any other target falls through to here and then to default, so str comes
            // back unchanged.
            case 1:
                if (to == 0) {
                    return Utility.stringToUnicode (str);
                }
                else if (to == 1) {
                    return str;
                }            
            default:
                return str;
         }
	}
	
	//@override
	public boolean addOK (Object[] tableRow) {
		Vector[] data = getTableData ();
		// check the native CP
		if (!Utility.isValidCp (tableRow [0].toString (), this)) {
			return false;
		}
		// check the major and minor number
    	try {
    		// Major and minor must both parse as base-10 integers after trimming. An empty cell
    		// fails as well, so every new row needs both values.
    		Integer.parseInt (tableRow [2].toString ().trim (), 10);
    		Integer.parseInt (tableRow [3].toString ().trim (), 10);
    	}catch (Exception e) {
    		JOptionPane.showMessageDialog (this, bundle.getString ("InvalidSortVal"), 
							bundle.getString ("InputError"), JOptionPane.ERROR_MESSAGE);
    		return false;
    	}    		
		// Stored code points carry no prefix, so "0x" is replaced by nothing before the duplicate
		// check, and 0x41 is compared as 41.
		String toStore = Utility.replace (tableRow [0].toString (),  "0x", "");
		// When getTableData returns null, the duplicate check is skipped.
		if (data != null && (Utility.findDupRow (toStore, data [0]) >= 0)) {
	    		JOptionPane.showMessageDialog (this, bundle.getString ("NativeDupMapErr"), 
							bundle.getString ("InvalidMap"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	//@override
	public boolean modifyOK (Object[] tableRow, int sel) {
		Vector[] data = getTableData ();
		// check the native CP
		if (!Utility.isValidCp (tableRow [0].toString (), this)) {
			return false;
		}
		// check the major and minor number
    	try {
    		Integer.parseInt (tableRow [2].toString ().trim (), 10);
    		Integer.parseInt (tableRow [3].toString ().trim (), 10);
    	}catch (Exception e) {
    		JOptionPane.showMessageDialog (this, bundle.getString ("InvalidSortVal"), 
							bundle.getString ("InputError"), JOptionPane.ERROR_MESSAGE);
    		return false;
    	} 
		String toStore = Utility.replace (tableRow [0].toString (), "0x", "");
		// A match at sel is the row being edited, so it may keep its own code point. Only a match
		// at another row is refused.
		if ((Utility.findDupRow (toStore, data [0]) >= 0) && 
					(Utility.findDupRow (toStore, data [0]) != sel)) {
	    		JOptionPane.showMessageDialog (this, bundle.getString ("NativeDupMapErr"), 
							bundle.getString ("InvalidMap"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		return true;
	}
	public void setInfo (Hashtable sort) {
	    Vector[] data = new Vector [3];
	    // Each section is a pair of vectors, with from values at index 0 and to values at index 1,
	    // matching the F and T of toString.
	    Vector[] major = (Vector[]) sort.get ("MAJOR_SORT");
	    Vector[] minor = (Vector[]) sort.get ("MINOR_SORT");
	    if (major != null) {
	    	data [0] = major [0];
	    	data [1] = major [1];
	    	}
	    if (minor != null) {
	    	// When both sections exist, the code points come from MINOR_SORT and overwrite those
	    	// from MAJOR_SORT. Both must list the same code points in the same order for the rows
	    	// to line up.
	    	data [0] = minor [0];
	    	data [2] = minor [1];
	    }
	    if (major == null && minor == null) {
	        // With neither section present, setTableData is given null rather than an empty array.
	        data = null;
	    }
		setTableData (data);
	}
 
	public String toString () {
		Vector[] data = getTableData ();
		String ret = super.toString ();
		String maj = "";
		String min = "";
		// Each row gives one entry in each section it has a value for, so a section that the loaded
		// sort lacks, or an empty table, is not written.
		for (int i = 0; i < data [0].size (); i++) {
			// For example, a row with code point 41, an empty major value and minor value 7 adds
			// only <P><F>0x41</F><T>7</T></P>, to the minor section.
			if (!data [1].elementAt (i).equals (""))
				maj += ("    <P><F>0x" + data [0].elementAt (i) + "</F><T>" + data [1].elementAt (i) + "</T></P>\n");
			if (!data [2].elementAt (i).equals (""))
				min += ("    <P><F>0x" + data [0].elementAt (i) + "</F><T>" + data [2].elementAt (i) + "</T></P>\n");
		}
		if (maj.compareTo ("") != 0)  {
			ret += "  <major_sort>\n" + maj + "  </major_sort>\n";
		}
		if (min.compareTo ("") != 0)  {
			ret += "  <minor_sort>\n" +  min + "  </minor_sort>\n";
		}			
		return ret;
	}
	
	public static void main (String[] args) {
		// Standalone preview that shows the page and prints its serialized form.
		JFrame frame = new JFrame ();
		COSorterPage sp = new COSorterPage ("MAJOR/MINOR SORT", "MAJOR/MINOR SORT");
		frame.getContentPane ().add (sp);
		frame.pack ();
		frame.setVisible (true);
		System.out.println (sp);
	}
}
