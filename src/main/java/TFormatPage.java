/**
 * Number, currency, date and time display formats of the territory.
 */
public class TFormatPage extends TFieldPage
{
   TFormatPage()
   {
      // Seven elements, not more than nine, so each row holds one label and one field.
      super("Format", "Format", new String[] {
            "NLSNumberFormatPositive", "NLSNumberFormatNegative",
            "NLSCurrencyFormatPositive", "NLSCurrencyFormatNegative",
            "NLSTimeShortFormat", "NLSDateShortFormat", "NLSDateLongFormat" });
   }
}
