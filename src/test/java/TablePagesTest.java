/*
 * Exercises the table-backed pages: base letters, major/minor sort, special letters, special base
 * letters, special upper/lower case, replacements and Unicode classification. Each page is built
 * on the event thread. It is filled through setInfo from column vectors, and new rows are typed
 * into its edit row and added with its buttons. The add helper checks that a row either gets in
 * with no message or is kept out with exactly one named message, and that the row count moves to
 * match. The tests then compare each page's toString output.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The seven table pages, their edit row, buttons, refusals, setInfo and toString. */
class TablePagesTest {

    @BeforeEach
    void answer() {
        // Every test starts with OK as the answer to any message box and an empty list of seen
        // messages.
        Dialogs.answer(JOptionPane.OK_OPTION);
    }

    /**
     * setInfo takes one Vector per column, not per row, so data({"41","42"},{"10","2"}) describes
     * two rows of two cells.
     */
    static Vector[] data(String[]... cols) {
        Vector[] v = new Vector[cols.length];
        for (int i = 0; i < cols.length; i++)
            v[i] = new Vector(Arrays.asList(cols[i]));
        return v;
    }

    // Types each non-null cell into the edit row with Enter, then clicks button b (0 Add, 1 Modify, 2 Delete).
    static void press(TablePage p, int b, String... cells) throws Exception {
        // Cleared first so that seen holds only the messages raised by this press.
        Dialogs.seen.clear();
        Dialogs.onEdt(() -> {
            for (int c = 0; c < cells.length; c++)
                if (cells[c] != null) {
                    p.fields[c].setText(cells[c]);
                    // Enter in a field fills its partner column; in the base-letter page, a glyph
                    // fills its code and a code fills its glyph.
                    p.fields[c].postActionEvent();
                }
            ((JButton) p.pane.getComponent(b)).doClick();
        });
    }

    // Adds a row; key null: it gets in silently, else it is kept out with that message.
    static void add(TablePage p, String key, String... cells) throws Exception {
        int n = p.sorter.getRowCount();
        press(p, 0, cells);
        // seen must hold exactly the one expected message, or none at all when the row is meant to
        // go in.
        assertEquals(key == null ? List.of() : List.of(DataDef.getBundle().getString(key)),
            List.copyOf(Dialogs.seen));
        // The row count grows by one only on a silent add; a refused row leaves it at n.
        assertEquals(key == null ? n + 1 : n, p.sorter.getRowCount());
    }

    static List<Object> row(TablePage p, int r) {
        // Copies the row's cells from the sorter's data vector, so later edits to the page do not
        // change the list.
        return List.copyOf((Vector) p.sorter.getDataVector().elementAt(r));
    }

    static List<String> fields(TablePage p) {
        return Arrays.stream(p.fields).map(f -> f.getText()).toList();
    }

    @Test
    void baseLetterPage() throws Exception {
        BaseLetterPage p = Dialogs.make(BaseLetterPage::new);
        Hashtable h = new Hashtable();
        h.put("BASE_LETTER", data(new String[]{"0041"}, new String[]{"0061"}));
        p.setInfo(h);
        assertEquals(List.of("\\u0041", "A", "\\u0061", "a"), row(p, 0));
        // glyph fills the code, code fills the glyph
        add(p, null, null, "B", "62", null);
        assertEquals(List.of("\\u0042", "B", "\\u62", "b"), fields(p));
        add(p, "InvalidCp", "zz", null, "61", null);
        add(p, "InvalidCp", "43", null, "", null);
        for (String dup : new String[]{"41", "0x0041", "\\u0041"})
            add(p, "NativeDupMapErr", dup, null, "61", null);
        // Modify: another row's code refused, its own allowed
        Dialogs.onEdt(() -> p.table.setRowSelectionInterval(1, 1));
        // Row 1 holds 42. Changing its first code to 41 clashes with row 0, while the next press
        // keeps 42 and is allowed.
        press(p, 1, "41", null, null, null);
        assertEquals(List.of(DataDef.getBundle().getString("NativeDupMapErr")), List.copyOf(Dialogs.seen));
        press(p, 1, "42", null, "63", null);
        assertEquals(List.of(), List.copyOf(Dialogs.seen));
        assertEquals(List.of("\\u42", "B", "\\u63", "c"), row(p, 1));
        assertTrue(p.toString().endsWith("  <base_letter>\n"
            + "    <P><F>0x0041</F><T>0x0061</T></P>\n"
            + "    <P><F>0x42</F><T>0x63</T></P>\n  </base_letter>\n"), p.toString());
        Dialogs.onEdt(() -> p.table.setRowSelectionInterval(0, 0));
        // Delete removes the selected row 0, and the old row 1 moves up to index 0.
        press(p, 2);
        assertEquals(List.of("\\u42", "B", "\\u63", "c"), row(p, 0));
        assertEquals(1, p.sorter.getRowCount());
    }

