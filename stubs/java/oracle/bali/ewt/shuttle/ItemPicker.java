// Stand-in: replaces the missing ItemPicker type of the unavailable widget library.
// Written from its callers here (ShowShuttle, TCommonInfoPage): only what the Shuttle needs.
package oracle.bali.ewt.shuttle;

import javax.swing.JList;

/**
 * One side of a Shuttle: the list it shows and a way to receive an item.
 */
public interface ItemPicker
{
    JList getList();

    void addItem(Object item);
}
