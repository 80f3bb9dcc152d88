/*
 * Sends a user-typed custom command to the connected reader a chosen number of times.
 * initComponents builds an absolutely positioned form. The constructor then replaces its labels
 * with localized bundle text. The Send button calls sendCommand, which reads
 * MainWindow.connectedPort at click time.
 */
package SyleRia.dialogs;

import com.melvanix.RFIDReader;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import SyleRia.MainWindow;

public  class  CustomSendDialog extends JDialog {
	
	ResourceBundle bundle=MainWindow.languageBundle;

	public CustomSendDialog() {	
		initComponents();
		// Sets a fixed size after pack() in initComponents has sized the dialog from the component
		// bounds.
		this.setSize(485, 260);
		this.setTitle(bundle.getString("Custom_Send"));
		contentLabel.setText(bundle.getString("Content")+":");
		countLabel.setText(bundle.getString("Count") +":");
		sendButton.setText(bundle.getString("Send"));
	}

 
	
	private void sendCommand(ActionEvent e) {
		int ReaderType =-1;
		// A blank or non-numeric count makes parseInt throw NumberFormatException, so nothing is
		// sent; a count of zero or below also sends nothing.
		int count = Integer.parseInt(countField.getText());
		for(int i=0;i<count;i++){
			// The text area content is sent unchanged on every pass, so a count of 3 sends the
			// same command three times to the same port.
			RFIDReader.SendCustomCommand(MainWindow.connectedPort, messageArea.getText());
		}
	}
	

	private void initComponents() {
		contentLabel = new JLabel();
		countField = new JFormattedTextField();
		sendButton = new JButton();
		scrollPane = new JScrollPane();
		messageArea = new JTextArea();
		countLabel = new JLabel();

		//======== this ========
		Container contentPane = getContentPane();
		contentPane.setLayout(null);

		//---- contentLabel ----
		contentLabel.setText("内容:");
		contentPane.add(contentLabel);
		contentLabel.setBounds(20, 55, 70, 22);

		//---- countField ----
		countField.setText("1");
		contentPane.add(countField);
		countField.setBounds(340, 125, 75, 25);

		//---- sendButton ----
		sendButton.setText("发送");
		sendButton.addActionListener(e -> sendCommand(e));
		contentPane.add(sendButton);
		sendButton.setBounds(360, 175, 75, 30);

		//======== scrollPane ========
		{

			//---- messageArea ----
			messageArea.setLineWrap(true);
			scrollPane.setViewportView(messageArea);
		}
		contentPane.add(scrollPane);
		scrollPane.setBounds(80, 55, 350, 55);

		//---- countLabel ----
		countLabel.setText("次数:");
		contentPane.add(countLabel);
		countLabel.setBounds(255, 125, 70, 22);

		{ // compute preferred size
			// The preferred size is the farthest right and bottom edge of any child plus the right
			// and bottom insets; the send button gives 360+75=435 wide and 175+30=205 high, the
			// largest values here.
			Dimension preferredSize = new Dimension();
			for(int i = 0; i < contentPane.getComponentCount(); i++) {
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
		pack();
		setLocationRelativeTo(getOwner());
	}

	private JLabel contentLabel;
	private JFormattedTextField countField;
	private JButton sendButton;
	private JScrollPane scrollPane;
	private JTextArea messageArea;
	private JLabel countLabel;
}