    @Test
    void sorterPage() throws Exception {
        COSorterPage p = Dialogs.make(() -> new COSorterPage("MAJOR/MINOR SORT", "MAJOR/MINOR SORT"));
        Hashtable h = new Hashtable();
        // MAJOR_SORT and MINOR_SORT line up by code: 41 has major 10 and minor 1, 42 has 2 and 7,
        // 43 has 10 and 0.
        h.put("MAJOR_SORT", data(new String[]{"41", "42", "43"}, new String[]{"10", "2", "10"}));
        h.put("MINOR_SORT", data(new String[]{"41", "42", "43"}, new String[]{"1", "7", "0"}));
        p.setInfo(h);
        assertEquals(List.of("0x41", "A", "10", "1"), row(p, 0));
        // The glyph Ā fills the code 0x0100, and the row goes in with major 2 and minor 3.
        add(p, null, null, "\u0100", "2", "3");
        assertEquals(List.of("0x0100", "\u0100", "2", "3"), fields(p));
        // a sort value keeps its "0x" in the edit row, so hex is refused, not taken as decimal
        add(p, "InvalidSortVal", "44", null, "0x10", "3");
        add(p, "InvalidSortVal", "44", null, "1", "");
        add(p, "InvalidCp", "4g", null, "1", "3");
        add(p, "NativeDupMapErr", "\\u0042", null, "1", "3");
        assertTrue(p.toString().endsWith("  <major_sort>\n"
            + "    <P><F>0x41</F><T>10</T></P>\n    <P><F>0x42</F><T>2</T></P>\n"
            + "    <P><F>0x43</F><T>10</T></P>\n    <P><F>0x0100</F><T>2</T></P>\n"
            + "  </major_sort>\n  <minor_sort>\n"
            + "    <P><F>0x41</F><T>1</T></P>\n    <P><F>0x42</F><T>7</T></P>\n"
            + "    <P><F>0x43</F><T>0</T></P>\n    <P><F>0x0100</F><T>3</T></P>\n"
            + "  </minor_sort>\n"), p.toString());
        // the four options, by index: code point as text asc/desc, major then minor asc/desc
        String[][] orders = {{"0x0100", "0x41", "0x42", "0x43"}, {"0x43", "0x42", "0x41", "0x0100"},
            {"0x0100", "0x42", "0x43", "0x41"}, {"0x41", "0x43", "0x42", "0x0100"}};
        // Trace of option 2, major then minor ascending: 0x0100 (2,3), 0x42 (2,7), 0x43 (10,0),
        // 0x41 (10,1). Option 0 compares the code text, so "0x0100" comes before "0x41".
        for (int o = 3; o >= 0; o--) {
            final int i = o;
            Dialogs.onEdt(() -> p.sortOption.setSelectedIndex(i));
            for (int r = 0; r < 4; r++)
                assertEquals(orders[o][r], p.sorter.getValueAt(r, 0), "option " + o);
        }
        // a sort with its major section alone writes no minor section
        h.remove("MINOR_SORT");
        // setInfo with the same table replaces the contents, and now only the major column is
        // given.
        p.setInfo(h);
        assertFalse(p.toString().contains("minor_sort"), p.toString());
        assertTrue(p.toString().contains("    <P><F>0x43</F><T>10</T></P>\n  </major_sort>\n"));
    }

