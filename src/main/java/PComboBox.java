/*
 * Builds a combo-box-like panel from a CardLayout display area beside an arrow label, with a popup
 * menu that holds a PList of the choices. Each added item gets its own display card keyed by its
 * index string, next to the shared "editable" text-field card and an "empty" card, so showing a
 * selection just switches cards. A mouse press on the display or the arrow toggles the popup. A
 * click in the PList runs LHandler, which copies the list's selection, hides the popup and shows
 * the matching card. Selection changes and Enter in the text field are forwarded to listeners
 * added through addActionListener.
 */
import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

public class PComboBox extends JPanel{
	JLabel butt;
	JTextField text;
	JPanel empty;
	JPanel vPane;
	JPanel display;
	JPanel buttPane;
	GridBagLayout grid;
	GridBagConstraints c;
	CardLayout dLayout;
	JPopupMenu popup;
	PList list;
	/**
	 * Self-reference so the inner handler classes can name this box as the source of the
	 * ActionEvents they fire.
	 */
	PComboBox instance;
	/**
	 * One Handler is shared by every display card, its labels, the arrow and its panel, so a press
	 * anywhere in the box toggles the popup.
	 */
	MouseListener VHandler;
	/**
	 * Keys are item index strings, e.g. "2" for the third item, and values are that item's display
	 * card panel.
	 */
	Hashtable itemPane;//for hadling highlight when an item of multi-types is selected

	/**
	 * Each new card and itemPane key is named by this count's string value at the moment the item
	 * is added, which keeps card names equal to the item's index in the PList because both only
	 * append.
	 */
	int numOfItems = 0;

	Color background;
	/**
	 * Set by the first mouse press, which is when the window listener is attached and the popup is
	 * first sized; by then the box must sit inside a window.
	 */
	boolean once = false;
	/**
	 * Starts true, so the text-field card, added to the display first, is what CardLayout shows
	 * until a selection or setEditable(false) switches cards.
	 */
	boolean editable = true;
	
	Object selectedItem;
	int selectedIndex;
	
	ActionListener listener;
	
	PComboBox(){
		
		setLayout(new BorderLayout(0, 0));
		
		instance = this;
		
		selectedItem = null;
		selectedIndex = -1;
		
		VHandler = new Handler();

		itemPane = new Hashtable();
		
		vPane = new JPanel();
		vPane.setBorder(new EtchedBorder());
			
		// These locals shadow the grid and c fields of the same names, which this constructor
		// leaves unset.
		GridBagLayout grid = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		vPane.setLayout(grid);
		c.fill = c.BOTH;
		
		display = new JPanel();
		dLayout = new CardLayout(0, 0);
		display.setLayout(dLayout);
			
		text = new JTextField("");
		text.setEditable(true);
		text.addActionListener(new THandler());
		display.add(text, "editable");
		
		//create an empty panel to display when nothing is selected
		empty = new JPanel();
		JLabel l = new JLabel("      ");
		empty.add(l);
		display.add(empty, "empty"); 
		empty.addMouseListener(VHandler);
		l.addMouseListener(VHandler);
		
		// The display column takes all extra width; the arrow column gets weight 0 and REMAINDER
		// so it stays at its preferred width at the end of the row.
		c.weightx = 2.0;
		grid.setConstraints(display, c);
		vPane.add(display);
			
		buttPane = new JPanel();
		Toolkit toolkit = getToolkit();

		ImageIcon image = null;
		
		// Outside an applet the arrow image is loaded from the classpath, inside one it is
		// resolved against DataDef's code base; either way it is scaled to 14 by 7 pixels, and a
		// malformed URL leaves image null so the label has no icon.
		if(!DataDef.getInstance().isApplet())
			image = new ImageIcon(
				toolkit.getImage(getClass().getResource("Images/arrow.gif"))
				.getScaledInstance(14, 7, java.awt.Image.SCALE_DEFAULT), "arrow");
		else{
			try{
			 	URL url = new URL(DataDef.getInstance().getCodeBase(), "Images/arrow.gif");
			 	image = new ImageIcon(
			 	toolkit.getImage(url)
			 	.getScaledInstance(14, 7, java.awt.Image.SCALE_DEFAULT), "arrow");
			 }
			 catch(MalformedURLException e)
			 {}	
		}
		          
		butt = new JLabel(image);
		buttPane.add(butt);
		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		grid.setConstraints(buttPane, c);
		vPane.add(buttPane);
			
		butt.addMouseListener(VHandler);
		buttPane.addMouseListener(VHandler);

		add(vPane, "Center");
			
		popup = new JPopupMenu();
		// A 1x1 GridLayout makes the PList fill the whole popup, whose preferred size Handler sets
		// to vPane's width.
		popup.setLayout(new GridLayout(1,1));
		
		list = new PList();
			
		list.addActionListener(new LHandler());
		popup.add(list);
			
		// Captured once here; press handling darkens from this colour and release handling resets
		// to it.
		background = getBackground();		
	}
	
	/**
	 * Appends each icon in array order, so icon[i] ends up at index i.
	 */
	PComboBox(Icon[] icon){
		this();
		for (int i=0; i< icon.length; i++)
			addItem(icon[i]);	
	}
	
