/*
 * Shows a tabbed panel of territory input pages and turns what they hold into an XML territory
 * definition. The constructor builds each page, keeps it in a field and adds it as a tab.
 * setTerritoryInfo then hands one shared table to the input pages so they can load it. toString
 * collects the pages' values into a fresh table and writes them between the blocks from header and
 * tailer. getName builds a file name from the General page's ID and territory name. The
 * constructor also stores the panel in a static field, so sharedInstance returns null until one
 * has been built.
 */
import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

//////////////////////////////////////////////////////////////////////////////
// NAME
//   class Territory
//   Inherited from JPanel.  It contains a tabbed pane with the following 
//   tabs:   
//
//     TGeneralPage()
//     TCalendarPage()
//     TDateTimePage()
//     TNumberPage()
//     TMonetaryPage()
//     TFormatPage()
//     TCommonInfoPage()
//     TResultPage()
//
// NOTES
//   Pop up the panel, the panel contains several tabbed pages. Let the user
//   input all the information necessary to build the NLT file. 
//   Implemented based on XML files.
// 
/////////////////////////////////////////////////////////////////////////////

public class Territory extends JPanel{
  
  /**
   * Overwritten by every constructor call, so sharedInstance returns the most recently built
   * panel.
   */
  static Territory instance;
  Page General;
  Page Calendar;
  Page DateTime;
  Page Number;
  Page Monetary;
  Page CommonInfo;
  Page Format;
  Page Result; 
  Hashtable TerritoryInfo; // this Hashtable contains NLTInfo according to
			   // the DTD

  ResourceBundle bundle;

  /**
   * Keeps each page in its own field so that clear, setTerritoryInfo and toString can reach it.
   * Tab titles and tooltips come from the resource bundle, so every key used here must exist there
   * or ResourceBundle.getString throws.
   */
  Territory () {
	 this.setLayout(new BorderLayout(0,0));
     instance = this;
	 bundle = DataDef.getBundle();
    
	 //
	 // Initialize our tabbed pages 
	 JTabbedPane tbp = new JTabbedPane();
	 General = new TGeneralPage();
	 tbp.addTab(bundle.getString("General"), null,
			General, bundle.getString("GeneralInfo"));
	 // Selecting index 0 right after the first tab is added makes the General page the one shown
	 // when the panel opens.
	 tbp.setSelectedIndex(0);
	 Calendar = new TCalendarPage();
	 tbp.addTab(bundle.getString("Calendar"), null, 
		 Calendar, bundle.getString("CalendarConv"));
	 DateTime = new TDateTimePage();
	 tbp.addTab(bundle.getString("Date&Time"), null, DateTime,
		 bundle.getString("Date&TimeFormat"));
	 Number = new TNumberPage();
	 tbp.addTab(bundle.getString("Number"), null, Number,
			 bundle.getString("NumberFormat"));
	 Monetary = new TMonetaryPage();
	 tbp.addTab(bundle.getString("Monetary"), null, Monetary,
		 bundle.getString("MonetaryFormat"));
	 Format = new TFormatPage();
	 tbp.addTab(bundle.getString("Format"), null, Format,
		 bundle.getString("Format"));

	 CommonInfo = new TCommonInfoPage();
	 tbp.addTab(bundle.getString("CommonInfo"), null, CommonInfo,
		 bundle.getString("CommonInfo"));

	 // Only the result page receives this panel. It is also left out of clear and
	 // setTerritoryInfo.
	 Result = new TResultPage(this);
	 tbp.addTab(bundle.getString("PrevNLT"), null, Result,
		 bundle.getString("PrevNLT"));
	 this.add(tbp, BorderLayout.CENTER);
  }

  
  /**
   * Each field is cast to its concrete page type because the page classes define clear; the result
   * page is not reset.
   */
  public void clear() {
    ((TGeneralPage)General).clear();
    ((TCalendarPage)Calendar).clear();
    ((TDateTimePage)DateTime).clear();
    ((TNumberPage)Number).clear();
    ((TMonetaryPage)Monetary).clear();
	((TFormatPage)Format).clear();
	((TCommonInfoPage)CommonInfo).clear();
  }
  
  /**
   * Passes the same table instance to each input page, so each page reads its own keys from one
   * shared map.
   */
  public void setTerritoryInfo(Hashtable table) {
	TerritoryInfo = table;
    General.setInfo(TerritoryInfo);
    Calendar.setInfo(TerritoryInfo);
    DateTime.setInfo(TerritoryInfo);
    Number.setInfo(TerritoryInfo);
    Monetary.setInfo(TerritoryInfo);
	Format.setInfo(TerritoryInfo);
	CommonInfo.setInfo(TerritoryInfo);
  }

