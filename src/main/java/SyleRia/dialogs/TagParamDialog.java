/*
 * Collects custom read parameters for three tag families on three tabs and passes them to
 * MainWindow through its static fields. Each confirm handler builds a wire parameter string from
 * the checked sections and stores it on MainWindow. It then sets MainWindow.pendingRead, saves a
 * snapshot of every control in a cache field, calls processPendingRead on the owning window and
 * hides the dialog. When the window opens, the three restore methods parse those caches back into
 * the controls, so each builder and its restorer must agree on key numbers, value forms and the
 * "#" placeholder for empty text. All three panels use absolute positioning, and their labels are
 * localized from MainWindow.languageBundle after the controls exist.
 */
package SyleRia.dialogs;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

import SyleRia.MainWindow;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * 自定义读取对话框
 **/

public class TagParamDialog extends JDialog {
    /**
     * The field initializer runs before the constructor body, so MainWindow.languageBundle must
     * already be set when a dialog is built. A key missing from the bundle makes getString throw a
     * MissingResourceException in the constructor or in updateTexts.
     */
    ResourceBundle bundle = MainWindow.languageBundle;
    /**
     * Decides which tab onWindowOpened selects. "6C", "6B" and "GB" map to tabs 0, 1 and 2, and
     * any other value leaves the tabbed pane's default selection.
     */
    String tagType="";
    /**
     * Assigned after initComponents and read only by the three confirm handlers, which call
     * processPendingRead on it after publishing their parameters.
     */
    MainWindow mainFrame;
    /**
     * initComponents must run first because it creates every control that updateTexts and the
     * setText calls below dereference. If that order were swapped, the first setText would throw a
     * NullPointerException.
     */
    public TagParamDialog(String tagType, MainWindow mainFrame) {
        this.tagType =tagType;
        initComponents();
        updateTexts();
        this.mainFrame = mainFrame;
        // Replaces the size that pack() chose at the end of initComponents. The location set there
        // by setLocationRelativeTo is kept, so the dialog grows from the same top-left corner.
        setSize(615,430);
        // Several of these texts repeat what updateTexts just set, and because they run later they
        // win where the two differ. The confirm buttons end up without a trailing colon, and
        // contentLabelGB ends up with "Content:" instead of "Content(Hex):".
        matchCheckBox.setText(bundle.getString("Matching"));
        userDataCheckBox.setText(bundle.getString("UserData"));
        reservedCheckBox.setText(bundle.getString("Reserved"));

        modelLabel.setText(bundle.getString("Model")+":");
        contentLabel.setText(bundle.getString("Content")+"(Hex):");
        userStartLabel.setText(bundle.getString("Start")+":");

        modelLabelGB.setText(bundle.getString("Model")+":");
        readLengthLabel.setText(bundle.getString("Length") + ":");
        matchStartLabel.setText(bundle.getString("Start")+":");

        reservedLengthLabel.setText(bundle.getString("Length")+":");
        reservedStartLabel.setText(bundle.getString("Start")+":");
        userLengthLabel.setText(bundle.getString("Length")+":");
        confirmButton.setText(bundle.getString("Confirm"));

        modelLabel6B.setText(bundle.getString("Model")+":");
        // The 6B mode combo is refilled with localized items in the same order as before. That
        // order matters because onTag6BConfirm sends the selected index (0, 1 or 2) as the mode
        // number and restoreTag6BSettings selects by that index.
        tid6BModeCombo.removeAllItems();
        tid6BModeCombo.addItem(bundle.getString("Only_Read_6B_TID"));
        tid6BModeCombo.addItem(bundle.getString("Read_6B_TID+UserData"));
        tid6BModeCombo.addItem(bundle.getString("Only_Read_UserData"));
        // The read-mode combos keep two items. Index 0 or 1 is what both confirm handlers send as
        // the read-mode byte and what the settings caches store, so adding or reordering items
        // changes the wire value. matchModeCombo and matchModeComboGB are not refilled and keep
        // the item names from initComponents.
        readModeCombo.removeAllItems();
        readModeCombo.addItem(bundle.getString("Autoadaptation"));
        readModeCombo.addItem(bundle.getString("Fixed_length"));
        readModeComboGB.removeAllItems();
        readModeComboGB.addItem(bundle.getString("Autoadaptation"));
        readModeComboGB.addItem(bundle.getString("Fixed_length"));

        userStartLabel6B.setText(bundle.getString("UserData_Start")+":");
        userLengthLabel6B.setText(bundle.getString("UserData_Length")+":");
        matchTidLabel.setText(bundle.getString("Matching_TID")+":");
        confirmButton6B.setText(bundle.getString("Confirm"));

        matchCheckBoxGB.setText(bundle.getString("Matching"));
        userDataCheckBoxGB.setText(bundle.getString("UserData"));

        matchStartLabelGB.setText(bundle.getString("Start")+":");
        modelLabelGB.setText(bundle.getString("Model")+":");
        contentLabelGB.setText(bundle.getString("Content")+":");

        readModeLabelGB.setText(bundle.getString("Model")+":");
        startLabelGB.setText(bundle.getString("Start")+":");
        readLengthLabelGB.setText(bundle.getString("Length")+":");
        lengthLabelGB.setText(bundle.getString("Length")+":");
        subAreaLabel.setText(bundle.getString("Sub-area")+":");
        passwordLabelGB.setText(bundle.getString("Password")+":");
        readModeLabel.setText(bundle.getString("Model")+":");
        confirmButtonGB.setText(bundle.getString("Confirm"));
        passwordCheckBox.setText(bundle.getString("Password"));

    }

    /**
     * Reacts only when index 1 ("EPC") is selected, and then presets the match start to 32. Any
     * other choice leaves the start field untouched, so a value typed earlier survives switching
     * to None, TID or UserData.
     */
    private void onMatchModeChanged(ItemEvent e) {
        if (matchModeCombo.getSelectedIndex() == 1)
        {
            matchStartField.setText("32");
        }
    }

