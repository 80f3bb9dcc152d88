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
package SyleRia.settings;
import com.melvanix.Param_Option;

import SyleRia.MainWindow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Holds two kinds of state: a few plain values (mode, two antenna counters, frequencyTable,
 * selectedIndex, a Param_Option) and the Swing controls that initComponents builds. Every control
 * is an instance field rather than a local variable, so any method can read a control's current
 * text or selection after the dialog is shown. The only object built inside initComponents that is
 * kept in a local is the ButtonGroup for the two radio buttons, which nothing outside that method
 * can reach through a field.
 */
public class AdvancedDialog extends JDialog {
    /**
     * Copies the reference that the static MainWindow.languageBundle holds at the moment this
     * dialog is constructed. Reassigning that static afterwards does not change this dialog's
     * bundle, and if the static is still null at construction time this field stays null. Every
     * caption set in initComponents is a string literal, not a lookup in this bundle.
     */
    ResourceBundle bundle = MainWindow.languageBundle;
    /**
     * Public and mutable, and 0 for every new dialog, so code that holds the dialog can set it
     * directly at any time. initComponents neither reads nor writes it.
     */
    public int mode = 0;
    /**
     * Both antenna counters start at 0 for each dialog instance. initComponents does not consult
     * them: it always creates 24 antenna checkboxes in antennaPanel and another 24 in
     * antEnablePanel, whatever these fields hold.
     */
    private int antennaCount = 0;
    private int antennaIndex = 0;

