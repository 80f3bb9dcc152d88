/*
 * Reads and writes a reader's settings through Param_Option, RFID_Option and RFIDReader._Config,
 * always addressing the reader by MainWindow.connectedPort. Each loader turns a text reply split
 * on "|", "&" and ",", into selections, texts, colours or ticks on the Swing controls, and each
 * saver builds the same kind of delimited string from the controls and shows the reply in a
 * message box titled from the shared language bundle. Loading is driven by the window-opened and
 * tab-change handlers, which act only once initialized is true and pick a group of loaders by tab
 * index. Antenna check boxes must have their enabled state set from antennaCount before the
 * selection loader runs, because it only ticks enabled boxes.
 */
package SyleRia.settings;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;
import com.melvanix.RFIDReader;
import com.melvanix.RFID_Option;

import SyleRia.MainWindow;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

public class AdvancedDialog extends JDialog
{
    /**
     * Shared localisation source; only the "Result" and "Error" keys are read in this code, as
     * message-box titles.
     */
    ResourceBundle bundle = MainWindow.languageBundle;
    public int dialogState = 0;
    /**
     * Upper bound used to enable numbered antenna boxes and the number of entries put into
     * antennaCombo; at zero every numbered box is disabled and the combo is left empty.
     */
    private int antennaCount = 0;
    private int extraValue = 0;
    HashMap<Integer, ArrayList<String>> listsByIndex = new HashMap<>();
    int currentIndex = -1;
    /**
     * Single instance reused for every GPIO, WG, heartbeat, self-check, time and server get or set
     * call made by this dialog.
     */
    Param_Option paramOption = new Param_Option();
    private JTabbedPane tabbedPane;
    private JPanel generalPanel;
    private JButton generalButton;
    private JPanel optionsPanel;
    private JComboBox optionsCombo;
    private JButton optionsButton;
    private JLabel optionsLabel;
    private JPanel antennaPanel;
    private JButton paramButton;
    private JComboBox<String> paramCombo1;
    private JCheckBox paramCheck1;
    private JCheckBox paramCheck2;
    private JComboBox<String> paramCombo2;
    private JCheckBox paramCheck3;
    private JComboBox<String> paramCombo3;
    private JCheckBox paramCheck4;
    private JComboBox<String> paramCombo4;
    private JCheckBox paramCheck5;
    private JComboBox<String> paramCombo5;
    private JComboBox antennaCombo;
    private JTextField clockField;
    private JTextField serverHostField;
    private JTextField serverIpField;
    private JTextField clientPortField;
    private JRadioButton serverRadio;
    private JRadioButton clientRadio;
    private JComboBox buzzerControlBox;
    private JComboBox buzzerDurationCombo;
    private JComboBox selfCheckCombo;
    private JTextField selfCheckIpField;
    private JPanel antEnablePanel;
    private JCheckBox antenna1CheckBox;
    private JCheckBox antenna4CheckBox;
    private JCheckBox antenna7CheckBox;
    private JCheckBox antenna10CheckBox;
    private JCheckBox antenna13CheckBox;
    private JCheckBox antenna16CheckBox;
    private JCheckBox antenna19CheckBox;
    private JCheckBox antenna22CheckBox;
    private JCheckBox antenna23CheckBox;
    private JCheckBox antenna20CheckBox;
    private JCheckBox antenna17CheckBox;
    private JCheckBox antenna14CheckBox;
    private JCheckBox antenna11CheckBox;
    private JCheckBox antenna8CheckBox;
    private JCheckBox antenna5CheckBox;
    private JCheckBox antenna2CheckBox;
    private JCheckBox antenna24CheckBox;
    private JCheckBox antenna21CheckBox;
    private JCheckBox antenna18CheckBox;
    private JCheckBox antenna15CheckBox;
    private JCheckBox antenna12CheckBox;
    private JCheckBox antenna9CheckBox;
    private JCheckBox antenna6CheckBox;
    private JCheckBox antenna3CheckBox;
    private JTextField antennaOptionField2;
    private JTextField antennaOptionField3;
    private JLabel antennaOptionLabel11;
    private JTextField antennaOptionField6;
    private JLabel antennaOptionLabel12;
    private JComboBox<String> antennaOptionCombo5;
    private JComboBox antennaOptionCombo6;
    private JTextArea gpioNoteArea;
    private JComboBox gpioTriggerCombo;
    private JLabel gpioLabel3;
    private JComboBox gpioPolarityCombo;
    private JComboBox logCombo7;
    private JComboBox logCombo8;
    private JComboBox logCombo9;
    private JCheckBox logCheck4;
    private JTextField logField;
    private JButton blueButton1;
    private JButton blueButton2;
    private JButton blueButton3;
    private JButton blueButton4;

