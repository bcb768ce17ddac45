/*
 * Shows the installed locale definitions in a non-modal window and opens the one the user picks.
 * The constructor builds all six lists through initLists, shows a subset chosen by the calling
 * page type, centers the window on the owner frame and wires the Open and Close buttons. Selecting
 * an entry in an ID list makes valueChanged turn its boot ID into a hex file name, clear the other
 * ID lists, enable Open and write the name into the fn label. The Open handler reads the file name
 * back out of that label text and passes the full path to DataDef's current instance.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.button.DialogButtonBar;

/**
* This class implements a dialog of viewing and selecting available locale
* definitions installed. The locale definitions are
* listed by language, territory, character set, and linguistic definition to
* help users to open the right definition they are looking for. When User
* selects a locale definition, the dialog displays the correspondent file
* name in its status bar.
*/
public class AvailableDef extends JDialog implements ListSelectionListener {
    /**
     * The four ID lists hold name(ID) entries from the GetInfo boot tables and are the only ones
     * that yield a file name; the two abbreviation lists are filled from Constant arrays and only
     * disable Open when used.
     */
    JList	langList=null;	// Language list
    JList	langAbrList=null;	// Language abbrev list
    JList	terrList=null;	// Territory list
    JList	terrAbrList=null;	// Territory abbrev list
    JList	csList=null;	// Character Set list
    JList	coList=null;	// Linguistic Definition list
    /**
     * This window, not the JDialog this class extends, is the one laid out, shown and disposed.
     */
    JDialog	dialog;		// The dialog
    GetInfo	info;		// Data model
    /**
     * Created in initLists, so it exists only after that call; its text is the CorrespondFN bundle
     * prefix plus the derived file name, which the Open handler parses back.
     */
    JLabel	fn;		// Correspond file name
    JButton	openBttn;	// Open button
    JButton	dismissBttn;	// Close button
    /**
     * Picks which lists the constructor shows, and decides whether the Open handler asks
     * saveConfirm before opening.
     */
    String	curPageType;	// The page this dialog is called from

