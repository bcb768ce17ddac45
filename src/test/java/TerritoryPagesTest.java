/*
 * Covers the territory editor's sub-pages one by one. The calendar page reads its start day as an
 * index or a day name, and its ISO flag with or without braces. The Calendar sample numbers its
 * weeks either ISO-style or from the first of the month. The common-info page writes its chosen
 * lists as LE entries, and a field page fills only the keys it is given but gathers every field
 * trimmed. Pages are built and filled on the event thread.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Hashtable;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** The rules under the territory editor: calendar page and sample, common info, field pages. */
class TerritoryPagesTest {

    /**
     * Pairs whose value is null are skipped, because a Hashtable throws on null values.
     */
    static Hashtable table(Object... kv) {
        Hashtable t = new Hashtable();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null)
                t.put(kv[i], kv[i + 1]);
        return t;
    }

    static void set(Page p, Object... kv) throws Exception {
        Dialogs.onEdt(() -> p.setInfo(table(kv)));
    }

    static void calendar(TCalendarPage p, String day, String flag) throws Exception {
        set(p, "STARTDAYOFTHEWEEK", day, "ISOWEEKFLAG", flag);
    }

    static Hashtable gather(Page p) {
        Hashtable h = new Hashtable();
        // Only TCalendarPage and TFieldPage have the gatherInfo read here; any other page fails
        // the cast.
        if (p instanceof TCalendarPage)
            ((TCalendarPage) p).gatherInfo(h);
        else
            ((TFieldPage) p).gatherInfo(h);
        return h;
    }

    @Test
    void calendarPageTakesDayIndexOrNameAndIsoFlag() throws Exception {
        TCalendarPage p = Dialogs.make(TCalendarPage::new);
        calendar(p, "3", "Non_ISO");
        assertTrue(p.toString().endsWith("  <StartDayOfTheWeek>3</StartDayOfTheWeek>\n"
            + "  <ISOWeekFlag>Non_ISO</ISOWeekFlag>\n"), p.toString());
        // The localised Day5 name gathers as its index 5, and the braces around {ISO} are
        // stripped.
        calendar(p, DataDef.getBundle().getString("Day5"), "{ISO}");
        assertEquals(table("STARTDAYOFTHEWEEK", "5", "ISOWEEKFLAG", "ISO"), gather(p));
        // an unknown day keeps the selection
        calendar(p, "Someday", "Non_ISO");
        assertEquals(table("STARTDAYOFTHEWEEK", "5", "ISOWEEKFLAG", "Non_ISO"), gather(p));
        Dialogs.onEdt(p::clear);
        assertEquals(table("STARTDAYOFTHEWEEK", "0", "ISOWEEKFLAG", "ISO"), gather(p));
        // After clear, the first label of the sample's header row is Day0's name, so the header
        // starts with the chosen first day.
        assertEquals(DataDef.getBundle().getString("Day0"), ((JLabel) p.calendar.getComponent(1)).getText());
    }

    static String cell(Calendar c, int row, int col) {
        // The sample lays its labels out in rows of eight. Row 0 is the header, column 0 holds the
        // week number and columns 1 to 7 the days.
        return ((JLabel) c.getComponent(8 * row + col)).getText();
    }

    @Test
    void sampleNumbersWeeksIsoOrFromTheFirst() throws Exception {
        Calendar c = Dialogs.make(() -> new Calendar(true));
        // 1st on a Friday, weeks from Monday: the first row holds three days
        Dialogs.onEdt(() -> c.setMonthWeeksStartsOn(5, 1));
        // Day 1 lands in column 5, so columns 5 to 7 hold three days, and counting from the first
        // calls that row week 1.
        assertEquals("1", cell(c, 1, 5));
        assertEquals("1", cell(c, 1, 0));
        assertEquals("2", cell(c, 2, 0));
        Dialogs.onEdt(() -> c.setISO(true));
        // ISO leaves a first week of three days unnumbered. Week 1 starts on row 2, and row 5 is
        // week 4, ending with day 31 in column 7.
        assertEquals("", cell(c, 1, 0));
        assertEquals("1", cell(c, 2, 0));
        assertEquals("4", cell(c, 5, 0));
        assertEquals("31", cell(c, 5, 7));
        // 1st on a Thursday: four days, week 1 in ISO too
        Dialogs.onEdt(() -> c.setMonthWeeksStartsOn(4, 1));
        // The ISO setting carries over when the month changes.
        assertTrue(c.isISO());
        assertEquals("1", cell(c, 1, 0));
        // From Thursday, columns 4 to 7 hold four days, enough for ISO to number that row week 1.
        assertEquals("1", cell(c, 1, 4));
    }

    @Test
    void commonInfoWritesPickedListsAsLe() throws Exception {
        TCommonInfoPage p = Dialogs.make(TCommonInfoPage::new);
        // With nothing chosen the page writes nothing at all, not even empty tags.
        assertEquals("", p.toString());
        set(p, "COMMONLANGUAGES", new String[] { "GERMAN", "FRENCH" },
            "COMMONTIMEZONES", new String[] { "Europe/Paris" });
        // the shuttle moves into the lists set
        Dialogs.onEdt(() -> {
            p.langList.setSelectedValue("SPANISH", false);
            Dialogs.button(p.shuttleLang, "Move").doClick();
        });
        // The names from setInfo come first in their given order, then the moved SPANISH; each
        // name is written as its own LE.
        assertEquals("  <CommonLanguages>\n   <LE>GERMAN</LE>\n   <LE>FRENCH</LE>\n   <LE>SPANISH</LE>\n"
            + "  </CommonLanguages>\n  <CommonTimeZones>\n   <LE>Europe/Paris</LE>\n  </CommonTimeZones>\n",
            p.toString());
        Dialogs.onEdt(p::clear);
        assertEquals("", p.toString());
    }

    @Test
    void fieldPagesFillPresentKeysAndGatherAllTrimmed() throws Exception {
        TMonetaryPage p = Dialogs.make(TMonetaryPage::new);
        Dialogs.onEdt(() -> {
            p.fields[1].setText("old");
            // The fields are pre-filled to show that setInfo leaves keys it is not given
            // untouched, while gather trims the " 1 ".
            p.fields[15].setText(" 1 ");
        });
        set(p, "LOCALCURRENCYSYMBOL", "$", "DEBITSYMBOL", "-");
        Hashtable h = gather(p);
        // gather writes all 16 fields, including the empty ones as "".
        assertEquals(16, h.size());
        assertEquals("$", h.get("LOCALCURRENCYSYMBOL"));
        assertEquals("-", h.get("DEBITSYMBOL"));
        assertEquals("old", h.get("INTERNATIONALCURRENCYSYMBOL"));
        assertEquals("1", h.get("CURRENCYDEBITCREDITFLAG"));
        assertEquals("", h.get("MINACCOUNTINGUNIT"));
    }
}