    private void onTag6CConfirm(ActionEvent e) {
        // Each checked section adds an "id,payload&" segment: 1 match, 2 TID, 3 user data, 4
        // reserved area, 5 password. A section whose box is cleared adds nothing, so ids may be
        // missing, but the order of those present is fixed.
        String epcReadParam = "";
        if (matchCheckBox.isSelected())
        {
            epcReadParam += "1,";
            // Worked example: mode EPC (index 1), start "32", content "3000" gives mode byte 1,
            // start short 32, match length byte 4*4=16, and then "3000" as typed. Each content
            // character counts as four bits. A content of 64 characters gives 256, which the byte
            // cast wraps to 0. Non-numeric start text throws NumberFormatException here, before
            // any MainWindow field is written, so the dialog stays open and the earlier state is
            // kept.
            epcReadParam += Helper_String.ByteToString((byte) matchModeCombo.getSelectedIndex())  //匹配模式
                    + shortToString(Short.valueOf(matchStartField.getText()).shortValue()) //起始地址
                    + Helper_String.ByteToString((byte)(contentField.getText().trim().length() * 4)) //匹配长度
                    + contentField.getText().trim(); //匹配内容
            epcReadParam += "&";
        }
        if (tidCheckBox.isSelected())
        {
            epcReadParam += "2,";
            // The read-mode index goes out as a byte, and the length goes through Byte.valueOf,
            // which accepts only -128..127. "6" yields 6, while "200" throws NumberFormatException
            // and aborts the whole confirm.
            epcReadParam += Helper_String.ByteToString((byte) readModeCombo.getSelectedIndex())//读取模式
                    + byteToHexString(Byte.valueOf(readLengthField.getText().trim()).byteValue());//读取长度
            epcReadParam += "&";
        }
        if (userDataCheckBox.isSelected())
        {
            epcReadParam += "3,";

            // Same start/length layout as the TID segment but with a short start address (range
            // -32768..32767). For example, start "0" and length "6" are encoded as short 0
            // followed by byte 6.
            epcReadParam += shortToString(Short.valueOf(userStartField.getText().trim()).shortValue())//用户区起始地址
                    + byteToHexString(Byte.valueOf(userLengthField.getText().trim()).byteValue()); //用户区长度
            epcReadParam += "&";
        }
        if (reservedCheckBox.isSelected())
        {
            epcReadParam += "4,";
            // Encoded exactly like the user-data segment, only under id 4, from the reserved-area
            // fields.
            epcReadParam += shortToString(Short.valueOf(reservedStartField.getText().trim()).shortValue())//保留区起始地址
                    + byteToHexString(Byte.valueOf(reservedLengthField.getText().trim()).byteValue()); //保留区长度
            epcReadParam += "&";
        }
        if (passwordCheckBox.isSelected())
        {
            // The password segment needs both the box checked and non-blank text. The trimmed text
            // is appended as typed with no numeric conversion, so the default "00000000" is sent
            // verbatim.
            if (!Helper_String.isNullOrEmpty(passwordField.getText().trim()))
            {
                epcReadParam += "5,";
                epcReadParam += passwordField.getText().trim();
                epcReadParam += "&";
            }
        }

        // Strips the '&' left behind by the last segment. When no box is checked nothing was
        // appended, so the parameter stays as built: empty.
        epcReadParam = Helper_String.trimEnd(epcReadParam,'&');
        // The parameter, the pendingRead flag and the settings cache are all set before
        // processPendingRead runs, so that call sees the new values. Hiding comes last, so a
        // failure in processPendingRead would leave the dialog visible.
        MainWindow.epcReadParam = epcReadParam;
        MainWindow.pendingRead = true;
        //暂存
        MainWindow.tagFilterCache = buildTag6CSettings();
        mainFrame.processPendingRead();
        hideDialog();

    }

    /**
     * Snapshots every 6C control whether or not its section is checked, as 15 "key,value" pairs
     * joined by '&' in key order 1..15. Check boxes store 1 or 0, combos store their index, and
     * text fields store trimmed text or "#" when empty. The "#" is needed because String.split
     * drops a trailing empty token, so "3," would give a one-element array and restore's w[1]
     * would throw. Field text containing ',' or '&' would be split apart on restore.
     */
    String buildTag6CSettings(){
        String tag6CSettings="";
        if(matchCheckBox.isSelected()){
            tag6CSettings+="1"+","+"1"+"&";
        }else{
            tag6CSettings+="1"+","+"0"+"&";
        }
        tag6CSettings+="2,"+matchModeCombo.getSelectedIndex()+"&";
        // Example for an empty start field: "3,#" is saved, and restoreTag6CSettings turns it back
        // into an empty field. Typing a literal "#" would also restore as empty.
        if(matchStartField.getText().trim().equals("")) tag6CSettings+="3,#&";
        else tag6CSettings+="3,"+matchStartField.getText().trim()+"&";
        if(contentField.getText().trim().equals("")) tag6CSettings+="4,#&";
        else tag6CSettings+="4,"+contentField.getText().trim()+"&";
        if(tidCheckBox.isSelected()){
            tag6CSettings+="5"+","+"1"+"&";
        }else{
            tag6CSettings+="5"+","+"0"+"&";
        }
        tag6CSettings+="6,"+readModeCombo.getSelectedIndex()+"&";
        if(readLengthField.getText().trim().equals("")) tag6CSettings+="7,#&";
        else tag6CSettings+="7,"+readLengthField.getText().trim()+"&";
        if(userDataCheckBox.isSelected()){
            tag6CSettings+="8"+","+"1"+"&";
        }else{
            tag6CSettings+="8"+","+"0"+"&";
        }
        if(userStartField.getText().trim().equals("")) tag6CSettings+="9,#&";
        else tag6CSettings+="9,"+userStartField.getText().trim()+"&";
        if(userLengthField.getText().trim().equals("")) tag6CSettings+="10,#&";
        else tag6CSettings+="10,"+userLengthField.getText().trim()+"&";
        if(reservedCheckBox.isSelected()){
            tag6CSettings+="11"+","+"1"+"&";
        }else{
            tag6CSettings+="11"+","+"0"+"&";
        }
        if(reservedStartField.getText().trim().equals("")) tag6CSettings+="12,#&";
        else tag6CSettings+="12,"+reservedStartField.getText().trim()+"&";
        if(reservedLengthField.getText().trim().equals("")) tag6CSettings+="13,#&";
        else tag6CSettings+="13,"+reservedLengthField.getText().trim()+"&";
        if(passwordCheckBox.isSelected()){
            tag6CSettings+="14"+","+"1"+"&";
        }else{
            tag6CSettings+="14"+","+"0"+"&";
        }
        if(passwordField.getText().trim().equals("")) tag6CSettings+="15,#&";
        else tag6CSettings+="15,"+passwordField.getText().trim()+"&";
        // Only the final '&' is removed, leaving a string such as "1,1&2,1&3,32&...&15,00000000".
        tag6CSettings=Helper_String.trimEnd(tag6CSettings,'&');
        return tag6CSettings;
    }

    private void onTag6BConfirm(ActionEvent e) {
        String userReadParam = "";
        // The mode index and '|' are always written first, even when no segment follows. For
        // example, mode 0 with an empty length and an empty TID yields "0|".
        userReadParam += tid6BModeCombo.getSelectedIndex()+"|";
        // Segment 1 depends only on the length field. The start and length texts are joined with
        // no separator and no padding, so start "0" with length "6" yields "1,06", and start "10"
        // with length "6" yields "1,106".
        if (!Helper_String.isNullOrEmpty(userLengthField6B.getText().trim()))
        {
            userReadParam += "1,";
            userReadParam += userStartField6B.getText().trim()
                    + userLengthField6B.getText().trim();
            userReadParam += "&";
        }
        // The TID text is sent as typed and gets no trailing '&'. A full example with mode 1,
        // start "0", length "6" and TID "E200" is "1|1,06&2,E200".
        if (!Helper_String.isNullOrEmpty(matchTidField.getText().trim()))
        {
            userReadParam += "2,";
            userReadParam += matchTidField.getText().trim();
        }

        // Only matters when segment 2 is absent, because then segment 1 ends the string with an
        // '&'.
        userReadParam = Helper_String.trimEnd(userReadParam,'&');

        // Same hand-off order as the 6C handler: publish, flag, cache, process, hide.
        MainWindow.readParam6B = userReadParam;
        MainWindow.pendingRead = true;
        //暂存
        MainWindow.userFilterCache = buildTag6BSettings();
        mainFrame.processPendingRead();
        hideDialog();

    }

