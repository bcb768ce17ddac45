/**
 * Monetary format elements of the territory.
 */
public class TMonetaryPage extends TFieldPage
{
   TMonetaryPage()
   {
      // Sixteen elements, more than nine, so TFieldPage lays them out as two label-field pairs per
      // row (eight rows) with 8-column fields; each value is stored under the upper-cased name,
      // such as DEBITSYMBOL.
      super("Monetary", "Monetary Format", new String[] {
            "LocalCurrencySymbol", "InternationalCurrencySymbol",
            "InternationalCurrencySeparator", "DualCurrencySymbol",
            "DecimalMonetaryChar", "MonetaryGroupSeparator",
            "NumberDigitsForMonetaryGrouping", "MonetaryFraction",
            "InternationalMonetaryFraction", "RoundingIndicator",
            "MinAccountingUnit", "DebitSymbol", "CreditSymbol",
            "DebitSignFlag", "CreditSignFlag", "CurrencyDebitCreditFlag" });
   }
}