  /**
   * Produces the comment block naming the file and the territory, then the doctype, then the
   * opening NLSDATA and TERRITORY elements and VERSION. The elements left open here are the ones
   * tailer closes.
   */
  private String header() {
	String header = "<!--\n"
				+ "# Copyright (c) 1996 - 2005 by Example Vendor Ltd. All Rights Reserved. \\\n";
	header += "# $\n";
	header += "#\n";
	header += "# NAME\n";
	
    //
    // create the root element
    // Padding with "0000" and keeping the last four hex digits makes the name fixed width, e.g.
    // ID 1001 gives "3e9", then "00003e9", then "03e9", so the root is "lx103e9.nlt". IDs above
    // 0xFFFF lose their high digits.
    String strID = "0000" + Integer.toHexString(General.getID());
    String root = "lx1" + strID.substring(strID.length()- 4) + ".nlt"; // just a temporary name
        
    header += "#   " + root + "\n";
    header += "# DESCRIPTION\n";
	header += "#   Territory definition for "
             + ((TGeneralPage)General).getTerritoryName() + "\n";
	header += "# NOTES\n";
	header += "#\n";
    header += "-->\n";
    header += "<!DOCTYPE NLSDATA SYSTEM \"lx.dtd\">\n";

    header += "<NLSDATA>\n";
    header += " <TERRITORY>\n";
    header += "  <VERSION>3.0.0.0.0</VERSION>\n";
	
    return header;
  }
  
  /**
   * Closes exactly the two elements that header opens, so toString must call header first and
   * tailer last for the output to nest.
   */
  private String tailer() {
	return " </TERRITORY>\n"
		    + "</NLSDATA>\n";
  }

  //
  // Return the shared instance as a static method, this method enables any
  // other classes to have an access to Territory without holding an instance. 
  public static Territory sharedInstance() {
    return instance;
  }