    /**
     * Saves the 6B controls as four keys: 1 mode index, 2 start, 3 length, 4 TID text. Empty text
     * is stored as "#" for the same split reason as in buildTag6CSettings.
     */
    String buildTag6BSettings(){
        String Tag6BSettings="";

        Tag6BSettings+="1,"+tid6BModeCombo.getSelectedIndex()+"&";
        if(userStartField6B.getText().trim().equals("")) Tag6BSettings+="2,#&";
        else Tag6BSettings+="2,"+userStartField6B.getText().trim()+"&";
        if(userLengthField6B.getText().trim().equals("")) Tag6BSettings+="3,#&";
        else Tag6BSettings+="3,"+userLengthField6B.getText().trim()+"&";
        if(matchTidField.getText().trim().equals("")) Tag6BSettings+="4,#&";
        else Tag6BSettings+="4,"+matchTidField.getText().trim()+"&";
        Tag6BSettings=Helper_String.trimEnd(Tag6BSettings,'&');
        return Tag6BSettings;
    }


    private void onTagGBConfirm(ActionEvent e) {
        String portPerameter = "";
        if (matchCheckBoxGB.isSelected())
        {
            portPerameter += "1,";
            // The index is mapped directly. "None" (index 0) → 0xFF, "EPC" → 0x10, "TID" → 0x00,
            // "Area0" (index 4) → 0x30, "Area15" → 0x3F.
            // Reordering the combo items changes the bytes sent.
            portPerameter += Helper_String.ByteToString(selectedIndexToByte(matchModeComboGB.getSelectedIndex()))  //匹配模式
                    + shortToString(Short.valueOf(matchStartFieldGB.getText().trim()).shortValue()) //起始地址
                    + Helper_String.ByteToString((byte)(contentFieldGB.getText().trim().length() * 4)) //匹配长度
                    + contentFieldGB.getText().trim(); //匹配内容
            portPerameter += "&";
        }
        if (tidCheckBoxGB.isSelected())
        {
            portPerameter += "2,";
            // Same encoding as the 6C TID segment. The length must parse with Byte.valueOf, so
            // values above 127 throw and abort the confirm.
            portPerameter += Helper_String.ByteToString((byte)readModeComboGB.getSelectedIndex())//读取模式
                    + byteToHexString(Byte.valueOf(readLengthFieldGB.getText().trim()).byteValue());//读取长度
            portPerameter += "&";
        }
        if (userDataCheckBoxGB.isSelected())
        {
            portPerameter += "3,";
            // Adds 0x30 to the typed sub-area number, so "2" becomes 0x32. Inputs 0..15 give
            // 0x30..0x3F, the same codes selectedIndexToByte gives for Area0..Area15. Sums above
            // 127 wrap when cast to byte: for example, 100 + 0x30 = 148 becomes -108.
            portPerameter += byteToHexString((byte)(Byte.valueOf(subAreaField.getText().trim()).byteValue() + 0x30))//子域
                    + shortToString(Short.valueOf(startFieldGB.getText().trim()).shortValue()) //起始地址
                    + byteToHexString(Byte.valueOf(lengthFieldGB.getText().trim()).byteValue()); //长度
            portPerameter += "&";
            // The password segment 5 sits inside the user-data block, so it is sent only when user
            // data is checked and the password text is not blank. The text goes out verbatim.
            if (!Helper_String.isNullOrEmpty(passwordFieldGB.getText().trim()))
            {
                portPerameter += "5,";
                portPerameter += passwordFieldGB.getText().trim();
                portPerameter += "&";
            }

        }
        // Appends segment 240 with "00" when index 0 ("GB") is chosen and "01" for any other
        // index. It is independent of the user-data section.
        if (passwordCheckBoxGB.isSelected())
        {
            portPerameter += "240,";
            portPerameter += passwordTypeCombo.getSelectedIndex() == 0? "00":"01";
            portPerameter += "&";
        }

        portPerameter = Helper_String.trimEnd(portPerameter,'&');
        // Same publish, flag, cache, process and hide sequence as the other two tabs, here using
        // readParamGb and portParamCache.
        MainWindow.readParamGb = portPerameter;
        MainWindow.pendingRead = true;
        //暂存
        MainWindow.portParamCache = buildTagGBSettings();
        mainFrame.processPendingRead();
        hideDialog();

    }

    /**
     * Maps a 0-based position to a code: 0 → 0xFF, 1 → 0x10, 2 → 0x00, 3 → 0x20, then 4..19 →
     * 0x30..0x3F in steps of one. Any other value, including -1, returns 0x00.
     */
    private byte selectedIndexToByte(int selectedIndex)
    {
        if (0 == selectedIndex)
        {
            return (byte)0xFF;
        }
        else if (1 == selectedIndex)
        {
            return 0x10;
        }
        else if (2 == selectedIndex)
        {
            return 0x00;
        }
        else if (3 == selectedIndex)
        {
            return 0x20;
        }
        else if (4 == selectedIndex)
        {
            return 0x30;
        }
        else if (5 == selectedIndex)
        {
            return 0x31;
        }
        else if (6 == selectedIndex)
        {
            return 0x32;
        }
        else if (7 == selectedIndex)
        {
            return 0x33;
        }
        else if (8 == selectedIndex)
        {
            return 0x34;
        }
        else if (9 == selectedIndex)
        {
            return 0x35;
        }
        else if (10 == selectedIndex)
        {
            return 0x36;
        }
        else if (11 == selectedIndex)
        {
            return 0x37;
        }
        else if (12 == selectedIndex)
        {
            return 0x38;
        }
        else if (13 == selectedIndex)
        {
            return 0x39;
        }
        else if (14 == selectedIndex)
        {
            return 0x3A;
        }
        else if (15 == selectedIndex)
        {
            return 0x3B;
        }
        else if (16 == selectedIndex)
        {
            return 0x3C;
        }
        else if (17 == selectedIndex)
        {
            return 0x3D;
        }
        else if (18 == selectedIndex)
        {
            return 0x3E;
        }
        else if (19 == selectedIndex)
        {
            return 0x3F;
        }
        else
        {
            // JComboBox reports -1 when nothing is selected, so an empty match-mode selection
            // sends the same 0x00 code as "TID" at index 2.
            return 0x00;
        }
    }

    /**
     * Stores the GB tab as keys 1..12, with "#" for empty text. The password text is saved under
     * key 12 even though it is sent on the wire under id 5. Key 240 is written only when
     * passwordCheckBoxGB is selected.
     */
    String buildTagGBSettings(){
        String tagGBSettings="";

        if(matchCheckBoxGB.isSelected()){
            tagGBSettings+="1"+","+"1"+"&";
        }else{
            tagGBSettings+="1"+","+"0"+"&";
        }
        tagGBSettings+="2,"+matchModeComboGB.getSelectedIndex()+"&";
        if(matchStartFieldGB.getText().trim().equals("")) tagGBSettings+="3,#&";
        else tagGBSettings+="3,"+matchStartFieldGB.getText().trim()+"&";
        if(contentFieldGB.getText().trim().equals("")) tagGBSettings+="4,#&";
        else tagGBSettings+="4,"+contentFieldGB.getText().trim()+"&";
        if(tidCheckBoxGB.isSelected()){
            tagGBSettings+="5"+","+"1"+"&";
        }else{
            tagGBSettings+="5"+","+"0"+"&";
        }
        tagGBSettings+="6,"+readModeComboGB.getSelectedIndex() +"&";
        if(readLengthFieldGB.getText().trim().equals("")) tagGBSettings+="7,#&";
        else tagGBSettings+="7,"+readLengthFieldGB.getText().trim()+"&";
        if(userDataCheckBoxGB.isSelected()){
            tagGBSettings+="8"+","+"1"+"&";
        }else{
            tagGBSettings+="8"+","+"0"+"&";
        }
        if(subAreaField.getText().trim().equals("")) tagGBSettings+="9,#&";
        else tagGBSettings+="9,"+subAreaField.getText().trim()+"&";
        if(startFieldGB.getText().trim().equals("")) tagGBSettings+="10,#&";
        else tagGBSettings+="10,"+startFieldGB.getText().trim()+"&";
        if(lengthFieldGB.getText().trim().equals("")) tagGBSettings+="11,#&";
        else tagGBSettings+="11,"+lengthFieldGB.getText().trim()+"&";
        if(passwordFieldGB.getText().trim().equals("")) tagGBSettings+="12,#&";
        else tagGBSettings+="12,"+passwordFieldGB.getText().trim()+"&";
        if(passwordCheckBoxGB.isSelected()){
            // Stores the wire value "00" or "01" rather than the combo index. restoreTagGBSettings
            // maps "00" back to index 0 and anything else to index 1.
            tagGBSettings+="240,"+( passwordTypeCombo.getSelectedIndex()==0? "00":"01")+"&";
        }
        tagGBSettings=Helper_String.trimEnd(tagGBSettings,'&');
        return tagGBSettings;
    }

