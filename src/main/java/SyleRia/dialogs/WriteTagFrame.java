/*
 * Writes a new EPC to one tag, which is selected by its current TID or EPC, through RFID_Option.
 * The constructor stores the tag's identity and the reader address, builds a fixed layout and
 * fills the EPC and TID fields. A caret listener keeps the length field at the data's word count
 * as the user types. The confirm button runs writeTag, which builds a pipe- and
 * ampersand-separated command for protocol "6C" (WriteEPC) or "GB" (WriteGB). It sends the command
 * to the parent's connectedPort and reports the reply in a message box; other protocol values do
 * nothing.
 */
package SyleRia.dialogs;

import com.melvanix.Helper.Helper_String;
import com.melvanix.RFID_Option;
import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;

public class WriteTagFrame extends JFrame {
    private String epcHex;
    private String tidHex;
    /**
     * Reader address; writeTag places it as the first field of every command.
     */
    private int address;
    RFID_Option option = new RFID_Option();
    public MainWindow parent;
    private String protocol;
    /**
     * Extra data that is appended as its own clause only when the parent has more than 8 antennas
     * and this value is not null.
     */
    String userData="";
    ResourceBundle messages = MainWindow.languageBundle;

    /**
     * Labels are localized after initComponents has assigned its defaults. The prefilled EPC and
     * TID fields supply the match clause of the write unless the user edits them.
     */
    public WriteTagFrame(String epcHex, String tidHex, int address, MainWindow parent,String protocol,String userData) {
       this.parent=parent;
        this.userData=userData;
        this.address = address;
        this.epcHex = epcHex;
        this.tidHex = tidHex;
        this.protocol = protocol;
        initComponents();
        this.setTitle(messages.getString("Write_EPC"));
        this.passwordLabel.setText(messages.getString("Password")+":");
        this.lengthLabel.setText(messages.getString("EPC_Length")+"(Word):");
        this.dataLabel.setText(messages.getString("EPC_Data")+"(Hex):");
        this.confirmButton.setText(messages.getString("Confirm"));
        this.epcField.setText(this.epcHex);
        this.tidField.setText(this.tidHex);
        this.setSize(500,355);
    }


