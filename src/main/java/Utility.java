import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * String helpers shared by the pages: code value forms ("0041", "\u0041", "0x41"), glyphs, and
 * the local codes of a character set.
 */
public class Utility {

    public static String replace(String s, String from, String to) {
        return s.replace(from, to);
    }

    public static void sort(Vector v) {
        Collections.sort(v);
    }

    // Every character as \\uXXXX, e.g. "US" gives \\u0055\\u0053.
    public static String stringToUnicode(String s) {
        StringBuffer out = new StringBuffer();
        for (int i = 0; i < s.length(); i++) {
            // Pads to at least four digits, then keeps the last four: 'U' gives "00055" and then
            // "0055". Each UTF-16 char is escaped, so a supplementary character gives two escapes.
            String hex = "000" + Integer.toHexString(s.charAt(i)).toUpperCase();
            out.append("\\u" + hex.substring(hex.length() - 4));
        }
        return out.toString();
    }

    /**
     * One bare code value ("0041", "1D400") or escaped ones (\\u0055\\u0053) back to the
     * characters; "" when the text is empty or not hex.
     */
    public static String unicodeToString(String s) {
        String[] codes = s.startsWith("\\u") ? s.substring(2).split("\\\\u", -1) : new String[]{s};
        StringBuffer out = new StringBuffer();
        try {
            for (int i = 0; i < codes.length; i++)
                out.appendCodePoint(Integer.parseInt(codes[i], 16));
        } catch (IllegalArgumentException e) {
            return "";
        }
        return out.toString();
    }

    // Strips a leading \\u or 0x prefix, in either case.
    static String stripPrefix(String s) {
        String lower = s.toLowerCase();
        // The prefix check ignores case, so "0X41" and "\\U0041" are stripped too.
        if (lower.startsWith("\\u") || lower.startsWith("0x"))
            return s.substring(2);
        return s;
    }

    public static boolean isValidCp(String s, Component parent) {
        // Accepts 1 to 8 hex digits after trimming and stripping the prefix; anything else shows
        // an error dialog and returns false.
        if (stripPrefix(s.trim()).matches("[0-9a-fA-F]{1,8}"))
            return true;
        JOptionPane.showMessageDialog(parent, DataDef.getBundle().getString("InvalidCp"),
            DataDef.getBundle().getString("InputError"), JOptionPane.ERROR_MESSAGE);
        return false;
    }

    // Index of the first element naming the same code value as s, or -1.
    public static int findDupRow(String s, Vector column) {
        String key = codeKey(s);
        for (int i = 0; i < column.size(); i++)
            if (column.elementAt(i) != null && codeKey(column.elementAt(i).toString()).equals(key))
                return i;
        return -1;
    }

    // The code value without prefix, case or leading zeros.
    private static String codeKey(String s) {
        // Example: "0x0041" gives "41". The lookahead keeps one digit, so "000" gives "0", not "".
        return stripPrefix(s.trim()).toUpperCase().replaceFirst("^0+(?=.)", "");
    }

    // The character of a local code: its bytes as UTF-8, or else the code as a code point.
    public static String localCodeToString(String code, Hashtable csInfo, boolean isUTF8) {
        if (isUTF8)
            return UTF8ToUCS2String(code);
        return unicodeToString(stripPrefix(code));
    }

    public static String UStringToLocalCode(String s, Hashtable csInfo, boolean isUTF8) {
        if (s.equals(""))
            return "";
        String hex = "";
        if (isUTF8) {
            byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < bytes.length; i++)
                hex += Integer.toHexString((bytes[i] & 0xFF) | 0x100).substring(1);
        } else
            hex = Integer.toHexString(s.codePointAt(0));
        return "0x" + hex.toUpperCase();
    }

    // Hex bytes ("C3A9" or "0xC3A9") decoded as UTF-8; "" when they are not hex.
    public static String UTF8ToUCS2String(String hex) {
        hex = stripPrefix(hex);
        if (!hex.matches("([0-9a-fA-F]{2})+"))
            return hex.matches("[0-9a-fA-F]+") ? UTF8ToUCS2String("0" + hex) : "";
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        // Bytes that are not valid UTF-8 decode to the replacement character.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