    @Test
    void specialLetterPage() throws Exception {
        SpecialLetterPage p = Dialogs.make(SpecialLetterPage::new);
        Hashtable h = new Hashtable();
        // Five columns: the code, then major1, minor1, major2 and minor2.
        h.put("SPECIAL_LETTER", data(new String[]{"00C6"}, new String[]{"1"}, new String[]{"2"},
            new String[]{"3"}, new String[]{"4"}));
        p.setInfo(h);
        // The page puts the glyph after the code, so the row has six cells for five stored
        // columns.
        assertEquals(List.of("\\u00C6", "\u00C6", "1", "2", "3", "4"), row(p, 0));
        add(p, null, null, "\u00DF", "5", "6", "7", "8");
        add(p, "InvalidSortVal", "E6", null, "5", "6", "7", "x");
        add(p, "InvalidCp", "", null, "5", "6", "7", "8");
        add(p, "NativeDupMapErr", "0xC6", null, "5", "6", "7", "8");
        // Each entry is written as its own special_letter block with blank lines around it. The ß
        // entry gets its code 0x00DF from the glyph.
        assertTrue(p.toString().endsWith("   </special_letter>\n\n"
            + "\n   <special_letter> \n     <char>0x00DF</char>\n     <major1>5</major1>\n"
            + "     <minor1>6</minor1>\n     <major2>7</major2>\n     <minor2>8</minor2>\n"
            + "   </special_letter>\n\n"), p.toString());
    }

    @Test
    void specialBaseLetterPage() throws Exception {
        SpecialBaseLetterPage p = Dialogs.make(SpecialBaseLetterPage::new);
        add(p, null, "01C4", null, null, "D", null, "\u017D");
        assertEquals(List.of("\\u01C4", "\u01C4", "\\u0044", "D", "\\u017D", "\u017D"), fields(p));
        // Both base columns are required: an empty base2 here, or an empty base1 next, is refused
        // as an invalid code.
        add(p, "InvalidCp", "01C5", null, "44", null, "", null);
        add(p, "InvalidCp", "01C5", null, "", null, "17E", null);
        assertTrue(p.toString().endsWith("\n   <special_base_letter> \n     <char>0x01C4</char>\n"
            + "     <base1>0x0044</base1>\n     <base2>0x017D</base2>\n"
            + "   </special_base_letter>\n\n"), p.toString());
    }

    @Test
    void specialCasePages() throws Exception {
        SpecialCasePage up = Dialogs.make(() -> new SpecialCasePage(SpecialCasePage.UPPERCASE, "U", "U"));
        // lower1, lower2, upper1, upper2, upper3 (glyph columns between)
        add(up, null, "FB03", null, "", null, "46", null, "46", null, "49", null);
        assertEquals("\u0049", fields(up).get(9));
        // With one upper code, the entry is written with a single <upper> tag instead of upper1 to
        // upper3, as the output below shows.
        add(up, null, "DF", null, "", null, "53", null, "", null, "", null);
        // An entry with no upper code at all is refused, and so is the non-hex q.
        add(up, "InvalidCp", "1E9E", null, "", null, "", null, "", null, "", null);
        add(up, "InvalidCp", "1E9E", null, "", null, "53", null, "", null, "q", null);
        assertTrue(up.toString().endsWith("\n   <special_uppercase> \n     <lower>0xFB03</lower>\n"
            + "     <upper1>0x46</upper1>\n     <upper2>0x46</upper2>\n     <upper3>0x49</upper3>\n"
            + "   </special_uppercase>\n\n"
            + "\n   <special_uppercase> \n     <lower>0xDF</lower>\n     <upper>0x53</upper>\n"
            + "   </special_uppercase>\n\n"), up.toString());

        SpecialCasePage low = Dialogs.make(() -> new SpecialCasePage(SpecialCasePage.LOWERCASE, "L", "L"));
        // Four code/glyph pairs make eight fields, against the uppercase page's eleven.
        assertEquals(8, low.fields.length);
        Hashtable h = new Hashtable();
        h.put("SPECIAL_LOWERCASE", data(new String[]{"0130"}, new String[]{""},
            new String[]{"0069"}, new String[]{"0307"}));
        h.put("SPECIAL_UPPERCASE", data(new String[]{"FFFF"}));
        low.setInfo(h);
        // The second column is empty in the stored data, so both its code and glyph cells show
        // blank.
        assertEquals(List.of("\\u0130", "\u0130", "", "", "\\u0069", "i", "\\u0307", "\u0307"),
            row(low, 0));
        add(low, null, null, "I", "", null, null, "\u0131", "", null);
        // An upper code with no lower code is refused.
        add(low, "InvalidCp", "0049", null, "", null, "", null, "", null);
        assertTrue(low.toString().endsWith("\n   <special_lowercase> \n     <upper>0x0130</upper>\n"
            + "     <lower1>0x0069</lower1>\n     <lower2>0x0307</lower2>\n"
            + "   </special_lowercase>\n\n"
            + "\n   <special_lowercase> \n     <upper>0x0049</upper>\n     <lower>0x0131</lower>\n"
            + "   </special_lowercase>\n\n"), low.toString());
    }

