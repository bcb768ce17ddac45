/*
 * Edits the general part of a collation definition, a name and a numeric ID, and writes them as
 * Name and Id elements after the Page base output. When a name is entered, on Enter or when focus
 * is lost, the ID is filled in. It comes from the linguistic boot table of the shared GetInfo, or
 * for an unknown name from a newly drawn mono-linguistic ID. setInfo loads both values from a
 * definition keyed by upper-case names. setNewID swaps in a fresh ID and revertID undoes that
 * swap.
 */
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * This is a component relies on GetInfo
 *
 */

public class COGeneralPage extends Page {
    JComboBox collationName;
    JTextField curCO, id;
    /**
     * collationID stays -1 until an ID is loaded or drawn. revID keeps the value that setNewID
     * replaced so that revertID can restore it.
     */
    int collationID = -1, revID = -1;
    GetInfo info;
    Hashtable infoht;
    ResourceBundle bundle = DataDef.getBundle();
    
	COGeneralPage(){
		super("General", "General Collation Definition");
        info = GetInfo.sharedInstance();
        // Must run before the labels below, because it creates curCO and id; setLabelFor would
        // otherwise be given null.
        initComboBox();
        JLabel nameLabel = new JLabel (bundle.getString("COName"));
        nameLabel.setLabelFor(curCO);
        display(nameLabel, 0, 0, 1, new Insets(20, 0, 60, 0));
        display(curCO, 0, 0, GridBagConstraints.REMAINDER, new Insets(20, 0, 60, 0));
        JLabel idLabel = new JLabel (bundle.getString("COID"));
        idLabel.setLabelFor(id);
        display(idLabel, 0, 0, 1, new Insets(0, 0, 60, 0));
        display(id, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 0, 60, 0));
        JButton defButton = new JButton(bundle.getString("ShowExistDef"));
		display(defButton, 0,0,GridBagConstraints.REMAINDER, new Insets(0, 40, 20, 0));
		defButton.addActionListener(new ActionListener (){
			public void actionPerformed(ActionEvent ae){
				 new AvailableDef ("COLLATION", info, content);
				}        	
        });
	}
    
	public void clear(){
	    collationID = -1;
		curCO.setText("");
		id.setText("");
		repaint();
	}
	/**
	 * Initialize the JComboBox collationName with the linguistic names from GetInfo
	 * and create the name and id text fields
	 */
	public void initComboBox() {
	   Hashtable linguisticInfo = info.getLinguisticBootInfo();
	   collationName = new JComboBox();
	   Enumeration keys = linguisticInfo.keys();
	   String key = "";
	   while (keys.hasMoreElements()) {
		   key = (String) keys.nextElement();
		   // Keys that start with a digit are left out of the combo box. Every key must be
		   // non-empty, or charAt(0) throws.
		   if (!Character.isDigit(key.charAt(0))) {
		       collationName.addItem(key);
		   }
	   }
	   curCO = new JTextField(15);
	   id = new JTextField(15);
	   curCO.addActionListener(new ActionListener(){
	       public void actionPerformed(ActionEvent e){
		   updateID();
	       }});
	   curCO.addFocusListener(new FocusAdapter (){
	       public void focusLost (FocusEvent e){
		   updateID();
	       }});
	}
  
  /**
   * display the id associated with the entered name
   */
	private void updateID(){
	   // The boot table is keyed by upper-case names, so a typed german is looked up as GERMAN.
	   String key = curCO.getText().toUpperCase();
	   String str = "";
	   Hashtable h;
	   if (key != null) {
	       h = info.getLinguisticBootInfo();
	       str = (String) h.get(key);
	   }
	   if (id != null){
		   if (str != null) {
		       id.setText(str);
		   }
		   // unknown name: assign a new ID
		   else {
		       // A new ID is drawn only once. Later unknown names reuse it until clear or setInfo
		       // sets collationID back to -1.
		       if (collationID == -1) {
			   collationID = info.getNewMonoLinguisticID();
		       }
		       id.setText(collationID + "");
		   }
	   }
	}
 	
    public String getCollationName(){
	    String name = curCO.getText().trim().toUpperCase();
	    if(name == null) return "";
		else if (name.endsWith("_CI") || name.endsWith("_AI")){
		    // Cuts a trailing _CI or _AI, so " german_ci " becomes GERMAN.
		    name = name.substring(0,name.length()-3);
		}
		return name;
	}
    
	public int getID(){
		String str = id.getText().trim();
		try{
			// Empty or non-numeric text gives -1.
			return (Integer.valueOf(str)).intValue();
		}catch (NumberFormatException e){
			return -1;
		}
	}

	 public void setNewID(){
	 	// revertID can undo only the latest call, since revID holds one value. It also hands the
	 	// drawn ID back through decNewMonoLinguisticID.
	 	revID = collationID;
	 	collationID = info.getNewMonoLinguisticID();
	 	id.setText(collationID+"");
	 }
	 
	 public void revertID(){
		 collationID = revID;
		 id.setText(collationID+"");
		 info.decNewMonoLinguisticID();
	 }
	 
	public void setInfo(Hashtable h){
		String str;
		str = (String) h.get("Name".toUpperCase());
		if (str != null) {
		    str = Utility.replace(str, "\"", "");
		    curCO.setText(str);
		}
		str = (String) h.get("id".toUpperCase());
		if (str != null) {
		    id.setText(str);
		}
	    try{
		// str still holds the ID text here. A missing or non-numeric ID leaves collationID at -1,
		// so the next unknown name draws a fresh ID.
		collationID = (str == null) ? -1 : Integer.valueOf(str.trim()).intValue();
	    }catch (NumberFormatException e){
		collationID = -1;
	    }
	}
     
	public String toString(){
		String ret = super.toString();
		String coname = curCO.getText().toUpperCase();
		String coid = id.getText();
		if (coname == null)
		    coname = "";
		if (coid == null)
		    coid = "";
		// Unlike getCollationName, the text is not trimmed, and the suffix raises an error dialog
		// before it is cut. FOO_CI is written as <Name>FOO</Name>.
		if (coname.endsWith("_AI") || coname.endsWith("_CI")){
			JOptionPane.showMessageDialog(this, bundle.getString("InvalidSortName"), 
							bundle.getString("InputError"), JOptionPane.ERROR_MESSAGE);
			coname = coname.substring(0,coname.length()-3);
		}		
		ret += ("  <Name>" + coname + "</Name>\n"
		       + "  <Id>" + coid + "</Id>\n");
		return ret;
	}
    
	public static void main(String args[]){
		// Standalone preview that shows the page and prints its serialized form.
		JFrame jf = new JFrame();
	    COGeneralPage cp = new COGeneralPage();
		jf.getContentPane().add("Center", cp);
		jf.pack();
		jf.show();
		System.out.println(cp);
	}
}
