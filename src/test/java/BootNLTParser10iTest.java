/*
 * Checks the boot-file parser against the lx0boot.nlt in the directory that the ORA_NLS10
 * environment variable names. Its maps run both ways, name to ID and ID to name. Territories also
 * get language-qualified keys, and character-set aliases share one ID. The maxima it reports leave
 * out the reserved high IDs. Each test builds its own parser, and the maxima test runs the getters
 * before reading the maxima.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;

import oracle.i18n.util.builder.NLTParserException;
import org.junit.jupiter.api.Test;

class BootNLTParser10iTest {
    /**
     * Read once when the class loads; if ORA_NLS10 is unset, the string concatenation yields paths
     * starting with "null/" and every test fails.
     */
    static final String DIR = System.getenv("ORA_NLS10");

    @Test
    void mapsNamesAndIdsBothWays() throws Exception {
        BootNLTParser10i p = new BootNLTParser10i(DIR + "/lx0boot.nlt");
        HashMap lang = p.getLanguage(), terr = p.getTerritory(), cs = p.getCharacterSet();
        assertEquals("2", lang.get("GERMAN"));
        assertEquals("GERMAN", lang.get("2"));
        assertEquals("9", terr.get("SWITZERLAND"));
        assertEquals("SWITZERLAND", terr.get("9"));
        // one language_territory_n key per listed language, numbered in order
        assertEquals("9", terr.get("GERMAN_SWITZERLAND_1"));
        assertEquals("9", terr.get("FRENCH_SWITZERLAND_2"));
        assertEquals("3", terr.get("GERMAN_GERMANY_1"));
        // FRENCH is the second language listed for SWITZERLAND, so its key ends in _2 and no _1
        // form exists for it.
        assertNull(terr.get("FRENCH_SWITZERLAND_1"));
        // aliases: both names give the ID, the ID gives the last alias
        assertEquals("178", cs.get("WE8WIN1252"));
        assertEquals("178", cs.get("WE8MSWIN1252"));
        assertEquals("WE8MSWIN1252", cs.get("178"));
        // The comma-joined alias list from the file is split, so the joined text is never itself a
        // key.
        assertNull(cs.get("WE8WIN1252,WE8MSWIN1252"));
    }

    @Test
    void maximaLeaveOutTheReservedRanges() throws Exception {
        BootNLTParser10i p = new BootNLTParser10i(DIR + "/lx0boot.nlt");
        p.getLanguage();
        p.getTerritory();
        HashMap cs = p.getCharacterSet(), lin = p.getLinguistic();
        assertEquals(15, p.getMaxLangID());
        assertEquals(10, p.getMaxTerrID());
        // WE8CUSTOM sits at 9999 while the maximum reported two lines down is 2000, so IDs of that
        // size are not counted in the maximum.
        assertEquals("9999", cs.get("WE8CUSTOM"));
        assertEquals(2000, p.getMaxCharSetID());
        assertEquals("11", lin.get("GERMAN"));
        assertEquals("UNICODE_ROOT", lin.get("11010"));
        assertNull(lin.get("XSPECIAL"));
        // 11010 maps back to a name but 12300 does not, and the multilingual maximum is 2040, so
        // the maxima count neither of these IDs.
        assertNull(lin.get("12300"));
        assertEquals(13, p.getMaxMonoLingID());
        assertEquals(2040, p.getMaxMultiLingID());
    }

    @Test
    void missingFileThrows() {
        assertThrows(NLTParserException.class, () -> new BootNLTParser10i(DIR + "/nosuch.nlt"));
    }
}
