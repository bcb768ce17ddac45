// Stand-in: replaces the missing ListPicker class of the unavailable widget library.
// Written from its callers here (ShowShuttle, TCommonInfoPage).
package oracle.bali.ewt.shuttle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListModel;

/**
 * A picker over a JList. The list's model is replaced by a DefaultListModel holding the items
 * it had, so items can be added and removed.
 */
public class ListPicker implements ItemPicker
{
    JList list;
    DefaultListModel model;

    public ListPicker(JList list)
    {
        this.list = list;
        ListModel old = list.getModel();
        model = new DefaultListModel();
        for (int i = 0; i < old.getSize(); i++)
            model.addElement(old.getElementAt(i));
        list.setModel(model);
    }

    public JList getList()
    {
        return list;
    }

    /**
     * Appends the item unless the list holds it already.
     */
    public void addItem(Object item)
    {
        if (!model.contains(item))
            model.addElement(item);
    }

    /**
     * Empties the list.
     */
    public void deselectAll()
    {
        model.removeAllElements();
    }
}
