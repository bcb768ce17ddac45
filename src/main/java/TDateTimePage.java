/**
 * Date and time format strings of the territory.
 */
public class TDateTimePage extends TFieldPage
{
   TDateTimePage()
   {
      // Nine elements is the most TFieldPage puts one per row, so each label and its 15-column
      // field get their own row.
      super("DateTime", "Date and Time Format", new String[] {
            "DateTimeFormatString", "DateFormatString", "TimeFormatString",
            "OracleDateFormatString", "OracleTimeFormatString",
            "NLSTimeFormatString", "NLSTimestampFormatString",
            "NLSTimeAndTimezoneFormatString",
            "NLSTimestampAndTimezoneFormatString" });
   }
}
