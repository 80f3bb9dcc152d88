/*
 * Lists RFID readers found by a network device search and lets the user connect to one. Results
 * arrive through DeviceInfo, which adds one table row per unseen MAC and IP pair, and DebugMsg,
 * which logs to the Debug tab. SearchWindowListener starts the search when the window opens and
 * stops it on a close request. Double-clicking a row calls connectReader, and right-clicking opens
 * a menu for the row's parameters. The helper listener classes read and write tableModel,
 * knownDevices, selectedRow and popupMenu directly.
 */
package SyleRia.dialogs;

import com.melvanix.DeviceSearch;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;
import com.melvanix.RFIDReader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import SyleRia.MainWindow;

public class DeviceSearchDialog extends JDialog implements ISearchDevice {
	private final JPanel contentPanel = new JPanel();
	JTable deviceTable;
	DefaultTableModel tableModel;
	JPopupMenu popupMenu = new JPopupMenu();;
	JTextArea debugArea = new JTextArea();
	
	ResourceBundle bundle=MainWindow.languageBundle;
	/**
	 * Self-reference used by helper classes, e.g. SearchWindowListener passes dialog.dialog as the
	 * search subscriber.
	 */
	DeviceSearchDialog dialog = this;
	IAsynchronousMessage callback=null;
	/**
	 * Counts lines appended to debugArea since the last wipe.
	 */
	private int lineCount = 0;
	private ArrayList<Device_Model>  devices =  new ArrayList<Device_Model>();
	/**
	 * Keys are MAC + "|" + IP; only key presence is checked, and the stored value is always
	 * deviceTable.
	 */
	HashMap<String,JTable>  knownDevices = new HashMap<String,JTable>();
	/**
	 * Row under the last right-click, read by ShowParametersListener; set to -1 when the click hit
	 * no row.
	 */
	int selectedRow = 0;

