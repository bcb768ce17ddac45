import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.io.StringReader;
import java.net.URL;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The editor's shared state: the message bundle, the NLS data folder, the file being edited, and
 * the reading of a definition file into the pages that are showing.
 */
public class DataDef {
    static DataDef instance;
    static ResourceBundle bundle;
    String fileName = "";

    public static DataDef getInstance() {
        // Created on first use and reused after that.
        if (instance == null)
            instance = new DataDef();
        return instance;
    }

    public static ResourceBundle getBundle() {
        if (bundle == null)
            bundle = ResourceBundle.getBundle("LocaleBuilder");
        return bundle;
    }

    // The NLS data folder is named by the environment variable ORA_NLS10.
    public static String getOraNLSDir() {
        // Returns null when the variable is not set.
        return System.getenv("ORA_NLS10");
    }

    public static Frame getBaseFrame() {
        // Returns the first showing frame in getFrames order, or null when none is showing, so
        // dialogs then have no owner.
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i].isShowing())
                return frames[i];
        return null;
    }

    // This build runs as an application, never as an applet.
    public boolean isApplet() {
        return false;
    }

    public URL getCodeBase() {
        return null;
    }

    // Asks whether the definition being edited may be dropped; true for Yes.
    public boolean saveConfirm() {
        // Closing the dialog counts as No.
        return JOptionPane.showConfirmDialog(getBaseFrame(), getBundle().getString("SaveConfirm"),
            getBundle().getString("AvailDefTitle"), JOptionPane.YES_NO_OPTION)
            == JOptionPane.YES_OPTION;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Reads an NLT definition into a table keyed by the upper-cased element names of the
     * definition's children: the trimmed text, or a String[] of the LE items of a list. The table
     * goes to the pages of every showing frame.
     */
    public void openFile(File file) {
        Hashtable table = new Hashtable();
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // A system ID ending in lx.dtd gets the DTD text built into LXDTD, so no DTD file is
            // needed beside the definition. Any other ID returns null, which leaves the parser's
            // own resolution.
            builder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    if (systemId != null && systemId.endsWith("lx.dtd"))
                        return new InputSource(new StringReader(LXDTD.lxdtd));
                    return null;
                }
            });
            Element root = builder.parse(file).getDocumentElement();
            Element def = null;
            // The definition is the root's first element child; text and comment nodes before it
            // are skipped.
            for (Node n = root.getFirstChild(); n != null && def == null; n = n.getNextSibling())
                if (n instanceof Element)
                    def = (Element) n;
            // The root must be NLSDATA and must hold an element; otherwise the file name becomes
            // the message in the error dialog.
            if (def == null || !root.getNodeName().equals("NLSDATA"))
                throw new Exception(file.getName());
            for (Node n = def.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element))
                    continue;
                // getElementsByTagName searches all descendants, so LE items nested at any depth
                // make the element a list.
                NodeList items = ((Element) n).getElementsByTagName("LE");
                // Keys are upper-cased, and a later element with the same name replaces an earlier
                // one.
                String key = n.getNodeName().toUpperCase();
                if (items.getLength() == 0) {
                    table.put(key, n.getTextContent().trim());
                } else {
                    String[] list = new String[items.getLength()];
                    for (int i = 0; i < list.length; i++)
                        list[i] = items.item(i).getTextContent().trim();
                    table.put(key, list);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(getBaseFrame(), getBundle().getString("OpenFileErr") + "\n"
                + e.getMessage(), getBundle().getString("InputError"), JOptionPane.ERROR_MESSAGE);
            // On any failure, fileName and the pages keep what they had.
            return;
        }
        // Set only after a parse that succeeded.
        fileName = file.getPath();
        Frame[] frames = Frame.getFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i].isShowing())
                setInfo(frames[i], table);
    }

    // The territory editor takes the table through its own call; any other page directly.
    private void setInfo(Component c, Hashtable table) {
        // A Territory or a Page ends the descent; the walk does not visit their children.
        if (c instanceof Territory)
            ((Territory) c).setTerritoryInfo(table);
        else if (c instanceof Page)
            ((Page) c).setInfo(table);
        else if (c instanceof Container) {
            Component[] children = ((Container) c).getComponents();
            for (int i = 0; i < children.length; i++)
                setInfo(children[i], table);
        }
    }
}