    /**
     * False for each new dialog. The field is package-private, so other classes in
     * SyleRia.settings can read or change it, not only this class.
     */
    boolean initialized = false;
    /**
     * Maps an Integer key to a list of strings and starts empty. Until entries are added,
     * HashMap.get returns null for any key rather than an empty list, so anything that reads from
     * it must handle a missing key.
     */
    HashMap<Integer, ArrayList<String>> frequencyTable = new HashMap<>();
    /**
     * Starts at -1, the value JComboBox.getSelectedIndex reports when nothing is selected. It
     * therefore cannot be mistaken for a real item position, since those start at 0.
     */
    int selectedIndex = -1;
    /**
     * One Param_Option is created per dialog through its no-argument constructor. Being
     * package-private, the field can also be reached from other classes in the same package.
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
    private JButton applyButton;
    private JButton cancelButton;
    private JPanel antennaPanel3;
    private JLabel antennaLabel;
    private JComboBox antennaCombo2;
    private JButton antennaAddButton;
    private JButton actionButton;
    private JLabel freqListLabel;
    /**
     * Declared with the type javax.swing.a_2. initComponents calls only getFont, setFont,
     * setEditable and setBounds on it.
     */
    private javax.swing.a_2 freqListField;
    private JPanel filterPanel2;
    private JLabel filterTimeLabel;
    private JButton filterGetButton;
    private JButton filterSetButton;
    private JLabel powerValueLabel;
    private JTextField minFreqField;
    /**
     * A JTextField despite its name. It is the input in the second row of filterPanel2, beside
     * powerValueLabel, and has no listener attached.
     */
    private JTextField gpiLoadButton;
    private JLabel freqLabel;
    private JPanel antennaPanel;
    private JButton antPowerGetButton;
    private JButton antPowerSetButton;
    /**
     * Each antNPowerCombo pairs with antNCheck in antennaPanel. All 24 get their own model holding
     * the 37 strings 0 through 36, so the selected index equals the number shown: index 30 shows
     * 30.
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
    private JPanel ledPanel;
    private JButton ledSetButton;
    private JLabel ledLabel;
    private JComboBox ledCombo;
    private JButton ledGetButton;
    private JTextField ledMsField;
    private JLabel msLabel;
    private JPanel rangingPanel;
    private JComboBox carrierPowerCombo;
    private JButton carrierButton;
    private JButton getVswrButton;
    private JComboBox antennaCombo;
    private JLabel channelLabel;
    private JLabel antLabel;
    private JPanel optionPanel;
    private JButton getUploadButton;
    private JButton optionSetButton;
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
    private JButton filterAddButton;
    private JButton filterRemoveButton;
    private JPanel clockPanel;
    private JButton dataReadButton;
    private JButton dataWriteButton;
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
    private JButton bankReadButton;
    private JButton bankWriteButton;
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
     * Despite its name, its caption is the same escape sequence as buzzerSwitchSetButton's, and it
     * is wired to applyBuzzerSwitch. It sits to the left of buzzerSwitchSetButton in
     * buzzerSwitchPanel.
     */
    private JButton baudRateGetButton;
    private JPanel selfCheckPanel;
    private JButton getSelfCheckButton;
    private JButton selfCheckSetButton;
    private JLabel statusLabel;
    private JComboBox selfCheckCombo;
    private JTextField selfCheckIpField;
    private JLabel addressLabel;
    private JPanel advancedPanel;
    private JPanel delayPanel2;
    private JLabel delayLabel;
    /**
     * bandCombo1, bandCombo2 and bandCombo3 each hold the sixteen strings 0 to 15. They sit right
     * of the maxQ, minQ and tmult labels respectively, and index equals the value shown.
     */
    private JComboBox<String> bandCombo1;
    private JButton delayButton1;
    private JButton delayButton2;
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
        applyButton = new JButton();
        cancelButton = new JButton();
        antennaPanel3 = new JPanel();
        antennaLabel = new JLabel();
        antennaCombo2 = new JComboBox<>();
        antennaAddButton = new JButton();
        actionButton = new JButton();
        freqListLabel = new JLabel();
        // Built with the no-argument constructor of javax.swing.a_2. The later font, editable and
        // bounds calls are the only things this method needs from it.
        freqListField = new javax.swing.a_2();
        filterPanel2 = new JPanel();
        filterTimeLabel = new JLabel();
        filterGetButton = new JButton();
        filterSetButton = new JButton();
        powerValueLabel = new JLabel();
        minFreqField = new JTextField();
        // Created as a JTextField, matching its declared type. It becomes the RSSI-row input of
        // filterPanel2.
        gpiLoadButton = new JTextField();
        freqLabel = new JLabel();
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
        getUploadButton = new JButton();
        optionSetButton = new JButton();
        freqCheck = new JCheckBox();
        reportCheck1 = new JCheckBox();
        phaseCheck = new JCheckBox();
        reportCheck4 = new JCheckBox();
        filterPanel = new JPanel();
        filterOptionPanel = new JPanel();
        baudCombo = new JComboBox<>();
        filterAddButton = new JButton();
        filterRemoveButton = new JButton();
        clockPanel = new JPanel();
        dataReadButton = new JButton();
        dataWriteButton = new JButton();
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
        bankReadButton = new JButton();
        bankWriteButton = new JButton();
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
        baudRateGetButton = new JButton();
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
        delayButton1 = new JButton();
        delayButton2 = new JButton();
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
        saveButton = new JButton();
        loadButton = new JButton();
        antennaOptionPanel = new JPanel();
        antennaOptionCombo = new JComboBox<>();
        antennaOptionButton1 = new JButton();
        antennaOptionButton2 = new JButton();
        antennaOptionField = new JTextField();
        antennaOptionLabel = new JLabel();
        antennaOptionPanel2 = new JPanel();
        antennaOptionPanel3 = new JPanel();
        antennaOptionButton3 = new JButton();
        antennaOptionPanel4 = new JPanel();
        antennaOptionButton4 = new JButton();
        antennaOptionButton5 = new JButton();
        antennaOptionLabel2 = new JLabel();
        antennaOptionField2 = new JTextField();
        antennaOptionLabel3 = new JLabel();
        antennaOptionField3 = new JTextField();
        antennaOptionLabel4 = new JLabel();
        antennaOptionPanel5 = new JPanel();
        antennaOptionButton6 = new JButton();
        antennaOptionButton7 = new JButton();
        antennaOptionLabel5 = new JLabel();
        antennaOptionCombo2 = new JComboBox<>();
        antennaOptionPanel6 = new JPanel();
        antennaOptionButton8 = new JButton();
        antennaOptionButton9 = new JButton();
        antennaOptionLabel6 = new JLabel();
        antennaOptionCombo3 = new JComboBox<>();
        antennaOptionField4 = new JTextField();
        antennaOptionLabel7 = new JLabel();
        antennaOptionPanel7 = new JPanel();
        antennaOptionButton10 = new JButton();
        antennaOptionButton11 = new JButton();
        antennaOptionLabel8 = new JLabel();
        antennaOptionField5 = new JTextField();
        antennaOptionPanel8 = new JPanel();
        antennaOptionButton12 = new JButton();
        antennaOptionButton13 = new JButton();
        antennaOptionLabel9 = new JLabel();
        antennaOptionCombo4 = new JComboBox<>();
        optionPanel2 = new JPanel();
        antennaOptionPanel10 = new JPanel();
        antennaOptionButton14 = new JButton();
        antennaOptionButton15 = new JButton();
        antennaOptionLabel10 = new JLabel();
        antennaOptionLabel11 = new JLabel();
        antennaOptionField6 = new JTextField();
        antennaOptionLabel12 = new JLabel();
        antennaOptionCombo5 = new JComboBox<>();
        antennaOptionCombo6 = new JComboBox<>();
        antennaOptionLabel13 = new JLabel();
        antennaOptionLabel14 = new JLabel();
        logScrollPane = new JScrollPane();
        gpioNoteArea = new JTextArea();
        gpioTriggerCombo = new JComboBox<>();
        logLabel0 = new JLabel();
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
        logButton1 = new JButton();
        logButton2 = new JButton();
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
        blueButton1 = new JButton();
        blueButton2 = new JButton();
        blueButton3 = new JButton();
        blueButton4 = new JButton();
        logPanel4 = new JPanel();
        logPanel5 = new JPanel();
        logButton8 = new JButton();
        logButton9 = new JButton();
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
        logButton10 = new JButton();
        logButton11 = new JButton();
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
            // tabbedPaneStateChanged therefore runs once during initComponents, while the later
            // tabs and their controls are still unconfigured.
            tabbedPane.addChangeListener(e -> tabbedPaneStateChanged(e));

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

                    //---- applyButton ----
                    applyButton.setText("\u83b7\u53d6");
                    // The lambda forwards the ActionEvent to getFrequencyBand unchanged, so the
                    // handler gets the real event source through e.getSource().
                    applyButton.addActionListener(e -> getFrequencyBand(e));
                    antennaPanel2.add(applyButton);
                    applyButton.setBounds(280, 20, 68, 25);

