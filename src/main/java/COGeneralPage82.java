/*
 * Edits the general part of a collation definition that has a base sort: name, ID, base sort name
 * and ID, three flag check boxes, and an internal flag that is carried through without a field on
 * screen. When a name or base name is entered, on Enter or when focus is lost, the matching ID is
 * filled in from the linguistic boot table in the shared GetInfo. Unknown names get a newly drawn
 * multi-linguistic ID, and unknown base names get 0. setInfo fills the fields from a definition
 * keyed by upper-case names, toString writes them back after the Page base output, and clear
 * resets all of them, linFlag included.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * This is a component relies on GetInfo
 *
 */

public class COGeneralPage82 extends Page {
    JComboBox collationName, baseColName;
    JTextField curCO, id, curBaseCO, baseId;
    JPanel CBXPane;
    JCheckBox canonicalCBX, revSecCBX, swapCBX;
    /**
     * Read by setInfo and written back unchanged by toString. Empty means the Lin_internal_flag
     * element is left out.
     */
    String linFlag = "";
    /**
     * collationID stays -1 until an ID is loaded or drawn. revID holds the value that setNewID
     * replaced so that revertID can restore it.
     */
    int collationID = -1, revID = -1;
    GetInfo info;
    Hashtable infoht;
    ResourceBundle bundle = DataDef.getBundle();
    
	COGeneralPage82(){
		super("General", "General Collation Definition");
        info = GetInfo.sharedInstance();
        // Both init calls must come before the layout code, which uses curCO, id and CBXPane that
        // they create.
        initComboBox();
        initCheckBox();
        JLabel nameLabel = new JLabel (bundle.getString("COName"));
        nameLabel.setLabelFor(curCO);
        display(nameLabel, 0, 0, 1, new Insets(0, 140, 0, 0));
        display(curCO, 0, 0, GridBagConstraints.REMAINDER, new Insets(0, 0, 0, 0));
        JLabel idLabel = new JLabel (bundle.getString("COID"));
        idLabel.setLabelFor(id);
        display(idLabel, 0, 0, 1, new Insets(40, 140, 0, 0));
        display(id, 0, 0, GridBagConstraints.REMAINDER, new Insets(40, 0, 0, 0));
        JButton defButton = new JButton(bundle.getString("ShowExistDef"));
		display(defButton, 0,0,GridBagConstraints.REMAINDER, new Insets(40, 200, 0, 0));
		defButton.addActionListener(new ActionListener (){
			public void actionPerformed(ActionEvent ae){
				 new AvailableDef ("COLLATION", info, content);
				}        	
        });
		
		display(CBXPane, 0, 0, GridBagConstraints.REMAINDER, new Insets(40, 20, 0, 0));
	}
    
	public void clear(){
	    collationID = -1;
		curCO.setText("");
		id.setText("");
		curBaseCO.setText("");
		baseId.setText("");
		canonicalCBX.setSelected(false);
		revSecCBX.setSelected(false);
		swapCBX.setSelected(false);
		linFlag = "";
		repaint();
	}
	/**
	 * Initialize the JComboBoxes collationName and baseColName with the linguistic names
	 * from GetInfo and create the name and id text fields
	 */
	public void initComboBox() {
	   Hashtable linguisticInfo = info.getLinguisticBootInfo();
	   collationName = new JComboBox();
	   Enumeration keys = linguisticInfo.keys();
	   String key = "";
	   while (keys.hasMoreElements()) {
		   key = (String) keys.nextElement();
		   // Digit-leading keys are left out of both combo boxes. An empty key would make
		   // charAt(0) throw.
		   if (!Character.isDigit(key.charAt(0))) {
		       collationName.addItem(key);
		   }
	   }
	   
	   baseColName = new JComboBox();
	   keys = linguisticInfo.keys();
	   key = "";
	   while (keys.hasMoreElements()) {
		   key = (String) keys.nextElement();
		   if (!Character.isDigit(key.charAt(0))) {
		       baseColName.addItem (key);
		   }
	   }
	   // default is added after all the names, so it is always the last entry.
	   baseColName.addItem ("default");	   	   
	   
	   curCO = new JTextField(15);
	   id = new JTextField(15);
	   curBaseCO = new JTextField(15);
	   baseId = new JTextField(15);
	   curCO.addActionListener(new ActionListener(){
	       public void actionPerformed(ActionEvent e){
		   updateID();
	       }});
	   curCO.addFocusListener(new FocusAdapter (){
	       public void focusLost (FocusEvent e){
		   updateID();
	       }});
	   curBaseCO.addActionListener(new ActionListener(){
	   	public void actionPerformed(ActionEvent e){
	   		updateBaseID ();
	   	}});
	   curBaseCO.addFocusListener(new FocusAdapter (){
	   	public void focusLost (FocusEvent e){
	   		updateBaseID ();
	   	}});
	}
  