    @Test
    void replacementPageUtf8() throws Exception {
        ReplacementPage p = Dialogs.make(ReplacementPage::new);
        Hashtable h = new Hashtable();
        h.put("NAME", "AL32UTF8");
        // The value for U+00E9 is C3A9, its UTF-8 encoding, stored for the AL32UTF8 set named
        // above.
        h.put("REPLACEMENT_CHARS", data(new String[]{"00E9"}, new String[]{"C3A9"}));
        h.put("DEFAULT_REPLACEMENT_CHAR", "0xC3A9");
        p.setInfo(h);
        // The row shows the code, its glyph, the value with a 0x prefix, and the glyph that the
        // value decodes to.
        assertEquals(List.of("\\u00E9", "\u00E9", "0xC3A9", "\u00E9"), row(p, 0));
        assertEquals("\u00E9", p.RChar.getText());
        Dialogs.onEdt(() -> {
            p.RCharValue.setText("");
            // Enter on the default glyph field refills the cleared value field, from é back to
            // 0xC3A9.
            p.RChar.postActionEvent();
        });
        assertEquals("0xC3A9", p.RCharValue.getText());
        // both glyph columns of the edit row give their codes; the same code is refused
        add(p, "NativeDupMapErr", null, "\u00E9", null, "\u00E9");
        assertEquals(List.of("\\u00E9", "\u00E9", "0xC3A9", "\u00E9"), fields(p));
        add(p, "InvalidCp", "41", null, "0xg1", null);
        for (String g : new String[]{"A", "B", "C", "D"})
            add(p, null, null, g, null, g);
        // The default comes first, then the pairs four to a line; the glyphs A to D gave values
        // 0x41 to 0x44.
        assertTrue(p.toString().endsWith("   default_replacement_char = 0xC3A9\n"
            + "   replacement_chars = {\n       0x00E9: 0xC3A9, 0x0041: 0x41, 0x0042: 0x42, 0x0043: 0x43,"
            + "\n       0x0044: 0x44\n   }\n"), p.toString());
    }

    @Test
    void uniCharData() throws Exception {
        UniCharData p = Dialogs.make(UniCharData::new);
        Hashtable h = new Hashtable();
        h.put("NAME", "AL32UTF8");
        h.put("CLASSIFICATION", data(new String[]{"41", "42", "43", "44", "45", "47"},
            new String[]{"ALPHA", "ALPHA", "ALPHA", "DIGIT", "DIGIT", "DIGIT"}));
        p.setInfo(h);
        // This page puts the value first, then the code and the glyph, then the class.
        assertEquals(List.of("0x41", "\\u0041", "A", "ALPHA"), row(p, 0));
        add(p, null, null, null, "\u00E9", "lower");
        assertEquals(List.of("0xC3A9", "\\u00E9", "\u00E9", "LOWER"), fields(p));
        add(p, "NativeDupMapErr", "0x0041", null, null, "ALPHA");
        add(p, "InvalidCp", "", null, null, "ALPHA");
        // Consecutive values of one class are merged into ranges: 41 to 43 and 44 to 45. 47 stands
        // alone because 46 is absent, and single values are padded to line up with the ranges.
        assertTrue(p.toString().endsWith("   classification = {\n      0x41 - 0x43 = { ALPHA },"
            + "\n      0x44 - 0x45 = { DIGIT },\n      0x47        = { DIGIT },"
            + "\n      0xC3A9        = { LOWER }\n   }\n"), p.toString());

        // The button opens a CodeChart window whose title is the CodeChartTitle text followed by
        // the set's name.
        Dialogs.onEdt(() -> p.ccBttn.doClick());
        List<CodeChart> charts = Arrays.stream(Window.getWindows())
            .filter(w -> w instanceof CodeChart && w.isShowing()).map(w -> (CodeChart) w).toList();
        assertEquals(1, charts.size());
        assertEquals(DataDef.getBundle().getString("CodeChartTitle") + " AL32UTF8",
            charts.get(0).getTitle());
        Dialogs.onEdt(() -> charts.get(0).dispose());

        h.put("NAME", "WE8ISO8859P1");
        // Under the name WE8ISO8859P1 the same classification data loads no rows, and nothing is
        // written.
        p.setInfo(h);
        assertEquals(0, p.sorter.getRowCount());
        assertFalse(p.toString().contains("classification"));
    }
}
