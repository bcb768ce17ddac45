// Stand-in: replaces the missing DialogButtonBar class of the unavailable widget library.
// Written from its callers here (AvailableDef, ShowShuttle, UniCharData).
package oracle.bali.ewt.button;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * A panel that lines up the buttons added to it at the right.
 */
public class DialogButtonBar extends JPanel
{
    public DialogButtonBar()
    {
        super(new FlowLayout(FlowLayout.RIGHT));
    }
}
