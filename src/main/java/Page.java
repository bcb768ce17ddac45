/*
 * Provides a 600x400 panel holding one inner content panel, which fills it inside a 10-pixel
 * margin on the left, right and bottom. Components go into content under a single shared
 * GridBagConstraints anchored WEST, so each display call uses whatever weights, insets and width
 * were last set on it through getConstraints or the five-argument display.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.JPanel;

public class Page extends JPanel{

	private String name, pageTitle;
	protected JPanel content;
	private GridBagLayout gridbag1, gridbag2;
	private GridBagConstraints c1, c2;
	/**
	 * n is used only by toString; title is returned by getTitle.
	 */
	Page(String n, String title)
	{                             
		name = n;
		pageTitle = title;
		
		gridbag1 = new GridBagLayout();
		setLayout(gridbag1);
		c1 = new GridBagConstraints();
		c1.fill = GridBagConstraints.BOTH;
		c1.anchor = GridBagConstraints.CENTER;
		c1.insets =  new Insets(0,10,10,10);
		c1.gridwidth = GridBagConstraints.REMAINDER;
		c1.weightx = 1.0;
		c1.weighty = 1.0;
		
		content = new JPanel();
		gridbag1.setConstraints(content, c1);
		add(content);
		
		gridbag2 = new GridBagLayout();
		content.setLayout(gridbag2);
		c2 = new GridBagConstraints();
		c2.anchor = GridBagConstraints.WEST;
		setPreferredSize(new Dimension(600, 400));
	}

	public String getTitle()	{
		return pageTitle;
	}
	
	/**
	 * Returns the live constraints object, so changes affect every later display call.
	 */
	public GridBagConstraints getConstraints()	{
		return c2;
	}
	
	public void display(Component c)	{
	
		gridbag2.setConstraints(c, c2);
		content.add(c);
	}
	
	/**
	 * Writes the values into the shared constraints before placing c, so they persist for later
	 * calls; GridBagLayout.setConstraints stores a copy, so components already added keep their
	 * own values.
	 */
	public void display(Component c, double wx, double wy, int widths, Insets inset) {
		
		c2.weightx = wx;
		c2.weighty = wy;
		c2.insets = inset;
		c2.gridwidth = widths;
		
		gridbag2.setConstraints(c, c2);
		content.add(c);
	}
	
	public Dimension getPreferredSize()
	{
		return new Dimension(600, 400);//override by panel with more elements	
	}

	//used to "push down" the relevant parameters from the last panel	
	public void setInfo(Hashtable info)
	{
		
	}

	//indicate the parameters being set
	public int getID()
	{
		return -1;	
	}
	
	public String toString()
	{
		// Wraps name in an HTML-style comment followed by a newline.
		return "<!-- "+ name + "-->" +"\n" ;
	}
}
