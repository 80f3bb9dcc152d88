/*
 * Defines a settings dialog that holds Swing components for many reader options, together with a
 * table of frequency point strings keyed by an integer index. The only behaviour here is
 * addFrequencyRange. It expands a start, end and step triple into formatted frequency strings and
 * merges them into frequencyTable. That table is the one piece of state that persists across
 * calls. User-interface text comes from the resource bundle read from MainWindow when each
 * instance is created. Each dialog also creates its own Param_Option instance.
 */
package SyleRia.settings;
import SyleRia.MainWindow;
import com.melvanix.Param_Option;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;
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

/**
 * Most members are component references with no logic of their own; only frequencyTable and
 * addFrequencyRange carry behaviour in this class body.
 */
public class AdvancedDialog extends JDialog {

    /**
     * The field initializer runs when the dialog is constructed, so it keeps whatever bundle
     * MainWindow.languageBundle referred to at that moment; assigning a new bundle to the static
     * field later does not change an already created dialog.
     */
    ResourceBundle bundle = MainWindow.languageBundle;
    public int mode = 0;
    private int antennaCount = 0;
    private int antennaIndex = 0;
    boolean initialized = false;
    /**
     * The lists hold formatted strings, not numbers. Their order is the order in which ranges were
     * added, not sorted frequency order, and the same value can appear more than once.
     */
    HashMap<Integer, ArrayList<String>> frequencyTable = new HashMap<>(); // 频率表, 按索引存放频点列表
    int selectedIndex = -1;
    /**
     * Each dialog gets its own Param_Option instance, created with the dialog, so this object is
     * not shared with other dialogs.
     */
    Param_Option paramOption = new Param_Option();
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
    private javax.swing.a_2 freqListField;
    private JPanel filterPanel2;
    private JLabel filterTimeLabel;
    private JButton filterGetButton;
    private JButton filterSetButton;
    private JLabel powerValueLabel;
    private JTextField minFreqField;
    private JTextField gpiLoadButton;
    private JLabel freqLabel;
    private JPanel antennaPanel;
    private JButton antPowerGetButton;
    private JButton antPowerSetButton;
    /**
     * Twenty-four check box and power combo pairs follow, one per antenna number from 1 to 24,
     * declared out of numeric order; the declaration order has no effect on behaviour.
     */
    private JComboBox<String> ant1PowerCombo;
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
    private JRadioButton serverRadio;
    private JRadioButton clientRadio;
    private JPanel rs485Panel;
    private JButton bankReadButton;
    private JButton bankWriteButton;
    private JTextField bankField;
    private JLabel bankLabel;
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
    private JButton baudRateGetButton;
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
    private JComboBox<String> bandCombo1;
    private JButton delayButton1;
    private JButton delayButton2;
    private JLabel antennaSwitchLabel;
    private JComboBox<String> antennaSwitchCombo;
    private JLabel delayLabel2;
    private JComboBox<String> bandCombo5;
    private JComboBox<String> bandCombo2;
    private JLabel delayLabel3;
    private JComboBox<String> bandCombo3;
    private JLabel delayLabel4;
    private JLabel antennaSwitchStepLabel;
    private JTextField antennaSwitchStepField;
    private JLabel delayLabel6;
    private JTextField bandTextB;
    private JLabel delayLabel7;
    private JLabel delayLabel8;
    private JTextField bandTextC;
    private JLabel delayLabel9;
    private JLabel delayLabel10;
    private JTextField bandTextA;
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
    private JButton saveButton;
    private JButton loadButton;
    private JPanel antennaOptionPanel;
    private JComboBox antennaOptionCombo;
    private JButton antennaOptionButton1;
    private JButton antennaOptionButton2;
    private JTextField antennaOptionField;
    private JLabel antennaOptionLabel;
    private JPanel antennaOptionPanel2;
    private JPanel antennaOptionPanel3;
    private JButton antennaOptionButton3;
    private JPanel antennaOptionPanel4;
    private JButton antennaOptionButton4;
    private JButton antennaOptionButton5;
    private JLabel antennaOptionLabel2;
    private JTextField antennaOptionField2;
    private JLabel antennaOptionLabel3;
    private JTextField antennaOptionField3;
    private JLabel antennaOptionLabel4;
    private JPanel antennaOptionPanel5;
    private JButton antennaOptionButton6;
    private JButton antennaOptionButton7;
    private JLabel antennaOptionLabel5;
    private JComboBox antennaOptionCombo2;
    private JPanel antennaOptionPanel6;
    private JButton antennaOptionButton8;
    private JButton antennaOptionButton9;
    private JLabel antennaOptionLabel6;
    private JComboBox antennaOptionCombo3;
    private JTextField antennaOptionField4;
    private JLabel antennaOptionLabel7;
    private JPanel antennaOptionPanel7;
    private JButton antennaOptionButton10;
    private JButton antennaOptionButton11;
    private JLabel antennaOptionLabel8;
    private JTextField antennaOptionField5;
    private JPanel antennaOptionPanel8;
    private JButton antennaOptionButton12;
    private JButton antennaOptionButton13;
    private JLabel antennaOptionLabel9;
    private JComboBox<String> antennaOptionCombo4;
    private JPanel antennaOptionPanel9;
    private JPanel antennaOptionPanel10;
    private JButton antennaOptionButton14;
    private JButton antennaOptionButton15;
    private JLabel antennaOptionLabel10;
    private JLabel antennaOptionLabel11;
    private JTextField antennaOptionField6;
    private JLabel antennaOptionLabel12;
    private JComboBox<String> antennaOptionCombo5;
    private JComboBox antennaOptionCombo6;
    private JLabel antennaOptionLabel13;
    private JLabel antennaOptionLabel14;
    private JScrollPane logScrollPane;
    private JTextArea gpioNoteArea;
    private JComboBox gpioTriggerCombo;
    private JLabel logLabel0;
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
    private JButton logButton1;
    private JButton logButton2;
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
    private JButton blueButton1;
    private JButton blueButton2;
    private JButton blueButton3;
    private JButton blueButton4;
    private JPanel logPanel4;
    private JPanel logPanel5;
    private JButton logButton8;
    private JButton logButton9;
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
    private JButton logButton10;
    private JButton logButton11;
    private JLabel logLabel20;
    private JTextField logField8;
    private JTextField logField9;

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


}
