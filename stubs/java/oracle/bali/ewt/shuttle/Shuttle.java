// Stand-in: replaces the missing Shuttle class of the unavailable widget library.
// Written from its callers here (ShowShuttle, TCommonInfoPage).
package oracle.bali.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;

/**
 * The from-picker's list at the left, the buttons Move, Remove, Move All and Remove All in the
 * middle, the to-picker's list at the right. Move copies the selected from-items into the
 * to-picker (the from-list keeps them); Remove deletes the selected to-items; the All buttons
 * do that for every item. add(header, "FromHeader" | "ToHeader") puts a header above a list.
 */
public class Shuttle extends JPanel
{
    ItemPicker fromPicker;
    ItemPicker toPicker;
    JPanel fromPanel = new JPanel(new BorderLayout());
    JPanel toPanel = new JPanel(new BorderLayout());
    Component fromPane, toPane, fromHeader, toHeader;
    JButton[] buttons = { new JButton("Move"), new JButton("Remove"),
                          new JButton("Move All"), new JButton("Remove All") };

    public Shuttle()
    {
        setLayout(new GridBagLayout());
        GridBagConstraints c = new GridBagConstraints();
        c.insets = new Insets(2, 2, 2, 2);
        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        c.weighty = 1.0;
        // Same preferred size on both sides, so the two lists get equal widths.
        fromPanel.setPreferredSize(new Dimension(160, 120));
        toPanel.setPreferredSize(new Dimension(160, 120));
        super.add(fromPanel, c);

        JPanel buttonPanel = new JPanel(new GridLayout(buttons.length, 1, 0, 4));
        ActionListener l = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                shuttle(e.getSource());
            }
        };
        for (int i = 0; i < buttons.length; i++)
        {
            buttons[i].addActionListener(l);
            buttonPanel.add(buttons[i]);
        }
        c.fill = GridBagConstraints.NONE;
        c.weightx = 0.0;
        super.add(buttonPanel, c);

        c.fill = GridBagConstraints.BOTH;
        c.weightx = 1.0;
        super.add(toPanel, c);
    }

    public void setFromPicker(ItemPicker picker)
    {
        fromPicker = picker;
        fromPane = replace(fromPanel, fromPane, new JScrollPane(picker.getList()),
                           BorderLayout.CENTER);
    }

    public void setToPicker(ItemPicker picker)
    {
        toPicker = picker;
        toPane = replace(toPanel, toPane, new JScrollPane(picker.getList()),
                         BorderLayout.CENTER);
    }

    public ItemPicker getToPicker()
    {
        return toPicker;
    }

    /**
     * Mnemonics in button order (Move, Remove, Move All, Remove All); extra ones are ignored.
     */
    public void setButtonMnemonics(int[] mnemonics)
    {
        for (int i = 0; i < mnemonics.length && i < buttons.length; i++)
            buttons[i].setMnemonic(mnemonics[i]);
    }

    /**
     * "FromHeader" and "ToHeader" put comp above the left or right list, replacing any earlier
     * header there; other constraints go to the panel itself.
     */
    public void add(Component comp, Object constraints)
    {
        if ("FromHeader".equals(constraints))
            fromHeader = replace(fromPanel, fromHeader, comp, BorderLayout.NORTH);
        else if ("ToHeader".equals(constraints))
            toHeader = replace(toPanel, toHeader, comp, BorderLayout.NORTH);
        else
            super.add(comp, constraints);
    }

    private Component replace(JPanel panel, Component old, Component comp, String where)
    {
        if (old != null)
            panel.remove(old);
        panel.add(comp, where);
        panel.revalidate();
        panel.repaint();
        return comp;
    }

    private void shuttle(Object button)
    {
        if (fromPicker == null || toPicker == null)
            return;
        boolean all = button == buttons[2] || button == buttons[3];
        if (button == buttons[0] || button == buttons[2])
        {
            JList from = fromPicker.getList();
            ListModel model = from.getModel();
            for (int i = 0; i < model.getSize(); i++)
                if (all || from.isSelectedIndex(i))
                    toPicker.addItem(model.getElementAt(i));
        }
        else
        {
            JList to = toPicker.getList();
            DefaultListModel model = (DefaultListModel) to.getModel();
            for (int i = model.getSize() - 1; i >= 0; i--)
                if (all || to.isSelectedIndex(i))
                    model.removeElementAt(i);
        }
    }
}
