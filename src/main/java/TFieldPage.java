import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * A page of labelled text fields, one per NLT element name. The label text is the bundle string
 * whose key is the element name; values are kept under the upper-cased element name. Pages with
 * many elements show them in two columns of label and field.
 */
public class TFieldPage extends Page
{
   String[] elements;
   JTextField[] fields;
   ResourceBundle bundle = DataDef.getBundle();

   TFieldPage(String name, String title, String[] elements)
   {
      super(name, title);
      this.elements = elements;
      fields = new JTextField[elements.length];
      // one pair of label and field per row, or two pairs where there are many
      int perRow = elements.length > 9 ? 2 : 1;

      getConstraints().fill = GridBagConstraints.HORIZONTAL;
      for (int i = 0; i < elements.length; i++)
      {
         fields[i] = new JTextField(perRow == 1 ? 15 : 8);
         JLabel label = new JLabel(bundle.getString(elements[i]));
         label.setLabelFor(fields[i]);
         display(label, 0.0, 0.0, 1, new Insets(5, 0, 5, 5));
         // REMAINDER ends the grid row after the last pair in it: after every field when perRow is
         // 1, after odd indices when it is 2.
         display(fields[i], 1.0, 0.0,
               (i % perRow == perRow - 1) ? GridBagConstraints.REMAINDER : 1,
               new Insets(5, 0, 5, 10));
      }
   }

   public void clear()
   {
      for (int i = 0; i < fields.length; i++)
         fields[i].setText("");
   }

   public void setInfo(Hashtable info)
   {
      for (int i = 0; i < elements.length; i++)
      {
         // A key that is missing leaves the field as it was rather than clearing it.
         String value = (String) info.get(elements[i].toUpperCase());
         if (value != null)
            fields[i].setText(value);
      }
   }

   public void gatherInfo(Hashtable list)
   {
      for (int i = 0; i < elements.length; i++)
      {
         String value = fields[i].getText();
         // An empty field is still stored, as "".
         list.put(elements[i].toUpperCase(), value == null ? "" : value.trim());
      }
   }
}
