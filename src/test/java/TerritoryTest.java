/*
 * Drives the whole territory editor. It edits every tab into a definition that must pass the lx
 * DTD, and names the definition from its name and ID. It draws and reverts IDs through the shared
 * GetInfo counter, opens .nlb files into the tabs and refuses bad ones, and loads through the
 * available-definitions dialog. frame() builds and shows a new Territory, which the tests then
 * read through Territory.sharedInstance. Tests that draw IDs wind the counter back with
 * decNewTerritoryID.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/** The territory editor, its public calls, opening a definition, AvailableDef. */
class TerritoryTest {
    static ResourceBundle b = DataDef.getBundle();
    /**
     * Directory of the boot and territory .nlb files opened below.
     */
    static String nls = System.getenv("ORA_NLS10");

    // As Territory.main builds it: a frame holding a new Territory, shown.
    static JFrame frame() throws Exception {
        JFrame[] f = new JFrame[1];
        Dialogs.onEdt(() -> {
            f[0] = new JFrame();
            f[0].getContentPane().add(new Territory());
            f[0].pack();
            f[0].setVisible(true);
        });
        return f[0];
    }

    static void type(TGeneralPage g, String name) throws Exception {
        Dialogs.onEdt(() -> {
            g.curTerr.setText(name);
            g.curTerr.postActionEvent();
        });
    }

    /**
     * Parses the definition with a validating parser. A system ID ending in lx.dtd is answered
     * from LXDTD.lxdtd, and any validity error is thrown, so it fails the test rather than only
     * being reported.
     */
    static void validate(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setValidating(true);
        DocumentBuilder db = f.newDocumentBuilder();
        db.setEntityResolver((p, s) -> s.endsWith("lx.dtd") ? new InputSource(new StringReader(LXDTD.lxdtd)) : null);
        db.setErrorHandler(new DefaultHandler() {
            public void error(SAXParseException e) throws SAXParseException {
                throw e;
            }
        });
        db.parse(new InputSource(new StringReader(xml)));
    }

    @Test
    void editsEveryTabIntoAValidDefinition() throws Exception {
        Dialogs.answer(JOptionPane.OK_OPTION);
        JFrame f = frame();
        Territory t = Territory.sharedInstance();
        TGeneralPage g = (TGeneralPage) t.General;
        TCalendarPage c = (TCalendarPage) t.Calendar;
        TCommonInfoPage ci = (TCommonInfoPage) t.CommonInfo;
        GetInfo info = GetInfo.sharedInstance();
        try {
            type(g, "america");
            assertEquals("1", g.curTerrID.getText());
            // getNewTerritoryID returns the next ID and advances the counter, so decNewTerritoryID
            // undoes this peek.
            int next = info.getNewTerritoryID();
            info.decNewTerritoryID();
            type(g, "Newland");
            type(g, "Newland");
            assertEquals("" + next, g.curTerrID.getText());
            // the ID is drawn once
            assertEquals(next + 1, info.getNewTerritoryID());
            info.decNewTerritoryID();
            // Two steps back: one for the peek above and one for the ID the new name drew.
            info.decNewTerritoryID();

            Dialogs.onEdt(() -> {
                // With Day3 as the first day, the header's last label, component 7, shows Day2, as
                // the week wraps round.
                Dialogs.button(c, b.getString("Day3")).doClick();
                ((TNumberPage) t.Number).fields[0].setText(" , ");
                ci.langList.setSelectedValue("GERMAN", false);
                Dialogs.button(ci.shuttleLang, "Move").doClick();
            });
            assertEquals(b.getString("Day3"), ((JLabel) c.calendar.getComponent(1)).getText());
            assertEquals(b.getString("Day2"), ((JLabel) c.calendar.getComponent(7)).getText());
            String s = t.toString();
            assertTrue(s.contains("  <Name>NEWLAND</Name>\n  <Id>" + next + "</Id>\n"
                + "  <StartDayOfTheWeek>3</StartDayOfTheWeek>\n"), s);
            assertTrue(s.contains("<ISOWeekFlag>ISO</ISOWeekFlag>"), s);
            assertTrue(s.contains("<DecimalCharacter>,</DecimalCharacter>"), s);
            assertTrue(s.contains("  <CommonLanguages>\n   <LE>GERMAN</LE>\n  </CommonLanguages>\n"
                + " </TERRITORY>"), s);
            validate(s);

            JTabbedPane tabs = (JTabbedPane) t.getComponent(0);
            Dialogs.onEdt(() -> tabs.setSelectedComponent(t.Result));
            // An empty task waits until the events queued by the tab switch have run, so the
            // result text is filled by then.
            Dialogs.onEdt(() -> {});
            assertEquals(s, ((TResultPage) t.Result).text.getText());
        } finally {
            Dialogs.onEdt(f::dispose);
        }
    }

