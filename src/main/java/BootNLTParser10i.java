/*
 * Reads the boot NLT document through BootParser's findNodes and topNode and turns each of four
 * element kinds into a HashMap that maps names to IDs and IDs back to names. Each getter also
 * records the highest numeric ID it met in its category, so a getMax value reflects only after its
 * getter has run, and repeated calls never lower it. An ID that is not a number becomes -1 and
 * never raises a maximum.
 */
import java.util.HashMap;

import oracle.i18n.util.builder.BootParser;
import oracle.i18n.util.builder.NLTParserException;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class parses the boot NLT file
 */
public class BootNLTParser10i extends BootParser {  
    /**
     * Running maximums, starting at 0, set by the getters; getLinguistic fills the two linguistic
     * ones by ID range.
     */
    int maxLangID = 0;
    int maxTerrID = 0;
    int maxCharSetID = 0;
    int maxMonoLingID = 0;
    int maxMultiLingID = 0;

    public BootNLTParser10i(String nltName) throws NLTParserException {
        super(nltName);
    }

    /**
     * getLanguage() gets languages from the NLT file
     * @return HashMap for <id, language definition>
     */
    public HashMap getLanguage() throws NLTParserException {
        // Each element's first child text is taken as the name and its "id" attribute as the ID.
        NodeList nl = findNodes(topNode, "LANGUAGE");
        int nlen = nl.getLength();
        Node n;
        String tmpName, tmpID;
        HashMap hm = new HashMap();
        int intID;

        for (int i = 0; i < nlen; i++) {
            n = nl.item(i);
            if (n.getNodeName() == "LANGUAGE") {
                tmpName = n.getFirstChild().getNodeValue();
                tmpID =  n.getAttributes().getNamedItem("id").getNodeValue();
                // Both directions share one map, so a name and an ID are looked up through the
                // same get.
                hm.put(tmpName, tmpID);
                hm.put(tmpID, tmpName);

                try {
                    // Surrounding spaces are trimmed before parsing; " 12 " counts as 12.
                    intID = (Integer.valueOf(tmpID.trim())).intValue();
                } catch (NumberFormatException e) {
                    intID = -1;
                }
                if (intID > maxLangID)
                    maxLangID = intID;
            }
        }
        return hm;
    }

    /**
     * getTerritory() gets territories from the NLT file
     * @return HashMap for <id, territory definition>
     */
    public HashMap getTerritory() throws NLTParserException {
        NodeList nl = findNodes(topNode, "TERRITORY");
        int nlen = nl.getLength();
        Node n;
        String tmpName, tmpID, tmpLangName, langName;
        HashMap hm = new HashMap();
        int intID;

        for (int i = 0; i < nlen; i++) {
            n = nl.item(i);
            if (n.getNodeName() == "TERRITORY") {
                tmpName = n.getFirstChild().getNodeValue();

                NamedNodeMap attrs = n.getAttributes();
                tmpID =  attrs.getNamedItem("id").getNodeValue();

                // The optional "language" attribute holds a comma-separated list of language
                // names.
                Node langNode = attrs.getNamedItem("language");

                hm.put(tmpName, tmpID);
                hm.put(tmpID, tmpName);

                // Each language listed for a territory gets a key language_territory_n, n in hex
                // from 1, all mapping to the territory ID. For "A,B" and territory T this adds
                // A_T_1 and B_T_2.
                if (langNode != null) {
                    tmpLangName = langNode.getNodeValue();
                    int startPointer = 0;
                    int commaPointer = 0;
                    int dupIDPtr = 1;
                    while ((commaPointer = tmpLangName.
                                        indexOf(',', startPointer)) != -1) {
                        langName = tmpLangName.
                                  substring(startPointer, commaPointer);
                        hm.put(langName + "_" + tmpName + "_" + 
                                Integer.toHexString(dupIDPtr++), tmpID);
                        startPointer = commaPointer + 1;
                    }
                    // The text after the last comma, or the whole attribute when it has none, gets
                    // the final counter, so a single language "A" gives A_T_1.
                    langName = tmpLangName.substring(startPointer);
                    hm.put(langName  + "_" + tmpName + "_" + 
                                Integer.toHexString(dupIDPtr), tmpID);
                }

                try {
                    intID = (Integer.valueOf(tmpID.trim())).intValue();
                } catch (NumberFormatException e) {
                    intID = -1;
                }
                if (intID > maxTerrID)
                    maxTerrID = intID;
            }
        }
        return hm;
    }

