import java.io.File;
import java.util.Hashtable;

/**
 * The boot data of the NLS data folder: two-way name/ID tables of the languages, territories,
 * character sets and linguistic definitions, and the counters that hand out new IDs.
 */
public class GetInfo {
    static GetInfo instance;
    Hashtable languageInfo = new Hashtable();
    Hashtable territoryInfo = new Hashtable();
    Hashtable charSetInfo = new Hashtable();
    Hashtable linguisticInfo = new Hashtable();
    // The last ID handed out of each kind; they start at the highest ID in the boot file.
    int newTerritoryID, newMonoLinguisticID, newMultiLinguisticID;

    GetInfo() {
        // Built from ORA_NLS10, so the path holds "null" when that variable is unset.
        String bootFile = DataDef.getOraNLSDir() + File.separator + "lx0boot.nlt";
        try {
            BootNLTParser10i parser = new BootNLTParser10i(bootFile);
            // Copies of the parser's tables. On any failure the empty tables stay and every
            // counter stays 0, so the first new ID of each kind is 1.
            languageInfo = new Hashtable(parser.getLanguage());
            territoryInfo = new Hashtable(parser.getTerritory());
            charSetInfo = new Hashtable(parser.getCharacterSet());
            linguisticInfo = new Hashtable(parser.getLinguistic());
            newTerritoryID = parser.getMaxTerrID();
            newMonoLinguisticID = parser.getMaxMonoLingID();
            newMultiLinguisticID = parser.getMaxMultiLingID();
        } catch (Exception e) {
            System.err.println(bootFile + ": " + e.getMessage());
        }
    }

    public static GetInfo sharedInstance() {
        if (instance == null)
            instance = new GetInfo();
        return instance;
    }

    public Hashtable getLanguageBootInfo() {
        return languageInfo;
    }

    public Hashtable getTerritoryBootInfo() {
        return territoryInfo;
    }

    public Hashtable getCharSetBootInfo() {
        return charSetInfo;
    }

    public Hashtable getLinguisticBootInfo() {
        return linguisticInfo;
    }

    public int getNewTerritoryID() {
        // Pre-increment: with 1000 as the highest boot ID, the first call returns 1001.
        return ++newTerritoryID;
    }

    public void decNewTerritoryID() {
        // Gives back one ID. This only undoes the last getNewTerritoryID call; the same holds for
        // the other two dec methods.
        newTerritoryID--;
    }

    public int getNewMonoLinguisticID() {
        return ++newMonoLinguisticID;
    }

    public void decNewMonoLinguisticID() {
        newMonoLinguisticID--;
    }

    public int getNewMultiLinguisticID() {
        return ++newMultiLinguisticID;
    }

    public void decNewMultiLinguisticID() {
        newMultiLinguisticID--;
    }
}
