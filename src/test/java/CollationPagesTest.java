/*
 * Drives the two collation general pages, COGeneralPage for monolingual sorts and COGeneralPage82
 * for multilingual ones, through their name fields, ID drawing and XML output. Both draw new IDs
 * from the shared GetInfo counters, so each test puts the counter back in a finally block.
 * Option-pane answers and messages go through the Dialogs helper. The last test opens the
 * existing-definitions dialog and loads a chosen definition into the page.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.io.File;
import java.util.Hashtable;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.Test;

class CollationPagesTest {
    /**
     * The shared GetInfo holds the newMonoLinguisticID and newMultiLinguisticID counters, which
     * keep their values across tests unless restored.
     */
    GetInfo info = GetInfo.sharedInstance();

    /**
     * Adds the page to a new frame and shows it on the event thread. The caller owns the returned
     * frame and must dispose it.
     */
    static JFrame show(Page page) throws Exception {
        JFrame jf = new JFrame();
        Dialogs.onEdt(() -> {
            jf.getContentPane().add("Center", page);
            jf.pack();
            jf.show();
        });
        return jf;
    }

    /**
     * The result is passed out through a one-element array because a lambda can write to a
     * captured array cell but not to a local variable.
     */
    static String string(Page page) throws Exception {
        String[] s = new String[1];
        Dialogs.onEdt(() -> s[0] = page.toString());
        return s[0];
    }

    @Test
    void monoPageGivesIdsAndDropsTheSuffix() throws Exception {
        // OK dismisses the InvalidSortName message that the _CI name raises further down, and
        // clears earlier messages so that it is seen.get(0).
        Dialogs.answer(JOptionPane.OK_OPTION);
        COGeneralPage cp = new COGeneralPage();
        JFrame jf = show(cp);
        int n = info.newMonoLinguisticID;
        try {
            cp.curCO.setText("german");
            cp.curCO.postActionEvent();
            // A name already known resolves to its ID, 11, and the unchanged counter shows that
            // nothing was drawn.
            assertEquals("11", cp.id.getText());
            assertEquals(n, info.newMonoLinguisticID);
            cp.curCO.setText("MySort_CI");
            cp.curCO.postActionEvent();
            cp.curCO.postActionEvent();
            // Two Enter events on the same new name move the counter from n to n+1 only, so a name
            // draws its ID once.
            assertEquals(n + 1 + "", cp.id.getText());
            assertEquals(n + 1, info.newMonoLinguisticID);
            cp.setNewID();
            assertEquals(n + 2, cp.getID());
            // setNewID took n+2; revertID gives the page back n+1 and winds the counter back to it
            // as well.
            cp.revertID();
            assertEquals(n + 1, cp.getID());
            assertEquals(n + 1, info.newMonoLinguisticID);
            // The _CI suffix is dropped and the name upper-cased: MySort_CI becomes MYSORT, and
            // the dropped suffix is what raised the message checked below.
            assertEquals("MYSORT", cp.getCollationName());
            String s = string(cp);
            assertTrue(s.contains("  <Name>MYSORT</Name>\n  <Id>" + (n + 1) + "</Id>\n"), s);
            assertEquals(DataDef.getBundle().getString("InvalidSortName"), Dialogs.seen.get(0));
            // a definition without an ID loads its name and leaves no ID
            Hashtable h = new Hashtable();
            h.put("NAME", "\"NOID\"");
            // The stored NAME keeps its quote marks, yet the field shows NOID without them, so
            // setInfo strips them.
            Dialogs.onEdt(() -> cp.setInfo(h));
            assertEquals("NOID", cp.curCO.getText());
            // -1 is how the page marks a definition loaded with no ID.
            assertEquals(-1, cp.collationID);
        } finally {
            info.newMonoLinguisticID = n;
            jf.dispose();
        }
    }

    @Test
    void multiPageGivesIdsAndWritesFlags() throws Exception {
        COGeneralPage82 cp = new COGeneralPage82();
        int n = info.newMultiLinguisticID;
        try {
            cp.curCO.setText("NEW_M");
            cp.curCO.postActionEvent();
            // A new multilingual name draws from newMultiLinguisticID, the same n to n+1 step as
            // the monolingual counter.
            assertEquals(n + 1, cp.getID());
            cp.setNewID();
            assertEquals(n + 2, cp.getID());
            cp.revertID();
            assertEquals(n + 1, cp.getID());
            assertEquals(n + 1, info.newMultiLinguisticID);
        } finally {
            info.newMultiLinguisticID = n;
        }
        cp.curBaseCO.setText("french");
        cp.curBaseCO.postActionEvent();
        // The base-sort field resolves a known sort name, here FRENCH, to its ID in the baseId
        // field.
        assertEquals("12", cp.baseId.getText());
        cp.clear();
        JFrame jf = show(cp);
        try {
            // The file is opened through the shared DataDef, and the page shown in the frame then
            // holds the GERMAN_M definition checked next.
            Dialogs.onEdt(() -> DataDef.getInstance().openFile(
                new File(DataDef.getOraNLSDir(), "lx307d1.nlb")));
            String s = string(cp);
            assertTrue(s.contains("  <Name>GERMAN_M</Name>\n  <Id>2001</Id>\n"
                + "  <BASE_SORT_NAME>GERMAN</BASE_SORT_NAME>\n  <BASE_SORT_ID>11</BASE_SORT_ID>\n"), s);
            assertTrue(s.contains("  <Canonical_equivalence>TRUE</Canonical_equivalence>\n"
                + "  <Reverse_secondary>FALSE</Reverse_secondary>\n"), s);
            // no ID: loads; the internal flag is written until clear drops it
            Hashtable h = new Hashtable();
            h.put("NAME", "NOID_M");
            // The padded value " 4 " is written trimmed as 4 in the XML below.
            h.put("LIN_INTERNAL_FLAG", " 4 ");
            Dialogs.onEdt(() -> cp.setInfo(h));
            assertEquals(-1, cp.collationID);
            assertTrue(string(cp).contains("  <Lin_internal_flag>4</Lin_internal_flag>\n"));
            cp.clear();
            assertFalse(string(cp).contains("Lin_internal_flag"));
        } finally {
            jf.dispose();
        }
    }

    @Test
    void existingDefinitionOpensIntoThePage() throws Exception {
        // YES answers the SaveConfirm question that Open asks before replacing the page's
        // contents.
        Dialogs.answer(JOptionPane.YES_OPTION);
        COGeneralPage cp = new COGeneralPage();
        JFrame jf = show(cp);
        try {
            Dialogs.onEdt(() -> Dialogs.button(cp,
                DataDef.getBundle().getString("ShowExistDef")).doClick());
            Dialog d = Dialogs.waitFor(DataDef.getBundle().getString("AvailDefTitle"));
            JList list = Dialogs.all(d, JList.class).get(0);
            // Entries read NAME(ID); GERMAN sits at index 3 and the list holds eight in all.
            assertEquals("FRENCH(12)", list.getModel().getElementAt(0));
            assertEquals("GERMAN(11)", list.getModel().getElementAt(3));
            assertEquals("UNICODE_ROOT(11010)", list.getModel().getElementAt(6));
            assertEquals(8, list.getModel().getSize());
            // Selecting an entry sets a label to the CorrespondFN text followed by that
            // definition's file, lx3000b.nlb for GERMAN.
            Dialogs.onEdt(() -> list.setSelectedIndex(3));
            assertTrue(Dialogs.all(d, javax.swing.JLabel.class).stream()
                .anyMatch(l -> l.getText().equals(
                    DataDef.getBundle().getString("CorrespondFN") + "lx3000b.nlb")));
            // The page gets other contents before Open. The first message seen is then
            // SaveConfirm, and the YES answer lets the GERMAN definition replace those contents.
            cp.curCO.setText("OTHER");
            cp.id.setText("");
            Dialogs.onEdt(() -> Dialogs.button(d,
                DataDef.getBundle().getString("ButtonOpen")).doClick());
            assertEquals(DataDef.getBundle().getString("SaveConfirm"), Dialogs.seen.get(0));
            assertFalse(d.isShowing());
            assertEquals("GERMAN", cp.curCO.getText());
            assertEquals("11", cp.id.getText());
        } finally {
            jf.dispose();
        }
    }
}
