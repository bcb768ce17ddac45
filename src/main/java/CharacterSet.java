/**
 * Character set facts the pages need.
 */
public class CharacterSet {
    /**
     * Names compared exactly by isUnicode, so a lower-case or padded name is not matched.
     */
    static String[] unicodeSets = {"AL24UTFFSS", "UTF8", "UTFE", "AL32UTF8", "AL16UTF16",
        "AL16UTF16LE"};

    /**
     * A linear scan with String.equals; a null name matches nothing and gives false.
     */
    public static boolean isUnicode(String name) {
        for (int i = 0; i < unicodeSets.length; i++)
            if (unicodeSets[i].equals(name))
                return true;
        return false;
    }
}