    /**
     * Restores all three tabs from their caches whatever tagType is, so switching tabs shows the
     * last confirmed values of each tab. The chosen tab index follows the addTab order in
     * initComponents: 6C, 6B, GB.
     */
    private void onWindowOpened(WindowEvent e) {
        restoreTag6CSettings();
        restoreTag6BSettings();
        restoreTagGBSettings();
        if(tagType == "6C") tabbedPane.setSelectedIndex(0);
        if(tagType == "6B") tabbedPane.setSelectedIndex(1);
        if(tagType == "GB") tabbedPane.setSelectedIndex(2);

    }

    /**
     * Sets the title and the label texts from the bundle. The constructor calls it and then sets
     * many of the same texts again, and its later values replace those set here, including the
     * Confirm buttons' trailing colon.
     */
    void updateTexts(){
        setTitle(bundle.getString("Custom_Read"));
        matchCheckBox.setText(bundle.getString("Matching"));
        userDataCheckBox.setText(bundle.getString("UserData"));
        reservedCheckBox.setText(bundle.getString("Reserved"));

        modelLabel.setText(bundle.getString("Model")+":");
        contentLabel.setText(bundle.getString("Content")+"(Hex):");
        matchStartLabel.setText(bundle.getString("Start")+":");
        userStartLabel.setText(bundle.getString("Start")+":");
        readLengthLabel.setText(bundle.getString("Length") + ":");
        reservedLengthLabel.setText(bundle.getString("Length")+":");
        reservedStartLabel.setText(bundle.getString("Start")+":");
        userLengthLabel.setText(bundle.getString("Length")+":");

        modelLabel6B.setText(bundle.getString("Model")+":");
        userStartLabel6B.setText(bundle.getString("UserData_Start")+":");
        userLengthLabel6B.setText(bundle.getString("UserData_Length")+":");

        matchTidLabel.setText(bundle.getString("Matching_TID")+":");

        passwordLabelGB.setText(bundle.getString("Password")+":");
        subAreaLabel.setText(bundle.getString("Sub-area")+":");
        lengthLabelGB.setText(bundle.getString("Length")+":");
        readLengthLabelGB.setText(bundle.getString("Length")+":");
        startLabelGB.setText(bundle.getString("Start")+":");
        readModeLabelGB.setText(bundle.getString("Model")+":");
        contentLabelGB.setText(bundle.getString("Content")+"(Hex):");
        modelLabelGB.setText(bundle.getString("Model")+":");
        matchStartLabelGB.setText(bundle.getString("Start")+":");

        confirmButton.setText(bundle.getString("Confirm")+":");
        confirmButton6B.setText(bundle.getString("Confirm")+":");
        confirmButtonGB.setText(bundle.getString("Confirm")+":");


    }

    /**
     * Does nothing while the cache is empty, so the initComponents defaults stay. Otherwise each
     * "key,value" segment is applied on its own, and unknown keys are ignored. An index outside a
     * combo's item range makes JComboBox.setSelectedIndex throw IllegalArgumentException, and a
     * non-numeric index makes Integer.valueOf throw NumberFormatException.
     */
    void restoreTag6CSettings(){
        if(!MainWindow.tagFilterCache.equals("")){
            String[] tag6C = MainWindow.tagFilterCache.split("&");
            for(String str:tag6C){
                String[] w = str.split(",");
                // Only the value "1" checks the box. "0" or any other text clears it.
                if(w[0].equals("1")){
                    if(w[1].equals("1")) matchCheckBox.setSelected(true);
                    else matchCheckBox.setSelected(false);
                }
                // Key 2 comes before key 3 in the cache, so a start value written in reaction to
                // this mode change is then overwritten by the saved start.
                if(w[0].equals("2")){
                    matchModeCombo.setSelectedIndex(Integer.valueOf(w[1]));
                }
                if(w[0].equals("3")){
                    // "#" is the builder's marker for an empty field and is turned back into empty
                    // text.
                    if(w[1].equals("#")) matchStartField.setText("");
                    else matchStartField.setText(w[1]);
                }
                if(w[0].equals("4")){
                    if(w[1].equals("#")) contentField.setText("");
                    else contentField.setText(w[1]);
                }
                if(w[0].equals("5")){
                    if(w[1].equals("1")) tidCheckBox.setSelected(true);
                    else tidCheckBox.setSelected(false);
                }
                if(w[0].equals("6")){
                    readModeCombo.setSelectedIndex(Integer.valueOf(w[1]));
                }
                if(w[0].equals("7")){
                    if(w[1].equals("#")) readLengthField.setText("");
                    else readLengthField.setText(w[1]);
                }
                if(w[0].equals("8")){
                    if(w[1].equals("1")) userDataCheckBox.setSelected(true);
                    else userDataCheckBox.setSelected(false);
                }
                if(w[0].equals("9")){
                    if(w[1].equals("#")) userStartField.setText("");
                    else userStartField.setText(w[1]);
                }
                if(w[0].equals("10")){
                    if(w[1].equals("#")) userLengthField.setText("");
                    else userLengthField.setText(w[1]);
                }
                if(w[0].equals("11")){
                    if(w[1].equals("1")) reservedCheckBox.setSelected(true);
                    else reservedCheckBox.setSelected(false);
                }
                if(w[0].equals("12")){
                    if(w[1].equals("#")) reservedStartField.setText("");
                    else reservedStartField.setText(w[1]);
                }
                if(w[0].equals("13")){
                    if(w[1].equals("#")) reservedLengthField.setText("");
                    else reservedLengthField.setText(w[1]);
                }
                if(w[0].equals("14")){
                    if(w[1].equals("1")) passwordCheckBox.setSelected(true);
                    else passwordCheckBox.setSelected(false);
                }
                if(w[0].equals("15")){
                    if(w[1].equals("#")) passwordField.setText("");
                    else passwordField.setText(w[1]);
                }
            }
        }
    }

