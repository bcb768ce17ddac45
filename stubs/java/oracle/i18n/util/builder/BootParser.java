// Stand-in: replaces the missing BootParser class of the unavailable i18n builder library.
// Written from its caller here (BootNLTParser10i).
package oracle.i18n.util.builder;

import java.io.File;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses the boot NLT file with the JDK's DOM; subclasses read its elements from topNode.
 */
public class BootParser
{
    /** The document element of the parsed file. */
    protected Node topNode;

    public BootParser(String fileName) throws NLTParserException
    {
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // Reports a malformed file only through the exception, not on stderr as well.
            builder.setErrorHandler(new DefaultHandler());
            topNode = builder.parse(new File(fileName)).getDocumentElement();
        }
        catch (SAXParseException e)
        {
            throw new NLTParserException(fileName + ": line " + e.getLineNumber() + ": "
                                         + e.getMessage());
        }
        catch (Exception e)
        {
            // A missing file's message names the file already.
            throw new NLTParserException(e.getMessage());
        }
    }

    /**
     * The elements of that name under node, in document order.
     */
    protected NodeList findNodes(Node node, String name)
    {
        if (node instanceof Document)
            return ((Document) node).getElementsByTagName(name);
        return ((Element) node).getElementsByTagName(name);
    }
}