    /**
     * Sends the selected WG settings to the reader and shows the result.
     *
     * @param event the given eventinfo
     */

    private void writeWorkingGroup(ActionEvent event) {
        // Joins the three zero-based combo indexes with "|", so indexes 1, 0 and 2 give "1|0|2".
        String para = logCombo7.getSelectedIndex() + "|" + logCombo8.getSelectedIndex() + "|" + logCombo9.getSelectedIndex();
        // The fourth segment is added only when the box is ticked and the trimmed text is not
        // blank, so the flag written inside it is always "1" here, giving for example
        // "1|0|2|1,abc".
        if (logCheck4.isSelected() && !Helper_String.isNullOrEmpty(logField.getText().trim())) {
            para += "|" + (logCheck4.isSelected() ? "1" : "0") + "," + logField.getText().trim();
        }
        String paramRresult = null;
        try {
            // An exception is only printed, leaving paramRresult null, and the message box below
            // still opens with that value.
            paramRresult = paramOption.SetReaderWG(MainWindow.connectedPort, para);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        JOptionPane.showMessageDialog(null, paramRresult, bundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * 功能描述：获取Antenna数据。
     * Get Antenna data.
     *
     * @param event the given eventinfo
     */
    private void loadAntennaSelection(ActionEvent event) {

        try {
            // All 24 boxes are cleared first so that, after the reply is decoded, only antennas
            // reported in this reply stay ticked.
            antenna1CheckBox.setSelected(false);
            antenna2CheckBox.setSelected(false);
            antenna3CheckBox.setSelected(false);
            antenna4CheckBox.setSelected(false);
            antenna5CheckBox.setSelected(false);
            antenna6CheckBox.setSelected(false);
            antenna7CheckBox.setSelected(false);
            antenna8CheckBox.setSelected(false);
            antenna9CheckBox.setSelected(false);
            antenna10CheckBox.setSelected(false);
            antenna11CheckBox.setSelected(false);
            antenna12CheckBox.setSelected(false);
            antenna13CheckBox.setSelected(false);
            antenna14CheckBox.setSelected(false);
            antenna15CheckBox.setSelected(false);
            antenna16CheckBox.setSelected(false);
            antenna17CheckBox.setSelected(false);
            antenna18CheckBox.setSelected(false);
            antenna19CheckBox.setSelected(false);
            antenna20CheckBox.setSelected(false);
            antenna21CheckBox.setSelected(false);
            antenna22CheckBox.setSelected(false);
            antenna23CheckBox.setSelected(false);
            antenna24CheckBox.setSelected(false);

            // The reply's first "|" field is a decimal mask for antennas 1 to 8; an optional
            // second field holds "&"-separated "key,hex" pairs for higher antennas.
            String antResult = RFID_Option.GetReaderANT(MainWindow.connectedPort);

            String[] arrays = antResult.split("\\|");


            try {
                // Decodes the mask largest bit first, subtracting each bit once its box is
                // handled; 37 ticks antenna 6 and leaves 5, skips 5 and 4, ticks 3 and leaves 1,
                // then ticks 1. The upper bounds in the later tests are met once the higher bits
                // are taken off.
                int ant1 = Integer.valueOf(arrays[0]);
                if (ant1 >= 128) {
                    // A disabled box is skipped but its bit is still subtracted, so the lower bits
                    // still decode correctly.
                    if (antenna8CheckBox.isEnabled())
                        antenna8CheckBox.setSelected(true);
                    ant1 = ant1 - 128;
                }
                if (ant1 >= 64 & ant1 < 128) {
                    if (antenna7CheckBox.isEnabled())
                        antenna7CheckBox.setSelected(true);
                    ant1 = ant1 - 64;
                }
                if (ant1 >= 32 & ant1 < 64) {
                    if (antenna6CheckBox.isEnabled())
                        antenna6CheckBox.setSelected(true);
                    ant1 = ant1 - 32;
                }
                if (ant1 >= 16 & ant1 < 32) {
                    if (antenna5CheckBox.isEnabled())
                        antenna5CheckBox.setSelected(true);
                    ant1 = ant1 - 16;
                }
                if (ant1 >= 8 & ant1 < 16) {
                    if (antenna4CheckBox.isEnabled())
                        antenna4CheckBox.setSelected(true);
                    ant1 = ant1 - 8;
                }
                if (ant1 >= 4 & ant1 < 8) {
                    if (antenna3CheckBox.isEnabled())
                        antenna3CheckBox.setSelected(true);
                    ant1 = ant1 - 4;
                }
                if (ant1 >= 2 & ant1 < 4) {
                    if (antenna2CheckBox.isEnabled())
                        antenna2CheckBox.setSelected(true);
                    ant1 = ant1 - 2;
                }
                if (ant1 >= 1 & ant1 < 2) {
                    if (antenna1CheckBox.isEnabled())
                        antenna1CheckBox.setSelected(true);
                    ant1 = ant1 - 1;
                }
            } catch (Exception err) {
                // A first field that fails to parse is reported, and decoding still goes on to the
                // second field.
                JOptionPane.showMessageDialog(null, err.getMessage(), bundle.getString("Error"), JOptionPane.PLAIN_MESSAGE);
            }


            if (arrays.length > 1) {
                String[] arrays2 = arrays[1].split("&");

                for (String s : arrays2) {
                    String[] eachArray = s.split(",");
                    // Only the pair keyed "25" is used; any other key in the list is ignored.
                    if (eachArray[0].equals("25")) {
                        // The hex byte is multiplied by 256 and then peeled apart with the same
                        // largest-first subtraction, using the eAntennaNo values from _24 down to
                        // _9.
                        int extant = (Integer.valueOf(eachArray[1], 16)) * 256;

                        if (extant >= eAntennaNo._24.GetNum()) {
                            if (antenna24CheckBox.isEnabled())
                                antenna24CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._24.GetNum();
                        }
                        if (extant >= eAntennaNo._23.GetNum()) {
                            if (antenna23CheckBox.isEnabled())
                                antenna23CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._23.GetNum();
                        }
                        if (extant >= eAntennaNo._22.GetNum()) {
                            if (antenna22CheckBox.isEnabled())
                                antenna22CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._22.GetNum();
                        }
                        if (extant >= eAntennaNo._21.GetNum()) {
                            if (antenna21CheckBox.isEnabled())
                                antenna21CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._21.GetNum();
                        }
                        if (extant >= eAntennaNo._20.GetNum()) {
                            if (antenna20CheckBox.isEnabled())
                                antenna20CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._20.GetNum();
                        }
                        if (extant >= eAntennaNo._19.GetNum()) {
                            if (antenna19CheckBox.isEnabled())
                                antenna19CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._19.GetNum();
                        }
                        if (extant >= eAntennaNo._18.GetNum()) {
                            if (antenna18CheckBox.isEnabled())
                                antenna18CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._18.GetNum();
                        }
                        if (extant >= eAntennaNo._17.GetNum()) {
                            if (antenna17CheckBox.isEnabled())
                                antenna17CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._17.GetNum();
                        }
                        if (extant >= eAntennaNo._16.GetNum()) {
                            if (antenna16CheckBox.isEnabled())
                                antenna16CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._16.GetNum();
                        }
                        if (extant >= eAntennaNo._15.GetNum()) {
                            if (antenna15CheckBox.isEnabled())
                                antenna15CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._15.GetNum();
                        }
                        if (extant >= eAntennaNo._14.GetNum()) {
                            if (antenna14CheckBox.isEnabled())
                                antenna14CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._14.GetNum();
                        }
                        if (extant >= eAntennaNo._13.GetNum()) {
                            if (antenna13CheckBox.isEnabled())
                                antenna13CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._13.GetNum();
                        }
                        if (extant >= eAntennaNo._12.GetNum()) {
                            if (antenna12CheckBox.isEnabled())
                                antenna12CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._12.GetNum();
                        }
                        if (extant >= eAntennaNo._11.GetNum()) {
                            if (antenna11CheckBox.isEnabled())
                                antenna11CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._11.GetNum();
                        }
                        if (extant >= eAntennaNo._10.GetNum()) {
                            if (antenna10CheckBox.isEnabled())
                                antenna10CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._10.GetNum();
                        }
                        if (extant >= eAntennaNo._9.GetNum()) {
                            if (antenna9CheckBox.isEnabled())
                                antenna9CheckBox.setSelected(true);
                            extant = extant - eAntennaNo._9.GetNum();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any other failure, such as a null reply or a "25" entry with no value, is printed,
            // and the boxes keep whatever was ticked up to that point.
            ex.printStackTrace();
        }
    }

    /**
     * Gates both the window-opened and tab-change handlers; while false they do nothing.
     */
    boolean initialized = false;
    private void onWindowOpened(WindowEvent e) {
        if (initialized) {
            // Enabled state is set on both antenna panels before any loader runs, because
            // loadAntennaSelection ticks only enabled boxes.
            updateAntennaEnabled(antennaPanel.getComponents());
            updateAntennaEnabled(antEnablePanel.getComponents());
            loadBaseBandParam((ActionEvent) null);
            loadAntennaPower(null);
            loadAutoSleep(null);
            loadRfRegion(null);
            loadFrequency(null);
            loadAntennaSelection(null);
            loadTagUpdateParam(null);
            // Rebuilds the combo as "1" up to antennaCount, so its entries always match the
            // current antenna count.
            antennaCombo.removeAllItems();
            for (int i = 1; i <= antennaCount; i++) {
                antennaCombo.addItem("" + i);
            }
        }
    }


    /**
     * Reloads the settings shown on the selected tab.
     *
     * @param event the given eventinfo
     */
    private void onTabChanged(ChangeEvent event) {
        if (initialized) {
            // Tab 0 reloads power, region, frequency, antenna selection and tag-update settings.
            if (((JTabbedPane)event.getSource()).getSelectedIndex()==0)
            {
                loadAntennaPower(null);
                loadRfRegion(null);
                loadFrequency(null);
                loadAntennaSelection(null);
                loadTagUpdateParam(null);
            }

            if (((JTabbedPane)event.getSource()).getSelectedIndex()==1)
            {
                // Tab 1 always reloads the serial and 485 settings; the network, clock and server
                // settings follow only when the serial number says the reader has a network.
                loadSerialPortParam(null);
                load485Param(null);
                int ishaveNetwork=0;
                try
                {
                    // the network digit of the serial number sits at index 6 for B/C/D models, else at index 7
                    String serialNumber=MainWindow.serialNumber;
                    // charAt(7) is read before the model test, so a serial number shorter than
                    // eight characters goes to the catch and counts as no network, even for B, C
                    // and D models.
                    char first = serialNumber.charAt(0);
                    char eighth=serialNumber.charAt(7);
                    if(first == 'B' || first == 'C' || first == 'D') {
                        // Subtracting 0x30 turns an ASCII digit into its number, so '2' gives 2;
                        // only a value above zero counts as having a network.
                        ishaveNetwork = serialNumber.charAt(6) - 0x30;
                    }
                    else{
                        ishaveNetwork = eighth - 0x30;
                    }

                }catch (Exception ex){
                    ishaveNetwork=0;
                }
                if(ishaveNetwork>0) {
                    loadNetworkParam(null);
                    loadReaderTime();
                    loadServerConfig();
                }
            }
            if (((JTabbedPane)event.getSource()).getSelectedIndex()==2)
            {
                // Tab 2 reloads the baseband and auto-sleep settings; tab 3 has no loader here.
                loadBaseBandParam((ActionEvent) null);
                loadAutoSleep(null);
            }
            if (((JTabbedPane)event.getSource()).getSelectedIndex()==4)
            {
                // Tab 4 reloads the selected GPI's parameters, the input states and the WG
                // settings.
                loadGpioParam();
                loadGpioState();
                loadWorkingGroup();
            }
        }
    }


    void loadWorkingGroup(){
        String wgResult=null;
        try {
            wgResult=paramOption.GetReaderWG(MainWindow.connectedPort);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // A usable reply has exactly three "|" fields, each a combo index; any other count leaves
        // all three combos unchanged.
        String[] wgParams=wgResult.split("\\|");
        if(wgParams.length==3){
            // Byte.valueOf rejects text outside -128 to 127, and setSelectedIndex throws for an
            // index the combo lacks; neither is caught in this method.
            logCombo7.setSelectedIndex(Byte.valueOf(wgParams[0]));
            logCombo8.setSelectedIndex(Byte.valueOf(wgParams[1]));
            logCombo9.setSelectedIndex(Byte.valueOf(wgParams[2]));
        }
    }
    /**
     * 功能描述：获取state data。
     * Get state data.
     */
    void loadGpioState(){
        String stateResult=null;
        try {
            stateResult=paramOption.GetReaderGPIState(MainWindow.connectedPort);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // The reply is "&"-separated "input,state" pairs; entries without exactly two parts are
        // skipped.
        String[] stateResults=stateResult.split("&");

        // Inputs "1" to "4" map to blueButton1 to blueButton4; state "0" paints gray and any other
        // state red, so "1,0&3,1" greys button 1, reddens button 3 and leaves buttons 2 and 4
        // unchanged.
        for(String result:stateResults){
            String[] keyResult=result.split(",");
            if(keyResult.length==2){
                if(keyResult[0].equals("1")){
                    if(keyResult[1].equals("0")){
                       blueButton1.setBackground(Color.gray);
                    }
                    else{
                        blueButton1.setBackground(Color.red);
                    }
                }
                if(keyResult[0].equals("2")){
                    if(keyResult[1].equals("0")){
                        blueButton2.setBackground(Color.gray);
                    }
                    else{
                        blueButton2.setBackground(Color.red);
                    }
                }
                if(keyResult[0].equals("3")){
                    if(keyResult[1].equals("0")){
                        blueButton3.setBackground(Color.gray);
                    }
                    else{
                        blueButton3.setBackground(Color.red);
                    }
                }
                if(keyResult[0].equals("4")){
                    if(keyResult[1].equals("0")){
                        blueButton4.setBackground(Color.gray);
                    }
                    else{
                        blueButton4.setBackground(Color.red);
                    }
                }
            }
        }
    }
    /**
     * Reads the parameters of the selected GPI.
     */
    void loadGpioParam(){
        // The GPI number sent is the combo's zero-based selected index as text, or "-1" when
        // nothing is selected.
        String gpioIndex=String.valueOf(antennaOptionCombo5.getSelectedIndex());
        String paramResult=null;
        try {
            paramResult=paramOption.GetReaderGPIParam(MainWindow.connectedPort,gpioIndex);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // A usable reply has four "|" fields: an index for antennaOptionCombo6, note text, an
        // index for gpioTriggerCombo, and the text for antennaOptionField6; any other count
        // changes nothing.
        String[] gpios= paramResult.split("\\|");
        if(gpios.length==4){
            antennaOptionCombo6.setSelectedIndex(Integer.valueOf(gpios[0]));
            gpioNoteArea.setText(gpios[1]);
            gpioTriggerCombo.setSelectedIndex(Integer.valueOf(gpios[2]));
            antennaOptionField6.setText(gpios[3]);
        }

    }

    /**
     * Reads the server/client mode and its addresses.
     */
    void loadServerConfig(){
        String paramResult=null;
        try {
            paramResult=paramOption.GetReaderServerOrClient(MainWindow.connectedPort);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // A usable reply has four "|" fields: mode, then three texts copied unchanged into the
        // host, IP and port fields.
        String[] configResult= paramResult.split("\\|");
        if(configResult.length==4){
            // Mode "0" selects the server radio; any other mode selects the client radio, so
            // exactly one is ticked.
            if(configResult[0].equals("0"))
            {
                serverRadio.setSelected(true);
                clientRadio.setSelected(false);
            }
            else{
                serverRadio.setSelected(false);
                clientRadio.setSelected(true);
            }
            serverHostField.setText(configResult[1]);
            serverIpField.setText(configResult[2]);
            clientPortField.setText(configResult[3]);
        }
    }

    /**
     * Reads the reader's UTC time and shows it in the local time zone.
     */
    void loadReaderTime(){
        String utcResult=null;
        try {
            utcResult=paramOption.GetReaderUTC(MainWindow.connectedPort);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // The reply is read as seconds; the cast applies to milis before the multiply, so a
        // fraction is dropped first, and "1.9" becomes 1000 milliseconds.
        double milis = Double.valueOf(utcResult);
        Date d = new Date((long) milis * 1000L);
        // The instant is formatted in the machine's default time zone, not the reader's.
        SimpleDateFormat sdf = createDateFormat(TimeZone.getDefault());
        String formatUtc=sdf.format(d);
        clockField.setText(formatUtc);
    }

    /**
     * Shows or hides the GPIO fields that belong to the selected trigger.
     *
     * @param event the given eventinfo
     */
    private void updateGpioFieldVisibility(ItemEvent event) {
        // Trigger index 6 shows the two labels and the extra text field; every other index,
        // including -1 for no selection, hides them.
        if (gpioTriggerCombo.getSelectedIndex() == 6) {
            antennaOptionLabel11.setVisible(true);
            antennaOptionLabel12.setVisible(true);
            antennaOptionField6.setVisible(true);
        } else {
            antennaOptionLabel11.setVisible(false);
            antennaOptionLabel12.setVisible(false);
            antennaOptionField6.setVisible(false);
        }
        // Only trigger index 0 shows the polarity label and combo, so at most one of the two
        // groups is visible at a time.
        if (gpioTriggerCombo.getSelectedIndex() == 0) {
            gpioLabel3.setVisible(true);
            gpioPolarityCombo.setVisible(true);
        } else {
            gpioLabel3.setVisible(false);
            gpioPolarityCombo.setVisible(false);
        }
    }

    private void onReserved1(ActionEvent event) {
    }

    private void onReserved2(ActionEvent event) {
    }

    /**
     * Reads the self-check setting.
     *
     * @param event the given eventinfo
     */
    private void loadSelfCheck(ActionEvent event)
    {
        String checkResult = paramOption.GetReaderSelfCheck(MainWindow.connectedPort);

        // A two-field reply sets the mode and the IP field; a one-field reply sets only the mode;
        // any other count is shown to the user as the raw reply.
        String[] checkResults= checkResult.split("\\|");
        if(checkResults.length == 2)
        {
            selfCheckCombo.setSelectedIndex( Integer.valueOf(checkResults[0]) );
            selfCheckIpField.setText(checkResults[1]);
        }
        else if(checkResults.length == 1)
        {
            selfCheckCombo.setSelectedIndex( Integer.valueOf(checkResults[0]) );
        }
        else
        {
            JOptionPane.showMessageDialog(null, checkResult, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * 功能描述：保存数据。
     * Save data.
     *
     * @param event the given eventinfo
     */
    private void saveSelfCheck(ActionEvent event)
    {
        // The option starts as the mode index; only mode 1 appends "|" and the trimmed IP text, so
        // mode 0 sends "0" and mode 1 sends "1|" followed by the text.
        String option = "" + String.valueOf(selfCheckCombo.getSelectedIndex());
        if(selfCheckCombo.getSelectedIndex() == 1)
        {
            option += "|" + selfCheckIpField.getText().trim();
        }

        String saveResult = paramOption.SetReaderSelfCheck(MainWindow.connectedPort, option);
        JOptionPane.showMessageDialog(null, saveResult, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Selects every enabled antenna check box.
     *
     * @param event the given eventinfo
     */
    private void selectAllCheckBoxes(ActionEvent event) {
        // Only check boxes in antEnablePanel that are enabled get ticked; other components are
        // skipped, and disabled boxes keep their state.
        for (int i = 0; i < antEnablePanel.getComponents().length; i++) {
            if (antEnablePanel.getComponents()[i] instanceof JCheckBox) {
                JCheckBox checkbox = (JCheckBox) antEnablePanel.getComponents()[i];
                if (checkbox.isEnabled())
                    checkbox.setSelected(true);
            }
        }
    }

    /**
     * Clears every enabled antenna check box.
     *
     * @param event the given eventinfo
     */
    private void clearAllCheckBoxes(ActionEvent event) {
        // Mirror of selectAllCheckBoxes: only enabled check boxes are cleared, so boxes for
        // antennas above antennaCount keep their state.
        for (int i = 0; i < antEnablePanel.getComponents().length; i++) {
            if (antEnablePanel.getComponents()[i] instanceof JCheckBox) {
                JCheckBox checkbox = (JCheckBox) antEnablePanel.getComponents()[i];
                if (checkbox.isEnabled())
                    checkbox.setSelected(false);
            }
        }
    }

    /**
     * Enables only the antenna check boxes whose number does not exceed the antenna count.
     *
     * @param components the given components
     */
    private void updateAntennaEnabled(Component[] components) {
        // Reads each check box's number from its text: after the first three characters when the
        // text contains "ANT" in any case, otherwise after the first two. With antennaCount 8,
        // "ANT12" is disabled and "ANT5" enabled.
        for (int i = 0; i < components.length; i++) {
            if (components[i] instanceof JCheckBox) {
                JCheckBox c = (JCheckBox)components[i];

                try {
                    if (c.getText().toUpperCase().contains("ANT")) { //有的组件可能没有文本，需要处理好
                        if (Integer.valueOf(c.getText().substring(3)) > antennaCount) {
                            c.setEnabled(false);
                        } else {
                            c.setEnabled(true);
                        }
                    } else {
                        if (Integer.valueOf(c.getText().substring(2)) > antennaCount) {
                            c.setEnabled(false);
                        } else {
                            c.setEnabled(true);
                        }
                    }
                } catch (Exception ex) {
                    // Text that does not parse as a number after the prefix is only printed, and
                    // that box keeps its current enabled state.
                    System.out.println(ex.getMessage());
                }
            }
        }
    }

    /**
     * Reads the heartbeat setting.
     *
     * @param event the given eventinfo
     */
    private void loadHeartbeat(ActionEvent event)
    {
        String option = paramOption.GetHeartbeat(MainWindow.connectedPort);
        // A reply starting with "-" is treated as a failure and shown as is, with no fields
        // changed.
        if(option.startsWith("-"))
        {
            JOptionPane.showMessageDialog(null, option, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // A two-field reply fills antennaOptionField3 with the first part and antennaOptionField2
        // with the second, the same order that saveHeartbeat sends them in.
        String[] options = option.split("\\|");
        if(options.length == 2 )
        {
            antennaOptionField3.setText(options[0]);
            antennaOptionField2.setText(options[1]);
        }
    }

    /**
     * 功能描述：保存数据。
     * Save data.
     *
     * @param event the given eventinfo
     */
    private void saveHeartbeat(ActionEvent event)
    {
        String hour = antennaOptionField3.getText().trim();
        String min = antennaOptionField2.getText().trim();

        // Both trimmed fields must be non-blank, otherwise "Data is Null" is shown and nothing is
        // sent.
        if(Helper_String.isNullOrEmpty(hour) || Helper_String.isNullOrEmpty(min))
        {
            JOptionPane.showMessageDialog(null, "Data is Null", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }
        else{
            // The values are sent as typed, with no numeric check, as "hour|min" in the order the
            // fields are read.
            String option = hour + "|" + min;
            String saveResult = paramOption.SetHeartbeat(MainWindow.connectedPort, option);
            JOptionPane.showMessageDialog(null, saveResult, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }
    }

    /**
     * 功能描述：保存数据。
     * Save data.
     *
     * @param event the given eventinfo
     */
    private void saveBuzzerControl(ActionEvent event)
    {
        // Both combos need a selection; otherwise "Param Error" is shown and nothing is sent.
        if(buzzerControlBox.getSelectedIndex() == -1)
        {
            JOptionPane.showMessageDialog(null, "Param Error", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        if(buzzerDurationCombo.getSelectedIndex() == -1)
        {
            JOptionPane.showMessageDialog(null, "Param Error", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        // Each index is prefixed with "0", so control index 1 and duration index 3 give "0103"; an
        // index of 10 or more makes that part three characters long.
        String option = "0" + buzzerControlBox.getSelectedIndex();
        option = option + "0" + buzzerDurationCombo.getSelectedIndex();

        // The reply replaces option and is shown to the user as is.
        option = RFIDReader._Config.SetBuzzerControl(MainWindow.connectedPort,option);
        JOptionPane.showMessageDialog(null, option, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
    }



}
