// Stand-in: replaces the missing BusyBar class of the unavailable widget library.
// Written from its caller here (ShowShuttle).
package oracle.bali.ewt.busyBar;

import javax.swing.JProgressBar;

/**
 * A running busy bar showing a text.
 */
public class BusyBar extends JProgressBar
{
    public void setText(String text)
    {
        setString(text);
        setStringPainted(true);
    }

    public void start()
    {
        setIndeterminate(true);
    }
}