  /**
   * display the id associated with the entered name
   */
	private void updateID(){
	   // Names are looked up in upper case, so german is matched against GERMAN.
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
		       // Drawn from the multi-linguistic range, not the mono one, and only once until
		       // clear or setInfo sets collationID back to -1.
		       if (collationID == -1) {
			   collationID = info.getNewMultiLinguisticID();
		       }
		       id.setText(collationID + "");
		   }
	   }
	}
	
	private void updateBaseID () {
		String key = curBaseCO.getText ().toUpperCase ();
		String str = "";
		Hashtable h;
		if (key != null) {
		    if (key.compareTo ("default") == 0) {
			str = "0";
		    }
		    else {
			// Base names are looked up like collation names, in their upper-case form.
			h = info.getLinguisticBootInfo();
			str = (String) h.get (key);
		    }
		}
		if (baseId != null){
			if (str != null) {
				baseId.setText (str);
			}
			else {
				// A base name that the table does not contain shows base ID 0.
				baseId.setText ("0");
			}
		}
	}
 	
	public void initCheckBox () {
		CBXPane = new JPanel ();
		String flagsTitle = bundle.getString ("DefCOFlags");
		CBXPane.setBorder(BorderFactory.createTitledBorder(flagsTitle));
		CBXPane.setLayout (new BoxLayout (CBXPane, BoxLayout.X_AXIS));
		canonicalCBX = new JCheckBox (bundle.getString ("CanEquiv"));
		CBXPane.add (canonicalCBX);
		revSecCBX = new JCheckBox (bundle.getString ("RevSec"));
		CBXPane.add (revSecCBX);
		swapCBX = new JCheckBox (bundle.getString ("SwapNext"));
		CBXPane.add (swapCBX);
		// Gives the flag panel a preferred size of 540 by 50 pixels.
		CBXPane.setPreferredSize (new Dimension (540, 50));
	}
	
    public String getCollationName(){
	    String name = curCO.getText().trim().toUpperCase();
	    if(name == null) return "";
		else if (name.endsWith("_CI") || name.endsWith("_AI")){
		    // Cuts a trailing _CI or _AI, so " german_ai " becomes GERMAN.
		    name = name.substring(0,name.length()-3);
		}
		return name;
	}
    
	public int getID(){
		String str = id.getText().trim();
		try{
			return (Integer.valueOf(str)).intValue();
		}catch (NumberFormatException e){
			return -1;
		}
	}

	 public void setNewID(){
	 	// Pairs with revertID, which restores revID and hands the drawn ID back through
	 	// decNewMultiLinguisticID. Only the latest call can be undone.
	 	revID = collationID;
	 	collationID = info.getNewMultiLinguisticID();
	 	id.setText(collationID+"");
	 }
	 
	 public void revertID(){
		 collationID = revID;
		 id.setText(collationID+"");
		 info.decNewMultiLinguisticID();
	 }
	 
	public void setInfo(Hashtable h){
		String str;
		// Name and ID are read under the NAME and ID keys, as COGeneralPage reads them.
		str = (String) h.get("NAME");
		if (str != null) {
		    str = Utility.replace(str, "\"", "");
		    curCO.setText(str);
		}
		str = (String) h.get("ID");
		if (str != null) {
		    id.setText(str);
		}
	    try{
		// str holds the ID text at this point. A missing or non-numeric ID leaves collationID at
		// -1.
		collationID = (str == null) ? -1 : Integer.valueOf(str.trim()).intValue();
	    }catch (NumberFormatException e){
		collationID = -1;
	    }
	    str = (String) h.get("BASE_SORT_NAME");
	    if (str != null){
	    	str = Utility.replace(str, "\"", "");
	    	curBaseCO.setText(str);
	    }
	    str = (String) h.get("BASE_SORT_ID");
	    if (str != null) {
		    baseId.setText(str);
		}
		//Linguistic flag section
		str = (String) h.get("CANONICAL_EQUIVALENCE");
		// Flags are only switched on here. A missing or non-TRUE value leaves a box as it was, so
		// loading into a page without calling clear first keeps earlier ticks. The test ignores
		// case, so true also ticks the box.
		if (str != null && str.toUpperCase().compareTo("TRUE") == 0) {
		    canonicalCBX.setSelected(true);
		}
		str = (String) h.get("REVERSE_SECONDARY");
		if (str != null && str.toUpperCase().compareTo("TRUE") == 0) {
		    revSecCBX.setSelected(true);
		}
		str = (String) h.get("SWAP_WITH_NEXT");
		if (str != null && str.toUpperCase().compareTo("TRUE") == 0) {
		    swapCBX.setSelected(true);
		}
		//Linguistic internal flag
		linFlag = (String) h.get("LIN_INTERNAL_FLAG");
		// After setInfo, linFlag is never null, which toString relies on when it calls equals.
		if (linFlag == null) {
		    linFlag = "";
		}
		else {
		    linFlag = linFlag.trim();   // get a clean one
		}
	}
     
	public String toString(){
		String ret = super.toString();
		String coname = curCO.getText().toUpperCase();
		String coid = id.getText();
		String baseName = curBaseCO.getText().toUpperCase();
		String baseID = baseId.getText();
		if (coname == null)
		    coname = "";
		if (coid == null)
		    coid = "";
		// The name is not trimmed here. A _AI or _CI suffix raises an error dialog and is then
		// cut, so FOO_AI is written as <Name>FOO</Name>.
		if (coname.endsWith("_AI") || coname.endsWith("_CI")){
			JOptionPane.showMessageDialog(this, bundle.getString("InvalidSortName"), 
							bundle.getString("InputError"), JOptionPane.ERROR_MESSAGE);
			coname = coname.substring(0,coname.length()-3);
		}		
		ret += ("  <Name>" + coname + "</Name>\n"
		       + "  <Id>" + coid + "</Id>\n");
		// empty base name/ID fall back to 'default' and 0
		if (baseName != null && baseName.trim().compareTo("") != 0) {
			ret += "  <BASE_SORT_NAME>" + baseName + "</BASE_SORT_NAME>\n";
		}else{
			ret += "  <BASE_SORT_NAME>default</BASE_SORT_NAME>\n";
		}
		if(baseID != null && baseID.trim().compareTo("") != 0) {
			ret += "  <BASE_SORT_ID>"   + baseID + "</BASE_SORT_ID>\n";
		}else {
			ret += "  <BASE_SORT_ID>0</BASE_SORT_ID>\n";
		}
		//Linguistic flag section
		ret += "<!-- # Linguistic flags section -->\n";
		// Each flag is always written, TRUE or FALSE, so all three survive a round trip through
		// setInfo and toString.
		if (canonicalCBX.isSelected()) {
			ret += "  <Canonical_equivalence>TRUE</Canonical_equivalence>\n";
		}
		else {
			ret += "  <Canonical_equivalence>FALSE</Canonical_equivalence>\n";
		}
		if (revSecCBX.isSelected()) {
			ret += "  <Reverse_secondary>TRUE</Reverse_secondary>\n";
		}
		else {
			ret += "  <Reverse_secondary>FALSE</Reverse_secondary>\n";
		}
		if (swapCBX.isSelected()) {
			ret += "  <Swap_with_next>TRUE</Swap_with_next>\n";
		}
		else {
			ret += "  <Swap_with_next>FALSE</Swap_with_next>\n";
		}
		// Written only when setInfo loaded a non-blank value; clear empties it again.
		if (!linFlag.equals("")) {
			ret += "  <Lin_internal_flag>" + linFlag + "</Lin_internal_flag>\n"	;
		}	
		// A blank line ends this page's output.
		ret += "\n";
		return ret;
	}

	public static void main(String args[]){
		// Standalone preview that shows the page and prints its serialized form.
		JFrame jf = new JFrame();
	    COGeneralPage82 cp = new COGeneralPage82();
		jf.getContentPane().add("Center", cp);
		jf.pack();
		jf.show();
		System.out.println(cp);
	}
}
