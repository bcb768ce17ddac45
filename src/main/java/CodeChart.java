import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
* This class implements a non-modal dialog showing the code chart of a
* character set: the codes 00 to FF in a 16 by 16 grid, each cell with the
* code and its glyph. csInfo may be null when no character set is loaded.
*/
public class CodeChart extends JDialog {

    /**
    * Constructor; the dialog shows itself.
    * @param csInfo the character set definition, or null
    * @param owner the owner frame, or null
    */
    CodeChart(Hashtable csInfo, Frame owner) {
        // false makes the dialog non-modal, so the constructor returns once it is shown.
        super(owner, false);
        String title = DataDef.getBundle().getString("CodeChartTitle");
        boolean isUTF8 = false;
        String name = (csInfo == null) ? null : (String)csInfo.get("NAME");
        if (name != null) {
            title += " " + name;
            // Any name ending in UTF8, in any case, makes each cell's code decode as UTF-8 bytes
            // rather than as a code point.
            isUTF8 = name.toUpperCase().endsWith("UTF8");
        }
        setTitle(title);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        JPanel grid = new JPanel(new GridLayout(16, 16));
        for (int i = 0; i < 256; i++) {
            // Adding 0x100 and dropping the leading digit gives two upper-case hex digits: i = 10
            // gives "10a", then "0A".
            String code = Integer.toHexString(0x100 + i).substring(1).toUpperCase();
            JPanel cell = new JPanel(new GridLayout(2, 1));
            cell.setBorder(BorderFactory.createLineBorder(Color.gray));
            JLabel codeLabel = new JLabel(code, SwingConstants.CENTER);
            codeLabel.setFont(codeLabel.getFont().deriveFont(Font.PLAIN, 10f));
            JLabel glyph = new JLabel(Utility.localCodeToString(code, csInfo, isUTF8),
                                      SwingConstants.CENTER);
            cell.add(codeLabel);
            cell.add(glyph);
            grid.add(cell);
        }
        getContentPane().add(grid, BorderLayout.CENTER);
        // pack comes before setLocationRelativeTo so the placement uses the final size.
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }
}