	public static void main(String[] args) {
		try {
			DeviceSearchDialog dialog = new DeviceSearchDialog(null);
			dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			dialog.setVisible(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Create the dialog.
	 */
	public DeviceSearchDialog(IAsynchronousMessage callback) {
		this.addWindowListener(new SearchWindowListener(this));
		this.callback = callback;
		setTitle(bundle.getString("Search_Device"));
		setBounds(100, 100, 1091, 490);
		getContentPane().setLayout(new BorderLayout());
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel, BorderLayout.CENTER);
		contentPanel.setLayout(null);
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(0, 0, 1075, 452);
		contentPanel.add(tabbedPane);
		
		JPanel panel_searchTab = new JPanel();
		tabbedPane.addTab(bundle.getString("Search"), null, panel_searchTab, null);
		panel_searchTab.setLayout(null);
		
		JPanel panel = new JPanel();
		panel.setBounds(0, 0, 1060, 102);
		panel_searchTab.add(panel);
		panel.setBorder(BorderFactory.createTitledBorder(bundle.getString("Searching") + ":"));
		panel.setLayout(null);
		
		JButton button = new JButton(bundle.getString("Clear"));
		button.setBounds(435, 33, 93, 36);
		panel.add(button);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBounds(614, 22, 356, 59);
		panel.add(panel_1);
		panel_1.setBorder(BorderFactory.createTitledBorder(bundle.getString("Tip") + ":"));
		panel_1.setLayout(null);
		
		JLabel label = new JLabel(bundle.getString("Double_click_to_connect_devices."));
		label.setBounds(37, 21, 367, 15);
		panel_1.add(label);
		
		JLabel label_1 = new JLabel("");
		label_1.setIcon(new ImageIcon(DeviceSearchDialog.class.getResource("/_loading.gif")));
		label_1.setBounds(10, 22, 380, 59);
		panel.add(label_1);
		
		JPanel panel_2 = new JPanel();
		panel_2.setBounds(0, 101, 1060, 322);
		panel_searchTab.add(panel_2);
		panel_2.setBorder(BorderFactory.createTitledBorder(bundle.getString("Device_List") + ":"));
		panel_2.setLayout(null);
		
		String  columnNames[]={
				   "MAC","DHCP","IP","Mask","Gateway","ServerPort",
				   "RemoteIP","RemotePort","WorkingMode","ConnectState","DeviceType","CommType"
				};
		// Null data gives an empty model with the twelve columns above; other classes read cells
		// by these indices (2 IP, 5 ServerPort, 8 WorkingMode, 11 CommType).
		tableModel=new DefaultTableModel(
				(Object[][])null,columnNames
				  );
		JScrollPane scrollPane = new JScrollPane();
		scrollPane.setBounds(10, 22, 1040, 290);
		panel_2.add(scrollPane);
		 deviceTable = new ReadOnlyTable(this,tableModel);
		// Column 11 stays in the model but is hidden by forcing its widths to zero;
		// ShowParametersListener still reads it.
		TableColumn column= deviceTable.getColumnModel().getColumn(11);
		TableColumn column1=deviceTable.getTableHeader().getColumnModel().getColumn(11);
	              column.setWidth(0); 
	              column.setMaxWidth(0); 
	              column.setMinWidth(0); 
	              column1.setMaxWidth(0); 
	              column1.setMinWidth(0) ;
	    scrollPane.setViewportView(deviceTable);
	    deviceTable.addMouseListener(new DeviceTableMouseListener(this));

		JPanel panel_debugTab = new JPanel();
		tabbedPane.addTab(bundle.getString("Debug"), null, panel_debugTab, null);
		panel_debugTab.setLayout(null);
		 debugArea.setBounds(0, 0, 1070, 423);
		
		JScrollPane debugPane = new JScrollPane();
		debugPane.setBounds(0, 0, 1070, 423);
		panel_debugTab.add(debugPane);
		debugPane.setViewportView(debugArea);
		// This listener keeps the initial popupMenu instance; buildPopupMenu later assigns new
		// menus to the field, which this listener does not see.
		installPopupListener(this,popupMenu);
		
		button.addActionListener(new ClearListListener(this));
	}
	

	@Override
	public void DebugMsg(String msg) {
		// After 10000 appended lines the whole log is wiped and counting restarts at zero, so the
		// text area does not grow without bound.
		if(lineCount>=10000){
			lineCount = 0;
			debugArea.setText("");
		}
		debugArea.append(msg + "\r\n");
		lineCount++;
	}

	@Override
	public void DeviceInfo(Device_Model dm) {
		// Deduplicates on MAC and IP together, so a known MAC reported with a different IP gets a
		// second row.
		String key = dm._MAC+"|"+dm._IP;
		if (!knownDevices.containsKey(key)) {
			Object newRow[] = { dm._MAC, dm._DHCP, dm._IP, dm._Mask, dm._Gateway,dm._ServerPort, dm._RemoteIP, dm._RemotePort, 
					dm._WorkingMode,dm._ConnectState,dm._DeviceType,dm._CommType};
			tableModel.addRow(newRow);
			knownDevices.put(key, deviceTable);
		}
	}
	
	/**
	 * Only hides the window; windowClosing in SearchWindowListener runs on a user close request,
	 * not on setVisible(false).
	 */
	protected void closeDialog() {
       this.setVisible(false);
	}

	
	public   void connectReader(String port){
		Boolean result = RFIDReader.CreateTcpConn(port,callback);
	    if(result){
	    	MainWindow.connectedPort = port;
	    }else{
	    	 JOptionPane.showMessageDialog(null, bundle.getString("Connect_reader_failure")+"!",bundle.getString("Error"), JOptionPane.ERROR_MESSAGE);
	    }
	}
	
	/**
	 * Stores a new DeviceSearch in RFIDReader._DeviceSearch and starts it; any exception from
	 * construction or Start returns false instead of propagating.
	 */
	public static  Boolean startSearch(ISearchDevice Subcriber){
		Boolean result = false;
		try {
			RFIDReader._DeviceSearch = new DeviceSearch(Subcriber);
			RFIDReader._DeviceSearch.Start();
			result = true;
		} catch (Exception e) {

		}

		return result;
	}
	
	public static  void stopSearch(){
		  RFIDReader.StopSearchDevice();
	}
	
	 /**
	  * Called on each row right-click, so a fresh menu is shown each time; its one item opens the
	  * parameter dialog for selectedRow.
	  */
	 final void  buildPopupMenu(){

			popupMenu=new JPopupMenu();

			JMenuItem showInfoItem = new JMenuItem();
			showInfoItem.setText(bundle.getString("Setting_Reader_Parameter"));
			showInfoItem.addActionListener(new ShowParametersListener(this));
			popupMenu.add(showInfoItem);
			}
	

		private static void installPopupListener(Component comp, final JPopupMenu popup) {
			comp.addMouseListener(new PopupTriggerListener(popup));
			}
		
	
}
