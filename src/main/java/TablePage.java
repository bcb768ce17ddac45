import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * Page showing a table of rows, with an edit row (one text field per column) and the buttons Add,
 * Modify and Delete under it. The table shows display forms; getTableData and setTableData move
 * the stored values, converted through mapping and tableMapping.
 */
public class TablePage extends Page {

	/**
	 * mapping[0][col] is the stored column that table column col shows; mapping[1][col] is the
	 * table column it is converted from.
	 */
	int[][] mapping;
	/**
	 * Number of stored columns; set by constructMapping.
	 */
	int innerDataSize;
	String[] header;
	JTable table;
	Sorter sorter;
	JPanel pane;		// Add, Modify, Delete
	JTextField[] fields;	// the edit row

	/**
	 * The table and sorter exist only after setHeader. A subclass calls setHeader and then
	 * defaultLayout before the buttons are used.
	 */
	TablePage(String name, String title)
	{
		super(name, title);
		ResourceBundle bundle = DataDef.getBundle();
		pane = new JPanel(new FlowLayout());
		JButton addBttn = new JButton(bundle.getString("ButtonAdd"));
		JButton modifyBttn = new JButton(bundle.getString("ButtonModify"));
		JButton deleteBttn = new JButton(bundle.getString("ButtonDelete"));
		pane.add(addBttn);
		pane.add(modifyBttn);
		pane.add(deleteBttn);

		addBttn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Object[] row = getFieldRow();
				if (addOK(row))
					sorter.addRow(row);
			}
		});
		modifyBttn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The view row can be used as the model row because Sorter reorders the model's
				// own rows and no row sorter is installed.
				int sel = table.getSelectedRow();
				if (sel < 0)
					return;
				Object[] row = getFieldRow();
				if (modifyOK(row, sel)) {
					// Every column is overwritten through the model, so the table repaints.
					for (int c = 0; c < row.length; c++)
						sorter.setValueAt(row[c], sel, c);
				}
			}
		});
		deleteBttn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// With nothing selected, Delete does nothing.
				int sel = table.getSelectedRow();
				if (sel >= 0)
					sorter.removeRow(sel);
			}
		});
	}

	/**
	 * Keeps the header, builds the mapping and the table with those column names.
	 */
	public void setHeader(String[] h)
	{
		header = h;
		constructMapping(h);
		sorter = new Sorter(h);
		table = new JTable(sorter);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				int sel = table.getSelectedRow();
				// fields is null until defaultLayout runs.
				if (sel < 0 || fields == null)
					return;
				for (int c = 0; c < fields.length; c++) {
					Object o = sorter.getValueAt(sel, c);
					fields[c].setText(o == null ? "" : o.toString());
				}
			}
		});
	}

	/**
	 * Default mapping: columns in pairs, code value then glyph.
	 */
	public void constructMapping(String[] h)
	{
		// Example with four columns: mapping[0] is 0,0,1,1, mapping[1] is 0,0,2,2, and
		// innerDataSize is 2. Three columns give an odd last column that pairs with nothing:
		// mapping[0] is 0,0,1 and innerDataSize is (3 + 1) / 2 = 2.
		mapping = new int[2][h.length];
		for (int i = 0; i < h.length; i++) {
			mapping[0][i] = i / 2;
			mapping[1][i] = i - i % 2;
		}
		innerDataSize = (h.length + 1) / 2;
	}

	/**
	 * Converts a value of table column from into the form of column to; by default unchanged.
	 */
	public String tableMapping(String value, int from, int to)
	{
		return value;
	}

	public boolean addOK(Object[] row)
	{
		return true;
	}

	public boolean modifyOK(Object[] row, int index)
	{
		return true;
	}

	/**
	 * Displays the scrolled table, the edit row under it, then the button panel.
	 */
	public void defaultLayout()
	{
		GridBagConstraints c = getConstraints();
		c.fill = GridBagConstraints.BOTH;
		display(new JScrollPane(table), 1.0, 1.0, GridBagConstraints.REMAINDER,
				new Insets(5, 0, 0, 0));

		JPanel editRow = new JPanel(new GridLayout(1, header.length));
		fields = new JTextField[header.length];
		for (int i = 0; i < header.length; i++) {
			fields[i] = new JTextField();
			final int col = i;
			fields[i].addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					commitField(col);
				}
			});
			// A field is committed on Enter and also when it loses focus.
			fields[i].addFocusListener(new FocusAdapter() {
				public void focusLost(FocusEvent e) {
					commitField(col);
				}
			});
			editRow.add(fields[i]);
		}
		c.fill = GridBagConstraints.HORIZONTAL;
		display(editRow, 1.0, 0.0, GridBagConstraints.REMAINDER, new Insets(5, 0, 0, 0));
		display(pane, 1.0, 0.0, GridBagConstraints.REMAINDER, new Insets(5, 0, 0, 0));
	}

	public JPanel getActionPane()
	{
		return pane;
	}

	/**
	 * Refills every field of the stored column that field col shows, from the text of field col.
	 */
	void commitField(int col)
	{
		String text = fields[col].getText();
		// The table column whose form the other fields of the same stored column are converted
		// from.
		int src = mapping[1][col];
		String stored = "";
		// Empty text empties every field that shows this stored column.
		if (text.compareTo("") != 0) {
			// Text typed in a field that is not the source is first converted into the source
			// column's form.
			String v = (col == src) ? text : tableMapping(text, col, src);
			stored = v;
			// A code field's "0x" or "\\u" goes only where another field shows the same column.
			for (int c = 0; c < fields.length; c++)
				if (c != col && mapping[0][c] == mapping[0][col])
					stored = Utility.stripPrefix(v);
		}
		// Every field showing the same stored column is refilled from the source form, including
		// field col itself.
		for (int c = 0; c < fields.length; c++) {
			if (mapping[0][c] == mapping[0][col]) {
				if (stored.compareTo("") == 0)
					fields[c].setText("");
				else
					fields[c].setText(tableMapping(stored, src, c));
			}
		}
	}

	Object[] getFieldRow()
	{
		// Holds the texts as displayed, not converted to stored values.
		Object[] row = new Object[fields.length];
		for (int c = 0; c < fields.length; c++)
			row[c] = fields[c].getText();
		return row;
	}

	/**
	 * Returns innerDataSize vectors, one element per row, holding the stored values.
	 */
	public Vector[] getTableData()
	{
		Vector[] data = new Vector[innerDataSize];
		int rows = sorter.getRowCount();
		for (int k = 0; k < innerDataSize; k++) {
			data[k] = new Vector();
			// Stored column k is read from the first table column that shows it. When none shows
			// it, col stays -1 and every row gets "".
			int col = -1;
			for (int c = 0; c < mapping[0].length; c++) {
				if (mapping[0][c] == k) {
					col = mapping[1][c];
					break;
				}
			}
			for (int r = 0; r < rows; r++) {
				if (col < 0)
					data[k].addElement("");
				else {
					Object o = sorter.getValueAt(r, col);
					data[k].addElement(Utility.stripPrefix(o == null ? "" : o.toString()));
				}
			}
		}
		return data;
	}

	/**
	 * Replaces all rows by the stored values in data; null empties the table.
	 */
	public void setTableData(Vector[] data)
	{
		// Cleared before the null check, so null data leaves an empty table.
		sorter.setRowCount(0);
		if (data == null)
			return;
		int rows = 0;
		// The row count is the longest vector's size; shorter vectors and missing k give "" for
		// the rows they lack.
		for (int k = 0; k < data.length; k++) {
			if (data[k] != null && data[k].size() > rows)
				rows = data[k].size();
		}
		int cols = header.length;
		for (int r = 0; r < rows; r++) {
			Object[] row = new Object[cols];
			for (int c = 0; c < cols; c++) {
				int k = mapping[0][c];
				Object o = null;
				if (k < data.length && data[k] != null && r < data[k].size())
					o = data[k].elementAt(r);
				// Empty values stay empty instead of going through tableMapping.
				if (o == null || o.toString().compareTo("") == 0)
					row[c] = "";
				else
					row[c] = tableMapping(o.toString(), mapping[1][c], c);
			}
			sorter.addRow(row);
		}
	}

	/**
	 * Empties the table and the edit row.
	 */
	public void clear()
	{
		sorter.setRowCount(0);
		if (fields != null) {
			for (int c = 0; c < fields.length; c++)
				fields[c].setText("");
		}
	}

	/**
	 * The table's model. Its cells are edited through the edit row only. The sort methods reorder
	 * the rows in place.
	 */
	class Sorter extends DefaultTableModel {
		boolean numerical = false;
		/**
		 * -1 means no tie-break column.
		 */
		int subColumn = -1;

		Sorter(String[] columnNames)
		{
			super(columnNames, 0);
		}

		public boolean isCellEditable(int row, int col)
		{
			return false;
		}

		public void setNumerical(boolean b)
		{
			numerical = b;
		}

		public void setSubColumn(int col)
		{
			subColumn = col;
		}

		public void sortByColumn(int col, int sub, boolean ascending)
		{
			subColumn = sub;
			sortByColumn(col, ascending);
		}

		/**
		 * Sorts by the text of column col, or by its integer value when numerical (a cell that is
		 * not a number comes before the numbers); ties by the sub-column.
		 */
		public void sortByColumn(final int col, final boolean ascending)
		{
			// Sorts the model's row vector in place, then fires the change so the view redraws.
			Collections.sort(getDataVector(), new Comparator() {
				public int compare(Object a, Object b) {
					Vector ra = (Vector) a;
					Vector rb = (Vector) b;
					int res = compareCells(ra.elementAt(col), rb.elementAt(col));
					if (res == 0 && subColumn >= 0)
						res = compareCells(ra.elementAt(subColumn), rb.elementAt(subColumn));
					// Descending negates the whole result, including the sub-column tie-break.
					return ascending ? res : -res;
				}
			});
			fireTableDataChanged();
		}

		int compareCells(Object a, Object b)
		{
			String sa = (a == null) ? "" : a.toString();
			String sb = (b == null) ? "" : b.toString();
			if (numerical) {
				long la = toNumber(sa);
				long lb = toNumber(sb);
				// Compared rather than subtracted; la - lb with Long.MIN_VALUE would overflow.
				return (la < lb) ? -1 : ((la == lb) ? 0 : 1);
			}
			return sa.compareTo(sb);
		}

		long toNumber(String s)
		{
			try {
				// Text that is not a number, and a number outside the int range, both become
				// Long.MIN_VALUE. They sort below every int and compare equal to each other.
				return Integer.parseInt(s.trim(), 10);
			} catch (NumberFormatException e) {
				return Long.MIN_VALUE;
			}
		}
	}
}