    @Test
    void namesTheDefinitionAndDrawsAndRevertsIds() throws Exception {
        Dialogs.answer(JOptionPane.OK_OPTION);
        Territory t = Dialogs.make(Territory::new);
        TGeneralPage g = (TGeneralPage) t.General;
        GetInfo info = GetInfo.sharedInstance();
        Dialogs.onEdt(() -> {
            g.curTerr.setText(" Newland ");
            g.curTerrID.setText("4097");
        });
        // The name is trimmed and upper-cased. 4097 is 1001 in four hex digits, the same pattern
        // that gives lx10001.nlb for ID 1.
        assertEquals("lx11001.nlt$NEWLAND$4097", t.getName());
        Dialogs.onEdt(() -> g.curTerrID.setText(""));
        assertEquals("INVALID_ID", t.getName());
        // a boot-file name: only for its own .nlb, its own ID, above 1000
        Dialogs.onEdt(() -> DataDef.getInstance().openFile(new File(nls, "lx10001.nlb")));
        Dialogs.onEdt(() -> t.setTerritoryInfo(TerritoryPagesTest.table("NAME", "AMERICA", "ID", "1")));
        // The loaded name and ID match the opened lx10001.nlb and are under 1000, so the name is
        // refused.
        assertEquals("INVALID_NAME", t.getName());

        int next = info.getNewTerritoryID();
        info.decNewTerritoryID();
        Dialogs.onEdt(t::setNewID);
        assertEquals("" + next, g.curTerrID.getText());
        Dialogs.onEdt(t::revertID);
        // revertID puts the counter back to next; reading it here advances it again, hence the
        // step back on the following line.
        assertEquals(next, info.getNewTerritoryID());
        info.decNewTerritoryID();
        // The ID field returns to the 1 it held before setNewID.
        assertEquals("1", g.curTerrID.getText());
    }

    @Test
    void opensADefinitionIntoTheTabsAndRefusesOthers() throws Exception {
        Dialogs.answer(JOptionPane.OK_OPTION);
        JFrame f = frame();
        Territory t = Territory.sharedInstance();
        TCalendarPage c = (TCalendarPage) t.Calendar;
        TCommonInfoPage ci = (TCommonInfoPage) t.CommonInfo;
        try {
            Dialogs.onEdt(() -> DataDef.getInstance().openFile(new File(nls, "lx10003.nlb")));
            assertEquals("GERMANY", ((TGeneralPage) t.General).curTerr.getText());
            assertEquals("3", ((TGeneralPage) t.General).curTerrID.getText());
            assertEquals(";", ((TNumberPage) t.Number).fields[3].getText());
            // GERMANY's definition selects Day1 as the first day and turns ISO week numbering on
            // in the sample.
            assertTrue(Dialogs.button(c, b.getString("Day1")).isSelected());
            assertEquals(b.getString("Day1"), ((JLabel) c.calendar.getComponent(1)).getText());
            assertTrue(c.calendar.isISO());
            assertEquals("GERMAN", ci.pickedLang.getModel().getElementAt(0));
            assertEquals("Europe/Berlin", ci.pickedTz.getModel().getElementAt(0));
            validate(t.toString());

            String before = t.toString(), name = DataDef.getInstance().getFileName();
            File text = File.createTempFile("terr", ".nlb"), other = File.createTempFile("terr", ".nlb");
            text.deleteOnExit();
            other.deleteOnExit();
            Files.writeString(text.toPath(), "plain text");
            // This file is well-formed XML, but its root is BOOT, not a territory definition.
            Files.writeString(other.toPath(), "<BOOT><TERRITORY id=\"1\">AMERICA</TERRITORY></BOOT>");
            Dialogs.seen.clear();
            for (File x : new File[] { new File(nls, "lx1ffff.nlb"), text, other })
                Dialogs.onEdt(() -> DataDef.getInstance().openFile(x));
            assertEquals(3, Dialogs.seen.size());
            for (String m : Dialogs.seen)
                assertTrue(m.startsWith(b.getString("OpenFileErr")), m);
            // Each failed open leaves the tabs and the current file name as they were, with one
            // OpenFileErr message per file.
            assertEquals(before, t.toString());
            assertEquals(name, DataDef.getInstance().getFileName());
        } finally {
            Dialogs.onEdt(f::dispose);
        }
    }