    /**
     * Each command starts with the address, two fixed fields and the PC plus EPC, separated by
     * '|'. Then come a match clause "1,...", an optional password clause "2,..." and an optional
     * user-data clause, joined with '&'. The two protocol branches differ only in the fixed codes,
     * the PC shift, the write call and the user-data clause number.
     */
    private void writeTag(ActionEvent evt) {
        if (this.protocol.equals("6C")) {

            String taskCmd = ""+String.valueOf(address)+"|";
            taskCmd += "1" + "|";
            taskCmd += "0001" + "|";

            // The length field must hold a decimal integer, or Integer.valueOf throws; this
            // happens before the try block that reports write errors.
            int epcLength = Integer.valueOf(lengthField.getText().trim());
            // PC word carries the EPC length in words
            String pc = Helper_String.PadLeft(Integer.toHexString(epcLength << 11), 4, '0');
            // Total length, in hex characters, is one PC word plus the EPC words. For 6 words that
            // is (6+1)*4 = 28, so 20 typed hex characters get four '0's added after the
            // 4-character PC.
            String epc = Helper_String.PadRight(pc + dataArea.getText().replace(" ", ""), (epcLength + 1) * 4, '0');
            taskCmd += epc + "|";//epc

            String cmdData = "";

            // A non-empty TID field selects matching on the TID; otherwise the current EPC is
            // used.
            if (!Helper_String.isNullOrEmpty(tidField.getText().trim())) {
                cmdData += "" + "02";
                cmdData += "0000";
                // The length is the bit count at four bits per hex character, so 24 characters
                // give 96. The byte cast keeps only the low 8 bits, so 64 characters give 0.
                cmdData += Helper_String.ByteToString((byte) (tidField.getText().trim().length() * 4));
                cmdData += tidField.getText().trim();
                cmdData = taskCmd + "1," + cmdData + "&";

            } else {
                cmdData += "" + "01";
                cmdData += "0020";
                cmdData += Helper_String.ByteToString((byte) (epcField.getText().trim().length() * 4));
                cmdData += epcField.getText().trim();
                cmdData = taskCmd + "1," + cmdData + "&";
            }
            // The password clause is added only when the field is non-empty after trimming.
            if (!Helper_String.isNullOrEmpty(passwordField.getText().trim())) {
                cmdData += "2," + passwordField.getText().trim() + "&";
            }

            if(parent.antennaCount>8) {
                if (userData != null) {
                    cmdData += "4," + userData + "&";
                }
            }


            // Removes the trailing '&' left by the last clause, so the command ends with that
            // clause's data.
            cmdData =Helper_String.trimEnd(Helper_String.trimEnd(cmdData, '&'),'|');

            String result = null;
            try {
                // Any exception is printed and shown, and the method returns without checking a
                // reply.
                result = option.WriteEPC(parent.connectedPort, cmdData);
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, messages.getString("EPC_Write_Failed")+"："+e.getMessage(),
                        messages.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // A reply starting with "0" means success.
            if (!result.startsWith("0")) {
                JOptionPane.showMessageDialog(null, messages.getString("EPC_Write_Failed")+"："+result,
                        messages.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, messages.getString("Write_OK")+"!",
                        messages.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
            }
        }


        // Independent of the 6C branch, and a protocol value matches at most one of them. Here the
        // fixed fields are 16 and 0000, and the match codes and the user-data clause number
        // differ.
        if (this.protocol.equals("GB")) {
            String taskCmd = ""+String.valueOf(address)+"|";
            taskCmd += "16" + "|";
            taskCmd += "0000" + "|";

            int epcLength = Integer.valueOf(lengthField.getText().trim());
            // The GB PC word shifts by 8: 6 words give 6 << 8 = 1536 = 0x600, padded to "0600".
            // The total length stays (6+1)*4 = 28 characters.
            String pc = Helper_String.PadLeft(Integer.toHexString(epcLength << 8), 4, '0');
            String epc = Helper_String.PadRight(pc + dataArea.getText().replace(" ", ""), (epcLength + 1) * 4, '0');
            taskCmd += epc + "|";//epc

            String cmdData = "";

            // Same choice as the 6C branch: a TID match when the TID field is present, otherwise
            // an EPC match, each with its own fixed fields.
            if (!Helper_String.isNullOrEmpty(tidField.getText().trim())) {
                cmdData += "" + "00";
                cmdData += "0000";
                cmdData += Helper_String.ByteToString((byte) (tidField.getText().trim().length() * 4));
                cmdData += tidField.getText().trim();
                cmdData = taskCmd + "1," + cmdData + "&";

            } else {
                cmdData += "" + "10";
                cmdData += "0010";
                cmdData += Helper_String.ByteToString((byte) (epcField.getText().trim().length() * 4));
                cmdData += epcField.getText().trim();
                cmdData = taskCmd + "1," + cmdData + "&";
            }
            if (!Helper_String.isNullOrEmpty(passwordField.getText().trim())) {
                cmdData += "2," + passwordField.getText().trim() + "&";
            }

            // User data goes in clause 3 here, not clause 4 as in the 6C branch.
            if(parent.antennaCount>8) {
                if (userData != null) {
                    cmdData += "3," + userData + "&";
                }
            }


            cmdData =Helper_String.trimEnd(Helper_String.trimEnd(cmdData, '&'),'|');

            String result = null;
            try {
                result = option.WriteGB(parent.connectedPort, cmdData);
            } catch (Exception e) {
                e.printStackTrace();
                JOptionPane.showMessageDialog(null, messages.getString("EPC_Write_Failed")+"："+e.getMessage(),
                        messages.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // Success is judged the same way as for 6C: a reply starting with "0".
            if (!result.startsWith("0")) {
                JOptionPane.showMessageDialog(null, messages.getString("EPC_Write_Failed")+"："+result,
                        messages.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null, messages.getString("Write_OK")+"!",
                        messages.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
            }

        }
    }

    private void onKey(KeyEvent e) {

    }

    /**
     * Runs on every caret move in the data area, so a value typed into the length field is
     * replaced the next time that caret moves. writeTag then pads the data to this length.
     */
    private void updateLength(CaretEvent e) {
        // Word count from hex characters without spaces, rounded up: 9 characters gives 3.
        String hex = dataArea.getText().replace(" ", "");
        String val = String.valueOf((hex.length() % 4) == 0 ? hex.length() / 4 : hex.length() / 4 + 1);
        lengthField.setText(val);
    }

    private JPanel tagPanel;
    private JTextField epcField;
    private JLabel epcLabel;
    private JTextField tidField;
    private JLabel tidLabel;
    private JTextField passwordField;
    private JLabel passwordLabel;
    private JTextField lengthField;
    private JLabel lengthLabel;
    private JLabel dataLabel;
    private JScrollPane dataScroll;
    private JTextArea dataArea;
    private JButton confirmButton;



    /**
     * Both the panel and the content pane use absolute positions, so each bound set here fixes the
     * layout; the preferred sizes below are derived from these bounds.
     */
    private void initComponents() {
        tagPanel = new JPanel();
        epcField = new JTextField();
        epcLabel = new JLabel();
        tidField = new JTextField();
        tidLabel = new JLabel();
        passwordField = new JTextField();
        passwordLabel = new JLabel();
        lengthField = new JTextField();
        lengthLabel = new JLabel();
        dataLabel = new JLabel();
        dataScroll = new JScrollPane();
        dataArea = new JTextArea();
        confirmButton = new JButton();

        //======== this ========
        Container contentPane = getContentPane();
        contentPane.setLayout(null);

        //======== tagPanel ========
        {
            tagPanel.setBorder(new TitledBorder("Now Tag"));
            tagPanel.setLayout(null);
            tagPanel.add(epcField);
            // The height follows the field's own preferred height, while the TID field uses a
            // fixed 30.
            epcField.setBounds(110, 20, 265, epcField.getPreferredSize().height);

            //---- epcLabel ----
            epcLabel.setText("EPC(Hex):");
            tagPanel.add(epcLabel);
            epcLabel.setBounds(30, 25, 65, epcLabel.getPreferredSize().height);
            tagPanel.add(tidField);
            tidField.setBounds(110, 55, 265, 30);

            //---- tidLabel ----
            tidLabel.setText("TID(Hex):");
            tagPanel.add(tidLabel);
            tidLabel.setBounds(30, 60, 70, 22);

            {
                // compute preferred size
                Dimension preferredSize = new Dimension();
                // In the panel both text fields end at x 110+265 = 375 and the TID field reaches y
                // 55+30 = 85. The preferred width is therefore 375 and the height at least 85,
                // before the border's right and bottom insets are added.
                for(int i = 0; i < tagPanel.getComponentCount(); i++) {
                    Rectangle bounds = tagPanel.getComponent(i).getBounds();
                    preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                    preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                }
                Insets insets = tagPanel.getInsets();
                preferredSize.width += insets.right;
                preferredSize.height += insets.bottom;
                tagPanel.setMinimumSize(preferredSize);
                tagPanel.setPreferredSize(preferredSize);
            }
        }
        contentPane.add(tagPanel);
        tagPanel.setBounds(10, 15, 465, 100);
        contentPane.add(passwordField);
        passwordField.setBounds(130, 125, 160, 30);

        //---- passwordLabel ----
        passwordLabel.setText("\u5bc6\u7801:");
        contentPane.add(passwordLabel);
        passwordLabel.setBounds(20, 130, 95, 22);
        contentPane.add(lengthField);
        lengthField.setBounds(405, 125, 60, 30);

        //---- lengthLabel ----
        lengthLabel.setText("EPC\u957f\u5ea6:");
        contentPane.add(lengthLabel);
        lengthLabel.setBounds(290, 130, 110, 22);

        //---- dataLabel ----
        dataLabel.setText("EPC\u6570\u636e(Hex):");
        contentPane.add(dataLabel);
        dataLabel.setBounds(20, 165, 95, 22);

        //======== dataScroll ========
        {

            //---- dataArea ----
            dataArea.setLineWrap(true);
            dataArea.addCaretListener(e -> updateLength(e));
            dataScroll.setViewportView(dataArea);
        }
        contentPane.add(dataScroll);
        dataScroll.setBounds(130, 165, 335, 85);

        //---- confirmButton ----
        confirmButton.setText("\u786e\u8ba4");
        confirmButton.addActionListener(e -> writeTag(e));
        contentPane.add(confirmButton);
        confirmButton.setBounds(360, 270, 105, 30);

        {
            // compute preferred size
            Dimension preferredSize = new Dimension();
            // The widest edge in the content pane is tagPanel's at 10+465 = 475, and the lowest is
            // the confirm button's at 270+30 = 300. The preferred size is therefore 475 by 300
            // plus insets, and the constructor's setSize(500,355) then replaces the packed size.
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
}
