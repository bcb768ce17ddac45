/*
 * Builds a form for a territory definition with fields for name, numeric ID, ISO abbreviation and
 * an info text, plus a button that opens a list of existing territory definitions. When the user
 * leaves the name field or presses Enter in it, the upper-cased name is looked up in the shared
 * GetInfo territory boot table. A match fills the ID field; otherwise a new ID is allocated from
 * GetInfo once and then reused. setInfo loads the fields from a hashtable with upper-cased keys,
 * and toString and gatherInfo write them back out. setNewID and revertID work as a pair: revertID
 * restores the ID saved by the last setNewID and gives the allocated number back to GetInfo.
 */
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class TGeneralPage extends Page
{
   JComboBox terrName;
   JComboBox isoAbbr;
   JTextField curTerr;
   JTextField curTerrID;
   JTextField curIsoAbbr;
   JTextField curInfo;
   /**
    * TerritoryID is -1 while no ID has been assigned; revID keeps the value from before the last
    * setNewID so that revertID can restore it.
    */
   int TerritoryID;
   int revID;
   GetInfo info;
   ResourceBundle bundle = DataDef.getBundle();

   TGeneralPage()
   {
      super("General", "Territory name and measurement");
      // The shared instance is used so that IDs allocated here come from the same counter as every
      // other sharedInstance caller.
      info = GetInfo.sharedInstance();
      // init territory id 
      TerritoryID = -1;
      revID = -1;
      // Creates the text fields, so it must run before the setLabelFor and display calls below use
      // them.
      initTerrName();
      JLabel label = new JLabel(bundle.getString("TerrName"));
      label.setLabelFor(curTerr);
      display(label, 0.0, 0.0, 1, new Insets(0, 0, 40, 0));
      display(curTerr, 0.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(0, 0, 40, 0));

      label = new JLabel(bundle.getString("TerrID"));
      label.setLabelFor(curTerrID);
      display(label, 0.0, 0.0, 1, new Insets(0, 0, 40, 0));
      display(curTerrID, 0.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(0, 0, 40, 0));

      label = new JLabel(bundle.getString("TerrAbbrev"));
      label.setLabelFor(curIsoAbbr);
      display(label, 0.0, 0.0, 1, new Insets(0, 0, 40, 0));
      display(curIsoAbbr, 0.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(0, 0, 40, 0));
            
      label = new JLabel(bundle.getString("TerrVariant"));
      label.setLabelFor(curInfo);
      display(label, 0.0, 0.0, 1, new Insets(0, 0, 40, 0));
      display(curInfo, 0.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(0, 0, 40, 0));            

      JButton pickButton = new JButton(bundle.getString("ShowExistDef"));
      display(pickButton, 0.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(20, 40, 20, 0));

      pickButton.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {	
	       // display an dialog to list all existence locale definitions
               new AvailableDef("TERRITORY", info, content);	       
            }
         });
   }

   public void clear()
   {
      // Resetting to -1 lets the next updateTerrID allocate a fresh ID instead of reusing the old
      // one.
      TerritoryID = -1;
      curTerr.setText("");
      curTerrID.setText("");
      curIsoAbbr.setText("");
      curInfo.setText("");
      repaint();
   }

   private void updateTerrID()
   {
      // The name is upper-cased before lookup, matching the upper-casing used in toString and
      // gatherInfo.
      String curTerrName = curTerr.getText().toUpperCase();
      String strID = "";
      if (curTerrName != null)
      {
         // The result is null when the name is not in the boot table, for example an empty or new
         // name.
         strID = (String) info.getTerritoryBootInfo().get(curTerrName);
      }
      // if the id is set from the territory boot info, set the string id to it.  
      if (curTerrID != null)
      {
         if (strID != null)
            curTerrID.setText(strID);
         else
         {
            // otherwise, create a new id for it 
            if (TerritoryID == -1)
               TerritoryID = info.getNewTerritoryID();
            curTerrID.setText(TerritoryID + "");
         }
      }
   }

   public void initTerrName()
   {
      curTerr = new JTextField(15);
      curTerrID = new JTextField(15);
      curIsoAbbr = new JTextField(15);
      curInfo = new JTextField(15);
      curTerr.addFocusListener(new FocusAdapter()
         {
            public void focusLost(FocusEvent e)
            {
               updateTerrID();
            }
         });
      // Pressing Enter in the name field updates the ID the same way that losing focus does.
      curTerr.addActionListener(new ActionListener()
         {
            public void actionPerformed(ActionEvent e)
            {
               updateTerrID();
            }

         });

      // Territory Name Combo and Iso Abbrivation Combo 
      terrName = new JComboBox();
      isoAbbr = new JComboBox();

      // TerritoryName holds name / abbreviation pairs
      int i = 0;
      // Constant.TerritoryName alternates a name and its abbreviation, and each pass reads one of
      // each, so index k in both combos refers to the same pair.
      int SizeofTerrArray = Constant.TerritoryName.length;
      while (i < SizeofTerrArray)
      {
         terrName.addItem(Constant.TerritoryName[i++]);
         isoAbbr.addItem(Constant.TerritoryName[i++]);
      }
      terrName.addActionListener(new ActionHandler("terrName"));
      isoAbbr.addActionListener(new ActionHandler("isoAbbr"));
   }

   public String getTerritoryName()
   {
      return curTerr.getText().trim().toUpperCase();
   }

   public int getID()
   {
      // Empty or non-numeric text yields -1, the same sentinel used for an unassigned TerritoryID.
      String id = curTerrID.getText().trim();
      try
      {
         return Integer.valueOf(id).intValue();
      }
      catch (NumberFormatException e)
      {
         return -1;
      }
   }

   public void setInfo(Hashtable info)
   {
      String TerrName = (String) info.get("Name".toUpperCase());
      // Double quotes are stripped, so a quoted value such as "\"ABC\"" is shown as ABC.
      TerrName = Utility.replace(TerrName, "\"", "");
      curTerr.setText(TerrName);
      String strID = (String) info.get("Id".toUpperCase());
      if (strID != null)
      {
         curTerrID.setText(strID);
         // Adopting the loaded ID makes updateTerrID keep it instead of allocating a new one.
         TerritoryID = Integer.valueOf(strID).intValue();
      }
      String isoString = (String) info.get("ISOAbbreviation".toUpperCase());
      curIsoAbbr.setText(isoString);

      String theinfo = (String) info.get("Info".toUpperCase());
      curInfo.setText(theinfo);

   }

   public void setNewID()
   {
      // Saves the current ID for revertID; calling setNewID twice overwrites the saved value.
      revID = TerritoryID;
      TerritoryID = GetInfo.sharedInstance().getNewTerritoryID();
      curTerrID.setText(TerritoryID + "");
   }

   public void revertID()
   {
      TerritoryID = revID;
      curTerrID.setText(TerritoryID + "");
      // Returns the number that setNewID took from the shared counter.
      GetInfo.sharedInstance().decNewTerritoryID();
   }

   public String toString()
   {
      String TerrName = curTerr.getText().toUpperCase();
      String theID = curTerrID.getText();
      String isoCode = curIsoAbbr.getText().toUpperCase();
      String theinfo = curInfo.getText().toUpperCase();
      if (TerrName == null)
         TerrName = "";
      if (theID == null)
         theID = "";
      if (isoCode == null)
         isoCode = "";

      if (theinfo == null)
         theinfo = "";

      String out = super.toString();
      out += "  <" + "Name" + ">" + TerrName + "</" + "Name" + ">\n";
      out += "  <" + "Id" + ">" + theID + "</" + "Id" + ">\n";
      // Only the ISO abbreviation and the info text pass through Utility.stringToUnicode; the name
      // and ID are written as they are.
      out += "  <" + "ISOAbbreviation" + ">" + 
         Utility.stringToUnicode(isoCode) + "</" + 
         "ISOAbbreviation" + ">\n";

      // Empty info is written as an empty INFO element rather than an open and close pair.
      if (theinfo.compareTo("") == 0)
         out += "  <INFO/>\n";
      else
      out += "  <" + "INFO" + ">" + Utility.stringToUnicode(theinfo)+ "</" + "INFO" + ">\n";
	 
      return out;
   }

   public void gatherInfo(Hashtable list)
   {
      String name = curTerr.getText().toUpperCase();
      String id = curTerrID.getText();
      String iso = curIsoAbbr.getText().toUpperCase();
      String theinfo = curInfo.getText().toUpperCase();
      if (name == null)
         name = "";
      if (iso == null)
         iso = "";

      list.put("Name".toUpperCase(), name);
      // The ID and info text are trimmed here, but the name and abbreviation are not.
      list.put("Id".toUpperCase(), id == null ? "" : id.trim());
      list.put("ISOAbbreviation".toUpperCase(), Utility.stringToUnicode(iso));
      list.put("Info".toUpperCase(), theinfo == null ? "" : theinfo.trim());            
   }

   // Keeps the terrName and isoAbbr selections in sync. 
   class ActionHandler implements ActionListener
   {
      String whoFire;

      ActionHandler(String forWhom)
      {
         whoFire = forWhom;
      }

      public void actionPerformed(ActionEvent e)
      {
         int index;
         if (whoFire.compareTo("terrName") == 0)
         {
            index = terrName.getSelectedIndex();
            // Guarding on index >= 0 skips the case of no selection, and the inequality check
            // stops the loop: setting the other combo fires its handler, which finds equal indices
            // and does nothing.
            if (isoAbbr.getSelectedIndex() != index && index >= 0)
            {
               isoAbbr.setSelectedIndex(index);
               isoAbbr.repaint();
            }
         }
         else
         {
            index = isoAbbr.getSelectedIndex();
            if (terrName.getSelectedIndex() != index && index >= 0)
            {
               terrName.setSelectedIndex(index);
               terrName.repaint();
            }
         }
      }
   }

   /**
    * Shows the page alone in a frame.
    */
   public static void main(String[] argv)
   {
      JFrame v = new JFrame();
      TGeneralPage p = new TGeneralPage();
      v.getContentPane().add("Center", p);
      v.pack();
      v.show();
   }

}