	/**
	 * Each addItem overload makes a display card for index numOfItems, registers it in itemPane
	 * and appends the same value to the PList before raising the count, so card name, itemPane key
	 * and PList index stay equal.
	 */
	public void addItem(String s){
		
		JPanel jIP = new JPanel();
		jIP.setLayout(new GridLayout(1, 1));
		JLabel l  = cloneJLabel(new JLabel(s));
		jIP.add(l);
		display.add(jIP, numOfItems+"");
		l.addMouseListener(VHandler);
		jIP.addMouseListener(VHandler);

		itemPane.put(numOfItems+"",jIP);

		list.addItem(s);
		numOfItems++;
	}
	
	public void addItem(Icon icon){
		
		JPanel ipanel = new JPanel();
		ipanel.setLayout(new GridLayout(1, 1));

		JLabel l  = cloneJLabel(new JLabel(icon, JLabel.LEFT));
		ipanel.add(l);
		display.add(ipanel, numOfItems+"");
		l.addMouseListener(VHandler);
		ipanel.addMouseListener(VHandler);
		
		itemPane.put(numOfItems+"",ipanel);
		
		list.addItem(icon);
		numOfItems++;
	}
	

	
	/**
	 * The original label goes into the PList, so the display card gets a copy from cloneJLabel, as
	 * a Swing component can have only one parent.
	 */
	public void addItem(JLabel jL){
		
		JPanel jIP = new JPanel();
		JLabel l  = cloneJLabel(jL);
		jIP.add(l);
		display.add(jIP, numOfItems+"");
		l.addMouseListener(VHandler);
		jIP.addMouseListener(VHandler);
		
		itemPane.put(numOfItems+"",jIP);
		
		list.addItem(jL); 
		
		numOfItems++;
	}
	
	/**
	 * Copies only the text, icon and horizontal text position into a new left-aligned label; a
	 * component that is not a JLabel gives null.
	 */
	private JLabel cloneJLabel (JComponent component)
	{
		JLabel clone = null;
		
		if (component instanceof JLabel) {
			
			JLabel cmp = (JLabel) component;
			
			String text = cmp.getText ();
			Icon icon = cmp.getIcon ();
			
			clone = new JLabel (icon, JLabel.LEFT);
			clone.setText (text);
			clone.setHorizontalTextPosition (cmp.getHorizontalTextPosition ());
		}
		
		return clone;
	}
	
	/**
	 * Switches back to the text-field card; has no effect while the box is not editable.
	 */
	public void edit(){
		if(editable)
			dLayout.show(display, "editable");		
	}
	
	/**
	 * The text field is visible only while its card is showing, which decides whether the typed
	 * text or the last list choice is returned.
	 */
	public Object getSelectedItem(){
		
		if (text.isVisible() == false)
			return selectedItem;
		else
			return text.getText();
	}
	
	/**
	 * Returns -1 while the text card shows, even if a list item was chosen before.
	 */
	public int getSelectedIndex(){
		
		if(text.isVisible() == false)
			return selectedIndex;		
		else
			return -1;
	}

	/**
	 * Indexes outside 0 to numOfItems-1 are ignored; a valid one moves the PList highlight, reads
	 * the item back from the list, shows card "3" for index 3, and notifies listeners.
	 */
	public void setSelectedIndex(int index){
		
		if(index >=0 && index < numOfItems)	{
		
			list.setSelectedIndex(index);
			selectedIndex = index;
			selectedItem = list.getSelectedItem();
			dLayout.show(display, selectedIndex+"");
		
			if(listener != null)
				listener.actionPerformed(new ActionEvent(instance, ActionEvent.ACTION_PERFORMED, ""));
		}
	}
	
	/**
	 * Looks o up among the PList's stored values by equals(); values not found are ignored and no
	 * listener is notified.
	 */
	public void setSelectedItem(Object o){
		
		int index = list.getIndex(o);
		if(index >= 0)	{
			
			selectedIndex = index;
			selectedItem = o;
			list.setSelectedItem(o);
			dLayout.show(display, selectedIndex +"");
		
			if(listener != null)
				listener.actionPerformed(new ActionEvent(instance, ActionEvent.ACTION_PERFORMED, ""));
		}
	}
	
	/**
	 * A String argument picks this overload at compile time rather than the Object one, so it sets
	 * the editable text instead of choosing a list item; it swaps in a new text field holding s
	 * with a fresh THandler, and does nothing when not editable.
	 */
	public void setSelectedItem(String s){
		
		if(editable)	{
		
			display.remove(text);
		
			text = new JTextField(s);
			text.setEditable(true);
			text.addActionListener(new THandler());
			display.add(text, "editable");
		
			dLayout.show(display, "editable");		
		}
	}
	