    /**
     * Mirrors buildTag6BSettings: key 1 selects the mode index, and keys 2..4 refill the start,
     * length and TID fields, with "#" meaning empty.
     */
    void restoreTag6BSettings() {
        if(!MainWindow.userFilterCache.equals("")) {
            String[] userCache = MainWindow.userFilterCache.split("&");
            for(String str:userCache){
                String[] w = str.split(",");
                // The mode index must be 0..2, the three items the constructor puts back into
                // tid6BModeCombo.
                if(w[0].equals("1")) tid6BModeCombo.setSelectedIndex(Integer.valueOf(w[1]));
                if(w[0].equals("2")) {
                    if(w[1].equals("#")) userStartField6B.setText("");
                    else userStartField6B.setText(w[1]);
                }
                if(w[0].equals("3")) {
                    if(w[1].equals("#")) userLengthField6B.setText("");
                    else userLengthField6B.setText(w[1]);
                }
                if(w[0].equals("4")) {
                    if(w[1].equals("#")) matchTidField.setText("");
                    else matchTidField.setText(w[1]);
                }
            }
        }
    }

    /**
     * Mirrors buildTagGBSettings key by key. Key 12 fills the GB password field, and key 240 sets
     * the password type.
     */
    void restoreTagGBSettings() {
        if(!MainWindow.portParamCache.equals("")){
            String[] tagGB = MainWindow.portParamCache.split("&");
            for(String str:tagGB){
                String[] w = str.split(",");
                if(w[0].equals("1")){
                    if(w[1].equals("1")) matchCheckBoxGB.setSelected(true);
                    else matchCheckBoxGB.setSelected(false);
                }
                if(w[0].equals("2")) matchModeComboGB.setSelectedIndex(Integer.valueOf(w[1]));
                if(w[0].equals("3")){
                    if(w[1].equals("#")) matchStartFieldGB.setText("");
                    else matchStartFieldGB.setText(w[1]);
                }
                if(w[0].equals("4")){
                    if(w[1].equals("#")) contentFieldGB.setText("");
                    else contentFieldGB.setText(w[1]);
                }
                if(w[0].equals("5")){
                    if(w[1].equals("1")) tidCheckBoxGB.setSelected(true);
                    else tidCheckBoxGB.setSelected(false);
                }
                if(w[0].equals("6")) readModeComboGB.setSelectedIndex(Integer.valueOf(w[1]));
                if(w[0].equals("7")){
                    if(w[1].equals("#")) readLengthFieldGB.setText("");
                    else readLengthFieldGB.setText(w[1]);
                }
                if(w[0].equals("8")){
                    if(w[1].equals("1")) userDataCheckBoxGB.setSelected(true);
                    else  userDataCheckBoxGB.setSelected(false);
                }
                if(w[0].equals("9")){
                    if(w[1].equals("#")) subAreaField.setText("");
                    else subAreaField.setText(w[1]);
                }
                if(w[0].equals("10")){
                    if(w[1].equals("#")) startFieldGB.setText("");
                    else startFieldGB.setText(w[1]);
                }
                if(w[0].equals("11")){
                    if(w[1].equals("#")) lengthFieldGB.setText("");
                    else lengthFieldGB.setText(w[1]);
                }
                if(w[0].equals("12")){
                    if(w[1].equals("#")) passwordFieldGB.setText("");
                    else passwordFieldGB.setText(w[1]);
                }
                // The presence of key 240 checks the password box. When the key is absent, the box
                // keeps whatever state it already has.
                if(w[0].equals("240")){
                    passwordCheckBoxGB.setSelected(true);
                    if(w[1].equals("00")) passwordTypeCombo.setSelectedIndex(0);
                    else passwordTypeCombo.setSelectedIndex(1);


                }
            }
        }
    }




