/*
 * The advanced settings dialog: six tabs of reader and RFID parameters, each group with get and
 * set buttons that call the SDK on MainWindow.connectedPort.
 */
package SyleRia.settings;

import SyleRia.MainWindow;
import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;
import com.melvanix.RFIDReader;
import com.melvanix.RFID_Option;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.TimeZone;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

/**
 * Reader settings dialog: RF region, work frequencies, antennas, antenna power,
 * base band parameters and auto sleep.
 *
 * The fields hold the controls for each section.
 *
 * Holds two kinds of state: a few plain values (mode, two antenna counters, frequencyTable,
 * selectedIndex, a Param_Option) and the Swing controls that initComponents builds. Every control
 * is an instance field rather than a local variable, so any method can read a control's current
 * text or selection after the dialog is shown. The only object built inside initComponents that is
 * kept in a local is the ButtonGroup for the two radio buttons, which nothing outside that method
 * can reach through a field.
 */
// Settings dialog: buzzer, output format, UDP, EPC band, NTP, carrier, report, LED,
// connection type and custom code.
public class AdvancedDialog extends JDialog {

    /**
     * The field initializer runs when the dialog is constructed, so it keeps whatever bundle
     * MainWindow.languageBundle referred to at that moment; assigning a new bundle to the static
     * field later does not change an already created dialog.
     *
     * Copies the reference that the static MainWindow.languageBundle holds at the moment this
     * dialog is constructed. Reassigning that static afterwards does not change this dialog's
     * bundle, and if the static is still null at construction time this field stays null. Every
     * caption set in initComponents is a string literal, not a lookup in this bundle.
     *
     * Set by an instance field initializer, which Java runs before the constructor body, so it is
     * already assigned when initComponents and the text setup below run. Every getString call on
     * it throws MissingResourceException if a key is absent, so each key used below must exist in
     * the bundle.
     *
	 * Every visible text is looked up by key in this bundle, and ResourceBundle.getString throws
	 * MissingResourceException for a key it lacks.
     *
     * The bundle is read once, when the dialog is built, so a later reassignment of
     * MainWindow.languageBundle is not seen by this dialog.
     *
     * Shared with MainWindow; besides the dialog titles, the "SendCarrier" and "StopCarrier" strings
     * from it are compared against the carrier button text, so the label and the comparison must
     * come from this same bundle.
     */
    ResourceBundle bundle = MainWindow.languageBundle;
    /**
     * Public and mutable, and 0 for every new dialog, so code that holds the dialog can set it
     * directly at any time. initComponents neither reads nor writes it.
     *
	 * Index of the current RF region as selected in freqCombo. It is set by loadRfRegion and
	 * saveRfRegion, and it is the key that loadFrequency and saveFrequency use into
	 * frequencyTable.
     */
    public int mode = 0;
    /**
     * Both antenna counters start at 0 for each dialog instance. initComponents does not consult
     * them: it always creates 24 antenna checkboxes in antennaPanel and another 24 in
     * antEnablePanel, whatever these fields hold.
     *
     * Overwritten in the constructor from its argument. It is still 0 while initComponents runs,
     * because that assignment comes after the call.
     *
     * Upper bound used to enable numbered antenna boxes and the number of entries put into
     * antennaCombo; at zero every numbered box is disabled and the combo is left empty.
     */
    private int antennaCount = 0;
    private int antennaIndex = 0;
    /**
     * False for each new dialog. The field is package-private, so other classes in
     * SyleRia.settings can read or change it, not only this class.
     *
     * Stays false while the constructor empties and refills the combo boxes. Adding the first item
     * to an empty JComboBox selects it and fires action and item events, so code that reads this
     * flag can tell those setup events from user changes.
     *
     * Gates both the window-opened and tab-change handlers; while false they do nothing.
     */
    boolean initialized = false;
    /**
     * The lists hold formatted strings, not numbers. Their order is the order in which ranges were
     * added, not sorted frequency order, and the same value can appear more than once.
     *
     * Maps an Integer key to a list of strings and starts empty. Until entries are added,
     * HashMap.get returns null for any key rather than an empty list, so anything that reads from
     * it must handle a missing key.
     *
	 * Maps a region index to its ordered list of frequency labels. The position of a label in the
	 * list is the number exchanged with the reader, so the order must match the reader's table.
     */
    HashMap<Integer, ArrayList<String>> frequencyTable = new HashMap<>(); // 频率表, 按索引存放频点列表
    /**
     * Starts at -1, the value JComboBox.getSelectedIndex reports when nothing is selected. It
     * therefore cannot be mistaken for a real item position, since those start at 0.
     *
     * Holds -1 until the constructor stores its argument. Like antennaCount, it still has that
     * default while initComponents runs.
     */
    int selectedIndex = -1;
    /**
     * Each dialog gets its own Param_Option instance, created with the dialog, so this object is
     * not shared with other dialogs.
     *
     * One Param_Option is created per dialog through its no-argument constructor. Being
     * package-private, the field can also be reached from other classes in the same package.
     *
     * Single instance reused for every GPIO, WG, heartbeat, self-check, time and server get or set
     * call made by this dialog.
     */
    Param_Option paramOption = new Param_Option();
    /**
     * The only component added to the content pane. It holds six pages in this order: configPanel,
     * filterPanel, advancedPanel, antennaOptionPanel2, optionPanel2 and logPanel4. Tab index 0 is
     * therefore configPanel and index 5 is logPanel4.
     */
    private JTabbedPane tabbedPane;
    private JPanel configPanel;
    private JPanel antennaPanel2;
    private JComboBox freqCombo;
    private JButton rfRegionGetButton;
    private JButton rfRegionSetButton;
    private JPanel antennaPanel3;
    private JLabel antennaLabel;
    private JComboBox antennaCombo2;
    private JButton frequencyGetButton;
    private JButton frequencySetButton;
    private JLabel freqListLabel;
    /**
     * Declared with the type MultiSelectComboBox. initComponents calls only getFont, setFont,
     * setEditable and setBounds on it.
     */
    private MultiSelectComboBox freqListField;
    private JPanel filterPanel2;
    private JLabel filterTimeLabel;
    private JButton filterGetButton;
    private JButton filterSetButton;
    private JLabel rssiThresholdLabel;
    private JTextField filterTimeField;
    /**
     * The input in the second row of filterPanel2, beside rssiThresholdLabel, with no listener
     * attached.
     */
    private JTextField rssiThresholdField;
    private JLabel filterTimeUnitLabel;
    private JPanel antennaPanel;
    private JButton antPowerGetButton;
    private JButton antPowerSetButton;
    /**
     * Twenty-four check box and power combo pairs follow, one per antenna number from 1 to 24,
     * declared out of numeric order; the declaration order has no effect on behaviour.
     *
     * Each antNPowerCombo pairs with antNCheck in antennaPanel. All 24 get their own model holding
     * the 37 strings 0 through 36, so the selected index equals the number shown: index 30 shows
     * 30.
     *
	 * Each antN Check box decides whether antenna N is written by saveAntennaPower, and the antN
	 * PowerCombo next to it holds that antenna's power as an item index.
     */
    private JComboBox<String> ant1PowerCombo;
    /**
     * An antenna's check and power combo are linked only by sharing a row: the check sits 65
     * pixels left of its combo at the same y. Nothing else in this method ties them together.
     */
    private JCheckBox ant1Check;
    private JCheckBox ant4Check;
    private JComboBox<String> ant4PowerCombo;
    private JCheckBox ant7Check;
    private JComboBox<String> ant7PowerCombo;
    private JCheckBox ant10Check;
    private JComboBox<String> ant10PowerCombo;
    private JCheckBox ant13Check;
    private JComboBox<String> ant13PowerCombo;
    private JCheckBox ant16Check;
    private JComboBox<String> ant16PowerCombo;
    private JCheckBox ant19Check;
    private JComboBox<String> ant19PowerCombo;
    private JCheckBox ant22Check;
    private JComboBox<String> ant22PowerCombo;
    private JComboBox<String> ant23PowerCombo;
    private JCheckBox ant23Check;
    private JCheckBox ant20Check;
    private JComboBox<String> ant20PowerCombo;
    private JComboBox<String> ant17PowerCombo;
    private JCheckBox ant17Check;
    private JCheckBox ant14Check;
    private JComboBox<String> ant14PowerCombo;
    private JComboBox<String> ant11PowerCombo;
    private JCheckBox ant11Check;
    private JCheckBox ant8Check;
    private JComboBox<String> ant8PowerCombo;
    private JComboBox<String> ant5PowerCombo;
    private JCheckBox ant5Check;
    private JCheckBox ant2Check;
    private JComboBox<String> ant2PowerCombo;
    private JComboBox<String> ant24PowerCombo;
    private JCheckBox ant24Check;
    private JCheckBox ant21Check;
    private JComboBox<String> ant21PowerCombo;
    private JComboBox<String> ant18PowerCombo;
    private JCheckBox ant18Check;
    private JCheckBox ant15Check;
    private JComboBox<String> ant15PowerCombo;
    private JComboBox<String> ant12PowerCombo;
    private JCheckBox ant12Check;
    private JCheckBox ant9Check;
    private JComboBox<String> ant9PowerCombo;
    private JComboBox<String> ant6PowerCombo;
    private JCheckBox ant6Check;
    private JCheckBox ant3Check;
    private JComboBox<String> ant3PowerCombo;
    private JPanel rangingPanel;
    private JComboBox carrierPowerCombo;
    /**
     * Its text is the only record of whether a carrier is running: "StopCarrier" means on and
     * "SendCarrier" means off.
     */
    private JButton carrierButton;
    private JButton getVswrButton;
    private JComboBox antennaCombo;
    private JLabel channelLabel;
    private JLabel antLabel;
    private JPanel optionPanel;
    private JButton reportGetButton;
    private JButton reportSetButton;
    private JCheckBox freqCheck;
    private JCheckBox reportCheck1;
    private JCheckBox phaseCheck;
    private JCheckBox reportCheck4;
    private JPanel filterPanel;
    private JPanel filterOptionPanel;
    /**
     * Serial-rate choice in filterOptionPanel. Its six items are 9600, 19200, 115200, 230400,
     * 460800 and then 57600, so index 5 holds 57600 and the list is not in ascending order. Any
     * conversion between index and rate must follow this exact order.
     */
    private JComboBox<String> baudCombo;
    private JButton serialPortGetButton;
    private JButton serialPortSetButton;
    private JPanel clockPanel;
    private JButton utcTimeGetButton;
    private JButton utcTimeSetButton;
    private JTextField clockField;
    private JPanel ipSettingPanel;
    private JButton getNetButton;
    private JButton ipSetButton;
    private JTextField ipField;
    private JLabel ipLabel;
    private JTextField lockPasswordField;
    private JLabel lockPasswordLabel;
    private JTextField gatewayField;
    private JLabel gatewayLabel;
    private JTextField accessField;
    private JLabel accessLabel;
    private JTextField dnsField;
    private JCheckBox dnsCheck;
    private JCheckBox dhcpCheck;
    private JPanel serverClientPanel;
    private JButton getServerButton;
    private JButton serverClientSetButton;
    private JTextField serverHostField;
    private JTextField serverIpField;
    private JTextField clientPortField;
    /**
     * Put in a ButtonGroup with clientRadio at the end of initComponents, so selecting one
     * deselects the other. Neither starts selected, because no setSelected call is made on either.
     */
    private JRadioButton serverRadio;
    private JRadioButton clientRadio;
    private JPanel rs485Panel;
    private JButton rs485GetButton;
    private JButton rs485SetButton;
    private JTextField bankField;
    private JLabel bankLabel;
    /**
     * Has the same six rates in the same unsorted order as baudCombo, but in a separate model
     * instance. Moving the selection in one combo does not move the other.
     */
    private JComboBox<String> bankCombo;
    private JLabel bankHintLabel;
    private JPanel buzzerControlPanel;
    private JButton buzzerControlSetButton;
    private JComboBox buzzerControlBox;
    private JLabel buzzerControlLabel;
    private JLabel buzzerTypeLabel;
    private JComboBox buzzerDurationCombo;
    private JPanel buzzerSwitchPanel;
    private JButton buzzerSwitchSetButton;
    private JLabel buzzerSwitchLabel;
    private JComboBox buzzerCombo;
    /**
     * Its caption is the same escape sequence as buzzerSwitchSetButton's, and it is wired to
     * loadBuzzerSwitch. It sits to the left of buzzerSwitchSetButton in buzzerSwitchPanel.
     */
    private JButton buzzerSwitchGetButton;
    private JPanel selfCheckPanel;
    private JButton getSelfCheckButton;
    private JButton selfCheckSetButton;
    private JLabel statusLabel;
    private JComboBox selfCheckCombo;
    private JTextField selfCheckIpField;
    private JLabel addressLabel;
    private JPanel ledPanel;
    private JButton ledSetButton;
    private JLabel ledLabel;
    private JComboBox ledCombo;
    private JButton ledGetButton;
    private JTextField ledMsField;
    private JLabel msLabel;
    private JPanel advancedPanel;
    private JPanel delayPanel2;
    private JLabel delayLabel;
    /**
     * bandCombo1, bandCombo2 and bandCombo3 each hold the sixteen strings 0 to 15. They sit right
     * of the maxQ, minQ and tmult labels respectively, and index equals the value shown.
     */
    private JComboBox<String> bandCombo1;
    private JButton epcBandGetButton;
    private JButton epcBandSetButton;
    private JLabel antennaSwitchLabel;
    /**
     * Two-item choice in delayPanel2 next to antennaSwitchLabel. The DefaultComboBoxModel array
     * constructor preselects index 0.
     */
    private JComboBox<String> antennaSwitchCombo;
    private JLabel delayLabel2;
    /**
     * Four-item choice placed after the LBT label in delayPanel2. Like every array-built model
     * here, it starts on index 0.
     */
    private JComboBox<String> bandCombo5;
    private JComboBox<String> bandCombo2;
    private JLabel delayLabel3;
    private JComboBox<String> bandCombo3;
    private JLabel delayLabel4;
    private JLabel antennaSwitchStepLabel;
    private JTextField antennaSwitchStepField;
    private JLabel delayLabel6;
    /**
     * The bandText fields in delayPanel2 get no font adjustment, unlike most inputs in the dialog,
     * so they keep the look-and-feel default size.
     */
    private JTextField bandTextB;
    private JLabel delayLabel7;
    private JLabel delayLabel8;
    private JTextField bandTextC;
    private JLabel delayLabel9;
    private JLabel delayLabel10;
    private JTextField bandTextA;
    /**
     * bandCheckA and its sibling checkboxes in delayPanel2 have no listeners. Their state is only
     * seen when some method calls isSelected().
     */
    private JCheckBox bandCheckA;
    private JCheckBox bandCheckB;
    private JLabel optionLabel0;
    private JTextField bandTextF;
    private JCheckBox bandCheck3;
    private JLabel optionLabel1;
    private JLabel antProtectLabel;
    private JTextField bandTextE;
    private JLabel optionLabel3;
    private JCheckBox bandEnableCheck;
    private JCheckBox bandCheck4;
    private JPanel basebandPanel;
    private JLabel epcSpeedLabel;
    /**
	 * The four base band combos are read and written only by item index. The last item of
	 * baseBandParam1 stands for the reader value 255.
     */
    private JComboBox baseBandParam1;
    private JButton epcSpeedGetButton;
    private JButton epcSpeedSetButton;
    private JLabel optionLabel5;
    private JComboBox baseBandParam3;
    private JLabel optionLabel6;
    private JComboBox baseBandParam2;
    private JLabel optionLabel7;
    private JComboBox baseBandParam4;
    private JPanel antEnablePanel;
    private JButton antEnableGetButton;
    private JButton antEnableSetButton;
    /**
     * A second, separate set of twenty-four antenna check boxes, distinct from the antNCheck
     * fields above.
     *
	 * These antennaN CheckBox fields belong to the antenna enable setting and are separate from
	 * the antN Check boxes of the power setting. Boxes 1 to 8 feed getFlagBits, and boxes 9 to 24
	 * feed getAntennaMaskHex.
     */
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
    private JButton selectAllButton;
    private JButton clearAllButton;
    private JPanel antennaOptionPanel;
    /**
	 * The selected index of antennaOptionCombo and the text of antennaOptionField form the auto
	 * sleep setting that loadAutoSleep and saveAutoSleep exchange with the reader.
     */
    private JComboBox antennaOptionCombo;
    private JButton autoSleepGetButton;
    private JButton autoSleepSetButton;
    private JTextField antennaOptionField;
    private JLabel antennaOptionLabel;
    private JPanel antennaOptionPanel2;
    private JPanel antennaOptionPanel3;
    private JButton restoreFactoryButton;
    private JPanel antennaOptionPanel4;
    private JButton heartbeatGetButton;
    private JButton heartbeatSetButton;
    private JLabel heartbeatTimeLabel;
    private JTextField heartbeatCountField;
    private JLabel heartbeatCountLabel;
    private JTextField heartbeatTimeField;
    private JLabel antennaOptionLabel4;
    private JPanel antennaOptionPanel5;
    private JButton breakPointUploadGetButton;
    private JButton breakPointUploadSetButton;
    private JLabel breakPointUploadLabel;
    private JComboBox breakPointUploadCombo;
    private JPanel antennaOptionPanel6;
    private JButton ntpGetButton;
    private JButton ntpSetButton;
    private JLabel ntpStatusLabel;
    private JComboBox ntpStatusCombo;
    private JTextField ntpIpField;
    private JLabel ntpIpLabel;
    private JPanel antennaOptionPanel7;
    private JButton customCodeGetButton;
    private JButton customCodeSetButton;
    private JLabel customCodeLabel;
    private JTextField customCodeField;
    private JPanel antennaOptionPanel8;
    private JButton connTypeGetButton;
    private JButton connTypeSetButton;
    private JLabel connTypeLabel;
    private JComboBox<String> connTypeCombo;
    private JPanel optionPanel2;
    private JPanel antennaOptionPanel10;
    private JButton gpiParamGetButton;
    private JButton gpiParamSetButton;
    private JLabel gpiPortLabel;
    private JLabel gpiDelayLabel;
    private JTextField gpiDelayField;
    private JLabel antennaOptionLabel12;
    private JComboBox<String> gpiPortCombo;
    private JComboBox gpiTriggerStartCombo;
    private JLabel gpiTriggerStartLabel;
    private JLabel gpiTriggerCodeLabel;
    private JScrollPane logScrollPane;
    private JTextArea gpioNoteArea;
    private JComboBox gpioTriggerCombo;
    private JLabel gpiTriggerStopLabel;
    private JLabel gpioLabel3;
    private JComboBox gpioPolarityCombo;
    private JPanel gpoPanel;
    private JButton gpoSetButton;
    private JComboBox gpoLevelBox1;
    private JCheckBox logCheck0;
    private JComboBox gpoLevelBox2;
    private JCheckBox logCheck1;
    private JComboBox gpoLevelBox3;
    private JCheckBox logCheck2;
    private JComboBox gpoLevelBox4;
    private JCheckBox logCheck3;
    private JPanel logPanel2;
    private JButton wiegandGetButton;
    private JButton wiegandSetButton;
    private JComboBox logCombo7;
    private JComboBox logCombo8;
    private JComboBox logCombo9;
    private JLabel gpiStateOnOffLabel;
    private JLabel detailsLabel;
    private JLabel formatLabel;
    private JCheckBox logCheck4;
    private JTextField logField;
    private JPanel gpiStatePanel;
    private JButton gpiStateGetButton;
    private JLabel logLabel5;
    private JLabel logLabel6;
    private JLabel logLabel7;
    private JLabel logLabel8;
    private JLabel levelLabel;
    private JButton gpiStateButton1;
    private JButton gpiStateButton2;
    private JButton gpiStateButton3;
    private JButton gpiStateButton4;
    private JPanel logPanel4;
    private JPanel logPanel5;
    private JButton outputFormatGetButton;
    private JButton outputFormatSetButton;
    private JTextField formatPrefix;
    private JLabel logLabel10;
    private JTextField formatPrefixLength;
    private JLabel logLabel11;
    private JTextField formatSuffix;
    private JLabel endOfTextLabel;
    private JLabel etxLengthLabel;
    private JTextField etxLengthField;
    private JLabel dataFormatOnOffLabel;
    private JLabel dataFormatLabel;
    private JLabel dataContentLabel;
    private JComboBox dataFormatBox;
    private JComboBox<String> logCombo11;
    private JComboBox<String> logCombo12;
    private JCheckBox formatExtraCheck;
    private JLabel logLabel17;
    private JTextField formatExtraValue;
    private JLabel lengthLabel;
    private JTextField formatExtraCode;
    private JPanel logPanel6;
    private JLabel logLabel19;
    private JButton udpGetButton;
    private JButton udpSetButton;
    private JLabel logLabel20;
    private JTextField logField8;
    private JTextField logField9;
    // End of variables declaration

/*
 * Fills a settings dialog for an RFID reader with its per-language text and choice lists. The
 * constructor runs once. It lets initComponents create the widgets, then stores the antenna count
 * and selected index it was given. It then registers channel ranges for each frequency region, and
 * sets tab titles, combo entries, button captions, label text and titled panel borders from the
 * shared language bundle taken from MainWindow. Every combo box is emptied before it is filled, so
 * the index of each entry is fixed by the order of its addItem calls, and the initialized flag
 * turns true only once all of this is done.
 */
    /**
     * Builds the whole dialog in one pass, and the order matters. Widget creation comes first
     * because every following line dereferences a widget field. The initialized flag is set last,
     * after all combo lists are in their final state. The two arguments are stored only after
     * initComponents, so nothing that call triggers can see them.
     */
    public AdvancedDialog(int antennaCount, int selectedIndex) {
        // Must precede everything else. Each later statement calls a method on a widget field and
        // would throw NullPointerException if that field were still null.
        initComponents();
        // The parameters share the field names, hence this. on both assignments; without it the
        // parameters would be assigned to themselves and the fields would keep their defaults.
        this.selectedIndex = selectedIndex;
        this.antennaCount = antennaCount;
        // The STX length and ETX length label/field pairs start hidden. Their captions are still
        // assigned further down, so they read correctly if they are made visible later.
        logLabel11.setVisible(false);
        formatPrefixLength.setVisible(false);
        etxLengthLabel.setVisible(false);
        etxLengthField.setVisible(false);

        // channel ranges per frequency region: region index, start, end, step (MHz)
        addFrequencyRange(0, 920.625f, 924.375f, 0.25f);
        // Region numbers match the leading number of the freqCombo labels filled below, so region
        // 1 pairs with "1,CHN2 840~845MHz". Region 2 gets two calls that repeat the ranges of
        // regions 1 and 0, giving one region made of two separate blocks.
        addFrequencyRange(1, 840.625f, 844.375f, 0.25f);
        addFrequencyRange(2, 840.625f, 844.375f, 0.25f);
        addFrequencyRange(2, 920.625f, 924.375f, 0.25f);
        // Region 3 spans 927.25 - 902.75 = 24.5 MHz, which is exactly 49 steps of 0.5 MHz.
        addFrequencyRange(3, 902.75f, 927.25f, 0.5f);
        addFrequencyRange(4, 865.7f, 868.0f, 0.6f);
        // Region 5 is split into two blocks with different steps. The span 916.8 to 920.4 is three
        // steps of 1.2 MHz, and 920.6 to 920.8 is one step of 0.2 MHz.
        addFrequencyRange(5, 916.8f, 920.4f, 1.2f);
        addFrequencyRange(5, 920.6f, 920.8f, 0.2f);
        addFrequencyRange(6, 922.25f, 927.75f, 0.25f);
        addFrequencyRange(7, 923.125f, 925.125f, 0.25f);
        addFrequencyRange(8, 866.6f, 867.4f, 0.2f);
        addFrequencyRange(9, 920.125f, 925.0f, 0.25f);
        addFrequencyRange(10, 917.1f, 923.3f, 0.2f);
        // Region 11 has two blocks with a gap from 907.25 to 915.25. The second block has the same
        // bounds and step as region 15 below.
        addFrequencyRange(11, 902.75f, 907.25f, 0.5f);
        addFrequencyRange(11, 915.25f, 927.25f, 0.5f);
        addFrequencyRange(12, 919.25f, 922.75f, 0.5f);
        addFrequencyRange(13, 920.75f, 923.25f, 0.5f); 
        addFrequencyRange(14, 902.75f, 914.75f, 0.5f);
        addFrequencyRange(15, 915.25f, 927.25f, 0.5f);
        addFrequencyRange(16, 915.5f, 916.7f,   0.4f);
        addFrequencyRange(17, 920.25f, 924.75f, 0.5f);
        addFrequencyRange(18, 915.75f, 923.25f, 0.5f);
        // Region 19 has equal start and end, so its range has zero width and holds the single
        // value 916.25.
        addFrequencyRange(19, 916.25f, 916.25f, 0.5f);    
        
        // setTitleAt throws IndexOutOfBoundsException for an index past the last tab, so the
        // tabbed pane must already hold at least six tabs, titled here in order 0 to 5.
        tabbedPane.setTitleAt(0, bundle.getString("RFID"));
        tabbedPane.setTitleAt(1, bundle.getString("Reader"));
        tabbedPane.setTitleAt(2, bundle.getString("AdvancedRFID"));
        tabbedPane.setTitleAt(3, bundle.getString("AdvancedReader"));
        tabbedPane.setTitleAt(4, bundle.getString("GPIO/Wiegand"));
        tabbedPane.setTitleAt(5, bundle.getString("plOutPut"));
        epcSpeedLabel.setText(bundle.getString("EPC_Speed") + ":");
        // Each list is cleared first so that entries the widget had at creation are discarded and
        // every entry index equals the position of its addItem call. Labels carry a number before
        // the "|". Entries 0 to 13 sit at the index matching that number, but the last entry is at
        // index 14 while its label starts with 255, so index and number differ there.
        baseBandParam1.removeAllItems();
        baseBandParam1.addItem("0|Tari=25us,FM0,LHF=40KHz");
        // Localized entries are looked up by keys that keep the number prefix, so the translated
        // text must keep the same prefix for the list to read consistently.
        baseBandParam1.addItem(bundle.getString("1|Dense"));
        baseBandParam1.addItem("2|Tari=25us,Miller4,LHF=300KHz");
        baseBandParam1.addItem(bundle.getString("3|Fast"));
        baseBandParam1.addItem("4|Tari=20us,Miller4,BLF=320KHz");
        baseBandParam1.addItem("5|Tari=6.25us,Miller2,BLF=320KHz");
        baseBandParam1.addItem("6|Tari=12.5us,FM0,BLF=80KHz");
        baseBandParam1.addItem("7|Tari=7.5us,FM0,BLF=640KHz");
        baseBandParam1.addItem("8|Tari=7.5us,Miller2,BLF=640KHz");
        baseBandParam1.addItem("9|Tari=7.5us,Miller4,BLF=640KHz");
        baseBandParam1.addItem("10|Tari=15us,Miller2,BLF=320KHz");
        baseBandParam1.addItem("11|Tari=20us,Miller2,BLF=320KHz");
        baseBandParam1.addItem("12|Tari=20us,Miller4,BLF=250KHz");
        baseBandParam1.addItem("13|Tari=20us,Miller8,BLF=160KHz");
        baseBandParam1.addItem(bundle.getString("255|AUTO"));
        // Four entries, so index n shows the number n for 0 to 3.
        baseBandParam3.removeAllItems();
        baseBandParam3.addItem("0");
        baseBandParam3.addItem("1");
        baseBandParam3.addItem("2");
        baseBandParam3.addItem("3");
        // Sixteen entries, 0 to 15, where index equals the shown number. Only 0 and 4 take
        // localized text.
        baseBandParam2.removeAllItems();
        baseBandParam2.addItem(bundle.getString("0|Single"));
        baseBandParam2.addItem("1");
        baseBandParam2.addItem("2");
        baseBandParam2.addItem("3");
        baseBandParam2.addItem(bundle.getString("4|Multi"));
        baseBandParam2.addItem("5");
        baseBandParam2.addItem("6");
        baseBandParam2.addItem("7");
        baseBandParam2.addItem("8");
        baseBandParam2.addItem("9");
        baseBandParam2.addItem("10");
        baseBandParam2.addItem("11");
        baseBandParam2.addItem("12");
        baseBandParam2.addItem("13");
        baseBandParam2.addItem("14");
        baseBandParam2.addItem("15");
        // Three entries whose index, 0 to 2, matches the number at the head of each key.
        baseBandParam4.removeAllItems();
        baseBandParam4.addItem(bundle.getString("0|Single_Flag"));
        baseBandParam4.addItem(bundle.getString("1|Flag_B"));
        baseBandParam4.addItem(bundle.getString("2|Flag_A&B"));
        // OFF is index 0 and ON is index 1 here, as in breakPointUploadCombo and logCombo7.
        // gpioPolarityCombo below uses the reverse order.
        antennaOptionCombo.removeAllItems();
        antennaOptionCombo.addItem(bundle.getString("OFF"));
        antennaOptionCombo.addItem(bundle.getString("ON"));
        // Twenty fixed, non-localized entries, indices 0 to 19. Each label begins with the same
        // number used as the region index in the addFrequencyRange calls above, so adding or
        // reordering a region means keeping both lists in step.
        freqCombo.removeAllItems();
        freqCombo.addItem("0,CHN 920~925MHz");
        freqCombo.addItem("1,CHN2 840~845MHz");
        freqCombo.addItem("2,CHN3 840~845MHz &amp; 920~925MHz");
        freqCombo.addItem("3,FCC 902~928MHz");
        freqCombo.addItem("4,ETSI 865~868MHz");
        freqCombo.addItem("5,JPN 916.8~920.4MHz");
        freqCombo.addItem("6,TWN 922.25~927.75MHz");
        freqCombo.addItem("7,IDN 923.125~925.125MHz");
        freqCombo.addItem("8,RUS 866.6~867.4MHz");
        freqCombo.addItem("9,GBT 920~925MHz");
        freqCombo.addItem("10,KOR 917.1~923,3MHz");
        freqCombo.addItem("11,BRA 902~907MHz &amp; 915~928MHz");
        freqCombo.addItem("12,MYS 919~923MHz");
        freqCombo.addItem("13,LKA 920~924MHz");
        freqCombo.addItem("14,FCC2(902~915MHz)");
        freqCombo.addItem("15,FCC3(915~928MHz)");
        freqCombo.addItem("16,ETSI2(915~917MHz)");
        freqCombo.addItem("17,AUS(920~926MHz)");
        freqCombo.addItem("18,VIE(918~923MHz)");
        freqCombo.addItem("19,ISR(915~916.8Mhz)");
        // Two modes: Specified at index 0, Auto at index 1.
        antennaCombo2.removeAllItems();
        antennaCombo2.addItem(bundle.getString("Specified"));
        antennaCombo2.addItem(bundle.getString("Auto"));
        breakPointUploadCombo.removeAllItems();
        breakPointUploadCombo.addItem(bundle.getString("OFF"));
        breakPointUploadCombo.addItem(bundle.getString("ON"));
        // Close is at index 0 and Open at 1. buzzerCombo, buzzerControlBox, dataFormatBox and
        // ntpStatusCombo share this order, while ledCombo puts Open first.
        selfCheckCombo.removeAllItems();
        selfCheckCombo.addItem(bundle.getString("Close"));
        selfCheckCombo.addItem(bundle.getString("Open"));
        // Six trigger entries, from OFF at index 0 to Any_edge at index 5.
        gpiTriggerStartCombo.removeAllItems();
        gpiTriggerStartCombo.addItem(bundle.getString("OFF"));
        gpiTriggerStartCombo.addItem(bundle.getString("Low_level"));
        gpiTriggerStartCombo.addItem(bundle.getString("High_level"));
        gpiTriggerStartCombo.addItem(bundle.getString("Rising_edge"));
        gpiTriggerStartCombo.addItem(bundle.getString("Falling_edge"));
        gpiTriggerStartCombo.addItem(bundle.getString("Any_edge"));
        // Holds the same six entries as gpiTriggerStartCombo in the same order, plus Delay at index
        // 6. The two lists therefore agree only for indices 0 to 5.
        gpioTriggerCombo.removeAllItems();
        gpioTriggerCombo.addItem(bundle.getString("OFF"));
        gpioTriggerCombo.addItem(bundle.getString("Low_level"));
        gpioTriggerCombo.addItem(bundle.getString("High_level"));
        gpioTriggerCombo.addItem(bundle.getString("Rising_edge"));
        gpioTriggerCombo.addItem(bundle.getString("Falling_edge"));
        gpioTriggerCombo.addItem(bundle.getString("Any_edge"));
        gpioTriggerCombo.addItem(bundle.getString("Delay")); 
        // ON is at index 0 and OFF at 1, the reverse of the other ON/OFF combos, so index 0 does
        // not mean off here.
        gpioPolarityCombo.removeAllItems();
        gpioPolarityCombo.addItem(bundle.getString("ON"));
        gpioPolarityCombo.addItem(bundle.getString("OFF"));
        // All four GPO level boxes are cleared before any is filled. Each ends with Low at index 0
        // and High at index 1.
        gpoLevelBox1.removeAllItems();
        gpoLevelBox4.removeAllItems();
        gpoLevelBox3.removeAllItems();
        gpoLevelBox2.removeAllItems();
        gpoLevelBox1.addItem(bundle.getString("Low"));
        gpoLevelBox1.addItem(bundle.getString("High"));
        gpoLevelBox4.addItem(bundle.getString("Low"));
        gpoLevelBox4.addItem(bundle.getString("High"));
        gpoLevelBox3.addItem(bundle.getString("Low"));
        gpoLevelBox3.addItem(bundle.getString("High"));
        gpoLevelBox2.addItem(bundle.getString("Low"));
        gpoLevelBox2.addItem(bundle.getString("High"));
        logCombo7.removeAllItems();
        logCombo7.addItem(bundle.getString("OFF"));
        logCombo7.addItem(bundle.getString("ON"));
        logCombo8.removeAllItems();
        // The bundle supplies only the word. The bit count is appended as plain text, giving
        // entries for 26, 34 and 66 at indices 0 to 2.
        logCombo8.addItem(bundle.getString("Wiegand")+"26"); 
        logCombo8.addItem(bundle.getString("Wiegand")+"34");
        logCombo8.addItem(bundle.getString("Wiegand")+"66");
        logCombo9.removeAllItems();
        // Index 0 is the end of the EPC data and index 1 the end of the TID data.
        logCombo9.addItem(bundle.getString("End_of_the_EPC_data"));
        logCombo9.addItem(bundle.getString("End_of_the_TID_data"));
        // Close is at index 0 and Open at 1, the reader's switch values, as in buzzerControlBox.
        buzzerCombo.removeAllItems();
        buzzerCombo.addItem(bundle.getString("Close"));
        buzzerCombo.addItem(bundle.getString("Open"));
        buzzerControlBox.removeAllItems();
        buzzerControlBox.addItem(bundle.getString("Close"));
        buzzerControlBox.addItem(bundle.getString("Open"));
        buzzerDurationCombo.removeAllItems();
        // Index 0 rings once and index 1 keeps ringing.
        buzzerDurationCombo.addItem(bundle.getString("RingOnce"));
        buzzerDurationCombo.addItem(bundle.getString("AlwaysRinging"));
        // Three modes: Close at 0, Open at 1 and UDPOutput at 2.
        dataFormatBox.removeAllItems();
        dataFormatBox.addItem(bundle.getString("Close"));
        dataFormatBox.addItem(bundle.getString("Open"));
        dataFormatBox.addItem(bundle.getString("UDPOutput"));      
        // Both lists take all their entry text from numbered message keys: two entries here and
        // four in bandCombo5.
        antennaSwitchCombo.removeAllItems();
        antennaSwitchCombo.addItem(bundle.getString("Msg007"));
        antennaSwitchCombo.addItem(bundle.getString("Msg008"));
        bandCombo5.removeAllItems();
        bandCombo5.addItem(bundle.getString("Msg011"));
        bandCombo5.addItem(bundle.getString("Msg012"));
        bandCombo5.addItem(bundle.getString("Msg013"));
        bandCombo5.addItem(bundle.getString("Msg014"));        
        // From here on, only display text changes. No list contents or indices are altered until
        // ntpStatusCombo and ledCombo are refilled further down.
        antProtectLabel.setText(bundle.getString("Settings_AdvanceRFID_AntProtect"));
        formatExtraCheck.setText(bundle.getString("Msg010"));
        logLabel17.setText(bundle.getString("Start"));
        lengthLabel.setText(bundle.getString("Length"));
        epcSpeedGetButton.setText(bundle.getString("Get"));
        epcSpeedSetButton.setText(bundle.getString("Set"));
        autoSleepSetButton.setText(bundle.getString("Set"));
        autoSleepGetButton.setText(bundle.getString("Get"));
        // Captions follow the bundle key. rfRegionSetButton shows Set and
        // rfRegionGetButton shows Get, and selectAllButton and clearAllButton below show Select_All
        // and Unselect_All.
        rfRegionSetButton.setText(bundle.getString("Set"));
        rfRegionGetButton.setText(bundle.getString("Get"));
        frequencyGetButton.setText(bundle.getString("Get"));
        frequencySetButton.setText(bundle.getString("Set"));
        antEnableGetButton.setText(bundle.getString("Get"));
        antEnableSetButton.setText(bundle.getString("Set"));
        selectAllButton.setText(bundle.getString("Select_All"));
        clearAllButton.setText(bundle.getString("Unselect_All"));
        filterGetButton.setText(bundle.getString("Get"));
        filterSetButton.setText(bundle.getString("Set"));
        serialPortGetButton.setText(bundle.getString("Get"));
        serialPortSetButton.setText(bundle.getString("Set"));
        getNetButton.setText(bundle.getString("Get"));
        ipSetButton.setText(bundle.getString("Set"));
        utcTimeGetButton.setText(bundle.getString("Get"));
        utcTimeSetButton.setText(bundle.getString("Set"));
        rs485GetButton.setText(bundle.getString("Get"));
        rs485SetButton.setText(bundle.getString("Set"));
        breakPointUploadGetButton.setText(bundle.getString("Get"));
        breakPointUploadSetButton.setText(bundle.getString("Set"));
        gpiParamGetButton.setText(bundle.getString("Get"));
        gpiParamSetButton.setText(bundle.getString("Set"));
        // These four buttons get only a blue background here and no caption.
        gpiStateButton1.setBackground(Color.BLUE);
        gpiStateButton2.setBackground(Color.BLUE);
        gpiStateButton3.setBackground(Color.BLUE);
        gpiStateButton4.setBackground(Color.BLUE);
        gpoSetButton.setText(bundle.getString("Set"));
        wiegandGetButton.setText(bundle.getString("Get"));
        wiegandSetButton.setText(bundle.getString("Set"));
        heartbeatGetButton.setText(bundle.getString("Get"));
        heartbeatSetButton.setText(bundle.getString("Set"));
        outputFormatGetButton.setText(bundle.getString("Get"));
        outputFormatSetButton.setText(bundle.getString("Set"));
        getServerButton.setText(bundle.getString("Get"));
        serverClientSetButton.setText(bundle.getString("Set"));
        getSelfCheckButton.setText(bundle.getString("Get"));
        selfCheckSetButton.setText(bundle.getString("Set"));
        buzzerControlSetButton.setText(bundle.getString("Set"));
        buzzerSwitchSetButton.setText(bundle.getString("Set"));
        gpiStateGetButton.setText(bundle.getString("Get"));
        // Label captions get a ":" appended after the bundle text, so the keys themselves carry no
        // colon.
        optionLabel5.setText(bundle.getString("Session")+":");
        optionLabel6.setText(bundle.getString("QV")+":");
        optionLabel7.setText(bundle.getString("Search_Type")+":");
        antennaLabel.setText(bundle.getString("Mode")+":");
        freqListLabel.setText(bundle.getString("Frq_List")+":");
        filterTimeLabel.setText(bundle.getString("RepeatTime")+":");
        rssiThresholdLabel.setText(bundle.getString("RSSI_Max")+":");
        // ipLabel and addressLabel both show IP, lockPasswordLabel shows Mask and bankLabel shows
        // RS485_ADD. The visible caption, not the field name, tells which value a label belongs
        // to.
        ipLabel.setText(bundle.getString("IP")+":");
        lockPasswordLabel.setText(bundle.getString("Mask")+":");
        gatewayLabel.setText(bundle.getString("Gateway")+":");
        serverRadio.setText(bundle.getString("Server"));
        clientRadio.setText(bundle.getString("Client"));
        bankLabel.setText(bundle.getString("RS485_ADD")+":");
        breakPointUploadLabel.setText(bundle.getString("Resume_Up")+":");
        statusLabel.setText(bundle.getString("Status")+":");
        addressLabel.setText(bundle.getString("IP")+":");
        gpiTriggerStartLabel.setText(bundle.getString("TriggerStart")+":");
        gpiTriggerCodeLabel.setText(bundle.getString("TriggerCode")+":");
        gpiTriggerStopLabel.setText(bundle.getString("TriggerStop")+":");
        gpiDelayLabel.setText(bundle.getString("TimeDelay")+":");
        gpioLabel3.setText(bundle.getString("Upload")+":");
        levelLabel.setText(bundle.getString("Level")+":");
        // Several labels share the ON-OFF key, so changing that one bundle entry relabels all of
        // them.
        gpiStateOnOffLabel.setText(bundle.getString("ON-OFF")+":");
        buzzerSwitchLabel.setText(bundle.getString("ON-OFF")+":");
        buzzerControlLabel.setText(bundle.getString("ON-OFF")+":");
        detailsLabel.setText(bundle.getString("Details")+":");
        formatLabel.setText(bundle.getString("Format")+":");
        heartbeatTimeLabel.setText(bundle.getString("HeartbeatTime")+":");
        heartbeatCountLabel.setText(bundle.getString("HeartbeatCount")+":");
        buzzerTypeLabel.setText(bundle.getString("Type")+":");
        dataFormatOnOffLabel.setText(bundle.getString("ON-OFF")+":");
        dataFormatLabel.setText(bundle.getString("DataFormat")+":");
        dataContentLabel.setText(bundle.getString("DataContent")+":");
        // The STX and ETX length captions are set even though their widgets were hidden at the top
        // of the constructor.
        logLabel10.setText(bundle.getString("StartofText")+":");
        logLabel11.setText(bundle.getString("STXLength")+":");
        endOfTextLabel.setText(bundle.getString("EndofText")+":");
        etxLengthLabel.setText(bundle.getString("ETXLength")+":");
        // These Msg002 to Msg006 captions use the bundle text as is, with no ":" appended, unlike
        // the labels above.
        antennaSwitchLabel.setText(bundle.getString("Msg002"));
        antennaSwitchStepLabel.setText(bundle.getString("Msg003"));
        delayLabel6.setText(bundle.getString("Msg004"));
        delayLabel8.setText(bundle.getString("Msg005"));
        delayLabel10.setText(bundle.getString("Msg006"));    
        // createTitledBorder builds a new border that replaces whatever border the panel had. Each
        // title is the bundle text plus ":".
        antennaOptionPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("NTP_Setting")+":"));
        ntpStatusLabel.setText(bundle.getString("Status")+":");
        ntpIpLabel.setText(bundle.getString("IP")+":");
        ntpGetButton.setText(bundle.getString("Get"));
        ntpSetButton.setText( bundle.getString("Set"));
        // The Restore_Factory key serves as this button's caption and, with ":" added, as the
        // title of antennaOptionPanel3 below.
        restoreFactoryButton.setText(bundle.getString("Restore_Factory"));
        gpiPortLabel.setText(bundle.getString("Port"));
        logCheck4.setText(bundle.getString("WGDataStartIndex"));
        epcBandGetButton.setText(bundle.getString("Get"));
        epcBandSetButton.setText(bundle.getString("Set"));
        antPowerGetButton.setText(bundle.getString("Get"));
        antPowerSetButton.setText(bundle.getString("Set"));
        udpGetButton.setText(bundle.getString("Get"));
        udpSetButton.setText(bundle.getString("Set"));
        // Refilled with Close at index 0 and Open at 1, the same order as selfCheckCombo.
        ntpStatusCombo.removeAllItems();
        ntpStatusCombo.addItem(bundle.getString("Close"));
        ntpStatusCombo.addItem(bundle.getString("Open"));
        // The same border pattern continues: one bundle key per panel, each with ":" appended,
        // applied after initComponents so these titles are the ones shown.
        basebandPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Baseband_Setting")+":"));
        antennaPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Ant_Power")+":"));
        antennaOptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Auto_Free_Setting")+":"));
        antennaPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Frequency_Range")+":"));
        antennaPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Working_Frequency")+":"));
        antEnablePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("ANT_Enable")+":"));
        filterPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Filter_Setting")+":"));
        filterOptionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("RS232_Setting")+":"));
        ipSettingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("IP_Setting")+":"));
        clockPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Reader_Time")+":"));
        serverClientPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Server/Client")+":"));
        selfCheckPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Self-Checking")+":"));
        antennaOptionPanel10.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("GPI_Setting")+":"));
        gpiStatePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("GPI_State")+":"));
        gpoPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("GPO_Setting")+":"));
        logPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Wiegand_Setting")+":"));
        antennaOptionPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("HeartbeatSetting")+":"));
        buzzerControlPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("BuzzerControl")+":"));
        buzzerSwitchPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("BuzzerSwitch")+":"));
        logPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("plOutPut")+":"));
        antennaOptionPanel5.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("BreakPoint")+":"));
        rs485Panel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("485_Setting")+":"));
        delayPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Msg001")+":"));
        logPanel6.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Msg009")+":"));
        antennaOptionPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Restore_Factory")+":"));
        rangingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_VSWR")+":"));
        // channelLabel and freqCheck share the Freq_Point key, the label with a colon and the
        // checkbox without.
        channelLabel.setText(bundle.getString("Freq_Point")+":");
        carrierButton.setText(bundle.getString("SendCarrier"));
        getVswrButton.setText(bundle.getString("GetVSWR"));
        optionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_Option")+":"));
        freqCheck.setText(bundle.getString("Freq_Point"));
        phaseCheck.setText(bundle.getString("Phase"));
        reportSetButton.setText(bundle.getString("Set"));
        reportGetButton.setText(bundle.getString("Get"));
        bankHintLabel.setText(bundle.getString("BaudRate"));
        buzzerSwitchGetButton.setText(bundle.getString("Get"));
        ledPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_StateLEDSwitch")+":"));
        ledLabel.setText(bundle.getString("ON-OFF")+":");
        // Open first and Close second, unlike buzzerCombo and selfCheckCombo.
        ledCombo.removeAllItems();
        ledCombo.addItem(bundle.getString("Open"));
        ledCombo.addItem(bundle.getString("Close"));
        ledSetButton.setText(bundle.getString("Set"));
        ledGetButton.setText(bundle.getString("Get"));
        antennaOptionPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_DefaultConnType")+":"));
        connTypeLabel.setText(bundle.getString("ConnType")+":");
        connTypeSetButton.setText(bundle.getString("Set"));
        connTypeGetButton.setText(bundle.getString("Get"));
        antennaOptionPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_CustomNo")+":"));
        customCodeLabel.setText(bundle.getString("CustomNo")+":");
        customCodeSetButton.setText(bundle.getString("Set"));
        customCodeGetButton.setText(bundle.getString("Get"));
        // Placed last on purpose. Every combo is filled and has a selection by now, so events
        // fired after this point come from later changes, not from setup.
        this.initialized = true;
    }

