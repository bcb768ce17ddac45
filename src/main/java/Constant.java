import java.util.ResourceBundle;
import java.util.TimeZone;

/**
 * Fixed lists the pages offer: languages and territories with their ISO abbreviations, the sort
 * options, the days of the week and the time zones.
 */
public class Constant {
    /**
     * The bundle is read when this class is first used; a missing key in any array below throws at
     * that point.
     */
    static ResourceBundle bundle = DataDef.getBundle();

    // Pairs of name and ISO abbreviation.
    public static String[] LanguageName = {
        "AMERICAN", "us", "ENGLISH", "en", "GERMAN", "de", "FRENCH", "fr", "ITALIAN", "it",
        "SPANISH", "es", "PORTUGUESE", "pt", "DUTCH", "nl", "SWEDISH", "sv", "DANISH", "da",
        "FINNISH", "fi", "JAPANESE", "ja"};

    /**
     * Laid out like LanguageName: a name at an even index, its abbreviation right after it.
     */
    public static String[] TerritoryName = {
        "AMERICA", "US", "UNITED KINGDOM", "GB", "GERMANY", "DE", "FRANCE", "FR", "ITALY", "IT",
        "SPAIN", "ES", "PORTUGAL", "PT", "THE NETHERLANDS", "NL", "SWEDEN", "SE", "DENMARK", "DK",
        "FINLAND", "FI", "JAPAN", "JP"};

    // In COSorterPage's order: code point ascending, descending; major/minor ascending, descending.
    public static String[] MajMinSortOption = {bundle.getString("SortCpAsc"),
        bundle.getString("SortCpDesc"), bundle.getString("SortMajMinAsc"),
        bundle.getString("SortMajMinDesc")};

    /**
     * Indices 0 to 6 follow the keys Day0 to Day6; Calendar takes 0 as Sunday.
     */
    public static String[] DaysOfWeek = {bundle.getString("Day0"), bundle.getString("Day1"),
        bundle.getString("Day2"), bundle.getString("Day3"), bundle.getString("Day4"),
        bundle.getString("Day5"), bundle.getString("Day6")};

    /**
     * Read once, when the class is first used.
     */
    public static String[] AvailableTimezones = TimeZone.getAvailableIDs();
}