    /**
     * getCharacterSet() gets character sets from the NLT file
     * @return HashMap for <id, character set definition>
     */
    public HashMap getCharacterSet() throws NLTParserException {
        NodeList nl = findNodes(topNode, "CHARACTER_SET");
        int nlen = nl.getLength();
        Node n;
        String tmpName, tmpID;
        HashMap hm = new HashMap();
        int intID;

        for (int i = 0; i < nlen; i++) {
            n = nl.item(i);
            if (n.getNodeName() == "CHARACTER_SET") {
                tmpName = n.getFirstChild().getNodeValue();
                tmpID =  n.getAttributes().getNamedItem("id").getNodeValue();
                int startPointer = 0;
                int commaPointer;
                // Each comma-separated name maps to the same ID: "A,B" with ID 1 gives A to 1 and
                // B to 1.
                while ((commaPointer = tmpName.
                                       indexOf(',', startPointer)) != -1) {
                    hm.put(tmpName.substring(startPointer, commaPointer),
                           tmpID);
                    startPointer = commaPointer + 1;
                }
                hm.put(tmpName.substring(startPointer), tmpID);
                // The reverse entry uses only the last name, so in the example above 1 maps to B.
                hm.put(tmpID, tmpName.substring(startPointer));

                try {
                    intID = (Integer.valueOf(tmpID.trim())).intValue();
                } catch (NumberFormatException e) {
                    intID = -1;
                }
                // A larger ID counts only outside 8999 to 10000; 9500 leaves the maximum as it
                // was, 10001 can raise it.
                if (intID > maxCharSetID)
                    if (intID < 8999 || intID > 10000) // IDs from 8999 to 10000 are not counted
                        maxCharSetID = intID;
            }
        }
        return hm;
    }

    /**
     * getLinguistic() gets linguistic definitions from the NLT file
     * @return HashMap for <id, linguistic definition>
     */
    public HashMap getLinguistic() throws NLTParserException {
        NodeList nl = findNodes(topNode, "LINGUISTIC_DEFINITION");
        int nlen = nl.getLength();
        Node n;
        String tmpName, tmpID;
        HashMap hm = new HashMap();
        int intID;

        for (int i = 0; i < nlen; i++) {
            n = nl.item(i);
            if (n.getNodeName() == "LINGUISTIC_DEFINITION") {
                tmpName = n.getFirstChild().getNodeValue();
                tmpID =  n.getAttributes().getNamedItem("id").getNodeValue();
                try {
                    intID = (Integer.valueOf(tmpID.trim())).intValue();
                } catch (NumberFormatException e) {
                    intID = -1;
                }
                // Only IDs 12288 and above are dropped from the map entirely; the -1 of a
                // non-numeric ID passes.
                if (intID < 12288) {
                    hm.put(tmpName, tmpID);
                    hm.put(tmpID, tmpName);
                    // IDs below 2000 update the mono maximum, 2000 to 10999 the multi maximum, and
                    // 11000 to 12287 stay in the map without raising either; -1 is below 2000 but
                    // never above the starting 0.
                    if (intID < 2000) {
				if (intID > maxMonoLingID)
					maxMonoLingID = intID;
                    } else if (intID < 11000) {
				if (intID > maxMultiLingID)
					maxMultiLingID = intID;
                    }
                }
            }
        }
        return hm;
    }

    /**
     * Each value is 0 until its category's getter has run.
     */
    public int getMaxLangID() { return maxLangID; }
    public int getMaxTerrID() { return maxTerrID; }
    public int getMaxCharSetID() { return maxCharSetID; }
    public int getMaxMonoLingID() { return maxMonoLingID; }
    public int getMaxMultiLingID() { return maxMultiLingID; }
}
