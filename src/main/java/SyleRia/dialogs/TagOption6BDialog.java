/*
 * Shows a dialog for writing to and locking a tag identified by its TID, through the reader at a
 * given address. The constructor stores the TID and reader address and builds a fixed-position
 * layout in initComponents. It then replaces the placeholder borders, title and field labels with
 * strings from the shared language bundle. Each of the three buttons runs a handler that joins the
 * reader address, the TID field and its tab's fields with "|". The handler passes that string with
 * MainWindow.connectedPort to an RFID_Option call and shows the returned value in a plain message
 * box. The handlers run on the Swing event thread, so each RFID_Option call holds the UI until it
 * returns.
 */
package SyleRia.dialogs;

import com.melvanix.RFID_Option;

import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class TagOption6BDialog extends JDialog {

	/**
	 * Read from MainWindow.languageBundle when the dialog is created, so the language in effect at
	 * that moment is used for every text this dialog localizes.
	 */
	ResourceBundle bundle = MainWindow.languageBundle;
	String tid = "";
	/**
	 * Both defaults are replaced by the constructor before any handler can run; readerAddress
	 * becomes the first "|"-separated field of every request.
	 */
	int readerAddress = -1;
	private JPanel paramPanel;
	private JLabel tidLabel;
	private JFormattedTextField tidField;
	private JTabbedPane tabs;
	private JPanel writeTabPanel;
	private JPanel writePanel;
	private JFormattedTextField writeAddressField;
	private JLabel writeAddressLabel;
	private JLabel writeDataLabel;
	private JScrollPane writeDataScroll;
	private JTextArea writeDataArea;
	private JButton writeButton;
	private JPanel lockTabPanel;
	private JPanel lockPanel;
	private JLabel lockAddressLabel;
	private JButton lockButton;
	private JButton getLockStatusButton;
	private JFormattedTextField lockAddressField;

	/**
	 * uid only seeds tidField; the user may edit it before pressing a button, and the handlers
	 * send the edited field text, not this argument.
	 */
	public TagOption6BDialog(String uid, int address) {
		tid = uid;
		readerAddress = address;
		// initComponents must run first: the lines below dereference the panels and labels it
		// creates and overwrite the placeholder texts it sets.
		initComponents();
		paramPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Matching_parameters") + ":"));
		setTitle(bundle.getString("Tag_Option6B"));
		// Runs after the pack() in initComponents, so this fixed size replaces the packed size,
		// while the location chosen there was computed for the packed size.
		this.setSize(570, 325);
		tidField.setText(tid);
		writePanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Tag_write") + ":"));
		writeAddressLabel.setText(bundle.getString("Start_Add") + "(Hex):");
		writeDataLabel.setText(bundle.getString("Write_Data") + "(Hex):");
		lockPanel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Tag_lock") + ":"));
		lockAddressLabel.setText(bundle.getString("Lock_Add") + ":");
	}

	/**
	 * Builds the write request as address|TID|start|data. For example, reader address 0, TID "AB",
	 * start "00" and data "1122" give "0|AB|00|1122". Each field is trimmed, and an empty field
	 * still keeps its separator, so a blank data area yields "0|AB|00|".
	 */
	private void writeTag(ActionEvent e) {
		String para = "";
		para += String.valueOf(readerAddress) + "|";
		para += tidField.getText().trim() + "|";
		para += writeAddressField.getText().trim() + "|";
		para += writeDataArea.getText().trim();
		try {
			JOptionPane.showMessageDialog(null, RFID_Option.Write6B(MainWindow.connectedPort, para),
					bundle.getString("Message"), JOptionPane.PLAIN_MESSAGE);
		} catch (HeadlessException e1) {
			// A HeadlessException means no dialog can be displayed, so it is only printed; it must
			// be caught before Exception, which would otherwise already cover it.
			e1.printStackTrace();
		} catch (Exception e1) {
			// Any failure is printed to the console and shown to the user as an error message.
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, e1.toString(), bundle.getString("Message"), JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Sends address|TID|lock area to Lock6B; for example, reader address 0, TID "AB" and lock area
	 * "01" give "0|AB|01".
	 */
	private void lockTag(ActionEvent e) {
		String para = "";
		para += String.valueOf(readerAddress) + "|";
		para += tidField.getText().trim() + "|";
		para += lockAddressField.getText().trim();
		try {
			JOptionPane.showMessageDialog(null, RFID_Option.Lock6B(MainWindow.connectedPort, para),
					bundle.getString("Message"), JOptionPane.PLAIN_MESSAGE);
		} catch (HeadlessException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(null, e1.toString(), bundle.getString("Message"), JOptionPane.ERROR_MESSAGE);
		}
	}
	/**
	 * Builds the same address|TID|lock area string as lockTag from the same lock field but calls
	 * GetLock6B, so both Lock tab buttons act on whatever area is entered there.
	 */
	private void getLockStatus(ActionEvent e) {
		String para = "";
		para += String.valueOf(readerAddress) + "|";
		para += tidField.getText().trim() + "|";
		para += lockAddressField.getText().trim();
		try {
			JOptionPane.showMessageDialog(null, RFID_Option.GetLock6B(MainWindow.connectedPort, para),
					bundle.getString("Message"), JOptionPane.PLAIN_MESSAGE);
		} catch (HeadlessException e1) {
			e1.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Creates every component, places each one with absolute bounds on null-layout panels, wires
	 * the three buttons to their handlers and sizes the dialog; most texts set here are
	 * placeholders that the constructor overrides afterwards.
	 */
	private void initComponents() {
		// 常规变量定义---------------------------------------
		paramPanel = new JPanel();
		tidLabel = new JLabel();
		tidField = new JFormattedTextField();
		tabs = new JTabbedPane();
		writeTabPanel = new JPanel();
		writePanel = new JPanel();
		writeAddressField = new JFormattedTextField();
		writeAddressLabel = new JLabel();
		writeDataLabel = new JLabel();
		writeDataScroll = new JScrollPane();
		writeDataArea = new JTextArea();
		writeButton = new JButton();
		lockTabPanel = new JPanel();
		lockPanel = new JPanel();
		lockAddressLabel = new JLabel();
		lockButton = new JButton();
		getLockStatusButton = new JButton();
		lockAddressField = new JFormattedTextField();

		// ======== this ========
		Container contentPane = getContentPane();
		// With a null layout, a component appears only at the bounds given by setBounds, so every
		// add below is paired with a setBounds call.
		contentPane.setLayout(null);

		// ======== paramPanel ========
		{
			// Placeholder title; the constructor replaces this border with a localized one.
			paramPanel.setBorder(new TitledBorder("Param Setting"));
			paramPanel.setLayout(null);

			// ---- tidLabel ----
			tidLabel.setText("TID:");
			paramPanel.add(tidLabel);
			tidLabel.setBounds(45, 30, 70, 22);
			paramPanel.add(tidField);
			// tidField starts empty here; the constructor fills it with the TID after this method
			// returns.
			tidField.setBounds(150, 30, 215, 20);

			{ // compute preferred size
				Dimension preferredSize = new Dimension();
				// The preferred size is the farthest right and bottom edge of any child plus the
				// right and bottom insets; here tidLabel ends at 115 x 52 and tidField at 365 x
				// 50, giving 365 x 52 plus insets.
				for (int i = 0; i < paramPanel.getComponentCount(); i++) {
					Rectangle bounds = paramPanel.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = paramPanel.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				paramPanel.setMinimumSize(preferredSize);
				paramPanel.setPreferredSize(preferredSize);
			}
		}
		contentPane.add(paramPanel);
		// Fixed bounds decide where and how large this panel is drawn, whatever preferred size was
		// computed above.
		paramPanel.setBounds(5, 10, 530, 95);

		// ======== writeTabPanel ========
		{
			writeTabPanel.setLayout(null);

			// ======== writePanel ========
			{
				writePanel.setBorder(new TitledBorder("Write Tag"));
				writePanel.setLayout(null);

				// ---- writeAddressField ----
				writeAddressField.setText("00");
				// The start address defaults to "00", so a write with an untouched field sends
				// "00" as its third field.
				writePanel.add(writeAddressField);
				writeAddressField.setBounds(110, 40, 55, 20);

				// ---- writeAddressLabel ----
				writeAddressLabel.setText("\u8d77\u59cb\u5730\u5740\uff1a");
				writePanel.add(writeAddressLabel);
				writeAddressLabel.setBounds(15, 40, 90, 22);

				// ---- writeDataLabel ----
				writeDataLabel.setText("\u5199\u5165\u6570\u636e:");
				writePanel.add(writeDataLabel);
				writeDataLabel.setBounds(190, 40, 95, 22);

				// ======== writeDataScroll ========
				{

					// ---- writeDataArea ----
					writeDataArea.setLineWrap(true);
					// Line wrapping keeps long hex strings inside the 210-pixel-wide scroll area,
					// so they scroll vertically rather than sideways.
					writeDataScroll.setViewportView(writeDataArea);
				}
				writePanel.add(writeDataScroll);
				writeDataScroll.setBounds(290, 25, 210, 50);

				// ---- writeButton ----
				writeButton.setText("\u786e\u5b9a");
				writeButton.addActionListener(e -> writeTag(e));
				writePanel.add(writeButton);
				writeButton.setBounds(420, 80, 80, 30);

				{ // compute preferred size
					Dimension preferredSize = new Dimension();
					for (int i = 0; i < writePanel.getComponentCount(); i++) {
						Rectangle bounds = writePanel.getComponent(i).getBounds();
						preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
						preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
					}
					Insets insets = writePanel.getInsets();
					preferredSize.width += insets.right;
					preferredSize.height += insets.bottom;
					writePanel.setMinimumSize(preferredSize);
					writePanel.setPreferredSize(preferredSize);
				}
			}
			writeTabPanel.add(writePanel);
			writePanel.setBounds(5, 5, 530, 125);

			{ // compute preferred size
				Dimension preferredSize = new Dimension();
				for (int i = 0; i < writeTabPanel.getComponentCount(); i++) {
					Rectangle bounds = writeTabPanel.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = writeTabPanel.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				writeTabPanel.setMinimumSize(preferredSize);
				writeTabPanel.setPreferredSize(preferredSize);
			}
		}
		// The Write tab is added first, so it is the tab selected when the dialog opens.
		tabs.addTab("Write", writeTabPanel);

		// ======== lockTabPanel ========
		{
			lockTabPanel.setLayout(null);

			// ======== lockPanel ========
			{
				lockPanel.setBorder(new TitledBorder("Lock Tag"));
				lockPanel.setLayout(null);

				// ---- lockAddressLabel ----
				lockAddressLabel.setText("\u9501\u533a\u57df\uff1a");
				lockPanel.add(lockAddressLabel);
				lockAddressLabel.setBounds(20, 55, 100, 22);

				// ---- lockButton ----
				lockButton.setText("\u786e\u5b9a");
				lockButton.addActionListener(e -> lockTag(e));
				lockPanel.add(lockButton);
				lockButton.setBounds(230, 50, 70, 30);

				// ---- getLockStatusButton ----
				getLockStatusButton.setText("\u83b7\u53d6\u72b6\u6001");
				getLockStatusButton.addActionListener(e -> getLockStatus(e));
				lockPanel.add(getLockStatusButton);
				getLockStatusButton.setBounds(340, 50, 130, 30);

				// ---- lockAddressField ----
				lockPanel.add(lockAddressField);
				// lockAddressField gets no initial text, so pressing either Lock tab button before
				// typing sends an empty third field, such as "0|AB|".
				lockAddressField.setBounds(100, 55, 70, 20);

				{ // compute preferred size
					Dimension preferredSize = new Dimension();
					for (int i = 0; i < lockPanel.getComponentCount(); i++) {
						Rectangle bounds = lockPanel.getComponent(i).getBounds();
						preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
						preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
					}
					Insets insets = lockPanel.getInsets();
					preferredSize.width += insets.right;
					preferredSize.height += insets.bottom;
					lockPanel.setMinimumSize(preferredSize);
					lockPanel.setPreferredSize(preferredSize);
				}
			}
			lockTabPanel.add(lockPanel);
			lockPanel.setBounds(5, 5, 530, 125);

			{ // compute preferred size
				Dimension preferredSize = new Dimension();
				for (int i = 0; i < lockTabPanel.getComponentCount(); i++) {
					Rectangle bounds = lockTabPanel.getComponent(i).getBounds();
					preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
					preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
				}
				Insets insets = lockTabPanel.getInsets();
				preferredSize.width += insets.right;
				preferredSize.height += insets.bottom;
				lockTabPanel.setMinimumSize(preferredSize);
				lockTabPanel.setPreferredSize(preferredSize);
			}
		}
		tabs.addTab("Lock", lockTabPanel);
		contentPane.add(tabs);
		tabs.setBounds(0, 110, 545, 170);

		{ // compute preferred size
			Dimension preferredSize = new Dimension();
			// For the content pane, paramPanel reaches 535 x 105 and tabs reach 545 x 280, so its
			// preferred size is 545 x 280 plus insets.
			for (int i = 0; i < contentPane.getComponentCount(); i++) {
				Rectangle bounds = contentPane.getComponent(i).getBounds();
				preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
				preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
			}
			Insets insets = contentPane.getInsets();
			preferredSize.width += insets.right;
			preferredSize.height += insets.bottom;
			contentPane.setMinimumSize(preferredSize);
			contentPane.setPreferredSize(preferredSize);
		}
		// pack() sizes the dialog from the content pane's preferred size and setLocationRelativeTo
		// positions it for that size; the constructor's later setSize changes the size.
		pack();
		setLocationRelativeTo(getOwner());
	}
}