  //
  // This method will generate NLT info to represent a Territory
  public String toString() {
	 // A new table on each call means nothing carries over between outputs. Every lookup below
	 // upper-cases its literal, so the pages are expected to store their values under upper-case
	 // keys.
	 Hashtable data = new Hashtable();
	((TGeneralPage)General).gatherInfo(data);
	((TCalendarPage)Calendar).gatherInfo(data);
	((TDateTimePage)DateTime).gatherInfo(data);
	((TNumberPage)Number).gatherInfo(data);
	((TMonetaryPage)Monetary).gatherInfo(data);
	((TFormatPage)Format).gatherInfo(data);

    // INFO is the only element written as an empty tag when its value is the empty string.
    String nltTxt = header(); 

    //	Below prints out all the information of this territory according
    //													  to XML
	if(data.get("Info".toUpperCase()).equals("")) 
		nltTxt += "  <INFO/>\n";
	else
		nltTxt += "  <INFO>" + data.get("Info".toUpperCase()) + "</INFO>\n";
	// The order of these appends sets the order of the elements in the output, and each value is
	// inserted exactly as the page gathered it.
	nltTxt += "  <Name>" + data.get("Name".toUpperCase()) + "</Name>\n";
	nltTxt += "  <Id>" + data.get("Id".toUpperCase()) + "</Id>\n";	
	nltTxt += "  <StartDayOfTheWeek>" + data.get("StartDayOfTheWeek".toUpperCase())
		+ "</StartDayOfTheWeek>\n";
	nltTxt += "  <NegativeSignLocation>" + data.get("NegativeSignLocation".toUpperCase())
		+ "</NegativeSignLocation>\n";
	nltTxt += "  <ISOWeekFlag>" + data.get("ISOWeekFlag".toUpperCase())
		+ "</ISOWeekFlag>\n";
	nltTxt += "  <MetricMeasurementFlag>" + data.get("MetricMeasurementFlag".toUpperCase())
		+ "</MetricMeasurementFlag>\n";
	nltTxt += "  <RoundingIndicator>" + data.get("RoundingIndicator".toUpperCase())
		+ "</RoundingIndicator>\n";
	nltTxt += "  <MinAccountingUnit>" + data.get("MinAccountingUnit".toUpperCase())
		+ "</MinAccountingUnit>\n";
	nltTxt += "  <InternationalMonetaryFraction>" + data.get("InternationalMonetaryFraction".toUpperCase())
		+ "</InternationalMonetaryFraction>\n";
	nltTxt += "  <MonetaryFraction>" + data.get("MonetaryFraction".toUpperCase())
		+ "</MonetaryFraction>\n";
	nltTxt += "  <DebitSignFlag>" + data.get("DebitSignFlag".toUpperCase())
		+ "</DebitSignFlag>\n";
	nltTxt += "  <CreditSignFlag>" + data.get("CreditSignFlag".toUpperCase())
		+ "</CreditSignFlag>\n";
	nltTxt += "  <CurrencyDebitCreditFlag>" + data.get("CurrencyDebitCreditFlag".toUpperCase())
		+ "</CurrencyDebitCreditFlag>\n";
	nltTxt += "  <ISOAbbreviation>" + data.get("ISOAbbreviation".toUpperCase())
		+ "</ISOAbbreviation>\n";
	nltTxt += "  <DecimalCharacter>" + data.get("DecimalCharacter".toUpperCase())
		+ "</DecimalCharacter>\n";
	nltTxt += "  <GroupSeparator>" + data.get("GroupSeparator".toUpperCase())
		+ "</GroupSeparator>\n";
	nltTxt += "  <NumberDigitsForNumberGrouping>" + data.get("NumberDigitsForNumberGrouping".toUpperCase())
		+ "</NumberDigitsForNumberGrouping>\n";
	nltTxt += "  <InternationalCurrencySymbol>" + data.get("InternationalCurrencySymbol".toUpperCase())
		+ "</InternationalCurrencySymbol>\n";
	nltTxt += "  <LocalCurrencySymbol>" + data.get("LocalCurrencySymbol".toUpperCase())
		+ "</LocalCurrencySymbol>\n";
	nltTxt += "  <DecimalMonetaryChar>" + data.get("DecimalMonetaryChar".toUpperCase())
		+ "</DecimalMonetaryChar>\n";
	nltTxt += "  <MonetaryGroupSeparator>" + data.get("MonetaryGroupSeparator".toUpperCase())
		+ "</MonetaryGroupSeparator>\n";
	nltTxt += "  <NumberDigitsForMonetaryGrouping>" + data.get("NumberDigitsForMonetaryGrouping".toUpperCase())
		+ "</NumberDigitsForMonetaryGrouping>\n";
	nltTxt += "  <ListSeparator>" + data.get("ListSeparator".toUpperCase())
		+ "</ListSeparator>\n";
	nltTxt += "  <DebitSymbol>" + data.get("DebitSymbol".toUpperCase())
		+ "</DebitSymbol>\n";
	nltTxt += "  <CreditSymbol>" + data.get("CreditSymbol".toUpperCase())
		+ "</CreditSymbol>\n";
	nltTxt += "  <InternationalCurrencySeparator>" + data.get("InternationalCurrencySeparator".toUpperCase())
		+ "</InternationalCurrencySeparator>\n";
	nltTxt += "  <DateTimeFormatString>" + data.get("DateTimeFormatString".toUpperCase())
		+ "</DateTimeFormatString>\n";
	nltTxt += "  <DateFormatString>" + data.get("DateFormatString".toUpperCase())
		+ "</DateFormatString>\n";
	nltTxt += "  <TimeFormatString>" + data.get("TimeFormatString".toUpperCase())
		+ "</TimeFormatString>\n";
	nltTxt += "  <OracleDateFormatString>" + data.get("OracleDateFormatString".toUpperCase())
		+ "</OracleDateFormatString>\n";
	nltTxt += "  <OracleTimeFormatString>" + data.get("OracleTimeFormatString".toUpperCase())
		+ "</OracleTimeFormatString>\n";
	nltTxt += "  <DualCurrencySymbol>" + data.get("DualCurrencySymbol".toUpperCase())
		+ "</DualCurrencySymbol>\n";
	nltTxt += "  <NLSTimeFormatString>" + data.get("NLSTimeFormatString".toUpperCase())
		+ "</NLSTimeFormatString>\n";
	nltTxt += "  <NLSTimestampFormatString>" + data.get("NLSTimestampFormatString".toUpperCase())
		+ "</NLSTimestampFormatString>\n";
	nltTxt += "  <NLSTimeAndTimezoneFormatString>" + data.get("NLSTimeAndTimezoneFormatString".toUpperCase())
		+ "</NLSTimeAndTimezoneFormatString>\n";
	nltTxt += "  <NLSTimestampAndTimezoneFormatString>" + data.get("NLSTimestampAndTimezoneFormatString".toUpperCase())
		+ "</NLSTimestampAndTimezoneFormatString>\n";

	// The number-format pair is written together or not at all. If either value is non-empty, both
	// tags appear: a positive value with an empty negative value still yields both elements, the
	// second one empty.
	String str1 = (String)data.get("NLSNumberFormatPositive".toUpperCase()); 
	String str2 = (String)data.get("NLSNumberFormatNegative".toUpperCase());

	if(!str1.equals("") || !str2.equals("")) {
		nltTxt += "  <NLSNumberFormatPositive>" + str1 + "</NLSNumberFormatPositive>\n"; 
		nltTxt += "  <NLSNumberFormatNegative>" + str2 + "</NLSNumberFormatNegative>\n";
	}	

	// The currency-format pair follows the same either-or rule as the number-format pair.
	str1 = (String)data.get("NLSCurrencyFormatPositive".toUpperCase());
	str2 = (String)data.get("NLSCurrencyFormatNegative".toUpperCase());

	if(!str1.equals("") || !str2.equals("")) {
		nltTxt += "  <NLSCurrencyFormatPositive>" + str1 + "</NLSCurrencyFormatPositive>\n";
		nltTxt += "  <NLSCurrencyFormatNegative>" + str2 + "</NLSCurrencyFormatNegative>\n";
	}

	nltTxt += "  <NLSTimeShortFormat>" + data.get("NLSTimeShortFormat".toUpperCase())   
		+ "</NLSTimeShortFormat>\n";		
	nltTxt += "  <NLSDateShortFormat>" + data.get("NLSDateShortFormat".toUpperCase())   
		+ "</NLSDateShortFormat>\n";		
	nltTxt += "  <NLSDateLongFormat>" + data.get("NLSDateLongFormat".toUpperCase())   
		+ "</NLSDateLongFormat>\n";		
	// The CommonInfo page adds its own toString text at this point instead of values from the
	// gathered table.
	nltTxt += CommonInfo;
	

	nltTxt += tailer();
	return nltTxt;
  }

