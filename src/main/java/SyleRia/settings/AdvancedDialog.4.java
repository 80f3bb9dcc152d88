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
package SyleRia.settings;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Param_Option;
import com.melvanix.RFID_Option;
import SyleRia.MainWindow;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * The fields hold the controls for each section. Their names don't always match their use:
 * gpiLoadButton, for example, is a text field that holds the second tag-update value.
 */
public class AdvancedDialog extends JDialog {


    /**
     * The bundle is read once, when the dialog is built, so a later reassignment of
     * MainWindow.languageBundle is not seen by this dialog.
     */
    ResourceBundle bundle = MainWindow.languageBundle;

    private int status = 0;

    int selectedIndex = -1;

    /**
     * One instance is shared by every load and save handler except the tag-update pair, which use
     * static RFID_Option calls.
     */
    Param_Option paramOption = new Param_Option();

    private JButton applyButton;
    private JButton cancelButton;
    private JPanel antennaPanel3;
    private JLabel antennaLabel;
    private JComboBox antennaCombo;
    private JButton antennaAddButton;
    private JButton antennaRemoveButton;
    private JLabel freqListLabel;
    private javax.swing.a_2 freqListField;
    private JPanel filterPanel2;
    private JLabel filterTimeLabel;
    private JButton filterGetButton;
    private JButton filterSetButton;
    private JLabel minFreqLabel;
    private JTextField minFreqField;
    private JTextField gpiLoadButton;
    private JLabel freqLabel;
    private JPanel antennaPanel;
    private JButton antPowerGetButton;
    private JComboBox<String> baudCombo;
    private JTextField clockField;
    private JTextField ipField;
    private JTextField lockPasswordField;
    private JTextField gatewayField;
    private JTextField accessField;
    private JTextField dnsField;
    private JCheckBox dnsCheck;
    private JCheckBox dhcpCheck;
    private JTextField serverHostField;
    private JTextField serverIpField;
    private JTextField clientPortField;
    private JRadioButton serverRadio;
    private JRadioButton clientRadio;
    private JTextField bankField;
    private JComboBox<String> bankCombo;
    private JComboBox antennaOptionCombo2;
    private JTextField antennaOptionField6;
    private JComboBox<String> antennaOptionCombo5;
    private JComboBox antennaOptionCombo6;
    private JTextArea gpioNoteArea;
    private JComboBox gpioTriggerCombo;
    private JComboBox gpioPolarityCombo;
    private JComboBox gpoLevelBox1;
    private JCheckBox logCheck0;
    private JComboBox gpoLevelBox2;
    private JCheckBox logCheck1;
    private JComboBox gpoLevelBox3;
    private JCheckBox logCheck2;
    private JComboBox gpoLevelBox4;
    private JCheckBox logCheck3;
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
     * The reply is expected as "a|b": a goes to minFreqField and b to gpiLoadButton. For example,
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
			  minFreqField.setText(splitstr[0]);
			  gpiLoadButton.setText(splitstr[1]);
		  }
		 
	   
	
	}

	/**
	 * The request is built as "1,<first>&2,<second>". With 10 and 80 it is "1,10&2,80". If only
	 * the first field is filled, "1,10&" is produced and trimmed to "1,10".
	 */
	private void saveTagUpdateParam(ActionEvent e){
	    // RSSI value must not exceed 255
	    if(Integer.parseInt(gpiLoadButton.getText().trim())>255)
	    {
	        JOptionPane.showMessageDialog(null, bundle.getString("RSSI_must_be_less_then_255"), bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	        return;
	    }
	    String RFState="";
	    if (!Helper_String.isNullOrEmpty(minFreqField.getText().trim()))
	    {
	        RFState += "1," + minFreqField.getText().trim() + "&";

           }
	    if (!Helper_String.isNullOrEmpty(gpiLoadButton.getText().trim()))
	    {
	        RFState += "2,"+gpiLoadButton.getText().trim();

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
	 * three digits and "0" is appended. For example, 1700000000123 ms becomes "1700000000.1230".
	 * Errors raised by the reader call show Parameter_Error.
	 */
	private void saveUtcTime(ActionEvent e){	//UTC
	       String str = "";
	       // milliseconds written as seconds with a fractional part
	       String t = String.valueOf(parseTimestampMillis(clockField.getText()));
	       str = t.substring(0, t.length() - 3) + "." + t.substring(t.length() - 3) + "0";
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
			antennaOptionCombo2.setSelectedIndex(data);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
	    

	}

	/**
	 * The selected index is sent as the value, which is the inverse of loadBreakPointUpload.
	 */
	private void saveBreakPointUpload(ActionEvent e){	//Breakpoint upload

			String on = String.valueOf(antennaOptionCombo2.getSelectedIndex());

        String data = null;
        try {
            data = paramOption.SetBreakPointUpload(MainWindow.connectedPort, on);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        JOptionPane.showMessageDialog(null, data,bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
	}
	
	/**
	 * The request names the port chosen in antennaOptionCombo5 by its index. The first four parts
	 * of the reply fill the start combo, note, trigger combo and field. A fifth part, when
	 * present, sets the polarity combo. Any other shape is shown raw.
	 */
	private void loadGpiParam(ActionEvent e){	//GPI parameter setting
		  
		String str1=String.valueOf(antennaOptionCombo5.getSelectedIndex());
		String str2= null;
        try {
            str2 = paramOption.GetReaderGPIParam(MainWindow.connectedPort,str1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        String[] splitstr = str2.split("\\|");
		   if(splitstr.length == 4)
		   {
			   antennaOptionCombo6.setSelectedIndex(Integer.valueOf(splitstr[0]));
			   gpioNoteArea.setText(splitstr[1]);
			   gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
		   	   antennaOptionField6.setText(splitstr[3]);
		   }
		   else if(splitstr.length == 5)
		   {
			   antennaOptionCombo6.setSelectedIndex(Integer.valueOf(splitstr[0]));
			   gpioNoteArea.setText(splitstr[1]);
			   gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
		   	   antennaOptionField6.setText(splitstr[3]);		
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

        String str1=String.valueOf(antennaOptionCombo5.getSelectedIndex());
        String str2= null;
        try {
            str2 = paramOption.GetReaderGPIParam(MainWindow.connectedPort,str1);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        String[] splitstr = str2.split("\\|");
        if(splitstr.length == 4)
        {
            antennaOptionCombo6.setSelectedIndex(Integer.valueOf(splitstr[0]));
            gpioNoteArea.setText(splitstr[1]);
            gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
            antennaOptionField6.setText(splitstr[3]);
        }
        else if(splitstr.length == 5)
        {
            antennaOptionCombo6.setSelectedIndex(Integer.valueOf(splitstr[0]));
            gpioNoteArea.setText(splitstr[1]);
            gpioTriggerCombo.setSelectedIndex(Integer.valueOf(splitstr[2]));
            antennaOptionField6.setText(splitstr[3]);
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
		
		// Index 0 of antennaOptionCombo6 is exempt from the check that it differs from the trigger
		// combo.
		if(antennaOptionCombo6.getSelectedIndex()>0)
		{
			if(antennaOptionCombo6.getSelectedIndex()==gpioTriggerCombo.getSelectedIndex())
			{
			    JOptionPane.showMessageDialog(null, bundle.getString("TriggerStart_must_be_no_equals_TriggerStop")+"!",bundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
		String strSave="";
		strSave +=""+antennaOptionCombo5.getSelectedIndex()+"|";
		strSave +=""+antennaOptionCombo6.getSelectedIndex()+"|";
		strSave +=""+gpioNoteArea.getText().trim()+"|";
		strSave +=""+gpioTriggerCombo.getSelectedIndex()+"|";
		if(gpioTriggerCombo.getSelectedIndex()==6)
		{
			strSave +="1,"+antennaOptionField6.getText().trim();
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
							blueButton1.setBackground(Color.gray);
						}
						else
						{
							blueButton1.setBackground(Color.red);
						}
					}
					if(succ[0].equals("2"))
					{
						if(succ[1].equals("0"))
						{
							blueButton2.setBackground(Color.gray);
						}
						else
						{
							blueButton2.setBackground(Color.red);
						}
					}
					if(succ[0].equals("3"))
					{
						if(succ[1].equals("0"))
						{
							blueButton3.setBackground(Color.gray);
						}
						else
						{
							blueButton3.setBackground(Color.red);
						}
					}
					if(succ[0].equals("4"))
					{
						if(succ[1].equals("0"))
						{
							blueButton4.setBackground(Color.gray);
						}
						else
						{
							blueButton4.setBackground(Color.red);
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
	

}
