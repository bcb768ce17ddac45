import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.Shuttle;

/*
   This class is responsible for drawing the common information panel.  Its
   main methods are setInfo() and toString().  ListPicker and shuttle are
   used to pick common languages and common timezone to display.
*/
public class TCommonInfoPage extends Page
{
   JList langList;
   JList timezoneList;
   JList pickedLang;
   JList pickedTz;
   ListPicker fromLang;
   ListPicker fromTz;
   ListPicker toLang;
   ListPicker toTz;
   Shuttle shuttleLang;
   Shuttle shuttleTz;
   ResourceBundle bundle = DataDef.getBundle();
   GetInfo info = GetInfo.sharedInstance();

   TCommonInfoPage()
   {
      super("CommonInfo", "Common Territory Definition");

      initLists();
      getConstraints().anchor = GridBagConstraints.CENTER;
      getConstraints().fill = GridBagConstraints.BOTH;

      // instantiate  shuttle 
      shuttleLang = new Shuttle();
      // Each shuttle moves items from the available list to the picked list; the picked JLists are
      // what is written out.
      fromLang = new ListPicker(langList);
      toLang = new ListPicker(pickedLang);
      shuttleLang.setFromPicker(fromLang);
      shuttleLang.setToPicker(toLang);
      shuttleLang.add(new JLabel(bundle.getString("AvailableLanguages")), "FromHeader");
      shuttleLang.add(new JLabel(bundle.getString("CommonLanguages")), "ToHeader");

      display(shuttleLang, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));

      shuttleTz = new Shuttle();
      fromTz = new ListPicker(timezoneList);
      toTz = new ListPicker(pickedTz);
      shuttleTz.setFromPicker(fromTz);
      shuttleTz.setToPicker(toTz);
      shuttleTz.add(new JLabel(bundle.getString("AvailableTimezones")), "FromHeader");
      shuttleTz.add(new JLabel(bundle.getString("CommonTimezones")), "ToHeader");

      display(shuttleTz, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(2, 0, 0, 0));
   }

   /**
    * Unlike setInfo, this deselects in the existing pickers and creates no new lists.
    */
   public void clear()
   {  // clear is called when new is clicked 
	  // remove all common languages 
      toLang.deselectAll(); 
      // remove all common time zones      
      toTz.deselectAll();    
   } 

   /*
    * initialize all lists (Language into JList)
    * intialize the JList for language and timezone
    * initialize the selected language and timezone picker
    */
   void initLists()
   {
      String currLang;
      Vector syms = new Vector();
      // Now iterate through the LE list and add each LE to smaller list
      Hashtable languageBootList = info.getLanguageBootInfo();
      Enumeration enu = languageBootList.keys();
      while (enu.hasMoreElements())
      {
         currLang = (String) enu.nextElement();
         // LE name can not start with number. 
         if (!Character.isDigit(currLang.charAt(0)))
         {
            syms.addElement(currLang);
         }

      }
      // Sorted here so the available languages appear in order whatever the hashtable's key order
      // is.
      Utility.sort(syms);
      langList = new JList(syms);
      timezoneList = new JList(Constant.AvailableTimezones);

      pickedLang = new JList();
      pickedTz = new JList();
   }

   /*
    * set the selected language and time zone
    * from the given info
    */
   public void setInfo(Hashtable info)
   {
      // Reads key COMMONLANGUAGES, the same spelling gatherInfo writes.
      String[] langsToSet = (String[]) info.get("commonLanguages".toUpperCase());
      if (langsToSet != null)
         pickedLang = new JList(langsToSet);
      else
         pickedLang = new JList();

      fromLang = new ListPicker(langList);
      toLang = new ListPicker(pickedLang);
      shuttleLang.setFromPicker(fromLang);
      shuttleLang.setToPicker(toLang);

      // Reads COMMONTIMEZONES, but gatherInfo writes COMMONTIMEZONES from a different casing; both
      // uppercase to the same key.
      String[] tzsToSet = (String[]) info.get("commonTimezones".toUpperCase());

      if (tzsToSet != null)
         pickedTz = new JList(tzsToSet);
      else
         pickedTz = new JList();

      fromTz = new ListPicker(timezoneList);
      toTz = new ListPicker(pickedTz);
      shuttleTz.setFromPicker(fromTz);
      shuttleTz.setToPicker(toTz);
   }

   /**
    * An empty selection writes no element at all, not an empty one. Entries in both lists are
    * written as LE elements.
    */
   public String toString()
   {
      String out = "";
      int i;
      if (pickedLang.getModel().getSize() > 0)
      {
         out += "  <" + "CommonLanguages" + ">" + "\n";
         for (i = 0; i < pickedLang.getModel().getSize(); i++)
            out += "   <" + "LE" + ">"
                  + pickedLang.getModel().getElementAt(i) + "</" + "LE" + ">\n";
         out += "  </" + "CommonLanguages" + ">" + "\n";
      }

      if (pickedTz.getModel().getSize() > 0)
      {
         out += "  <" + "CommonTimeZones" + ">" + "\n";
         for (i = 0; i < pickedTz.getModel().getSize(); i++)
            out += "   <" + "LE" + ">"
                  + pickedTz.getModel().getElementAt(i) + "</" + "LE" + ">\n";
         out += "  </" + "CommonTimeZones" + ">" + "\n";
      }
      return out;
   }

   /**
    * Keys are left out entirely when nothing is picked, so a reader sees null rather than an empty
    * model.
    */
   public void gatherInfo(Hashtable list)
   {
      if (pickedLang.getModel().getSize() > 0)
         list.put("CommonLanguages".toUpperCase(), pickedLang.getModel());

      if (pickedTz.getModel().getSize() > 0)
         list.put("CommonTimeZones".toUpperCase(), pickedTz.getModel());
   }

   /*
    * for debugging purpose
    * display the panel in a frame
    * and print out the generated XML to the screen
    */
   public static void main(String[] argv)
   {
      JFrame v = new JFrame();
      TCommonInfoPage p = new TCommonInfoPage();
      v.getContentPane().add("Center", p);
      v.pack();
      v.show();
      System.out.println(p);
   }
}
