// Stand-in: replaces the missing ReorderableListPicker class of the unavailable widget library.
// Written from its caller here (ShowShuttle).
package oracle.bali.ewt.shuttle;

import javax.swing.JList;

/**
 * A ListPicker that can keep the items it receives in sorted order.
 */
public class ReorderableListPicker extends ListPicker
{
    boolean sorted = false;

    public ReorderableListPicker(JList list)
    {
        super(list);
    }

    public void setItemsSorted(boolean sorted)
    {
        this.sorted = sorted;
    }

    /**
     * Unless the list holds the item already: when sorted, inserts it before the first item
     * that sorts after it (as strings), otherwise appends it.
     */
    public void addItem(Object item)
    {
        if (!sorted || model.contains(item))
        {
            super.addItem(item);
            return;
        }
        int i = 0;
        while (i < model.getSize()
               && model.getElementAt(i).toString().compareTo(item.toString()) <= 0)
            i++;
        model.insertElementAt(item, i);
    }
}