  /**
   * Returns the root file name, the territory name and the ID joined by "$", or one of two marker
   * strings.
   */
  public String getName() {
	try {
		// name, ID
		String id = (String)GetInfo.sharedInstance().getTerritoryBootInfo().get(
			((TGeneralPage)General).getTerritoryName());

		// A territory name that already has an ID in the boot info is accepted only when three
		// things hold: the current file name ends in .nlb, the boot ID equals the page's ID, and
		// that ID is above 1000. Failing any of these gives INVALID_NAME.
		if(id!= null) {
			String fileName = DataDef.getInstance().getFileName();
			if(!fileName.toLowerCase().endsWith(".nlb"))
				return "INVALID_NAME";
			else if(Integer.valueOf(id).intValue() != General.getID())
				return "INVALID_NAME";
			else if(General.getID() <= 1000)
				return "INVALID_NAME";
		}
	
	} catch (NumberFormatException e) {
		// A boot ID that does not parse as a decimal integer is also reported as INVALID_NAME.
		return "INVALID_NAME";
	}
	
	// The root is built the same way as in header, so the name and the header agree. For example,
	// ID 1001 with territory name X gives lx103e9.nlt$X$1001. An ID of zero or below gives
	// INVALID_ID.
	if(General.getID() > 0) {
		String strID = "0000" + Integer.toHexString(General.getID());
		String root = "lx1" + strID.substring(strID.length()- 4) + ".nlt";       
           //defaultly we put root as filename
		return root + "$" + ((TGeneralPage)General).getTerritoryName() + "$" +
                General.getID();
	} 
	else
		return "INVALID_ID"; //not a valid ID
  }

  /**
   * The General page owns the ID, so both setNewID and revertID simply delegate to it.
   */
  public void setNewID()
  {
    ((TGeneralPage)General).setNewID();
  }

  public void revertID()
  {
    ((TGeneralPage)General).revertID();
  }
  
   /**
    * Standalone launch: shows one panel in a frame and ends the JVM when the window is closed.
    */
   public static void main(String[] args) {
     Territory t = new Territory();
     JFrame f = new JFrame();
     f.addWindowListener(new WindowAdapter(){
           public void windowClosing(WindowEvent e) {
               System.exit(0);
           }
       });
     f.getContentPane().add(t);
     f.pack();
     f.show();
  }
}
