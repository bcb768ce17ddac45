/*
 * Builds a settings page for the calendar convention. One radio-button group of seven buttons
 * picks the first day of the week, and a second group of two picks ISO or non-ISO week numbering.
 * A sample Calendar is driven by the buttons' listeners. The chosen state is held in selectedID
 * and in the calendar's ISO flag, and toString and gatherInfo read it back. setInfo and clear
 * restore state by clicking the matching buttons, so the same listener path that handles user
 * clicks also updates the calendar.
 */
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class TCalendarPage extends Page
{
   /**
    * group holds the two ISO/non-ISO buttons and weekGroup holds the seven day buttons, so at most
    * one button in each group is selected at a time.
    */
   ButtonGroup group;
   ButtonGroup weekGroup;
   /**
    * Scratch reference reused for every button created in initRadioButton; once construction
    * finishes it points at the non-ISO button.
    */
   JRadioButton button;
   JPanel buttonPanel;
   JPanel sWeekPanel;
   Calendar calendar;
   /**
    * MonthStartsOn is passed unchanged on every calendar update, while WeekStartsOn is the
    * Constant.DaysOfWeek index preselected at startup.
    */
   int MonthStartsOn = 3;
   int WeekStartsOn = 0;
   /**
    * Index of the chosen first day, updated by calendarHandler and written out by toString and
    * gatherInfo.
    */
   int selectedID;

   ResourceBundle bundle = DataDef.getBundle();

   TCalendarPage()
   {
      super("Calendar", "Calendar Convention");
      buttonPanel = new JPanel();
      buttonPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("FirstWeek")));
      group = new ButtonGroup();
      sWeekPanel = new JPanel();
      sWeekPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("FirstDay")));
      weekGroup = new ButtonGroup();
      // Runs before the panels are displayed below, so both panels already contain their buttons
      // when they are added.
      initRadioButton();

      // add components to the TCalendarPage 
      getConstraints().anchor = GridBagConstraints.CENTER;

      calendar = new Calendar(true);
      // The sample calendar starts in the same state as the preselected buttons: day index
      // WeekStartsOn and ISO mode, matching the ISO button that is created selected.
      calendar.setMonthWeeksStartsOn(MonthStartsOn, WeekStartsOn);
      calendar.setISO(true);

      getConstraints().fill = GridBagConstraints.BOTH;
      display(sWeekPanel, 1.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(0, 20, 20, 20)); // first day of week
      display(buttonPanel, 1.0, 0.0, GridBagConstraints.REMAINDER,
            new Insets(0, 20, 40, 20)); // ISO / non-ISO week choice

      JLabel label = new JLabel(bundle.getString("CalendarSample"));
      label.setLabelFor(calendar);
      display(label, 1.0, 0.0, GridBagConstraints.REMAINDER, new Insets(0, 20, 0, 20));
      display(calendar, 1.0, 1.0, GridBagConstraints.REMAINDER, new Insets(20, 20, 40, 20));
      // No click has happened yet, so this keeps selectedID consistent with the preselected day
      // button.
      selectedID = WeekStartsOn;
   }

   public void clear()
   {
      // set the first day of week panel to Sunday by click on Sunday button 
      // Setting the week panel to Sunday will trigger calendar to redraw 
      Enumeration e = weekGroup.getElements();
      while (e.hasMoreElements())
      {
         JRadioButton b = (JRadioButton) e.nextElement();
         // Buttons are matched by label text against the bundle's "Day0" string; if no label
         // equals it, nothing is clicked and the week start is left unchanged.
         if (b.getText().compareTo(bundle.getString("Day0")) == 0)
         {
            b.setSelected(true);
            // setSelected alone fires no action event; doClick runs calendarHandler so the
            // calendar and selectedID follow the selection.
            b.doClick();
            break;
         }
      }
      // set the ISO button to ISO week format by click on ISO button 
      // Setting the button panel to ISO will trigger calendar 
      // to re-format the calendar 

      Enumeration e2 = group.getElements();
      while (e2.hasMoreElements())
      {
         JRadioButton b = (JRadioButton) e2.nextElement();
         // This is a substring match, and the loop breaks at the first hit in group order, which
         // is the ISO button first and then the non-ISO button.
         if (b.getText().indexOf(bundle.getString("ISOWeek"))
               >= 0)
         {
            b.setSelected(true);
            b.doClick();
            break;
         }
      }
   }

   public void initRadioButton()
   {
      // init a button panel for the first day of week 
      sWeekPanel.setLayout(new GridLayout(1, 7));
      // Each handler captures its own index i, so clicking button i makes Constant.DaysOfWeek[i]
      // the first day of the week.
      for (int i = 0; i < 7; i++)
      {
         if (i == WeekStartsOn)
         {
            button = new JRadioButton(Constant.DaysOfWeek[i], true);
         }
         else
         {
            button = new JRadioButton(Constant.DaysOfWeek[i]);
         }
         button.addActionListener(new calendarHandler(i));
         weekGroup.add(button);
         sWeekPanel.add(button);
      }
      // init the button panel for the ISO or NON_ISO 
      buttonPanel.setLayout(new GridLayout(1, 2));
      button = new JRadioButton(bundle.getString("ISOWeekLabel"), true);
      group.add(button);
      buttonPanel.add(button);
      button.addActionListener(new ISOHandler(true));

      button = new JRadioButton(bundle.getString("NonISOWeekLabel"));
      group.add(button);
      buttonPanel.add(button);
      button.addActionListener(new ISOHandler(false));
   }

   public void setInfo(Hashtable info)
   {
      // The value may be a numeric index or a label; for example "1" becomes
      // Constant.DaysOfWeek[1], while a non-numeric string is kept as it is and compared to the
      // button labels.
      String dayOfWeek = (String) info.get("StartDayOfTheWeek".toUpperCase());
      if (dayOfWeek != null)
      {
         try
         {
            dayOfWeek = Constant.DaysOfWeek[Integer.valueOf(dayOfWeek).intValue()];
         }
         catch (NumberFormatException e)
         { // not a number: assume it is already a day name
         }

         Enumeration e = weekGroup.getElements();
         while (e.hasMoreElements())
         {
            JRadioButton b = (JRadioButton) e.nextElement();
            if (b.getText().compareTo(dayOfWeek) == 0)
            {
               b.setSelected(true);
               b.doClick();
               break;
            }
         }
      }
      String flag = (String) info.get("ISOWeekFlag".toUpperCase());
      if (flag != null)
      {
         String str;
         // Braces are stripped and the value trimmed, so "{ISO}" and "ISO" both select ISO; any
         // other value selects non-ISO.
         flag = Utility.replace(flag, "{", "");
         flag = Utility.replace(flag, "}", "");
         if (flag.trim().compareTo("ISO") == 0)
            str = bundle.getString("ISOWeek");
         else
            str = bundle.getString("NonISOWeek");

         Enumeration e = group.getElements();
         while (e.hasMoreElements())
         {
            JRadioButton b = (JRadioButton) e.nextElement();
            if (b.getText().indexOf(str) >= 0)
            {
               b.setSelected(true);
               b.doClick();
               break;
            }
         }
      }
   }
   // handle the Calendar week start 

   class calendarHandler implements ActionListener
   {
      int ID;

      calendarHandler(int id)
      {
         ID = id;
      }

      public void actionPerformed(ActionEvent e)
      {
         // Applies the new week start, then calls setISO with the calendar's own current ISO value
         // so that mode is reapplied after the change.
         calendar.setMonthWeeksStartsOn(MonthStartsOn, ID);
         selectedID = ID;
         if (calendar.isISO() == true)
            calendar.setISO(true);
         else
            calendar.setISO(false);
      }
   }


   class ISOHandler implements ActionListener
   {
      boolean isISO;

      ISOHandler(boolean isISO)
      {
         this.isISO = isISO;
      }

      public void actionPerformed(ActionEvent e)
      {
         calendar.setISO(isISO);
      }
   }

   public String toString()
   {
      String str = super.toString();
      // Writes the numeric index, which setInfo reads back through its numeric branch.
      str += "  <StartDayOfTheWeek>" + selectedID
            + "</StartDayOfTheWeek>\n";
      boolean isIso = calendar.isISO();
      if (isIso)
      {
         str += "  <ISOWeekFlag>" + "ISO" + "</ISOWeekFlag>\n";
      }
      else
      {
         // setInfo treats anything other than "ISO" as non-ISO, so "Non_ISO" reads back correctly.
         str += "  <ISOWeekFlag>" + "Non_ISO"
               + "</ISOWeekFlag>\n";
      }
      return str;
   }

   public void gatherInfo(Hashtable list)
   {
      list.put("StartDayOfTheWeek".toUpperCase(), "" + selectedID);
      boolean isIso = calendar.isISO();
      if (isIso)
      {
         list.put("ISOWeekFlag".toUpperCase(), "ISO");
      }
      else
      {
         list.put("ISOWeekFlag".toUpperCase(), "Non_ISO");
      }
   }

   /**
    * Shows the page alone in a frame.
    */
   public static void main(String[] argv)
   {
      JFrame v = new JFrame();
      TCalendarPage p = new TCalendarPage();
      v.getContentPane().add("Center", p);
      v.pack();
      v.show();
   }

}