	/**
	 * Acts only on a real change of state: turning editing off removes the text card and syncs the
	 * selection from the PList, showing that item's card or the empty card when nothing was
	 * chosen; turning it on re-adds the same text field and shows it.
	 */
	public void setEditable(boolean b){
		
		if(b){
			if(editable == false){
				editable = true;
				
				display.add(text, "editable");
				text.validate();
				dLayout.show(display, "editable");
			}
		}
		else{
			if(editable == true){
				editable = false;
				
				display.remove(text);
				text.invalidate();
				
				selectedIndex = list.getSelectedIndex();
				selectedItem = list.getSelectedItem();
					
				if(selectedIndex >= 0){
					dLayout.show(display, selectedIndex +"");
				}
				else
					dLayout.show(display, "empty");
			}
		}
	}

	/**
	 * Forwards Enter in the text field to the box's listeners with an empty command, so they read
	 * the value through getSelectedItem.
	 */
	class THandler implements ActionListener{
		public void actionPerformed(ActionEvent l)
		{
			if(listener != null)
				listener.actionPerformed(new ActionEvent(instance, ActionEvent.ACTION_PERFORMED, ""));
		}
	}
	
	/**
	 * Runs after PList handles a click, which has already stored the clicked index and value, so
	 * they are copied here before the card switch.
	 */
	class LHandler implements ActionListener{
		public void actionPerformed(ActionEvent l)
		{
			selectedIndex = list.getSelectedIndex();
			selectedItem = list.getSelectedItem();
			popup.setVisible(false);
			//show new selected item
			dLayout.show(display, selectedIndex+"");
			
			if(listener != null)
				listener.actionPerformed(new ActionEvent(instance, ActionEvent.ACTION_PERFORMED, ""));
		}
	}
	
	/**
	 * Attached to the enclosing window on the first press, so the popup, placed relative to vPane,
	 * is hidden when the window is moved, resized or hidden.
	 */
	class CHandler implements ComponentListener{

		public void componentResized(ComponentEvent e){
			popup.setVisible(false);
		}
    		    
		public void componentMoved(ComponentEvent e){
			popup.setVisible(false);
		}
    		    
		public void componentShown(ComponentEvent e){
		}
    		    
		public void componentHidden(ComponentEvent e){
			popup.setVisible(false);
		}
	}
	
	class Handler extends MouseAdapter{
		
		public void mousePressed(MouseEvent e) {
			
			if(once == false){
				once  = true;
				Window w = SwingUtilities.windowForComponent(instance);
				w.addComponentListener(new CHandler());
			
				//set the popu panel to have the same width				
				Dimension d = new Dimension(vPane.getWidth(),list.getPreferredSize().height+6);
				popup.setPreferredSize(d);
			}
									
			// A press while the popup is showing closes it, giving toggle behaviour.
			if(popup.isShowing() == true)
				popup.setVisible(false);
			else
				maybeShowPopup(e);
			
			//input box
			if(empty.isVisible()){
				Color c = background.darker();
				empty.setBackground(c);
				
			}
			else if(selectedItem != null){				
				Component cc = (Component)itemPane.get(selectedIndex+"");			
				Color c = background.darker();
				cc.setBackground(c);
			}
			//button
			Color c = background.darker();
			buttPane.setBackground(c);
			vPane.repaint();
		}
			
		/**
		 * Restores the saved background on the same panels that the press darkened.
		 */
		public void mouseReleased(MouseEvent e) {				
			//input box
			if(empty.isVisible())
				empty.setBackground(background);
			else if(selectedItem != null){				
				Component cc = (Component)itemPane.get(selectedIndex+"");
				cc.setBackground(background);
			}
			//button
			buttPane.setBackground(background);
			vPane.repaint();			
		}

		/**
		 * Resizes on every show, since vPane's width or the list's contents may have changed after
		 * the first press, then places the popup at vPane's left edge just below the display area.
		 */
		private void maybeShowPopup(MouseEvent e) {
			//set the popup panel to have the same width
				Dimension d = new Dimension(vPane.getWidth(),list.getPreferredSize().height +6);
				popup.setPreferredSize(d); 
			//show popup below the display area
				popup.show(vPane, 0,display.getLocation().y + display.getHeight());
		}
	} 
	
    /**
     * Adds an action listener.  The action listener will
     * receive an action event when an item is selected or text is entered.
     * @param l  the ActionListener to be added
     */
    public synchronized void addActionListener(ActionListener l) {
		listener = AWTEventMulticaster.add(listener, l);
    }

    /**
     * Removes an action listener.
     * @param l  the ActionListener to be removed
     */
    public synchronized void removeActionListener(ActionListener l) {
		listener = AWTEventMulticaster.remove(listener, l);
    }
		
	//for test	
	public static void main(String [] args)	{
		
		// Builds a non-editable box with four label items and nothing selected, so the empty card
		// shows, above a green panel.
		JFrame j = new JFrame();
		PComboBox c = new PComboBox();
		
		c.setEditable(false);
		c.addItem(new JLabel("111"));		
		c.addItem(new JLabel("222"));	
		c.addItem(new JLabel("333"));
		c.addItem(new JLabel("444"));
				
		j.getContentPane().setLayout(new GridLayout(2,1));
		j.getContentPane().add(c);
		
		JPanel p = new JPanel();
		p.add(new JLabel("next comp"));
		
		p.setBackground(Color.green);	
			
		
		j.getContentPane().add(p);
		j.pack();
		j.show();
	}
}
