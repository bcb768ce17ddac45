/*
 * Table page for the classification of a Unicode character set, where each row holds a local code
 * value, its Unicode value, its glyph and its class. setInfo loads rows only for Unicode sets and
 * records whether the set is UTF8, which changes how tableMapping converts values. addOK and
 * modifyOK refuse invalid or duplicate local codes. toString appends the rows as merged
 * classification ranges after the base table text.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import oracle.bali.ewt.button.DialogButtonBar;

public class UniCharData extends TablePage {
	/**
	 * Set only when setInfo receives a Unicode set. The conversions and the code-chart button both
	 * read it.
	 */
	Hashtable csInfo;
	boolean isUTF8;
	ResourceBundle bundle = DataDef.getBundle();
	DialogButtonBar ccBar;
	JButton ccBttn;

	UniCharData() {
		super("UniCharData", "UniCharData");
		String header[] = {bundle.getString("LocalCharVal"), 
			bundle.getString("UnicodeVal"), 
			bundle.getString("Glyph"), 
			bundle.getString("Classification")};
		setHeader(header);
		defaultLayout();

		ccBar = new DialogButtonBar();
		String s = bundle.getString("ButtonViewCodeChart");
		ccBttn = new JButton(s);
		ccBar.add(ccBttn);
		getActionPane().add(ccBar);

		ccBttn.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// csInfo is read when the button is clicked, so the chart reflects the last
					// Unicode set that was loaded.
					new CodeChart(csInfo, DataDef.getBaseFrame());
				}
			}
		);
	}

	/* constructMapping() should be define where child class retrieve
	** the control member info and construct its mapping info. */
	public void constructMapping(String header[])
	{
		// Two rows sized to the header, with innerDataSize set to match. getTableData later yields
		// two vectors: bare hex local codes first and classes second, which is how addOK and
		// toString read them.
		mapping = new int[2][header.length];
		mapping[0][0] = 0; mapping[0][1] = 0;
		mapping[0][2] = 0; mapping[0][3] = 1;
		mapping[1][0] = 0; mapping[1][1] = 0;
		mapping[1][2] = 0; mapping[1][3] = 3;
		innerDataSize = 2;
	}

	/* tableMapping() will be called for all types of map info while
	** doing the map info transfer work to the outter modules.
	** This is for local table <--> table data info.      */
	public String tableMapping(String src, int from, int to)
	{
		// Converts between column kinds. From 0 to 0 adds "0x" unless it is already there or the
		// source is empty, so "41" becomes "0x41".
		switch (from) {
		case 0:
			if (to == 0) 
			{
				if (src.startsWith("0x") || src.compareTo("") == 0)
					return src;
				else
					return "0x" + src;
			}
			else if (to == 1)
			{
				if (isUTF8) 
					return Utility.stringToUnicode(Utility.UTF8ToUCS2String(src));
				else if (src.startsWith("\\u") || src.compareTo("") == 0)
					return src;
				else
					return "\\u" + src;			
			}
			else if (to == 2) 
				return Utility.localCodeToString(src,csInfo,isUTF8);
		// Reached directly when from is 2, and by fall-through from case 0 when to is not 0, 1 or
		// 2. Any pair not handled ends in default, which upper-cases the source.
		case 2:
			if (to == 0)
				return Utility.UStringToLocalCode(src,csInfo,isUTF8);
			else if (to == 2)
				return src;
		default:
			return src.toUpperCase();
		}
	}

	public boolean addOK(Object[] row)
	{
		Vector[] data = getTableData();
		// Invalid code points are rejected before the duplicate check. The "0x" is stripped
		// because column 0 holds bare hex digits, so "0x41" is looked up as "41".
		if(!Utility.isValidCp(row[0].toString(), this))
			return false;
		String MLV = Utility.replace(row[0].toString(), "0x", "");
		if (data != null && Utility.findDupRow(MLV, data[0]) >= 0) 
		{
			String msg = bundle.getString("NativeDupMapErr");
			String title = bundle.getString("InvalidMap");
			JOptionPane.showMessageDialog(this, msg, title, JOptionPane.ERROR_MESSAGE);
			return false;
		}			
		return true;
	}

	public boolean modifyOK(Object[] row, int rowNum)
	{
		Vector[] data = getTableData();
		if(!Utility.isValidCp(row[0].toString(), this))
			return false;
		String MLV = Utility.replace(row[0].toString(), "0x", "");
		// A match at rowNum is the row being edited, so only a duplicate found at another row is
		// refused.
		if (Utility.findDupRow(MLV, data[0]) >= 0 &&
			Utility.findDupRow(MLV, data[0]) != rowNum) 
		{
			String msg = bundle.getString("NativeDupMapErr");
			String title = bundle.getString("InvalidMap");
			JOptionPane.showMessageDialog(this, msg, title, JOptionPane.ERROR_MESSAGE);
			return false;
		}			
		return true;
	}

	public void setInfo(Hashtable info) {
		// For a set that is not Unicode, the table is emptied and csInfo and isUTF8 keep their
		// earlier values.
		String name = ((String)info.get("NAME")).toUpperCase();
		if(!CharacterSet.isUnicode(name)) {
			setTableData(null);
		} else {
			csInfo = info;
			isUTF8 = name.endsWith("UTF8");
			setTableData((Vector[])info.get("CLASSIFICATION"));
		}
	}
	
	/**
	 * Merges adjacent rows with the same class whose codes rise by exactly one into a single
	 * range. For example, 41 A, 42 A, 43 A, 50 B produces "0x41 - 0x43 = { A }," followed by "0x50
	 * = { B }".
	 */
	public String toString() {
		Vector[] cc = getTableData();
		String s = super.toString();
		String str = "";
		int n = 0, m=0;
		long tmp = 0, tmp1 = 0;
		if(cc != null && cc[0] != null) n = cc[0].size();
		if(n > 0) {
			String clas = (String)cc[1].elementAt(0);
			try{
				// Codes that cannot be parsed are treated as 0 when checking whether codes are
				// contiguous.
				tmp = Long.valueOf((String)cc[0].elementAt(0), 16).longValue();
			} 
			catch (Exception Ex) {
				tmp = 0;
			} 
			for(int i = 1; i < n; i++) {
				try {
					tmp1 = Long.valueOf((String)cc[0].elementAt(i), 16).longValue();
				}
				catch (Exception Ex) {
					tmp1 = 0;
				}
				// start a new range when the class changes or the code points are not contiguous
				if(clas.compareTo((String)cc[1].elementAt(i)) != 0 || tmp1 - tmp != 1) {
					str += "\n      0x" + cc[0].elementAt(m); 
					if(m == i - 1) 
						str += "        = { " + clas + " }" + ",";
					else
						str += " - 0x" + cc[0].elementAt(i - 1) + " = { " +
								clas + " }" + ",";
					clas = (String)cc[1].elementAt(i);
					m = i;
				}
				tmp = tmp1;
			}
			// Writes the last open range; only this final entry has no trailing comma.
			str += "\n      0x" + cc[0].elementAt(m); 
			if(m == n - 1) 
				str += "        = { " + clas + " }";
			else
				str += " - 0x" + cc[0].elementAt(n - 1) + " = { " +
					clas + " }";
		}
		// The classification block is left out when there are no rows, so only the base text is
		// returned.
		if(str.compareTo("") !=0)
			s += "   classification = {" + str + "\n   }\n";
		return s;		
	}

	public static void main(String args[]) {
		JFrame f = new JFrame();
		UniCharData clas = new UniCharData();
		f.getContentPane().add(clas);
		f.pack();
		f.setVisible(true);
	}
}
