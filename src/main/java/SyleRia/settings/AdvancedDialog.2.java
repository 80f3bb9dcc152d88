/*
 * Fills a settings dialog for an RFID reader with its per-language text and choice lists. The
 * constructor runs once. It lets initComponents create the widgets, then stores the antenna count
 * and selected index it was given. It then registers channel ranges for each frequency region, and
 * sets tab titles, combo entries, button captions, label text and titled panel borders from the
 * shared language bundle taken from MainWindow. Every combo box is emptied before it is filled, so
 * the index of each entry is fixed by the order of its addItem calls, and the initialized flag
 * turns true only once all of this is done.
 */
package SyleRia.settings;

import java.awt.Color;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import SyleRia.MainWindow;

/**
 * A JDialog whose fields hold every widget of the settings tabs. The constructor below is the only
 * shown code that touches them, and it assumes each one already exists.
 */
public class AdvancedDialog extends javax.swing.JDialog {

    /**
     * Set by an instance field initializer, which Java runs before the constructor body, so it is
     * already assigned when initComponents and the text setup below run. Every getString call on
     * it throws MissingResourceException if a key is absent, so each key used below must exist in
     * the bundle.
     */
    ResourceBundle bundle = MainWindow.languageBundle;
    /**
     * Overwritten in the constructor from its argument. It is still 0 while initComponents runs,
     * because that assignment comes after the call.
     */
    private int antennaCount = 0;
    private int counter = 0;
    /**
     * Stays false while the constructor empties and refills the combo boxes. Adding the first item
     * to an empty JComboBox selects it and fires action and item events, so code that reads this
     * flag can tell those setup events from user changes.
     */
    boolean initialized = false;
    /**
     * Holds -1 until the constructor stores its argument. Like antennaCount, it still has that
     * default while initComponents runs.
     */
    int selectedIndex = -1;
    private JTabbedPane tabbedPane;
    private JPanel antennaPanel2;
    private JComboBox freqCombo;
    private JButton cancelButton;
    private JButton applyButton;
    private JPanel antennaPanel3;
    private JLabel antennaLabel;
    private JComboBox antennaCombo2;
    private JButton antennaAddButton;
    private JButton actionButton;
    private JLabel freqListLabel;
    private JPanel filterPanel2;
    private JLabel filterTimeLabel;
    private JButton filterGetButton;
    private JButton filterSetButton;
    private JLabel powerValueLabel;
    private JPanel antennaOptionPanel3;
    private JButton antennaOptionButton10;
    private JButton antennaOptionButton11;
    private JPanel rangingPanel;
    private JButton carrierButton;
    private JButton getVswrButton;
    private JLabel channelLabel;
    private JPanel optionPanel;
    private JButton getUploadButton;
    private JButton optionSetButton;
    private JCheckBox freqCheck;
    private JCheckBox phaseCheck;
    private JPanel filterOptionPanel;
    private JButton antPowerGetButton;
    private JButton antPowerSetButton;
    private JPanel clockPanel;
    private JButton dataReadButton;
    private JButton dataWriteButton;
    private JPanel ipSettingPanel;
    private JButton getNetButton;
    private JButton ipSetButton;
    private JLabel ipLabel;
    private JLabel lockPasswordLabel;
    private JLabel gatewayLabel;
    private JPanel serverClientPanel;
    private JButton getServerButton;
    private JButton serverClientSetButton;
    private JRadioButton serverRadio;
    private JRadioButton clientRadio;
    private JPanel rs485Panel;
    private JButton bankReadButton;
    private JButton bankWriteButton;
    private JLabel bankLabel;
    private JLabel baudRateLabel;
    private JPanel buzzerControlPanel;
    private JButton buzzerControlSetButton;
    private JComboBox buzzerControlBox;
    private JLabel buzzerControlLabel;
    private JLabel buzzerTypeLabel;
    private JComboBox buzzerDurationCombo;
    private JPanel buzzerSwitchPanel;
    private JButton buzzerSwitchSetButton;
    private JLabel bankHintLabel;
    private JComboBox buzzerCombo;
    private JButton baudRateGetButton;
    private JPanel selfCheckPanel;
    private JButton selfCheckGetButton;
    private JButton selfCheckSetButton;
    private JLabel statusLabel;
    private JComboBox selfCheckCombo;
    private JLabel addressLabel;
    private JPanel ledPanel;
    private JButton ledSetButton;
    private JLabel ledLabel;
    private JComboBox ledCombo;
    private JButton ledGetButton;
    private JPanel delayPanel2;
    private JButton delayButton1;
    private JButton delayButton2;
    private JLabel antennaSwitchLabel;
    private JComboBox<String> antennaSwitchCombo;
    private JComboBox<String> bandCombo5;
    private JLabel antennaSwitchStepLabel;
    private JLabel delayLabel6;
    private JLabel delayLabel8;
    private JLabel delayLabel10;
    private JLabel antProtectLabel;
    private JPanel basebandPanel;
    private JLabel epcSpeedLabel;
    private JComboBox baseBandParam1;
    private JButton epcSpeedGetButton;
    private JButton epcSpeedSetButton;
    private JLabel sessionLabel;
    private JComboBox baseBandParam3;
    private JLabel qValueLabel;
    private JComboBox baseBandParam4;
    private JLabel searchTypeLabel;
    private JComboBox baseBandParam2;
    private JPanel antEnablePanel;
    private JButton antEnableGetButton;
    private JButton antEnableSetButton;
    private JButton saveButton;
    private JButton loadButton;
    private JPanel antennaOptionPanel;
    private JComboBox antennaOptionCombo;
    private JButton antennaOptionButton1;
    private JButton antennaOptionButton2;
    private JPanel restoreFactoryPanel;
    private JButton antennaOptionButton3;
    private JPanel antennaOptionPanel4;
    private JButton antennaOptionButton4;
    private JButton antennaOptionButton5;
    private JLabel antennaOptionLabel2;
    private JLabel antennaOptionLabel3;
    private JPanel antennaOptionPanel5;
    private JButton antennaOptionButton6;
    private JButton antennaOptionButton7;
    private JLabel antennaOptionLabel5;
    private JComboBox breakpointCombo;
    private JPanel antennaOptionPanel6;
    private JButton antennaOptionButton8;
    private JButton antennaOptionButton9;
    private JLabel antennaOptionLabel6;
    private JComboBox antennaOptionCombo3;
    private JLabel antennaOptionLabel7;
    private JPanel antennaOptionPanel7;
    private JButton customNoGetButton;
    private JButton customNoSetButton;
    private JLabel antennaOptionLabel8;
    private JPanel antennaOptionPanel8;
    private JButton antennaOptionButton12;
    private JButton antennaOptionButton13;
    private JLabel antennaOptionLabel9;
    private JPanel gpiSettingPanel;
    private JButton antennaOptionButton14;
    private JButton antennaOptionButton15;
    private JLabel portLabel;
    private JLabel antennaOptionLabel11;
    private JComboBox gpioTriggerCombo;
    private JLabel antennaOptionLabel13;
    private JLabel antennaOptionLabel14;
    private JComboBox antennaOptionCombo6;
    private JLabel gpioLabel3;
    private JLabel logLabel0;
    private JComboBox gpioPolarityCombo;
    private JPanel gpoPanel;
    private JButton gpoSetButton;
    private JComboBox gpoLevelBox1;
    private JComboBox gpoLevelBox2;
    private JComboBox gpoLevelBox3;
    private JComboBox gpoLevelBox4;
    private JPanel logPanel2;
    private JButton logButton1;
    private JButton logButton2;
    private JComboBox logCombo7;
    private JComboBox logCombo8;
    private JComboBox logCombo9;
    private JLabel gpiStateOnOffLabel;
    private JLabel detailsLabel;
    private JLabel formatLabel;
    private JCheckBox logCheck4;
    private JPanel gpiStatePanel;
    private JButton gpiStateGetButton;
    private JLabel levelLabel;
    private JButton blueButton1;
    private JButton blueButton2;
    private JButton blueButton3;
    private JButton blueButton4;
    private JPanel logPanel5;
    private JButton logButton8;
    private JButton logButton9;
    private JLabel logLabel10;
    private JTextField formatPrefixLength;
    private JLabel logLabel11;
    private JLabel endOfTextLabel;
    private JLabel etxLengthLabel;
    private JTextField etxLengthField;
    private JLabel dataFormatOnOffLabel;
    private JLabel dataFormatLabel;
    private JLabel dataContentLabel;
    private JComboBox dataFormatBox;
    private JCheckBox formatExtraCheck;
    private JLabel logLabel17;
    private JLabel lengthLabel;
    private JPanel logPanel6;
    private JButton formatExtraGetButton;
    private JButton formatExtraSetButton;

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
        baseBandParam4.removeAllItems();
        baseBandParam4.addItem(bundle.getString("0|Single"));
        baseBandParam4.addItem("1");
        baseBandParam4.addItem("2");
        baseBandParam4.addItem("3");
        baseBandParam4.addItem(bundle.getString("4|Multi"));
        baseBandParam4.addItem("5");
        baseBandParam4.addItem("6");
        baseBandParam4.addItem("7");
        baseBandParam4.addItem("8");
        baseBandParam4.addItem("9");
        baseBandParam4.addItem("10");
        baseBandParam4.addItem("11");
        baseBandParam4.addItem("12");
        baseBandParam4.addItem("13");
        baseBandParam4.addItem("14");
        baseBandParam4.addItem("15");
        // Three entries whose index, 0 to 2, matches the number at the head of each key.
        baseBandParam2.removeAllItems();
        baseBandParam2.addItem(bundle.getString("0|Single_Flag"));
        baseBandParam2.addItem(bundle.getString("1|Flag_B"));
        baseBandParam2.addItem(bundle.getString("2|Flag_A&B"));
        // OFF is index 0 and ON is index 1 here, as in breakpointCombo and logCombo7.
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
        breakpointCombo.removeAllItems();
        breakpointCombo.addItem(bundle.getString("OFF"));
        breakpointCombo.addItem(bundle.getString("ON"));
        // Close is at index 0 and Open at 1. buzzerControlBox, dataFormatBox and
        // antennaOptionCombo3 share this order, while buzzerCombo and ledCombo put Open first.
        selfCheckCombo.removeAllItems();
        selfCheckCombo.addItem(bundle.getString("Close"));
        selfCheckCombo.addItem(bundle.getString("Open"));
        // Six trigger entries, from OFF at index 0 to Any_edge at index 5.
        gpioTriggerCombo.removeAllItems();
        gpioTriggerCombo.addItem(bundle.getString("OFF"));
        gpioTriggerCombo.addItem(bundle.getString("Low_level"));
        gpioTriggerCombo.addItem(bundle.getString("High_level"));
        gpioTriggerCombo.addItem(bundle.getString("Rising_edge"));
        gpioTriggerCombo.addItem(bundle.getString("Falling_edge"));
        gpioTriggerCombo.addItem(bundle.getString("Any_edge"));
        // Holds the same six entries as gpioTriggerCombo in the same order, plus Delay at index 6.
        // The two lists therefore agree only for indices 0 to 5.
        antennaOptionCombo6.removeAllItems();
        antennaOptionCombo6.addItem(bundle.getString("OFF"));
        antennaOptionCombo6.addItem(bundle.getString("Low_level"));
        antennaOptionCombo6.addItem(bundle.getString("High_level"));
        antennaOptionCombo6.addItem(bundle.getString("Rising_edge"));
        antennaOptionCombo6.addItem(bundle.getString("Falling_edge"));
        antennaOptionCombo6.addItem(bundle.getString("Any_edge"));
        antennaOptionCombo6.addItem(bundle.getString("Delay")); 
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
        // Open is at index 0 and Close at 1, opposite to buzzerControlBox just below.
        buzzerCombo.removeAllItems();
        buzzerCombo.addItem(bundle.getString("Open"));
        buzzerCombo.addItem(bundle.getString("Close"));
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
        // antennaOptionCombo3 and ledCombo are refilled further down.
        antProtectLabel.setText(bundle.getString("Settings_AdvanceRFID_AntProtect"));
        formatExtraCheck.setText(bundle.getString("Msg010"));
        logLabel17.setText(bundle.getString("Start"));
        lengthLabel.setText(bundle.getString("Length"));
        epcSpeedGetButton.setText(bundle.getString("Get"));
        epcSpeedSetButton.setText(bundle.getString("Set"));
        antennaOptionButton2.setText(bundle.getString("Set"));
        antennaOptionButton1.setText(bundle.getString("Get"));
        // Captions follow the bundle key, not the field name. applyButton shows Set and
        // cancelButton shows Get, and saveButton and loadButton below show Select_All and
        // Unselect_All.
        applyButton.setText(bundle.getString("Set"));
        cancelButton.setText(bundle.getString("Get"));
        antennaAddButton.setText(bundle.getString("Get"));
        actionButton.setText(bundle.getString("Set"));
        antEnableGetButton.setText(bundle.getString("Get"));
        antEnableSetButton.setText(bundle.getString("Set"));
        saveButton.setText(bundle.getString("Select_All"));
        loadButton.setText(bundle.getString("Unselect_All"));
        filterGetButton.setText(bundle.getString("Get"));
        filterSetButton.setText(bundle.getString("Set"));
        antPowerGetButton.setText(bundle.getString("Get"));
        antPowerSetButton.setText(bundle.getString("Set"));
        getNetButton.setText(bundle.getString("Get"));
        ipSetButton.setText(bundle.getString("Set"));
        dataReadButton.setText(bundle.getString("Get"));
        dataWriteButton.setText(bundle.getString("Set"));
        bankReadButton.setText(bundle.getString("Get"));
        bankWriteButton.setText(bundle.getString("Set"));
        antennaOptionButton6.setText(bundle.getString("Get"));
        antennaOptionButton7.setText(bundle.getString("Set"));
        antennaOptionButton14.setText(bundle.getString("Get"));
        antennaOptionButton15.setText(bundle.getString("Set"));
        // These four buttons get only a blue background here and no caption.
        blueButton1.setBackground(Color.BLUE);
        blueButton2.setBackground(Color.BLUE);
        blueButton3.setBackground(Color.BLUE);
        blueButton4.setBackground(Color.BLUE);
        gpoSetButton.setText(bundle.getString("Set"));
        logButton1.setText(bundle.getString("Get"));
        logButton2.setText(bundle.getString("Set"));
        antennaOptionButton4.setText(bundle.getString("Get"));
        antennaOptionButton5.setText(bundle.getString("Set"));
        logButton8.setText(bundle.getString("Get"));
        logButton9.setText(bundle.getString("Set"));
        getServerButton.setText(bundle.getString("Get"));
        serverClientSetButton.setText(bundle.getString("Set"));
        selfCheckGetButton.setText(bundle.getString("Get"));
        selfCheckSetButton.setText(bundle.getString("Set"));
        buzzerControlSetButton.setText(bundle.getString("Set"));
        buzzerSwitchSetButton.setText(bundle.getString("Set"));
        gpiStateGetButton.setText(bundle.getString("Get"));
        // Label captions get a ":" appended after the bundle text, so the keys themselves carry no
        // colon.
        sessionLabel.setText(bundle.getString("Session")+":");
        qValueLabel.setText(bundle.getString("QV")+":");
        searchTypeLabel.setText(bundle.getString("Search_Type")+":");
        antennaLabel.setText(bundle.getString("Mode")+":");
        freqListLabel.setText(bundle.getString("Frq_List")+":");
        filterTimeLabel.setText(bundle.getString("RepeatTime")+":");
        powerValueLabel.setText(bundle.getString("RSSI_Max")+":");
        // ipLabel and addressLabel both show IP, lockPasswordLabel shows Mask and bankLabel shows
        // RS485_ADD. The visible caption, not the field name, tells which value a label belongs
        // to.
        ipLabel.setText(bundle.getString("IP")+":");
        lockPasswordLabel.setText(bundle.getString("Mask")+":");
        gatewayLabel.setText(bundle.getString("Gateway")+":");
        serverRadio.setText(bundle.getString("Server"));
        clientRadio.setText(bundle.getString("Client"));
        bankLabel.setText(bundle.getString("RS485_ADD")+":");
        antennaOptionLabel5.setText(bundle.getString("Resume_Up")+":");
        statusLabel.setText(bundle.getString("Status")+":");
        addressLabel.setText(bundle.getString("IP")+":");
        antennaOptionLabel13.setText(bundle.getString("TriggerStart")+":");
        antennaOptionLabel14.setText(bundle.getString("TriggerCode")+":");
        gpioLabel3.setText(bundle.getString("TriggerStop")+":");
        antennaOptionLabel11.setText(bundle.getString("TimeDelay")+":");
        logLabel0.setText(bundle.getString("Upload")+":");
        levelLabel.setText(bundle.getString("Level")+":");
        // Several labels share the ON-OFF key, so changing that one bundle entry relabels all of
        // them.
        gpiStateOnOffLabel.setText(bundle.getString("ON-OFF")+":");
        bankHintLabel.setText(bundle.getString("ON-OFF")+":");
        buzzerControlLabel.setText(bundle.getString("ON-OFF")+":");
        detailsLabel.setText(bundle.getString("Details")+":");
        formatLabel.setText(bundle.getString("Format")+":");
        antennaOptionLabel2.setText(bundle.getString("HeartbeatTime")+":");
        antennaOptionLabel3.setText(bundle.getString("HeartbeatCount")+":");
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
        antennaOptionLabel6.setText(bundle.getString("Status")+":");
        antennaOptionLabel7.setText(bundle.getString("IP")+":");
        antennaOptionButton8.setText(bundle.getString("Get"));
        antennaOptionButton9.setText( bundle.getString("Set"));
        // The Restore_Factory key serves as this button's caption and, with ":" added, as the
        // title of restoreFactoryPanel below.
        antennaOptionButton3.setText(bundle.getString("Restore_Factory"));
        portLabel.setText(bundle.getString("Port"));
        logCheck4.setText(bundle.getString("WGDataStartIndex"));
        delayButton1.setText(bundle.getString("Get"));
        delayButton2.setText(bundle.getString("Set"));
        antennaOptionButton10.setText(bundle.getString("Get"));
        antennaOptionButton11.setText(bundle.getString("Set"));
        formatExtraGetButton.setText(bundle.getString("Get"));
        formatExtraSetButton.setText(bundle.getString("Set"));
        // Refilled with Close at index 0 and Open at 1, the same order as selfCheckCombo.
        antennaOptionCombo3.removeAllItems();
        antennaOptionCombo3.addItem(bundle.getString("Close"));
        antennaOptionCombo3.addItem(bundle.getString("Open"));
        // The same border pattern continues: one bundle key per panel, each with ":" appended,
        // applied after initComponents so these titles are the ones shown.
        basebandPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Baseband_Setting")+":"));
        antennaOptionPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Ant_Power")+":"));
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
        gpiSettingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("GPI_Setting")+":"));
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
        restoreFactoryPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("Restore_Factory")+":"));
        rangingPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_VSWR")+":"));
        // channelLabel and freqCheck share the Freq_Point key, the label with a colon and the
        // checkbox without.
        channelLabel.setText(bundle.getString("Freq_Point")+":");
        carrierButton.setText(bundle.getString("SendCarrier"));
        getVswrButton.setText(bundle.getString("GetVSWR"));
        optionPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_Option")+":"));
        freqCheck.setText(bundle.getString("Freq_Point"));
        phaseCheck.setText(bundle.getString("Phase"));
        optionSetButton.setText(bundle.getString("Set"));
        getUploadButton.setText(bundle.getString("Get"));
        baudRateLabel.setText(bundle.getString("BaudRate"));
        baudRateGetButton.setText(bundle.getString("Get"));
        ledPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_StateLEDSwitch")+":"));
        ledLabel.setText(bundle.getString("ON-OFF")+":");
        // Open first and Close second, like buzzerCombo and unlike selfCheckCombo.
        ledCombo.removeAllItems();
        ledCombo.addItem(bundle.getString("Open"));
        ledCombo.addItem(bundle.getString("Close"));
        ledSetButton.setText(bundle.getString("Set"));
        ledGetButton.setText(bundle.getString("Get"));
        antennaOptionPanel8.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_DefaultConnType")+":"));
        antennaOptionLabel9.setText(bundle.getString("ConnType")+":");
        antennaOptionButton13.setText(bundle.getString("Set"));
        antennaOptionButton12.setText(bundle.getString("Get"));
        antennaOptionPanel7.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("pl_title_CustomNo")+":"));
        antennaOptionLabel8.setText(bundle.getString("CustomNo")+":");
        customNoSetButton.setText(bundle.getString("Set"));
        customNoGetButton.setText(bundle.getString("Get"));
        // Placed last on purpose. Every combo is filled and has a selection by now, so events
        // fired after this point come from later changes, not from setup.
        this.initialized = true;
    }
}