    /**
     * Creates every control, places each one with fixed pixel bounds on null-layout panels, and
     * wires the three confirm buttons and the 6C match-mode combo to their forwarders. The tabs
     * are added in the order 6C, 6B, GB, which is the index mapping that onWindowOpened relies on.
     */
    private void initComponents() {
        tabbedPane = new JTabbedPane();
        tag6CPanel = new JPanel();
        matchCheckBox = new JCheckBox();
        tidCheckBox = new JCheckBox();
        userDataCheckBox = new JCheckBox();
        reservedCheckBox = new JCheckBox();
        modelLabel = new JLabel();
        matchModeCombo = new JComboBox<>();
        matchStartLabel = new JLabel();
        matchStartField = new JFormattedTextField();
        contentLabel = new JLabel();
        contentField = new JFormattedTextField();
        readModeLabel = new JLabel();
        readModeCombo = new JComboBox<>();
        readLengthLabel = new JLabel();
        readLengthField = new JFormattedTextField();
        userStartLabel = new JLabel();
        userStartField = new JFormattedTextField();
        reservedStartLabel = new JLabel();
        reservedStartField = new JFormattedTextField();
        userLengthLabel = new JLabel();
        userLengthField = new JFormattedTextField();
        reservedLengthLabel = new JLabel();
        reservedLengthField = new JFormattedTextField();
        confirmButton = new JButton();
        passwordCheckBox = new JCheckBox();
        passwordField = new JFormattedTextField();
        tag6BPanel = new JPanel();
        modelLabel6B = new JLabel();
        tid6BModeCombo = new JComboBox<>();
        userStartLabel6B = new JLabel();
        userStartField6B = new JFormattedTextField();
        userLengthLabel6B = new JLabel();
        userLengthField6B = new JFormattedTextField();
        matchTidLabel = new JLabel();
        matchTidField = new JFormattedTextField();
        confirmButton6B = new JButton();
        tagGBPanel = new JPanel();
        matchCheckBoxGB = new JCheckBox();
        modelLabelGB = new JLabel();
        matchModeComboGB = new JComboBox<>();
        matchStartLabelGB = new JLabel();
        matchStartFieldGB = new JFormattedTextField();
        contentFieldGB = new JFormattedTextField();
        contentLabelGB = new JLabel();
        tidCheckBoxGB = new JCheckBox();
        readModeLabelGB = new JLabel();
        readModeComboGB = new JComboBox<>();
        readLengthFieldGB = new JFormattedTextField();
        readLengthLabelGB = new JLabel();
        userDataCheckBoxGB = new JCheckBox();
        subAreaLabel = new JLabel();
        subAreaField = new JFormattedTextField();
        lengthLabelGB = new JLabel();
        lengthFieldGB = new JFormattedTextField();
        confirmButtonGB = new JButton();
        startLabelGB = new JLabel();
        startFieldGB = new JFormattedTextField();
        passwordLabelGB = new JLabel();
        passwordFieldGB = new JFormattedTextField();
        passwordCheckBoxGB = new JCheckBox();
        passwordTypeCombo = new JComboBox<>();

        //======== this ========
        addWindowListener(new WindowOpenedForwarder(this));
        Container contentPane = getContentPane();
        // With a null layout nothing computes sizes automatically, which is why each panel and the
        // content pane work out their own preferred size from child bounds further down.
        contentPane.setLayout(null);

        //======== tag6CPanel ========
        {
            tag6CPanel.setLayout(null);

            //---- matchCheckBox ----
            matchCheckBox.setText("\u5339\u914d");
            tag6CPanel.add(matchCheckBox);
            // The height is taken from the preferred size at this moment, while the initial text
            // is set. Later text changes from the bundle do not resize the box.
            matchCheckBox.setBounds(30, 40, 95, matchCheckBox.getPreferredSize().height);

            //---- tidCheckBox ----
            tidCheckBox.setText("TID");
            tag6CPanel.add(tidCheckBox);
            tidCheckBox.setBounds(30, 135, 56, 26);

            //---- userDataCheckBox ----
            userDataCheckBox.setText("\u7528\u6237\u6570\u636e");
            tag6CPanel.add(userDataCheckBox);
            userDataCheckBox.setBounds(30, 195, 90, 26);

            //---- reservedCheckBox ----
            reservedCheckBox.setText("\u4fdd\u7559\u533a");
            tag6CPanel.add(reservedCheckBox);
            reservedCheckBox.setBounds(30, 250, 85, 26);

            //---- modelLabel ----
            modelLabel.setText("\u5339\u914d\u6a21\u5f0f\uff1a");
            tag6CPanel.add(modelLabel);
            modelLabel.setBounds(new Rectangle(new Point(130, 40), modelLabel.getPreferredSize()));

            //---- matchModeCombo ----
            matchModeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                "None",
                "EPC",
                "TID",
                "UserData"
            }));
            // Only the 6C match combo gets an item listener. Choosing "EPC" on the GB tab leaves
            // matchStartFieldGB unchanged.
            matchModeCombo.addItemListener(new ItemStateForwarder(this));
            tag6CPanel.add(matchModeCombo);
            matchModeCombo.setBounds(205, 35, matchModeCombo.getPreferredSize().width, 30);

            //---- matchStartLabel ----
            matchStartLabel.setText("\u8d77\u59cb\u5730\u5740\uff1a");
            tag6CPanel.add(matchStartLabel);
            matchStartLabel.setBounds(360, 40, 70, 22);

            //---- matchStartField ----
            matchStartField.setText("0");
            tag6CPanel.add(matchStartField);
            matchStartField.setBounds(435, 35, 55, 30);

            //---- contentLabel ----
            contentLabel.setText("\u5185\u5bb9(Hex)\uff1a");
            tag6CPanel.add(contentLabel);
            contentLabel.setBounds(125, 80, 85, 22);

            //---- contentField ----
            contentField.setText("0");
            tag6CPanel.add(contentField);
            contentField.setBounds(205, 75, 285, 30);

            //---- readModeLabel ----
            readModeLabel.setText("\u8bfb\u53d6\u6a21\u5f0f\uff1a");
            tag6CPanel.add(readModeLabel);
            readModeLabel.setBounds(130, 140, 70, 22);

            //---- readModeCombo ----
            readModeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                "\u81ea\u9002\u5e94",
                "\u5b9a\u957f"
            }));
            tag6CPanel.add(readModeCombo);
            readModeCombo.setBounds(205, 135, 110, 30);

            //---- readLengthLabel ----
            readLengthLabel.setText("\u957f\u5ea6\uff1a");
            tag6CPanel.add(readLengthLabel);
            readLengthLabel.setBounds(330, 140, 50, 22);

            //---- readLengthField ----
            readLengthField.setText("6");
            tag6CPanel.add(readLengthField);
            readLengthField.setBounds(375, 135, 55, 30);

            //---- userStartLabel ----
            userStartLabel.setText("\u8d77\u59cb\u5730\u5740\uff1a");
            tag6CPanel.add(userStartLabel);
            userStartLabel.setBounds(135, 195, 70, 22);

            //---- userStartField ----
            userStartField.setText("0");
            tag6CPanel.add(userStartField);
            userStartField.setBounds(210, 190, 55, 30);

            //---- reservedStartLabel ----
            reservedStartLabel.setText("\u8d77\u59cb\u5730\u5740\uff1a");
            tag6CPanel.add(reservedStartLabel);
            reservedStartLabel.setBounds(135, 250, 70, 22);

            //---- reservedStartField ----
            reservedStartField.setText("0");
            tag6CPanel.add(reservedStartField);
            reservedStartField.setBounds(210, 245, 55, 30);

            //---- userLengthLabel ----
            userLengthLabel.setText("\u957f\u5ea6\uff1a");
            tag6CPanel.add(userLengthLabel);
            userLengthLabel.setBounds(330, 195, 50, 22);

            //---- userLengthField ----
            userLengthField.setText("6");
            tag6CPanel.add(userLengthField);
            userLengthField.setBounds(375, 190, 55, 30);

            //---- reservedLengthLabel ----
            reservedLengthLabel.setText("\u957f\u5ea6\uff1a");
            tag6CPanel.add(reservedLengthLabel);
            reservedLengthLabel.setBounds(330, 250, 50, 22);

            //---- reservedLengthField ----
            reservedLengthField.setText("4");
            tag6CPanel.add(reservedLengthField);
            reservedLengthField.setBounds(375, 245, 55, 30);

            //---- confirmButton ----
            confirmButton.setText("\u786e\u8ba4");
            confirmButton.addActionListener(new Tag6CConfirmListener(this));
            tag6CPanel.add(confirmButton);
            confirmButton.setBounds(455, 295, 80, 30);

            //---- passwordCheckBox ----
            passwordCheckBox.setText("\u8bbf\u95ee\u5bc6\u7801");
            tag6CPanel.add(passwordCheckBox);
            passwordCheckBox.setBounds(30, 290, 85, 26);

            //---- passwordField ----
            passwordField.setText("00000000");
            tag6CPanel.add(passwordField);
            passwordField.setBounds(135, 285, 140, 30);

            { // compute preferred size
                // Takes the furthest right and bottom edge of any child. For this panel the
                // confirm button ends at 455+80=535 and 295+30=325, so the preferred size is
                // 535x325 plus insets.
                Dimension preferredSize = new Dimension();
                for(int i = 0; i < tag6CPanel.getComponentCount(); i++) {
                    Rectangle bounds = tag6CPanel.getComponent(i).getBounds();
                    preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                    preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                }
                // Only the right and bottom insets are added, because the left and top offsets are
                // already part of each child's x and y.
                Insets insets = tag6CPanel.getInsets();
                preferredSize.width += insets.right;
                preferredSize.height += insets.bottom;
                tag6CPanel.setMinimumSize(preferredSize);
                tag6CPanel.setPreferredSize(preferredSize);
            }
        }
        // Becomes tab index 0, the one onWindowOpened selects for "6C".
        tabbedPane.addTab("Tag_6C", tag6CPanel);

        //======== tag6BPanel ========
        {
            tag6BPanel.setLayout(null);

            //---- modelLabel6B ----
            modelLabel6B.setText("\u6a21\u5f0f\uff1a");
            tag6BPanel.add(modelLabel6B);
            modelLabel6B.setBounds(135, 30, 70, 22);

            //---- tid6BModeCombo ----
            tid6BModeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                "\u53ea\u8bfb6C\u6807\u7b7eTID",
                "\u8bfb6C\u6807\u7b7eTID\u548c\u7528\u6237\u533a",
                "\u53ea\u8bfb\u7528\u6237\u533a"
            }));
            tag6BPanel.add(tid6BModeCombo);
            tid6BModeCombo.setBounds(230, 25, 165, 30);

            //---- userStartLabel6B ----
            userStartLabel6B.setText("\u7528\u6237\u533a\u8d77\u59cb\u5b57\u8282\u5730\u5740\uff1a");
            tag6BPanel.add(userStartLabel6B);
            userStartLabel6B.setBounds(45, 90, 140, 22);

            //---- userStartField6B ----
            userStartField6B.setText("0");
            tag6BPanel.add(userStartField6B);
            userStartField6B.setBounds(230, 80, 55, 30);

            //---- userLengthLabel6B ----
            userLengthLabel6B.setText("\u7528\u6237\u533a\u957f\u5ea6\uff1a");
            tag6BPanel.add(userLengthLabel6B);
            userLengthLabel6B.setBounds(105, 150, 110, 22);

            //---- userLengthField6B ----
            userLengthField6B.setText("6");
            tag6BPanel.add(userLengthField6B);
            userLengthField6B.setBounds(230, 145, 55, 30);

            //---- matchTidLabel ----
            matchTidLabel.setText("\u5339\u914dTID\uff1a");
            tag6BPanel.add(matchTidLabel);
            matchTidLabel.setBounds(100, 210, 105, 22);
            // matchTidField gets no initial text, so the 6B confirm omits the TID segment until
            // something is typed.
            tag6BPanel.add(matchTidField);
            matchTidField.setBounds(230, 205, 235, 30);

            //---- confirmButton6B ----
            confirmButton6B.setText("\u786e\u8ba4");
            confirmButton6B.addActionListener(new Tag6BConfirmListener(this));
            tag6BPanel.add(confirmButton6B);
            confirmButton6B.setBounds(385, 275, 80, 30);

            { // compute preferred size
                // Here matchTidField and confirmButton6B both end at x=465, and the button bottom
                // is 275+30=305, giving 465x305 plus insets.
                Dimension preferredSize = new Dimension();
                for(int i = 0; i < tag6BPanel.getComponentCount(); i++) {
                    Rectangle bounds = tag6BPanel.getComponent(i).getBounds();
                    preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                    preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                }
                Insets insets = tag6BPanel.getInsets();
                preferredSize.width += insets.right;
                preferredSize.height += insets.bottom;
                tag6BPanel.setMinimumSize(preferredSize);
                tag6BPanel.setPreferredSize(preferredSize);
            }
        }
        // Becomes tab index 1, selected for "6B".
        tabbedPane.addTab("tag_6B", tag6BPanel);

        //======== tagGBPanel ========
        {
            tagGBPanel.setLayout(null);

            //---- matchCheckBoxGB ----
            matchCheckBoxGB.setText("\u5339\u914d");
            tagGBPanel.add(matchCheckBoxGB);
            matchCheckBoxGB.setBounds(50, 30, 95, 26);

            //---- modelLabelGB ----
            modelLabelGB.setText("\u5339\u914d\u6a21\u5f0f\uff1a");
            tagGBPanel.add(modelLabelGB);
            modelLabelGB.setBounds(145, 30, 75, 22);

            //---- matchModeComboGB ----
            matchModeComboGB.setModel(new DefaultComboBoxModel<>(new String[] {
                "None",
                "EPC",
                "TID",
                "UserData",
                "Area0",
                "Area1",
                "Area2",
                "Area3",
                "Area4",
                "Area5",
                "Area6",
                "Area7",
                "Area8",
                "Area9",
                "Area10",
                "Area11",
                "Area12",
                "Area13",
                "Area14",
                "Area15"
            }));
            tagGBPanel.add(matchModeComboGB);
            // Its 20 items line up, position by position, with the 20 cases of
            // selectedIndexToByte.
            matchModeComboGB.setBounds(240, 25, 88, 30);

            //---- matchStartLabelGB ----
            matchStartLabelGB.setText("\u8d77\u59cb\u5730\u5740\uff1a");
            tagGBPanel.add(matchStartLabelGB);
            matchStartLabelGB.setBounds(380, 30, 70, 22);

            //---- matchStartFieldGB ----
            matchStartFieldGB.setText("0");
            tagGBPanel.add(matchStartFieldGB);
            matchStartFieldGB.setBounds(455, 25, 55, 30);

            //---- contentFieldGB ----
            tagGBPanel.add(contentFieldGB);
            // contentFieldGB starts empty. With match checked and no content, the match length
            // byte is 0*4=0 and no content follows it.
            contentFieldGB.setBounds(240, 65, 285, 30);

            //---- contentLabelGB ----
            contentLabelGB.setText("\u5185\u5bb9(Hex)\uff1a");
            tagGBPanel.add(contentLabelGB);
            contentLabelGB.setBounds(145, 70, 85, 22);

            //---- tidCheckBoxGB ----
            tidCheckBoxGB.setText("TID");
            tagGBPanel.add(tidCheckBoxGB);
            tidCheckBoxGB.setBounds(50, 125, 56, 26);

            //---- readModeLabelGB ----
            readModeLabelGB.setText("\u8bfb\u53d6\u6a21\u5f0f\uff1a");
            tagGBPanel.add(readModeLabelGB);
            readModeLabelGB.setBounds(155, 130, 70, 22);

            //---- readModeComboGB ----
            readModeComboGB.setModel(new DefaultComboBoxModel<>(new String[] {
                "\u81ea\u9002\u5e94",
                "\u5b9a\u957f"
            }));
            tagGBPanel.add(readModeComboGB);
            readModeComboGB.setBounds(240, 125, 110, 30);

            //---- readLengthFieldGB ----
            readLengthFieldGB.setText("6");
            tagGBPanel.add(readLengthFieldGB);
            readLengthFieldGB.setBounds(395, 125, 55, 30);

            //---- readLengthLabelGB ----
            readLengthLabelGB.setText("\u957f\u5ea6\uff1a");
            tagGBPanel.add(readLengthLabelGB);
            readLengthLabelGB.setBounds(350, 130, 50, 22);

            //---- userDataCheckBoxGB ----
            userDataCheckBoxGB.setText("\u7528\u6237\u6570\u636e");
            tagGBPanel.add(userDataCheckBoxGB);
            userDataCheckBoxGB.setBounds(50, 170, 90, 26);

            //---- subAreaLabel ----
            subAreaLabel.setText("\u5b50\u57df\uff1a");
            tagGBPanel.add(subAreaLabel);
            subAreaLabel.setBounds(155, 170, 75, 22);

            //---- subAreaField ----
            subAreaField.setText("0");
            tagGBPanel.add(subAreaField);
            subAreaField.setBounds(240, 165, 55, 30);

            //---- lengthLabelGB ----
            lengthLabelGB.setText("\u957f\u5ea6\uff1a");
            tagGBPanel.add(lengthLabelGB);
            lengthLabelGB.setBounds(350, 210, 50, 22);

            //---- lengthFieldGB ----
            lengthFieldGB.setText("6");
            tagGBPanel.add(lengthFieldGB);
            lengthFieldGB.setBounds(395, 205, 55, 30);

            //---- confirmButtonGB ----
            confirmButtonGB.setText("\u786e\u8ba4");
            confirmButtonGB.addActionListener(new TagGBConfirmListener(this));
            tagGBPanel.add(confirmButtonGB);
            confirmButtonGB.setBounds(440, 295, 80, 30);

            //---- startLabelGB ----
            startLabelGB.setText("\u8d77\u59cb\u5730\u5740\uff1a");
            tagGBPanel.add(startLabelGB);
            startLabelGB.setBounds(155, 210, 70, 22);

            //---- startFieldGB ----
            startFieldGB.setText("4");
            tagGBPanel.add(startFieldGB);
            startFieldGB.setBounds(240, 205, 55, 30);

            //---- passwordLabelGB ----
            passwordLabelGB.setText("\u5bc6\u7801\uff1a");
            tagGBPanel.add(passwordLabelGB);
            passwordLabelGB.setBounds(150, 245, 90, 22);

            //---- passwordFieldGB ----
            tagGBPanel.add(passwordFieldGB);
            // passwordFieldGB starts empty, so the GB password segment 5 is left out until a
            // password is typed.
            passwordFieldGB.setBounds(240, 240, 115, 30);
            // This check box has no text of its own. It sits immediately left of
            // passwordTypeCombo, and together they control segment 240.
            tagGBPanel.add(passwordCheckBoxGB);
            passwordCheckBoxGB.setBounds(110, 275, 30, 26);

            //---- passwordTypeCombo ----
            passwordTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                "GB",
                "GJB"
            }));
            tagGBPanel.add(passwordTypeCombo);
            passwordTypeCombo.setBounds(140, 275, 88, 30);

            { // compute preferred size
                // contentFieldGB reaches 240+285=525 and confirmButtonGB reaches 295+30=325 in
                // height, so this panel's preferred size is 525x325 plus insets.
                Dimension preferredSize = new Dimension();
                for(int i = 0; i < tagGBPanel.getComponentCount(); i++) {
                    Rectangle bounds = tagGBPanel.getComponent(i).getBounds();
                    preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                    preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                }
                Insets insets = tagGBPanel.getInsets();
                preferredSize.width += insets.right;
                preferredSize.height += insets.bottom;
                tagGBPanel.setMinimumSize(preferredSize);
                tagGBPanel.setPreferredSize(preferredSize);
            }
        }
        // Becomes tab index 2, selected for "GB".
        tabbedPane.addTab("Tag_GB", tagGBPanel);

        contentPane.add(tabbedPane);
        // With these bounds the loop below gives the content pane a preferred size of 10+590=600
        // by 5+380=385, plus insets.
        tabbedPane.setBounds(10, 5, 590, 380);

        {
            // compute preferred size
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
        // pack() sizes the dialog from that preferred size and then centers it against its owner.
        // The constructor's later setSize changes the size but not this location.
        pack();
        setLocationRelativeTo(getOwner());
    }

    /**
     * Only hides the dialog. The controls keep their values for the next time it is shown, and the
     * persisted state lives in the MainWindow caches.
     */
    protected void hideDialog()
    {
        setVisible(false);
    }


    /**
     * Passes the value to Helper_String.IntToBytes and returns the result after
     * Helper_Protocol.Reverse. The byte order and length that come out depend on those two
     * helpers.
     */
    protected  byte[] shortToBytes(short a) {
        byte[] buf = new byte[2];
        buf = Helper_String.IntToBytes(a);
        return Helper_Protocol.Reverse(buf);
    }

    /**
     * Same two-step conversion as shortToBytes, applied to an int.
     */
    protected byte[] intToBytes(int a) {
        byte[] buf = new byte[4];
        buf = Helper_String.IntToBytes(a);
        return Helper_Protocol.Reverse(buf);
    }



    /**
     * 单字节转换为hex字符串
     */
    protected String byteToHexString(byte val) {
        // Delegates to Helper_String.ByteToString, the same call the handlers also make directly.
        // Both forms produce identical text for a given byte.
        String result = "";
        result = Helper_String.ByteToString(val);
        return result;
    }

    /**
     * Every control below is assigned only in initComponents. The combos are raw JComboBox types,
     * and the code reads them only through getSelectedIndex, never through item values.
     */
    private JTabbedPane tabbedPane;
    private JPanel tag6CPanel;
    private JCheckBox matchCheckBox;
    private JCheckBox tidCheckBox;
    private JCheckBox userDataCheckBox;
    private JCheckBox reservedCheckBox;
    private JLabel modelLabel;
    /**
     * Its index goes out as the 6C match-mode byte unchanged (EPC gives 1), unlike the GB tab,
     * which translates its index through selectedIndexToByte.
     */
    private JComboBox matchModeCombo;
    private JLabel matchStartLabel;
    private JFormattedTextField matchStartField;
    private JLabel contentLabel;
    private JFormattedTextField contentField;
    private JLabel readModeLabel;
    private JComboBox readModeCombo;
    private JLabel readLengthLabel;
    private JFormattedTextField readLengthField;
    private JLabel userStartLabel;
    private JFormattedTextField userStartField;
    private JLabel reservedStartLabel;
    private JFormattedTextField reservedStartField;
    private JLabel userLengthLabel;
    private JFormattedTextField userLengthField;
    private JLabel reservedLengthLabel;
    private JFormattedTextField reservedLengthField;
    private JButton confirmButton;
    private JCheckBox passwordCheckBox;
    private JFormattedTextField passwordField;
    private JPanel tag6BPanel;
    private JLabel modelLabel6B;
    private JComboBox tid6BModeCombo;
    private JLabel userStartLabel6B;
    private JFormattedTextField userStartField6B;
    private JLabel userLengthLabel6B;
    private JFormattedTextField userLengthField6B;
    private JLabel matchTidLabel;
    private JFormattedTextField matchTidField;
    private JButton confirmButton6B;
    private JPanel tagGBPanel;
    private JCheckBox matchCheckBoxGB;
    private JLabel modelLabelGB;
    /**
     * Its position is translated by selectedIndexToByte. For example, position 5 ("Area1") is sent
     * as 0x31.
     */
    private JComboBox matchModeComboGB;
    private JLabel matchStartLabelGB;
    private JFormattedTextField matchStartFieldGB;
    private JFormattedTextField contentFieldGB;
    private JLabel contentLabelGB;
    private JCheckBox tidCheckBoxGB;
    private JLabel readModeLabelGB;
    private JComboBox readModeComboGB;
    private JFormattedTextField readLengthFieldGB;
    private JLabel readLengthLabelGB;
    private JCheckBox userDataCheckBoxGB;
    private JLabel subAreaLabel;
    private JFormattedTextField subAreaField;
    private JLabel lengthLabelGB;
    private JFormattedTextField lengthFieldGB;
    private JButton confirmButtonGB;
    private JLabel startLabelGB;
    private JFormattedTextField startFieldGB;
    private JLabel passwordLabelGB;
    private JFormattedTextField passwordFieldGB;
    private JCheckBox passwordCheckBoxGB;
    /**
     * Index 0 is sent and cached as "00", and any other index as "01".
     */
    private JComboBox passwordTypeCombo;



    /**
     * 单个short转换为hex字符串
     */
    protected String shortToString(short data){
        // Turns the short into bytes with shortToBytes and then into text with
        // Helper_String.ByteToString. The match start 32 from the 6C example passes through here.
        String result = "";
        result = Helper_String.ByteToString(shortToBytes(data));
        return result;
    }

    /**
     * 单个int转换为hex字符串
     */
    protected String intToString(int data){
        // Same path as shortToString, but for an int via intToBytes.
        String result = "";
        result = Helper_String.ByteToString(intToBytes(data));
        return result;
    }

    // Entry points for the listener classes, which cannot reach the private handlers directly.
    static void forwardWindowOpened(TagParamDialog dialog, WindowEvent event) {
        dialog.onWindowOpened(event);
    }

    static void forwardMatchModeChanged(TagParamDialog dialog, ItemEvent event) {
        dialog.onMatchModeChanged(event);
    }

    static void forwardTag6CConfirm(TagParamDialog dialog, ActionEvent event) {
        dialog.onTag6CConfirm(event);
    }

    static void forwardTag6BConfirm(TagParamDialog dialog, ActionEvent event) {
        dialog.onTag6BConfirm(event);
    }

    static void forwardTagGBConfirm(TagParamDialog dialog, ActionEvent event) {
        dialog.onTagGBConfirm(event);
    }

}
