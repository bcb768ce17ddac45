import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Preview of the territory's NLT text. The text is built again from every page each time this
 * tab is shown.
 */
public class TResultPage extends Page
{
   Territory territory;
   JTextArea text;

   TResultPage(Territory territory)
   {
      super("Result", "Preview NLT");
      this.territory = territory;
      text = new JTextArea();
      text.setEditable(false);

      getConstraints().fill = GridBagConstraints.BOTH;
      display(new JScrollPane(text), 1.0, 1.0, GridBagConstraints.REMAINDER,
            new Insets(10, 0, 0, 0));

      // componentShown fires each time the tab becomes visible, so the preview includes edits made
      // on other pages since it was last shown.
      addComponentListener(new ComponentAdapter()
         {
            public void componentShown(ComponentEvent e)
            {
               text.setText(TResultPage.this.territory.toString());
               // Moves the caret to the start so the view opens at the top of the text.
               text.setCaretPosition(0);
            }
         });
   }
}