    // Opens the dialog from the General tab; its territory list, abbreviation list, label, Open.
    static Object[] avail(Territory t) throws Exception {
        Dialogs.onEdt(() -> Dialogs.button(t.General, b.getString("ShowExistDef")).doClick());
        for (Window w : Window.getWindows())
            if (w instanceof JDialog && w.isShowing() && b.getString("AvailDefTitle").equals(((JDialog) w).getTitle())) {
                for (JLabel l : Dialogs.all(w, JLabel.class))
                    if (l.getText().startsWith(b.getString("CorrespondFN")))
                        return new Object[] { w, Dialogs.all(w, JList.class), l, Dialogs.button(w, b.getString("ButtonOpen")) };
            }
        throw new AssertionError("no dialog");
    }

    @Test
    void availableDefinitionsShowFileNamesAndOpenOnYes() throws Exception {
        JFrame f = frame();
        Territory t = Territory.sharedInstance();
        TGeneralPage g = (TGeneralPage) t.General;
        try {
            Object[] d = avail(t);
            JList terr = ((List<JList>) d[1]).get(0);
            JLabel fn = (JLabel) d[2];
            AbstractButton open = (AbstractButton) d[3];
            Dialogs.onEdt(() -> terr.setSelectedValue("SWITZERLAND(9)", false));
            // The label follows the selection: SWITZERLAND(9) gives lx10009.nlb.
            assertEquals(b.getString("CorrespondFN") + "lx10009.nlb", fn.getText());
            Dialogs.onEdt(() -> terr.setSelectedValue("AMERICA(1)", false));
            assertEquals(b.getString("CorrespondFN") + "lx10001.nlb", fn.getText());
            assertTrue(open.isEnabled());
            Dialogs.answer(JOptionPane.NO_OPTION);
            Dialogs.onEdt(open::doClick);
            assertEquals(List.of(b.getString("SaveConfirm")), Dialogs.seen);
            assertFalse(((Window) d[0]).isShowing());
            // NO to SaveConfirm still closes the dialog but loads nothing, so the empty name field
            // stays empty.
            assertEquals("", g.curTerr.getText());

            Object[] e = avail(t);
            Dialogs.answer(JOptionPane.YES_OPTION);
            Dialogs.onEdt(() -> {
                ((List<JList>) e[1]).get(0).setSelectedValue("AMERICA(1)", false);
                ((AbstractButton) e[3]).doClick();
            });
            assertEquals(List.of(b.getString("SaveConfirm")), Dialogs.seen);
            assertEquals("AMERICA", g.curTerr.getText());
            assertEquals("1", g.curTerrID.getText());
            // After YES the shared DataDef's current file is the opened lx10001.nlb.
            assertTrue(DataDef.getInstance().getFileName().endsWith("lx10001.nlb"));

            Object[] a = avail(t);
            Dialogs.onEdt(() -> {
                ((List<JList>) a[1]).get(0).setSelectedIndex(0);
                ((List<JList>) a[1]).get(1).setSelectedValue("US", false);
            });
            // With an entry chosen in the abbreviation list as well, Open is disabled and the
            // label shows the bare prefix.
            assertFalse(((AbstractButton) a[3]).isEnabled());
            assertEquals(b.getString("CorrespondFN"), ((JLabel) a[2]).getText());
            Dialogs.onEdt(((Window) a[0])::dispose);
        } finally {
            Dialogs.onEdt(f::dispose);
        }
    }
}