/*
 * Builds the whole interface of a reader-settings dialog in code. initComponents first creates
 * every control. It then fills titled sub-panels that use null layouts and absolute pixel bounds,
 * and puts those panels on six tabs of one JTabbedPane. Each button is bound through a lambda to a
 * handler method named after a get or set operation. The controls are instance fields, so any
 * method of the class can later read or fill them. After each panel is filled, its preferred size
 * is computed from its children's bounds, so pack() at the end can size the window from the
 * content pane's computed size. The tab change listener is attached before any tab exists, so it
 * already fires while construction is still under way.
 */
    /**
     * Creates all controls, gives them captions, models, fonts and listeners, places each one at
     * absolute bounds, attaches panels to tabs, and finally packs and centres the dialog. The
     * order of steps is fixed for three reasons. Every object is built before any is configured.
     * Each panel's children are placed before its preferred size is derived from their bounds. The
     * content pane's size must be set before pack() so the window gets a real size, and pack()
     * must come before setLocationRelativeTo so the centring uses that size.
     */
    private void initComponents() {
        // All construction is grouped up front, so every field is non-null before configuration
        // starts. Later statements can then refer to components declared or created far apart, for
        // example logScrollPane.setViewportView(gpioNoteArea) and the preferred-size loops that
        // walk each panel's children.
        tabbedPane = new JTabbedPane();
        configPanel = new JPanel();
        antennaPanel2 = new JPanel();
        freqCombo = new JComboBox<>();
        rfRegionGetButton = new JButton();
        rfRegionSetButton = new JButton();
        antennaPanel3 = new JPanel();
        antennaLabel = new JLabel();
        antennaCombo2 = new JComboBox<>();
        frequencyGetButton = new JButton();
        frequencySetButton = new JButton();
        freqListLabel = new JLabel();
        // Built with the no-argument constructor of MultiSelectComboBox. The later font, editable and
        // bounds calls are the only things this method needs from it.
        freqListField = new MultiSelectComboBox();
        filterPanel2 = new JPanel();
        filterTimeLabel = new JLabel();
        filterGetButton = new JButton();
        filterSetButton = new JButton();
        rssiThresholdLabel = new JLabel();
        filterTimeField = new JTextField();
        // Created as a JTextField, matching its declared type. It becomes the RSSI-row input of
        // filterPanel2.
        rssiThresholdField = new JTextField();
        filterTimeUnitLabel = new JLabel();
        antennaPanel = new JPanel();
        antPowerGetButton = new JButton();
        antPowerSetButton = new JButton();
        ant1PowerCombo = new JComboBox<>();
        ant1Check = new JCheckBox();
        ant4Check = new JCheckBox();
        ant4PowerCombo = new JComboBox<>();
        ant7Check = new JCheckBox();
        ant7PowerCombo = new JComboBox<>();
        ant10Check = new JCheckBox();
        ant10PowerCombo = new JComboBox<>();
        ant13Check = new JCheckBox();
        ant13PowerCombo = new JComboBox<>();
        ant16Check = new JCheckBox();
        ant16PowerCombo = new JComboBox<>();
        ant19Check = new JCheckBox();
        ant19PowerCombo = new JComboBox<>();
        ant22Check = new JCheckBox();
        ant22PowerCombo = new JComboBox<>();
        ant23PowerCombo = new JComboBox<>();
        ant23Check = new JCheckBox();
        ant20Check = new JCheckBox();
        ant20PowerCombo = new JComboBox<>();
        ant17PowerCombo = new JComboBox<>();
        ant17Check = new JCheckBox();
        ant14Check = new JCheckBox();
        ant14PowerCombo = new JComboBox<>();
        ant11PowerCombo = new JComboBox<>();
        ant11Check = new JCheckBox();
        ant8Check = new JCheckBox();
        ant8PowerCombo = new JComboBox<>();
        ant5PowerCombo = new JComboBox<>();
        ant5Check = new JCheckBox();
        ant2Check = new JCheckBox();
        ant2PowerCombo = new JComboBox<>();
        ant24PowerCombo = new JComboBox<>();
        ant24Check = new JCheckBox();
        ant21Check = new JCheckBox();
        ant21PowerCombo = new JComboBox<>();
        ant18PowerCombo = new JComboBox<>();
        ant18Check = new JCheckBox();
        ant15Check = new JCheckBox();
        ant15PowerCombo = new JComboBox<>();
        ant12PowerCombo = new JComboBox<>();
        ant12Check = new JCheckBox();
        ant9Check = new JCheckBox();
        ant9PowerCombo = new JComboBox<>();
        ant6PowerCombo = new JComboBox<>();
        ant6Check = new JCheckBox();
        ant3Check = new JCheckBox();
        ant3PowerCombo = new JComboBox<>();
        rangingPanel = new JPanel();
        carrierPowerCombo = new JComboBox<>();
        carrierButton = new JButton();
        getVswrButton = new JButton();
        antennaCombo = new JComboBox<>();
        channelLabel = new JLabel();
        antLabel = new JLabel();
        optionPanel = new JPanel();
        reportGetButton = new JButton();
        reportSetButton = new JButton();
        freqCheck = new JCheckBox();
        reportCheck1 = new JCheckBox();
        phaseCheck = new JCheckBox();
        reportCheck4 = new JCheckBox();
        filterPanel = new JPanel();
        filterOptionPanel = new JPanel();
        baudCombo = new JComboBox<>();
        serialPortGetButton = new JButton();
        serialPortSetButton = new JButton();
        clockPanel = new JPanel();
        utcTimeGetButton = new JButton();
        utcTimeSetButton = new JButton();
        clockField = new JTextField();
        ipSettingPanel = new JPanel();
        getNetButton = new JButton();
        ipSetButton = new JButton();
        ipField = new JTextField();
        ipLabel = new JLabel();
        lockPasswordField = new JTextField();
        lockPasswordLabel = new JLabel();
        gatewayField = new JTextField();
        gatewayLabel = new JLabel();
        accessField = new JTextField();
        accessLabel = new JLabel();
        dnsField = new JTextField();
        dnsCheck = new JCheckBox();
        dhcpCheck = new JCheckBox();
        serverClientPanel = new JPanel();
        getServerButton = new JButton();
        serverClientSetButton = new JButton();
        serverHostField = new JTextField();
        serverIpField = new JTextField();
        clientPortField = new JTextField();
        serverRadio = new JRadioButton();
        clientRadio = new JRadioButton();
        rs485Panel = new JPanel();
        rs485GetButton = new JButton();
        rs485SetButton = new JButton();
        bankField = new JTextField();
        bankLabel = new JLabel();
        bankCombo = new JComboBox<>();
        bankHintLabel = new JLabel();
        buzzerControlPanel = new JPanel();
        buzzerControlSetButton = new JButton();
        buzzerControlBox = new JComboBox<>();
        buzzerControlLabel = new JLabel();
        buzzerTypeLabel = new JLabel();
        buzzerDurationCombo = new JComboBox<>();
        buzzerSwitchPanel = new JPanel();
        buzzerSwitchSetButton = new JButton();
        buzzerSwitchLabel = new JLabel();
        buzzerCombo = new JComboBox<>();
        buzzerSwitchGetButton = new JButton();
        selfCheckPanel = new JPanel();
        getSelfCheckButton = new JButton();
        selfCheckSetButton = new JButton();
        statusLabel = new JLabel();
        selfCheckCombo = new JComboBox<>();
        selfCheckIpField = new JTextField();
        addressLabel = new JLabel();
        ledPanel = new JPanel();
        ledSetButton = new JButton();
        ledLabel = new JLabel();
        ledCombo = new JComboBox<>();
        ledGetButton = new JButton();
        ledMsField = new JTextField();
        msLabel = new JLabel();
        advancedPanel = new JPanel();
        delayPanel2 = new JPanel();
        delayLabel = new JLabel();
        bandCombo1 = new JComboBox<>();
        epcBandGetButton = new JButton();
        epcBandSetButton = new JButton();
        antennaSwitchLabel = new JLabel();
        antennaSwitchCombo = new JComboBox<>();
        delayLabel2 = new JLabel();
        bandCombo5 = new JComboBox<>();
        bandCombo2 = new JComboBox<>();
        delayLabel3 = new JLabel();
        bandCombo3 = new JComboBox<>();
        delayLabel4 = new JLabel();
        antennaSwitchStepLabel = new JLabel();
        antennaSwitchStepField = new JTextField();
        delayLabel6 = new JLabel();
        bandTextB = new JTextField();
        delayLabel7 = new JLabel();
        delayLabel8 = new JLabel();
        bandTextC = new JTextField();
        delayLabel9 = new JLabel();
        delayLabel10 = new JLabel();
        bandTextA = new JTextField();
        bandCheckA = new JCheckBox();
        bandCheckB = new JCheckBox();
        optionLabel0 = new JLabel();
        bandTextF = new JTextField();
        bandCheck3 = new JCheckBox();
        optionLabel1 = new JLabel();
        antProtectLabel = new JLabel();
        bandTextE = new JTextField();
        optionLabel3 = new JLabel();
        bandEnableCheck = new JCheckBox();
        bandCheck4 = new JCheckBox();
        basebandPanel = new JPanel();
        epcSpeedLabel = new JLabel();
        baseBandParam1 = new JComboBox<>();
        epcSpeedGetButton = new JButton();
        epcSpeedSetButton = new JButton();
        optionLabel5 = new JLabel();
        baseBandParam3 = new JComboBox<>();
        optionLabel6 = new JLabel();
        baseBandParam2 = new JComboBox<>();
        optionLabel7 = new JLabel();
        baseBandParam4 = new JComboBox<>();
        antEnablePanel = new JPanel();
        antEnableGetButton = new JButton();
        antEnableSetButton = new JButton();
        antenna1CheckBox = new JCheckBox();
        antenna4CheckBox = new JCheckBox();
        antenna7CheckBox = new JCheckBox();
        antenna10CheckBox = new JCheckBox();
        antenna13CheckBox = new JCheckBox();
        antenna16CheckBox = new JCheckBox();
        antenna19CheckBox = new JCheckBox();
        antenna22CheckBox = new JCheckBox();
        antenna23CheckBox = new JCheckBox();
        antenna20CheckBox = new JCheckBox();
        antenna17CheckBox = new JCheckBox();
        antenna14CheckBox = new JCheckBox();
        antenna11CheckBox = new JCheckBox();
        antenna8CheckBox = new JCheckBox();
        antenna5CheckBox = new JCheckBox();
        antenna2CheckBox = new JCheckBox();
        antenna24CheckBox = new JCheckBox();
        antenna21CheckBox = new JCheckBox();
        antenna18CheckBox = new JCheckBox();
        antenna15CheckBox = new JCheckBox();
        antenna12CheckBox = new JCheckBox();
        antenna9CheckBox = new JCheckBox();
        antenna6CheckBox = new JCheckBox();
        antenna3CheckBox = new JCheckBox();
        selectAllButton = new JButton();
        clearAllButton = new JButton();
        antennaOptionPanel = new JPanel();
        antennaOptionCombo = new JComboBox<>();
        autoSleepGetButton = new JButton();
        autoSleepSetButton = new JButton();
        antennaOptionField = new JTextField();
        antennaOptionLabel = new JLabel();
        antennaOptionPanel2 = new JPanel();
        antennaOptionPanel3 = new JPanel();
        restoreFactoryButton = new JButton();
        antennaOptionPanel4 = new JPanel();
        heartbeatGetButton = new JButton();
        heartbeatSetButton = new JButton();
        heartbeatTimeLabel = new JLabel();
        heartbeatCountField = new JTextField();
        heartbeatCountLabel = new JLabel();
        heartbeatTimeField = new JTextField();
        antennaOptionLabel4 = new JLabel();
        antennaOptionPanel5 = new JPanel();
        breakPointUploadGetButton = new JButton();
        breakPointUploadSetButton = new JButton();
        breakPointUploadLabel = new JLabel();
        breakPointUploadCombo = new JComboBox<>();
        antennaOptionPanel6 = new JPanel();
        ntpGetButton = new JButton();
        ntpSetButton = new JButton();
        ntpStatusLabel = new JLabel();
        ntpStatusCombo = new JComboBox<>();
        ntpIpField = new JTextField();
        ntpIpLabel = new JLabel();
        antennaOptionPanel7 = new JPanel();
        customCodeGetButton = new JButton();
        customCodeSetButton = new JButton();
        customCodeLabel = new JLabel();
        customCodeField = new JTextField();
        antennaOptionPanel8 = new JPanel();
        connTypeGetButton = new JButton();
        connTypeSetButton = new JButton();
        connTypeLabel = new JLabel();
        connTypeCombo = new JComboBox<>();
        optionPanel2 = new JPanel();
        antennaOptionPanel10 = new JPanel();
        gpiParamGetButton = new JButton();
        gpiParamSetButton = new JButton();
        gpiPortLabel = new JLabel();
        gpiDelayLabel = new JLabel();
        gpiDelayField = new JTextField();
        antennaOptionLabel12 = new JLabel();
        gpiPortCombo = new JComboBox<>();
        gpiTriggerStartCombo = new JComboBox<>();
        gpiTriggerStartLabel = new JLabel();
        gpiTriggerCodeLabel = new JLabel();
        logScrollPane = new JScrollPane();
        gpioNoteArea = new JTextArea();
        gpioTriggerCombo = new JComboBox<>();
        gpiTriggerStopLabel = new JLabel();
        gpioLabel3 = new JLabel();
        gpioPolarityCombo = new JComboBox<>();
        gpoPanel = new JPanel();
        gpoSetButton = new JButton();
        gpoLevelBox1 = new JComboBox<>();
        logCheck0 = new JCheckBox();
        gpoLevelBox2 = new JComboBox<>();
        logCheck1 = new JCheckBox();
        gpoLevelBox3 = new JComboBox<>();
        logCheck2 = new JCheckBox();
        gpoLevelBox4 = new JComboBox<>();
        logCheck3 = new JCheckBox();
        logPanel2 = new JPanel();
        wiegandGetButton = new JButton();
        wiegandSetButton = new JButton();
        logCombo7 = new JComboBox<>();
        logCombo8 = new JComboBox<>();
        logCombo9 = new JComboBox<>();
        gpiStateOnOffLabel = new JLabel();
        detailsLabel = new JLabel();
        formatLabel = new JLabel();
        logCheck4 = new JCheckBox();
        logField = new JTextField();
        gpiStatePanel = new JPanel();
        gpiStateGetButton = new JButton();
        logLabel5 = new JLabel();
        logLabel6 = new JLabel();
        logLabel7 = new JLabel();
        logLabel8 = new JLabel();
        levelLabel = new JLabel();
        gpiStateButton1 = new JButton();
        gpiStateButton2 = new JButton();
        gpiStateButton3 = new JButton();
        gpiStateButton4 = new JButton();
        logPanel4 = new JPanel();
        logPanel5 = new JPanel();
        outputFormatGetButton = new JButton();
        outputFormatSetButton = new JButton();
        formatPrefix = new JTextField();
        logLabel10 = new JLabel();
        formatPrefixLength = new JTextField();
        logLabel11 = new JLabel();
        formatSuffix = new JTextField();
        endOfTextLabel = new JLabel();
        etxLengthLabel = new JLabel();
        etxLengthField = new JTextField();
        dataFormatOnOffLabel = new JLabel();
        dataFormatLabel = new JLabel();
        dataContentLabel = new JLabel();
        dataFormatBox = new JComboBox<>();
        logCombo11 = new JComboBox<>();
        logCombo12 = new JComboBox<>();
        formatExtraCheck = new JCheckBox();
        logLabel17 = new JLabel();
        formatExtraValue = new JTextField();
        lengthLabel = new JLabel();
        formatExtraCode = new JTextField();
        logPanel6 = new JPanel();
        logLabel19 = new JLabel();
        udpGetButton = new JButton();
        udpSetButton = new JButton();
        logLabel20 = new JLabel();
        logField8 = new JTextField();
        logField9 = new JTextField();

        //======== this ========
        addWindowListener(new DialogWindowListener(this));
        // With a null layout the content pane never resizes its child. The tabbed pane keeps
        // exactly the bounds given near the end of this method, even if the dialog is resized.
        var contentPane = getContentPane();
        contentPane.setLayout(null);

        //======== tabbedPane ========
        {
            // The listener is added before any tab exists. When the first addTab call makes
            // configPanel the selected page, Swing selects index 0 and notifies this listener.
            // onTabChanged therefore runs once during initComponents, while the later
            // tabs and their controls are still unconfigured.
            tabbedPane.addChangeListener(e -> onTabChanged(e));

            //======== configPanel ========
            {
                // Every container in the dialog uses a null layout, so a child's position and size
                // come only from setBounds. A child without a setBounds call keeps zero width and
                // height and does not appear.
                configPanel.setLayout(null);

                //======== antennaPanel2 ========
                {
                    // The titled border reserves room for its caption along the top edge. With a
                    // null layout the border insets do not shift the children, which is why each
                    // child's y starts at 15 to 20 pixels.
                    antennaPanel2.setBorder(new TitledBorder("\u9891\u6bb5:"));
                    antennaPanel2.setLayout(null);

                    //---- freqCombo ----
                    freqCombo.setFont(freqCombo.getFont().deriveFont(freqCombo.getFont().getSize() - 1f));
                    // The font is derived from the combo's current one at one point smaller, for
                    // example 12 to 11. deriveFont returns a new Font, so the default font of
                    // other components is unchanged.
                    antennaPanel2.add(freqCombo);
                    freqCombo.setBounds(40, 20, 185, 25);

                    //---- rfRegionGetButton ----
                    rfRegionGetButton.setText("\u83b7\u53d6");
                    // The lambda forwards the ActionEvent to loadRfRegion unchanged, so the
                    // handler gets the real event source through e.getSource().
                    rfRegionGetButton.addActionListener(e -> loadRfRegion(e));
                    antennaPanel2.add(rfRegionGetButton);
                    rfRegionGetButton.setBounds(280, 20, 68, 25);

                    //---- rfRegionSetButton ----
                    rfRegionSetButton.setText("\u8bbe\u7f6e");
                    // It sits right of rfRegionGetButton, at x 355 against 280.
                    rfRegionSetButton.addActionListener(e -> saveRfRegion(e));
                    antennaPanel2.add(rfRegionSetButton);
                    rfRegionSetButton.setBounds(355, 20, 68, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // The preferred size is the farthest right and bottom edge of any child.
                        // Here freqCombo ends at 40+185=225, rfRegionGetButton at 280+68=348 and
                        // rfRegionSetButton at 355+68=423, and all three end at y 20+25=45, giving
                        // 423 by 45 before insets.
                        for(int i = 0; i < antennaPanel2.getComponentCount(); i++) {
                            Rectangle bounds = antennaPanel2.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaPanel2.getInsets();
                        // Only the right and bottom insets are added, because each child's x and y
                        // already include the left and top space, border included. Adding the left
                        // and top insets too would count that space twice.
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        // Minimum and preferred sizes are set equal. The parent places this panel
                        // with setBounds under a null layout, so these values affect only code
                        // that asks for its size, not where or how large it is drawn.
                        antennaPanel2.setMinimumSize(preferredSize);
                        antennaPanel2.setPreferredSize(preferredSize);
                    }
                }
                configPanel.add(antennaPanel2);
                // These bounds, not the computed preferred size, set the panel's real size. A
                // width of 445 covers the 423 pixels of content if the border's right inset is at
                // most 22 pixels.
                antennaPanel2.setBounds(480, 15, 445, 60);

                //======== antennaPanel3 ========
                {
                    antennaPanel3.setBorder(new TitledBorder("\u5de5\u4f5c\u9891\u7387:"));
                    antennaPanel3.setLayout(null);

                    //---- antennaLabel ----
                    antennaLabel.setText("\u9891\u6bb5:");
                    antennaPanel3.add(antennaLabel);
                    // The height is the label's preferred height, read after setText, so it
                    // follows the current font and text. The width is a fixed 100 pixels.
                    antennaLabel.setBounds(30, 20, 100, antennaLabel.getPreferredSize().height);

                    //---- antennaCombo2 ----
                    antennaCombo2.setFont(antennaCombo2.getFont().deriveFont(antennaCombo2.getFont().getSize() - 1f));
                    antennaPanel3.add(antennaCombo2);
                    antennaCombo2.setBounds(120, 20, 200, 25);

                    //---- frequencyGetButton ----
                    frequencyGetButton.setText("\u83b7\u53d6");
                    // frequencyGetButton calls loadFrequency and frequencySetButton below it calls
                    // saveFrequency. The field names do not reflect these actions, so trace
                    // behaviour by handler name.
                    frequencyGetButton.addActionListener(e -> loadFrequency(e));
                    antennaPanel3.add(frequencyGetButton);
                    frequencyGetButton.setBounds(355, 15, 68, 25);

                    //---- frequencySetButton ----
                    frequencySetButton.setText("\u8bbe\u7f6e");
                    frequencySetButton.addActionListener(e -> saveFrequency(e));
                    antennaPanel3.add(frequencySetButton);
                    frequencySetButton.setBounds(355, 45, 68, 25);

                    //---- freqListLabel ----
                    freqListLabel.setText("\u9891\u70b9\u5217\u8868:");
                    antennaPanel3.add(freqListLabel);
                    freqListLabel.setBounds(35, 50, 85, 22);

                    //---- freqListField ----
                    freqListField.setFont(freqListField.getFont().deriveFont(freqListField.getFont().getSize() - 1f));
                    // Set editable explicitly, so the user can type into the list field and not
                    // only read what code places there.
                    freqListField.setEditable(true);
                    antennaPanel3.add(freqListField);
                    freqListField.setBounds(120, 50, 200, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaPanel3: frequencySetButton reaches 355+68=423 to the
                        // right and freqListField reaches 50+25=75 downward. The preferred size is
                        // 423 by 75 plus the right and bottom insets, inside its 445 by 85 bounds.
                        for(int i = 0; i < antennaPanel3.getComponentCount(); i++) {
                            Rectangle bounds = antennaPanel3.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaPanel3.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaPanel3.setMinimumSize(preferredSize);
                        antennaPanel3.setPreferredSize(preferredSize);
                    }
                }
                configPanel.add(antennaPanel3);
                // Placed under antennaPanel2, which ends at y 15+60=75, leaving a 20-pixel gap
                // before this panel starts at 95.
                antennaPanel3.setBounds(480, 95, 445, 85);

                //======== filterPanel2 ========
                {
                    filterPanel2.setBorder(new TitledBorder("\u8fc7\u6ee4\u8bbe\u7f6e:"));
                    filterPanel2.setLayout(null);

                    //---- filterTimeLabel ----
                    filterTimeLabel.setText("\u8fc7\u6ee4\u65f6\u95f4:");
                    filterPanel2.add(filterTimeLabel);
                    // As with antennaLabel, only the height follows the preferred size; the
                    // 100-pixel width is fixed.
                    filterTimeLabel.setBounds(55, 20, 100, filterTimeLabel.getPreferredSize().height);

                    //---- filterGetButton ----
                    filterGetButton.setText("\u83b7\u53d6");
                    // filterGetButton calls loadTagUpdateParam and filterSetButton below it calls
                    // saveTagUpdateParam. Both act on the two inputs of this panel.
                    filterGetButton.addActionListener(e -> loadTagUpdateParam(e));
                    filterPanel2.add(filterGetButton);
                    filterGetButton.setBounds(345, 15, 68, 25);

                    //---- filterSetButton ----
                    filterSetButton.setText("\u8bbe\u7f6e");
                    filterSetButton.addActionListener(e -> saveTagUpdateParam(e));
                    filterPanel2.add(filterSetButton);
                    filterSetButton.setBounds(345, 45, 68, 25);

                    //---- rssiThresholdLabel ----
                    rssiThresholdLabel.setText("RSSI\u9608\u503c:");
                    filterPanel2.add(rssiThresholdLabel);
                    rssiThresholdLabel.setBounds(55, 50, 85, 22);

                    //---- filterTimeField ----
                    filterTimeField.setFont(filterTimeField.getFont().deriveFont(filterTimeField.getFont().getSize() - 1f));
                    // First-row input between filterTimeLabel and the unit label filterTimeUnitLabel, whose
                    // text reads x10ms. It has no listener, so its text is only seen when a method
                    // reads it.
                    filterPanel2.add(filterTimeField);
                    filterTimeField.setBounds(140, 20, 95, 20);

                    //---- rssiThresholdField ----
                    rssiThresholdField.setFont(rssiThresholdField.getFont().deriveFont(rssiThresholdField.getFont().getSize() - 1f));
                    // Second-row input beside rssiThresholdLabel. It shares the 140-pixel x and
                    // 95-pixel width of filterTimeField, so the two fields line up in one column.
                    filterPanel2.add(rssiThresholdField);
                    rssiThresholdField.setBounds(140, 50, 95, 20);

                    //---- filterTimeUnitLabel ----
                    filterTimeUnitLabel.setText("x10ms");
                    // The unit text for filterTimeField, placed just right of it at x 245.
                    filterPanel2.add(filterTimeUnitLabel);
                    filterTimeUnitLabel.setBounds(245, 20, 50, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of filterPanel2: the buttons end at 345+68=413 and the lowest
                        // edge is rssiThresholdLabel at 50+22=72, giving 413 by 72 before insets.
                        for(int i = 0; i < filterPanel2.getComponentCount(); i++) {
                            Rectangle bounds = filterPanel2.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = filterPanel2.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        filterPanel2.setMinimumSize(preferredSize);
                        filterPanel2.setPreferredSize(preferredSize);
                    }
                }
                configPanel.add(filterPanel2);
                filterPanel2.setBounds(480, 200, 445, 85);

                //======== antennaPanel ========
                {
                    antennaPanel.setBorder(new TitledBorder("\u5929\u7ebf\u529f\u7387:"));
                    antennaPanel.setLayout(null);

                    //---- antPowerGetButton ----
                    antPowerGetButton.setText("\u83b7\u53d6");
                    // Calls loadAntennaPower. It sits at y 65, above antPowerSetButton at y 155,
                    // both right of the 24-antenna grid.
                    antPowerGetButton.addActionListener(e -> loadAntennaPower(e));
                    antennaPanel.add(antPowerGetButton);
                    antPowerGetButton.setBounds(370, 65, 68, 25);

                    //---- antPowerSetButton ----
                    antPowerSetButton.setText("\u8bbe\u7f6e");
                    // Calls saveAntennaPower. Which antennas and powers apply is visible only
                    // through the check and combo fields, since no listener on those controls
                    // records changes.
                    antPowerSetButton.addActionListener(e -> saveAntennaPower(e));
                    antennaPanel.add(antPowerSetButton);
                    antPowerSetButton.setBounds(370, 155, 68, 25);

                    //---- ant1PowerCombo ----
                    ant1PowerCombo.setFont(ant1PowerCombo.getFont().deriveFont(ant1PowerCombo.getFont().getSize() - 2f));
                    // The array-based model selects its first item, so every power combo shows 0
                    // until code changes it. The combo has no listener, so changing the selection
                    // does nothing until a handler reads it.
                    ant1PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant1PowerCombo);
                    ant1PowerCombo.setBounds(80, 20, 50, 20);

                    //---- ant1Check ----
                    ant1Check.setText("ANT1");
                    ant1Check.setFont(ant1Check.getFont().deriveFont(ant1Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant1Check);
                    // ANT1 alone takes its width from getPreferredSize, read after the smaller
                    // font is set, so it fits the reduced text. Every other antenna check uses a
                    // fixed width of 56, 60 or 65 pixels.
                    ant1Check.setBounds(15, 20, ant1Check.getPreferredSize().width, 20);

                    //---- ant4Check ----
                    ant4Check.setText("ANT4");
                    ant4Check.setFont(ant4Check.getFont().deriveFont(ant4Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant4Check);
                    // Antenna N sits in row (N-1)/3 and column (N-1)%3 of a three-column grid.
                    // Rows start at y 20 and step 25. Check columns start at x 15, 135 and 255,
                    // with combos at 80, 200 and 315. ANT4 gives row 1, column 0, so y 45 and x
                    // 15.
                    ant4Check.setBounds(15, 45, 56, 20);

                    //---- ant4PowerCombo ----
                    ant4PowerCombo.setFont(ant4PowerCombo.getFont().deriveFont(ant4PowerCombo.getFont().getSize() - 2f));
                    ant4PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant4PowerCombo);
                    ant4PowerCombo.setBounds(80, 45, 50, 20);

                    //---- ant7Check ----
                    ant7Check.setText("ANT7");
                    ant7Check.setFont(ant7Check.getFont().deriveFont(ant7Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant7Check);
                    ant7Check.setBounds(15, 70, 56, 20);

                    //---- ant7PowerCombo ----
                    ant7PowerCombo.setFont(ant7PowerCombo.getFont().deriveFont(ant7PowerCombo.getFont().getSize() - 2f));
                    ant7PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant7PowerCombo);
                    ant7PowerCombo.setBounds(80, 70, 50, 20);

                    //---- ant10Check ----
                    ant10Check.setText("ANT10");
                    ant10Check.setFont(ant10Check.getFont().deriveFont(ant10Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant10Check);
                    ant10Check.setBounds(15, 95, 65, 20);

                    //---- ant10PowerCombo ----
                    ant10PowerCombo.setFont(ant10PowerCombo.getFont().deriveFont(ant10PowerCombo.getFont().getSize() - 2f));
                    ant10PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant10PowerCombo);
                    ant10PowerCombo.setBounds(80, 95, 50, 20);

                    //---- ant13Check ----
                    ant13Check.setText("ANT13");
                    ant13Check.setFont(ant13Check.getFont().deriveFont(ant13Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant13Check);
                    // ANT13 follows the same grid: (13-1)/3=4 gives y 20+4*25=120, and (13-1)%3=0
                    // puts it in the first column at x 15.
                    ant13Check.setBounds(15, 120, 65, 20);

                    //---- ant13PowerCombo ----
                    ant13PowerCombo.setFont(ant13PowerCombo.getFont().deriveFont(ant13PowerCombo.getFont().getSize() - 2f));
                    ant13PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant13PowerCombo);
                    ant13PowerCombo.setBounds(80, 120, 50, 20);

                    //---- ant16Check ----
                    ant16Check.setText("ANT16");
                    ant16Check.setFont(ant16Check.getFont().deriveFont(ant16Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant16Check);
                    ant16Check.setBounds(15, 145, 65, 20);

                    //---- ant16PowerCombo ----
                    ant16PowerCombo.setFont(ant16PowerCombo.getFont().deriveFont(ant16PowerCombo.getFont().getSize() - 2f));
                    ant16PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant16PowerCombo);
                    ant16PowerCombo.setBounds(80, 145, 50, 20);

                    //---- ant19Check ----
                    ant19Check.setText("ANT19");
                    ant19Check.setFont(ant19Check.getFont().deriveFont(ant19Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant19Check);
                    ant19Check.setBounds(15, 170, 65, 20);

                    //---- ant19PowerCombo ----
                    ant19PowerCombo.setFont(ant19PowerCombo.getFont().deriveFont(ant19PowerCombo.getFont().getSize() - 2f));
                    ant19PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant19PowerCombo);
                    ant19PowerCombo.setBounds(80, 170, 50, 20);

                    //---- ant22Check ----
                    ant22Check.setText("ANT22");
                    ant22Check.setFont(ant22Check.getFont().deriveFont(ant22Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant22Check);
                    // ANT22 is the last of the left column: (22-1)/3=7 gives y 20+7*25=195, which
                    // is the grid's bottom row.
                    ant22Check.setBounds(15, 195, 65, 20);

                    //---- ant22PowerCombo ----
                    ant22PowerCombo.setFont(ant22PowerCombo.getFont().deriveFont(ant22PowerCombo.getFont().getSize() - 2f));
                    ant22PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant22PowerCombo);
                    ant22PowerCombo.setBounds(80, 195, 50, 20);

                    //---- ant23PowerCombo ----
                    ant23PowerCombo.setFont(ant23PowerCombo.getFont().deriveFont(ant23PowerCombo.getFont().getSize() - 2f));
                    ant23PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant23PowerCombo);
                    // From here the statements work up the middle column (23, 20, 17 ... 2) and
                    // then the right column (24, 21 ... 3). Add order only changes each child's
                    // index in antennaPanel. The preferred-size loop takes maxima, so its result
                    // does not depend on that order.
                    ant23PowerCombo.setBounds(200, 195, 50, 20);

                    //---- ant23Check ----
                    ant23Check.setText("ANT23");
                    ant23Check.setFont(ant23Check.getFont().deriveFont(ant23Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant23Check);
                    ant23Check.setBounds(135, 195, 65, 20);

                    //---- ant20Check ----
                    ant20Check.setText("ANT20");
                    ant20Check.setFont(ant20Check.getFont().deriveFont(ant20Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant20Check);
                    ant20Check.setBounds(135, 170, 65, 20);

                    //---- ant20PowerCombo ----
                    ant20PowerCombo.setFont(ant20PowerCombo.getFont().deriveFont(ant20PowerCombo.getFont().getSize() - 2f));
                    ant20PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant20PowerCombo);
                    ant20PowerCombo.setBounds(200, 170, 50, 20);

                    //---- ant17PowerCombo ----
                    ant17PowerCombo.setFont(ant17PowerCombo.getFont().deriveFont(ant17PowerCombo.getFont().getSize() - 2f));
                    ant17PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant17PowerCombo);
                    ant17PowerCombo.setBounds(200, 145, 50, 20);

                    //---- ant17Check ----
                    ant17Check.setText("ANT17");
                    ant17Check.setFont(ant17Check.getFont().deriveFont(ant17Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant17Check);
                    ant17Check.setBounds(135, 145, 65, 20);

                    //---- ant14Check ----
                    ant14Check.setText("ANT14");
                    ant14Check.setFont(ant14Check.getFont().deriveFont(ant14Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant14Check);
                    ant14Check.setBounds(135, 120, 65, 20);

                    //---- ant14PowerCombo ----
                    ant14PowerCombo.setFont(ant14PowerCombo.getFont().deriveFont(ant14PowerCombo.getFont().getSize() - 2f));
                    ant14PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant14PowerCombo);
                    ant14PowerCombo.setBounds(200, 120, 50, 20);

                    //---- ant11PowerCombo ----
                    ant11PowerCombo.setFont(ant11PowerCombo.getFont().deriveFont(ant11PowerCombo.getFont().getSize() - 2f));
                    ant11PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant11PowerCombo);
                    ant11PowerCombo.setBounds(200, 95, 50, 20);

                    //---- ant11Check ----
                    ant11Check.setText("ANT11");
                    ant11Check.setFont(ant11Check.getFont().deriveFont(ant11Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant11Check);
                    ant11Check.setBounds(135, 95, 65, 20);

                    //---- ant8Check ----
                    ant8Check.setText("ANT8");
                    ant8Check.setFont(ant8Check.getFont().deriveFont(ant8Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant8Check);
                    ant8Check.setBounds(135, 70, 56, 20);

                    //---- ant8PowerCombo ----
                    ant8PowerCombo.setFont(ant8PowerCombo.getFont().deriveFont(ant8PowerCombo.getFont().getSize() - 2f));
                    ant8PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant8PowerCombo);
                    ant8PowerCombo.setBounds(200, 70, 50, 20);

                    //---- ant5PowerCombo ----
                    ant5PowerCombo.setFont(ant5PowerCombo.getFont().deriveFont(ant5PowerCombo.getFont().getSize() - 2f));
                    ant5PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant5PowerCombo);
                    ant5PowerCombo.setBounds(200, 45, 50, 20);

                    //---- ant5Check ----
                    ant5Check.setText("ANT5");
                    ant5Check.setFont(ant5Check.getFont().deriveFont(ant5Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant5Check);
                    ant5Check.setBounds(135, 45, 56, 20);

                    //---- ant2Check ----
                    ant2Check.setText("ANT2");
                    ant2Check.setFont(ant2Check.getFont().deriveFont(ant2Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant2Check);
                    // ANT2 completes the middle column at the top: (2-1)/3=0 gives y 20 and
                    // (2-1)%3=1 gives check x 135.
                    ant2Check.setBounds(135, 20, 56, 20);

                    //---- ant2PowerCombo ----
                    ant2PowerCombo.setFont(ant2PowerCombo.getFont().deriveFont(ant2PowerCombo.getFont().getSize() - 2f));
                    ant2PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant2PowerCombo);
                    ant2PowerCombo.setBounds(200, 20, 50, 20);

                    //---- ant24PowerCombo ----
                    ant24PowerCombo.setFont(ant24PowerCombo.getFont().deriveFont(ant24PowerCombo.getFont().getSize() - 2f));
                    ant24PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant24PowerCombo);
                    ant24PowerCombo.setBounds(315, 195, 50, 20);

                    //---- ant24Check ----
                    ant24Check.setText("ANT24");
                    ant24Check.setFont(ant24Check.getFont().deriveFont(ant24Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant24Check);
                    // ANT24: (24-1)/3=7 gives y 195 and (24-1)%3=2 gives check x 255, with its
                    // combo at 315.
                    ant24Check.setBounds(255, 195, 60, 20);

                    //---- ant21Check ----
                    ant21Check.setText("ANT21");
                    ant21Check.setFont(ant21Check.getFont().deriveFont(ant21Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant21Check);
                    ant21Check.setBounds(255, 170, 60, 20);

                    //---- ant21PowerCombo ----
                    ant21PowerCombo.setFont(ant21PowerCombo.getFont().deriveFont(ant21PowerCombo.getFont().getSize() - 2f));
                    ant21PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant21PowerCombo);
                    ant21PowerCombo.setBounds(315, 170, 50, 20);

                    //---- ant18PowerCombo ----
                    ant18PowerCombo.setFont(ant18PowerCombo.getFont().deriveFont(ant18PowerCombo.getFont().getSize() - 2f));
                    ant18PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant18PowerCombo);
                    ant18PowerCombo.setBounds(315, 145, 50, 20);

                    //---- ant18Check ----
                    ant18Check.setText("ANT18");
                    ant18Check.setFont(ant18Check.getFont().deriveFont(ant18Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant18Check);
                    ant18Check.setBounds(255, 145, 60, 20);

                    //---- ant15Check ----
                    ant15Check.setText("ANT15");
                    ant15Check.setFont(ant15Check.getFont().deriveFont(ant15Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant15Check);
                    ant15Check.setBounds(255, 120, 60, 20);

                    //---- ant15PowerCombo ----
                    ant15PowerCombo.setFont(ant15PowerCombo.getFont().deriveFont(ant15PowerCombo.getFont().getSize() - 2f));
                    ant15PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant15PowerCombo);
                    ant15PowerCombo.setBounds(315, 120, 50, 20);

                    //---- ant12PowerCombo ----
                    ant12PowerCombo.setFont(ant12PowerCombo.getFont().deriveFont(ant12PowerCombo.getFont().getSize() - 2f));
                    ant12PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant12PowerCombo);
                    ant12PowerCombo.setBounds(315, 95, 50, 20);

                    //---- ant12Check ----
                    ant12Check.setText("ANT12");
                    ant12Check.setFont(ant12Check.getFont().deriveFont(ant12Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant12Check);
                    ant12Check.setBounds(255, 95, 60, 20);

                    //---- ant9Check ----
                    ant9Check.setText("ANT9");
                    ant9Check.setFont(ant9Check.getFont().deriveFont(ant9Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant9Check);
                    ant9Check.setBounds(255, 70, 56, 20);

                    //---- ant9PowerCombo ----
                    ant9PowerCombo.setFont(ant9PowerCombo.getFont().deriveFont(ant9PowerCombo.getFont().getSize() - 2f));
                    ant9PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant9PowerCombo);
                    ant9PowerCombo.setBounds(315, 70, 50, 20);

                    //---- ant6PowerCombo ----
                    ant6PowerCombo.setFont(ant6PowerCombo.getFont().deriveFont(ant6PowerCombo.getFont().getSize() - 2f));
                    ant6PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant6PowerCombo);
                    ant6PowerCombo.setBounds(315, 45, 50, 20);

                    //---- ant6Check ----
                    ant6Check.setText("ANT6");
                    ant6Check.setFont(ant6Check.getFont().deriveFont(ant6Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant6Check);
                    ant6Check.setBounds(255, 45, 56, 20);

                    //---- ant3Check ----
                    ant3Check.setText("ANT3");
                    ant3Check.setFont(ant3Check.getFont().deriveFont(ant3Check.getFont().getSize() - 2f));
                    antennaPanel.add(ant3Check);
                    ant3Check.setBounds(255, 20, 56, 20);

                    //---- ant3PowerCombo ----
                    ant3PowerCombo.setFont(ant3PowerCombo.getFont().deriveFont(ant3PowerCombo.getFont().getSize() - 2f));
                    ant3PowerCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31",
                        "32",
                        "33",
                        "34",
                        "35",
                        "36"
                    }));
                    antennaPanel.add(ant3PowerCombo);
                    ant3PowerCombo.setBounds(315, 20, 50, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaPanel: the buttons reach 370+68=438, which is wider
                        // than the right combo column's 315+50=365. The bottom row reaches
                        // 195+20=215, giving 438 by 215 before insets.
                        for(int i = 0; i < antennaPanel.getComponentCount(); i++) {
                            Rectangle bounds = antennaPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaPanel.setMinimumSize(preferredSize);
                        antennaPanel.setPreferredSize(preferredSize);
                    }
                }
                configPanel.add(antennaPanel);
                // Placed at the top left of the first tab. Its 445 by 225 bounds leave 7 pixels
                // beyond the content width and 10 below it for the border.
                antennaPanel.setBounds(15, 15, 445, 225);

                //======== rangingPanel ========
                {
                    rangingPanel.setBorder(new TitledBorder("\u9a7b\u6ce2\u68c0\u6d4b:"));
                    rangingPanel.setLayout(null);

                    //---- carrierPowerCombo ----
                    carrierPowerCombo.setFont(carrierPowerCombo.getFont().deriveFont(carrierPowerCombo.getFont().getSize() - 1f));
                    rangingPanel.add(carrierPowerCombo);
                    // No items are set in this method, so getSelectedItem returns null and
                    // getSelectedIndex returns -1 until a model is filled.
                    carrierPowerCombo.setBounds(170, 21, 80, 25);

                    //---- carrierButton ----
                    carrierButton.setText("\u53d1\u9001\u8f7d\u6ce2");
                    // carrierButton calls toggleCarrier and getVswrButton calls measureVswr.
                    // Both use the antenna and channel combos to their left, which start empty.
                    carrierButton.addActionListener(e -> toggleCarrier(e));
                    rangingPanel.add(carrierButton);
                    carrierButton.setBounds(255, 21, 90, 25);

                    //---- getVswrButton ----
                    getVswrButton.setText("\u9a7b\u6ce2\u68c0\u6d4b");
                    getVswrButton.addActionListener(e -> measureVswr(e));
                    rangingPanel.add(getVswrButton);
                    getVswrButton.setBounds(350, 21, 90, 25);

                    //---- antennaCombo ----
                    antennaCombo.setFont(antennaCombo.getFont().deriveFont(antennaCombo.getFont().getSize() - 1f));
                    rangingPanel.add(antennaCombo);
                    // Also built with no items, so the antenna choice is empty until code fills
                    // it. At 50 pixels wide, it fits short entries only.
                    antennaCombo.setBounds(50, 21, 50, 25);

                    //---- channelLabel ----
                    channelLabel.setText("\u9891\u70b9:");
                    // setHorizontalTextPosition positions text relative to an icon. No icon is set
                    // on this label, so only its text shows.
                    channelLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
                    rangingPanel.add(channelLabel);
                    channelLabel.setBounds(110, 22, 60, 22);

                    //---- antLabel ----
                    antLabel.setText("ANT:");
                    rangingPanel.add(antLabel);
                    antLabel.setBounds(10, 22, 40, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of rangingPanel: getVswrButton ends at 350+90=440 and antLabel's
                        // bottom is 22+25=47, giving 440 by 47 inside the 445 by 60 bounds.
                        for(int i = 0; i < rangingPanel.getComponentCount(); i++) {
                            Rectangle bounds = rangingPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = rangingPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        rangingPanel.setMinimumSize(preferredSize);
                        rangingPanel.setPreferredSize(preferredSize);
                    }
                }
                configPanel.add(rangingPanel);
                rangingPanel.setBounds(15, 255, 445, 60);

                //======== optionPanel ========
                {
                    optionPanel.setBorder(new TitledBorder("\u53ef\u9009\u4e0a\u4f20\u53c2\u6570:"));
                    optionPanel.setLayout(null);

                    //---- reportGetButton ----
                    reportGetButton.setText("\u83b7\u53d6");
                    // reportGetButton calls loadReportParams and reportSetButton calls
                    // saveReportParams. Between them they cover the four checkboxes of this panel.
                    reportGetButton.addActionListener(e -> loadReportParams(e));
                    optionPanel.add(reportGetButton);
                    reportGetButton.setBounds(345, 15, 68, 25);

                    //---- reportSetButton ----
                    reportSetButton.setText("\u8bbe\u7f6e");
                    reportSetButton.addActionListener(e -> saveReportParams(e));
                    optionPanel.add(reportSetButton);
                    reportSetButton.setBounds(345, 45, 68, 25);

                    //---- freqCheck ----
                    freqCheck.setText("\u9891\u70b9");
                    optionPanel.add(freqCheck);
                    // The four checks form a two-by-two grid at x 25 and 160 and y 25 and 55. None
                    // has a listener, so toggling one sends nothing until saveReportParams runs.
                    freqCheck.setBounds(25, 25, 120, 20);

                    //---- reportCheck1 ----
                    reportCheck1.setText("UTC");
                    optionPanel.add(reportCheck1);
                    reportCheck1.setBounds(25, 55, 120, 20);

                    //---- phaseCheck ----
                    phaseCheck.setText("\u76f8\u4f4d");
                    optionPanel.add(phaseCheck);
                    phaseCheck.setBounds(160, 25, 120, 20);

                    //---- reportCheck4 ----
                    reportCheck4.setText("RSSI_dB");
                    optionPanel.add(reportCheck4);
                    reportCheck4.setBounds(160, 55, 120, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of optionPanel: the buttons end at 413, and reportCheck1 and
                        // reportCheck4 end at 55+20=75, giving 413 by 75.
                        for(int i = 0; i < optionPanel.getComponentCount(); i++) {
                            Rectangle bounds = optionPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = optionPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        optionPanel.setMinimumSize(preferredSize);
                        optionPanel.setPreferredSize(preferredSize);
                    }
                }
                configPanel.add(optionPanel);
                optionPanel.setBounds(480, 300, 445, 85);

                {
                    // compute preferred size
                    var preferredSize = new Dimension();
                    // Extent of configPanel: the right column of panels ends at 480+445=925 and
                    // optionPanel ends lowest at 300+85=385, giving 925 by 385. configPanel has no
                    // border, so only its own insets are added.
                    for(int i = 0; i < configPanel.getComponentCount(); i++) {
                        Rectangle bounds = configPanel.getComponent(i).getBounds();
                        preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                        preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                    }
                    var insets = configPanel.getInsets();
                    preferredSize.width += insets.right;
                    preferredSize.height += insets.bottom;
                    configPanel.setMinimumSize(preferredSize);
                    configPanel.setPreferredSize(preferredSize);
                }
            }
            // The first addTab. It makes configPanel the selected page, which is when the tab
            // change listener first runs.
            tabbedPane.addTab("RFID\u914d\u7f6e", configPanel);

            //======== filterPanel ========
            {
                filterPanel.setLayout(null);

                //======== filterOptionPanel ========
                {
                    filterOptionPanel.setBorder(new TitledBorder("\u4e32\u53e3\u8bbe\u7f6e:"));
                    filterOptionPanel.setLayout(null);

                    //---- baudCombo ----
                    baudCombo.setFont(baudCombo.getFont().deriveFont(baudCombo.getFont().getSize() - 1f));
                    // Same unsorted list as bankCombo, with 57600 last. The model starts on 9600
                    // at index 0.
                    baudCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "9600",
                        "19200",
                        "115200",
                        "230400",
                        "460800",
                        "57600"
                    }));
                    filterOptionPanel.add(baudCombo);
                    baudCombo.setBounds(40, 20, 170, 25);

                    //---- serialPortGetButton ----
                    serialPortGetButton.setText("\u83b7\u53d6");
                    // serialPortGetButton calls loadSerialPortParam and serialPortSetButton calls
                    // saveSerialPortParam.
                    serialPortGetButton.addActionListener(e -> loadSerialPortParam(e));
                    filterOptionPanel.add(serialPortGetButton);
                    serialPortGetButton.setBounds(255, 20, 68, 25);

                    //---- serialPortSetButton ----
                    serialPortSetButton.setText("\u8bbe\u7f6e");
                    serialPortSetButton.addActionListener(e -> saveSerialPortParam(e));
                    filterOptionPanel.add(serialPortSetButton);
                    serialPortSetButton.setBounds(345, 20, 68, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of filterOptionPanel: serialPortSetButton ends at 345+68=413 and
                        // the combo and buttons end at 20+25=45, giving 413 by 45.
                        for(int i = 0; i < filterOptionPanel.getComponentCount(); i++) {
                            Rectangle bounds = filterOptionPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = filterOptionPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        filterOptionPanel.setMinimumSize(preferredSize);
                        filterOptionPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(filterOptionPanel);
                filterOptionPanel.setBounds(15, 15, 445, 60);

                //======== clockPanel ========
                {
                    clockPanel.setBorder(new TitledBorder("\u8bfb\u5199\u5668\u65f6\u95f4:"));
                    clockPanel.setLayout(null);

                    //---- utcTimeGetButton ----
                    utcTimeGetButton.setText("\u83b7\u53d6");
                    // utcTimeGetButton calls loadUtcTime and utcTimeSetButton calls saveUtcTime.
                    // Both work with the single clockField.
                    utcTimeGetButton.addActionListener(e -> loadUtcTime(e));
                    clockPanel.add(utcTimeGetButton);
                    utcTimeGetButton.setBounds(255, 22, 68, 25);

                    //---- utcTimeSetButton ----
                    utcTimeSetButton.setText("\u8bbe\u7f6e");
                    utcTimeSetButton.addActionListener(e -> saveUtcTime(e));
                    clockPanel.add(utcTimeSetButton);
                    utcTimeSetButton.setBounds(345, 22, 68, 25);

                    //---- clockField ----
                    clockField.setFont(clockField.getFont().deriveFont(clockField.getFont().getSize() - 1f));
                    // Starts empty. Nothing here gives it a format or validation, so its text is
                    // whatever code or the user places there.
                    clockPanel.add(clockField);
                    clockField.setBounds(50, 25, 180, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of clockPanel: the buttons end at 413 and y 22+25=47, giving 413
                        // by 47.
                        for(int i = 0; i < clockPanel.getComponentCount(); i++) {
                            Rectangle bounds = clockPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = clockPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        clockPanel.setMinimumSize(preferredSize);
                        clockPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(clockPanel);
                clockPanel.setBounds(480, 15, 445, 60);

                //======== ipSettingPanel ========
                {
                    ipSettingPanel.setBorder(new TitledBorder("\u7f51\u53e3:"));
                    ipSettingPanel.setLayout(null);

                    //---- getNetButton ----
                    getNetButton.setText("\u83b7\u53d6");
                    // getNetButton calls loadNetworkParam and ipSetButton calls saveNetworkParam. They sit in
                    // the lower half of ipSettingPanel, beside the gateway and MAC rows.
                    getNetButton.addActionListener(e -> loadNetworkParam(e));
                    ipSettingPanel.add(getNetButton);
                    getNetButton.setBounds(340, 75, 68, 25);

                    //---- ipSetButton ----
                    ipSetButton.setText("\u8bbe\u7f6e");
                    ipSetButton.addActionListener(e -> saveNetworkParam(e));
                    ipSettingPanel.add(ipSetButton);
                    ipSetButton.setBounds(340, 110, 68, 25);

                    //---- ipField ----
                    ipField.setFont(ipField.getFont().deriveFont(ipField.getFont().getSize() - 1f));
                    ipSettingPanel.add(ipField);
                    // The five address rows share x 105 and width 190, stepping by 25 from y 25 to
                    // 125. Each label sits at x 15 on the same row.
                    ipField.setBounds(105, 25, 190, 20);

                    //---- ipLabel ----
                    ipLabel.setText("IP:");
                    ipSettingPanel.add(ipLabel);
                    ipLabel.setBounds(15, 25, 70, 22);

                    //---- lockPasswordField ----
                    lockPasswordField.setFont(lockPasswordField.getFont().deriveFont(lockPasswordField.getFont().getSize() - 1f));
                    ipSettingPanel.add(lockPasswordField);
                    lockPasswordField.setBounds(105, 50, 190, 20);

                    //---- lockPasswordLabel ----
                    lockPasswordLabel.setText("\u5b50\u7f51\u63a9\u7801:");
                    ipSettingPanel.add(lockPasswordLabel);
                    lockPasswordLabel.setBounds(15, 50, 80, 22);

                    //---- gatewayField ----
                    gatewayField.setFont(gatewayField.getFont().deriveFont(gatewayField.getFont().getSize() - 1f));
                    ipSettingPanel.add(gatewayField);
                    gatewayField.setBounds(105, 75, 190, 20);

                    //---- gatewayLabel ----
                    gatewayLabel.setText("\u5173\u7f51:");
                    ipSettingPanel.add(gatewayLabel);
                    gatewayLabel.setBounds(15, 75, 65, 22);

                    //---- accessField ----
                    accessField.setFont(accessField.getFont().deriveFont(accessField.getFont().getSize() - 1f));
                    // Made read-only, so the value beside the MAC label can be shown by code but
                    // not edited by the user.
                    accessField.setEditable(false);
                    ipSettingPanel.add(accessField);
                    accessField.setBounds(105, 100, 190, 20);

                    //---- accessLabel ----
                    accessLabel.setText("MAC:");
                    ipSettingPanel.add(accessLabel);
                    accessLabel.setBounds(15, 100, 65, 22);

                    //---- dnsField ----
                    dnsField.setFont(dnsField.getFont().deriveFont(dnsField.getFont().getSize() - 1f));
                    ipSettingPanel.add(dnsField);
                    dnsField.setBounds(105, 125, 190, 20);

                    //---- dnsCheck ----
                    dnsCheck.setText("DNS");
                    ipSettingPanel.add(dnsCheck);
                    // The DNS row uses a checkbox in place of a label, at y 122 with height 25,
                    // which centres it on dnsField at y 125.
                    dnsCheck.setBounds(20, 122, 80, 25);

                    //---- dhcpCheck ----
                    dhcpCheck.setText("DHCP");
                    // A ChangeListener on a checkbox fires on every button-model change, including
                    // rollover, arm and press, not only selection. onPollChanged can therefore
                    // run several times per click, and on mouse hover, so it should depend on
                    // isSelected() and not count events.
                    dhcpCheck.addChangeListener(e -> onPollChanged(e));
                    ipSettingPanel.add(dhcpCheck);
                    dhcpCheck.setBounds(300, 22, 80, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of ipSettingPanel: the buttons end at 340+68=408 and dnsCheck at
                        // 122+25=147, giving 408 by 147 inside the 445 by 160 bounds.
                        for(int i = 0; i < ipSettingPanel.getComponentCount(); i++) {
                            Rectangle bounds = ipSettingPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = ipSettingPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        ipSettingPanel.setMinimumSize(preferredSize);
                        ipSettingPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(ipSettingPanel);
                ipSettingPanel.setBounds(15, 90, 445, 160);

                //======== serverClientPanel ========
                {
                    serverClientPanel.setBorder(new TitledBorder("\u670d\u52a1\u5668/\u5ba2\u6237\u7aef:"));
                    serverClientPanel.setLayout(null);

                    //---- getServerButton ----
                    getServerButton.setText("\u83b7\u53d6");
                    getServerButton.addActionListener(e -> loadServerClientParam(e));
                    serverClientPanel.add(getServerButton);
                    getServerButton.setBounds(340, 15, 68, 25);

                    //---- serverClientSetButton ----
                    serverClientSetButton.setText("\u8bbe\u7f6e");
                    serverClientSetButton.addActionListener(e -> saveServerClientParam(e));
                    serverClientPanel.add(serverClientSetButton);
                    serverClientSetButton.setBounds(340, 45, 68, 25);

                    //---- serverHostField ----
                    serverHostField.setFont(serverHostField.getFont().deriveFont(serverHostField.getFont().getSize() - 1f));
                    // Starts with preset text rather than empty and sits on the server-radio row.
                    // It is edited like any text field, with no parsing here.
                    serverHostField.setText("9090");
                    serverClientPanel.add(serverHostField);
                    serverHostField.setBounds(105, 25, 205, 20);

                    //---- serverIpField ----
                    serverIpField.setFont(serverIpField.getFont().deriveFont(serverIpField.getFont().getSize() - 1f));
                    // Shares the client-radio row with clientPortField to its right. Both start
                    // with preset text, so a get call that does not overwrite them leaves these
                    // defaults visible.
                    serverIpField.setText("192.168.1.116");
                    serverClientPanel.add(serverIpField);
                    serverIpField.setBounds(105, 50, 125, 20);

                    //---- clientPortField ----
                    clientPortField.setFont(clientPortField.getFont().deriveFont(clientPortField.getFont().getSize() - 1f));
                    clientPortField.setText("9090");
                    serverClientPanel.add(clientPortField);
                    clientPortField.setBounds(245, 50, 65, 20);

                    //---- serverRadio ----
                    serverRadio.setText("\u670d\u52a1\u7aef");
                    serverRadio.setFont(serverRadio.getFont().deriveFont(serverRadio.getFont().getSize() - 1f));
                    serverClientPanel.add(serverRadio);
                    serverRadio.setBounds(5, 25, 95, 20);

                    //---- clientRadio ----
                    clientRadio.setText("\u5ba2\u6237\u7aef");
                    clientRadio.setFont(clientRadio.getFont().deriveFont(clientRadio.getFont().getSize() - 1f));
                    serverClientPanel.add(clientRadio);
                    clientRadio.setBounds(5, 50, 100, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of serverClientPanel: the buttons end at 408 and the second row
                        // ends at 50+20=70, giving 408 by 70.
                        for(int i = 0; i < serverClientPanel.getComponentCount(); i++) {
                            Rectangle bounds = serverClientPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = serverClientPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        serverClientPanel.setMinimumSize(preferredSize);
                        serverClientPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(serverClientPanel);
                serverClientPanel.setBounds(480, 90, 445, 85);

                //======== rs485Panel ========
                {
                    rs485Panel.setBorder(new TitledBorder("485\u8bbe\u7f6e:"));
                    rs485Panel.setLayout(null);

                    //---- rs485GetButton ----
                    rs485GetButton.setText("\u83b7\u53d6");
                    // rs485GetButton calls load485Param and rs485SetButton calls save485Param. Both
                    // work with bankCombo and bankField in this panel.
                    rs485GetButton.addActionListener(e -> load485Param(e));
                    rs485Panel.add(rs485GetButton);
                    rs485GetButton.setBounds(255, 20, 68, 25);

                    //---- rs485SetButton ----
                    rs485SetButton.setText("\u8bbe\u7f6e");
                    rs485SetButton.addActionListener(e -> save485Param(e));
                    rs485Panel.add(rs485SetButton);
                    rs485SetButton.setBounds(340, 20, 68, 25);

                    //---- bankField ----
                    bankField.setFont(bankField.getFont().deriveFont(bankField.getFont().getSize() - 1f));
                    rs485Panel.add(bankField);
                    bankField.setBounds(105, 50, 115, 20);

                    //---- bankLabel ----
                    bankLabel.setText("485\u5730\u5740:");
                    rs485Panel.add(bankLabel);
                    bankLabel.setBounds(15, 50, 75, 22);

                    //---- bankCombo ----
                    bankCombo.setFont(bankCombo.getFont().deriveFont(bankCombo.getFont().getSize() - 1f));
                    // An independent copy of the baudCombo list, starting on 9600.
                    bankCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "9600",
                        "19200",
                        "115200",
                        "230400",
                        "460800",
                        "57600"
                    }));
                    rs485Panel.add(bankCombo);
                    bankCombo.setBounds(105, 20, 115, 25);

                    //---- bankHintLabel ----
                    bankHintLabel.setText("\u6ce2\u7279\u7387:");
                    bankHintLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
                    rs485Panel.add(bankHintLabel);
                    bankHintLabel.setBounds(15, 22, 75, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of rs485Panel: rs485SetButton ends at 408 and bankLabel at
                        // 50+22=72, giving 408 by 72.
                        for(int i = 0; i < rs485Panel.getComponentCount(); i++) {
                            Rectangle bounds = rs485Panel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = rs485Panel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        rs485Panel.setMinimumSize(preferredSize);
                        rs485Panel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(rs485Panel);
                rs485Panel.setBounds(15, 265, 445, 80);

                //======== buzzerControlPanel ========
                {
                    buzzerControlPanel.setBorder(new TitledBorder("\u8702\u9e23\u5668\u63a7\u5236:"));
                    buzzerControlPanel.setLayout(null);

                    //---- buzzerControlSetButton ----
                    buzzerControlSetButton.setText("\u8bbe\u7f6e");
                    // Calls saveBuzzerControl. This panel has no get button, so its two combos show
                    // only what code or the user sets.
                    buzzerControlSetButton.addActionListener(e -> saveBuzzerControl(e));
                    buzzerControlPanel.add(buzzerControlSetButton);
                    buzzerControlSetButton.setBounds(345, 25, 65, 25);

                    //---- buzzerControlBox ----
                    buzzerControlBox.setFont(buzzerControlBox.getFont().deriveFont(buzzerControlBox.getFont().getSize() - 1f));
                    // buzzerControlBox and buzzerDurationCombo have no items here, so each reports
                    // index -1 until filled.
                    buzzerControlPanel.add(buzzerControlBox);
                    buzzerControlBox.setBounds(80, 25, 70, 25);

                    //---- buzzerControlLabel ----
                    buzzerControlLabel.setText("\u5f00\u5173:");
                    buzzerControlPanel.add(buzzerControlLabel);
                    buzzerControlLabel.setBounds(15, 25, 75, 22);

                    //---- buzzerTypeLabel ----
                    buzzerTypeLabel.setText("\u7c7b\u578b:");
                    buzzerControlPanel.add(buzzerTypeLabel);
                    buzzerTypeLabel.setBounds(175, 25, 75, 22);

                    //---- buzzerDurationCombo ----
                    buzzerDurationCombo.setFont(buzzerDurationCombo.getFont().deriveFont(buzzerDurationCombo.getFont().getSize() - 1f));
                    buzzerControlPanel.add(buzzerDurationCombo);
                    buzzerDurationCombo.setBounds(235, 25, 100, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of buzzerControlPanel: the set button ends at 345+65=410 and the
                        // combos at 25+25=50, giving 410 by 50.
                        for(int i = 0; i < buzzerControlPanel.getComponentCount(); i++) {
                            Rectangle bounds = buzzerControlPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = buzzerControlPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        buzzerControlPanel.setMinimumSize(preferredSize);
                        buzzerControlPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(buzzerControlPanel);
                buzzerControlPanel.setBounds(480, 265, 445, 60);

                //======== buzzerSwitchPanel ========
                {
                    buzzerSwitchPanel.setBorder(new TitledBorder("\u8702\u9e23\u5668\u5f00\u5173:"));
                    buzzerSwitchPanel.setLayout(null);

                    //---- buzzerSwitchSetButton ----
                    buzzerSwitchSetButton.setText("\u8bbe\u7f6e");
                    // This panel has two buttons with the same caption. This one calls
                    // saveBuzzerSwitch and buzzerSwitchGetButton calls loadBuzzerSwitch, so the two
                    // actions can differ only in those handlers.
                    buzzerSwitchSetButton.addActionListener(e -> saveBuzzerSwitch(e));
                    buzzerSwitchPanel.add(buzzerSwitchSetButton);
                    buzzerSwitchSetButton.setBounds(340, 25, 68, 25);

                    //---- buzzerSwitchLabel ----
                    buzzerSwitchLabel.setText("\u5f00\u5173:");
                    buzzerSwitchPanel.add(buzzerSwitchLabel);
                    buzzerSwitchLabel.setBounds(25, 25, 75, 22);

                    //---- buzzerCombo ----
                    buzzerCombo.setFont(buzzerCombo.getFont().deriveFont(buzzerCombo.getFont().getSize() - 1f));
                    buzzerSwitchPanel.add(buzzerCombo);
                    buzzerCombo.setBounds(110, 25, 85, 25);

                    //---- buzzerSwitchGetButton ----
                    buzzerSwitchGetButton.setText("\u8bbe\u7f6e");
                    // The second button in buzzerSwitchPanel, at x 250, left of
                    // buzzerSwitchSetButton at 340.
                    buzzerSwitchGetButton.addActionListener(e -> loadBuzzerSwitch(e));
                    buzzerSwitchPanel.add(buzzerSwitchGetButton);
                    buzzerSwitchGetButton.setBounds(250, 25, 68, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of buzzerSwitchPanel: buzzerSwitchSetButton ends at 408 and the
                        // row at 50, giving 408 by 50.
                        for(int i = 0; i < buzzerSwitchPanel.getComponentCount(); i++) {
                            Rectangle bounds = buzzerSwitchPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = buzzerSwitchPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        buzzerSwitchPanel.setMinimumSize(preferredSize);
                        buzzerSwitchPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(buzzerSwitchPanel);
                buzzerSwitchPanel.setBounds(480, 190, 445, 60);

                //======== selfCheckPanel ========
                {
                    selfCheckPanel.setBorder(new TitledBorder("\u7f51\u7edc\u81ea\u68c0:"));
                    selfCheckPanel.setLayout(null);

                    //---- getSelfCheckButton ----
                    getSelfCheckButton.setText("\u83b7\u53d6");
                    // getSelfCheckButton calls loadSelfCheck and selfCheckSetButton calls
                    // saveSelfCheck. They cover the status combo and the address field.
                    getSelfCheckButton.addActionListener(e -> loadSelfCheck(e));
                    selfCheckPanel.add(getSelfCheckButton);
                    getSelfCheckButton.setBounds(340, 20, 68, 25);

                    //---- selfCheckSetButton ----
                    selfCheckSetButton.setText("\u8bbe\u7f6e");
                    selfCheckSetButton.addActionListener(e -> saveSelfCheck(e));
                    selfCheckPanel.add(selfCheckSetButton);
                    selfCheckSetButton.setBounds(340, 50, 68, 25);

                    //---- statusLabel ----
                    statusLabel.setText("\u72b6\u6001:");
                    selfCheckPanel.add(statusLabel);
                    statusLabel.setBounds(25, 25, 75, 22);

                    //---- selfCheckCombo ----
                    selfCheckCombo.setFont(selfCheckCombo.getFont().deriveFont(selfCheckCombo.getFont().getSize() - 1f));
                    selfCheckPanel.add(selfCheckCombo);
                    selfCheckCombo.setBounds(110, 25, 115, 25);

                    //---- selfCheckIpField ----
                    selfCheckIpField.setFont(selfCheckIpField.getFont().deriveFont(selfCheckIpField.getFont().getSize() - 1f));
                    // Starts with preset address text, the same literal used in serverIpField and
                    // ntpIpField. The three fields are separate, so editing one leaves
                    // the others unchanged.
                    selfCheckIpField.setText("192.168.1.116");
                    selfCheckPanel.add(selfCheckIpField);
                    selfCheckIpField.setBounds(110, 55, 180, 20);

                    //---- addressLabel ----
                    addressLabel.setText("\u5730\u5740:");
                    selfCheckPanel.add(addressLabel);
                    addressLabel.setBounds(25, 55, 75, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of selfCheckPanel: the buttons end at 408 and addressLabel at
                        // 55+22=77, giving 408 by 77 inside 445 by 90.
                        for(int i = 0; i < selfCheckPanel.getComponentCount(); i++) {
                            Rectangle bounds = selfCheckPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = selfCheckPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        selfCheckPanel.setMinimumSize(preferredSize);
                        selfCheckPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(selfCheckPanel);
                selfCheckPanel.setBounds(15, 350, 445, 90);

                //======== ledPanel ========
                {
                    ledPanel.setBorder(new TitledBorder("\u72b6\u6001\u706f\u5f00\u5173:"));
                    ledPanel.setLayout(null);

                    //---- ledSetButton ----
                    ledSetButton.setText("\u8bbe\u7f6e");
                    // ledSetButton calls saveLedState. ledGetButton, which has the same caption,
                    // calls loadLedState. Both sit on the single row of ledPanel.
                    ledSetButton.addActionListener(e -> saveLedState(e));
                    ledPanel.add(ledSetButton);
                    ledSetButton.setBounds(370, 25, 68, 25);

                    //---- ledLabel ----
                    ledLabel.setText("\u5f00\u5173:");
                    ledPanel.add(ledLabel);
                    ledLabel.setBounds(15, 25, 70, 22);

                    //---- ledCombo ----
                    ledCombo.setFont(ledCombo.getFont().deriveFont(ledCombo.getFont().getSize() - 1f));
                    ledPanel.add(ledCombo);
                    ledCombo.setBounds(80, 25, 85, 25);

                    //---- ledGetButton ----
                    ledGetButton.setText("\u8bbe\u7f6e");
                    ledGetButton.addActionListener(e -> loadLedState(e));
                    ledPanel.add(ledGetButton);
                    ledGetButton.setBounds(280, 25, 68, 25);

                    //---- ledMsField ----
                    ledMsField.setFont(ledMsField.getFont().deriveFont(ledMsField.getFont().getSize() - 1f));
                    ledPanel.add(ledMsField);
                    // ledMsField is 40 pixels wide between ledCombo and the ms unit label, so it
                    // shows only a few digits at once.
                    ledMsField.setBounds(190, 25, 40, 25);

                    //---- msLabel ----
                    msLabel.setText("ms");
                    ledPanel.add(msLabel);
                    msLabel.setBounds(235, 25, 30, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of ledPanel: ledSetButton ends at 370+68=438 and the row at 50,
                        // giving 438 by 50.
                        for(int i = 0; i < ledPanel.getComponentCount(); i++) {
                            Rectangle bounds = ledPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = ledPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        ledPanel.setMinimumSize(preferredSize);
                        ledPanel.setPreferredSize(preferredSize);
                    }
                }
                filterPanel.add(ledPanel);
                ledPanel.setBounds(480, 340, 445, 60);

                {
                    // compute preferred size
                    var preferredSize = new Dimension();
                    // Extent of filterPanel: the right column ends at 925 and selfCheckPanel
                    // lowest at 350+90=440, giving 925 by 440. ledPanel ends at 400, above that.
                    for(int i = 0; i < filterPanel.getComponentCount(); i++) {
                        Rectangle bounds = filterPanel.getComponent(i).getBounds();
                        preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                        preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                    }
                    var insets = filterPanel.getInsets();
                    preferredSize.width += insets.right;
                    preferredSize.height += insets.bottom;
                    filterPanel.setMinimumSize(preferredSize);
                    filterPanel.setPreferredSize(preferredSize);
                }
            }
            // Second tab, index 1. Adding it does not change the selection, so the tab listener
            // does not fire here.
            tabbedPane.addTab("\u8bfb\u5199\u5668\u914d\u7f6e", filterPanel);

            //======== advancedPanel ========
            {
                // Sets only the panel's own font to a plain variant. Swing children install their
                // own look-and-feel fonts, which is why delayLabel7, optionLabel1 and optionLabel3
                // also derive Font.PLAIN themselves.
                advancedPanel.setFont(advancedPanel.getFont().deriveFont(Font.PLAIN));
                advancedPanel.setLayout(null);

                //======== delayPanel2 ========
                {
                    delayPanel2.setBorder(new TitledBorder("EPC\u6269\u5c55\u57fa\u5e26\u53c2\u6570:"));
                    delayPanel2.setFont(delayPanel2.getFont().deriveFont(Font.PLAIN));
                    delayPanel2.setLayout(null);

                    //---- delayLabel ----
                    delayLabel.setText("maxQ:");
                    delayLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel);
                    delayLabel.setBounds(20, 21, 50, 22);

                    //---- bandCombo1 ----
                    bandCombo1.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15"
                    }));
                    // Placed right after the maxQ label, which spans x 20 to 70, so the combo
                    // starts exactly where the label ends.
                    delayPanel2.add(bandCombo1);
                    bandCombo1.setBounds(70, 20, 50, 25);

                    //---- epcBandGetButton ----
                    epcBandGetButton.setText("\u83b7\u53d6");
                    // epcBandGetButton calls loadEpcBandParams and epcBandSetButton calls
                    // saveEpcBandParams. They sit on the bottom row at y 265, below every other
                    // control in delayPanel2, since they cover the whole panel.
                    epcBandGetButton.addActionListener(e -> loadEpcBandParams(e));
                    delayPanel2.add(epcBandGetButton);
                    epcBandGetButton.setBounds(240, 265, 90, 25);

                    //---- epcBandSetButton ----
                    epcBandSetButton.setText("\u8bbe\u7f6e");
                    epcBandSetButton.addActionListener(e -> saveEpcBandParams(e));
                    delayPanel2.add(epcBandSetButton);
                    epcBandSetButton.setBounds(340, 265, 90, 25);

                    //---- antennaSwitchLabel ----
                    antennaSwitchLabel.setText("\u5929\u7ebf\u5207\u6362\u6a21\u5f0f:");
                    antennaSwitchLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(antennaSwitchLabel);
                    antennaSwitchLabel.setBounds(20, 56, 140, 22);

                    //---- antennaSwitchCombo ----
                    antennaSwitchCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "\u65e0\u6807\u7b7e\u7acb\u5373\u5207\u6362",
                        "\u7528\u5b8c\u9a7b\u7559\u65f6\u95f4"
                    }));
                    // Starts at x 160, where antennaSwitchLabel's 140-pixel width ends after x 20.
                    // It is 200 pixels wide to fit its longer entries.
                    delayPanel2.add(antennaSwitchCombo);
                    antennaSwitchCombo.setBounds(160, 55, 200, 25);

                    //---- delayLabel2 ----
                    delayLabel2.setText("LBT:");
                    delayLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel2);
                    delayLabel2.setBounds(20, 161, 40, 22);

                    //---- bandCombo5 ----
                    bandCombo5.setModel(new DefaultComboBoxModel<>(new String[] {
                        "\u4e0d\u542f\u7528",
                        "\u53ea\u4fa6\u542c",
                        "\u4fa6\u542c\u548c\u8bfb\u5361",
                        "\u6ee1\u8db3RSSI\u540e\u624d\u8bfb\u5361"
                    }));
                    // Starts at x 60, right after the 40-pixel LBT label at x 20. It shares its
                    // row with the Max RSSI input on the right.
                    delayPanel2.add(bandCombo5);
                    bandCombo5.setBounds(60, 160, 150, 25);

                    //---- bandCombo2 ----
                    bandCombo2.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15"
                    }));
                    delayPanel2.add(bandCombo2);
                    // bandCombo2 sits after the minQ label (x 125 to 175), and bandCombo3 below
                    // sits after tmult (x 230 to 280). The Q row reads maxQ, minQ, tmult from left
                    // to right.
                    bandCombo2.setBounds(175, 20, 50, 25);

                    //---- delayLabel3 ----
                    delayLabel3.setText("minQ:");
                    delayLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel3);
                    delayLabel3.setBounds(125, 21, 50, 22);

                    //---- bandCombo3 ----
                    bandCombo3.setModel(new DefaultComboBoxModel<>(new String[] {
                        "0",
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15"
                    }));
                    delayPanel2.add(bandCombo3);
                    bandCombo3.setBounds(280, 20, 50, 25);

                    //---- delayLabel4 ----
                    delayLabel4.setText("tmult:");
                    delayLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel4);
                    delayLabel4.setBounds(230, 21, 50, 22);

                    //---- antennaSwitchStepLabel ----
                    antennaSwitchStepLabel.setText("\u5929\u7ebf\u5207\u6362\u6b65\u8fdb:");
                    antennaSwitchStepLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(antennaSwitchStepLabel);
                    antennaSwitchStepLabel.setBounds(180, 126, 130, 22);
                    // The step input sits at x 310, where antennaSwitchStepLabel ends (180+130).
                    // It shares row y 125 with bandTextA on the left.
                    delayPanel2.add(antennaSwitchStepField);
                    antennaSwitchStepField.setBounds(310, 125, 50, 25);

                    //---- delayLabel6 ----
                    delayLabel6.setText("\u9a7b\u7559\u65f6\u95f4\uff1a");
                    delayLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel6);
                    delayLabel6.setBounds(20, 91, 90, 22);
                    // The first input on the dwell row. The x10ms label at x 160 follows it
                    // directly, so the entered value is shown in units of 10 ms.
                    delayPanel2.add(bandTextB);
                    bandTextB.setBounds(110, 90, 50, 25);

                    //---- delayLabel7 ----
                    delayLabel7.setText("x10ms");
                    delayLabel7.setFont(delayLabel7.getFont().deriveFont(Font.PLAIN));
                    delayPanel2.add(delayLabel7);
                    delayLabel7.setBounds(160, 91, 50, 22);

                    //---- delayLabel8 ----
                    delayLabel8.setText("\u7b49\u5f85\u65f6\u95f4\uff1a");
                    delayLabel8.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel8);
                    delayLabel8.setBounds(220, 91, 90, 22);
                    // Second input on the same row at x 310, followed by its own x10ms label at
                    // 360. The two time fields are mirrored left and right.
                    delayPanel2.add(bandTextC);
                    bandTextC.setBounds(310, 90, 50, 25);

                    //---- delayLabel9 ----
                    delayLabel9.setText("x10ms");
                    delayPanel2.add(delayLabel9);
                    delayLabel9.setBounds(360, 91, 50, 22);

                    //---- delayLabel10 ----
                    delayLabel10.setText("\u91cd\u8bd5\u6b21\u6570\uff1a");
                    delayLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(delayLabel10);
                    delayLabel10.setBounds(20, 126, 90, 22);
                    // Input for the retry row at x 110, right of delayLabel10, which spans x 20 to
                    // 110.
                    delayPanel2.add(bandTextA);
                    bandTextA.setBounds(110, 125, 50, 25);

                    //---- bandCheckA ----
                    bandCheckA.setText("IMJ TagFocus");
                    delayPanel2.add(bandCheckA);
                    // Three checkboxes share row y 197 at x 20, 170 and 300. bandCheckA and
                    // bandCheckB are 150 and 130 pixels wide, so they meet edge to edge at x 170.
                    bandCheckA.setBounds(20, 197, 150, 20);

                    //---- bandCheckB ----
                    bandCheckB.setText("IMJ FastID");
                    delayPanel2.add(bandCheckB);
                    bandCheckB.setBounds(170, 197, 130, 20);

                    //---- optionLabel0 ----
                    optionLabel0.setText("Max RSSI\uff1a");
                    optionLabel0.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(optionLabel0);
                    optionLabel0.setBounds(220, 161, 90, 22);
                    // The Max RSSI input, with the dB label at x 360 after it. It is aligned with
                    // bandTextC and antennaSwitchStepField at x 310.
                    delayPanel2.add(bandTextF);
                    bandTextF.setBounds(310, 161, 50, 25);

                    //---- bandCheck3 ----
                    bandCheck3.setText("AutoQ");
                    delayPanel2.add(bandCheck3);
                    // The AutoQ checkbox ends the Q row at x 335, just right of bandCombo3, which
                    // ends at 330.
                    bandCheck3.setBounds(335, 22, 90, 20);

                    //---- optionLabel1 ----
                    optionLabel1.setText("dB");
                    optionLabel1.setFont(optionLabel1.getFont().deriveFont(Font.PLAIN));
                    delayPanel2.add(optionLabel1);
                    optionLabel1.setBounds(360, 161, 50, 22);

                    //---- antProtectLabel ----
                    antProtectLabel.setText("\u5929\u7ebf\u4fdd\u62a4\u9600\u503c\uff1a");
                    antProtectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
                    delayPanel2.add(antProtectLabel);
                    antProtectLabel.setBounds(165, 229, 120, 22);
                    // Input for the threshold row at x 285, right of antProtectLabel (165+120),
                    // followed by a dB label at 335.
                    delayPanel2.add(bandTextE);
                    bandTextE.setBounds(285, 228, 50, 25);

                    //---- optionLabel3 ----
                    optionLabel3.setText("dB");
                    optionLabel3.setFont(optionLabel3.getFont().deriveFont(Font.PLAIN));
                    delayPanel2.add(optionLabel3);
                    optionLabel3.setBounds(335, 229, 51, 22);

                    //---- bandEnableCheck ----
                    bandEnableCheck.setText("NXP FastID");
                    delayPanel2.add(bandEnableCheck);
                    bandEnableCheck.setBounds(300, 197, 130, 20);

                    //---- bandCheck4 ----
                    bandCheck4.setText("Force Loop");
                    delayPanel2.add(bandCheck4);
                    // Shares the last input row with antProtectLabel, at y 230 against 229.
                    bandCheck4.setBounds(20, 230, 150, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of delayPanel2: epcBandSetButton reaches 340+90=430 and both
                        // buttons reach 265+25=290, giving 430 by 290 inside the 445 by 300 bounds.
                        for(int i = 0; i < delayPanel2.getComponentCount(); i++) {
                            Rectangle bounds = delayPanel2.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = delayPanel2.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        delayPanel2.setMinimumSize(preferredSize);
                        delayPanel2.setPreferredSize(preferredSize);
                    }
                }
                advancedPanel.add(delayPanel2);
                // Placed below basebandPanel, which ends at 15+110=125, so it starts 15 pixels
                // lower at y 140 and ends at 440, the lowest edge on this tab.
                delayPanel2.setBounds(15, 140, 445, 300);

                //======== basebandPanel ========
                {
                    basebandPanel.setBorder(new TitledBorder("EPC\u57fa\u5e26\u53c2\u6570:"));
                    basebandPanel.setLayout(null);

                    //---- epcSpeedLabel ----
                    epcSpeedLabel.setText("EPC\u57fa\u5e26\u901f\u7387:");
                    basebandPanel.add(epcSpeedLabel);
                    epcSpeedLabel.setBounds(20, 20, 100, epcSpeedLabel.getPreferredSize().height);

                    //---- baseBandParam1 ----
                    baseBandParam1.setFont(baseBandParam1.getFont().deriveFont(baseBandParam1.getFont().getSize() - 1f));
                    // The baseBandParam combos get no items here. Their numbers do not follow
                    // screen order: Param1 is the top row, Param3 is the left of row two, Param2
                    // the right of row two, and Param4 the bottom row.
                    basebandPanel.add(baseBandParam1);
                    baseBandParam1.setBounds(110, 20, 200, 25);

                    //---- epcSpeedGetButton ----
                    epcSpeedGetButton.setText("\u83b7\u53d6");
                    // epcSpeedGetButton calls loadBaseBandParam and epcSpeedSetButton calls saveBaseBandParam.
                    // Their offset, at x 355 and y 25 and 60, keeps them clear of the combos,
                    // which end at x 310.
                    epcSpeedGetButton.addActionListener(e -> loadBaseBandParam(e));
                    basebandPanel.add(epcSpeedGetButton);
                    epcSpeedGetButton.setBounds(355, 25, 68, 25);

                    //---- epcSpeedSetButton ----
                    epcSpeedSetButton.setText("\u8bbe\u7f6e");
                    epcSpeedSetButton.addActionListener(e -> saveBaseBandParam(e));
                    basebandPanel.add(epcSpeedSetButton);
                    epcSpeedSetButton.setBounds(355, 60, 68, 25);

                    //---- optionLabel5 ----
                    optionLabel5.setText("\u56de\u8bdd:");
                    basebandPanel.add(optionLabel5);
                    optionLabel5.setBounds(30, 50, 90, 22);

                    //---- baseBandParam3 ----
                    baseBandParam3.setFont(baseBandParam3.getFont().deriveFont(baseBandParam3.getFont().getSize() - 1f));
                    basebandPanel.add(baseBandParam3);
                    baseBandParam3.setBounds(110, 50, 70, 25);

                    //---- optionLabel6 ----
                    optionLabel6.setText("Q\u503c:");
                    basebandPanel.add(optionLabel6);
                    optionLabel6.setBounds(200, 55, 60, 22);

                    //---- baseBandParam2 ----
                    baseBandParam2.setFont(baseBandParam2.getFont().deriveFont(baseBandParam2.getFont().getSize() - 1f));
                    basebandPanel.add(baseBandParam2);
                    baseBandParam2.setBounds(240, 50, 70, 25);

                    //---- optionLabel7 ----
                    optionLabel7.setText("\u641c\u7d22\u65b9\u5f0f:");
                    basebandPanel.add(optionLabel7);
                    optionLabel7.setBounds(25, 80, 85, 22);

                    //---- baseBandParam4 ----
                    baseBandParam4.setFont(baseBandParam4.getFont().deriveFont(baseBandParam4.getFont().getSize() - 1f));
                    basebandPanel.add(baseBandParam4);
                    baseBandParam4.setBounds(110, 80, 200, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of basebandPanel: the set button ends at 355+68=423 and at
                        // 60+25=85, but baseBandParam4 reaches 80+25=105, giving 423 by 105.
                        for(int i = 0; i < basebandPanel.getComponentCount(); i++) {
                            Rectangle bounds = basebandPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = basebandPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        basebandPanel.setMinimumSize(preferredSize);
                        basebandPanel.setPreferredSize(preferredSize);
                    }
                }
                advancedPanel.add(basebandPanel);
                basebandPanel.setBounds(15, 15, 445, 110);

                //======== antEnablePanel ========
                {
                    antEnablePanel.setBorder(new TitledBorder("\u5929\u7ebf\u4f7f\u80fd:"));
                    antEnablePanel.setLayout(null);

                    //---- antEnableGetButton ----
                    antEnableGetButton.setText("\u83b7\u53d6");
                    // antEnableGetButton calls loadAntennaSelection and antEnableSetButton calls
                    // saveAntenna. Their state is the 24 antennaNCheckBox fields, which are
                    // separate from the antNCheck boxes in antennaPanel.
                    antEnableGetButton.addActionListener(e -> loadAntennaSelection(e));
                    antEnablePanel.add(antEnableGetButton);
                    antEnableGetButton.setBounds(350, 35, 68, 25);

                    //---- antEnableSetButton ----
                    antEnableSetButton.setText("\u8bbe\u7f6e");
                    antEnableSetButton.addActionListener(e -> saveAntenna(e));
                    antEnablePanel.add(antEnableSetButton);
                    antEnableSetButton.setBounds(350, 70, 68, 25);

                    //---- antenna1CheckBox ----
                    antenna1CheckBox.setText("ANT1");
                    antenna1CheckBox.setFont(antenna1CheckBox.getFont().deriveFont(antenna1CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna1CheckBox);
                    // As in antennaPanel, only ANT1 takes its width from its preferred size,
                    // measured after the font is reduced.
                    antenna1CheckBox.setBounds(10, 25, antenna1CheckBox.getPreferredSize().width, 20);

                    //---- antenna4CheckBox ----
                    antenna4CheckBox.setText("ANT4");
                    antenna4CheckBox.setFont(antenna4CheckBox.getFont().deriveFont(antenna4CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna4CheckBox);
                    // This grid has five columns: antenna N sits in row (N-1)/5 and column
                    // (N-1)%5. Columns are at x 10, 80, 145, 205 and 270, and rows at y 25, 50,
                    // 75, 100 and 125. ANT4: row 0, column 3, so x 205 and y 25.
                    antenna4CheckBox.setBounds(205, 25, 56, 20);

                    //---- antenna7CheckBox ----
                    antenna7CheckBox.setText("ANT7");
                    antenna7CheckBox.setFont(antenna7CheckBox.getFont().deriveFont(antenna7CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna7CheckBox);
                    antenna7CheckBox.setBounds(80, 50, 56, 20);

                    //---- antenna10CheckBox ----
                    antenna10CheckBox.setText("ANT10");
                    antenna10CheckBox.setFont(antenna10CheckBox.getFont().deriveFont(antenna10CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna10CheckBox);
                    antenna10CheckBox.setBounds(270, 50, 65, 20);

                    //---- antenna13CheckBox ----
                    antenna13CheckBox.setText("ANT13");
                    antenna13CheckBox.setFont(antenna13CheckBox.getFont().deriveFont(antenna13CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna13CheckBox);
                    antenna13CheckBox.setBounds(145, 75, 65, 20);

                    //---- antenna16CheckBox ----
                    antenna16CheckBox.setText("ANT16");
                    antenna16CheckBox.setFont(antenna16CheckBox.getFont().deriveFont(antenna16CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna16CheckBox);
                    antenna16CheckBox.setBounds(10, 100, 65, 20);

                    //---- antenna19CheckBox ----
                    antenna19CheckBox.setText("ANT19");
                    antenna19CheckBox.setFont(antenna19CheckBox.getFont().deriveFont(antenna19CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna19CheckBox);
                    antenna19CheckBox.setBounds(205, 100, 65, 20);

                    //---- antenna22CheckBox ----
                    antenna22CheckBox.setText("ANT22");
                    antenna22CheckBox.setFont(antenna22CheckBox.getFont().deriveFont(antenna22CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna22CheckBox);
                    antenna22CheckBox.setBounds(80, 125, 65, 20);

                    //---- antenna23CheckBox ----
                    antenna23CheckBox.setText("ANT23");
                    antenna23CheckBox.setFont(antenna23CheckBox.getFont().deriveFont(antenna23CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna23CheckBox);
                    antenna23CheckBox.setBounds(145, 125, 65, 20);

                    //---- antenna20CheckBox ----
                    antenna20CheckBox.setText("ANT20");
                    antenna20CheckBox.setFont(antenna20CheckBox.getFont().deriveFont(antenna20CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna20CheckBox);
                    antenna20CheckBox.setBounds(270, 100, 65, 20);

                    //---- antenna17CheckBox ----
                    antenna17CheckBox.setText("ANT17");
                    antenna17CheckBox.setFont(antenna17CheckBox.getFont().deriveFont(antenna17CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna17CheckBox);
                    antenna17CheckBox.setBounds(80, 100, 65, 20);

                    //---- antenna14CheckBox ----
                    antenna14CheckBox.setText("ANT14");
                    antenna14CheckBox.setFont(antenna14CheckBox.getFont().deriveFont(antenna14CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna14CheckBox);
                    antenna14CheckBox.setBounds(205, 75, 65, 20);

                    //---- antenna11CheckBox ----
                    antenna11CheckBox.setText("ANT11");
                    antenna11CheckBox.setFont(antenna11CheckBox.getFont().deriveFont(antenna11CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna11CheckBox);
                    antenna11CheckBox.setBounds(10, 75, 65, 20);

                    //---- antenna8CheckBox ----
                    antenna8CheckBox.setText("ANT8");
                    antenna8CheckBox.setFont(antenna8CheckBox.getFont().deriveFont(antenna8CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna8CheckBox);
                    antenna8CheckBox.setBounds(145, 50, 56, 20);

                    //---- antenna5CheckBox ----
                    antenna5CheckBox.setText("ANT5");
                    antenna5CheckBox.setFont(antenna5CheckBox.getFont().deriveFont(antenna5CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna5CheckBox);
                    // ANT5 ends the first row: (5-1)%5=4 gives the last column at x 270.
                    antenna5CheckBox.setBounds(270, 25, 56, 20);

                    //---- antenna2CheckBox ----
                    antenna2CheckBox.setText("ANT2");
                    antenna2CheckBox.setFont(antenna2CheckBox.getFont().deriveFont(antenna2CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna2CheckBox);
                    antenna2CheckBox.setBounds(80, 25, 56, 20);

                    //---- antenna24CheckBox ----
                    antenna24CheckBox.setText("ANT24");
                    antenna24CheckBox.setFont(antenna24CheckBox.getFont().deriveFont(antenna24CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna24CheckBox);
                    // ANT24: (24-1)/5=4 gives y 125 and (24-1)%5=3 gives x 205. Only 24 of the 25
                    // cells are used, leaving x 270, y 125 empty.
                    antenna24CheckBox.setBounds(205, 125, 60, 20);

                    //---- antenna21CheckBox ----
                    antenna21CheckBox.setText("ANT21");
                    antenna21CheckBox.setFont(antenna21CheckBox.getFont().deriveFont(antenna21CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna21CheckBox);
                    antenna21CheckBox.setBounds(10, 125, 60, 20);

                    //---- antenna18CheckBox ----
                    antenna18CheckBox.setText("ANT18");
                    antenna18CheckBox.setFont(antenna18CheckBox.getFont().deriveFont(antenna18CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna18CheckBox);
                    antenna18CheckBox.setBounds(145, 100, 60, 20);

                    //---- antenna15CheckBox ----
                    antenna15CheckBox.setText("ANT15");
                    antenna15CheckBox.setFont(antenna15CheckBox.getFont().deriveFont(antenna15CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna15CheckBox);
                    antenna15CheckBox.setBounds(270, 75, 60, 20);

                    //---- antenna12CheckBox ----
                    antenna12CheckBox.setText("ANT12");
                    antenna12CheckBox.setFont(antenna12CheckBox.getFont().deriveFont(antenna12CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna12CheckBox);
                    antenna12CheckBox.setBounds(80, 75, 60, 20);

                    //---- antenna9CheckBox ----
                    antenna9CheckBox.setText("ANT9");
                    antenna9CheckBox.setFont(antenna9CheckBox.getFont().deriveFont(antenna9CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna9CheckBox);
                    antenna9CheckBox.setBounds(205, 50, 56, 20);

                    //---- antenna6CheckBox ----
                    antenna6CheckBox.setText("ANT6");
                    antenna6CheckBox.setFont(antenna6CheckBox.getFont().deriveFont(antenna6CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna6CheckBox);
                    antenna6CheckBox.setBounds(10, 50, 56, 20);

                    //---- antenna3CheckBox ----
                    antenna3CheckBox.setText("ANT3");
                    antenna3CheckBox.setFont(antenna3CheckBox.getFont().deriveFont(antenna3CheckBox.getFont().getSize() - 2f));
                    antEnablePanel.add(antenna3CheckBox);
                    antenna3CheckBox.setBounds(145, 25, 56, 20);

                    //---- selectAllButton ----
                    selectAllButton.setText("\u5168\u9009");
                    selectAllButton.setFont(selectAllButton.getFont().deriveFont(selectAllButton.getFont().getSize() - 1f));
                    // It starts at x 335, where ANT20's 65-pixel box (from 270) ends.
                    selectAllButton.addActionListener(e -> selectAllCheckBoxes(e));
                    antEnablePanel.add(selectAllButton);
                    selectAllButton.setBounds(335, 100, 100, 25);

                    //---- clearAllButton ----
                    clearAllButton.setText("\u5168\u4e0d\u9009");
                    clearAllButton.setFont(clearAllButton.getFont().deriveFont(clearAllButton.getFont().getSize() - 1f));
                    // At 115 pixels wide it is 15 wider than the select-all button above, so both
                    // end at x 435.
                    clearAllButton.addActionListener(e -> clearAllCheckBoxes(e));
                    antEnablePanel.add(clearAllButton);
                    clearAllButton.setBounds(320, 130, 115, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antEnablePanel: both bulk buttons end at x 435 and
                        // clearAllButton at 130+25=155, giving 435 by 155 inside 445 by 160.
                        for(int i = 0; i < antEnablePanel.getComponentCount(); i++) {
                            Rectangle bounds = antEnablePanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antEnablePanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antEnablePanel.setMinimumSize(preferredSize);
                        antEnablePanel.setPreferredSize(preferredSize);
                    }
                }
                advancedPanel.add(antEnablePanel);
                antEnablePanel.setBounds(480, 15, 445, 160);

                //======== antennaOptionPanel ========
                {
                    antennaOptionPanel.setBorder(new TitledBorder("\u81ea\u52a8\u7a7a\u95f2\u8bbe\u7f6e:"));
                    antennaOptionPanel.setLayout(null);

                    //---- antennaOptionCombo ----
                    antennaOptionCombo.setFont(antennaOptionCombo.getFont().deriveFont(antennaOptionCombo.getFont().getSize() - 1f));
                    // Has no items here, so it reports index -1 until filled.
                    antennaOptionPanel.add(antennaOptionCombo);
                    antennaOptionCombo.setBounds(30, 20, 75, 25);

                    //---- autoSleepGetButton ----
                    autoSleepGetButton.setText("\u83b7\u53d6");
                    // autoSleepGetButton calls loadAutoSleep and autoSleepSetButton calls
                    // saveAutoSleep. They share the panel's single row with the combo and the time
                    // field.
                    autoSleepGetButton.addActionListener(e -> loadAutoSleep(e));
                    antennaOptionPanel.add(autoSleepGetButton);
                    autoSleepGetButton.setBounds(280, 20, 68, 25);

                    //---- autoSleepSetButton ----
                    autoSleepSetButton.setText("\u8bbe\u7f6e");
                    autoSleepSetButton.addActionListener(e -> saveAutoSleep(e));
                    antennaOptionPanel.add(autoSleepSetButton);
                    autoSleepSetButton.setBounds(355, 20, 68, 25);

                    //---- antennaOptionField ----
                    antennaOptionField.setFont(antennaOptionField.getFont().deriveFont(antennaOptionField.getFont().getSize() - 1f));
                    antennaOptionPanel.add(antennaOptionField);
                    // Time input followed by an x10ms label at 205, so the entry is shown in units
                    // of 10 ms.
                    antennaOptionField.setBounds(135, 20, 60, 25);

                    //---- antennaOptionLabel ----
                    antennaOptionLabel.setText("x10ms");
                    antennaOptionPanel.add(antennaOptionLabel);
                    antennaOptionLabel.setBounds(205, 25, 50, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel: the set button ends at 355+68=423 and the
                        // label at 25+22=47, giving 423 by 47.
                        for(int i = 0; i < antennaOptionPanel.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel.setMinimumSize(preferredSize);
                        antennaOptionPanel.setPreferredSize(preferredSize);
                    }
                }
                advancedPanel.add(antennaOptionPanel);
                antennaOptionPanel.setBounds(480, 190, 445, 60);

                {
                    // compute preferred size
                    var preferredSize = new Dimension();
                    // Extent of advancedPanel: the right column ends at 925 and delayPanel2 at
                    // 440, giving 925 by 440, the same as filterPanel.
                    for(int i = 0; i < advancedPanel.getComponentCount(); i++) {
                        Rectangle bounds = advancedPanel.getComponent(i).getBounds();
                        preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                        preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                    }
                    var insets = advancedPanel.getInsets();
                    preferredSize.width += insets.right;
                    preferredSize.height += insets.bottom;
                    advancedPanel.setMinimumSize(preferredSize);
                    advancedPanel.setPreferredSize(preferredSize);
                }
            }
            // Third tab, index 2.
            tabbedPane.addTab("RFID\u9ad8\u7ea7\u914d\u7f6e", advancedPanel);

            //======== antennaOptionPanel2 ========
            {
                // Fourth page. Its left column holds panels 5, 6 and 8 at y 15, 90 and 195, and
                // its right column holds 4, 7 and 3 at y 15, 120 and 225.
                antennaOptionPanel2.setLayout(null);

                //======== antennaOptionPanel3 ========
                {
                    antennaOptionPanel3.setBorder(new TitledBorder("\u6062\u590d\u51fa\u5382:"));
                    antennaOptionPanel3.setLayout(null);

                    //---- restoreFactoryButton ----
                    restoreFactoryButton.setText("\u6062\u590d\u51fa\u5382\u8bbe\u7f6e");
                    // The font is enlarged by 11 points, for example 12 to 23. The 245 by 40
                    // bounds leave room for the larger caption.
                    restoreFactoryButton.setFont(restoreFactoryButton.getFont().deriveFont(restoreFactoryButton.getFont().getSize() + 11f));
                    // Calls restoreFactory directly. No confirmation step is added here,
                    // so any confirmation has to come from the handler.
                    restoreFactoryButton.addActionListener(e -> restoreFactory(e));
                    antennaOptionPanel3.add(restoreFactoryButton);
                    restoreFactoryButton.setBounds(80, 20, 245, 40);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel3: the single button ends at 80+245=325 and
                        // 20+40=60, giving 325 by 60.
                        for(int i = 0; i < antennaOptionPanel3.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel3.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel3.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel3.setMinimumSize(preferredSize);
                        antennaOptionPanel3.setPreferredSize(preferredSize);
                    }
                }
                antennaOptionPanel2.add(antennaOptionPanel3);
                antennaOptionPanel3.setBounds(480, 225, 445, 75);

                //======== antennaOptionPanel4 ========
                {
                    antennaOptionPanel4.setBorder(new TitledBorder("\u5fc3\u8df3\u5305\u8bbe\u7f6e:"));
                    antennaOptionPanel4.setLayout(null);

                    //---- heartbeatGetButton ----
                    heartbeatGetButton.setText("\u83b7\u53d6");
                    // heartbeatGetButton calls loadHeartbeat and heartbeatSetButton calls
                    // saveHeartbeat. They cover the two numeric fields of this panel.
                    heartbeatGetButton.addActionListener(e -> loadHeartbeat(e));
                    antennaOptionPanel4.add(heartbeatGetButton);
                    heartbeatGetButton.setBounds(310, 20, 68, 25);

                    //---- heartbeatSetButton ----
                    heartbeatSetButton.setText("\u8bbe\u7f6e");
                    heartbeatSetButton.addActionListener(e -> saveHeartbeat(e));
                    antennaOptionPanel4.add(heartbeatSetButton);
                    heartbeatSetButton.setBounds(310, 50, 68, 25);

                    //---- heartbeatTimeLabel ----
                    heartbeatTimeLabel.setText("\u53d1\u9001\u95f4\u9694:");
                    antennaOptionPanel4.add(heartbeatTimeLabel);
                    heartbeatTimeLabel.setBounds(20, 25, 110, 22);

                    //---- heartbeatCountField ----
                    heartbeatCountField.setFont(heartbeatCountField.getFont().deriveFont(heartbeatCountField.getFont().getSize() - 1f));
                    // The field numbers are swapped relative to the layout. heartbeatCountField is
                    // on the lower row (y 55) next to heartbeatCountLabel, and heartbeatTimeField
                    // is on the upper row (y 25) next to heartbeatTimeLabel.
                    antennaOptionPanel4.add(heartbeatCountField);
                    heartbeatCountField.setBounds(130, 55, 110, 20);

                    //---- heartbeatCountLabel ----
                    heartbeatCountLabel.setText("\u68c0\u6d4b\u6b21\u6570:");
                    antennaOptionPanel4.add(heartbeatCountLabel);
                    heartbeatCountLabel.setBounds(20, 55, 110, 22);

                    //---- heartbeatTimeField ----
                    heartbeatTimeField.setFont(heartbeatTimeField.getFont().deriveFont(heartbeatTimeField.getFont().getSize() - 1f));
                    antennaOptionPanel4.add(heartbeatTimeField);
                    heartbeatTimeField.setBounds(130, 25, 110, 20);

                    //---- antennaOptionLabel4 ----
                    antennaOptionLabel4.setText("x100ms");
                    // The x100ms unit label sits on the upper row only, after heartbeatTimeField.
                    // The lower field has no unit label.
                    antennaOptionPanel4.add(antennaOptionLabel4);
                    antennaOptionLabel4.setBounds(250, 25, 55, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel4: the set button ends at 310+68=378 and
                        // heartbeatCountLabel at 55+22=77, giving 378 by 77.
                        for(int i = 0; i < antennaOptionPanel4.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel4.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel4.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel4.setMinimumSize(preferredSize);
                        antennaOptionPanel4.setPreferredSize(preferredSize);
                    }
                }
                antennaOptionPanel2.add(antennaOptionPanel4);
                antennaOptionPanel4.setBounds(480, 15, 445, 90);

                //======== antennaOptionPanel5 ========
                {
                    antennaOptionPanel5.setBorder(new TitledBorder("\u65ad\u70b9\u7eed\u4f20:"));
                    antennaOptionPanel5.setLayout(null);

                    //---- breakPointUploadGetButton ----
                    breakPointUploadGetButton.setText("\u83b7\u53d6");
                    // breakPointUploadGetButton calls loadBreakPointUpload and
                    // breakPointUploadSetButton calls saveBreakPointUpload. Both work with the
                    // empty breakPointUploadCombo.
                    breakPointUploadGetButton.addActionListener(e -> loadBreakPointUpload(e));
                    antennaOptionPanel5.add(breakPointUploadGetButton);
                    breakPointUploadGetButton.setBounds(255, 25, 68, 25);

                    //---- breakPointUploadSetButton ----
                    breakPointUploadSetButton.setText("\u8bbe\u7f6e");
                    breakPointUploadSetButton.addActionListener(e -> saveBreakPointUpload(e));
                    antennaOptionPanel5.add(breakPointUploadSetButton);
                    breakPointUploadSetButton.setBounds(340, 25, 68, 25);

                    //---- breakPointUploadLabel ----
                    breakPointUploadLabel.setText("\u7eed\u4f20\u72b6\u6001:");
                    antennaOptionPanel5.add(breakPointUploadLabel);
                    breakPointUploadLabel.setBounds(25, 25, 75, 22);

                    //---- breakPointUploadCombo ----
                    breakPointUploadCombo.setFont(breakPointUploadCombo.getFont().deriveFont(breakPointUploadCombo.getFont().getSize() - 1f));
                    antennaOptionPanel5.add(breakPointUploadCombo);
                    breakPointUploadCombo.setBounds(110, 25, 115, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel5: the set button ends at 408 and the row at
                        // 50, giving 408 by 50.
                        for(int i = 0; i < antennaOptionPanel5.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel5.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel5.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel5.setMinimumSize(preferredSize);
                        antennaOptionPanel5.setPreferredSize(preferredSize);
                    }
                }
                antennaOptionPanel2.add(antennaOptionPanel5);
                antennaOptionPanel5.setBounds(15, 15, 445, 60);

                //======== antennaOptionPanel6 ========
                {
                    antennaOptionPanel6.setBorder(new TitledBorder("NTP:"));
                    antennaOptionPanel6.setLayout(null);

                    //---- ntpGetButton ----
                    ntpGetButton.setText("\u83b7\u53d6");
                    // ntpGetButton calls loadNtp and ntpSetButton calls saveNtp.
                    // They cover the status combo and the preset address field below it.
                    ntpGetButton.addActionListener(e -> loadNtp(e));
                    antennaOptionPanel6.add(ntpGetButton);
                    ntpGetButton.setBounds(340, 20, 68, 25);

                    //---- ntpSetButton ----
                    ntpSetButton.setText("\u8bbe\u7f6e");
                    ntpSetButton.addActionListener(e -> saveNtp(e));
                    antennaOptionPanel6.add(ntpSetButton);
                    ntpSetButton.setBounds(340, 50, 68, 25);

                    //---- ntpStatusLabel ----
                    ntpStatusLabel.setText("\u72b6\u6001:");
                    antennaOptionPanel6.add(ntpStatusLabel);
                    ntpStatusLabel.setBounds(25, 25, 75, 22);

                    //---- ntpStatusCombo ----
                    ntpStatusCombo.setFont(ntpStatusCombo.getFont().deriveFont(ntpStatusCombo.getFont().getSize() - 1f));
                    antennaOptionPanel6.add(ntpStatusCombo);
                    ntpStatusCombo.setBounds(110, 25, 115, 25);

                    //---- ntpIpField ----
                    ntpIpField.setFont(ntpIpField.getFont().deriveFont(ntpIpField.getFont().getSize() - 1f));
                    // Preset text, as in selfCheckIpField. A get that does not overwrite it leaves
                    // the preset showing.
                    ntpIpField.setText("192.168.1.116");
                    antennaOptionPanel6.add(ntpIpField);
                    ntpIpField.setBounds(110, 55, 180, 20);

                    //---- ntpIpLabel ----
                    ntpIpLabel.setText("\u5730\u5740:");
                    antennaOptionPanel6.add(ntpIpLabel);
                    ntpIpLabel.setBounds(25, 55, 75, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel6: the buttons end at 408 and
                        // ntpIpLabel at 55+22=77, giving 408 by 77.
                        for(int i = 0; i < antennaOptionPanel6.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel6.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel6.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel6.setMinimumSize(preferredSize);
                        antennaOptionPanel6.setPreferredSize(preferredSize);
                    }
                }
                antennaOptionPanel2.add(antennaOptionPanel6);
                antennaOptionPanel6.setBounds(15, 90, 445, 90);

                //======== antennaOptionPanel7 ========
                {
                    antennaOptionPanel7.setBorder(new TitledBorder("\u81ea\u5b9a\u4e49\u7f16\u7801:"));
                    antennaOptionPanel7.setLayout(null);

                    //---- customCodeGetButton ----
                    customCodeGetButton.setText("\u83b7\u53d6");
                    // customCodeGetButton calls loadCustomCode and customCodeSetButton calls
                    // saveCustomCode. Both use the single field customCodeField.
                    customCodeGetButton.addActionListener(e -> loadCustomCode(e));
                    antennaOptionPanel7.add(customCodeGetButton);
                    customCodeGetButton.setBounds(310, 20, 68, 25);

                    //---- customCodeSetButton ----
                    customCodeSetButton.setText("\u8bbe\u7f6e");
                    customCodeSetButton.addActionListener(e -> saveCustomCode(e));
                    antennaOptionPanel7.add(customCodeSetButton);
                    customCodeSetButton.setBounds(310, 50, 68, 25);

                    //---- customCodeLabel ----
                    customCodeLabel.setText("\u7f16\u7801:");
                    antennaOptionPanel7.add(customCodeLabel);
                    customCodeLabel.setBounds(20, 40, 110, 22);

                    //---- customCodeField ----
                    customCodeField.setFont(customCodeField.getFont().deriveFont(customCodeField.getFont().getSize() - 1f));
                    antennaOptionPanel7.add(customCodeField);
                    // Centred vertically between the two buttons, at y 40 against 20 and 50.
                    customCodeField.setBounds(130, 40, 150, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel7: the buttons end at 378 and at 50+25=75,
                        // giving 378 by 75.
                        for(int i = 0; i < antennaOptionPanel7.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel7.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel7.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel7.setMinimumSize(preferredSize);
                        antennaOptionPanel7.setPreferredSize(preferredSize);
                    }
                }
                antennaOptionPanel2.add(antennaOptionPanel7);
                antennaOptionPanel7.setBounds(480, 120, 445, 90);

                //======== antennaOptionPanel8 ========
                {
                    antennaOptionPanel8.setBorder(new TitledBorder("\u9ed8\u8ba4\u8fde\u63a5\u65b9\u5f0f:"));
                    antennaOptionPanel8.setLayout(null);

                    //---- connTypeGetButton ----
                    connTypeGetButton.setText("\u83b7\u53d6");
                    // connTypeGetButton calls loadConnType and connTypeSetButton
                    // calls saveConnType.
                    connTypeGetButton.addActionListener(e -> loadConnType(e));
                    antennaOptionPanel8.add(connTypeGetButton);
                    connTypeGetButton.setBounds(255, 25, 68, 25);

                    //---- connTypeSetButton ----
                    connTypeSetButton.setText("\u8bbe\u7f6e");
                    connTypeSetButton.addActionListener(e -> saveConnType(e));
                    antennaOptionPanel8.add(connTypeSetButton);
                    connTypeSetButton.setBounds(340, 25, 68, 25);

                    //---- connTypeLabel ----
                    connTypeLabel.setText("\u8fde\u63a5\u65b9\u5f0f:");
                    antennaOptionPanel8.add(connTypeLabel);
                    connTypeLabel.setBounds(25, 25, 75, 22);

                    //---- connTypeCombo ----
                    connTypeCombo.setFont(connTypeCombo.getFont().deriveFont(connTypeCombo.getFont().getSize() - 1f));
                    // Indices 0 to 3 map to RS232, RS485, TCP and USB in that order. Index 0 is
                    // preselected.
                    connTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "RS232",
                        "RS485",
                        "TCP",
                        "USB"
                    }));
                    antennaOptionPanel8.add(connTypeCombo);
                    connTypeCombo.setBounds(110, 25, 115, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel8: the set button ends at 408 and the row at
                        // 50, giving 408 by 50.
                        for(int i = 0; i < antennaOptionPanel8.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel8.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel8.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel8.setMinimumSize(preferredSize);
                        antennaOptionPanel8.setPreferredSize(preferredSize);
                    }
                }
                antennaOptionPanel2.add(antennaOptionPanel8);
                antennaOptionPanel8.setBounds(15, 195, 445, 60);

                {
                    // compute preferred size
                    var preferredSize = new Dimension();
                    // Extent of antennaOptionPanel2: the right column ends at 925 and
                    // antennaOptionPanel3 at 225+75=300, giving 925 by 300.
                    for(int i = 0; i < antennaOptionPanel2.getComponentCount(); i++) {
                        Rectangle bounds = antennaOptionPanel2.getComponent(i).getBounds();
                        preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                        preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                    }
                    var insets = antennaOptionPanel2.getInsets();
                    preferredSize.width += insets.right;
                    preferredSize.height += insets.bottom;
                    antennaOptionPanel2.setMinimumSize(preferredSize);
                    antennaOptionPanel2.setPreferredSize(preferredSize);
                }
            }
            // Fourth tab, index 3.
            tabbedPane.addTab("\u8bfb\u5199\u5668\u9ad8\u7ea7\u914d\u7f6e", antennaOptionPanel2);

            //======== optionPanel2 ========
            {
                optionPanel2.setLayout(null);

                //======== antennaOptionPanel10 ========
                {
                    antennaOptionPanel10.setBorder(new TitledBorder("GPI\u8bbe\u7f6e:"));
                    antennaOptionPanel10.setLayout(null);

                    //---- gpiParamGetButton ----
                    gpiParamGetButton.setText("\u83b7\u53d6");
                    // gpiParamGetButton calls loadGpiParam and gpiParamSetButton calls
                    // saveGpiParam. They sit on the bottom row at y 162, after all GPI inputs above
                    // them.
                    gpiParamGetButton.addActionListener(e -> loadGpiParam(e));
                    antennaOptionPanel10.add(gpiParamGetButton);
                    gpiParamGetButton.setBounds(270, 162, 68, 25);

                    //---- gpiParamSetButton ----
                    gpiParamSetButton.setText("\u8bbe\u7f6e");
                    gpiParamSetButton.addActionListener(e -> saveGpiParam(e));
                    antennaOptionPanel10.add(gpiParamSetButton);
                    gpiParamSetButton.setBounds(355, 162, 68, 25);

                    //---- gpiPortLabel ----
                    gpiPortLabel.setText("\u7aef\u53e3:");
                    antennaOptionPanel10.add(gpiPortLabel);
                    gpiPortLabel.setBounds(25, 25, 70, 22);

                    //---- gpiDelayLabel ----
                    gpiDelayLabel.setText("\u5ef6\u65f6:");
                    antennaOptionPanel10.add(gpiDelayLabel);
                    gpiDelayLabel.setBounds(25, 165, 80, 22);

                    //---- gpiDelayField ----
                    gpiDelayField.setFont(gpiDelayField.getFont().deriveFont(gpiDelayField.getFont().getSize() - 1f));
                    antennaOptionPanel10.add(gpiDelayField);
                    gpiDelayField.setBounds(80, 165, 95, 20);

                    //---- antennaOptionLabel12 ----
                    antennaOptionLabel12.setText("x10ms");
                    antennaOptionPanel10.add(antennaOptionLabel12);
                    antennaOptionLabel12.setBounds(185, 165, 65, 22);

                    //---- gpiPortCombo ----
                    gpiPortCombo.setFont(gpiPortCombo.getFont().deriveFont(gpiPortCombo.getFont().getSize() - 1f));
                    // Indices 0 to 3 map to GPI1 to GPI4. The model is set before the item
                    // listener is added, so installing the model and its initial selection does
                    // not call onGpiSelectionChanged.
                    gpiPortCombo.setModel(new DefaultComboBoxModel<>(new String[] {
                        "GPI1",
                        "GPI2",
                        "GPI3",
                        "GPI4"
                    }));
                    // An ItemListener on a combo fires twice per change, first DESELECTED for the
                    // old item and then SELECTED for the new one. onGpiSelectionChanged should check
                    // e.getStateChange() so it reacts only once.
                    gpiPortCombo.addItemListener(e -> onGpiSelectionChanged(e));
                    antennaOptionPanel10.add(gpiPortCombo);
                    gpiPortCombo.setBounds(105, 25, 70, 25);

                    //---- gpiTriggerStartCombo ----
                    gpiTriggerStartCombo.setFont(gpiTriggerStartCombo.getFont().deriveFont(gpiTriggerStartCombo.getFont().getSize() - 1f));
                    antennaOptionPanel10.add(gpiTriggerStartCombo);
                    gpiTriggerStartCombo.setBounds(340, 25, 75, 25);

                    //---- gpiTriggerStartLabel ----
                    gpiTriggerStartLabel.setText("\u89e6\u53d1\u6761\u4ef6:");
                    antennaOptionPanel10.add(gpiTriggerStartLabel);
                    gpiTriggerStartLabel.setBounds(235, 25, 100, 22);

                    //---- gpiTriggerCodeLabel ----
                    gpiTriggerCodeLabel.setText("\u89e6\u53d1\u6267\u884c\u6307\u4ee4:");
                    antennaOptionPanel10.add(gpiTriggerCodeLabel);
                    gpiTriggerCodeLabel.setBounds(25, 55, 95, 22);

                    //======== logScrollPane ========
                    {
                        // The text area is the scroll pane's viewport view, not a direct child of
                        // the panel. Its size comes from the 395 by 45 scroll pane bounds, and it
                        // scrolls when its text grows larger.
                        logScrollPane.setViewportView(gpioNoteArea);
                    }
                    antennaOptionPanel10.add(logScrollPane);
                    logScrollPane.setBounds(25, 75, 395, 45);

                    //---- gpioTriggerCombo ----
                    gpioTriggerCombo.setFont(gpioTriggerCombo.getFont().deriveFont(gpioTriggerCombo.getFont().getSize() - 1f));
                    // The listener is added while the combo is still empty. If items are added to
                    // its model later, the first one becomes selected and fires
                    // updateGpioFieldVisibility, so the handler can run while the dialog is being
                    // filled.
                    gpioTriggerCombo.addItemListener(e -> updateGpioFieldVisibility(e));
                    antennaOptionPanel10.add(gpioTriggerCombo);
                    gpioTriggerCombo.setBounds(155, 130, 70, 25);

                    //---- gpiTriggerStopLabel ----
                    gpiTriggerStopLabel.setText("\u89e6\u53d1\u505c\u6b62\u6761\u4ef6:");
                    antennaOptionPanel10.add(gpiTriggerStopLabel);
                    gpiTriggerStopLabel.setBounds(25, 130, 130, 22);

                    //---- gpioLabel3 ----
                    gpioLabel3.setText("\u89e6\u53d1\u6761\u4ef6:");
                    antennaOptionPanel10.add(gpioLabel3);
                    gpioLabel3.setBounds(265, 130, 75, 22);

                    //---- gpioPolarityCombo ----
                    gpioPolarityCombo.setFont(gpioPolarityCombo.getFont().deriveFont(gpioPolarityCombo.getFont().getSize() - 1f));
                    antennaOptionPanel10.add(gpioPolarityCombo);
                    // gpioPolarityCombo shares the row at y 130 with gpioTriggerCombo and has no
                    // listener, so only gpioTriggerCombo reacts to selection.
                    gpioPolarityCombo.setBounds(345, 130, 75, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel10: gpiParamSetButton reaches
                        // 355+68=423, and the bottom row reaches 162+25=187 through the buttons
                        // and gpiDelayLabel, giving 423 by 187.
                        for(int i = 0; i < antennaOptionPanel10.getComponentCount(); i++) {
                            Rectangle bounds = antennaOptionPanel10.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = antennaOptionPanel10.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        antennaOptionPanel10.setMinimumSize(preferredSize);
                        antennaOptionPanel10.setPreferredSize(preferredSize);
                    }
                }
                optionPanel2.add(antennaOptionPanel10);
                antennaOptionPanel10.setBounds(15, 15, 445, 200);

                //======== gpoPanel ========
                {
                    gpoPanel.setBorder(new TitledBorder("GPO\u8bbe\u7f6e:"));
                    gpoPanel.setLayout(null);

                    //---- gpoSetButton ----
                    gpoSetButton.setText("\u8bbe\u7f6e");
                    // Calls saveGpoState. This panel has no get button, so the level combos show only
                    // what code or the user sets.
                    gpoSetButton.addActionListener(e -> saveGpoState(e));
                    gpoPanel.add(gpoSetButton);
                    gpoSetButton.setBounds(315, 105, 68, 25);

                    //---- gpoLevelBox1 ----
                    gpoLevelBox1.setFont(gpoLevelBox1.getFont().deriveFont(gpoLevelBox1.getFont().getSize() - 1f));
                    gpoPanel.add(gpoLevelBox1);
                    // Captions do not follow field numbers. Left column: logCheck0 (1) with
                    // gpoLevelBox1, and logCheck2 (3) with gpoLevelBox3. Right column: logCheck3
                    // (2) with gpoLevelBox4, and logCheck1 (4) with gpoLevelBox2.
                    gpoLevelBox1.setBounds(105, 30, 75, 25);

                    //---- logCheck0 ----
                    logCheck0.setText("1");
                    logCheck0.setFont(logCheck0.getFont().deriveFont(logCheck0.getFont().getSize() - 2f));
                    gpoPanel.add(logCheck0);
                    logCheck0.setBounds(50, 30, 52, 20);

                    //---- gpoLevelBox2 ----
                    gpoLevelBox2.setFont(gpoLevelBox2.getFont().deriveFont(gpoLevelBox2.getFont().getSize() - 1f));
                    gpoPanel.add(gpoLevelBox2);
                    gpoLevelBox2.setBounds(305, 70, 75, 25);

                    //---- logCheck1 ----
                    logCheck1.setText("4");
                    logCheck1.setFont(logCheck1.getFont().deriveFont(logCheck1.getFont().getSize() - 2f));
                    gpoPanel.add(logCheck1);
                    logCheck1.setBounds(250, 70, 52, 20);

                    //---- gpoLevelBox3 ----
                    gpoLevelBox3.setFont(gpoLevelBox3.getFont().deriveFont(gpoLevelBox3.getFont().getSize() - 1f));
                    gpoPanel.add(gpoLevelBox3);
                    gpoLevelBox3.setBounds(105, 65, 75, 25);

                    //---- logCheck2 ----
                    logCheck2.setText("3");
                    logCheck2.setFont(logCheck2.getFont().deriveFont(logCheck2.getFont().getSize() - 2f));
                    gpoPanel.add(logCheck2);
                    logCheck2.setBounds(50, 65, 52, 20);

                    //---- gpoLevelBox4 ----
                    gpoLevelBox4.setFont(gpoLevelBox4.getFont().deriveFont(gpoLevelBox4.getFont().getSize() - 1f));
                    gpoPanel.add(gpoLevelBox4);
                    gpoLevelBox4.setBounds(305, 30, 75, 25);

                    //---- logCheck3 ----
                    logCheck3.setText("2");
                    logCheck3.setFont(logCheck3.getFont().deriveFont(logCheck3.getFont().getSize() - 2f));
                    gpoPanel.add(logCheck3);
                    logCheck3.setBounds(250, 30, 52, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of gpoPanel: gpoSetButton ends at 315+68=383 and 105+25=130,
                        // giving 383 by 130.
                        for(int i = 0; i < gpoPanel.getComponentCount(); i++) {
                            Rectangle bounds = gpoPanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = gpoPanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        gpoPanel.setMinimumSize(preferredSize);
                        gpoPanel.setPreferredSize(preferredSize);
                    }
                }
                optionPanel2.add(gpoPanel);
                gpoPanel.setBounds(470, 15, 445, 145);

                //======== logPanel2 ========
                {
                    logPanel2.setBorder(new TitledBorder("\u97e6\u6839\u8bbe\u7f6e:"));
                    logPanel2.setLayout(null);

                    //---- wiegandGetButton ----
                    wiegandGetButton.setText("\u83b7\u53d6");
                    // wiegandGetButton calls loadWiegandParam and wiegandSetButton calls
                    // writeWorkingGroup. Both work with the three combos, logCheck4 and logField
                    // above them.
                    wiegandGetButton.addActionListener(e -> loadWiegandParam(e));
                    logPanel2.add(wiegandGetButton);
                    wiegandGetButton.setBounds(275, 135, 68, 25);

                    //---- wiegandSetButton ----
                    wiegandSetButton.setText("\u8bbe\u7f6e");
                    wiegandSetButton.addActionListener(e -> writeWorkingGroup(e));
                    logPanel2.add(wiegandSetButton);
                    wiegandSetButton.setBounds(360, 135, 68, 25);

                    //---- logCombo7 ----
                    logCombo7.setFont(logCombo7.getFont().deriveFont(logCombo7.getFont().getSize() - 1f));
                    logPanel2.add(logCombo7);
                    // logCombo7 sits after gpiStateOnOffLabel, logCombo8 after formatLabel, and
                    // the 270-pixel-wide logCombo9 after detailsLabel. None has items here.
                    logCombo7.setBounds(90, 35, 75, 25);

                    //---- logCombo8 ----
                    logCombo8.setFont(logCombo8.getFont().deriveFont(logCombo8.getFont().getSize() - 1f));
                    logPanel2.add(logCombo8);
                    logCombo8.setBounds(290, 30, 75, 25);

                    //---- logCombo9 ----
                    logCombo9.setFont(logCombo9.getFont().deriveFont(logCombo9.getFont().getSize() - 1f));
                    logPanel2.add(logCombo9);
                    logCombo9.setBounds(90, 75, 270, 25);

                    //---- gpiStateOnOffLabel ----
                    gpiStateOnOffLabel.setText("\u5f00\u5173:");
                    logPanel2.add(gpiStateOnOffLabel);
                    gpiStateOnOffLabel.setBounds(20, 35, 80, 22);

                    //---- detailsLabel ----
                    detailsLabel.setText("\u8be6\u7ec6:");
                    logPanel2.add(detailsLabel);
                    detailsLabel.setBounds(20, 75, 80, 22);

                    //---- formatLabel ----
                    formatLabel.setText("\u683c\u5f0f:");
                    logPanel2.add(formatLabel);
                    formatLabel.setBounds(210, 35, 75, 22);

                    //---- logCheck4 ----
                    logCheck4.setText("\u6570\u636e\u8f93\u51fa\u8d77\u59cb\u5730\u5740");
                    logPanel2.add(logCheck4);
                    // The height comes from the checkbox's preferred height. Its 170-pixel width
                    // ends at 175, leaving 5 pixels before logField at x 180.
                    logCheck4.setBounds(5, 110, 170, logCheck4.getPreferredSize().height);
                    // logField has no font adjustment and no listener. It is the input paired with
                    // logCheck4.
                    logPanel2.add(logField);
                    logField.setBounds(180, 110, 50, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of logPanel2: wiegandSetButton ends at 360+68=428 and both buttons
                        // at 135+25=160, giving 428 by 160.
                        for(int i = 0; i < logPanel2.getComponentCount(); i++) {
                            Rectangle bounds = logPanel2.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = logPanel2.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        logPanel2.setMinimumSize(preferredSize);
                        logPanel2.setPreferredSize(preferredSize);
                    }
                }
                optionPanel2.add(logPanel2);
                logPanel2.setBounds(470, 160, 445, 180);

                //======== gpiStatePanel ========
                {
                    gpiStatePanel.setBorder(new TitledBorder("GPI\u72b6\u6001:"));
                    gpiStatePanel.setLayout(null);

                    //---- gpiStateGetButton ----
                    gpiStateGetButton.setText("\u83b7\u53d6");
                    // Calls loadGpiState. This is the only action in gpiStatePanel; the four square
                    // buttons below have no listeners.
                    gpiStateGetButton.addActionListener(e -> loadGpiState(e));
                    gpiStatePanel.add(gpiStateGetButton);
                    gpiStateGetButton.setBounds(350, 62, 68, 25);

                    //---- logLabel5 ----
                    logLabel5.setText("1");
                    gpiStatePanel.add(logLabel5);
                    // The captions 1 to 4 sit 10 pixels right of the x of their square button
                    // below, for example 100 against 90.
                    logLabel5.setBounds(100, 30, 40, 22);

                    //---- logLabel6 ----
                    logLabel6.setText("2");
                    gpiStatePanel.add(logLabel6);
                    logLabel6.setBounds(165, 30, 40, 22);

                    //---- logLabel7 ----
                    logLabel7.setText("3");
                    gpiStatePanel.add(logLabel7);
                    logLabel7.setBounds(230, 30, 40, 22);

                    //---- logLabel8 ----
                    logLabel8.setText("4");
                    gpiStatePanel.add(logLabel8);
                    logLabel8.setBounds(290, 30, 40, 22);

                    //---- levelLabel ----
                    levelLabel.setText("\u7535\u5e73:");
                    gpiStatePanel.add(levelLabel);
                    levelLabel.setBounds(15, 65, 75, 22);

                    //---- gpiStateButton1 ----
                    gpiStateButton1.setBackground(new Color(204, 204, 204));
                    // The four 30-by-30 square buttons start with the same gray background, for
                    // example RGB 204, 204, 204. They carry no action, so any level display must
                    // come from changing their background.
                    gpiStatePanel.add(gpiStateButton1);
                    gpiStateButton1.setBounds(90, 60, 30, 30);

                    //---- gpiStateButton2 ----
                    gpiStateButton2.setBackground(new Color(204, 204, 204));
                    gpiStatePanel.add(gpiStateButton2);
                    gpiStateButton2.setBounds(155, 60, 30, 30);

                    //---- gpiStateButton3 ----
                    gpiStateButton3.setBackground(new Color(204, 204, 204));
                    gpiStatePanel.add(gpiStateButton3);
                    gpiStateButton3.setBounds(220, 60, 30, 30);

                    //---- gpiStateButton4 ----
                    gpiStateButton4.setBackground(new Color(204, 204, 204));
                    gpiStatePanel.add(gpiStateButton4);
                    gpiStateButton4.setBounds(280, 60, 30, 30);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of gpiStatePanel: gpiStateGetButton ends at 350+68=418 and the
                        // squares at 60+30=90, giving 418 by 90.
                        for(int i = 0; i < gpiStatePanel.getComponentCount(); i++) {
                            Rectangle bounds = gpiStatePanel.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = gpiStatePanel.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        gpiStatePanel.setMinimumSize(preferredSize);
                        gpiStatePanel.setPreferredSize(preferredSize);
                    }
                }
                optionPanel2.add(gpiStatePanel);
                gpiStatePanel.setBounds(15, 215, 445, 120);

                {
                    // compute preferred size
                    var preferredSize = new Dimension();
                    // Extent of optionPanel2: gpoPanel and logPanel2 end at 470+445=915 and
                    // logPanel2 at 160+180=340, giving 915 by 340.
                    for(int i = 0; i < optionPanel2.getComponentCount(); i++) {
                        Rectangle bounds = optionPanel2.getComponent(i).getBounds();
                        preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                        preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                    }
                    var insets = optionPanel2.getInsets();
                    preferredSize.width += insets.right;
                    preferredSize.height += insets.bottom;
                    optionPanel2.setMinimumSize(preferredSize);
                    optionPanel2.setPreferredSize(preferredSize);
                }
            }
            // Fifth tab, index 4.
            tabbedPane.addTab("GPI/O\u97e6\u6839", optionPanel2);

            //======== logPanel4 ========
            {
                logPanel4.setLayout(null);

                //======== logPanel5 ========
                {
                    logPanel5.setBorder(new TitledBorder("\u8f93\u51fa\u683c\u5f0f\u914d\u7f6e:"));
                    logPanel5.setLayout(null);

                    //---- outputFormatGetButton ----
                    outputFormatGetButton.setText("\u83b7\u53d6");
                    // outputFormatGetButton calls loadOutputFormat and outputFormatSetButton calls
                    // saveOutputFormat. They cover the whole of logPanel5, both columns and the
                    // data-area row.
                    outputFormatGetButton.addActionListener(e -> loadOutputFormat(e));
                    logPanel5.add(outputFormatGetButton);
                    outputFormatGetButton.setBounds(455, 205, 68, 25);

                    //---- outputFormatSetButton ----
                    outputFormatSetButton.setText("\u8bbe\u7f6e");
                    outputFormatSetButton.addActionListener(e -> saveOutputFormat(e));
                    logPanel5.add(outputFormatSetButton);
                    outputFormatSetButton.setBounds(540, 205, 68, 25);

                    //---- formatPrefix ----
                    formatPrefix.setFont(formatPrefix.getFont().deriveFont(formatPrefix.getFont().getSize() - 1f));
                    logPanel5.add(formatPrefix);
                    // The right column holds four text fields at x 405, each 95 wide, at y 40, 70,
                    // 100 and 130: formatPrefix, formatPrefixLength, formatSuffix and
                    // etxLengthField.
                    formatPrefix.setBounds(405, 40, 95, 20);

                    //---- logLabel10 ----
                    logLabel10.setText("\u6570\u636e\u5e27\u5934:");
                    logPanel5.add(logLabel10);
                    logLabel10.setBounds(295, 40, 90, 22);

                    //---- formatPrefixLength ----
                    formatPrefixLength.setFont(formatPrefixLength.getFont().deriveFont(formatPrefixLength.getFont().getSize() - 1f));
                    logPanel5.add(formatPrefixLength);
                    formatPrefixLength.setBounds(405, 70, 95, 20);

                    //---- logLabel11 ----
                    logLabel11.setText("\u5e27\u5934\u957f\u5ea6:");
                    logPanel5.add(logLabel11);
                    logLabel11.setBounds(315, 70, 80, 22);

                    //---- formatSuffix ----
                    formatSuffix.setFont(formatSuffix.getFont().deriveFont(formatSuffix.getFont().getSize() - 1f));
                    logPanel5.add(formatSuffix);
                    formatSuffix.setBounds(405, 100, 95, 20);

                    //---- endOfTextLabel ----
                    endOfTextLabel.setText("\u6570\u636e\u5e27\u5c3e:");
                    logPanel5.add(endOfTextLabel);
                    endOfTextLabel.setBounds(295, 100, 85, 22);

                    //---- etxLengthLabel ----
                    etxLengthLabel.setText("\u5e27\u5c3e\u957f\u5ea6:");
                    logPanel5.add(etxLengthLabel);
                    etxLengthLabel.setBounds(315, 130, 65, 22);

                    //---- etxLengthField ----
                    etxLengthField.setFont(etxLengthField.getFont().deriveFont(etxLengthField.getFont().getSize() - 1f));
                    logPanel5.add(etxLengthField);
                    etxLengthField.setBounds(405, 130, 95, 20);

                    //---- dataFormatOnOffLabel ----
                    dataFormatOnOffLabel.setText("\u6570\u636e\u5e27\u5934:");
                    logPanel5.add(dataFormatOnOffLabel);
                    // The three left-column labels use the same escape sequences as logLabel10,
                    // logLabel11 and endOfTextLabel on the right. They label the combos
                    // dataFormatBox, logCombo11 and logCombo12.
                    dataFormatOnOffLabel.setBounds(45, 50, 70, 22);

                    //---- dataFormatLabel ----
                    dataFormatLabel.setText("\u5e27\u5934\u957f\u5ea6:");
                    logPanel5.add(dataFormatLabel);
                    dataFormatLabel.setBounds(45, 85, 80, 22);

                    //---- dataContentLabel ----
                    dataContentLabel.setText("\u6570\u636e\u5e27\u5c3e:");
                    logPanel5.add(dataContentLabel);
                    dataContentLabel.setBounds(45, 115, 65, 22);

                    //---- dataFormatBox ----
                    dataFormatBox.setFont(dataFormatBox.getFont().deriveFont(dataFormatBox.getFont().getSize() - 1f));
                    logPanel5.add(dataFormatBox);
                    dataFormatBox.setBounds(135, 50, 75, 25);

                    //---- logCombo11 ----
                    logCombo11.setFont(logCombo11.getFont().deriveFont(logCombo11.getFont().getSize() - 1f));
                    // Three items with index 0 as RAW, 1 as To ASCII and 2 as To DEC.
                    logCombo11.setModel(new DefaultComboBoxModel<>(new String[] {
                        "RAW",
                        "To ASCII",
                        "To DEC"
                    }));
                    logPanel5.add(logCombo11);
                    logCombo11.setBounds(135, 80, 75, 25);

                    //---- logCombo12 ----
                    logCombo12.setFont(logCombo12.getFont().deriveFont(logCombo12.getFont().getSize() - 1f));
                    // Two items: index 0 is EPC and index 1 is TID.
                    logCombo12.setModel(new DefaultComboBoxModel<>(new String[] {
                        "EPC",
                        "TID"
                    }));
                    logPanel5.add(logCombo12);
                    logCombo12.setBounds(135, 115, 75, 25);

                    //---- formatExtraCheck ----
                    formatExtraCheck.setText("\u6570\u636e\u533a\u57df");
                    formatExtraCheck.setFont(formatExtraCheck.getFont().deriveFont(formatExtraCheck.getFont().getSize() - 2f));
                    logPanel5.add(formatExtraCheck);
                    // formatExtraCheck opens the data-area row at y 160. After it come the start
                    // input formatExtraValue at 195 and the length input formatExtraCode at 405.
                    formatExtraCheck.setBounds(35, 160, 90, 20);

                    //---- logLabel17 ----
                    logLabel17.setText("\u8d77\u59cb\u5b57\u8282:");
                    logPanel5.add(logLabel17);
                    logLabel17.setBounds(125, 160, 65, 22);

                    //---- formatExtraValue ----
                    formatExtraValue.setFont(formatExtraValue.getFont().deriveFont(formatExtraValue.getFont().getSize() - 1f));
                    logPanel5.add(formatExtraValue);
                    formatExtraValue.setBounds(195, 160, 65, 20);

                    //---- lengthLabel ----
                    lengthLabel.setText("\u957f\u5ea6:");
                    logPanel5.add(lengthLabel);
                    lengthLabel.setBounds(335, 160, 65, 22);

                    //---- formatExtraCode ----
                    formatExtraCode.setFont(formatExtraCode.getFont().deriveFont(formatExtraCode.getFont().getSize() - 1f));
                    logPanel5.add(formatExtraCode);
                    formatExtraCode.setBounds(405, 160, 65, 20);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of logPanel5: outputFormatSetButton ends at 540+68=608 and both
                        // buttons at 205+25=230, giving 608 by 230 inside the 655 by 255 bounds.
                        for(int i = 0; i < logPanel5.getComponentCount(); i++) {
                            Rectangle bounds = logPanel5.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = logPanel5.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        logPanel5.setMinimumSize(preferredSize);
                        logPanel5.setPreferredSize(preferredSize);
                    }
                }
                logPanel4.add(logPanel5);
                // This tab's panels start at x 110 rather than 15 and are 655 wide, unlike the
                // 445-wide panels on the other tabs.
                logPanel5.setBounds(110, 30, 655, 255);

                //======== logPanel6 ========
                {
                    logPanel6.setBorder(new TitledBorder("UDP\u53c2\u6570"));
                    logPanel6.setLayout(null);

                    //---- logLabel19 ----
                    logLabel19.setText("IP");
                    logPanel6.add(logLabel19);
                    logLabel19.setBounds(90, 20, 40, logLabel19.getPreferredSize().height);

                    //---- udpGetButton ----
                    udpGetButton.setText("\u83b7\u53d6");
                    // udpGetButton calls loadUdpParams and udpSetButton calls saveUdpParams. Both
                    // use logField8 and logField9.
                    udpGetButton.addActionListener(e -> loadUdpParams(e));
                    logPanel6.add(udpGetButton);
                    udpGetButton.setBounds(460, 20, 68, 25);

                    //---- udpSetButton ----
                    udpSetButton.setText("\u8bbe\u7f6e");
                    udpSetButton.addActionListener(e -> saveUdpParams(e));
                    logPanel6.add(udpSetButton);
                    udpSetButton.setBounds(545, 20, 68, 25);

                    //---- logLabel20 ----
                    logLabel20.setText("Port");
                    logPanel6.add(logLabel20);
                    logLabel20.setBounds(315, 20, 40, 22);

                    //---- logField8 ----
                    logField8.setFont(logField8.getFont().deriveFont(logField8.getFont().getSize() - 1f));
                    logPanel6.add(logField8);
                    // logField8 is the address input after the IP label, and logField9 at 360 is
                    // the port input after the Port label.
                    logField8.setBounds(130, 20, 145, 25);

                    //---- logField9 ----
                    logField9.setFont(logField9.getFont().deriveFont(logField9.getFont().getSize() - 1f));
                    logPanel6.add(logField9);
                    logField9.setBounds(360, 20, 60, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of logPanel6: udpSetButton ends at 545+68=613 and the row at
                        // 20+25=45, giving 613 by 45.
                        for(int i = 0; i < logPanel6.getComponentCount(); i++) {
                            Rectangle bounds = logPanel6.getComponent(i).getBounds();
                            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                        }
                        var insets = logPanel6.getInsets();
                        preferredSize.width += insets.right;
                        preferredSize.height += insets.bottom;
                        logPanel6.setMinimumSize(preferredSize);
                        logPanel6.setPreferredSize(preferredSize);
                    }
                }
                logPanel4.add(logPanel6);
                logPanel6.setBounds(110, 285, 655, 60);

                {
                    // compute preferred size
                    var preferredSize = new Dimension();
                    // Extent of logPanel4: both panels end at 110+655=765 and logPanel6 at
                    // 285+60=345, giving 765 by 345.
                    for(int i = 0; i < logPanel4.getComponentCount(); i++) {
                        Rectangle bounds = logPanel4.getComponent(i).getBounds();
                        preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                        preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
                    }
                    var insets = logPanel4.getInsets();
                    preferredSize.width += insets.right;
                    preferredSize.height += insets.bottom;
                    logPanel4.setMinimumSize(preferredSize);
                    logPanel4.setPreferredSize(preferredSize);
                }
            }
            // Sixth and last tab, index 5.
            tabbedPane.addTab("\u8f93\u51fa\u683c\u5f0f", logPanel4);
        }
        // The tabbed pane is the content pane's only child, so the content-pane size loop below
        // sees only it.
        contentPane.add(tabbedPane);
        // The x of -10 puts the tab pane's left 10 pixels outside the content pane. Its right edge
        // is at -10+935=925, which matches the 925-pixel width of the widest tab panels.
        tabbedPane.setBounds(-10, 10, 935, 495);

        {
            // compute preferred size
            var preferredSize = new Dimension();
            // Extent of the content pane: the tabbed pane gives max(-10+935)=925 by 10+495=505. A
            // null layout computes no size of its own, so this explicit preferred size is what
            // pack() uses.
            for(int i = 0; i < contentPane.getComponentCount(); i++) {
                Rectangle bounds = contentPane.getComponent(i).getBounds();
                preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
                preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
            }
            var insets = contentPane.getInsets();
            preferredSize.width += insets.right;
            preferredSize.height += insets.bottom;
            contentPane.setMinimumSize(preferredSize);
            contentPane.setPreferredSize(preferredSize);
        }
        // pack() sizes the dialog to the content pane's preferred size plus window decorations, so
        // the computation just above must already have run.
        pack();
        // Runs after pack() so the centring uses the real window size. It centres over the owner,
        // or on the screen when the owner is null or not showing.
        setLocationRelativeTo(getOwner());

        //---- buttonGroup1 ----
        ButtonGroup buttonGroup1 = new ButtonGroup();
        // The group is created after pack(), which is fine because it does not affect layout. Each
        // radio button's model keeps a reference to the group, so it stays in effect after this
        // local goes out of scope.
        buttonGroup1.add(serverRadio);
        buttonGroup1.add(clientRadio);
    }

/*
 * Defines a settings dialog that holds Swing components for many reader options, together with a
 * table of frequency point strings keyed by an integer index. The only behaviour here is
 * addFrequencyRange. It expands a start, end and step triple into formatted frequency strings and
 * merges them into frequencyTable. That table is the one piece of state that persists across
 * calls. User-interface text comes from the resource bundle read from MainWindow when each
 * instance is created. Each dialog also creates its own Param_Option instance.
 */
    /**
     * 添加频率范围条目
     *
     * <p>按步进值生成从起始到结束的频点(保留三位小数),
     * 追加到频率表中该索引对应的列表</p>
     *
     * @param index 频率表索引
     * @param start 起始频率值
     * @param end   结束频率值
     * @param step  频率步进值
     */
    private void addFrequencyRange(int index, float start, float end, float step) {
        // A fresh list is built for every call, even when the index already exists. Its entries
        // are copied into the stored list below, or the list itself is stored.
        ArrayList list = new ArrayList<String>();
        // The pattern "0.000" always gives exactly three fraction digits and at least one integer
        // digit, so 920.5 becomes "920.500" and 0.25 becomes "0.250". Extra digits are rounded
        // with DecimalFormat's default half-even mode. The decimal separator comes from the
        // default locale, so it can be a comma instead of a point.
        NumberFormat nf = new DecimalFormat("0.000");
        // The bound is inclusive. For start 920.125, end 920.625 and step 0.25 the loop yields
        // "920.125", "920.375" and "920.625". If start is already greater than end, the list stays
        // empty. The step must be positive for the loop to end.
        while (start <= end) {
            list.add(nf.format(start));
            // start is a parameter copy, so advancing it does not affect the caller. The step is
            // added again and again in float arithmetic, so with steps that are not exact binary
            // fractions the sum can drift. The end value is then included only if the running sum
            // does not go past it.
            start += step;
        }
        // On the first call for an index the new list is stored as it is, even when it is empty. A
        // later call then finds the key present and appends to that list.
        if (!frequencyTable.containsKey(index)) {
            frequencyTable.put(index, list);
        } else {
            // The cast matches how the list was built, since the raw list above holds only strings
            // made by nf.format.
            for (String s : (ArrayList<String>) list) {
                // Each point is added to the list already stored in frequencyTable, so anyone
                // holding that list sees the new entries too.
                frequencyTable.get(index).add(s);
            }
        }
    }

/*
 * Reads and writes reader settings over MainWindow.connectedPort through the static calls of
 * RFID_Option and Param_Option, and shows each reply in a message box. Every load handler parses a
 * delimited reply string into Swing controls, using '|' between groups, '&' between items and ','
 * between an index and its value. Every save handler builds the same format back from the
 * controls. The field mode links the handlers: the RF region handlers set it, and the frequency
 * handlers use it as the key into frequencyTable, so the region must be loaded or saved before
 * frequencies are loaded. Exceptions from reader calls are printed, not rethrown, so a failed call
 * leaves result null.
 */
	/**
	 * The UIManager entries are process-wide defaults, so the localized Yes and No texts also
	 * apply to every later option pane in the program.
	 */
	private void restoreFactory(ActionEvent actionEvent) {
		UIManager.put("OptionPane.yesButtonText", bundle.getString("Yes"));
		UIManager.put("OptionPane.noButtonText", bundle.getString("No"));
		if (JOptionPane.showConfirmDialog(null, bundle.getString("Are_you_sure_Restore_Factory") + "?", bundle.getString("Restore_Factory"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			try {
				// The reset command runs only after the user confirms, with the fixed argument
				// given here, and the reader's reply is shown as it comes back.
				JOptionPane.showMessageDialog(null, Param_Option.SetReaderRestoreFactory(MainWindow.connectedPort, "5AA5A55A"), bundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Expects a reply of four '|' separated numbers, each used as a combo index for baseBandParam1
	 * to baseBandParam4, for example "255|1|0|2".
	 */
	private void loadBaseBandParam(ActionEvent actionEvent) {
		String result = null;
		try {
			result = RFID_Option.GetEPCBaseBandParam(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		// Any reply that does not have exactly four fields is shown to the user as text and
		// changes no control.
		String[] strResultArr = result.split("\\|");
		if (strResultArr.length == 4) {
			// Byte.valueOf accepts only -128 to 127, so 255 must be tested before parsing. It
			// selects the last item of baseBandParam1, and saveBaseBandParam maps that item back
			// to 255.
			if (strResultArr[0].equals("255")) {
				baseBandParam1.setSelectedIndex(baseBandParam1.getItemCount() - 1);
			} else {
				baseBandParam1.setSelectedIndex(Byte.valueOf(strResultArr[0]));
			}
			baseBandParam2.setSelectedIndex(Byte.valueOf(strResultArr[1]));
			baseBandParam3.setSelectedIndex(Byte.valueOf(strResultArr[2]));
			baseBandParam4.setSelectedIndex(Byte.valueOf(strResultArr[3]));
		} else {
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}

	}

	/**
	 * Builds "1,a&2,b&3,c&4,d" from the four combo indexes and skips a combo that has no
	 * selection. For example, indexes 2, 1, 0, 3 with the last item of combo 1 not chosen give
	 * "1,2&2,1&3,0&4,3".
	 */
	private void saveBaseBandParam(ActionEvent actionEvent) {
		String options = "";
		if (baseBandParam1.getSelectedIndex() >= 0) {
			if (baseBandParam1.getSelectedIndex() < baseBandParam1.getItemCount() - 1) {
				options += "1," + baseBandParam1.getSelectedIndex() + "&";
			} else {
				options += "1,255&";
			}
		}

		if (baseBandParam2.getSelectedIndex() >= 0) {
			options += "2," + baseBandParam2.getSelectedIndex() + "&";
		}
		if (baseBandParam3.getSelectedIndex() >= 0) {
			options += "3," + baseBandParam3.getSelectedIndex() + "&";
		}
		if (baseBandParam4.getSelectedIndex() >= 0) {
			options += "4," + baseBandParam4.getSelectedIndex() + "&";
		}
		// Every item ends with '&', so the last one is trimmed to leave only separators between
		// items.
		options = Helper_String.trimEnd(options, '&');
		String result = null;
		try {
			result = RFID_Option.SetEPCBaseBandParam(MainWindow.connectedPort, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Parses a reply such as "1,20&3,15" into items of antenna number and power index, and selects
	 * that index in the matching antN PowerCombo. Antenna numbers outside 1 to 24 are ignored.
	 */
	private void loadAntennaPower(ActionEvent actionEvent) {
		String result = null;
		try {
			result = RFID_Option.GetANTPowerParam(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] strResult = result.split("&");
		if (strResult.length > 0) {
			for (String item : strResult) {
				// The power value is used directly as the combo index, so each antenna power combo
				// must list its items in the same order as the reader's values.
				String[] strItem = item.split(",");
				if (strItem[0].equals("1")) {
					ant1PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("2")) {
					ant2PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("3")) {
					ant3PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("4")) {
					ant4PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("5")) {
					ant5PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("6")) {
					ant6PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("7")) {
					ant7PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("8")) {
					ant8PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("9")) {
					ant9PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("10")) {
					ant10PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("11")) {
					ant11PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("12")) {
					ant12PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("13")) {
					ant13PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("14")) {
					ant14PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("15")) {
					ant15PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("16")) {
					ant16PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("17")) {
					ant17PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("18")) {
					ant18PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("19")) {
					ant19PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("20")) {
					ant20PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("21")) {
					ant21PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("22")) {
					ant22PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("23")) {
					ant23PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				} else if (strItem[0].equals("24")) {
					ant24PowerCombo.setSelectedIndex(Integer.valueOf(strItem[1]));
				}
			}

		} else {
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Sends the power of the checked antennas only, using each combo's selected index as the
	 * value. For example, antennas 1 and 3 checked at indexes 20 and 15 give "1,20&3,15".
	 */
	private void saveAntennaPower(ActionEvent actionEvent) {
		String options = "";
		if (ant1Check.isSelected()) {
			options += "1," + ant1PowerCombo.getSelectedIndex() + "&";
		}
		if (ant2Check.isSelected()) {
			options += "2," + ant2PowerCombo.getSelectedIndex() + "&";
		}
		if (ant3Check.isSelected()) {
			options += "3," + ant3PowerCombo.getSelectedIndex() + "&";
		}
		if (ant4Check.isSelected()) {
			options += "4," + ant4PowerCombo.getSelectedIndex() + "&";
		}
		if (ant5Check.isSelected()) {
			options += "5," + ant5PowerCombo.getSelectedIndex() + "&";
		}
		if (ant6Check.isSelected()) {
			options += "6," + ant6PowerCombo.getSelectedIndex() + "&";
		}
		if (ant7Check.isSelected()) {
			options += "7," + ant7PowerCombo.getSelectedIndex() + "&";
		}
		if (ant8Check.isSelected()) {
			options += "8," + ant8PowerCombo.getSelectedIndex() + "&";
		}
		if (ant9Check.isSelected()) {
			options += "9," + ant9PowerCombo.getSelectedIndex() + "&";
		}
		if (ant10Check.isSelected()) {
			options += "10," + ant10PowerCombo.getSelectedIndex() + "&";
		}
		if (ant11Check.isSelected()) {
			options += "11," + ant11PowerCombo.getSelectedIndex() + "&";
		}
		if (ant12Check.isSelected()) {
			options += "12," + ant12PowerCombo.getSelectedIndex() + "&";
		}
		if (ant13Check.isSelected()) {
			options += "13," + ant13PowerCombo.getSelectedIndex() + "&";
		}
		if (ant14Check.isSelected()) {
			options += "14," + ant14PowerCombo.getSelectedIndex() + "&";
		}
		if (ant15Check.isSelected()) {
			options += "15," + ant15PowerCombo.getSelectedIndex() + "&";
		}
		if (ant16Check.isSelected()) {
			options += "16," + ant16PowerCombo.getSelectedIndex() + "&";
		}
		if (ant17Check.isSelected()) {
			options += "17," + ant17PowerCombo.getSelectedIndex() + "&";
		}
		if (ant18Check.isSelected()) {
			options += "18," + ant18PowerCombo.getSelectedIndex() + "&";
		}
		if (ant19Check.isSelected()) {
			options += "19," + ant19PowerCombo.getSelectedIndex() + "&";
		}
		if (ant20Check.isSelected()) {
			options += "20," + ant20PowerCombo.getSelectedIndex() + "&";
		}
		if (ant21Check.isSelected()) {
			options += "21," + ant21PowerCombo.getSelectedIndex() + "&";
		}
		if (ant22Check.isSelected()) {
			options += "22," + ant22PowerCombo.getSelectedIndex() + "&";
		}
		if (ant23Check.isSelected()) {
			options += "23," + ant23PowerCombo.getSelectedIndex() + "&";
		}
		if (ant24Check.isSelected()) {
			options += "24," + ant24PowerCombo.getSelectedIndex() + "&";
		}
		options = Helper_String.trimEnd(options, '&');
		String result = null;
		// With no antenna checked the string stays empty, and the user gets a tip instead of a
		// call to the reader.
		if (options.equals("")) {
			JOptionPane.showMessageDialog(null, bundle.getString("Please_select_checkbox_at_least_one"), bundle.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			result = RFID_Option.SetANTPowerParam(MainWindow.connectedPort, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Expects "option|value". The first part selects antennaOptionCombo by index, and the second
	 * is copied into antennaOptionField unchanged. Other replies are ignored without a message.
	 */
	private void loadAutoSleep(ActionEvent actionEvent) {
		String result = null;
		try {
			result = RFID_Option.GetReaderAutoSleepParam(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String[] strResultArr = result.split("\\|");
		if (strResultArr.length == 2) {
			antennaOptionCombo.setSelectedIndex(Byte.valueOf(strResultArr[0]));
			antennaOptionField.setText(strResultArr[1]);
		}
	}

	/**
	 * Index 0 is sent alone as "0". Any other index adds the field text, so index 1 with text
	 * "500" sends "1|1,500". The text is trimmed but not checked.
	 */
	private void saveAutoSleep(ActionEvent actionEvent) {
		String options = "";
		if (antennaOptionCombo.getSelectedIndex() == 0) {
			options += "" + antennaOptionCombo.getSelectedIndex();
		} else {
			options += "" + antennaOptionCombo.getSelectedIndex() + "|1," + antennaOptionField.getText().trim();
		}

		String result = null;
		try {
			result = RFID_Option.SetReaderAutoSleepParam(MainWindow.connectedPort, options);
		} catch (Exception e) {
			e.printStackTrace();
		}
		JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * Does nothing when no port is connected. The reply must be a plain integer, which becomes
	 * both mode and the selected index of freqCombo.
	 */
	private void loadRfRegion(ActionEvent actionEvent) {
		if (!Helper_String.isNullOrEmpty(MainWindow.connectedPort)) {
			String result = null;
			try {
				result = RFID_Option.GetReaderRF(MainWindow.connectedPort);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mode = Integer.valueOf(result);
			freqCombo.setSelectedIndex(Integer.valueOf(result));
		}
	}

	/**
	 * Sends the freqCombo index as the region. Then mode is updated and loadFrequency runs, so the
	 * frequency lists are rebuilt from the table of the new region. This happens even when the
	 * reader's reply was an error.
	 */
	private void saveRfRegion(ActionEvent actionEvent) {
		if (!Helper_String.isNullOrEmpty(MainWindow.connectedPort)) {
			String workMode = String.valueOf(freqCombo.getSelectedIndex());
			try {
				JOptionPane.showMessageDialog(null, RFID_Option.SetReaderRF(MainWindow.connectedPort, workMode), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mode = freqCombo.getSelectedIndex();
			loadFrequency(actionEvent);
		}
	}

	/**
	 * Expects "flag|i1,i2,...". The flag selects antennaCombo2, and each index is looked up in the
	 * list for the current mode. For example, with mode 0 and reply "0|2,5", entries 2 and 5 of
	 * frequencyTable.get(0) are collected and passed to freqListField.a.
	 */
	private void loadFrequency(ActionEvent actionEvent) {
		// Cleared first so that repeated loads or a region change never mix labels from two
		// tables.
		freqListField.removeAllItems();
		String workFrequency = null;
		try {
			workFrequency = RFID_Option.GetReaderWorkFrequency(MainWindow.connectedPort);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String strTmp[] = workFrequency.split("\\|");
		if (!workFrequency.startsWith("-")) {
			antennaCombo2.setSelectedIndex(Integer.valueOf(strTmp[0]));
			// The list is refilled with every label of the region before the selected ones are
			// passed on, so each selected label exists in it.
			for (String item : frequencyTable.get(mode)) {
				freqListField.addItem(item);
			}

			// the reader reports the selected frequencies as indexes into the region's table
			if (strTmp.length > 1) {
				String[] freqIdx = strTmp[1].split(",");
				String freq[] = new String[freqIdx.length];
				for (int i = 0; i < freqIdx.length; i++) {
					freq[i] = frequencyTable.get(mode).get(Integer.parseInt(freqIdx[i]));
				}
				freqListField.setTickedItems(freq);
			}
		} else {
			JOptionPane.showMessageDialog(null, workFrequency, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}

		// carrierPowerCombo is refilled on every load with the same labels as the current region,
		// whatever the reply was.
		carrierPowerCombo.removeAllItems();
		for (String item : frequencyTable.get(mode)) {
			carrierPowerCombo.addItem(item);
		}
	}

	/**
	 * When antennaCombo2 is at index 1, only "1" is sent and the frequency list is ignored.
	 * Otherwise the labels are turned back into table positions and sent as "0|i1,i2,...".
	 */
	private void saveFrequency(ActionEvent actionEvent) {
		if (antennaCombo2.getSelectedIndex() == 1) {
			String options = "" + "1";
			String result = null;
			try {
				result = RFID_Option.SetReaderWorkFrequency(MainWindow.connectedPort, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		} else {
			String options = "";
			StringBuilder sb = new StringBuilder();
			// Each label returned by freqListField.getTickedItems() is looked up in the current
			// region's list.
			// Labels not found give -1 and are skipped, so a table ["x","y","z"] with "y" and "z"
			// sends "0|1,2".
			for (String freq : freqListField.getTickedItems()) {
				Integer idx = frequencyTable.get(mode).indexOf(freq);
				if (idx.intValue() >= 0) {
					sb.append(idx.toString()).append(",");
				}
			}
			options += "0|" + Helper_String.trimEnd(sb.toString(), Character.valueOf(','));
			String result = null;
			try {
				result = RFID_Option.SetReaderWorkFrequency(MainWindow.connectedPort, options);
			} catch (Exception e) {
				e.printStackTrace();
			}
			JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		}
	}

	/**
	 * Sends the bit field of antennas 1 to 8 in decimal, followed by "|25," and the hex mask of
	 * antennas 9 to 24 when there is one. For example, antennas 1 and 3 alone give "5", or
	 * "5|25,0000" on a reader with more than 8 antennas.
	 */
	private void saveAntenna(ActionEvent e) {
		String strAntenna = "";
		int flags = getFlagBits();
		strAntenna += String.valueOf(flags);
		String mask = getAntennaMaskHex();
		if (!mask.equals("")) {
			strAntenna += "|25," + mask;
		} else if (antennaCount > 8) {
			strAntenna += "|25,0000";
		}
		// The reader is never called when no antenna at all is checked.
		if (flags == 0 && mask.equals("")) {
			JOptionPane.showMessageDialog(null, bundle.getString("Please_select_checkbox_at_least_one"), bundle.getString("Tip"), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		try {
			JOptionPane.showMessageDialog(null, RFID_Option.SetReaderANT(MainWindow.connectedPort, strAntenna), bundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Antenna n sets bit n-1, so the result is between 0 and 255. Antennas 2 and 8 give 2 + 128 =
	 * 130. Every bit is added at most once, so the sum equals a bitwise OR.
	 */
	public int getFlagBits() {
		int flags = 0;
		if (antenna1CheckBox.isSelected()) {
			flags++;
		}
		if (antenna2CheckBox.isSelected()) {
			flags += 1 << 1;
		}
		if (antenna3CheckBox.isSelected()) {
			flags += 1 << 2;
		}
		if (antenna4CheckBox.isSelected()) {
			flags += 1 << 3;
		}
		if (antenna5CheckBox.isSelected()) {
			flags += 1 << 4;
		}
		if (antenna6CheckBox.isSelected()) {
			flags += 1 << 5;
		}
		if (antenna7CheckBox.isSelected()) {
			flags += 1 << 6;
		}
		if (antenna8CheckBox.isSelected()) {
			flags += 1 << 7;
		}
		return flags;
	}

	/**
	 * Mask of antennas 9 to 24 without the lowest byte, as 4 hex digits, or "" when none is selected.
	 */
	public String getAntennaMaskHex() {
		// Adds the eAntennaNo value of each checked antenna from 9 to 24. The sum is turned into
		// the returned text only after the division below.
		int flags = 0;
		if (antenna9CheckBox.isSelected()) {
			flags += eAntennaNo._9.GetNum();
		}
		if (antenna10CheckBox.isSelected()) {
			flags += eAntennaNo._10.GetNum();
		}
		if (antenna11CheckBox.isSelected()) {
			flags += eAntennaNo._11.GetNum();
		}
		if (antenna12CheckBox.isSelected()) {
			flags += eAntennaNo._12.GetNum();
		}
		if (antenna13CheckBox.isSelected()) {
			flags += eAntennaNo._13.GetNum();
		}
		if (antenna14CheckBox.isSelected()) {
			flags += eAntennaNo._14.GetNum();
		}
		if (antenna15CheckBox.isSelected()) {
			flags += eAntennaNo._15.GetNum();
		}
		if (antenna16CheckBox.isSelected()) {
			flags += eAntennaNo._16.GetNum();
		}
		if (antenna17CheckBox.isSelected()) {
			flags += eAntennaNo._17.GetNum();
		}
		if (antenna18CheckBox.isSelected()) {
			flags += eAntennaNo._18.GetNum();
		}
		if (antenna19CheckBox.isSelected()) {
			flags += eAntennaNo._19.GetNum();
		}
		if (antenna20CheckBox.isSelected()) {
			flags += eAntennaNo._20.GetNum();
		}
		if (antenna21CheckBox.isSelected()) {
			flags += eAntennaNo._21.GetNum();
		}
		if (antenna22CheckBox.isSelected()) {
			flags += eAntennaNo._22.GetNum();
		}
		if (antenna23CheckBox.isSelected()) {
			flags += eAntennaNo._23.GetNum();
		}
		if (antenna24CheckBox.isSelected()) {
			flags += eAntennaNo._24.GetNum();
		}
		// Division by 256 drops the lowest byte. A sum of 0x1FF00 gives hFlag 0x1FF, which
		// Integer.toHexString turns into the lowercase "1ff", padded to "01ff". A sum below 256
		// gives "".
		int hFlag = flags / 256;
		if (hFlag != 0) {
			return Helper_String.PadLeft(Integer.toHexString(hFlag), 4, '0');
		} else {
			return "";
		}
	}

/*
 * Runs a settings dialog that reads reader parameters over MainWindow.connectedPort and writes
 * them back. Each section has a load handler that parses the reply into Swing controls and a save
 * handler that rebuilds a request string from those controls and shows the reader's reply in a
 * message box. Requests and replies share one text layout: fields separated by '|', optional
 * trailing items separated by '&', and each item written as "key,value". Save handlers strip
 * trailing separators with Helper_String.trimEnd before sending. Every handler assumes a
 * connection is already open on connectedPort, and all calls go through the shared paramOption or
 * the static RFID_Option methods.
 */
    /**
     * The reply is expected as "a|b": a goes to filterTimeField and b to rssiThresholdField. For example,
     * "10|80" fills 10 and 80, and a reply with any other part count leaves both fields unchanged.
     */
    private void loadTagUpdateParam(ActionEvent e){	//TAG
    	    String str = null;
			try {
				str = RFID_Option.GetTagUpdateParam(MainWindow.connectedPort);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			// split takes a regex, so the pipe is escaped; a bare "|" would match the empty string
			// and split between every character.
			String[] splitstr=str.split("\\|"); 
		  if (splitstr.length == 2)
		  {
			  filterTimeField.setText(splitstr[0]);
			  rssiThresholdField.setText(splitstr[1]);
		  }
		 
	   
	
	}

	/**
	 * The request is built as "1,<first>&2,<second>". With 10 and 80 it is "1,10&2,80". If only
	 * the first field is filled, "1,10&" is produced and trimmed to "1,10".
	 */
	private void saveTagUpdateParam(ActionEvent e){
	    // RSSI value, when given, must not exceed 255
	    try {
	        if(!Helper_String.isNullOrEmpty(rssiThresholdField.getText().trim()) && Integer.parseInt(rssiThresholdField.getText().trim())>255)
	        {
	            JOptionPane.showMessageDialog(null, bundle.getString("RSSI_must_be_less_then_255"), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	            return;
	        }
	    } catch (NumberFormatException ex) {
	        JOptionPane.showMessageDialog(null, bundle.getString("Param_Error"), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	        return;
	    }
	    String RFState="";
	    if (!Helper_String.isNullOrEmpty(filterTimeField.getText().trim()))
	    {
	        RFState += "1," + filterTimeField.getText().trim() + "&";

           }
	    if (!Helper_String.isNullOrEmpty(rssiThresholdField.getText().trim()))
	    {
	        RFState += "2,"+rssiThresholdField.getText().trim();

        }

	    // The trailing '&' only remains when the second field is empty, and this removes it.
	    RFState = Helper_String.trimEnd(RFState, '&');

	    String data = null;
        try {
            data = RFID_Option.SetTagUpdateParam(MainWindow.connectedPort,RFState);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);

		
	
	}
	
	/**
	 * The numeric reply is used directly as the baudCombo index, so the order of the combo's items
	 * must match the reader's codes. A reply of "2" selects the third item.
	 */
	private void loadSerialPortParam(ActionEvent e){	//Baud RATE
		int data = -1;

		String str = null;

        try {
            str = paramOption.GetReaderSerialPortParam(MainWindow.connectedPort);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        int d = Integer.valueOf(str);
		data = d;
		baudCombo.setSelectedIndex(data);

	
	}
	
	/**
	 * This is the inverse of loadSerialPortParam: the selected index is sent as the code.
	 */
	private void saveSerialPortParam(ActionEvent e){	//Baud RATE

	    try {
	        JOptionPane.showMessageDialog(null, paramOption.SetReaderSerialPortParam(MainWindow.connectedPort, String.valueOf(baudCombo.getSelectedIndex())),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Enables or disables the three address fields and both DNS controls together.
     * loadNetworkParam calls it with false when DHCP is on, so manual entry is blocked.
     */
    private void setNetworkFieldsEnabled(boolean status)
    {
        ipField.setEnabled(status);
        lockPasswordField.setEnabled(status);
        gatewayField.setEnabled(status);
        dnsCheck.setEnabled(status);
        dnsField.setEnabled(status);
    }

    /**
     * GetDHCP answers "flag|x", and a flag of 1 ticks dhcpCheck. The network reply then has 3
     * parts, or 4 when the last part carries '&'-separated "key,value" items. Any other shape is
     * shown raw. The MAC reply is read last, into accessField.
     */
    private void loadNetworkParam(ActionEvent e){	//Network
        try {

            int data = -1;
            String[] splitStr = paramOption.GetDHCP(MainWindow.connectedPort).split("\\|");
            if (splitStr.length == 2)
            {
                data = Integer.valueOf(splitStr[0]);
                dhcpCheck.setSelected(data == 1);
            }
            // DNS is reset before parsing, so a reader that reports no DNS item does not keep the
            // ticked, enabled state from an earlier load.
            dnsCheck.setSelected(false);
            dnsCheck.setEnabled(false);
            dnsField.setEnabled(false);

            String str = paramOption.GetReaderNetworkPortParam(MainWindow.connectedPort);
            splitStr = str.split("\\|");
            if (splitStr.length ==3)
            {
                ipField.setText(splitStr[0]);
                lockPasswordField.setText(splitStr[1]);
                gatewayField.setText(splitStr[2]);
                setNetworkFieldsEnabled(true);
            }
            else if (splitStr.length ==4)
            {
                ipField.setText(splitStr[0]);
                lockPasswordField.setText(splitStr[1]);
                gatewayField.setText(splitStr[2]);
                setNetworkFieldsEnabled(true);
                // Only key 1 is acted on: "1,<dns>" ticks and enables DNS and fills dnsField.
                // Other keys fall to default and are ignored.
                String[] paramList = splitStr[3].split("&");
                for (int i = 0; i < paramList.length; i++) {
                    String[] itemData = paramList[i].split(",");
                    switch(Integer.parseInt(itemData[0]))
                    {
                        case 1:
                            dnsCheck.setSelected(true);
                            dnsCheck.setEnabled(true);
                            dnsField.setEnabled(true);
                            dnsField.setText(itemData[1]);
                            break;
                        default:break;
                    }
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, str,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            }
            // This runs after the branches above have enabled the fields, so DHCP wins over them.
            if (dhcpCheck.isSelected())
            {
                setNetworkFieldsEnabled(false);
            }
            accessField.setText(paramOption.GetReaderMacParam(MainWindow.connectedPort));

        }
        catch (Exception ee) { ee.printStackTrace(); }
    }
	
	/**
	 * When DHCP is off, the three address fields must all pass IsIP. Then DHCP is switched off on
	 * the reader, and the address request is sent only if that succeeds. When DHCP is on, only the
	 * DHCP flag "1" is sent and the address fields are not.
	 */
	private void saveNetworkParam(ActionEvent e){	//Network

	    if (!dhcpCheck.isSelected())
        {
            if (!Helper_String.IsIP(ipField.getText()) || !Helper_String.IsIP(lockPasswordField.getText()) || !Helper_String.IsIP(gatewayField.getText()))
            {
                JOptionPane.showMessageDialog(null, bundle.getString("Param_Error"),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            // In this branch dhcpCheck is always unticked, so this always sends "0".
            String str = paramOption.SetDHCP(MainWindow.connectedPort, dhcpCheck.isSelected() ? "1" : "0");
            // A reply that starts with "0" is treated as success. Any other reply is shown and the
            // address request is skipped.
            if (str.startsWith("0"))
            {
                // Example: fields a, b and c with DNS d give "a|b|c|1,d&". Trimming '&' and then
                // '|' gives "a|b|c|1,d". Without DNS, "a|b|c|" trims to "a|b|c". The trim order
                // matters, because '|' is only exposed once '&' has been removed.
                str = "" + ipField.getText().trim() + "|";
                str += lockPasswordField.getText().trim() + "|";
                str += gatewayField.getText().trim() + "|";

                if (dnsCheck.isSelected())
                {
                    // The DNS address is checked only when DNS is ticked, and only after the three
                    // address fields have passed.
                    if (!Helper_String.IsIP(dnsField.getText()))
                    {
                        JOptionPane.showMessageDialog(null, bundle.getString("Param_Error"),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
                        return;
                    }
                    str += "1," + dnsField.getText() + "&";

                }

                str = Helper_String.trimEnd(str, '&');
                str = Helper_String.trimEnd(str, '|');

                JOptionPane.showMessageDialog(null, paramOption.SetReaderNetworkPortParam(MainWindow.connectedPort, str),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            }
            else
            {
                JOptionPane.showMessageDialog(null, str,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            }
        }
        else {
            JOptionPane.showMessageDialog(null, paramOption.SetDHCP(MainWindow.connectedPort, dhcpCheck.isSelected() ? "1" : "0"),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }


    }
	
	/**
	 * The reply is seconds as a decimal number. The cast truncates the fraction before
	 * multiplying, so "1700000000.75" becomes 1700000000000 ms. The result is shown in the default
	 * time zone.
	 */
	private void loadUtcTime(ActionEvent e){	//UTC
		  String str = null;

        try {
            str = paramOption.GetReaderUTC(MainWindow.connectedPort);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        double doubleT = Double.valueOf(str);
		  Date date = new Date((long)(doubleT) * 1000);  
		     
		  // The same pattern that Timestamp.valueOf accepts is used, so the text shown here can be
		  // saved back unchanged.
		  SimpleDateFormat sdf = this.createDateFormat(TimeZone.getDefault());
		  String datatimes = sdf.format(date);
		  clockField.setText(datatimes);

	
	}

	/**
	 * Builds a new formatter on each call. SimpleDateFormat is not shared between threads here.
	 */
	SimpleDateFormat createDateFormat(TimeZone tz) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		sdf.setTimeZone(tz);
		return sdf;
	}
	
	/**
	 * The clock text is parsed as local time into milliseconds. A dot is inserted before the last
	 * three digits. For example, 1700000000123 ms becomes "1700000000.123".
	 * Errors raised by the reader call show Parameter_Error.
	 */
	private void saveUtcTime(ActionEvent e){	//UTC
	       String str = "";
	       // milliseconds written as seconds with a fractional part
	       String t;
	       try {
	           t = String.valueOf(parseTimestampMillis(clockField.getText()));
	       } catch (IllegalArgumentException ex) {
	           JOptionPane.showMessageDialog(null, bundle.getString("Parameter_Error"),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	           return;
	       }
	       str = t.substring(0, t.length() - 3) + "." + t.substring(t.length() - 3);
			String data = "";
	        try {        		
	      		    data = paramOption.SetReaderUTC(MainWindow.connectedPort, str);	      		
	        	  	JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	        } catch (Exception ex) {
	            ex.printStackTrace();
	            JOptionPane.showMessageDialog(null, bundle.getString("Parameter_Error"),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	        }

	
	}
    /**
     * Timestamp.valueOf needs "yyyy-[m]m-[d]d hh:mm:ss[.f...]", reads it in the default time zone,
     * and throws IllegalArgumentException on other text.
     */
    public long parseTimestampMillis(String str) {
        return Timestamp.valueOf(str).getTime();

    }
	/**
	 * A 4-part reply is expected. A first part of "0" selects serverRadio and any other value
	 * selects clientRadio. The remaining parts fill host, address and port in order. Other shapes
	 * leave the controls unchanged.
	 */
	private void loadServerClientParam(ActionEvent e){	//Server or Client
        String str = null;
        try {
            str = paramOption.GetReaderServerOrClient(MainWindow.connectedPort);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String[] splitStr = str.split("\\|");
        if (splitStr.length == 4)
        {
            if (splitStr[0].equals("0"))
            {
                serverRadio.setSelected(true);
                clientRadio.setSelected(false);
            }
            else
            {
                serverRadio.setSelected(false);
                clientRadio.setSelected(true);
            }
            serverHostField.setText(splitStr[1]);
            serverIpField.setText(splitStr[2]);
            clientPortField.setText(splitStr[3]);
        }
    
	
	}
	
	/**
	 * The mode comes first as "0|" or "1|". In server mode, a non-empty host adds "1,<host>". In
	 * client mode, a non-empty address adds key 2 if it passes IsIP and key 162 otherwise, then
	 * "&3,<port>", giving for example "1|2,<ip>&3,<port>". If neither condition holds, only the
	 * mode with its trailing '|' is sent, because this method does not trim it.
	 */
	private void saveServerClientParam(ActionEvent e){	//Server or Client

        String str = ""+(serverRadio.isSelected()?"0|":"1|");
        if(serverRadio.isSelected()&&!Helper_String.isNullOrEmpty(serverHostField.getText().trim()))
        {
            str += "1," + serverHostField.getText().trim();
        }
        else if(clientRadio.isSelected()&&!Helper_String.isNullOrEmpty(serverIpField.getText().trim()))
        {
            if (Helper_String.IsIP(serverIpField.getText().trim()))
            {
                str += "2," + serverIpField.getText().trim() + "&";
            }
            else
            {
                str += "162," + serverIpField.getText().trim() + "&";
            }
            str += "3," + clientPortField.getText().trim();
        }

        try {
            JOptionPane.showMessageDialog(null, paramOption.SetReaderServerOrClient(MainWindow.connectedPort, str),bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e2) {
            e2.printStackTrace();
        }


	
	
	}
	
	/**
	 * The reply is "a|b": a fills bankField and b is used as the bankCombo index. A short or
	 * non-numeric reply throws inside the try and is only printed.
	 */
	private void load485Param(ActionEvent e){	//RS485
	    try {
	        String str = paramOption.GetReader485(MainWindow.connectedPort);     
	        bankField.setText(str.split("\\|")[0].toString());
	        bankCombo.setSelectedIndex(Integer.parseInt(str.split("\\|")[1]));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
	
	
	}
	
	/**
	 * Nothing is sent and no message appears when bankField is blank. Otherwise the request is
	 * "<bank>|1,<index>", so bank 3 with index 2 gives "3|1,2".
	 */
	private void save485Param(ActionEvent e){	//RS485
	    if (!Helper_String.isNullOrEmpty(bankField.getText().trim()))
        {
	        String data = null;

            try {

                  String blance = bankField.getText().trim();
                  blance += "|";

                  blance += "1,"+bankCombo.getSelectedIndex();
                data = paramOption.SetReader485(MainWindow.connectedPort, blance);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }
	
		
	}

	/**
	 * The integer reply becomes the combo index. Parsing happens inside the try, so a non-numeric
	 * reply is only printed.
	 */
	private void loadBreakPointUpload(ActionEvent e){	//Breakpoint upload
		int data = -1; 
		
			String str = null;

        try {
            str = paramOption.GetBreakPointUpload(MainWindow.connectedPort);
            int d = Integer.valueOf(str);
			data = d;
			breakPointUploadCombo.setSelectedIndex(data);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
	    

	}

	/**
	 * The selected index is sent as the value, which is the inverse of loadBreakPointUpload.
	 */
	private void saveBreakPointUpload(ActionEvent e){	//Breakpoint upload

			String on = String.valueOf(breakPointUploadCombo.getSelectedIndex());

        String data = null;
        try {
            data = paramOption.SetBreakPointUpload(MainWindow.connectedPort, on);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * The request names the port chosen in gpiPortCombo by its index. The first four parts
	 * of the reply fill the start combo, note, trigger combo and field. A fifth part, when
	 * present, sets the polarity combo. Any other shape is shown raw.
	 */
	private void loadGpiParam(ActionEvent e){	//GPI parameter setting
		  
		String str1=String.valueOf(gpiPortCombo.getSelectedIndex());
		String str2= null;
        try {
            str2 = paramOption.GetReaderGPIParam(MainWindow.connectedPort,str1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        String[] splitstr = str2.split("\\|");
		   if(splitstr.length == 4)
		   {
			   gpiTriggerStartCombo.setSelectedIndex(Integer.valueOf(splitstr[0]));
			   gpioNoteArea.setText(splitstr[1]);
			   gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
		   	   gpiDelayField.setText(splitstr[3]);
		   }
		   else if(splitstr.length == 5)
		   {
			   gpiTriggerStartCombo.setSelectedIndex(Integer.valueOf(splitstr[0]));
			   gpioNoteArea.setText(splitstr[1]);
			   gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
		   	   gpiDelayField.setText(splitstr[3]);		
		   	gpioPolarityCombo.setSelectedIndex(Integer.valueOf(splitstr[4]));
		   }
		   else
		   {
			   JOptionPane.showMessageDialog(null, str2,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
		   }
	 
	
	
	}

    /**
     * Repeats the loadGpiParam parse so that picking a port reloads its settings. A JComboBox
     * sends ItemEvents for both the deselected and the selected item, so one change can query the
     * reader twice.
     */
    private void onGpiSelectionChanged(ItemEvent e){

        String str1=String.valueOf(gpiPortCombo.getSelectedIndex());
        String str2= null;
        try {
            str2 = paramOption.GetReaderGPIParam(MainWindow.connectedPort,str1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        String[] splitstr = str2.split("\\|");
        if(splitstr.length == 4)
        {
            gpiTriggerStartCombo.setSelectedIndex(Integer.valueOf(splitstr[0]));
            gpioNoteArea.setText(splitstr[1]);
            gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
            gpiDelayField.setText(splitstr[3]);
        }
        else if(splitstr.length == 5)
        {
            gpiTriggerStartCombo.setSelectedIndex(Integer.valueOf(splitstr[0]));
            gpioNoteArea.setText(splitstr[1]);
            gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
            gpiDelayField.setText(splitstr[3]);
            gpioPolarityCombo.setSelectedIndex(Integer.valueOf(splitstr[4]));
        }
        else
        {
            JOptionPane.showMessageDialog(null, str2,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }

    }
	
	/**
	 * The request is "<port>|<start>|<note>|<trigger>|" plus one extra item. Trigger 6 adds
	 * "1,<field>" and trigger 0 adds "2,<polarity>". Otherwise the trailing '|' is trimmed.
	 * Example: port 1, start 2, note x, trigger 6, field 5 gives "1|2|x|6|1,5".
	 */
	private void saveGpiParam(ActionEvent e){	//GPI parameter setting
		
		// Index 0 of gpiTriggerStartCombo is exempt from the check that it differs from the trigger
		// combo.
		if(gpiTriggerStartCombo.getSelectedIndex()>0)
		{
			if(gpiTriggerStartCombo.getSelectedIndex()==gpioTriggerCombo.getSelectedIndex())
			{
			    JOptionPane.showMessageDialog(null, bundle.getString("TriggerStart_must_be_no_equals_TriggerStop")+"!",bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		String strSave="";
		strSave +=""+gpiPortCombo.getSelectedIndex()+"|";
		strSave +=""+gpiTriggerStartCombo.getSelectedIndex()+"|";
		strSave +=""+gpioNoteArea.getText().trim()+"|";
		strSave +=""+gpioTriggerCombo.getSelectedIndex()+"|";
		if(gpioTriggerCombo.getSelectedIndex()==6)
		{
			strSave +="1,"+gpiDelayField.getText().trim();
		}
		if(gpioTriggerCombo.getSelectedIndex()==0)
		{
			strSave +="2,"+gpioPolarityCombo.getSelectedIndex();
		}	
		
		strSave = Helper_String.trimEnd(strSave, '|');
		
		 String data = null;
        try {
            data =paramOption.SetReaderGPIParam(MainWindow.connectedPort,strSave);
            JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
          } catch (Exception e1) {
            e1.printStackTrace();
        }
	
	
	
	
	}
	
	/**
	 * The reply is '&'-separated "n,v" pairs. For n from 1 to 4, blueButton n turns gray when v is
	 * "0" and red otherwise. Pairs without exactly two parts, and other values of n, are ignored.
	 * For example, "1,0&2,1" makes button 1 gray and button 2 red.
	 */
	private void loadGpiState(ActionEvent e){	//GPI status	
		String data = null;
        try {
            data = paramOption.GetReaderGPIState(MainWindow.connectedPort);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
       
		    String[] strlist=data.split("&");
		    
			for(String s:strlist)
			{
				String[] succ= s.split(",");
				if (succ.length == 2)
				{
					if(succ[0].equals("1"))
					{
						if(succ[1].equals("0"))
						{
							gpiStateButton1.setBackground(Color.gray);
						}
						else
						{
							gpiStateButton1.setBackground(Color.red);
						}
					}
					if(succ[0].equals("2"))
					{
						if(succ[1].equals("0"))
						{
							gpiStateButton2.setBackground(Color.gray);
						}
						else
						{
							gpiStateButton2.setBackground(Color.red);
						}
					}
					if(succ[0].equals("3"))
					{
						if(succ[1].equals("0"))
						{
							gpiStateButton3.setBackground(Color.gray);
						}
						else
						{
							gpiStateButton3.setBackground(Color.red);
						}
					}
					if(succ[0].equals("4"))
					{
						if(succ[1].equals("0"))
						{
							gpiStateButton4.setBackground(Color.gray);
						}
						else
						{
							gpiStateButton4.setBackground(Color.red);
						}
					}
					
				}
			}

	}
	
	/**
	 * Each ticked checkbox adds "port,level&". The pairing is crossed: port 1 uses logCheck0 and
	 * gpoLevelBox1, port 2 uses logCheck3 and gpoLevelBox4, port 3 uses logCheck2 and
	 * gpoLevelBox3, and port 4 uses logCheck1 and gpoLevelBox2. Ticking logCheck0 and logCheck1
	 * with levels 1 and 0 sends "1,1&4,0".
	 */
	private void saveGpoState(ActionEvent e){	//GPO status
		   
		   String log="";
		   if(logCheck0.isSelected())
		   {
			   log =log+"1,"+gpoLevelBox1.getSelectedIndex()+"&";
		   }
		   if(logCheck3.isSelected())
		   {
			   log=log+"2,"+gpoLevelBox4.getSelectedIndex()+"&";
		   }
		   if(logCheck2.isSelected())
		   {
			   log=log+"3,"+gpoLevelBox3.getSelectedIndex()+"&";
		   }
		   if(logCheck1.isSelected())
		   {
			   log=log+"4,"+gpoLevelBox2.getSelectedIndex()+"&";
		   }
			// With no box ticked the string is still empty, so a tip is shown and nothing is sent.
			if(!log.contains("&"))
			{
				JOptionPane.showMessageDialog(null,  bundle.getString("Please_select_checkbox_at_least_one"),bundle.getString("Tip"),JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		   log =Helper_String.trimEnd(log, '&');		   
		    
		   String data = null;

        try {
            data = paramOption.SetReaderGPOState(MainWindow.connectedPort,log);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // -1 is JOptionPane.PLAIN_MESSAGE, so the reply is shown without an icon.
        JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), -1);
	
	}

	/**
	 * A 3-part reply sets the three combos and clears logCheck4 and logField. A 4-part reply sets
	 * the combos too, puts the value after the comma of the fourth part into logField, and ticks
	 * logCheck4. Byte.valueOf limits each index to -128..127 and throws NumberFormatException
	 * outside that range.
	 */
	private void loadWiegandParam(ActionEvent e){	//Wiegand parameter set

        String data = null;
	   try {
           data = paramOption.GetReaderWG(MainWindow.connectedPort);
       } catch (Exception e1) {
           e1.printStackTrace();
       }

       String[] str = data.split("\\|");
	   if(str.length == 3)
	   {
			   logCombo7.setSelectedIndex((byte)Byte.valueOf(str[0]));
			   logCombo8.setSelectedIndex((byte)Byte.valueOf(str[1]));
			   logCombo9.setSelectedIndex((byte)Byte.valueOf(str[2]));
			   logCheck4.setSelected(false);
			   logField.setText("");
	   }
	   else  if(str.length == 4)
	   {
			   logCombo7.setSelectedIndex((byte)Byte.valueOf(str[0]));
			   logCombo8.setSelectedIndex((byte)Byte.valueOf(str[1]));
			   logCombo9.setSelectedIndex((byte)Byte.valueOf(str[2]));
		       logField.setText(str[3].split(",")[1]);
		       logCheck4.setSelected(true); 
	   }

	}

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

    void onWindowOpened(WindowEvent e) {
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
        // A usable reply has three "|" fields, each a combo index, or a fourth whose value after
        // the comma goes into logField, as loadWiegandParam reads it; any other count leaves the
        // controls unchanged.
        String[] wgParams=wgResult.split("\\|");
        if(wgParams.length==3 || wgParams.length==4){
            // Byte.valueOf rejects text outside -128 to 127, and setSelectedIndex throws for an
            // index the combo lacks; neither is caught in this method.
            logCombo7.setSelectedIndex(Byte.valueOf(wgParams[0]));
            logCombo8.setSelectedIndex(Byte.valueOf(wgParams[1]));
            logCombo9.setSelectedIndex(Byte.valueOf(wgParams[2]));
            logCheck4.setSelected(wgParams.length==4);
            logField.setText(wgParams.length==4 ? wgParams[3].split(",")[1] : "");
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

        // Inputs "1" to "4" map to gpiStateButton1 to gpiStateButton4; state "0" paints gray and
        // any other state red, so "1,0&3,1" greys button 1, reddens button 3 and leaves buttons 2
        // and 4 unchanged.
        for(String result:stateResults){
            String[] keyResult=result.split(",");
            if(keyResult.length==2){
                if(keyResult[0].equals("1")){
                    if(keyResult[1].equals("0")){
                       gpiStateButton1.setBackground(Color.gray);
                    }
                    else{
                        gpiStateButton1.setBackground(Color.red);
                    }
                }
                if(keyResult[0].equals("2")){
                    if(keyResult[1].equals("0")){
                        gpiStateButton2.setBackground(Color.gray);
                    }
                    else{
                        gpiStateButton2.setBackground(Color.red);
                    }
                }
                if(keyResult[0].equals("3")){
                    if(keyResult[1].equals("0")){
                        gpiStateButton3.setBackground(Color.gray);
                    }
                    else{
                        gpiStateButton3.setBackground(Color.red);
                    }
                }
                if(keyResult[0].equals("4")){
                    if(keyResult[1].equals("0")){
                        gpiStateButton4.setBackground(Color.gray);
                    }
                    else{
                        gpiStateButton4.setBackground(Color.red);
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
        String gpioIndex=String.valueOf(gpiPortCombo.getSelectedIndex());
        String paramResult=null;
        try {
            paramResult=paramOption.GetReaderGPIParam(MainWindow.connectedPort,gpioIndex);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        // A usable reply has four "|" fields: an index for gpiTriggerStartCombo, note text, an
        // index for gpioTriggerCombo, and the text for gpiDelayField, and may have a fifth,
        // the gpioPolarityCombo index, as loadGpiParam reads it; any other count changes nothing.
        String[] gpios= paramResult.split("\\|");
        if(gpios.length==4 || gpios.length==5){
            gpiTriggerStartCombo.setSelectedIndex(Integer.valueOf(gpios[0]));
            gpioNoteArea.setText(gpios[1]);
            gpioTriggerCombo.setSelectedIndex(Integer.valueOf(gpios[2]));
            gpiDelayField.setText(gpios[3]);
            if(gpios.length==5) gpioPolarityCombo.setSelectedIndex(Integer.valueOf(gpios[4]));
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
            gpiDelayLabel.setVisible(true);
            antennaOptionLabel12.setVisible(true);
            gpiDelayField.setVisible(true);
        } else {
            gpiDelayLabel.setVisible(false);
            antennaOptionLabel12.setVisible(false);
            gpiDelayField.setVisible(false);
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

        // A two-field reply fills heartbeatTimeField with the first part and heartbeatCountField
        // with the second, the same order that saveHeartbeat sends them in.
        String[] options = option.split("\\|");
        if(options.length == 2 )
        {
            heartbeatTimeField.setText(options[0]);
            heartbeatCountField.setText(options[1]);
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
        String hour = heartbeatTimeField.getText().trim();
        String min = heartbeatCountField.getText().trim();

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

/*
 * Lets the user read and write a connected RFID reader's settings, with one load handler and one
 * save handler for each group of controls. Every handler calls the reader library on
 * MainWindow.connectedPort and converts between the library's delimited strings ('|', '&' and ','
 * separators, some carrying hex words) and the Swing controls. The library's result string is
 * shown in a JOptionPane whose title comes from the shared bundle, and most loaders treat a result
 * starting with "-" as an error. The carrier button's label also records whether the carrier is
 * on, and toggleCarrier and measureVswr both read and reset it, so they must agree on the two
 * bundle strings.
 */
    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadBuzzerSwitch(ActionEvent e) {
        // The result is either a number or an error text; a non-numeric reply makes parseInt
        // throw, and the catch below shows the raw text.
        String result = RFIDReader._Config.GetBuzzerSwitch(MainWindow.connectedPort);  // Query the current switch parameter value
        try {
            int value = Integer.parseInt(result);  // Convert the configuration parameter value string to an integer value
            // Any non-zero value means enabled
            if (value != 0)
                value = 1;
            // The combo has two entries, Close at index 0 and Open at index 1, matching the value
            // clamped just above.
            buzzerCombo.setSelectedIndex(value);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
        }
    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveBuzzerSwitch(ActionEvent e) {
        /* RFID layer, Modify the switch settings of the buzzer */
        if (this.buzzerCombo.getSelectedIndex() == -1) {
            // No switch value is selected
            JOptionPane.showMessageDialog(null, "Param Error", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            // Without this return, the -1 index would produce the value "0-1".
            return;
        }
        // Set the switch parameter value as two digits
        String value = "0" + buzzerCombo.getSelectedIndex();  // Convert the selected index into a string
        // An index of 0 or 1 becomes "00" or "01".
        String result = RFIDReader._Config.SetBuzzerSwitch(MainWindow.connectedPort, value);  // Set the switch parameter value
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadOutputFormat(ActionEvent e) {
        // On success the reply is '|'-separated: combo indexes at 0 to 2, a prefix entry at 3, a
        // suffix entry at 6 and, when there are eight parts, an extra value/code entry at 7.
        String result = RFIDReader._Config.GetDataOutPutFormat(MainWindow.connectedPort);     //    Read the information
        if (!result.startsWith("-"))  // Unless it contains an error code
        {
            String[] subCmds = result.split("\\|");   // Split values by |
            if (subCmds.length < 6) {
                return;
            }
            this.dataFormatBox.setSelectedIndex(Integer.parseInt(subCmds[0]));   // Output format
            this.logCombo11.setSelectedIndex(Integer.parseInt(subCmds[1]));
            this.logCombo12.setSelectedIndex(Integer.parseInt(subCmds[2]));


            // The character at position 3 is read as a one-digit length and the text from position
            // 4 on is the string; for an entry "abc2XY" this gives length 2 and prefix "XY".
            int formatPrefixLength = Integer.parseInt(subCmds[3].substring(3, 4));
            String formatPrefixString = "";
            // With a length of 0 the text after the digit is ignored and the field is left empty.
            if (formatPrefixLength > 0) {
                formatPrefixString = subCmds[3].substring(4);
            }

            // Parsed the same way as the prefix entry.
            int formatSuffixLength = Integer.parseInt(subCmds[6].substring(3, 4));
            String formatSuffixString = "";
            if (formatSuffixLength > 0) {
                formatSuffixString = subCmds[6].substring(4);
            }

            this.formatPrefix.setText(formatPrefixString);               //   Prefix String
            this.formatPrefixLength.setText(formatPrefixLength + "");    //   Prefix Length

            this.formatSuffix.setText(formatSuffixString);                //   Terminator string
            this.etxLengthField.setText(formatSuffixLength + "");         //   Terminator length


            // The extra entry appears only in an eight-part reply; without it the extra controls
            // keep their previous state.
            if (subCmds.length == 8) {
                String[] valueCmds = subCmds[7].split(",");
                // The second comma part holds six hex digits; for "01F40A" the code is 0x0A = 10
                // and the value 0x01F4 = 500, and the box is checked because 10 > 0.
                String codeString = valueCmds[1].substring(4, 6);  // Code, hex digits 4 to 6
                int code = Integer.valueOf(codeString, 16);
                String writeDataMaskStr = valueCmds[1].substring(0, 4); // Value, hex digits 0 to 4
                // The value is shown in decimal even though the reply carries it in hex.
                String mask = Integer.valueOf(writeDataMaskStr, 16) + ""; // Convert hexadecimal to decimal
                this.formatExtraCheck.setSelected(code > 0); // Select the specified option
                this.formatExtraValue.setText(mask);
                this.formatExtraCode.setText(code + "");
            }
        }

    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveOutputFormat(ActionEvent e) {
        String dataType = this.dataFormatBox.getSelectedIndex() + "";     //  Output format

        String logType210 = this.logCombo11.getSelectedIndex() + "";
        String logType212 = this.logCombo12.getSelectedIndex() + "";
        // Only the trimmed prefix and suffix strings are sent; the two length fields filled by
        // loadOutputFormat are not read here.
        String formatPrefixString = this.formatPrefix.getText().trim();
        String formatSuffixString = this.formatSuffix.getText().trim();

        String result = "";


        // The checkbox chooses between the eight-argument and six-argument library call, so an
        // unchecked box sends no value or code at all.
        if (formatExtraCheck.isSelected()) // With the extra value and code
        {
            String writeOptionsValue = this.formatExtraValue.getText().trim();
            String writeOptionsCode = this.formatExtraCode.getText().trim();

            result = RFIDReader._Config.SetDataOutPutFormat(MainWindow.connectedPort, dataType, logType210, logType212, formatPrefixString, formatSuffixString, writeOptionsValue, writeOptionsCode);
        } else // Without the extra value and code
            result = RFIDReader._Config.SetDataOutPutFormat(MainWindow.connectedPort, dataType, logType210, logType212, formatPrefixString, formatSuffixString);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadUdpParams(ActionEvent e) {
        // A successful reply is two '|'-separated parts; the first goes to logField9 and the
        // second to logField8.
        String result = RFIDReader._Config.GetUDPParams(MainWindow.connectedPort);     //    Read the information
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        String[] paramItems = result.split("\\|");
        this.logField8.setText(paramItems[1]);
        this.logField9.setText(paramItems[0]);
    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveUdpParams(ActionEvent e) {
        // Rebuilt in the same order the loader split it, so load followed by save sends the same
        // pair back.
        String paramValue = this.logField9.getText().trim() + "|" + this.logField8.getText();
        String result = RFIDReader._Config.SetUDPParams(MainWindow.connectedPort, paramValue);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }


    /**
     * Load the dialog data from the read-write device
     */
    private void loadEpcBandParams(ActionEvent e) {
        // A successful reply is '&'-separated groups of "id,hex", where the id 1 to 5 selects
        // which controls the 4-byte hex word fills.
        String result = RFIDReader._Config.GetEPCBaseExpandBandParam(MainWindow.connectedPort);     //    Read the information
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        String[] subCmds = result.split("&");  // Split according to &
        for (int i = 0; i < subCmds.length; i++) {
            String[] paramCmds = subCmds[i].split(",");  // Split according to ,
            // Bytes are indexed from the left of the hex word, so data[0] is the most significant
            // byte, matching the shifts in saveEpcBandParams.
            byte[] data = Helper_String.hexStringToBytes(paramCmds[1]);
            if (paramCmds[0].equals("1")) {
                // Byte 1 bit 0 is the same bit the save writes as 0x010000.
                this.bandEnableCheck.setSelected((data[1] & 0x01) != 0);
                this.bandCheckA.setSelected((data[3] & 0x10) != 0);
                this.bandCheckB.setSelected((data[3] & 0x20) != 0);
            } else if (paramCmds[0].equals("2")) {
                this.bandCombo1.setSelectedIndex(data[0] & 0xff);  // Get the index from the first byte
                this.bandCombo2.setSelectedIndex(data[1] & 0xff);  // Get the index from the second byte
                this.bandCombo3.setSelectedIndex(data[2] & 0xff);  // Get the index from the third byte
                this.bandCheck3.setSelected((data[3] & 0x01) != 0);
                this.bandCheck4.setSelected((data[3] & 0x02) != 0);
            } else if (paramCmds[0].equals("3")) {
                this.antennaSwitchCombo.setSelectedIndex(data[0] & 0xff);  // Get the index from the first byte
                this.bandTextA.setText((data[1] & 0xff) + "");  // Get the value from the second byte
                // Group 3 carries a byte, a byte and then a 16-bit value; saveEpcBandParams writes
                // that value into the low two bytes of the word.
                this.bandTextB.setText(Helper_String.GetU16ByBytes(data, 2) + "");  // Get the 16-bit value from the third and fourth bytes
            } else if (paramCmds[0].equals("4")) {
                this.bandTextC.setText((data[0] & 0xff) + "");  // Get the value from the first byte
                this.antennaSwitchStepField.setText((data[1] & 0xff) + "");  // Get the value from the second byte
                this.bandTextE.setText((data[2] & 0xff) + "");  // Get the value from the third byte
            } else if (paramCmds[0].equals("5")) {
                this.bandCombo5.setSelectedIndex(data[0] & 0xff);  // Get the index from the first byte
                this.bandTextF.setText((data[1] & 0xff) + "");  // Get the value from the second byte
            }
        }
    }

    /**
     * Save the dialog data to the read/write device
     */
    private void saveEpcBandParams(ActionEvent e) {
        // Any NumberFormatException from a non-numeric text field lands in the catch, so nothing
        // is sent; the message is printed and a parameter error is shown.
        try {
            String param = "";
            int data = 0;
            if (this.bandCheckA.isSelected())
                data |= 0x10;
            if (this.bandCheckB.isSelected())
                data |= 0x20;
            if (this.bandEnableCheck.isSelected())
                data |= 0x010000;
            // Every group is sent as exactly eight upper-case hex digits; with A and enable
            // checked this gives "00010010" and param "1,00010010".
            String hex = String.format("%08X", data);
            param += "1" + "," + hex;

            // data is reset before each group so bits from one group never leak into the next.
            data = 0;
            // First byte
            data |= (this.bandCombo1.getSelectedIndex() & 0xff) << 24;
            // Second byte
            data |= (this.bandCombo2.getSelectedIndex() & 0xff) << 16;
            // Third byte
            data |= (this.bandCombo3.getSelectedIndex() & 0xff) << 8;
            // Bit 0 of the fourth byte
            data |= this.bandCheck3.isSelected() ? 0x01 : 0;
            // Bit 1 of the fourth byte
            data |= this.bandCheck4.isSelected() ? 0x02 : 0;


            // With combo indexes 1, 2 and 3 and only bandCheck3 checked the word is 0x01020301,
            // giving "&2,01020301".
            String hex2 = String.format("%08X", data);
            param += "&2" + "," + hex2;

            data = 0;
            // A combo with no selection gives -1, which the 0xff mask turns into 0xFF for that
            // byte.
            data |= (this.antennaSwitchCombo.getSelectedIndex() & 0xff) << 24;
            // Empty text fields leave their byte at 0, while values above the mask are cut: 300 &
            // 0xff = 44.
            if (!Helper_String.isNullOrEmpty(this.bandTextA.getText()))
                data |= (Integer.valueOf(this.bandTextA.getText()) & 0xff) << 16;
            if (!Helper_String.isNullOrEmpty(this.bandTextB.getText()))
                data |= (Integer.valueOf(this.bandTextB.getText()) & 0xffff);
            String hex3 = String.format("%08X", data);
            param += "&3" + "," + hex3;

            data = 0;
            if (!Helper_String.isNullOrEmpty(this.bandTextC.getText()))
                data |= (Integer.valueOf(this.bandTextC.getText()) & 0xff) << 24;
            if (!Helper_String.isNullOrEmpty(this.antennaSwitchStepField.getText()))
                data |= (Integer.valueOf(this.antennaSwitchStepField.getText()) & 0xff) << 16;
            if (!Helper_String.isNullOrEmpty(this.bandTextE.getText()))
                data |= (Integer.valueOf(this.bandTextE.getText()) & 0xff) << 8;
            // Group 4 never sets the lowest byte, so it is always 00.
            String hex4 = String.format("%08X", data);
            param += "&4" + "," + hex4;

            data = 0;
            data |= (this.bandCombo5.getSelectedIndex() & 0xff) << 24;
            if (!Helper_String.isNullOrEmpty(this.bandTextF.getText()))
                data |= (Integer.valueOf(this.bandTextF.getText()) & 0xff) << 16;
            // Group 5 uses only the top two bytes; the low two are always 00.
            String hex5 = String.format("%08X", data);
            param += "&5" + "," + hex5;
            // The finished string has the form
            // "1,xxxxxxxx&2,xxxxxxxx&3,xxxxxxxx&4,xxxxxxxx&5,xxxxxxxx", with all five groups
            // always present and in order.
            String result = RFIDReader._Config.SetEPCBaseExpandBandParam(MainWindow.connectedPort, param);
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
        } catch (Exception ex) {
            System.out.print(ex.getMessage());
            JOptionPane.showMessageDialog(null, bundle.getString("Param_Error"), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
        }

    }

    /**
     * Enables the network fields while the check box is cleared.
     */
    private void onPollChanged(ChangeEvent e) {
        // The network fields are disabled while dhcpCheck is selected, so they stay in step with
        // the check box.
        setNetworkFieldsEnabled(!this.dhcpCheck.isSelected());
    }

    /**
     *  Read the reader's NTP setting
     */
    private void loadNtp(ActionEvent e) {
        // The reply is the mode index, optionally followed by '|' and the text for
        // ntpIpField; any other number of parts is treated as an error text and shown.
        String result = this.paramOption.GetReaderNTP(MainWindow.connectedPort);
        String[] array = result.split("\\|");
        if (array.length == 2) {
            this.ntpStatusCombo.setSelectedIndex(Integer.valueOf(array[0]));
            this.ntpIpField.setText(array[1]);
        } else if (array.length == 1)
            this.ntpStatusCombo.setSelectedIndex(Integer.valueOf(array[0]));
        else
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
    }

    /**
     *  Write the reader's NTP setting
     */
    private void saveNtp(ActionEvent e) {
        // Mode 0 sends just "0"; mode 1 sends "1|" plus the trimmed field, so the field is ignored
        // for every other index.
        String param = "" + String.valueOf(this.ntpStatusCombo.getSelectedIndex());
        if (this.ntpStatusCombo.getSelectedIndex() == 1)
            param += "|" + this.ntpIpField.getText().trim();
        String result = this.paramOption.SetReaderNTP(MainWindow.connectedPort, param);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }


    /**
     *  Start or stop the carrier
     */
    private void toggleCarrier(ActionEvent e) {
        // The button label decides the branch: while it reads StopCarrier the carrier is stopped
        // and the label reset, otherwise a new carrier is started.
        if (this.carrierButton.getText().equals(bundle.getString("StopCarrier"))) {
            RFIDReader.Stop(MainWindow.connectedPort);
            this.carrierButton.setText(bundle.getString("SendCarrier"));
        } else {
            int antenna = antennaCombo.getSelectedIndex();
            int power = carrierPowerCombo.getSelectedIndex();
            String param = "";
            // Indexes 8 and up (antennas 9 to 24) use the extended form; index 8 with power 5
            // gives "0|5|1, 1" and index 10 "0|5|1, 4", while index 3 gives "8|5". The
            // extended form includes the literal comma and space.
            if (antenna >= 8) {
                param += "0|" + power + "|1, " + (1 << (antenna - 8));  // Antenna bit above 8
            } else {
                param += (1 << antenna) + "|" + power;  // Antenna bit and power
            }
            // The power value sent is the combo index, not the text shown in the combo.
            String result = RFID_Option.SendCarrier(MainWindow.connectedPort, param);  // Initiate a carrier command
            // Any result not starting with "0" counts as failure; Stop is still called so the
            // reader is not left transmitting, and the label stays SendCarrier.
            if (!result.startsWith("0")) {
                RFIDReader.Stop(MainWindow.connectedPort);
                JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
                return;
            }
            this.carrierButton.setText(bundle.getString("StopCarrier"));
        }
    }

    /**
     *  SWR test
     */
    private void measureVswr(ActionEvent e) {
        // A carrier is started here only if none is running; a carrier already started by
        // toggleCarrier is reused.
        if (this.carrierButton.getText().equals(bundle.getString("SendCarrier"))) {
            int antenna = antennaCombo.getSelectedIndex();
            int power = carrierPowerCombo.getSelectedIndex();
            String param = "";
            // Same antenna and power encoding as toggleCarrier.
            if (antenna >= 8) {
                param += "0|" + power + "|1, " + (1 << (antenna - 8));  // Antenna bit above 8

            } else {
                param += (1 << antenna) + "|" + power;  // Antenna bit and power
            }

            String result = RFID_Option.SendCarrier(MainWindow.connectedPort, param);  // Initiate a carrier command
            if (!result.startsWith("0")) {
                RFIDReader.Stop(MainWindow.connectedPort);
                JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
                return;
            }
        }

        // Whichever way the carrier was started, it is always stopped and the button reset after
        // this query, so a VSWR test always ends with the carrier off.
        String result = RFID_Option.Get_0101_05(MainWindow.connectedPort);
        RFIDReader.Stop(MainWindow.connectedPort);  // Turn off the carrier signal
        this.carrierButton.setText(bundle.getString("SendCarrier"));
        // A two-part reply holds two readings whose difference is converted below; a reply with
        // three or more parts carries the return loss directly in its third part.
        String[] vswrParams = result.split("\\|");  // Split according to |
        if (!result.startsWith("-") && vswrParams.length == 2) {
            int return_loss = Integer.parseInt(vswrParams[0]) - Integer.parseInt(vswrParams[1]);  // Difference of the two values
            // Differences under 5 skip the calculation and show the bundle's
            // RFID_Option_UnconnectedInfinity message instead.
            if (return_loss < 5) {
                JOptionPane.showMessageDialog(null, bundle.getString("RFID_Option_UnconnectedInfinity"), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
            } else {
                // A difference of 22 gives RL = 22 * 10 / 44 = 5.00.
                double RL = return_loss * 10.0 / 44;  // RL = difference * 10 / 44
                // The standard VSWR formula from return loss in dB, (1 + 10^(-RL/20)) / (1 -
                // 10^(-RL/20)); RL = 5.00 gives about 1.5623 / 0.4377 = 3.57.
                double vswr_double = (1 + Math.pow(10, RL / (-20))) / (1 - Math.pow(10, RL / (-20)));  // VSWR
                String RL_String = String.format("%.2f", RL);  // Convert to two decimal places
                String VSWR_String = String.format("%.2f", vswr_double);  // Convert to two decimal places
                JOptionPane.showMessageDialog(null, bundle.getString("RFID_Option_FWRPWR") + vswrParams[0] + ":" + vswrParams[1] + "\n" + bundle.getString("RFID_Option_RL") + RL_String + "\n" + bundle.getString("RFID_Option_VSWR") + VSWR_String + ":1", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
            }
        } else if (!result.startsWith("-") && vswrParams.length > 2) {
            // For example, a third part of 1450 gives RL 14.50 and a VSWR of about 1.47.
            double RL = Integer.parseInt(vswrParams[2]) / 100.0;  // The third value is RL times 100
            double vswr_double = (1 + Math.pow(10, RL / (-20))) / (1 - Math.pow(10, RL / (-20)));  // VSWR
            String RL_String = String.format("%.2f", RL);  // Convert to two decimal places
            String VSWR_String = String.format("%.2f", vswr_double);  // Convert to two decimal places
            JOptionPane.showMessageDialog(null, bundle.getString("RFID_Option_FWRPWR") + vswrParams[0] + ":" + vswrParams[1] + "\n" + bundle.getString("RFID_Option_RL") + RL_String + "\n" + bundle.getString("RFID_Option_VSWR") + VSWR_String + ":1", bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
        }
    }

    /**
     * Load the dialog's data from the connected reader.
     * @param e Button action event
     */
    private void loadReportParams(ActionEvent e) {
        // A successful reply is '&'-separated "id,flag" pairs, for example "1,1&2,0&3,1&4,0".
        String result = RFID_Option.GetOptionReportParam(MainWindow.connectedPort);
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        String[] options = result.split("&");
        for (String option : options) {
            String[] optionSet = option.split(",");
            // Pairs without exactly two parts, and ids other than 1 to 4, are skipped, so those
            // check boxes keep their current state.
            if (optionSet.length == 2) {
                switch (optionSet[0]) {
                    case "1":
                        this.reportCheck1.setSelected("1".equals(optionSet[1]));
                        break;
                    case "2":
                        this.freqCheck.setSelected("1".equals(optionSet[1]));
                        break;
                    case "3":
                        this.phaseCheck.setSelected("1".equals(optionSet[1]));
                        break;
                    case "4":
                        this.reportCheck4.setSelected("1".equals(optionSet[1]));
                        break;
                }
            }
        }
    }

    /**
     * Save the dialog's data to the connected reader.
     * @param e Button action event
     */
    private void saveReportParams(ActionEvent e) {
        String paramValue = "";
        // All four flags are always sent, in id order, each as "1" or "0".
        paramValue += "1," + (this.reportCheck1.isSelected() ? "1" : "0");
        paramValue += "&2," + (this.freqCheck.isSelected() ? "1" : "0");
        paramValue += "&3," + (this.phaseCheck.isSelected() ? "1" : "0");
        paramValue += "&4," + (this.reportCheck4.isSelected() ? "1" : "0");
        String result = RFID_Option.SetOptionReportParam(MainWindow.connectedPort, paramValue);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    private void loadLedState(ActionEvent e) {
        // The reply is a flag optionally followed by '|' and '&'-separated "key,value" pairs, of
        // which only key 1, the time, is read; "1|1,500" gives enabled and 500.
        String result = Param_Option.GetReaderStateLED(MainWindow.connectedPort);
        boolean useLed = false;
        int ledTime = 0;
        String[] subCmds = result.split("\\|");  // Split according to |
        // Any first part other than "0" counts as enabled.
        useLed = !subCmds[0].equals("0");  // Enabled flag
        if (subCmds.length > 1) {
            String[] paramCmds = subCmds[1].split("&");  // Split according to &
            for (String paramCmd : paramCmds) {
                String[] finalCmds = paramCmd.split(",");  // Split according to ,
                switch (finalCmds[0]) {
                    case "1":
                        // A key-1 entry with no value or a non-numeric value makes this line
                        // throw, because nothing here catches it.
                        ledTime = Integer.parseInt(finalCmds[1]);
                        break;
                }
            }
        }

        // The combo order is the reverse of the flag: index 0 means enabled and index 1 disabled.
        this.ledCombo.setSelectedIndex(useLed ? 0 : 1);
        this.ledMsField.setText(ledTime + "");
    }

    private void saveLedState(ActionEvent e) {
        // Index 0 means enabled, as in loadLedState.
        boolean useLed = this.ledCombo.getSelectedIndex() == 0;
        String param = "";
        if (useLed) {
            // The trimmed time text is sent unchecked; an empty field gives "1|1,".
            param = "1|1," + this.ledMsField.getText().trim();  // Enable the indicator light
        } else {
            // When disabled, the time in ledMsField is not sent.
            param = "0";
        }
        String result = Param_Option.SetReaderStateLED(MainWindow.connectedPort, param);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    private void loadConnType(ActionEvent e) {
        // On success the reply is a plain number used directly as the combo index.
        String result = Param_Option.GetReaderDefaultConnType(MainWindow.connectedPort);
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
            return;
        }
        this.connTypeCombo.setSelectedIndex(Integer.parseInt(result));

    }

    private void saveConnType(ActionEvent e) {
        // The selected index is sent as the connection type, the reverse of loadConnType; with no
        // selection this is "-1".
        int idx = this.connTypeCombo.getSelectedIndex();
        String param = idx + "";
        String result = Param_Option.SetReaderDefaultConnType(MainWindow.connectedPort, param);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }

    private void loadCustomCode(ActionEvent e) {
        // The reply text, including an error text starting with "-", is put into
        // customCodeField unchanged.
        String result = RFIDReader._Config.GetCustomCode(MainWindow.connectedPort);
        if (result.startsWith("-"))  // If it contains an error code
        {
            JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Configuration failure information
        }
        this.customCodeField.setText(result);
    }

    private void saveCustomCode(ActionEvent e) {
        // The trimmed field text is sent as the code with no format check here.
        String customCode = this.customCodeField.getText().trim();
        String result = RFIDReader._Config.SetCustomCode(MainWindow.connectedPort, customCode);
        JOptionPane.showMessageDialog(null, result, bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);  // Show the result
    }
}
