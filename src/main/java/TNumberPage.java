/**
 * Number format elements of the territory.
 */
public class TNumberPage extends TFieldPage
{
   TNumberPage()
   {
      // Six elements, so one label-field pair per row; values are read and written under
      // upper-cased keys such as DECIMALCHARACTER.
      super("Number", "Number Format", new String[] {
            "DecimalCharacter", "GroupSeparator",
            "NumberDigitsForNumberGrouping", "ListSeparator",
            "NegativeSignLocation", "MetricMeasurementFlag" });
   }
}
