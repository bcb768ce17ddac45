/*
 * Runs the character-set consistency check in ShowShuttle from start to report. It moves one set
 * into the shuttle's chosen list, types byte values into the dialog's range fields, and presses
 * the check button. The text of the result dialog is then matched line by line. The ShowShuttle is
 * built on the event thread with a shown frame as its parent, and that frame is disposed at the
 * end.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dialog;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.bali.ewt.shuttle.Shuttle;
import org.junit.jupiter.api.Test;

class ShowShuttleTest {

    @Test
    void checksTheMovedSetWithTheFilledWidths() throws Exception {
        JFrame frame = new JFrame();
        ShowShuttle[] ss = new ShowShuttle[1];
        Dialogs.onEdt(() -> {
            frame.pack();
            frame.setVisible(true);
            ss[0] = new ShowShuttle(GetInfo.sharedInstance(), frame);
        });
        try {
            // Of the shuttle's lists, index 0 holds the sets to pick from and index 1 the sets
            // moved in.
            Shuttle shuttle = Dialogs.all(ss[0].dialog, Shuttle.class).get(0);
            List<JList> lists = Dialogs.all(shuttle, JList.class);
            List<JTextField> bytes = Dialogs.all(ss[0].dialog, JTextField.class);
            assertEquals(20, bytes.size());
            // The nine texts mix forms: a 0x prefix, a \x prefix, bare digits and lower case. The
            // report below counts no faults, so all of them are accepted as byte values.
            String[] text = { "0x00", "7F", "\\x81", "fe", "40", "7e", "81", "fe", "40" };
            Dialogs.onEdt(() -> {
                lists.get(0).setSelectedValue("WE8DEC", false);
                Dialogs.button(shuttle, "Move").doClick();
                for (int i = 0; i < text.length; i++)
                    bytes.get(i).setText(text[i]);
            });
            assertEquals("WE8DEC", lists.get(1).getModel().getElementAt(0));
            assertEquals(1, lists.get(1).getModel().getSize());
            Dialogs.onEdt(() -> Dialogs.button(ss[0].dialog,
                DataDef.getBundle().getString("BeginCheck")).doClick());
            Dialog result = Dialogs.waitFor(DataDef.getBundle().getString("ConsCheckResult"));
            String report = Dialogs.all(result, JTextArea.class).get(0).getText();
            Dialogs.onEdt(result::dispose);
            assertTrue(report.contains("Character set WE8DEC\n"), report);
            assertTrue(report.contains("rule 1 (1-byte): ok"), report);
            assertTrue(report.contains("rule 2 (2-byte): ok"), report);
            // Only the first nine of the twenty fields are filled, and the report carries no
            // 3-byte rule.
            assertFalse(report.contains("3-byte"), report);
            assertTrue(report.contains("1 character set(s) checked, 0 fault(s) found"), report);
        } finally {
            Dialogs.onEdt(frame::dispose);
        }
    }
}
