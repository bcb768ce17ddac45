/*
 * Edits a character set's replacement characters: a four-column table of Unicode value, Unicode
 * glyph, local value and local glyph, plus two default replacement characters, each shown as a
 * local code value beside its glyph. setInfo loads all of this from a character set hashtable and
 * keeps that table and its UTF8 flag. tableMapping and the field handlers use that table and flag
 * to convert between code values and glyphs. gatherInfo writes the edits back into a hashtable,
 * and toString renders them as text after the inherited output. addOK and modifyOK decide whether
 * a new or edited row passes the code point checks and has no duplicate in the first column.
 */
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ReplacementPage 
       extends TablePage
{
    /**
     * Character set table passed to setInfo; it is null until then and again after clear. The
     * conversions in tableMapping and Handler pass it to Utility together with isUTF8.
     */
    Hashtable csInfo;
    /**
     * True when the set's NAME, upper-cased, ends in UTF8; setInfo sets it and clear resets it.
     */
    boolean isUTF8; 

    JTextField RCharValue;      // default replacement character
    JTextField MRCharValue;     // default multibytes replacement character
    JTextField RChar;           // glyph of the default replacement character
    JTextField MRChar;          // glyph of the default multibytes replacement character

    ResourceBundle bundle = DataDef.getBundle();

    ReplacementPage ()
    {
        super ("Replacement Characters", "Replacement Characters");
        // The header order fixes the column indexes that tableMapping works with: 0 Unicode value,
        // 1 Unicode glyph, 2 local value, 3 local glyph.
        setHeader (new String [] { bundle.getString("UnicodeVal"), 
                                   bundle.getString("UnicodeGlyph"),
                                   bundle.getString("LocalCharVal"), 
                                   bundle.getString("LocalCharGlyph")
                                 });
        // The four fields must exist before the layout code below, which passes them to
        // setLabelFor and setConstraints.
        initTextField ();

        GridBagLayout lay   = new GridBagLayout();
        // One constraints object is reused for every cell; GridBagLayout stores a copy on
        // setConstraints, so only gridwidth has to change between cells.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill   = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets (0,0,0,0);
        gbc.weightx = 1.0;

        JPanel p2 = new JPanel(lay);

        // First row: a blank cell above the label column, then the two headings above the value
        // and glyph fields.
        gbc.gridwidth = 1;
        JLabel temp = new JLabel ("");
        lay.setConstraints (temp, gbc);
        p2.add (temp);

        JLabel  csValue    = new JLabel (bundle.getString ("LocalCharVal"), SwingConstants.CENTER);
        csValue.setForeground(Color.black);
        lay.setConstraints (csValue, gbc);
        p2.add (csValue);

        JLabel  caValue    = new JLabel (bundle.getString ("LocalCharGlyph"), SwingConstants.CENTER);
        // REMAINDER makes this the last cell of its row; each following row sets gridwidth back to
        // 1 for its leading cells.
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        caValue.setForeground(Color.black);
        lay.setConstraints (caValue, gbc);
        p2.add (caValue);

        // Second row: label, local code value field and glyph field for the default replacement
        // character.
        JLabel RCharLabel    = new JLabel ( bundle.getString ("DefRepChar"));
        RCharLabel.setLabelFor(RCharValue);     /* Adds label acc.,mnemonic */
        gbc.gridwidth = 1;
        lay.setConstraints (RCharLabel, gbc);
        p2.add (RCharLabel);

        lay.setConstraints (RCharValue, gbc);
        p2.add (RCharValue);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        lay.setConstraints (RChar, gbc);
        p2.add (RChar);

        // Third row, same shape, for the default multibyte replacement character.
        JLabel MRCharLabel    = new JLabel ( bundle.getString ("DefMBRepChar"));
        MRCharLabel.setLabelFor(MRCharValue); /* Adds label acc.,mnemonic */
        gbc.gridwidth = 1;
        lay.setConstraints (MRCharLabel, gbc);
        p2.add (MRCharLabel);
        
        lay.setConstraints (MRCharValue, gbc);
        p2.add (MRCharValue);

        gbc.gridwidth = GridBagConstraints.REMAINDER;
        lay.setConstraints (MRChar, gbc);
        p2.add (MRChar);

        // Horizontal fill on the inherited page constraints lets the panel stretch across the page
        // width.
        getConstraints().fill = GridBagConstraints.HORIZONTAL;
        display (p2, 1.0, 0.0, GridBagConstraints.REMAINDER,
                 new Insets (0,3,0,0));

        defaultLayout ();
    }

    /**
     * After the inherited clear, drops the character set table and blanks both default rows, so
     * later conversions run with a null table until setInfo is called again.
     */
    public void clear()
    {
        super.clear();
        csInfo = null;
        isUTF8 = false;

        RCharValue.setText ("");
        RChar.setText ("");
        MRCharValue.setText ("");
        MRChar.setText ("");
    }

    /**
     * Value fields are 8 columns wide and glyph fields 4. Each field gets a Handler tagged with
     * its own name, so pressing Enter in one recomputes its partner.
     */
    public void initTextField ()
    {
        
        RChar    = new JTextField (4);
        MRChar   = new JTextField (4);
        RCharValue  = new JTextField (8);
        MRCharValue = new JTextField (8);


        RChar.addActionListener  ( new Handler ("RChar"));
        MRChar.addActionListener ( new Handler ("MRChar"));
        RCharValue.addActionListener  ( new Handler ("RCharValue"));
        MRCharValue.addActionListener ( new Handler ("MRCharValue"));
    }

    /**
     * Converts a value of column from into the form of column to. Values not handled by a branch
     * are returned in upper case.
     */
    public String tableMapping (String value, int from, int to)
    {
       
	    // Cases 0, 1 and 2 have no break: when column to matches none of a case's branches,
	    // control falls into the next case's tests, so for example from 0 to 2 is
	    // handled by case 2.
	    switch (from)
	    {
	        // Case 0, Unicode value: to 0 adds a backslash-u prefix unless it is already there or
	        // the value is empty, so 0041 gains the prefix; to 1 converts through
	        // Utility.unicodeToString.
	        case 0: 
                if (to == 0) 
                {
                    if (value.startsWith ("\\u") || 
                        value.compareTo ("") == 0 ) 
                    {
                        return value;
                    } 
                    else 
                    {
                        return "\\u"+ value;
                    }
                }
                else if (to == 1) 
                {
                    return Utility.unicodeToString (value);
                }
           // Case 1, Unicode glyph: to 0 converts through Utility.stringToUnicode, and to 1
           // returns the value unchanged.
           case 1:
                if (to == 0) 
                {
                    return Utility.stringToUnicode (value);
                }
                else if (to == 1) 
                {
                    return value;
                }
           // Case 2, local value: to 2 adds 0x unless it is present or the value is empty, so 7F
           // becomes 0x7F; to 3 converts using the stored character set table and UTF8 flag.
           case 2: 
                if (to == 2) 
                {
                    if (value.startsWith ("0x") || 
                        value.compareTo ("") == 0 ) 
                    {
                        return value;
                    } 
                    else 
                    {
                        return "0x"+ value;
                    }
                }
                else if (to == 3) 
                {
                    return Utility.localCodeToString (value, csInfo, isUTF8);
                }
           // Case 3 handles to 3 and to 2. Any other pair, such as from 2 to 0 after falling
           // through cases 2 and 3, reaches the break, and the value comes back upper-cased.
           case 3:
                if (to == 3) 
                {
                    return value;
                } 
                else if (to == 2) 
                {
                    return Utility.UStringToLocalCode (value, csInfo, isUTF8);
                }
                break;
        }
        return value.toUpperCase ();
    }

    /**
     * Rejects the row if column 0 or column 2 fails Utility.isValidCp, which also receives this
     * page. Otherwise column 0 with every 0x removed is searched for in the first table column; a
     * match at any index shows an error dialog and refuses the row. A page with no table data
     * accepts it.
     */
    public boolean addOK (Object [] newRow)
    {
        Vector vecs [] = getTableData ();

        if (! Utility.isValidCp (newRow [0].toString (), this))
        {
            return false ;
        }
        if (! Utility.isValidCp (newRow [2].toString (), this))
        {
            return false ;
        }

        String nativeMap = Utility.replace (newRow [0].toString (),
                                            "0x", "");
        if (vecs != null && (Utility.findDupRow (nativeMap,
                                                 vecs [0])
                             >= 0))
        {
            JOptionPane.showMessageDialog (this,
                                           bundle.getString ("NativeDupMapErr"),
                                           bundle.getString ("InvalidMap"),
                                           JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * Same checks as addOK for an edited row, except that a match found at the edited row itself
     * is allowed, so saving a row with its first column unchanged passes.
     */
    public boolean modifyOK (Object [] newRow, int row)
    {
        Vector vecs [] = getTableData ();

        if (! Utility.isValidCp (newRow [0].toString (), this))
        {
            return false;
        }
        if (! Utility.isValidCp (newRow [2].toString (), this))
        {
            return false ;
        }

        String nativeMap = Utility.replace (newRow [0].toString (),
                                            "0x", "");

        if ((Utility.findDupRow (nativeMap,
                                 vecs [0]) >= 0)      &&
            (Utility.findDupRow (nativeMap,
                                 vecs [0]) != row))
        {
            JOptionPane.showMessageDialog (this,
                                           bundle.getString ("NativeDupMapErr"),
                                           bundle.getString ("InvalidMap"),
                                           JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    /**
     * The table must hold a String under NAME, or the cast and toUpperCase fail. REPLACEMENT_CHARS
     * supplies the table rows. Each default, when present, fills its value field, and its glyph
     * comes from Utility.localCodeToString; when absent, both fields are blanked so values from an
     * earlier set do not remain.
     */
    public void setInfo (Hashtable csInfo)
    {
        this.csInfo = csInfo;
        isUTF8 = ((String) this.csInfo.get ("NAME")).toUpperCase().endsWith("UTF8");

        setTableData ((Vector []) csInfo.get ("REPLACEMENT_CHARS"));

        String replChar = (String) csInfo.get ("DEFAULT_REPLACEMENT_CHAR");

        if (replChar != null)
        {
            RCharValue.setText (replChar);
            RChar.setText (Utility.localCodeToString (replChar, this.csInfo, isUTF8));
        }
        else
        {
            RCharValue.setText ("");
            RChar.setText ("");
        }

        String mBReplChar = (String) csInfo.get("DEFAULT_MULTIBYTE_REPLACEMENT_CHAR");

        if (mBReplChar != null)
        {
            MRCharValue.setText (mBReplChar);
            MRChar.setText (Utility.localCodeToString (mBReplChar,this.csInfo, isUTF8));
        }
        else
        {
            MRCharValue.setText ("");
            MRChar.setText ("");
        }
    }

    /**
     * Appends to the inherited text each non-empty default as a key line, then every table row as
     * a " 0x col0: 0x col1," entry inside a replacement_chars block; sections with nothing to show
     * are left out.
     */
    public String toString ()
    {
        String ret;
        Vector vecs [] = getTableData ();

        ret = super.toString ();

        int j = 0;
        int curRow = 0;
        StringBuffer replChars = null;
        int  defCharLen = 0;

        String replChar   = RCharValue.getText ();
        String mBReplChar = MRCharValue.getText ();

        // With no table data the length stays 0, no blocks are built, and the replacement_chars
        // section is omitted.
        if (vecs != null && vecs[0] != null)
        {
            defCharLen = vecs [0].size ();
        }

        // entries are emitted in blocks of 500, four per output line
        int num_of_registries
             = (defCharLen / 500) +
                ((defCharLen % 500 == 0) ? 0 : 1);

        // For 1001 entries, 1001 / 500 is 2 with remainder 1, giving three buffers: entries 0-499,
        // 500-999 and the single entry 1000.
        StringBuffer temp [] = new StringBuffer [num_of_registries];

        for (int reg_idx = 0; reg_idx < num_of_registries; reg_idx++)
        {
            temp [reg_idx] = new StringBuffer ("");

            // j and curRow carry on across blocks. Since 500 is a multiple of 4, each block ends
            // on a full line, and only the final line of the data can hold fewer than four
            // entries.
            while ((defCharLen > j) && (j < 500 * (reg_idx + 1)))
            {
                temp [reg_idx].append ("\n      ");
                curRow += 4 ;

                while ((j < curRow) && (j < defCharLen))
                {
                    temp [reg_idx].append (" 0x" +
                                           vecs [0].elementAt (j) +
                                           ": 0x" +
                                           vecs [1].elementAt (j) +
                                           ",");
                    j++;
                }
            }
        }

        replChars = new StringBuffer ("");

        for (int reg_idx = 0; reg_idx < num_of_registries; reg_idx++)
        {
            replChars.append (temp [reg_idx].toString ());
        }

        // Only the comma after the final entry is removed; the commas between entries stay.
        if ((replChars.toString ()).endsWith (","))
        {
             replChars.replace (replChars.length () - 1, replChars.length (), "");
        }

        if (replChar != null &&
            replChar.compareTo ("") != 0)
        {
             ret += ("   default_replacement_char = " + replChar + "\n");
        }
        if (mBReplChar != null &&
            mBReplChar.compareTo ("") != 0)
        {
             ret += ("   default_multibyte_replacement_char = " +
                     mBReplChar + "\n");
        }
        if (replChars.toString ().compareTo ("") != 0)
        {
            ret += ("   replacement_chars = {" + replChars.toString () + "\n" + "   }\n");
        }

        return ret;
    }

    /**
     * REPLACEMENT_CHARS receives whatever getTableData returns. A default is stored only when its
     * field is non-empty, so an empty field leaves any value already under that key in the given
     * table untouched.
     */
    public void gatherInfo (Hashtable charSetInfo)
    {
        Vector vecs [] = getTableData ();
        String replChar   = RCharValue.getText ();
        String mBReplChar = MRCharValue.getText ();

        charSetInfo.put ("REPLACEMENT_CHARS", vecs);

        if (replChar != null &&
            replChar.compareTo ("") != 0)
        {
            charSetInfo.put("DEFAULT_REPLACEMENT_CHAR", replChar);
        }
        if (mBReplChar != null &&
            mBReplChar.compareTo ("") != 0)
        {
            charSetInfo.put("DEFAULT_MULTIBYTE_REPLACEMENT_CHAR", mBReplChar);
        }
    }

    /**
     * Keeps an Enter-driven field in step with its partner: text from a glyph field is converted
     * to a local code value, and text from a value field to a glyph, using the page's current
     * character set table.
     */
    class Handler implements ActionListener
    {
        /**
         * Name of the field this handler listens to; actionPerformed compares it against the four
         * field names to pick the conversion.
         */
        String whoFire ;
        Handler (String whofire)
        {
             this.whoFire = whofire;
        }

        public void actionPerformed(ActionEvent ae)
        {
              JTextField tf = ((JTextField) ae.getSource ());
              String s = tf.getText ();

              // Echoes the source field's name and text to standard output before converting.
              System.out.println ("whofire: " + whoFire + " " + s);
              if (whoFire.compareTo ("RChar") == 0)
              {
                 String  temp = Utility.UStringToLocalCode (s,
                                                            csInfo,
                                                            isUTF8);
                 // The partner is written only when the converted text differs from what it
                 // already shows.
                 if (temp.compareTo (RCharValue.getText ()) != 0)
                 {
                     RCharValue.setText (temp);
                 }
              }
              else if (whoFire.compareTo ("MRChar") == 0)
              {
                 String  temp = Utility.UStringToLocalCode (s,
                                                            csInfo,
                                                            isUTF8);
                 if (temp.compareTo (MRCharValue.getText ()) != 0)
                 {
                     MRCharValue.setText (temp);
                 }
              }
              else if (whoFire.compareTo ("RCharValue") == 0)
              {
                 String  temp = Utility.localCodeToString (s,
                                                           csInfo,
                                                           isUTF8);
                 if (temp.compareTo (RChar.getText ()) != 0)
                 {
                     RChar.setText (temp);
                 }
              }
              else if (whoFire.compareTo ("MRCharValue") == 0)
              {
                 String  temp = Utility.localCodeToString (s,
                                                           csInfo,
                                                           isUTF8);
                 if (temp.compareTo (MRChar.getText ()) != 0)
                 {
                     MRChar.setText (temp);
                 }
              }
        }
    }

    /**
     * Shows the page on its own in a frame, with no character set loaded.
     */
    public static void main (String [] args)
    {
        JFrame frame = new JFrame ();
        ReplacementPage page = new ReplacementPage ();

        frame.getContentPane().add (page);

        frame.pack ();
        frame.setVisible (true);
    }

}
