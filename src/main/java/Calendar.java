import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Sample month of 31 days for the calendar page. Rows are weeks starting on the chosen day, under
 * a row of day names; with week numbers, the first column numbers the weeks, ISO style (week 1 is
 * the first week holding at least four days of the month) or not (week 1 holds the 1st).
 */
public class Calendar extends JPanel
{
   /**
    * Set through setISO; read by redraw only when weekNumbers is true.
    */
   boolean weekNumbers;
   boolean iso;
   int monthStartsOn;
   int weekStartsOn;

   Calendar(boolean weekNumbers)
   {
      this.weekNumbers = weekNumbers;
      // Until setMonthWeeksStartsOn is called, both days are index 0, so the month starts on the
      // first column.
      redraw();
   }

   /**
    * Both are indices into Constant.DaysOfWeek, 0 is Sunday.
    */
   public void setMonthWeeksStartsOn(int monthStartsOn, int weekStartsOn)
   {
      this.monthStartsOn = monthStartsOn;
      this.weekStartsOn = weekStartsOn;
      redraw();
   }

   public void setISO(boolean iso)
   {
      this.iso = iso;
      redraw();
   }

   public boolean isISO()
   {
      return iso;
   }

   private void redraw()
   {
      // Every redraw starts from an empty panel, so labels are replaced rather than appended.
      removeAll();
      // column of the 1st in its row
      int first = (monthStartsOn - weekStartsOn + 7) % 7;
      // Rows needed for 31 days after first blank cells, rounded up: first = 5 gives (5 + 31 + 6)
      // / 7 = 6 rows.
      int rows = (first + 31 + 6) / 7;
      setLayout(new GridLayout(rows + 1, weekNumbers ? 8 : 7));

      if (weekNumbers)
         add(new JLabel(DataDef.getBundle().getString("WeekNum"), JLabel.CENTER));
      for (int i = 0; i < 7; i++)
         add(new JLabel(Constant.DaysOfWeek[(weekStartsOn + i) % 7], JLabel.CENTER));

      // non-ISO: the first row is week 1; ISO: it is week 1 only if it holds four days or more
      int week = (iso && 7 - first < 4) ? 0 : 1;
      for (int r = 0; r < rows; r++)
      {
         if (weekNumbers)
            add(new JLabel(week > 0 ? "" + week : "", JLabel.CENTER));
         week++;
         for (int i = 0; i < 7; i++)
         {
            // Cells before the 1st give 0 or less, and cells after the 31st give more than 31;
            // both stay blank.
            int day = r * 7 + i - first + 1;
            add(new JLabel(day >= 1 && day <= 31 ? "" + day : "", JLabel.CENTER));
         }
      }
      revalidate();
      repaint();
   }
}
