import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the windows for the tests: answers the option-pane dialogs the code opens (messages and
 * Yes/No questions) and records their messages, finds components, runs on the event thread.
 */
class Dialogs {
    /**
     * Messages of answered dialogs, in order; a Vector because the watcher adds while tests read.
     */
    static final Vector<String> seen = new Vector<String>();
    /**
     * volatile: written by tests, read by the watcher thread.
     */
    static volatile Object answer = JOptionPane.YES_OPTION;
    /**
     * Weak keys: an entry goes once its pane is collected.
     */
    static final Map<JOptionPane, Boolean> answered = new WeakHashMap<JOptionPane, Boolean>();
    static Thread watcher;

    // From now on answers each dialog with option (OK for a message), and forgets what was seen.
    static synchronized void answer(int option) {
        answer = option;
        seen.clear();
        // One watcher serves every test; later calls only change the answer and clear seen.
        if (watcher != null)
            return;
        watcher = new Thread(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (!(w instanceof JDialog) || !w.isShowing())
                        continue;
                    for (JOptionPane pane : all(w, JOptionPane.class))
                        if (answered.put(pane, true) == null) {
                            seen.add(String.valueOf(pane.getMessage()));
                            // Read now, so a later change of answer does not reach a reply already
                            // queued.
                            Object value = answer;
                            // setValue runs on the event thread; the value closes the option-pane
                            // dialog and becomes its result.
                            SwingUtilities.invokeLater(() -> pane.setValue(value));
                        }
                }
                try {
                    // Polls every 50 ms.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // Daemon, so it never keeps the JVM alive after the tests.
        watcher.setDaemon(true);
        watcher.start();
    }

    // The components of type t under c, depth first.
    static <T> List<T> all(Component c, Class<T> t) {
        List<T> found = new ArrayList<T>();
        if (t.isInstance(c))
            found.add(t.cast(c));
        if (c instanceof Container)
            for (Component child : ((Container) c).getComponents())
                found.addAll(all(child, t));
        return found;
    }

    static AbstractButton button(Component c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class))
            if (b.getText().equals(text))
                return b;
        throw new AssertionError("no button " + text);
    }

    // Waits for the showing dialog of that title.
    static Dialog waitFor(String title) throws InterruptedException {
        // 400 tries of 50 ms: about 20 seconds.
        for (int i = 0; i < 400; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle()))
                    return (Dialog) w;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + title);
    }

    // Builds a component on the event thread.
    @SuppressWarnings("unchecked")
    static <T> T make(Callable<T> c) throws Exception {
        Object[] box = new Object[1];
        Dialogs.onEdt(() -> {
            try {
                box[0] = c.call();
            } catch (Exception e) {
                // Checked exceptions are wrapped; invokeAndWait reports them as an
                // InvocationTargetException.
                throw new RuntimeException(e);
            }
        });
        return (T) box[0];
    }

    // Runs r on the event thread and waits for it, dialogs included.
    static void onEdt(Runnable r) throws Exception {
        // Must not be called on the event thread itself; invokeAndWait throws an Error there.
        SwingUtilities.invokeAndWait(r);
    }
}
