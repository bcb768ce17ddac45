/*
 * Shows a vertical column of rows inside a scroll pane, keeps selection state and notifies a
 * multicast ActionListener when a row is clicked. Each addItem appends a row component to the
 * Slip, appends the matching value to itemV and maps the row to that value in mapping, so
 * positions in itemV line up with the row indexes the Slip reports. Handler highlights the hovered
 * row and, on a click, stores the row's value and index before firing the event. Selection set
 * through setSelectedIndex or setSelectedItem only moves the highlight and fires no listener.
 */
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PList extends JScrollPane{
    
	Slip list;	
	/**
	 * Number of rows the preferred height is sized to show before scrolling is needed; defaults to
	 * 8.
	 */
	int visibleRows = 8;
	Handler handler;		
	//the registered component		
    ActionListener listener = null;
	PList instance;			

	Object selectedItem;
	int selectedIndex;

	/**
	 * Maps each row component to the value it stands for: the String or Icon passed in, or the
	 * component itself.
	 */
	Hashtable mapping;
	/**
	 * Item values in insertion order; an index into it is a row index.
	 */
	Vector itemV;

	/**
	 * notFocus is the Slip's own background; focus, a brightened default label foreground, is the
	 * highlight colour.
	 */
	Color notFocus;
	Color focus;

	PList() 
	{	
		list = new Slip(Slip.VERTICAL);
		notFocus = list.getBackground();
		focus = (new JLabel()).getForeground().brighter();
										
		setViewportView(list);		
		setVisibleRows(visibleRows);
        
		selectedItem = null;
		selectedIndex = -1;
		instance = this;
		//for MouseEvent
		handler = new Handler();
		mapping = new Hashtable();

		itemV = new Vector();
	}
	
	/**
	 * Only stores the count; it takes effect the next time getPreferredSize runs.
	 */
	public void setVisibleRows(int i)
	{
		visibleRows = i;
	}
	
	//for Swing components which require horizontal scrolling
	public void setHUnitIncrement(int px)
	{
		getHorizontalScrollBar().setUnitIncrement(px);
	}
	
	public void setVUnitIncrement(int px)
	{
		getVerticalScrollBar().setUnitIncrement(px);
	}
	
	/**
	 * The component is both the row and the stored value, so getIndex and setSelectedItem must be
	 * given that same component.
	 */
	public void addItem(JComponent c)
	{
	 	c.addMouseListener(handler);
		list.addComponent(c);	
		
		itemV.addElement(c);
		mapping.put(c,c);				
	}	
	
	
	public void addItem(String s)
	{							
		JLabel jL = new JLabel(s);
		jL.addMouseListener(handler);
		
		
		list.addComponent(jL);
				
		itemV.addElement(s);
		mapping.put(jL,s);
				
	}
	
	public void addItem(Icon i)
	{
		JLabel jL = new JLabel(i, JLabel.LEFT);		
		jL.addMouseListener(handler);
		
		list.addComponent(jL);
				
		itemV.addElement(i);
		mapping.put(jL,i);				
	}
	
	//keep the list as wide as the pane, less the vertical scroll bar
	public void setSize(int width,int height)
	{
		super.setSize(width,height);
		
		// Keeps the list's current height; only the width changes.
		list.setSize(width - this.getVerticalScrollBar().getWidth() , list.getHeight());
	}
	
	/**
	 * Changes only the height: with more rows than visibleRows it sums the first visibleRows rows'
	 * preferred heights, e.g. five 16px rows with visibleRows 2 give 32 and a scroll step of
	 * max(32/2, 10) = 16; otherwise it uses the whole list's preferred height with the average row
	 * height, at least 10, as the step; an empty list keeps the scroll pane's own height.
	 */
	public Dimension getPreferredSize()
       {
        	Dimension d = super.getPreferredSize();
        	
        	if(list.getComponentCount() > visibleRows)
        	{	
        		int ph = 0;
        		
        		for(int i=0; i<visibleRows; i++)               	
                          	ph += list.getComponent(i).getPreferredSize().height;
                        	
                        	if(ph != 0)
                        	{
                        		d.height  = ph ;  				
					setVUnitIncrement(Math.max(d.height/visibleRows, 10));
				}
        	}
        	else if(list.getComponentCount() != 0)         	
        	{
        		int h = list.getPreferredSize().height;
        		if(h != 0)
        		{
        			d.height  = h;
        			setVUnitIncrement(Math.max(h/list.getComponentCount(),10));
        		}
        	}
        	return d;        	
        }
	
	public Object getItem(int index)
	{
		return itemV.elementAt(index);
	}
	
	public int getIndex(Object o)	{
		return itemV.indexOf(o);
	} 

	public int getSelectedIndex()
	{
		return selectedIndex;
	}
	
	public Object getSelectedItem()
	{
		return selectedItem;
	}
	
	/**
	 * Out-of-range indexes are ignored; otherwise the old highlight is cleared and the new row
	 * highlighted, without firing listeners.
	 */
	public void setSelectedIndex(int index)	{
		
		if(index >= 0 && index < itemV.size())	{
			
		 	if(selectedIndex >=0)
		 		list.setBackground(selectedIndex,notFocus);
		 		
		  	selectedIndex = index;
			selectedItem = itemV.elementAt(index);
						
			list.setBackground(index,focus);		
		 }
	 }
	
	/**
	 * Acts only when o differs by equals() from the current selection, and moves the selection
	 * only when itemV holds o.
	 */
	public void setSelectedItem(Object o)	{
				
		if(selectedItem == null || !o.equals(selectedItem)){
						
		 	if(selectedItem != null)
		 		list.setBackground(selectedIndex,notFocus);
		 		
			if(itemV.indexOf(o) >= 0){		 		
			 		selectedItem = o;
			 		selectedIndex = itemV.indexOf(o);
						
			 		list.setBackground(selectedIndex,focus);		
		 	 }
		 }
	 }
	
    /**
     * Adds an action listener.  The action listener will
     * receive an action event when an item is clicked.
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
	
	class Handler extends MouseAdapter	{	
		
		/**
		 * Row index last highlighted by hovering, or -1 before the first entry.
		 */
		private int focusedComp = -1;
		
		/**
		 * Entering any row clears the selected row's highlight, then the hover highlight moves to
		 * the entered row.
		 */
		public void mouseEntered(MouseEvent e) {
			
			Component c = e.getComponent();
			 
			if(selectedIndex >=0)
			{
				list.setBackground(selectedIndex,notFocus);				
			 }
			 				
			int index = list.getIndex(c);
			
			// The selected row just lost its highlight above; it takes it back even if hovered last.
			if(index != focusedComp || index == selectedIndex)
			{
			 	if(focusedComp >= 0)
			 		list.setBackground(focusedComp,notFocus);
			 	
			 	focusedComp = index;
			
				list.setBackground(focusedComp,focus);	
			}	
		}
		// select the clicked item and notify the listeners
		public void mouseClicked(MouseEvent e) 
		{	
			// Fires with the value's toString() as the action command; the highlight is left to
			// hovering.
			Component c = e.getComponent();
			
			int index = list.getIndex(c);
			
			selectedItem = mapping.get(c);
			selectedIndex = index;
								
			String s = selectedItem.toString() ;
				    		
    		if(listener != null)
	 			listener.actionPerformed(new ActionEvent(instance, ActionEvent.ACTION_PERFORMED, s));		
		}
	}
		
		
	//for test	
	public static void main(String [] args)	{
		
		// Five rows with visibleRows 2, so the preferred height covers two rows; row 2 starts
		// highlighted.
		JFrame j = new JFrame();
		PList c = new PList();
		c.setVisibleRows(2);
		c.addItem("1");
		c.addItem("22");		
		c.addItem("333");
		c.addItem(new JLabel("******"));
		c.addItem(new JTextField("4444"));
		
		c.setSelectedIndex(2);
				
		j.getContentPane().add(c);
		j.setLocation(400,400);
		j.pack();
		j.show();
	}
}
