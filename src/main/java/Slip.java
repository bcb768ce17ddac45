import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/*
*  Basic graphics display with a horizontal or vertical layout of several different
*  components for easy reference.  
*
*/

public class Slip extends JPanel {

    /**
     * Number of panels added so far. It is also the position for the next insert, so children keep
     * the order of the calls.
     */
    private int numOfComps;
    private int orientation;
    /**
     * Every added object, in order and listed once. getIndex and getObject index into this list,
     * not into the child list.
     */
    private Vector comps;
    private GridBagLayout gridbag;
    private GridBagConstraints c;
    /**
     * Maps an added object to the panel that holds it (a wrapping panel also maps back to its
     * component). The recolour methods use it to find their target.
     */
    private Hashtable mapping;

    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;

    //
    //	Constructs a Slip display. 
    //
    Slip(int orientation) {
        this.orientation = orientation;
        gridbag = new GridBagLayout();
        c = new GridBagConstraints();
        setLayout(gridbag);
        c.fill = GridBagConstraints.BOTH;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, 0, 0, 0);
        c.weightx = 1.0;
        c.weighty = 1.0;
        // A width of 1 puts components side by side in one row. REMAINDER ends the row after each
        // one, stacking them. Any value other than HORIZONTAL gives the stacked layout.
        if (orientation == HORIZONTAL) {
            c.gridwidth = 1;
        } else {
            c.gridwidth = GridBagConstraints.REMAINDER;
        }
        comps = new Vector();
        mapping = new Hashtable();
        numOfComps = 0;
    }

    //
    //	Adds a String to the Slip display.
    //
    public void addComponent(String comp) {
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(1, 1));
        panel.add(new JLabel(comp));
        // The label panel goes through addComponent(Component), which adds it as it is and lists
        // it in comps first. So each String or Icon takes two slots in comps: the panel, then the
        // value.
        addComponent(panel);
        comps.addElement(comp);
        mapping.put(comp, panel);
    }

    //
    //	Adds a Icon to the slip display
    //
    public void addComponent(Icon comp) {
        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(1, 1));
        panel.add(new JLabel(comp));
        addComponent(panel);
        comps.addElement(comp);
        mapping.put(comp, panel);
    }

    //
    //	Adds a Component to the Slip display
    //
    public void addComponent(Component comp) {
        if ((comp instanceof JPanel) || (comp instanceof JScrollPane)) {
            gridbag.setConstraints(comp, c);
            add(comp, numOfComps);
        } else {
            JPanel panel = new JPanel();
            panel.setLayout(new GridLayout(1, 1));
            panel.add(comp);
            mapping.put(comp, panel);
            mapping.put(panel, comp);
            gridbag.setConstraints(panel, c);
            add(panel, numOfComps);
        }
        numOfComps++;
        // Adding the same object again lays it out again but keeps its first position in comps.
        if (comps.indexOf(comp) < 0) {
            comps.addElement(comp);
        }
    }

    public int getIndex(Object obj) {
        return comps.indexOf(obj);
    }

    public Object getObject(int index) {
        return comps.elementAt(index);
    }

    /**
     * index must name a panel, a scroll pane or an object that has a mapping entry. Otherwise comp
     * is null and the call below throws NullPointerException.
     */
    public void setForeground(int index, Color c) {
        Object obj = getObject(index);
        Component comp;
        if ((obj instanceof JPanel) || (obj instanceof JScrollPane)) {
            comp = (Component) obj;
        } else {
            comp = (Component) mapping.get(obj);
        }
        comp.setForeground(c);
        comp.repaint();
    }

    public void setBackground(int index, Color c) {
        Object obj = getObject(index);
        Component comp;

        if ((obj instanceof JPanel) || (obj instanceof JScrollPane)) {
            comp = (Component) obj;
        } else {
            comp = (Component) mapping.get(obj);
        }
        comp.setBackground(c);
        comp.repaint();
    }

    //
    //	Main for testing
    //
    public static void main(String[] args) {
        JFrame f = new JFrame();
        Slip s = new Slip(Slip.VERTICAL);

        f.setBackground(Color.white);

        s.addComponent(new ImageIcon("cent_sign.gif"));

        f.setLocation(400, 400);
        f.getContentPane().setLayout(new BorderLayout());
        f.getContentPane().add("North", s);

        for (int i = 1; i < 6; i++) {
            SimpleInput.readLine("Press enter to add button");
            if (i % 2 == 0) {
                // The text is the digit written four times, e.g. i = 3 gives "3333".
                s.addComponent(new JLabel("" + i + i + i + i));
            } else {
                s.addComponent(new JButton("" + i + i + i + i));
            }
        }

        // Index 1 is the icon, since index 0 holds its inner panel. The icon maps to that panel,
        // and that panel is what turns cyan.
        s.setBackground(1, Color.cyan);
        f.pack();
        f.show();
    }
}
