/*
 * Shows a non-modal dialog where the user moves character set names from a sorted list into a
 * chosen list and types byte bounds for one- to four-byte characters. The first button starts a
 * consistency check. runlxcc writes the chosen names and the filled-in byte ranges to
 * lxcc_check.tmp, runs lxcc on that file and shows its standard output in a modal result dialog.
 * While the command runs, a busy bar and a wait cursor are shown. The list of available names is
 * built once from the GetInfo boot info and kept in static fields, so later dialogs reuse it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.busyBar.BusyBar;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;

public class ShowShuttle
       extends JDialog
{
    /**
     * Holds the available and chosen names; runlxcc reads the chosen ones from its To picker.
     */
    Shuttle        csShuttle;
    /**
     * Source of the character set boot info whose keys fill the From list.
     */
    GetInfo        info;

    /**
     * Static, so shared by every instance: csVec is filled on first use and then reused, while
     * each new dialog replaces csList and toList.
     */
    static JList   csList           = null;
    static JList   toList           = null;
    static Vector  csVec            = null;

    /**
     * Window holding all the controls; both buttons dispose it.
     */
    JDialog        dialog;
    
    Frame parentFrame;
    ResourceBundle bundle = DataDef.getBundle();

    public ShowShuttle (GetInfo in, Component parent)
    {
        // The dialog is owned by the frame containing parent and is non-modal, so show returns at
        // once and the listeners added after it still take effect.
        parentFrame = JOptionPane.getFrameForComponent(parent);
        dialog      = new JDialog (parentFrame,
                                   bundle.getString ("MenuConsCheck"),
                                   false);
        dialog.getContentPane ().setLayout (new BoxLayout (
                           dialog.getContentPane (), BoxLayout.Y_AXIS));
        info        = in;

        csShuttle = new Shuttle ();

        // Six mnemonic keys handed to the shuttle's buttons.
        int[] myMemos = { KeyEvent.VK_M, KeyEvent.VK_R, KeyEvent.VK_A, KeyEvent.VK_L, KeyEvent.VK_C, KeyEvent.VK_A } ;
        csShuttle.setButtonMnemonics(myMemos);

           // buildShuttleToList passes csVec to its JList constructor, so the From list, which
           // fills csVec on first use, is built first.
           buildShuttleFromList (csShuttle);
           buildShuttleToList   (csShuttle);

        dialog.setSize (680,350);
        dialog.getContentPane ().add (csShuttle);

        JPanel labelPanel = new JPanel (new GridLayout (2,1));
        JLabel l1 = new JLabel (bundle.getString ("ConsCheckByteRange"));

	l1.setAlignmentX (l1.LEFT_ALIGNMENT);
	labelPanel.add (l1);
	JLabel l2 = new JLabel (bundle.getString ("LoByteHiByte"));

	l2.setAlignmentX (l2.CENTER_ALIGNMENT);
        dialog.getContentPane ().add (labelPanel);
        dialog.getContentPane ().add (l2);
	JPanel sc = new JPanel ();

	// Four rows of nine cells: a width label, then its 2, 4, 6 or 8 byte fields, padded with 6, 4,
	// 2 or 0 blank labels so each row has nine cells.
	sc.setLayout (new GridLayout (4, 9));
	JLabel l3 = new JLabel (bundle.getString ("OneByte"));

	l3.setAlignmentX (l3.CENTER_ALIGNMENT);
	sc.add (l3);
	// Twenty byte fields: indexes 0-1 for one-byte, 2-5 for two-byte, 6-11 for three-byte and
	// 12-19 for four-byte characters; runlxcc relies on these same index ranges.
	JTextField[] byteRange = new JTextField[20];

	for (int i = 0; i < byteRange.length; ++i)
	{
	    byteRange[i] = new JTextField ();
	}

	sc.add (byteRange[0]);
	sc.add (byteRange[1]);
	for (int i = 0; i < 6; ++i)
        {
	    sc.add (new JLabel (""));
	}
	JLabel l4 = new JLabel (bundle.getString ("TwoByte"));

	l4.setAlignmentX (l4.CENTER_ALIGNMENT);
	sc.add (l4);
	for (int i = 2; i < 6; ++i)
	{
	    sc.add (byteRange[i]);
	}
	for (int i = 0; i < 4; ++i)
	{
	    sc.add (new JLabel (""));
	    }
	JLabel l5 = new JLabel (bundle.getString ("ThreeByte"));

	l5.setAlignmentX (l5.CENTER_ALIGNMENT);
	sc.add (l5);
	for (int i = 6; i < 12; ++i)
	{
	    sc.add (byteRange[i]);
	}
	for (int i = 0; i < 2; ++i)
        {
	    sc.add (new JLabel (""));
	}
	JLabel l6 = new JLabel (bundle.getString ("FourByte"));
	l6.setAlignmentX (l6.CENTER_ALIGNMENT);

	sc.add (l6);
	for (int i = 12; i < byteRange.length; ++i)
	{
	    sc.add (byteRange[i]);
	}

        dialog.getContentPane ().add (sc);

	DialogButtonBar dbar = new DialogButtonBar();
	JButton OK =  new JButton(bundle.getString ("BeginCheck"));
	JButton Cancel =  new JButton(bundle.getString ("ButtonClose"));

	dbar.add(OK);

	dbar.add(Cancel);

        dialog.getContentPane ().add (dbar);

        Dimension dialogSize = dialog.getSize ();
        Dimension frameSize  = parentFrame.getSize ();
        Point frameLocation  = parentFrame.getLocation ();

        // Centres the dialog on the parent by moving its origin half the size difference. For
        // example, a 1000x700 frame and this 680x350 dialog give an offset of 160,175; a dialog
        // larger than the frame gets a negative offset.
        frameLocation.translate ((frameSize.width - dialogSize.width) / 2,
                                 (frameSize.height - dialogSize.height) / 2);

        dialog.setLocation (frameLocation.x, frameLocation.y);
        dialog.show ();

	// The check reads the field contents as they are at the click, and the dialog is disposed as
	// soon as runlxcc returns, including when it returns early.
	OK.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) 
	    {
		runlxcc(byteRange);
		dialog.dispose ();
	    }
	});

	Cancel.addActionListener(new ActionListener() {
	    public void actionPerformed(ActionEvent e) { dialog.dispose (); }
	});

    }

    /**
     * Collects the boot info keys that do not start with a digit and sorts them with Utility.sort,
     * but only while csList is still null, that is, for the first dialog. Every call then wraps
     * csVec in a multi-select From list and selects its first name.
     */
    private void buildShuttleFromList (Shuttle shuttle)
    {
        if (csList == null)
        {
            csVec   = new Vector ();

            Enumeration enum_cs     = info.getCharSetBootInfo().keys();

            while (enum_cs.hasMoreElements())
            {
                String name = (String) enum_cs.nextElement();

                if (! Character.isDigit(name.charAt(0)))
                {
                    csVec.addElement(name);
                }
            }
            Utility.sort(csVec);
        }

        csList = new JList(csVec);
        csList.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ReorderableListPicker  picker = new ReorderableListPicker(csList);
        picker.setItemsSorted(true);
        shuttle.setFromPicker(picker);
        shuttle.add(new JLabel(bundle.getString( "ExistingCS" )),
                               "FromHeader");
        csList.setSelectedIndex(0);
    }

    /**
     * The JList receives csVec, but its model is at once replaced by an empty DefaultListModel, so
     * the To side starts empty. Its picker is unsorted, and runlxcc writes names in the To list's
     * order.
     */
    private void buildShuttleToList (Shuttle shuttle)
    {
        // the shuttle "To" List

        toList = new JList(csVec);
        toList.setModel(new DefaultListModel());
        toList.setSelectionMode (ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        ReorderableListPicker  picker = new ReorderableListPicker(toList);
        picker.setItemsSorted(false);
        shuttle.setToPicker(picker);
        shuttle.add(new JLabel(bundle.getString("SelectedCS")),
                               "ToHeader");
    }

    /**
     * Does nothing unless the To picker is a ListPicker and at least one width has all its fields
     * filled.
     */
    private void runlxcc(final JTextField byteRange[])
    {
	boolean[] hasMacro  = new boolean[4];

	for (int i=0; i<4; i++) 
	  hasMacro[i]=true;

	ItemPicker toView = csShuttle.getToPicker();
	if (toView instanceof ListPicker)
	{
	    ListPicker tview = (ListPicker) toView;
	    ListModel model  = tview.getList().getModel();
	    final int length = model.getSize();

	    final String[] cstr = new String[byteRange.length];
            for (int i=0; i<byteRange.length; i++)
            {
                // Each field is trimmed, lower-cased and stripped of 0x, backslash-x and
                // backslash-u prefixes, so " 0x7F " becomes 7f. A field left empty disables its
                // whole width.
                cstr[i] = byteRange[i].getText().trim().toLowerCase();
                cstr[i] = Utility.replace(cstr[i], "0x", "");
                cstr[i] = Utility.replace(cstr[i], "\\x", "");
                cstr[i] = Utility.replace(cstr[i], "\\u", "");
                if (cstr[i].equals(""))
                {
                    if (i<2) hasMacro[0]=false;
                    else if (i<6) hasMacro[1]=false;
                    else if (i<12) hasMacro[2]=false;
                    else hasMacro[3]=false;
                }
            }

	    // Counts the widths still enabled; the same count is written for every character set.
	    int num_rules=0;

	    for (int i=0; i<4; i++)
              if (hasMacro[i])
                num_rules ++;

	    if (num_rules == 0) return;

	    try
	    {
		// The file is created in the working directory and overwritten on each run.
		FileWriter out = new FileWriter("lxcc_check.tmp");

		if (out != null)
		{
		    StringBuffer content = new StringBuffer("");
		    // For each name in To-list order the file gets the name, the rule count, then one line
		    // per enabled width starting with its width number. For example, only 0x00 and 0x7F in
		    // the one-byte fields gives NAME, 1, then "1 00 7f". With an empty To list the file is
		    // empty, but the command still runs.
		    for (int i = 0; i < length; ++i)
		    {
			String cs = (String) model.getElementAt(i);
			content.append (cs + "\n" + num_rules + "\n");
		
			if (hasMacro[0])
		        {
			    content.append ("1 " + cstr[0] + " " +
					    cstr[1] + "\n");
			}
			if (hasMacro[1])
		        {
			    content.append ("2 ");
			    for (int j = 2; j < 6; ++j)
                            {
				content.append (cstr[j] + " ");
			    }
			    content.append ("\n");
			}
			if (hasMacro[2])
		        {
			    content.append ("3 ");
			    for (int j = 6; j < 12; ++j)
                            {
				content.append (cstr[j] + " ");
			    }
			    content.append ("\n");
			}
			if (hasMacro[3])
		        {
			    content.append ("4 ");
			    for (int j = 12; j < 20; ++j)
                            {
				content.append (cstr[j] + " ");
			    }
			    content.append ("\n");
			}
		    }
		    out.write (content.toString ());
		    out.close ();

		    final Runtime rt = Runtime.getRuntime();
		    final BusyBar bb = new BusyBar();
		    bb.setText(bundle.getString("RunConsCheck"));
		    bb.start();
		    final JDialog bbDialog = new JDialog(parentFrame,
							 bundle.getString(
			                                         "MenuConsCheck"),
			                                         false);
                    bbDialog.setSize(350,60);
		    bbDialog.getContentPane().add(bb);

		    Dimension dialogSize = bbDialog.getSize ();
		    Dimension frameSize  = parentFrame.getSize ();
		    Point frameLocation  = parentFrame.getLocation ();
	    
		    frameLocation.translate ((frameSize.width - dialogSize.width) / 2,
					     (frameSize.height - dialogSize.height) / 2);
	    
		    bbDialog.setLocation (frameLocation.x, frameLocation.y);

		    bbDialog.setVisible(true);
		    parentFrame.setCursor
			(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		    // construct runs lxcc -E on the file, collects only its standard output line by line,
		    // waits for it to exit and deletes the file. finished then removes the busy dialog,
		    // restores the cursor and shows the collected text.
		    new SwingWorker()
		    {
			StringBuffer lxcc_output;

			public Object construct()
			{
			    try
			    {
				lxcc_output = new StringBuffer("");
				Process p   = rt.exec("lxcc -E lxcc_check.tmp");
				BufferedReader input =
				    new BufferedReader(
					new InputStreamReader
					    (p.getInputStream()));
				String line;
				while ((line = input.readLine()) != null)
				{
				    lxcc_output.append(line + "\n");
				}
				input.close();
				p.waitFor();

				// Clean up the file
				new File("lxcc_check.tmp").delete();

			    }
			    catch (Exception e)
			    {
				// An exception skips the remaining steps of the try, including the file delete.
				lxcc_output.append(e + "\n");
			    }
			    // A failure is shown in the result dialog after whatever output was read before it.
			    return "OK";
			}

			public void finished()
			{
			    bbDialog.dispose();
			    parentFrame.setCursor
				(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			    // Modal result window showing the output in a read-only scrolling text area, with
			    // one button that closes it.
			    final JDialog resultDialog =
				     new JDialog(parentFrame,
					 bundle.getString("ConsCheckResult"),
					 true);

			    resultDialog.getContentPane().setLayout
				(new BorderLayout());
			    resultDialog.setSize(450, 250);
			    JTextArea resultArea =
				new JTextArea(lxcc_output.toString());
			    resultArea.setBackground(Color.white);
			    resultArea.setEditable(false);
			    JScrollPane sp = new JScrollPane();
			    sp.getViewport().add(resultArea, "Center");

			    DialogButtonBar dbar = new DialogButtonBar();
			    JButton OK =
				new JButton(bundle.getString("ButtonOK"));
			    dbar.add(OK);

			    resultDialog.getContentPane().add(
				sp, "Center");
			    resultDialog.getContentPane().add(
				    dbar, "South");
                            // Centred on the parent the same way as the check dialog.
                            Dimension dialogSize = resultDialog.getSize ();
                            Dimension frameSize  = parentFrame.getSize ();
                            Point frameLocation  = parentFrame.getLocation ();
                    
                            frameLocation.translate ((frameSize.width - dialogSize.width) / 2,
                                                     (frameSize.height - dialogSize.height) / 2);
                    
                            resultDialog.setLocation (frameLocation.x, frameLocation.y);
                    
			    OK.addActionListener(new ActionListener()
			    {
				public void actionPerformed(ActionEvent e)
				{
				    resultDialog.dispose();
				}
			    });
			    resultDialog.show();
			}
		    }.start();

		}
	    } catch (Exception e)
	    {
		// A failure while writing the file or preparing the busy dialog is reported in an error
		// box over the check dialog, and the command is not started.
		JOptionPane.showMessageDialog (dialog, e.getMessage (), bundle.getString ("MenuConsCheck"),
					       JOptionPane.ERROR_MESSAGE);
		return;
	    }
	}
    }

    /**
     * Opens an empty frame and shows the dialog over it, using the shared GetInfo instance.
     */
    public static void main (String [] args)
    {
        JFrame frame = new JFrame ();
        frame.setSize (680, 350);
        frame.setVisible (true);
        new ShowShuttle (GetInfo.sharedInstance (), frame);
    }
}
