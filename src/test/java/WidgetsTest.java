/*
 * Exercises three widgets directly: PComboBox, PList and Slip. Each test builds a widget and adds
 * items, then checks selection, row backgrounds and action events through fields the tests read,
 * such as text, list, focus and notFocus. The last test replaces System.in with five empty lines
 * and sets SimpleInput.in over it so that Slip.main reads them. It then looks for a showing frame
 * whose first content component is a Slip and disposes that frame before checking it.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class WidgetsTest {

    @Test
    void comboSelectsByIndexAndItemAndTakesTypedText() {
        PComboBox c = new PComboBox();
        // A one-element array lets the lambda count the events.
        int[] events = {0};
        c.addActionListener(e -> events[0]++);
        c.addItem("111");
        c.addItem("222");
        c.addItem("333");
        assertEquals("", c.getSelectedItem());
        assertEquals(-1, c.getSelectedIndex());
        c.setSelectedIndex(1);
        assertEquals("222", c.getSelectedItem());
        assertEquals(1, c.getSelectedIndex());
        // Index 3 is past the three items and "444" is not among them, so the checks expect index
        // 1 and only one event, the one from setSelectedIndex(1).
        c.setSelectedIndex(3);
        c.setSelectedItem((Object) "444");
        assertEquals(1, c.getSelectedIndex());
        assertEquals(1, events[0]);
        c.setSelectedItem((Object) "333");
        assertEquals(2, c.getSelectedIndex());
        assertEquals(2, events[0]);
        // editable: the typed text is the selection, Enter sends an event
        c.edit();
        c.text.setText("typed");
        assertEquals("typed", c.getSelectedItem());
        assertEquals(-1, c.getSelectedIndex());
        c.text.postActionEvent();
        assertEquals(3, events[0]);
        // Turning editing off brings back "333", and the check after the next line expects a plain
        // String selection then to leave index 2.
        c.setEditable(false);
        assertEquals("333", c.getSelectedItem());
        c.setSelectedItem("ignored");
        assertEquals(2, c.getSelectedIndex());
    }

    @Test
    void listSelectsHighlightsAndReportsClicks() {
        PList p = new PList();
        Vector<String> cmds = new Vector<String>();
        p.addActionListener(e -> cmds.add(e.getActionCommand()));
        p.addItem("1");
        p.addItem("22");
        p.addItem(new JButton("b"));
        p.setSelectedIndex(1);
        // Each row's parent carries the highlight colour, so the test reads the background there.
        Component row1 = ((Component) p.list.getObject(1)).getParent();
        assertEquals(p.focus, row1.getBackground());
        p.setSelectedIndex(7);
        p.setSelectedItem("nope");
        assertEquals(1, p.getSelectedIndex());
        assertEquals("22", p.getSelectedItem());
        p.setSelectedIndex(1);
        p.setSelectedItem("1");
        assertEquals(0, p.getSelectedIndex());
        assertEquals(p.notFocus, row1.getBackground());
        // Setting the selection in code sends no action event; only the click below does.
        assertTrue(cmds.isEmpty());
        Component label = (Component) p.list.getObject(1);
        // A single MOUSE_CLICKED on row 1's label is expected to select that row and send "22" as
        // the command.
        label.dispatchEvent(new MouseEvent(label, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        assertEquals(java.util.List.of("22"), cmds);
        assertEquals(1, p.getSelectedIndex());
        assertEquals("22", p.getSelectedItem());
    }

    @Test
    void slipGivesAStringTwoIndexSlots() {
        Slip s = new Slip(Slip.VERTICAL);
        JButton b = new JButton("b");
        s.addComponent("abc");
        s.addComponent(b);
        s.addComponent(b);
        // The checks expect index 1 for the string and 2 for the button, even though the button
        // was added twice, while getObject(0) is the panel that wraps the string's label.
        assertEquals(1, s.getIndex("abc"));
        assertEquals("abc", ((JLabel) ((JPanel) s.getObject(0)).getComponent(0)).getText());
        assertEquals(2, s.getIndex(b));
        assertEquals(-1, s.getIndex("x"));
        s.setBackground(1, Color.cyan);
        assertEquals(Color.cyan, ((JPanel) s.getObject(0)).getBackground());
        s.setBackground(2, Color.red);
        assertEquals(Color.red, b.getParent().getBackground());
    }

    @Test
    void slipMainAddsAButtonPerEnter() throws Exception {
        InputStream old = System.in;
        System.setIn(new ByteArrayInputStream("\n\n\n\n\n".getBytes()));
        // SimpleInput.in is set over the replaced stream so that Slip.main reads these lines.
        SimpleInput.in = new BufferedReader(new InputStreamReader(System.in));
        try {
            Slip.main(new String[0]);
        } finally {
            // System.in is restored even when main throws.
            System.setIn(old);
        }
        for (Window w : Window.getWindows())
            if (w instanceof JFrame && w.isShowing()
                && ((JFrame) w).getContentPane().getComponent(0) instanceof Slip) {
                Slip s = (Slip) ((JFrame) w).getContentPane().getComponent(0);
                w.dispose();
                // Five Enters are expected to give six components, with the button "5555" at
                // getObject(6) and the first component cyan.
                assertEquals(6, s.getComponentCount());
                assertEquals("5555", ((JButton) s.getObject(6)).getText());
                assertEquals(Color.cyan, ((Component) s.getObject(0)).getBackground());
                return;
            }
        fail("no Slip frame");
    }
}
