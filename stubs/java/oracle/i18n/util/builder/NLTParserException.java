// Stand-in: replaces the missing NLTParserException class of the unavailable i18n builder library.
// Written from its caller here (BootNLTParser10i).
package oracle.i18n.util.builder;

/**
 * Thrown when an NLT file can't be read or parsed; the message gives the reason.
 */
public class NLTParserException extends Exception
{
    public NLTParserException(String message)
    {
        super(message);
    }
}