                    //---- cancelButton ----
                    cancelButton.setText("\u8bbe\u7f6e");
                    // Despite the field name, this button calls setFrequencyBand. It sits right of
                    // applyButton, at x 355 against 280.
                    cancelButton.addActionListener(e -> setFrequencyBand(e));
                    antennaPanel2.add(cancelButton);
                    cancelButton.setBounds(355, 20, 68, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // The preferred size is the farthest right and bottom edge of any child.
                        // Here freqCombo ends at 40+185=225, applyButton at 280+68=348 and
                        // cancelButton at 355+68=423, and all three end at y 20+25=45, giving 423
                        // by 45 before insets.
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

                    //---- antennaAddButton ----
                    antennaAddButton.setText("\u83b7\u53d6");
                    // antennaAddButton calls getWorkingFrequency and actionButton below it calls
                    // setWorkingFrequency. The field names do not reflect these actions, so trace
                    // behaviour by handler name.
                    antennaAddButton.addActionListener(e -> getWorkingFrequency(e));
                    antennaPanel3.add(antennaAddButton);
                    antennaAddButton.setBounds(355, 15, 68, 25);

                    //---- actionButton ----
                    actionButton.setText("\u8bbe\u7f6e");
                    actionButton.addActionListener(e -> setWorkingFrequency(e));
                    antennaPanel3.add(actionButton);
                    actionButton.setBounds(355, 45, 68, 25);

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
                        // Extent of antennaPanel3: actionButton reaches 355+68=423 to the right
                        // and freqListField reaches 50+25=75 downward. The preferred size is 423
                        // by 75 plus the right and bottom insets, inside its 445 by 85 bounds.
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
                    // filterGetButton calls getFilter and filterSetButton below it calls
                    // setFilter. Both act on the two inputs of this panel.
                    filterGetButton.addActionListener(e -> getFilter(e));
                    filterPanel2.add(filterGetButton);
                    filterGetButton.setBounds(345, 15, 68, 25);

                    //---- filterSetButton ----
                    filterSetButton.setText("\u8bbe\u7f6e");
                    filterSetButton.addActionListener(e -> setFilter(e));
                    filterPanel2.add(filterSetButton);
                    filterSetButton.setBounds(345, 45, 68, 25);

                    //---- powerValueLabel ----
                    powerValueLabel.setText("RSSI\u9608\u503c:");
                    filterPanel2.add(powerValueLabel);
                    powerValueLabel.setBounds(55, 50, 85, 22);

                    //---- minFreqField ----
                    minFreqField.setFont(minFreqField.getFont().deriveFont(minFreqField.getFont().getSize() - 1f));
                    // First-row input between filterTimeLabel and the unit label freqLabel, whose
                    // text reads x10ms. It has no listener, so its text is only seen when a method
                    // reads it.
                    filterPanel2.add(minFreqField);
                    minFreqField.setBounds(140, 20, 95, 20);

                    //---- gpiLoadButton ----
                    gpiLoadButton.setFont(gpiLoadButton.getFont().deriveFont(gpiLoadButton.getFont().getSize() - 1f));
                    // Second-row input beside powerValueLabel. It shares the 140-pixel x and
                    // 95-pixel width of minFreqField, so the two fields line up in one column.
                    filterPanel2.add(gpiLoadButton);
                    gpiLoadButton.setBounds(140, 50, 95, 20);

                    //---- freqLabel ----
                    freqLabel.setText("x10ms");
                    // The field name does not match its use: this label shows the unit text for
                    // minFreqField, placed just right of it at x 245.
                    filterPanel2.add(freqLabel);
                    freqLabel.setBounds(245, 20, 50, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of filterPanel2: the buttons end at 345+68=413 and the lowest
                        // edge is powerValueLabel at 50+22=72, giving 413 by 72 before insets.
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
                    // Calls getAntennaPower. It sits at y 65, above antPowerSetButton at y 155,
                    // both right of the 24-antenna grid.
                    antPowerGetButton.addActionListener(e -> getAntennaPower(e));
                    antennaPanel.add(antPowerGetButton);
                    antPowerGetButton.setBounds(370, 65, 68, 25);

                    //---- antPowerSetButton ----
                    antPowerSetButton.setText("\u8bbe\u7f6e");
                    // Calls setAntennaPower. Which antennas and powers apply is visible only
                    // through the check and combo fields, since no listener on those controls
                    // records changes.
                    antPowerSetButton.addActionListener(e -> setAntennaPower(e));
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
                    // carrierButton calls sendCarrier and getVswrButton calls detectStandingWave.
                    // Both use the antenna and channel combos to their left, which start empty.
                    carrierButton.addActionListener(e -> sendCarrier(e));
                    rangingPanel.add(carrierButton);
                    carrierButton.setBounds(255, 21, 90, 25);

                    //---- getVswrButton ----
                    getVswrButton.setText("\u9a7b\u6ce2\u68c0\u6d4b");
                    getVswrButton.addActionListener(e -> detectStandingWave(e));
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

                    //---- getUploadButton ----
                    getUploadButton.setText("\u83b7\u53d6");
                    // getUploadButton calls getUploadOptions and optionSetButton calls
                    // setUploadOptions. Between them they cover the four checkboxes of this panel.
                    getUploadButton.addActionListener(e -> getUploadOptions(e));
                    optionPanel.add(getUploadButton);
                    getUploadButton.setBounds(345, 15, 68, 25);

                    //---- optionSetButton ----
                    optionSetButton.setText("\u8bbe\u7f6e");
                    optionSetButton.addActionListener(e -> setUploadOptions(e));
                    optionPanel.add(optionSetButton);
                    optionSetButton.setBounds(345, 45, 68, 25);

                    //---- freqCheck ----
                    freqCheck.setText("\u9891\u70b9");
                    optionPanel.add(freqCheck);
                    // The four checks form a two-by-two grid at x 25 and 160 and y 25 and 55. None
                    // has a listener, so toggling one sends nothing until setUploadOptions runs.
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

                    //---- filterAddButton ----
                    filterAddButton.setText("\u83b7\u53d6");
                    // Despite their names, filterAddButton calls getSerialBaudRate and
                    // filterRemoveButton calls setSerialBaudRate.
                    filterAddButton.addActionListener(e -> getSerialBaudRate(e));
                    filterOptionPanel.add(filterAddButton);
                    filterAddButton.setBounds(255, 20, 68, 25);

                    //---- filterRemoveButton ----
                    filterRemoveButton.setText("\u8bbe\u7f6e");
                    filterRemoveButton.addActionListener(e -> setSerialBaudRate(e));
                    filterOptionPanel.add(filterRemoveButton);
                    filterRemoveButton.setBounds(345, 20, 68, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of filterOptionPanel: filterRemoveButton ends at 345+68=413 and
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

                    //---- dataReadButton ----
                    dataReadButton.setText("\u83b7\u53d6");
                    // dataReadButton calls getReaderTime and dataWriteButton calls setReaderTime.
                    // Both work with the single clockField.
                    dataReadButton.addActionListener(e -> getReaderTime(e));
                    clockPanel.add(dataReadButton);
                    dataReadButton.setBounds(255, 22, 68, 25);

                    //---- dataWriteButton ----
                    dataWriteButton.setText("\u8bbe\u7f6e");
                    dataWriteButton.addActionListener(e -> setReaderTime(e));
                    clockPanel.add(dataWriteButton);
                    dataWriteButton.setBounds(345, 22, 68, 25);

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
                    // getNetButton calls getNetwork and ipSetButton calls setNetwork. They sit in
                    // the lower half of ipSettingPanel, beside the gateway and MAC rows.
                    getNetButton.addActionListener(e -> getNetwork(e));
                    ipSettingPanel.add(getNetButton);
                    getNetButton.setBounds(340, 75, 68, 25);

                    //---- ipSetButton ----
                    ipSetButton.setText("\u8bbe\u7f6e");
                    ipSetButton.addActionListener(e -> setNetwork(e));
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
                    // rollover, arm and press, not only selection. dhcpStateChanged can therefore
                    // run several times per click, and on mouse hover, so it should depend on
                    // isSelected() and not count events.
                    dhcpCheck.addChangeListener(e -> dhcpStateChanged(e));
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
                    getServerButton.addActionListener(e -> getServerClient(e));
                    serverClientPanel.add(getServerButton);
                    getServerButton.setBounds(340, 15, 68, 25);

                    //---- serverClientSetButton ----
                    serverClientSetButton.setText("\u8bbe\u7f6e");
                    serverClientSetButton.addActionListener(e -> setServerClient(e));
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

                    //---- bankReadButton ----
                    bankReadButton.setText("\u83b7\u53d6");
                    // bankReadButton calls getRs485 and bankWriteButton calls setRs485. Both work
                    // with bankCombo and bankField in this panel.
                    bankReadButton.addActionListener(e -> getRs485(e));
                    rs485Panel.add(bankReadButton);
                    bankReadButton.setBounds(255, 20, 68, 25);

                    //---- bankWriteButton ----
                    bankWriteButton.setText("\u8bbe\u7f6e");
                    bankWriteButton.addActionListener(e -> setRs485(e));
                    rs485Panel.add(bankWriteButton);
                    bankWriteButton.setBounds(340, 20, 68, 25);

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
                        // Extent of rs485Panel: bankWriteButton ends at 408 and bankLabel at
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
                    // Calls setBuzzerControl. This panel has no get button, so its two combos show
                    // only what code or the user sets.
                    buzzerControlSetButton.addActionListener(e -> setBuzzerControl(e));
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
                    // setBuzzerSwitch and baudRateGetButton calls applyBuzzerSwitch, so the two
                    // actions can differ only in those handlers.
                    buzzerSwitchSetButton.addActionListener(e -> setBuzzerSwitch(e));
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

                    //---- baudRateGetButton ----
                    baudRateGetButton.setText("\u8bbe\u7f6e");
                    // The second button in buzzerSwitchPanel, at x 250, left of
                    // buzzerSwitchSetButton at 340.
                    baudRateGetButton.addActionListener(e -> applyBuzzerSwitch(e));
                    buzzerSwitchPanel.add(baudRateGetButton);
                    baudRateGetButton.setBounds(250, 25, 68, 25);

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
                    // getSelfCheckButton calls getNetworkSelfCheck and selfCheckSetButton calls
                    // setNetworkSelfCheck. They cover the status combo and the address field.
                    getSelfCheckButton.addActionListener(e -> getNetworkSelfCheck(e));
                    selfCheckPanel.add(getSelfCheckButton);
                    getSelfCheckButton.setBounds(340, 20, 68, 25);

                    //---- selfCheckSetButton ----
                    selfCheckSetButton.setText("\u8bbe\u7f6e");
                    selfCheckSetButton.addActionListener(e -> setNetworkSelfCheck(e));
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
                    // antennaOptionField4. The three fields are separate, so editing one leaves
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
                    // ledSetButton calls setStatusLight. ledGetButton, which has the same caption,
                    // calls applyStatusLight. Both sit on the single row of ledPanel.
                    ledSetButton.addActionListener(e -> setStatusLight(e));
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
                    ledGetButton.addActionListener(e -> applyStatusLight(e));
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

                    //---- delayButton1 ----
                    delayButton1.setText("\u83b7\u53d6");
                    // delayButton1 calls getExtendedBaseband and delayButton2 calls
                    // setExtendedBaseband. They sit on the bottom row at y 265, below every other
                    // control in delayPanel2, since they cover the whole panel.
                    delayButton1.addActionListener(e -> getExtendedBaseband(e));
                    delayPanel2.add(delayButton1);
                    delayButton1.setBounds(240, 265, 90, 25);

                    //---- delayButton2 ----
                    delayButton2.setText("\u8bbe\u7f6e");
                    delayButton2.addActionListener(e -> setExtendedBaseband(e));
                    delayPanel2.add(delayButton2);
                    delayButton2.setBounds(340, 265, 90, 25);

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
                        // Extent of delayPanel2: delayButton2 reaches 340+90=430 and both buttons
                        // reach 265+25=290, giving 430 by 290 inside the 445 by 300 bounds.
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
                    // epcSpeedGetButton calls getBaseband and epcSpeedSetButton calls setBaseband.
                    // Their offset, at x 355 and y 25 and 60, keeps them clear of the combos,
                    // which end at x 310.
                    epcSpeedGetButton.addActionListener(e -> getBaseband(e));
                    basebandPanel.add(epcSpeedGetButton);
                    epcSpeedGetButton.setBounds(355, 25, 68, 25);

                    //---- epcSpeedSetButton ----
                    epcSpeedSetButton.setText("\u8bbe\u7f6e");
                    epcSpeedSetButton.addActionListener(e -> setBaseband(e));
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
                    // antEnableGetButton calls getAntennaEnable and antEnableSetButton calls
                    // setAntennaEnable. Their state is the 24 antennaNCheckBox fields, which are
                    // separate from the antNCheck boxes in antennaPanel.
                    antEnableGetButton.addActionListener(e -> getAntennaEnable(e));
                    antEnablePanel.add(antEnableGetButton);
                    antEnableGetButton.setBounds(350, 35, 68, 25);

                    //---- antEnableSetButton ----
                    antEnableSetButton.setText("\u8bbe\u7f6e");
                    antEnableSetButton.addActionListener(e -> setAntennaEnable(e));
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

                    //---- saveButton ----
                    saveButton.setText("\u5168\u9009");
                    saveButton.setFont(saveButton.getFont().deriveFont(saveButton.getFont().getSize() - 1f));
                    // Calls selectAllAntennas despite its field name. It starts at x 335, where
                    // ANT20's 65-pixel box (from 270) ends.
                    saveButton.addActionListener(e -> selectAllAntennas(e));
                    antEnablePanel.add(saveButton);
                    saveButton.setBounds(335, 100, 100, 25);

                    //---- loadButton ----
                    loadButton.setText("\u5168\u4e0d\u9009");
                    loadButton.setFont(loadButton.getFont().deriveFont(loadButton.getFont().getSize() - 1f));
                    // Calls deselectAllAntennas despite its field name. At 115 pixels wide it is
                    // 15 wider than the select-all button above, so both end at x 435.
                    loadButton.addActionListener(e -> deselectAllAntennas(e));
                    antEnablePanel.add(loadButton);
                    loadButton.setBounds(320, 130, 115, 25);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antEnablePanel: both bulk buttons end at x 435 and loadButton
                        // at 130+25=155, giving 435 by 155 inside 445 by 160.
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

                    //---- antennaOptionButton1 ----
                    antennaOptionButton1.setText("\u83b7\u53d6");
                    // antennaOptionButton1 calls getAutoIdle and antennaOptionButton2 calls
                    // setAutoIdle. They share the panel's single row with the combo and the time
                    // field.
                    antennaOptionButton1.addActionListener(e -> getAutoIdle(e));
                    antennaOptionPanel.add(antennaOptionButton1);
                    antennaOptionButton1.setBounds(280, 20, 68, 25);

                    //---- antennaOptionButton2 ----
                    antennaOptionButton2.setText("\u8bbe\u7f6e");
                    antennaOptionButton2.addActionListener(e -> setAutoIdle(e));
                    antennaOptionPanel.add(antennaOptionButton2);
                    antennaOptionButton2.setBounds(355, 20, 68, 25);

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

                    //---- antennaOptionButton3 ----
                    antennaOptionButton3.setText("\u6062\u590d\u51fa\u5382\u8bbe\u7f6e");
                    // The font is enlarged by 11 points, for example 12 to 23. The 245 by 40
                    // bounds leave room for the larger caption.
                    antennaOptionButton3.setFont(antennaOptionButton3.getFont().deriveFont(antennaOptionButton3.getFont().getSize() + 11f));
                    // Calls restoreFactorySettings directly. No confirmation step is added here,
                    // so any confirmation has to come from the handler.
                    antennaOptionButton3.addActionListener(e -> restoreFactorySettings(e));
                    antennaOptionPanel3.add(antennaOptionButton3);
                    antennaOptionButton3.setBounds(80, 20, 245, 40);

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

                    //---- antennaOptionButton4 ----
                    antennaOptionButton4.setText("\u83b7\u53d6");
                    // antennaOptionButton4 calls getHeartbeat and antennaOptionButton5 calls
                    // setHeartbeat. They cover the two numeric fields of this panel.
                    antennaOptionButton4.addActionListener(e -> getHeartbeat(e));
                    antennaOptionPanel4.add(antennaOptionButton4);
                    antennaOptionButton4.setBounds(310, 20, 68, 25);

                    //---- antennaOptionButton5 ----
                    antennaOptionButton5.setText("\u8bbe\u7f6e");
                    antennaOptionButton5.addActionListener(e -> setHeartbeat(e));
                    antennaOptionPanel4.add(antennaOptionButton5);
                    antennaOptionButton5.setBounds(310, 50, 68, 25);

                    //---- antennaOptionLabel2 ----
                    antennaOptionLabel2.setText("\u53d1\u9001\u95f4\u9694:");
                    antennaOptionPanel4.add(antennaOptionLabel2);
                    antennaOptionLabel2.setBounds(20, 25, 110, 22);

                    //---- antennaOptionField2 ----
                    antennaOptionField2.setFont(antennaOptionField2.getFont().deriveFont(antennaOptionField2.getFont().getSize() - 1f));
                    // The field numbers are swapped relative to the layout. antennaOptionField2 is
                    // on the lower row (y 55) next to antennaOptionLabel3, and antennaOptionField3
                    // is on the upper row (y 25) next to antennaOptionLabel2.
                    antennaOptionPanel4.add(antennaOptionField2);
                    antennaOptionField2.setBounds(130, 55, 110, 20);

                    //---- antennaOptionLabel3 ----
                    antennaOptionLabel3.setText("\u68c0\u6d4b\u6b21\u6570:");
                    antennaOptionPanel4.add(antennaOptionLabel3);
                    antennaOptionLabel3.setBounds(20, 55, 110, 22);

                    //---- antennaOptionField3 ----
                    antennaOptionField3.setFont(antennaOptionField3.getFont().deriveFont(antennaOptionField3.getFont().getSize() - 1f));
                    antennaOptionPanel4.add(antennaOptionField3);
                    antennaOptionField3.setBounds(130, 25, 110, 20);

                    //---- antennaOptionLabel4 ----
                    antennaOptionLabel4.setText("x100ms");
                    // The x100ms unit label sits on the upper row only, after antennaOptionField3.
                    // The lower field has no unit label.
                    antennaOptionPanel4.add(antennaOptionLabel4);
                    antennaOptionLabel4.setBounds(250, 25, 55, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel4: the set button ends at 310+68=378 and
                        // antennaOptionLabel3 at 55+22=77, giving 378 by 77.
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

                    //---- antennaOptionButton6 ----
                    antennaOptionButton6.setText("\u83b7\u53d6");
                    // antennaOptionButton6 calls getBreakpointResume and antennaOptionButton7
                    // calls setBreakpointResume. Both work with the empty antennaOptionCombo2.
                    antennaOptionButton6.addActionListener(e -> getBreakpointResume(e));
                    antennaOptionPanel5.add(antennaOptionButton6);
                    antennaOptionButton6.setBounds(255, 25, 68, 25);

                    //---- antennaOptionButton7 ----
                    antennaOptionButton7.setText("\u8bbe\u7f6e");
                    antennaOptionButton7.addActionListener(e -> setBreakpointResume(e));
                    antennaOptionPanel5.add(antennaOptionButton7);
                    antennaOptionButton7.setBounds(340, 25, 68, 25);

                    //---- antennaOptionLabel5 ----
                    antennaOptionLabel5.setText("\u7eed\u4f20\u72b6\u6001:");
                    antennaOptionPanel5.add(antennaOptionLabel5);
                    antennaOptionLabel5.setBounds(25, 25, 75, 22);

                    //---- antennaOptionCombo2 ----
                    antennaOptionCombo2.setFont(antennaOptionCombo2.getFont().deriveFont(antennaOptionCombo2.getFont().getSize() - 1f));
                    antennaOptionPanel5.add(antennaOptionCombo2);
                    antennaOptionCombo2.setBounds(110, 25, 115, 25);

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

                    //---- antennaOptionButton8 ----
                    antennaOptionButton8.setText("\u83b7\u53d6");
                    // antennaOptionButton8 calls getNtp and antennaOptionButton9 calls setNtp.
                    // They cover the status combo and the preset address field below it.
                    antennaOptionButton8.addActionListener(e -> getNtp(e));
                    antennaOptionPanel6.add(antennaOptionButton8);
                    antennaOptionButton8.setBounds(340, 20, 68, 25);

                    //---- antennaOptionButton9 ----
                    antennaOptionButton9.setText("\u8bbe\u7f6e");
                    antennaOptionButton9.addActionListener(e -> setNtp(e));
                    antennaOptionPanel6.add(antennaOptionButton9);
                    antennaOptionButton9.setBounds(340, 50, 68, 25);

                    //---- antennaOptionLabel6 ----
                    antennaOptionLabel6.setText("\u72b6\u6001:");
                    antennaOptionPanel6.add(antennaOptionLabel6);
                    antennaOptionLabel6.setBounds(25, 25, 75, 22);

                    //---- antennaOptionCombo3 ----
                    antennaOptionCombo3.setFont(antennaOptionCombo3.getFont().deriveFont(antennaOptionCombo3.getFont().getSize() - 1f));
                    antennaOptionPanel6.add(antennaOptionCombo3);
                    antennaOptionCombo3.setBounds(110, 25, 115, 25);

                    //---- antennaOptionField4 ----
                    antennaOptionField4.setFont(antennaOptionField4.getFont().deriveFont(antennaOptionField4.getFont().getSize() - 1f));
                    // Preset text, as in selfCheckIpField. A get that does not overwrite it leaves
                    // the preset showing.
                    antennaOptionField4.setText("192.168.1.116");
                    antennaOptionPanel6.add(antennaOptionField4);
                    antennaOptionField4.setBounds(110, 55, 180, 20);

                    //---- antennaOptionLabel7 ----
                    antennaOptionLabel7.setText("\u5730\u5740:");
                    antennaOptionPanel6.add(antennaOptionLabel7);
                    antennaOptionLabel7.setBounds(25, 55, 75, 22);

                    {
                        // compute preferred size
                        var preferredSize = new Dimension();
                        // Extent of antennaOptionPanel6: the buttons end at 408 and
                        // antennaOptionLabel7 at 55+22=77, giving 408 by 77.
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

                    //---- antennaOptionButton10 ----
                    antennaOptionButton10.setText("\u83b7\u53d6");
                    // antennaOptionButton10 calls getCustomCode and antennaOptionButton11 calls
                    // setCustomCode. Both use the single field antennaOptionField5.
                    antennaOptionButton10.addActionListener(e -> getCustomCode(e));
                    antennaOptionPanel7.add(antennaOptionButton10);
                    antennaOptionButton10.setBounds(310, 20, 68, 25);

                    //---- antennaOptionButton11 ----
                    antennaOptionButton11.setText("\u8bbe\u7f6e");
                    antennaOptionButton11.addActionListener(e -> setCustomCode(e));
                    antennaOptionPanel7.add(antennaOptionButton11);
                    antennaOptionButton11.setBounds(310, 50, 68, 25);

                    //---- antennaOptionLabel8 ----
                    antennaOptionLabel8.setText("\u7f16\u7801:");
                    antennaOptionPanel7.add(antennaOptionLabel8);
                    antennaOptionLabel8.setBounds(20, 40, 110, 22);

                    //---- antennaOptionField5 ----
                    antennaOptionField5.setFont(antennaOptionField5.getFont().deriveFont(antennaOptionField5.getFont().getSize() - 1f));
                    antennaOptionPanel7.add(antennaOptionField5);
                    // Centred vertically between the two buttons, at y 40 against 20 and 50.
                    antennaOptionField5.setBounds(130, 40, 150, 20);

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

                    //---- antennaOptionButton12 ----
                    antennaOptionButton12.setText("\u83b7\u53d6");
                    // antennaOptionButton12 calls getDefaultConnection and antennaOptionButton13
                    // calls setDefaultConnection.
                    antennaOptionButton12.addActionListener(e -> getDefaultConnection(e));
                    antennaOptionPanel8.add(antennaOptionButton12);
                    antennaOptionButton12.setBounds(255, 25, 68, 25);

                    //---- antennaOptionButton13 ----
                    antennaOptionButton13.setText("\u8bbe\u7f6e");
                    antennaOptionButton13.addActionListener(e -> setDefaultConnection(e));
                    antennaOptionPanel8.add(antennaOptionButton13);
                    antennaOptionButton13.setBounds(340, 25, 68, 25);

                    //---- antennaOptionLabel9 ----
                    antennaOptionLabel9.setText("\u8fde\u63a5\u65b9\u5f0f:");
                    antennaOptionPanel8.add(antennaOptionLabel9);
                    antennaOptionLabel9.setBounds(25, 25, 75, 22);

                    //---- antennaOptionCombo4 ----
                    antennaOptionCombo4.setFont(antennaOptionCombo4.getFont().deriveFont(antennaOptionCombo4.getFont().getSize() - 1f));
                    // Indices 0 to 3 map to RS232, RS485, TCP and USB in that order. Index 0 is
                    // preselected.
                    antennaOptionCombo4.setModel(new DefaultComboBoxModel<>(new String[] {
                        "RS232",
                        "RS485",
                        "TCP",
                        "USB"
                    }));
                    antennaOptionPanel8.add(antennaOptionCombo4);
                    antennaOptionCombo4.setBounds(110, 25, 115, 25);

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

                    //---- antennaOptionButton14 ----
                    antennaOptionButton14.setText("\u83b7\u53d6");
                    // antennaOptionButton14 calls getGpi and antennaOptionButton15 calls setGpi.
                    // They sit on the bottom row at y 162, after all GPI inputs above them.
                    antennaOptionButton14.addActionListener(e -> getGpi(e));
                    antennaOptionPanel10.add(antennaOptionButton14);
                    antennaOptionButton14.setBounds(270, 162, 68, 25);

                    //---- antennaOptionButton15 ----
                    antennaOptionButton15.setText("\u8bbe\u7f6e");
                    antennaOptionButton15.addActionListener(e -> setGpi(e));
                    antennaOptionPanel10.add(antennaOptionButton15);
                    antennaOptionButton15.setBounds(355, 162, 68, 25);

                    //---- antennaOptionLabel10 ----
                    antennaOptionLabel10.setText("\u7aef\u53e3:");
                    antennaOptionPanel10.add(antennaOptionLabel10);
                    antennaOptionLabel10.setBounds(25, 25, 70, 22);

                    //---- antennaOptionLabel11 ----
                    antennaOptionLabel11.setText("\u5ef6\u65f6:");
                    antennaOptionPanel10.add(antennaOptionLabel11);
                    antennaOptionLabel11.setBounds(25, 165, 80, 22);

                    //---- antennaOptionField6 ----
                    antennaOptionField6.setFont(antennaOptionField6.getFont().deriveFont(antennaOptionField6.getFont().getSize() - 1f));
                    antennaOptionPanel10.add(antennaOptionField6);
                    antennaOptionField6.setBounds(80, 165, 95, 20);

                    //---- antennaOptionLabel12 ----
                    antennaOptionLabel12.setText("x10ms");
                    antennaOptionPanel10.add(antennaOptionLabel12);
                    antennaOptionLabel12.setBounds(185, 165, 65, 22);

                    //---- antennaOptionCombo5 ----
                    antennaOptionCombo5.setFont(antennaOptionCombo5.getFont().deriveFont(antennaOptionCombo5.getFont().getSize() - 1f));
                    // Indices 0 to 3 map to GPI1 to GPI4. The model is set before the item
                    // listener is added, so installing the model and its initial selection does
                    // not call gpiPortChanged.
                    antennaOptionCombo5.setModel(new DefaultComboBoxModel<>(new String[] {
                        "GPI1",
                        "GPI2",
                        "GPI3",
                        "GPI4"
                    }));
                    // An ItemListener on a combo fires twice per change, first DESELECTED for the
                    // old item and then SELECTED for the new one. gpiPortChanged should check
                    // e.getStateChange() so it reacts only once.
                    antennaOptionCombo5.addItemListener(e -> gpiPortChanged(e));
                    antennaOptionPanel10.add(antennaOptionCombo5);
                    antennaOptionCombo5.setBounds(105, 25, 70, 25);

                    //---- antennaOptionCombo6 ----
                    antennaOptionCombo6.setFont(antennaOptionCombo6.getFont().deriveFont(antennaOptionCombo6.getFont().getSize() - 1f));
                    antennaOptionPanel10.add(antennaOptionCombo6);
                    antennaOptionCombo6.setBounds(340, 25, 75, 25);

                    //---- antennaOptionLabel13 ----
                    antennaOptionLabel13.setText("\u89e6\u53d1\u6761\u4ef6:");
                    antennaOptionPanel10.add(antennaOptionLabel13);
                    antennaOptionLabel13.setBounds(235, 25, 100, 22);

                    //---- antennaOptionLabel14 ----
                    antennaOptionLabel14.setText("\u89e6\u53d1\u6267\u884c\u6307\u4ee4:");
                    antennaOptionPanel10.add(antennaOptionLabel14);
                    antennaOptionLabel14.setBounds(25, 55, 95, 22);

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
                    // gpiStopConditionChanged, so the handler can run while the dialog is being
                    // filled.
                    gpioTriggerCombo.addItemListener(e -> gpiStopConditionChanged(e));
                    antennaOptionPanel10.add(gpioTriggerCombo);
                    gpioTriggerCombo.setBounds(155, 130, 70, 25);

                    //---- logLabel0 ----
                    logLabel0.setText("\u89e6\u53d1\u505c\u6b62\u6761\u4ef6:");
                    antennaOptionPanel10.add(logLabel0);
                    logLabel0.setBounds(25, 130, 130, 22);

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
                        // Extent of antennaOptionPanel10: antennaOptionButton15 reaches
                        // 355+68=423, and the bottom row reaches 162+25=187 through the buttons
                        // and antennaOptionLabel11, giving 423 by 187.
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
                    // Calls setGpo. This panel has no get button, so the level combos show only
                    // what code or the user sets.
                    gpoSetButton.addActionListener(e -> setGpo(e));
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

                    //---- logButton1 ----
                    logButton1.setText("\u83b7\u53d6");
                    // logButton1 calls getWiegand and logButton2 calls setWiegand. Both work with
                    // the three combos, logCheck4 and logField above them.
                    logButton1.addActionListener(e -> getWiegand(e));
                    logPanel2.add(logButton1);
                    logButton1.setBounds(275, 135, 68, 25);

                    //---- logButton2 ----
                    logButton2.setText("\u8bbe\u7f6e");
                    logButton2.addActionListener(e -> setWiegand(e));
                    logPanel2.add(logButton2);
                    logButton2.setBounds(360, 135, 68, 25);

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
                        // Extent of logPanel2: logButton2 ends at 360+68=428 and both buttons at
                        // 135+25=160, giving 428 by 160.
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
                    // Calls getGpiState. This is the only action in gpiStatePanel; the four square
                    // buttons below have no listeners.
                    gpiStateGetButton.addActionListener(e -> getGpiState(e));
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

                    //---- blueButton1 ----
                    blueButton1.setBackground(new Color(204, 204, 204));
                    // The four 30-by-30 square buttons start with the same gray background, for
                    // example RGB 204, 204, 204. They carry no action, so any level display must
                    // come from changing their background.
                    gpiStatePanel.add(blueButton1);
                    blueButton1.setBounds(90, 60, 30, 30);

                    //---- blueButton2 ----
                    blueButton2.setBackground(new Color(204, 204, 204));
                    gpiStatePanel.add(blueButton2);
                    blueButton2.setBounds(155, 60, 30, 30);

                    //---- blueButton3 ----
                    blueButton3.setBackground(new Color(204, 204, 204));
                    gpiStatePanel.add(blueButton3);
                    blueButton3.setBounds(220, 60, 30, 30);

                    //---- blueButton4 ----
                    blueButton4.setBackground(new Color(204, 204, 204));
                    gpiStatePanel.add(blueButton4);
                    blueButton4.setBounds(280, 60, 30, 30);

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

                    //---- logButton8 ----
                    logButton8.setText("\u83b7\u53d6");
                    // logButton8 calls getOutputFormat and logButton9 calls setOutputFormat. They
                    // cover the whole of logPanel5, both columns and the data-area row.
                    logButton8.addActionListener(e -> getOutputFormat(e));
                    logPanel5.add(logButton8);
                    logButton8.setBounds(455, 205, 68, 25);

                    //---- logButton9 ----
                    logButton9.setText("\u8bbe\u7f6e");
                    logButton9.addActionListener(e -> setOutputFormat(e));
                    logPanel5.add(logButton9);
                    logButton9.setBounds(540, 205, 68, 25);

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
                        // Extent of logPanel5: logButton9 ends at 540+68=608 and both buttons at
                        // 205+25=230, giving 608 by 230 inside the 655 by 255 bounds.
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

                    //---- logButton10 ----
                    logButton10.setText("\u83b7\u53d6");
                    // logButton10 calls getUdpParams and logButton11 calls setUdpParams. Both use
                    // logField8 and logField9.
                    logButton10.addActionListener(e -> getUdpParams(e));
                    logPanel6.add(logButton10);
                    logButton10.setBounds(460, 20, 68, 25);

                    //---- logButton11 ----
                    logButton11.setText("\u8bbe\u7f6e");
                    logButton11.addActionListener(e -> setUdpParams(e));
                    logPanel6.add(logButton11);
                    logButton11.setBounds(545, 20, 68, 25);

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
                        // Extent of logPanel6: logButton11 ends at 545+68=613 and the row at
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

}