    /**
    * Constructor
    * @param string the page this dialog is called from
    * @param getInfo the data model
    * @param comp the parent component (the main frame)
    */
    AvailableDef(String string, GetInfo getInfo, Component comp) {
        Frame	dialogOwner;
        // The frame that holds comp serves as owner of the window and as the area it is centered
        // in.
        dialogOwner = JOptionPane.getFrameForComponent(comp);
 
        curPageType = string;
        info = getInfo;

        dialog = new JDialog(dialogOwner,
                             DataDef.getBundle().getString("AvailDefTitle"),false);
        dialog.getContentPane().setLayout(new BorderLayout());

        // Initialize six lists the dialog displays
        if (langList == null) {
            // The fields start null in a new instance, so this runs on every construction; it must
            // come before jp1.add(fn), since fn is created there.
            initLists();
        }

        // Set the panel which contains the six lists in its layout
        JPanel jp = new JPanel();
        jp.setLayout(new FlowLayout());
        // Only the exact strings below match; for example "TERRITORY" gives a 1x2 grid of the
        // territory list and its abbreviations in a 340x200 window.
        if (string.equals("OPENFILE")) {
            jp.setLayout(new GridLayout(2,2));
            jp.add(getScrollPane(langList,DataDef.getBundle().getString("MenuLang")+"(ID)"));
            jp.add(getScrollPane(terrList,DataDef.getBundle().getString("MenuTerr")+"(ID)"));
            jp.add(getScrollPane(csList,DataDef.getBundle().getString("MenuCS")+"(ID)"));
            jp.add(getScrollPane(coList,DataDef.getBundle().getString("MenuCO")+"(ID)"));
            dialog.setSize(400,300);
        } else if (string.equals("LANGUAGE")) {
            jp.setLayout(new GridLayout(2,3));
            jp.add(getScrollPane(langList,DataDef.getBundle().getString("MenuLang")+"(ID)"));
            jp.add(getScrollPane(langAbrList,DataDef.getBundle().getString("LangAbbrev")));
            jp.add(getScrollPane(terrList,DataDef.getBundle().getString("MenuTerr")+"(ID)"));
            jp.add(getScrollPane(terrAbrList,DataDef.getBundle().getString("TerrAbbrev")));
            jp.add(getScrollPane(csList,DataDef.getBundle().getString("MenuCS")+"(ID)"));
            jp.add(getScrollPane(coList,DataDef.getBundle().getString("MenuCO")+"(ID)"));
            dialog.setSize(520,300);
        } else if (string.equals("TERRITORY")) {
            jp.setLayout(new GridLayout(1,2));
            jp.add(getScrollPane(terrList,DataDef.getBundle().getString("MenuTerr")+"(ID)"));
            jp.add(getScrollPane(terrAbrList,DataDef.getBundle().getString("TerrAbbrev")));
            dialog.setSize(340,200);
        } else if (string.equals("CHARACTERSET")) {
            jp.setLayout(new GridLayout(1,1));
            jp.add(getScrollPane(csList,DataDef.getBundle().getString("MenuCS")+"(ID)"));
            dialog.setSize(300,200);
        } else {
            // Any page type not matched above, including the linguistic page, shows only the
            // linguistic list.
            jp.setLayout(new GridLayout(1,1));
            jp.add(getScrollPane(coList,DataDef.getBundle().getString("MenuCO")+"(ID)"));
            dialog.setSize(300,200);
        }

        dialog.getContentPane().add(jp,"Center");

        // Set status bar and buttons in panel
        JPanel jp1 = new JPanel();
        jp1.setLayout(new GridLayout(2,1));
        jp1.add(fn);
        DialogButtonBar jp2 = new DialogButtonBar();
        // Open starts disabled and is enabled only by a selection in one of the four ID lists.
        if (openBttn == null) {
            openBttn = new JButton(DataDef.getBundle().getString("ButtonOpen"));
            openBttn.setEnabled(false);
            openBttn.repaint();
        }
        if (dismissBttn == null) {
            dismissBttn = new JButton(DataDef.getBundle().getString("ButtonClose"));
        }
        jp2.add(openBttn);
        jp2.add(dismissBttn);
        jp1.add(jp2);
        dialog.getContentPane().add(jp1,"South");

        Dimension dlgSize = dialog.getSize();
        Dimension frmSize = dialogOwner.getSize();
        Point loc = dialogOwner.getLocation();
        // Centers the window on the owner: a frame of 800x600 at (100,50) and a 400x300 window
        // give a location of (100+200, 50+150) = (300,200).
        loc.translate((frmSize.width - dlgSize.width) / 2,
                       (frmSize.height - dlgSize.height) / 2);
        dialog.setLocation(loc.x, loc.y);

        // The window is non-modal, so this returns at once and the listeners below are attached
        // after it is shown.
        dialog.show();

        // Open selected locale definition
        openBttn.addActionListener(new ActionListener() {
            // Acts only when the label holds a file name. Closes the window, joins the NLS
            // directory with the name and, except from the open-file page, stops if saveConfirm
            // returns false.
            public void actionPerformed(ActionEvent ae) {
                String filename=fn.getText();
                // The file names built in valueChanged all start with "lx", so the text from here
                // on is the name without the CorrespondFN prefix.
                int begin=filename.indexOf("lx");
                if (begin>=0) {
                    dialog.dispose();
                    String oraNLSDir=DataDef.getOraNLSDir();
                    // Adds a separator only when the directory lacks one, so "dir" and "dir/" both
                    // yield "dir/lx....nlb".
                    if (!oraNLSDir.endsWith(File.separator))
                        oraNLSDir+=File.separator;
                    filename=oraNLSDir+
                             filename.substring(begin).trim();
                    if (!(curPageType.equals("OPENFILE")) &&
                        DataDef.getInstance() != null && !DataDef.getInstance().saveConfirm())
                        return;
                    File file=new File(filename);
                    if (file==null) System.out.println("FILE POINTER NULL");
                    // Needs DataDef.getInstance() to be non-null at this point.
                    DataDef.getInstance().openFile(file);
                }
            }
        });

        // Close dialog
        dismissBttn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                dialog.dispose();
            }
        });
    }

    /**
    * initLists method initializes all lists
    */
    public void initLists() {
        // Builds each ID list from its boot table's keys as name(ID), sorted by Utility.sort, and
        // builds fn last. Must run before the constructor lays out the lists and the status label.
        Vector v = new Vector();
        Enumeration e = info.getLanguageBootInfo().keys();
        while (e.hasMoreElements()) { 
            String str = (String)e.nextElement();
            // Skip entries keyed by ID
            if (!Character.isDigit(str.charAt(0)))
                v.addElement(str + "("+
                    info.getLanguageBootInfo().get(str) + ")");
        }
        Utility.sort(v);
        langList = new JList(v);
        langList.addListSelectionListener(this);

        v = new Vector();
        int len=Constant.LanguageName.length;
        // The index is advanced once in the body and once by the loop, so only entries at odd
        // indices 1, 3, 5 and so on are read.
        for (int i=0;i<len;i++)
            v.addElement(Constant.LanguageName[++i]);
        Utility.sort(v);
        langAbrList = new JList(v);
        langAbrList.setCellRenderer(new MyCellRenderer());
        langAbrList.addListSelectionListener(this);

        v = new Vector();
        e = info.getTerritoryBootInfo().keys();
        while (e.hasMoreElements()) { 
            String str = (String)e.nextElement();
            // Skip entries keyed by ID
            if (!Character.isDigit(str.charAt(0)))
                v.addElement(str + "("+ 
                    info.getTerritoryBootInfo().get(str) + ")");
        }
        Utility.sort(v);
        terrList = new JList(v);
        terrList.addListSelectionListener(this);

        v = new Vector();
        len=Constant.TerritoryName.length;
        for (int i=0;i<len;i++)
            v.addElement(Constant.TerritoryName[++i]);
        Utility.sort(v);
        terrAbrList = new JList(v);
        terrAbrList.setCellRenderer(new MyCellRenderer());
        terrAbrList.addListSelectionListener(this);

        v = new Vector();
        e = info.getCharSetBootInfo().keys();
        while (e.hasMoreElements()) { 
            String str = (String)e.nextElement();
            // Skip entries keyed by ID
            if (!Character.isDigit(str.charAt(0)))
                v.addElement(str + "(" + 
                    info.getCharSetBootInfo().get(str) + ")");
        }
        Utility.sort(v);
        csList = new JList(v);
        csList.addListSelectionListener(this);

        v = new Vector();
        e = info.getLinguisticBootInfo().keys();
        while (e.hasMoreElements()) { 
            String str = (String)e.nextElement();
            // Skip entries keyed by ID
            if (!Character.isDigit(str.charAt(0)))
                v.addElement(str + "(" + 
                info.getLinguisticBootInfo().get(str) + ")");
        }
        Utility.sort(v);
        coList = new JList(v);
        coList.addListSelectionListener(this);

        // The four ID lists allow one selection, so getSelectedValue in valueChanged gives the one
        // entry; the abbreviation lists keep the JList default mode.
        langList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        terrList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        csList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        coList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        fn = new JLabel(DataDef.getBundle().getString("CorrespondFN"),
                        SwingConstants.CENTER);
    }

    /**
    * getScrollPane method returns a scrollable panel which contains
    * label and list.
    * @param list the list to be added
    * @param lab the title of the list
    * @return JPanel the scrollbale panel
    */
    public JPanel getScrollPane(JList list, String lab) {
        // Stacks the title label over the scrolling list with a 5-pixel gap below; setLabelFor
        // ties the label to the list.
        JScrollPane jsp = new JScrollPane(list);
        JLabel l=new JLabel(lab, SwingConstants.LEFT);
        l.setLabelFor(list);
        JPanel myPanel=new JPanel();
        myPanel.setLayout(new BoxLayout(myPanel,BoxLayout.Y_AXIS));
        myPanel.add(l);
        myPanel.add(jsp);
        myPanel.add(Box.createRigidArea(new Dimension(0,5)));
        return myPanel;
    }

    /**
     * Turns a selection into the file name shown in fn and keeps one ID list selected at a time.
     * Clearing the other lists fires this method again for them, and those calls end at the index
     * check.
     */
    public void valueChanged(ListSelectionEvent lse) {
        String filename = "";
        JList list = (JList)lse.getSource();
        String value = (String)list.getSelectedValue();
        // A cleared list reports index -1 and a null value, so this return also keeps the
        // substring code below from running on null.
        if (list.getSelectedIndex() < 0)
            return;
        // Each entry is shown as name(ID), so the text before the first parenthesis is the key
        // into the boot table. A name that itself holds "(" would be cut short here. The
        // abbreviations have no ID.
        if (value.indexOf('(') >= 0)
            value = value.substring(0,value.indexOf('('));

        // Convert boot ID to a hex file name
        if (list == langList) {
            // A name absent from the table gives a null ID, and Integer.valueOf then throws
            // NumberFormatException, so the file name stays empty.
            String id = (String)info.getLanguageBootInfo().get(value);
            try {
                // The decimal ID becomes lowercase hex padded to 5 digits: ID 31 gives "1f", then
                // "000001f", then "0001f" and "lx0001f.nlb".
                id = Integer.toHexString(Integer.valueOf(id).intValue());
                id = "00000" + id;
                filename = "lx" + id.substring(id.length()-5) + ".nlb";
            } catch (NumberFormatException e) { filename = ""; }
            // Clearing the other ID lists leaves this list's name as the only one the label
            // describes.
            terrList.clearSelection();
            csList.clearSelection();
            coList.clearSelection();
            openBttn.setEnabled(true);
            openBttn.repaint();
        } else if (list == terrList) {
            String id = (String)info.getTerritoryBootInfo().get(value);
            try {
               id = Integer.toHexString(Integer.valueOf(id).intValue());
               id = "0000" + id;
               // Derived entries append the part after the last "_"
               // to the file name
               if (value.indexOf("_") != value.lastIndexOf("_")) {
                   // For a value such as "X_Y_2" with ID 1 this gives "lx10001" plus "2" plus
                   // ".nlb"; a value with one or no underscore gets no suffix.
                   String lang=value.substring((value.lastIndexOf("_")+1)).toLowerCase();
                   filename = "lx1" + id.substring(id.length()-4) + lang + ".nlb";
               } else
                   filename = "lx1" + id.substring(id.length()-4) + ".nlb";
            } catch (NumberFormatException e) { filename = ""; }
            langList.clearSelection();
            csList.clearSelection();
            coList.clearSelection();
            openBttn.setEnabled(true);
            openBttn.repaint();
        } else if (list == csList) {
            String id = (String)info.getCharSetBootInfo().get(value);
            try {
                id = Integer.toHexString(Integer.valueOf(id).intValue());
                id = "0000" + id;
                // Character set names use prefix "lx2" with 4 hex digits, so ID 1 gives
                // "lx20001.nlb".
                filename = "lx2" + id.substring(id.length()-4) + ".nlb";
            } catch (NumberFormatException e) { filename = ""; }
            langList.clearSelection();
            terrList.clearSelection();
            coList.clearSelection();
            openBttn.setEnabled(true);
            openBttn.repaint();
        } else if (list == coList) {
            String id = (String)info.getLinguisticBootInfo().get(value);
            try {
                id = Integer.toHexString(Integer.valueOf(id).intValue());
                id = "0000" + id;
                // Linguistic names use prefix "lx3" with 4 hex digits, so ID 1 gives
                // "lx30001.nlb".
                filename = "lx3" + id.substring(id.length()-4) + ".nlb";
            } catch (NumberFormatException e) { filename = ""; }
            langList.clearSelection();
            terrList.clearSelection();
            csList.clearSelection();
            openBttn.setEnabled(true);
            openBttn.repaint();
        } else if (list == langAbrList) {
            // The abbreviation lists map to no file, so Open is disabled and the label shows only
            // the prefix.
            openBttn.setEnabled(false);
            openBttn.repaint();
            filename = "";
            langList.clearSelection();
            terrList.clearSelection();
            csList.clearSelection();
            coList.clearSelection();
        } else if (list == terrAbrList) {
            openBttn.setEnabled(false);
            openBttn.repaint();
            filename = "";
            langList.clearSelection();
            terrList.clearSelection();
            csList.clearSelection();
            coList.clearSelection();
        }

        // The Open handler depends on this text, since it finds the file name by searching it for
        // "lx".
        fn.setText(DataDef.getBundle().getString("CorrespondFN") + filename);
    }

    /**
     * Draws each cell as a plain label in the list's font and colors; isSelected and cellHasFocus
     * are not used, so selected cells look the same as others.
     */
    class MyCellRenderer extends JLabel implements ListCellRenderer {
        public Component getListCellRendererComponent(JList list, 
                                                      Object value, 
                                                      int index,
                                                      boolean isSelected, 
                                                      boolean cellHasFocus) {
            setFont(list.getFont());
            setText(value.toString());
            setForeground(list.getForeground());
            setBackground(list.getBackground());
            return this;
        }
    }
}
