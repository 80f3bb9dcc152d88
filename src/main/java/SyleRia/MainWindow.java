/*
 * Runs a Swing desktop window for an RFID reader. Menus open dialogs for connecting, settings,
 * updates and tag writes; toolbar buttons start and stop reads; a table collects the tag reports.
 * A read first stops the reader and clears the table. It then sends GetEPC, Get6B or GetGB with a
 * parameter string that buildReadParam builds from the antenna checkboxes and the read-mode and
 * tag-type radios, and on a result starting with "0" starts a PollingTask thread. Tag reports
 * arrive through the IAsynchronousMessage callbacks, chiefly OutPutTags, which queues table
 * updates on the Swing event thread and keeps one row per EPC plus TID. The static connectedPort
 * string is the shared connection state: every reader call passes it, empty means disconnected,
 * and refreshControlState sets which controls are enabled from it and from inventoryRunning.
 */
package SyleRia;

import SyleRia.settings.AdvancedDialog;
import SyleRia.connect.ConnectDialog;
import SyleRia.connect.SerialConnectDialog;
import SyleRia.connect.TcpConnectDialog;
import SyleRia.connect.TcpServerDialog;
import SyleRia.connect.UsbConnectDialog;
import SyleRia.dialogs.AreaWriteDialog;
import SyleRia.dialogs.CustomSendDialog;
import SyleRia.dialogs.DeviceSearchDialog;
import SyleRia.dialogs.EpcWriteDialog;
import SyleRia.dialogs.TableOptionDialog;
import SyleRia.dialogs.TagOption6BDialog;
import SyleRia.dialogs.TagOptionDialog;
import SyleRia.dialogs.TagOptionGbDialog;
import SyleRia.dialogs.TagParamDialog;
import SyleRia.dialogs.UpdateDialog;
import SyleRia.dialogs.WriteTagFrame;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;
import com.melvanix.Param_Option;
import com.melvanix.RFIDReader;
import com.melvanix.RFID_Option;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * The window is both the main frame and the asynchronous message listener that it hands to the
 * connection and write dialogs, so reader callbacks arrive in its own WriteDebugMsg,
 * PortConnecting, PortClosing and OutPutTags methods.
 */
public class MainWindow extends javax.swing.JFrame implements IAsynchronousMessage
{   	
	/**
	 * Locale and bundle are static so other classes can read the same choice. Both start from the
	 * system default; loadLanguageSetting replaces them when the saved choice file can be read.
	 */
	public static Locale currentLocale = Locale.getDefault();
    public static ResourceBundle languageBundle = ResourceBundle.getBundle("Language", currentLocale);
    
    /**
     * Monitor held only by loadLanguageSetting while it reads the language choice file.
     */
    public Object configLock = new Object();
    /**
     * Always this window; passed to dialogs so their messages come back to the callback methods
     * below.
     */
    IAsynchronousMessage messageListener = this;//异步消息接收者
    Param_Option paramOption = new Param_Option();
    
    /**
     * Taken from tagTable in the constructor, after the placeholder row is removed; OutPutTags
     * appends and updates rows in it and clearTagTable empties it.
     */
    private DefaultTableModel tableModel;//表格数据模型
    
    /**
     * Written by loadReaderProperties each time the control state is refreshed while a reader is
     * connected.
     */
    public static String serialNumber = "";//读写器序列号
    /**
     * Name of the one live connection. Empty means no reader; every reader call passes it, and
     * refreshControlState and checkReaderConnected test it.
     */
    public static String connectedPort = "";//当前连接的读写器
    
    /**
     * Tracks whether the debug pane is shown; toggleDebug flips it together with debugLogging.
     */
    boolean debugEnabled = false;//调试状态标志。
    private Map<String, Tag_Model> tagMap = new HashMap<String, Tag_Model>();//标签数据列表
    public int tagTotal = 0;//标签总数量
    
    //各列是否显示
    public static Boolean[] columnVisibility = new Boolean[] 
        { true, false, true, true, true, true, true, true, true, true, true, false, false, false,
        false, false, false, false, false, false, false, false, false, false, false, false, false, false, false,
        false, false, false, false, false, false, true };
    /**
     * While true, the next focus gain applies columnVisibility to the table and sets this back to
     * false. Because it is public and static, other code can set it to true again to ask for a
     * reapply.
     */
    public static boolean columnsInitialized = true;//显示数据列表标志

    public Boolean pending = false;
    /**
     * Set only when a read starts in inventory mode. While it is true, refreshControlState locks
     * the read and write controls, and closing or disconnecting calls StopReader first.
     */
    private Boolean inventoryRunning = false;//循环盘存标志
    
    /**
     * The keys, EPC and TID joined by "|", decide whether a report adds a row; the key count is
     * the tag total shown by updateStatistics. The map is also the lock for table changes in
     * OutPutTags and clearTagTable.
     */
    private HashMap<String, JTable> seenTags = new HashMap<String, JTable>();//用于去重里面存放的是标签ID
    /**
     * Maps the same EPC|TID key to the model row that holds that tag, so repeat reports update the
     * row in place instead of appending.
     */
    private HashMap<String, Integer> tagRowIndex = new HashMap<String, Integer>();//用于存放标签行号
    /**
     * Row index the next new tag receives. It stays equal to the model's row count because rows
     * are appended only in OutPutTags and clearTagTable resets both together.
     */
    private int nextRow = 0;//当前行号
    
    /**
     * While true, startReadThread returns without starting a polling thread; windowOpened and
     * stopReading set it back to false.
     */
    Boolean readPaused = false;//循环读取线程暂停标志
    public RFID_Option rfidOption = new RFID_Option();//读写器方法对象。
    
    /**
     * Value of receivedTagCount at the previous updateStatistics call; the difference between the
     * two is the speed shown.
     */
    long lastTagCount = 0;//上次统计时的读取计数。
    /**
     * Set when a read is requested; updateStatistics measures the elapsed time shown from this
     * moment.
     */
    Date startTime;//开始读取时间
    /**
     * Set true by EPC reads and pending reads, and false by TID reads.
     */
    private Boolean readEpcMode = false;//EPC读取模式
    
    /**
     * Incremented for every report OutPutTags processes, new tag or repeat, and shown as the read
     * count. Reset to 0 when a read starts or is stopped.
     */
    private int uniqueTagCount = 0;//读取次数。
   
    /**
     * Gates the timestamped lines written by WriteDebugMsg and PortClosing.
     */
    private boolean debugLogging = false;//调试日志标志
    
    /**
     * Set outside this class to request a read. processPendingRead consumes it once, using
     * epcReadParam, readParam6B or readParamGb as the extra parameter for the selected tag type.
     */
    public static boolean pendingRead = false;
    public static String epcReadParam = "";
    public static String readParam6B = "";
    public static String readParamGb = "";
    
    public static String tagFilterCache = "";
    public static String userFilterCache = "";
    public static String portParamCache = "";
    
    /**
     * Handed to TcpConnectDialog as its starting address.
     */
    public static String tcpAddress = "";//当前指定连接的TCP地址。
    
    /**
     * Passed unchanged to AdvancedDialog along with antennaCount.
     */
    public static int advancedLevel = 0;
    
    /************************ 设备信息 *******************************/
    private String readerTypeCode = "0";//读写器类型。
    /**
     * These device fields keep their initial values until loadReaderProperties receives a
     * five-field property reply.
     */
    private String readerRegionCode = "36";//读写器工作频段
    /**
     * Zero until a reader reports its count. While it is zero no antenna checkbox is disabled, and
     * high antennas enter read parameters only once it exceeds 8.
     */
    public static int antennaCount = 0;//读写器天线数量。
    /**
     * Filled from the comma-separated lists in the fourth and fifth fields of the property reply.
     */
    private ArrayList<String> supportedAntennas = new ArrayList<String>() ;//读写器支持的天线列表
    private ArrayList<String> supportedProtocols = new ArrayList<String>();//读写器支持的协议列表
    
    /**
     * Order matters: the saved language must be loaded before initComponents and the text
     * assignments below, because every label and tooltip here is taken from languageBundle.
     */
    public MainWindow()
    {
    	//初始化读写器语言设置
        loadLanguageSetting();
    	//初始化菜单和控件
        initComponents();
        
        // initComponents installs a model with one placeholder row; removing it leaves the table
        // empty, so the first real tag lands at row 0 to match nextRow.
        tableModel = (DefaultTableModel)tagTable.getModel();
        tableModel.removeRow(0);
        
        //隐藏调试区域。
        debugTextArea.setVisible(false);
        debugScrollPane.setVisible(false);
        
        // The built-in Chinese and English texts set in initComponents are overwritten here with
        // bundle strings for the chosen locale.
        closeConnButton.setToolTipText(languageBundle.getString("Close_Connect"));
        writeEpcButton.setToolTipText(languageBundle.getString("Write_EPC"));
        writeUserDataButton.setToolTipText(languageBundle.getString("Write_UserData"));
        writeButton.setToolTipText(languageBundle.getString("Custom_Write(advance)"));
        setColumnButton.setToolTipText(languageBundle.getString("Select_Coloum"));
        clearRowsButton.setToolTipText(languageBundle.getString("Clear_List"));
        restartButton.setToolTipText(languageBundle.getString("Restart_Reader"));
        stopButton.setToolTipText(languageBundle.getString("Stop"));
        readButton.setToolTipText(languageBundle.getString("Custom_Read(advance)"));
        readTidButton.setToolTipText(languageBundle.getString("Read_TID"));
        readEpcButton.setToolTipText(languageBundle.getString("Read_EPC"));
                
        connectMenu.setText(languageBundle.getString("Connect"));
        exitItem.setText(languageBundle.getString("Exit"));
        serialConnectItem.setText(languageBundle.getString("Serial_Connect"));
        searchDeviceItem.setText(languageBundle.getString("Search_Device"));
        debugToggleItem.setText(languageBundle.getString("OpenDebug"));
        tcpServerItem.setText(languageBundle.getString("TCP_Server"));
        configMenu.setText(languageBundle.getString("Parameter_Setting")); 

        advancedItem.setText(languageBundle.getString("Advanced"));         
        clearCacheItem.setText(languageBundle.getString("Clear_Cache"));
        getCacheItem.setText(languageBundle.getString("Get_Cache"));
        
       
        toolsMenu.setText(languageBundle.getString("Tools")); 
        
       
        singleReadRadio.setText(languageBundle.getString("Single"));
        inventoryRadio.setText(languageBundle.getString("Inventory"));
        
        softwareUpgradeItem.setText(languageBundle.getString("Application_Update")); 
        basebandUpgradeItem.setText(languageBundle.getString("Baseband_Update")); 
        customSendItem.setText(languageBundle.getString("Custom_Send"));

        readerInfoMenu.setText(languageBundle.getString("ReaderInfo"));
        softwareVersionItem.setText(languageBundle.getString("ReaderInfo"));        
        basebandVersionItem.setText(languageBundle.getString("Baseband_Info"));
        
        serialNumberItem.setText(languageBundle.getString("SN"));
        

        readerBatteryItem.setText(languageBundle.getString("meuItem_ReaderBattery"));           
       
        languageMenu.setText(languageBundle.getString("Language"));
        setTitle(languageBundle.getString("MainTitle"));

        tagTotalLabel.setText(languageBundle.getString("TagCount"));       
        readCountLabel.setText(languageBundle.getString("ReadCount"));        
        speedLabel.setText(languageBundle.getString("Speed(T/S)"));        
        timeLabel.setText(languageBundle.getString("Time"));    
        currentConnLabel.setText(languageBundle.getString("NowConnect"));
        
        readerTempItem.setText(languageBundle.getString("Msg016"));
        rfidTempItem.setText(languageBundle.getString("Msg015"));

        deselectAllButton.setText(languageBundle.getString("Unselect_All"));
        selectAllButton.setText(languageBundle.getString("Select_All"));
        
        // Titled borders are rebuilt rather than edited so their captions follow the bundle, each
        // ending with a colon.
        controlPanel.setBorder(BorderFactory.createTitledBorder(languageBundle.getString("Control") + ":"));
        readModePanel.setBorder(BorderFactory.createTitledBorder(languageBundle.getString("Read_Type") + ":"));
        tagTypePanel.setBorder(BorderFactory.createTitledBorder(languageBundle.getString("Tag_Type") + ":"));
        realtimePanel.setBorder(BorderFactory.createTitledBorder(languageBundle.getString("Read_Time") + ":"));
        
        // The language menu and the WiFi and whitelist items are built but kept out of sight.
        languageMenu.setVisible(false);
        wifiItem.setVisible(false);
        whitelistItem.setVisible(false);

    }

    
    /**
     * Resets the row counter, read count and run and pause flags, then asks the reader on
     * connectedPort to stop; any exception from that call is ignored.
     */
    void MainWindow_windowOpened(java.awt.event.WindowEvent evt) {
    	
        nextRow = 0;
        uniqueTagCount = 0;
        inventoryRunning = false;
        readPaused = false;
        
        try {
			rfidOption.StopReader(connectedPort);
		} catch (Exception ex) {
		}
        
    }
    
    /**
     * 打开串口连接窗口
     * @param evt 菜单事件
     */
    private void openSerialConnectDialog(java.awt.event.ActionEvent evt)
    {
    	// Any open link is closed before a new connection dialog opens, so only one reader is
    	// connected at a time.
    	if(!Helper_String.isNullOrEmpty(connectedPort))
    	{   		
    		// Every connection is closed, not only connectedPort, and the controls are locked
    		// until the new connection refreshes them.
    		RFIDReader.CloseAllConnect();
    		disableControls();
    		connectedPort = "";
    		currentConnValue.setText("---");
    	}
    	// messageListener is this window, so the dialog sends its connection messages to the
    	// callback methods of this class.
    	JDialog dialog = new SerialConnectDialog(messageListener);
    	dialog.setLocationRelativeTo(null);
    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setVisible(true);
    }
    
    /**
     * 关闭连接读写器
     * @param evt
     */
    private void closeConnection(java.awt.event.ActionEvent evt)
    {
    	// Does nothing without a connection. A failure to stop inventory is printed and the
    	// connection is still closed.
    	if(!Helper_String.isNullOrEmpty(connectedPort))
    	{
    		try {
    			if(inventoryRunning)
    			{
    				rfidOption.StopReader(connectedPort);
    				inventoryRunning = false;
    			}    			
    		} catch (Exception ex) {
    		    System.out.print(ex.getMessage());
    		}
    		//关闭连接
    		RFIDReader.CloseConn(connectedPort);
    		connectedPort = "";
    		currentConnValue.setText("---");
    		// Refreshing after clearing connectedPort disables every button and menu that needs a
    		// reader.
    		refreshControlState();
    	}
    }
    
    /**
     * The control state is recomputed on every focus change, so changes made while a modal dialog
     * had focus show up when focus moves back.
     */
    void onWindowLostFocus(java.awt.event.WindowEvent evt)
    {
    	refreshControlState();
    }
    
    void MainWindow_windowGainedFocus(java.awt.event.WindowEvent evt)
    {
    	// The connection label is rewritten from connectedPort each time the window regains focus.
    	currentConnValue.setText(connectedPort);
    	// Because the flag starts true, the first focus gain applies the default column widths;
    	// later gains reapply only if the flag has been set again.
    	if(columnsInitialized)
    	{
    		applyColumnVisibility();
    		columnsInitialized = false;
    	}
    	refreshControlState();
    }
   
    /**
     * 退出软件
     * @param evt 菜单点击事件
     */
    private void exitApplication(java.awt.event.ActionEvent evt) {
        // Ends the program without closing reader connections; the window-closing handler calls
        // CloseAllConnect before it exits.
        System.exit(0);
    }
    
    /**
     * 打开TCP连接窗口
     * @param evt
     */
    private void openTcpConnectDialog(java.awt.event.ActionEvent evt)
    {
    	// Same reset of an existing connection as the serial path before the dialog opens.
    	if(!Helper_String.isNullOrEmpty(connectedPort))
    	{
    		RFIDReader.CloseAllConnect();
    		disableControls();
    		connectedPort = "";
    		currentConnValue.setText("---");
    	}
    	
    	// The last stored tcpAddress is handed to the dialog as its starting address.
    	JDialog dialog = new TcpConnectDialog(messageListener, tcpAddress);
    	dialog.setLocationRelativeTo(null);
    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setVisible(true);
    }
    
    /**
     * 打开RS485连接窗口
     * @param evt 菜单点击事件
     */
    private void open485ConnectDialog(java.awt.event.ActionEvent evt)
    {
    	// RS485 connections follow the same close-then-open pattern as serial and TCP.
    	if(!Helper_String.isNullOrEmpty(connectedPort))
    	{
    		RFIDReader.CloseAllConnect();
    		disableControls();
    		connectedPort = "";
    		currentConnValue.setText("---");
    	}
    	
    	JDialog dialog = new ConnectDialog(messageListener);
    	dialog.setLocationRelativeTo(null);
    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setVisible(true);
    }
    
    /**
     * 打开USB连接窗口
     * @param evt 菜单点击事件
     */
    private void openUsbConnectDialog(java.awt.event.ActionEvent evt)
    {
    	// USB connections follow the same close-then-open pattern as the other connection types.
    	if(!Helper_String.isNullOrEmpty(connectedPort))
    	{
    		RFIDReader.CloseAllConnect();
    		disableControls();
    		connectedPort = "";
    		currentConnValue.setText("---");
    	}
    	
    	JDialog dialog = new UsbConnectDialog(messageListener);
    	dialog.setLocationRelativeTo(null);
    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setVisible(true);
    }
    
    /**
     * 读 EPC (简易读)
     * @param evt 按钮单击事件
     */
    private void readEpc(java.awt.event.ActionEvent evt)
    {
    	// The mode flag, start time and read count are reset before the reader is stopped and the
    	// request is sent.
    	startTime = new Date();    	
    	readEpcMode = true;
    	uniqueTagCount = 0;
    	String readResult = "";
    	//读取标签之前必须停止当前操作。
    	try {
    	   // A failure to stop is printed and the read is still attempted.
    	   rfidOption.StopReader(connectedPort);
       } catch (Exception ex) {
           ex.printStackTrace();
       }
    	//删除表格数据
    	clearTagTable();
    	
    	// The selected tag-type radio picks the reader call. The radios share a ButtonGroup with
    	// 6C selected at start, so at most one branch runs.
    	if(tag6CRadio.isSelected())
 	   {
 		   try {
				// An EPC read adds no extra part, so with only ANT1 checked in inventory mode the
				// parameter is "1|1".
				readResult = rfidOption.GetEPC(connectedPort, buildReadParam(""));							
   		   } catch (Exception ex) {
   	           ex.printStackTrace();
   	       }
 	   }
		else if (tag6BRadio.isSelected())
		{
			try {
				// 6B reads pass "0" as the extra part for both EPC and TID reads.
				readResult = rfidOption.Get6B(connectedPort, buildReadParam("0"));
   		    } catch (Exception ex) {
   	            ex.printStackTrace();
   	        }
		}
		else if(tagGbRadio.isSelected())
		{
			try {
				readResult = rfidOption.GetGB(connectedPort, buildReadParam(""));
   		    } catch (Exception ex) {
   	            ex.printStackTrace();
   	        }
		}
		// Success is a result starting with "0". Anything else, including the empty string left
		// when a call throws, is shown as the error text and no polling starts.
		if(!readResult.startsWith("0"))
		{
			 JOptionPane.showMessageDialog(null, readResult, languageBundle.getString("Error"),
                      JOptionPane.ERROR_MESSAGE);
			 return;			 
		}
    	
    	try {
			startReading();
		} catch (Exception ex) {
			ex.printStackTrace();			
		} 	       
    }
    
    /**
     * 开始读写器数据循环盘存任务。   
     */
    private void startReading()
    {
    	// Both counters are zeroed together so the first speed value counts only reports from this
    	// read.
    	receivedTagCount = 0;
    	lastTagCount = 0;    	 
    	// A polling thread starts in both single and inventory mode; only inventory mode sets
    	// inventoryRunning and locks the controls.
    	startReadThread();
    	if(inventoryRadio.isSelected())
    	{
    		inventoryRunning = true;
    		refreshControlState();
    	}    
    }
    /**
     * Each call starts a new PollingTask thread that is given this window; nothing starts while
     * readPaused is true.
     */
    public void startReadThread()
    {
    	 
    	if(Boolean.valueOf(readPaused))
         {
             return;
         }
    	//启动循环盘存任务。
    	Thread readerTask = new Thread(new PollingTask(this));
		readerTask.start();
    }
    
    public void updateStatistics()
    {    	
    	// Runs under the tagTable monitor, while OutPutTags changes the table data under the
    	// seenTags monitor.
    	synchronized (tagTable)
    	{
    		long currentTagCount = receivedTagCount;
	    	// The tag total is the number of distinct EPC|TID keys, not the number of reports.
	    	tagTotalValue.setText(String.valueOf(seenTags.size()));   	
	    	
	    	String timeSubString;
	        // Elapsed milliseconds as text. Dropping the last three digits gives whole seconds,
	        // for example "12345" gives "12"; under one second it is "0".
	        String timeInterval = String.valueOf(new Date().getTime() - startTime.getTime());
	    	if(timeInterval.length() > 3)
	    	{
	    	    timeSubString = timeInterval.substring(0, timeInterval.length() - 3);
	    	}
	    	else
	    	{
	    	    timeSubString = "0";
	    	}
	    	timeValue.setText(timeSubString);
	    	
	    	// Speed is the change in receivedTagCount since the previous call; for example 230 now
	    	// against 150 before shows 80.
	    	long tagReadSpeed = Math.abs(currentTagCount - lastTagCount);
	    	speedValue.setText(String.valueOf(tagReadSpeed));
	    	
	    	lastTagCount = receivedTagCount;    	
	    	// The read count label shows uniqueTagCount, the number of reports processed since the
	    	// read began.
	    	readCountValue.setText(String.valueOf(uniqueTagCount));
    	}    	
    }
     
    /**
     * 打开TCP服务器
     * @param evt 菜单点击事件
     */
    private void openTcpServerDialog(java.awt.event.ActionEvent evt)
    {  
    	// Unlike the client connection paths, this opens the server dialog without closing an
    	// existing connection.
    	JDialog dialog = new TcpServerDialog(messageListener);
        dialog.setLocationRelativeTo(null);
         dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
         dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setVisible(true);
    }    
     
    /**
     * 停止读取
     */
    private void stopReading(java.awt.event.ActionEvent evt)
    {
    	 // Clears the read count but keeps the rows and the row counter that indexes them.
         uniqueTagCount = 0;
         readPaused = false;
         try {
        	 // inventoryRunning is cleared only if StopReader returns normally; after a failure
        	 // the controls stay locked.
        	 rfidOption.StopReader(connectedPort);
        	 inventoryRunning = false;
         } catch (Exception ex) {
        	 ex.printStackTrace();
         }       
         refreshControlState();
    }
    
    /**
     * 读取 TID
     * @param evt
     */
    private void readTid(java.awt.event.ActionEvent evt)
    {    	
    	// Follows the same flow as readEpc but with TID extra parameters, and readEpcMode is set
    	// false for this read.
    	startTime = new Date();
    	readEpcMode = false;
    	uniqueTagCount = 0;
    	String readResult = "";
    	//读取标签之前必须停止当前操作。
    	try {
    	   rfidOption.StopReader(connectedPort);
       } catch (Exception ex) {
           ex.printStackTrace();
       }
    	
    	clearTagTable();
    	if(tag6CRadio.isSelected())
 	   {
 		   try {
				// 6C and GB reads pass "2,0006" as the extra part, so ANT1 in inventory mode gives
				// "1|1|2,0006".
				readResult = rfidOption.GetEPC(connectedPort, buildReadParam("2,0006"));
   		   } catch (Exception ex) {
   	           ex.printStackTrace();
   	       }
 	   }
 	   else if(tag6BRadio.isSelected())
 	   {
 		   try {
				readResult = rfidOption.Get6B(connectedPort, buildReadParam("0"));
 		   } catch (Exception ex) {
 	           ex.printStackTrace();
 	       }
 	   }
 	   else if(tagGbRadio.isSelected())
 	   {
 		   try {
				readResult = rfidOption.GetGB(connectedPort, buildReadParam("2,0006"));
 		   } catch (Exception ex) {
 	           ex.printStackTrace();
 	       }
 	   }
    	
    	// Same success rule as readEpc: only a result starting with "0" continues to polling.
    	if(!readResult.startsWith("0"))
		{
			 JOptionPane.showMessageDialog(null, readResult, languageBundle.getString("Error"),
                     JOptionPane.ERROR_MESSAGE);
			 return;			 
		}

       try {			
			startReading();
		} catch (Exception ex) {
			ex.printStackTrace();
		} 	    
    	
    }
    
    /**
     * 定制读取
     * @param evt
     */
    private void customRead(java.awt.event.ActionEvent evt)
    {    
    	// Clears the table, then opens the parameter dialog for the selected tag type, handing it
    	// this window; at most one branch runs because the radios share a ButtonGroup.
    	clearTagTable();
    	if(tag6CRadio.isSelected())
    	{
    		JDialog dialog = new TagParamDialog("6C", this);
        	dialog.setLocationRelativeTo(null);
        	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
             // The dialog is application-modal, so setVisible returns only after it closes.
             dialog.setVisible(true);
             dialog.setModal(true);
        }
    	if(tag6BRadio.isSelected())
    	{
    		JDialog dialog = new TagParamDialog("6B", this);
        	dialog.setLocationRelativeTo(null);
        	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
             dialog.setVisible(true);
             dialog.setModal(true);
    	}
    	if(tagGbRadio.isSelected())
    	{
    		JDialog dialog = new TagParamDialog("GB", this);
        	dialog.setLocationRelativeTo(null);
        	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
             dialog.setVisible(true);
             dialog.setModal(true);
    	}
    }
    
    
    /**
     * Runs only while pendingRead is set, and clears the flag first so a second call does nothing
     * until it is set again.
     */
    public void processPendingRead()
    {
    	if(pendingRead)
    	{
    		pendingRead = false;
    		String readResult = "";
    		startTime = new Date();    	
    		readEpcMode = true;
    		uniqueTagCount = 0;
    		
    		clearTagTable();	
    		
    		if(tag6CRadio.isSelected())
     	   {
     		   try {
    				// The stored per-type parameter is added after the antenna masks in the same
    				// way as the fixed extra parts in readEpc and readTid.
    				readResult = rfidOption.GetEPC(connectedPort, buildReadParam(epcReadParam));
       		   } catch (Exception ex) {
       	           ex.printStackTrace();
       	       }
     	   }
         	   if(tag6BRadio.isSelected())
         	   {
         		   try {
    				readResult = rfidOption.Get6B(connectedPort, buildReadParam(readParam6B));
         		   } catch (Exception ex) {
         	           ex.printStackTrace();
         	       }
         	   }
         	   if(tagGbRadio.isSelected())
         	   {
         		   try {
    				readResult = rfidOption.GetGB(connectedPort, buildReadParam(readParamGb));
         		   } catch (Exception ex) {
         	           ex.printStackTrace();
         	       }
         	   }
         	   
         	// Same success rule as the other reads: an error result or a thrown call shows the
         	// text and skips polling.
         	if(!readResult.startsWith("0"))
    		{
    			 JOptionPane.showMessageDialog(null, readResult, languageBundle.getString("Error"),
                         JOptionPane.ERROR_MESSAGE);
    			 return;			 
    		}
    	
       	   
    		
    		try {
    			startReading();
    		} catch (Exception ex) {
    			ex.printStackTrace();
 			}
    	}
    }
    
    /**
     * Builds the ANT1 to ANT8 bit mask, one bit per box in order. ANT1 plus ANT3 gives 1 + 4 = 5,
     * and all eight give 255. Antennas 9 to 24 are carried separately by getHighAntennaMask.
     */
    private int getAntennaMaskLow()
    {
    	int maskLow = 0;
         if(antenna1CheckBox.isSelected())
         {
         	maskLow += 1;
         }
         if(antenna2CheckBox.isSelected())
         {
         	maskLow += 2;
         }
         if(antenna3CheckBox.isSelected())
         {
         	maskLow += 4;
         }
         if(antenna4CheckBox.isSelected())
         {
         	maskLow += 8;
         }
         if(antenna5CheckBox.isSelected())
         {
         	maskLow += 16;
         }
         if(antenna6CheckBox.isSelected())
         {
         	maskLow += 32;
         }
         if(antenna7CheckBox.isSelected())
         {
         	maskLow += 64;
         }
         if(antenna8CheckBox.isSelected())
         {
         	maskLow += 128;
         }
         
       
         return maskLow;
    }
    
    /**
	    * 6C读 写 EPC区 6B和GB写 EPC区 
	    * @param evt
     */
    private void writeEpcSelected(java.awt.event.ActionEvent evt)
    {
    	//检查是否有标签被选择。
    	if(tagTable.getSelectedRow() < 0)
    	{
    		 // getSelectedRow returns a negative value when no row is selected, so a write needs a
    		 // chosen row first.
    		 JOptionPane.showMessageDialog(null, languageBundle.getString("Please_select_a_row_on_table") + "!",
    				 languageBundle.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
    		 return;
    	}
    	
    	// Column 0 holds the tag type. 6B rows are refused with a message here; only 6C and GB
    	// rows open the write frame.
    	if(tagTable.getValueAt(tagTable.getSelectedRow(), 0).toString().equals("6B"))
    	{
    		 JOptionPane.showMessageDialog(null, languageBundle.getString("6B_Tag_must_be_write_by_writeglobal") +"!",
    				 languageBundle.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
    		 return;
    	}
    	
    	// Columns 2 and 3 hold EPC and TID, following the column order set in initComponents.
    	String epcData = tagTable.getValueAt(tagTable.getSelectedRow(), 2).toString();
		String tidData = tagTable.getValueAt(tagTable.getSelectedRow(), 3).toString();
		
		if(tagTable.getValueAt(tagTable.getSelectedRow(), 0).toString().equals("6C"))
		{
			 // The frame receives both antenna masks: the low one as an int and the high one as a
			 // four-digit hex string.
			 WriteTagFrame writeFrame = new WriteTagFrame(epcData, tidData, getAntennaMaskLow(), this, "6C", getHighAntennaMask());
			 writeFrame.setLocationRelativeTo(null);
			 writeFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			 writeFrame.setVisible(true);		
		}
		// The GB branch opens the same frame with "GB" as its type string.
		if(tagTable.getValueAt(tagTable.getSelectedRow(), 0).toString().equals("GB"))
		{
			 WriteTagFrame writeFrame = new WriteTagFrame(epcData, tidData, getAntennaMaskLow(), this, "GB", getHighAntennaMask());
			 writeFrame.setLocationRelativeTo(null);
			 writeFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			 writeFrame.setVisible(true);		
		}
    }
    
    /**
     * 6C 写 USER区，GB 写有效信息区
     * @param evt
     */
 private void writeUserDataSelected(java.awt.event.ActionEvent evt)
  {
	   //检查是否有选择标签。
	   if(tagTable.getSelectedRow() < 0)
	   {
		   JOptionPane.showMessageDialog(null, languageBundle.getString("Please_select_a_row_on_table") + "!",
				   languageBundle.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
		   return;
	   }
	   
	   // Same 6B refusal as the EPC write, since only 6C and GB have a dialog here.
	   if(tagTable.getValueAt(tagTable.getSelectedRow(), 0).toString().equals("6B"))
       {
          JOptionPane.showMessageDialog(null, languageBundle.getString("6B_Tag_must_be_write_by_writeglobal") + "!",
        		  languageBundle.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
          return;
       }
	   
	   String epcData = tagTable.getValueAt(tagTable.getSelectedRow(), 2).toString();
	   String tidData = tagTable.getValueAt(tagTable.getSelectedRow(), 3).toString();
	    
	   if(tagTable.getValueAt(tagTable.getSelectedRow(), 0).toString().equals("6C"))
	   {
		   // 6C rows get EpcWriteDialog with both masks; GB rows get AreaWriteDialog with only the
		   // low mask.
		   JDialog dialog = new EpcWriteDialog(epcData, tidData, getAntennaMaskLow(),messageListener, getHighAntennaMask());
       	   dialog.setLocationRelativeTo(null);
       	   dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
       	   dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
           dialog.setVisible(true);
	   } 
	   
	   if(tagTable.getValueAt(tagTable.getSelectedRow(), 0).toString().equals("GB"))
	   {
		   JDialog dialog = new AreaWriteDialog(epcData, tidData, getAntennaMaskLow(), messageListener);
       	   dialog.setLocationRelativeTo(null);
       	   dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
       	   dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
           dialog.setVisible(true);
	   }
   }
 
 
 private void writeSelectedTag(java.awt.event.ActionEvent evt)
 {
	 //检查是否连接读写器
	 if(checkReaderConnected())
	 {
		 // Unlike the two write buttons, this path picks the dialog by the tag-type radio, not by
		 // the row's type column.
		 if(tagTable.getSelectedRow() < 0)
		    {
		    	 JOptionPane.showMessageDialog(null, languageBundle.getString("Please_select_a_row_on_table") + "!",
		    			 languageBundle.getString("Write_EPC"), JOptionPane.INFORMATION_MESSAGE);
		    	 return;
		    }
		    
		    // Only the ANT1 to ANT8 mask reaches these dialogs.
		    int ant = getAntennaMaskLow();
		    	
		    if(tag6CRadio.isSelected())
			{
				 String epcData = tagTable.getValueAt(tagTable.getSelectedRow(), 2).toString();
				 String tidData = tagTable.getValueAt(tagTable.getSelectedRow(), 3).toString();
				 // Column 4 holds the user data read for the tag.
				 String userData = tagTable.getValueAt(tagTable.getSelectedRow(), 4).toString();
				 
				 JDialog dialog = new TagOptionDialog(epcData, tidData, userData, ant);
				 dialog.setLocationRelativeTo(null);
		    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		        dialog.setVisible(true);
			}
			if(tag6BRadio.isSelected())
			{
				 String tidData = tagTable.getValueAt(tagTable.getSelectedRow(), 3).toString();
				 
				 // The 6B dialog needs only the TID and the antenna mask.
				 JDialog dialog = new TagOption6BDialog(tidData, ant);
				 dialog.setLocationRelativeTo(null);
		    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		        dialog.setVisible(true);
			}
			
			if(tagGbRadio.isSelected())
			{
				 String epcData = tagTable.getValueAt(tagTable.getSelectedRow(), 2).toString();
				 String tidData = tagTable.getValueAt(tagTable.getSelectedRow(), 3).toString();
				 String userData = tagTable.getValueAt(tagTable.getSelectedRow(), 4).toString();
				 JDialog dialog = new TagOptionGbDialog(epcData, tidData, userData, ant);
				 dialog.setLocationRelativeTo(null);
		    	 dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		    	 dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		        dialog.setVisible(true);
			}
	 }
 }
 
   

  private void openCustomCommandDialog(java.awt.event.ActionEvent evt)
  {
	  // Opens the free-form command dialog without checking for a connection.
	  JDialog dialog = new CustomSendDialog();
	  dialog.setLocationRelativeTo(null);
	  dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	  dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	  dialog.setVisible(true);
  }

  
   /** 
    * 切换调试输出窗口
    * @param evt 菜单点击事件
    */
   private void toggleDebug(java.awt.event.ActionEvent evt)
   {
   	   // Height 770 leaves room for the debug pane placed at y 595 with height 100, and 690 cuts
   	   // it off; the width stays 1175 both ways.
   	   if(!debugEnabled)
   	   {
   		   debugLogging = true;
   		   debugEnabled = true;
   		   debugScrollPane.setVisible(true);
           debugTextArea.setVisible(true);
   		   setSize(1175, 770);
   	   }
   	   else
   	   {
   		   debugLogging = false;
   		   debugEnabled = false;
   		   debugScrollPane.setVisible(false);
           debugTextArea.setVisible(false);
   		   setSize(1175, 690);
   	   }
   }
   
   /** 
    * 获取读写器软件版本
    * @param evt 菜单点击事件
    */
   private void showReaderSoftwareInfo(java.awt.event.ActionEvent evt) {
	   if(checkReaderConnected())
	   {
	   	String readerInformation = null;
	        try
	        {
	        	// On an exception the method returns without showing anything.
	        	readerInformation = paramOption.GetReaderInformation(connectedPort);
	        }
	        catch (Exception ex)
	        {
	            ex.printStackTrace();
	            return;
	        }
	        // The reply is split on "|". Exactly three fields mean software version, reader name
	        // and power-on time in seconds.
	        String[] readerInfoArray = readerInformation.split("\\|");
	        if(readerInfoArray.length == 3)
	        {
	        	// Seconds become days, hours, minutes and seconds; for example 90061 gives 1 D 1 H
	        	// 1 M 1 S.
	        	int runTime = Integer.valueOf(readerInfoArray[2]);
	        	int dayValue =  runTime / 86400;
	        	int hourValue = ( runTime % 86400) / 3600;
	        	int minuteValue = (( runTime % 86400) % 3600) / 60;
	        	int secondValue = ( runTime % 86400) % 3600 % 60;
	        	// The reader name is shown without its first two characters.
	        	String showVale = languageBundle.getString("Application_version") + "：" + readerInfoArray[0] + "\r\n" + 
	        				 languageBundle.getString("Reader_Name") + "：" + readerInfoArray[1].substring(2, readerInfoArray[1].length()) + "\r\n" + 
	        				 languageBundle.getString("Power_on_Time") + "：" +  dayValue + " D " + hourValue + " H " + minuteValue + " M " + secondValue + "S";
	        	
	        	JOptionPane.showMessageDialog(null, showVale, languageBundle.getString("Reader_Info"), JOptionPane.PLAIN_MESSAGE);
	        }
	        else
	        {
	        	// A reply of any other shape is shown as it came back.
	        	JOptionPane.showMessageDialog(null, readerInformation, languageBundle.getString("Reader_Info"), JOptionPane.PLAIN_MESSAGE);
	        }
	        
	   }
   }
   
   /**
    * 获取读写器基带版本号
    * @param evt 菜单点击事件
    */
   private void showBasebandInfo(java.awt.event.ActionEvent evt)
   {
	   if(checkReaderConnected())
	   {
		   String basebandVersion = null;
	        try
	        {
	           basebandVersion = paramOption.GetReaderBaseBandSoftVersion(connectedPort);
	        }
	        catch (Exception ex)
	        {
	            ex.printStackTrace();
	        }
	        
	    	// If the call threw, the dialog is still shown, with a null message.
	    	JOptionPane.showMessageDialog(null, basebandVersion, languageBundle.getString("Baseband_Info"), JOptionPane.PLAIN_MESSAGE);
	   }
   }
   
   private void showSerialNumber(java.awt.event.ActionEvent evt)
   {
	   if(checkReaderConnected())
	   {
		   // This local hides the static serialNumber field, so the field is not updated by this
		   // method.
		   String serialNumber = null;
	        try
	        {
	        	serialNumber = RFIDReader._Config.GetSN(connectedPort);
	        	
	        	// A reply starting with "-" is treated as no serial number and shown as an empty
	        	// value after "SN:".
	        	if(serialNumber.startsWith("-"))
	        	{
	        		serialNumber = "";
	        	}
	        }
	        catch (Exception ex)
	        {
	            ex.printStackTrace();
	        }
	        
	    	JOptionPane.showMessageDialog(null, "SN:" + serialNumber, languageBundle.getString("SN"), JOptionPane.PLAIN_MESSAGE);
	   }
   }
   
   //十六进制字符串转为文本
        String hexToString(String txtInHex)
   {
        // Each pair of hex digits becomes one char, so "4142" gives "AB". The input length must be
        // even, because the last substring needs two characters.
        StringBuilder str = new StringBuilder("");
        for (int i = 0; i < txtInHex.length(); i += 2)
        {
            str.append((char)Integer.parseInt(txtInHex.substring(i, i + 2), 16));
        }
        return str.toString();
   }
	
   
   /**
    * 重启读写器
    * @param evt 菜单点击事件
    */
   private void restartReader(java.awt.event.ActionEvent evt)
   {
	   if(checkReaderConnected())
	   {
		   // The reset request is sent without checking or showing any reply.
		   paramOption.ReSetReader(connectedPort);
	   }
   }
   
   private void clearRows(java.awt.event.ActionEvent evt)
   {
	   // Needs a connection: without one, clearTagTable shows the connect error, keeps the rows
	   // and zeroes only the counters.
	   clearTagTable();
   }
   
   /**
    * 打开列显示设置窗口
    * @param evt
    */
   private void openColumnSelectDialog(java.awt.event.ActionEvent evt)
   {
	   // Column choices made in this dialog are not applied by this method; the focus handler
	   // applies columnVisibility while columnsInitialized is true.
	   JDialog dialog = new TableOptionDialog();
	   dialog.setLocationRelativeTo(null);
	   dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	   dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	   dialog.setVisible(true);
   }
   
   private void clearBreakPointCache(java.awt.event.ActionEvent evt)
   {
	   if(checkReaderConnected())
	   {
		   String result = null;
		   try {
			// A thrown error leaves result null and the result dialog still opens.
			result = paramOption.ClearBreakPointCache(connectedPort);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		   JOptionPane.showMessageDialog(null, result, languageBundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
	   }
   }
   
   /**
    * 获取标签缓存数据
    * @param evt
    */
   private void getBreakPointCache(java.awt.event.ActionEvent evt)
   {
	   if(checkReaderConnected())
	   {
		   String result = null;
		   try {
			// Unlike clearing the cache, a failure here returns without any dialog.
			result = paramOption.GetBreakPointCacheTag(connectedPort);
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		  //0,成功取回标签信息;1,目前无记录;2,全部取回完成
		   if(result.equals("0"))
		   {
			   JOptionPane.showMessageDialog(null, languageBundle.getString("Obtain_cache_success") + "!", languageBundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
		   }
		   else if(result.equals("1"))
		   {
			   JOptionPane.showMessageDialog(null, languageBundle.getString("No_Cache") + "!", languageBundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
		   }
		   else if(result.equals("2"))
		   {
			   JOptionPane.showMessageDialog(null, languageBundle.getString("Data_back_finish") + "!", languageBundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
		   }
		   else {
			   JOptionPane.showMessageDialog(null, result, languageBundle.getString("Result"), JOptionPane.PLAIN_MESSAGE);
		   }
	   }	  
   }
   
   /**
    * 切换为中文
    * @param evt
    */
   private void switchToChinese(java.awt.event.ActionEvent evt)
   {
	   // saveLanguage writes the choice and ends the program; the next start picks it up through
	   // loadLanguageSetting.
	   saveLanguage("zh");
   }
   
   /**
    * 切换为英文
    * @param evt
    */
   private void switchToEnglish(java.awt.event.ActionEvent evt)
   {
	   saveLanguage("en");
   }  
   
   /**
    * 打开应用软件升级窗口  
    * @param evt
    */
   private void openSoftwareUpgradeDialog(java.awt.event.ActionEvent evt)
   {
	   // The same update dialog class serves application and baseband updates, told which by its
	   // string argument.
	   JDialog dialog = new UpdateDialog("Application");
       dialog.setLocationRelativeTo(null);
       dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
       dialog.setVisible(true);
   }
   
   /**
    * 打开基带升级窗口
    * @param evt 菜单点击事件
    */
   private void openBasebandUpgradeDialog(java.awt.event.ActionEvent evt)
   {
	   JDialog dialog = new UpdateDialog("Baseband");
       dialog.setLocationRelativeTo(null);
       dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
       dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
       dialog.setVisible(true);
   }
   
   /**
    * 获取读写器当前电量
    * @param evt
    */
   private void showReaderElectricity(java.awt.event.ActionEvent evt)
   {
	   if(checkReaderConnected())
	   {
		   String value = null;
		   try {
			// As with the other info calls, a failure leaves value null and the dialog still
			// opens.
			value = RFIDReader._Config.GetReaderElectricity(connectedPort);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		   JOptionPane.showMessageDialog(null, value, languageBundle.getString("GetReaderElectricity"), JOptionPane.PLAIN_MESSAGE);
	   }
   }
   
   /**
    * 打开高级设置窗口
    * @param evt
    */
   private void openAdvancedDialog(java.awt.event.ActionEvent evt)
   {
	   // Passes the reader's antenna count, which is zero before any property reply, and
	   // advancedLevel.
	   JDialog dialog = new AdvancedDialog(antennaCount, advancedLevel);
       dialog.setLocationRelativeTo(null);
       dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
       dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
       dialog.setVisible(true);
   }

   void MainWindow_windowClosing(java.awt.event.WindowEvent evt)
   {
	   // All connections are closed before the program ends, whether or not inventory is running.
	   RFIDReader.CloseAllConnect();
	   System.exit(0);
   }
   
   /**
    * 搜索设备
    * @param evt
    */
   private void openSearchDeviceDialog(java.awt.event.ActionEvent evt)
   {    	
	   try
        {
            // Closes the current connection first. disconnectReader lets a StopReader failure
            // through, which is caught and printed here, and in that case the connection stays
            // open.
            disconnectReader();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
	   JDialog dialog = new DeviceSearchDialog(messageListener);
	   dialog.setLocationRelativeTo(null);
	   dialog.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	   dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
	   dialog.setVisible(true);
   }
   
   
   /**
    * Public so other classes can close the connection. It takes the same steps as closeConnection
    * but does not catch StopReader errors.
    */
   public void disconnectReader()
   {
    	if(!Helper_String.isNullOrEmpty(connectedPort))
    	{
    		if(inventoryRunning)
    		{
    			rfidOption.StopReader(connectedPort);
    			inventoryRunning = false;
    		}
    		
    		//关闭连接
    		RFIDReader.CloseConn(connectedPort);
    		connectedPort = "";
    		currentConnValue.setText("---");
    		refreshControlState();
    	}
   }
    
   /**
    * 全选
    * @param evt
    */
   private void selectAllAntennas(java.awt.event.ActionEvent evt)
   {
	   // Only enabled checkboxes change, so antennas disabled for being above antennaCount stay
	   // cleared. The nested radio panels are not checkboxes and are skipped.
	   for(int i = 0; i < controlPanel.getComponents().length; i++)			   
	   {
		   if(controlPanel.getComponents()[i] instanceof JCheckBox)
		   {
			   JCheckBox c = (JCheckBox)controlPanel.getComponents()[i];
			   if(c.isEnabled())
			   {
				   c.setSelected(true);
			   }
		   }
	   }
   }
   
   private void deselectAllAntennas(java.awt.event.ActionEvent evt)
   {
	   // Mirrors select-all: enabled antenna checkboxes are cleared and disabled ones are left
	   // alone.
	   for(int i = 0; i < controlPanel.getComponents().length; i++)			   
	   {
		   if(controlPanel.getComponents()[i] instanceof JCheckBox)
		   {
			   JCheckBox c = (JCheckBox)controlPanel.getComponents()[i];
			   if(c.isEnabled())
			   {
				   c.setSelected(false);
			   }						   
		   }
	   }
   }
   
   /**
    * 获取RFID温度
    * @param evt
    */
   private void showRfidTemperature(java.awt.event.ActionEvent evt)
   {
       // No connection check here; the call goes to whatever connectedPort holds, even when it is
       // empty.
       String value = RFIDReader._Config.GetRFIDTemperature(connectedPort);
       JOptionPane.showMessageDialog(null, "RFID:" + value, languageBundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
   }
   
   /**
    * 获取读写器温度
    * @param evt
    */
   private void showReaderTemperature(java.awt.event.ActionEvent evt)
   {
       // Like the RFID temperature item, this runs without a connection check.
       String value = RFIDReader._Config.GetReaderTemperature(connectedPort);
       JOptionPane.showMessageDialog(null, "Reader:" + value, languageBundle.getString("Result"), JOptionPane.INFORMATION_MESSAGE);
   }
   
   /**
    * 初始化菜单。按钮，窗口等控件
    */
    private void initComponents() 
    {
        // All controls are created first, then each is configured, wired to its handler and placed
        // with absolute bounds.
        menuBar = new JMenuBar();
        connectMenu = new JMenu();
        serialConnectItem = new JMenuItem();
        tcpConnectItem = new JMenuItem();
        connect485Item = new JMenuItem();
        usbConnectItem = new JMenuItem();
        tcpServerItem = new JMenuItem();
        searchDeviceItem = new JMenuItem();
        exitItem = new JMenuItem();
        configMenu = new JMenu();
        clearCacheItem = new JMenuItem();
        getCacheItem = new JMenuItem();
        advancedItem = new JMenuItem();
        toolsMenu = new JMenu();
        debugToggleItem = new JMenuItem();
        softwareUpgradeItem = new JMenuItem();
        basebandUpgradeItem = new JMenuItem();
        customSendItem = new JMenuItem();
        wifiItem = new JMenuItem();
        whitelistItem = new JMenuItem();
        readerInfoMenu = new JMenu();
        softwareVersionItem = new JMenuItem();
        basebandVersionItem = new JMenuItem();
        serialNumberItem = new JMenuItem();
        rfidTempItem = new JMenuItem();
        readerTempItem = new JMenuItem();
        readerBatteryItem = new JMenuItem();
        languageMenu = new JMenu();
        chineseItem = new JMenuItem();
        englishItem = new JMenuItem();
        readEpcButton = new JButton();
        readTidButton = new JButton();
        readButton = new JButton();
        stopButton = new JButton();
        writeEpcButton = new JButton();
        writeUserDataButton = new JButton();
        writeButton = new JButton();
        setColumnButton = new JButton();
        clearRowsButton = new JButton();
        restartButton = new JButton();
        closeConnButton = new JButton();
        tableScrollPane = new JScrollPane();
        tagTable = new JTable();
        controlPanel = new JPanel();
        antenna1CheckBox = new JCheckBox();
        antenna2CheckBox = new JCheckBox();
        antenna3CheckBox = new JCheckBox();
        antenna4CheckBox = new JCheckBox();
        antenna5CheckBox = new JCheckBox();
        antenna6CheckBox = new JCheckBox();
        antenna7CheckBox = new JCheckBox();
        antenna8CheckBox = new JCheckBox();
        antenna9CheckBox = new JCheckBox();
        antenna10CheckBox = new JCheckBox();
        antenna11CheckBox = new JCheckBox();
        antenna12CheckBox = new JCheckBox();
        antenna13CheckBox = new JCheckBox();
        antenna14CheckBox = new JCheckBox();
        antenna15CheckBox = new JCheckBox();
        antenna16CheckBox = new JCheckBox();
        antenna17CheckBox = new JCheckBox();
        antenna18CheckBox = new JCheckBox();
        antenna19CheckBox = new JCheckBox();
        antenna20CheckBox = new JCheckBox();
        antenna21CheckBox = new JCheckBox();
        antenna22CheckBox = new JCheckBox();
        antenna23CheckBox = new JCheckBox();
        antenna24CheckBox = new JCheckBox();
        selectAllButton = new JButton();
        deselectAllButton = new JButton();
        readModePanel = new JPanel();
        inventoryRadio = new JRadioButton();
        singleReadRadio = new JRadioButton();
        tagTypePanel = new JPanel();
        tag6CRadio = new JRadioButton();
        tag6BRadio = new JRadioButton();
        tagGbRadio = new JRadioButton();
        realtimePanel = new JPanel();
        tagTotalLabel = new JLabel();
        readCountLabel = new JLabel();
        speedLabel = new JLabel();
        timeLabel = new JLabel();
        tagTotalValue = new JLabel();
        readCountValue = new JLabel();
        speedValue = new JLabel();
        timeValue = new JLabel();
        currentConnLabel = new JLabel();
        currentConnValue = new JLabel();
        debugScrollPane = new JScrollPane();
        debugTextArea = new JTextArea();
        

        // This title is replaced by the bundle's MainTitle in the constructor.
        setTitle("读写器管理软件v2.8"); 
        
        setBackground(new Color(204, 204, 204));
        // Closing the window also ends the program through the default close operation.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        // Window and focus events are handled by these listener classes, each of which receives
        // this window.
        addWindowListener(new MainWindowListener(this));
        addWindowFocusListener(new MainWindowFocusListener(this));
        // With a null layout, every component added below needs explicit bounds to appear.
        getContentPane().setLayout(null);

        connectMenu.setText("连接读写器");

        serialConnectItem.setText("串口连接");
        // Each menu item and button forwards its action event to one private handler of this
        // class.
        serialConnectItem.addActionListener(evt -> openSerialConnectDialog(evt));
        connectMenu.add(serialConnectItem);
        
        tcpConnectItem.setText("TCP");
        tcpConnectItem.addActionListener(evt -> openTcpConnectDialog(evt));
        connectMenu.add(tcpConnectItem);
        
        connect485Item.setText("485");
        connect485Item.addActionListener(evt -> open485ConnectDialog(evt));
        connectMenu.add(connect485Item);

        usbConnectItem.setText("USB");
        usbConnectItem.addActionListener(evt -> openUsbConnectDialog(evt));
        connectMenu.add(usbConnectItem);
        
        tcpServerItem.setText("TCP服务器");
        tcpServerItem.addActionListener(evt -> openTcpServerDialog(evt));
        connectMenu.add(tcpServerItem);
       

        searchDeviceItem.setText("搜索设备");
        searchDeviceItem.addActionListener(evt -> openSearchDeviceDialog(evt));
        connectMenu.add(searchDeviceItem);
        

        exitItem.setText("退出");
        exitItem.addActionListener(evt -> exitApplication(evt));
        connectMenu.add(exitItem);
        

        menuBar.add(connectMenu);

        configMenu.setText("配置");

        clearCacheItem.setText("清除缓存");
        clearCacheItem.addActionListener(evt -> clearBreakPointCache(evt));
        configMenu.add(clearCacheItem);

        getCacheItem.setText("获取缓存");
        getCacheItem.addActionListener(evt -> getBreakPointCache(evt));
        configMenu.add(getCacheItem);

        advancedItem.setText("高级");
        advancedItem.addActionListener(evt -> openAdvancedDialog(evt));
        configMenu.add(advancedItem);
       

        menuBar.add(configMenu);

        toolsMenu.setText("工具");

        debugToggleItem.setText("调试开关");
        debugToggleItem.addActionListener(evt -> toggleDebug(evt));
        toolsMenu.add(debugToggleItem);
        
        softwareUpgradeItem.setText("软件升级");
        softwareUpgradeItem.addActionListener(evt -> openSoftwareUpgradeDialog(evt));
        toolsMenu.add(softwareUpgradeItem);
        
        basebandUpgradeItem.setText("基带升级");
        basebandUpgradeItem.addActionListener(evt -> openBasebandUpgradeDialog(evt));
        toolsMenu.add(basebandUpgradeItem);
       
        customSendItem.setText("自定义发送指令");
        customSendItem.addActionListener(evt -> openCustomCommandDialog(evt));
        toolsMenu.add(customSendItem);
        
        wifiItem.setText("WiFi");
        // Disabled here and hidden again by the constructor.
        wifiItem.setEnabled(false);
        toolsMenu.add(wifiItem);
        
        whitelistItem.setText("白名单");
        whitelistItem.setEnabled(false);
        toolsMenu.add(whitelistItem);
        
        menuBar.add(toolsMenu);

        readerInfoMenu.setText("读写器信息");

        softwareVersionItem.setText("软件版本");
        softwareVersionItem.addActionListener(evt -> showReaderSoftwareInfo(evt));
        readerInfoMenu.add(softwareVersionItem);

        basebandVersionItem.setText("基带版本");
        basebandVersionItem.addActionListener(evt -> showBasebandInfo(evt));
        readerInfoMenu.add(basebandVersionItem);

        serialNumberItem.setText("序列号");
        serialNumberItem.addActionListener(evt -> showSerialNumber(evt));
        readerInfoMenu.add(serialNumberItem);
        

        rfidTempItem.setText("RFID温度");
        rfidTempItem.addActionListener(evt -> showRfidTemperature(evt));
        readerInfoMenu.add(rfidTempItem);
        
        
        readerTempItem.setText("读写器温度");
        readerTempItem.addActionListener(evt -> showReaderTemperature(evt));
        readerInfoMenu.add(readerTempItem);
        
        readerBatteryItem.setText("读写器电量");
        readerBatteryItem.addActionListener(evt -> showReaderElectricity(evt));
        readerInfoMenu.add(readerBatteryItem);

        menuBar.add(readerInfoMenu);

        languageMenu.setText("语言");

        chineseItem.setText("中文");
        chineseItem.addActionListener(evt -> switchToChinese(evt));
        languageMenu.add(chineseItem);

        englishItem.setText("English");
        englishItem.addActionListener(evt -> switchToEnglish(evt));
        languageMenu.add(englishItem);

        menuBar.add(languageMenu);

        setJMenuBar(menuBar);

        // Icons load from the classpath root; a missing image file makes getResource return null
        // and building the window fails.
        readEpcButton.setIcon(new ImageIcon(getClass().getResource("/10010.png"))); // NOI18N
        readEpcButton.setMinimumSize(new Dimension(64, 64));
        readEpcButton.setPreferredSize(new Dimension(64, 64));
        readEpcButton.setToolTipText("Read EPC");
        readEpcButton.addActionListener(evt -> readEpc(evt));
        getContentPane().add(readEpcButton);
        // Toolbar buttons sit in one row at y 15, 50 pixels apart, with wider gaps between the
        // read group, the write group and the table and reader group.
        readEpcButton.setBounds(35, 15, 50, 50);

        readTidButton.setIcon(new ImageIcon(getClass().getResource("/10011.png"))); // NOI18N
        readTidButton.setMinimumSize(new Dimension(64, 64));
        readTidButton.setPreferredSize(new Dimension(64, 64));
        readTidButton.setToolTipText("Read TID");
        readTidButton.addActionListener(evt -> readTid(evt));
        getContentPane().add(readTidButton);
        readTidButton.setBounds(85, 15, 50, 50);

        readButton.setIcon(new ImageIcon(getClass().getResource("/10012.png"))); // NOI18N
        readButton.setMinimumSize(new Dimension(64, 64));
        readButton.setPreferredSize(new Dimension(64, 64));
        readButton.setToolTipText("Read");
        readButton.addActionListener(evt -> customRead(evt));
        getContentPane().add(readButton);
        readButton.setBounds(135, 15, 50, 50);

        stopButton.setIcon(new ImageIcon(getClass().getResource("/10013.png"))); // NOI18N
        stopButton.setMinimumSize(new Dimension(64, 64));
        stopButton.setPreferredSize(new Dimension(64, 64));
        stopButton.setToolTipText("Stop");
        stopButton.addActionListener(evt -> stopReading(evt));
        getContentPane().add(stopButton);
        stopButton.setBounds(185, 15, 50, 50);

        
        writeEpcButton.setIcon(new ImageIcon(getClass().getResource("/10015.png"))); // NOI18N
        writeEpcButton.setMinimumSize(new Dimension(64, 64));
        writeEpcButton.setPreferredSize(new Dimension(64, 64));
        writeEpcButton.setToolTipText("Write EPC");
        writeEpcButton.addActionListener(evt -> writeEpcSelected(evt));
        getContentPane().add(writeEpcButton);
        writeEpcButton.setBounds(310, 15, 50, 50);

        writeUserDataButton.setIcon(new ImageIcon(getClass().getResource("/10016.png"))); // NOI18N
        writeUserDataButton.setMinimumSize(new Dimension(64, 64));
        writeUserDataButton.setPreferredSize(new Dimension(64, 64));
        writeUserDataButton.setToolTipText("Write Userdata");
        writeUserDataButton.addActionListener(evt -> writeUserDataSelected(evt));
        getContentPane().add(writeUserDataButton);
        writeUserDataButton.setBounds(360, 15, 50, 50);

        writeButton.setIcon(new ImageIcon(getClass().getResource("/10014.png"))); // NOI18N
        writeButton.setMinimumSize(new Dimension(64, 64));
        writeButton.setPreferredSize(new Dimension(64, 64));
        writeButton.setToolTipText("Write");
        writeButton.addActionListener(evt -> writeSelectedTag(evt));
        getContentPane().add(writeButton);
        writeButton.setBounds(410, 15, 50, 50);

        setColumnButton.setIcon(new ImageIcon(getClass().getResource("/10017.png"))); // NOI18N
        setColumnButton.setMinimumSize(new Dimension(64, 64));
        setColumnButton.setPreferredSize(new Dimension(64, 64));
        setColumnButton.setToolTipText("Set Column");
        setColumnButton.addActionListener(evt -> openColumnSelectDialog(evt));
        getContentPane().add(setColumnButton);
        setColumnButton.setBounds(575, 15, 50, 50);

        clearRowsButton.setIcon(new ImageIcon(getClass().getResource("/10020.png"))); // NOI18N
        clearRowsButton.setMinimumSize(new Dimension(64, 64));
        clearRowsButton.setPreferredSize(new Dimension(64, 64));
        clearRowsButton.setToolTipText("Clear Rows");
        clearRowsButton.addActionListener(evt -> clearRows(evt));
        getContentPane().add(clearRowsButton);
        clearRowsButton.setBounds(625, 15, 50, 50);

        restartButton.setIcon(new ImageIcon(getClass().getResource("/10018.png"))); // NOI18N
        restartButton.setMinimumSize(new Dimension(64, 64));
        restartButton.setPreferredSize(new Dimension(64, 64));
        restartButton.setToolTipText("Restart");
        restartButton.addActionListener(evt -> restartReader(evt));
        getContentPane().add(restartButton);
        restartButton.setBounds(675, 15, 50, 50);

        closeConnButton.setIcon(new ImageIcon(getClass().getResource("/10022.png"))); // NOI18N
        closeConnButton.setMinimumSize(new Dimension(64, 64));
        closeConnButton.setPreferredSize(new Dimension(64, 64));
        closeConnButton.setToolTipText("Close Conn");
        closeConnButton.addActionListener(evt -> closeConnection(evt));
        
        getContentPane().add(closeConnButton);
        closeConnButton.setBounds(725, 15, 50, 50);
        
        

        // The column order fixes the indices used elsewhere: 0 Type, 2 EPC, 3 TID, 4 UserData, 6
        // TotalCount, 7 to 30 ANT1 to ANT24, 31 RSSI, 32 Frequency, 33 Phase, 34 ReadTime and 35
        // RSSI_db. The single placeholder row is removed by the constructor.
        tagTable.setModel(new ReaderTableModel(this,
            new Object [][] {
               {null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, "", null}
            },
           new String [] {
           "Type", "PC", "EPC", "TID", "UserData", "ReserveData", "TotalCount", "ANT1", "ANT2", "ANT3", "ANT4", "ANT5", "ANT6", "ANT7", "ANT8", "ANT9", "ANT10", "ANT11", "ANT12", "ANT13", "ANT14", "ANT15", "ANT16", "ANT17", "ANT18", "ANT19", "ANT20", "ANT21", "ANT22", "ANT23", "ANT24", "RSSI", "Frequency", "Phase", "ReadTime", "RSSI_db"
            }) 
        );

        tagTable.setBackground(Color.white);
        // With auto-resize off, columns keep the fixed widths from setColumnWidth and hideColumn,
        // and the scroll pane scrolls horizontally when needed.
        tagTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tagTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        tableScrollPane.setViewportView(tagTable);

        getContentPane().add(tableScrollPane);
        tableScrollPane.setBounds(15, 80, 840, 510);

        controlPanel.setBorder(new TitledBorder("读写器控制"));
        controlPanel.setLayout(null);

        antenna1CheckBox.setText("ANT1");
        // ANT1 starts checked, so a first read has a non-zero low mask.
        antenna1CheckBox.setSelected(true);
        controlPanel.add(antenna1CheckBox);
        antenna1CheckBox.setBounds(new Rectangle(new Point(10, 25), antenna1CheckBox.getPreferredSize()));
        
        antenna2CheckBox.setText("ANT2");
        controlPanel.add(antenna2CheckBox);
        // Antenna boxes form a four-column grid at x 10, 80, 155 and 225, with rows 25 pixels
        // apart from y 25 to y 150, giving six rows of four.
        antenna2CheckBox.setBounds(80, 25, 56, 26);

        antenna3CheckBox.setText("ANT3");
        controlPanel.add(antenna3CheckBox);
        antenna3CheckBox.setBounds(155, 25, 56, 26);

        antenna4CheckBox.setText("ANT4");
        controlPanel.add(antenna4CheckBox);
        antenna4CheckBox.setBounds(225, 25, 56, 26);

        antenna5CheckBox.setText("ANT5");
        controlPanel.add(antenna5CheckBox);
        antenna5CheckBox.setBounds(10, 50, 56, 26);

        antenna6CheckBox.setText("ANT6");
        controlPanel.add(antenna6CheckBox);
        antenna6CheckBox.setBounds(80, 50, 56, 26);

        antenna7CheckBox.setText("ANT7");
        controlPanel.add(antenna7CheckBox);
        antenna7CheckBox.setBounds(155, 50, 56, 26);

        antenna8CheckBox.setText("ANT8");
        controlPanel.add(antenna8CheckBox);
        antenna8CheckBox.setBounds(225, 50, 56, 26);

        antenna9CheckBox.setText("ANT9");
        controlPanel.add(antenna9CheckBox);
        antenna9CheckBox.setBounds(10, 75, 56, 26);

        antenna10CheckBox.setText("ANT10");
        controlPanel.add(antenna10CheckBox);
        antenna10CheckBox.setBounds(80, 75, 70, 26);

        antenna11CheckBox.setText("ANT11");
        controlPanel.add(antenna11CheckBox);
        antenna11CheckBox.setBounds(155, 75, 65, 26);

        antenna12CheckBox.setText("ANT12");
        controlPanel.add(antenna12CheckBox);
        antenna12CheckBox.setBounds(225, 75, 65, 26);

        antenna13CheckBox.setText("ANT13");
        controlPanel.add(antenna13CheckBox);
        antenna13CheckBox.setBounds(10, 100, 65, 26);

        antenna14CheckBox.setText("ANT14");
        controlPanel.add(antenna14CheckBox);
        antenna14CheckBox.setBounds(80, 100, 65, 26);

        antenna15CheckBox.setText("ANT15");
        controlPanel.add(antenna15CheckBox);
        antenna15CheckBox.setBounds(155, 100, 65, 26);

        antenna16CheckBox.setText("ANT16");
        controlPanel.add(antenna16CheckBox);
        antenna16CheckBox.setBounds(225, 100, 65, 26);

        antenna17CheckBox.setText("ANT17");
        controlPanel.add(antenna17CheckBox);
        antenna17CheckBox.setBounds(10, 125, 65, 26);

        antenna18CheckBox.setText("ANT18");
        controlPanel.add(antenna18CheckBox);
        antenna18CheckBox.setBounds(80, 125, 65, 26);

        antenna19CheckBox.setText("ANT19");
        controlPanel.add(antenna19CheckBox);
        antenna19CheckBox.setBounds(155, 125, 65, 26);

        antenna20CheckBox.setText("ANT20");
        controlPanel.add(antenna20CheckBox);
        antenna20CheckBox.setBounds(225, 125, 65, 26);

        antenna21CheckBox.setText("ANT21");
        controlPanel.add(antenna21CheckBox);
        antenna21CheckBox.setBounds(10, 150, 65, 26);

        antenna22CheckBox.setText("ANT22");
        controlPanel.add(antenna22CheckBox);
        antenna22CheckBox.setBounds(80, 150, 65, 26);

        antenna23CheckBox.setText("ANT23");
        controlPanel.add(antenna23CheckBox);
        antenna23CheckBox.setBounds(155, 150, 65, 26);

        antenna24CheckBox.setText("ANT24");
        controlPanel.add(antenna24CheckBox);
        antenna24CheckBox.setBounds(225, 150, 65, 26);

        selectAllButton.setText("全选");
        // Both buttons act only on enabled checkboxes in this panel.
        selectAllButton.addActionListener(evt -> selectAllAntennas(evt));
        controlPanel.add(selectAllButton);
        selectAllButton.setBounds(45, 185, 85, 30);

        deselectAllButton.setText("全不选");
        deselectAllButton.addActionListener(evt -> deselectAllAntennas(evt));
        controlPanel.add(deselectAllButton);
        deselectAllButton.setBounds(165, 185, 95, 30);

        readModePanel.setBorder(new TitledBorder("读取方式"));
        readModePanel.setLayout(null);

        inventoryRadio.setText("循环");
        // Inventory is the default read mode.
        inventoryRadio.setSelected(true);
        readModePanel.add(inventoryRadio);
        inventoryRadio.setBounds(40, 15, 100, inventoryRadio.getPreferredSize().height);

        singleReadRadio.setText("单次");
        readModePanel.add(singleReadRadio);
        singleReadRadio.setBounds(140, 15, 100, singleReadRadio.getPreferredSize().height);

        // A null-layout panel has no computed preferred size, so it is taken as the furthest child
        // edge plus the right and bottom insets; a child ending at x 240 with a right inset of 5
        // gives width 245.
        Dimension preferredSize = new Dimension();
        for(int i = 0; i < readModePanel.getComponentCount(); i++)
        {
            Rectangle bounds = readModePanel.getComponent(i).getBounds();
            preferredSize.width = Math.max(bounds.x + bounds.width, preferredSize.width);
            preferredSize.height = Math.max(bounds.y + bounds.height, preferredSize.height);
        }
        Insets insets = readModePanel.getInsets();
        preferredSize.width += insets.right;
        preferredSize.height += insets.bottom;
        readModePanel.setMinimumSize(preferredSize);
        readModePanel.setPreferredSize(preferredSize);
        
        controlPanel.add(readModePanel);
        // The setBounds call still decides the size the panel actually occupies inside
        // controlPanel.
        readModePanel.setBounds(20, 220, 255, 50);

        tagTypePanel.setBorder(new TitledBorder("标签类型"));
        tagTypePanel.setLayout(null);

        tag6CRadio.setText("6C");
        tag6CRadio.setSelected(true);
        tagTypePanel.add(tag6CRadio);
        tag6CRadio.setBounds(new Rectangle(new Point(20, 20), tag6CRadio.getPreferredSize()));

        tag6BRadio.setText("6B");
        tagTypePanel.add(tag6BRadio);
        tag6BRadio.setBounds(new Rectangle(new Point(100, 20), tag6BRadio.getPreferredSize()));

        tagGbRadio.setText("GB");
        tagTypePanel.add(tagGbRadio);
        tagGbRadio.setBounds(new Rectangle(new Point(175, 20), tagGbRadio.getPreferredSize()));

        Dimension preferredSize1 = new Dimension();
        for(int i = 0; i < tagTypePanel.getComponentCount(); i++)
        {
            Rectangle bounds = tagTypePanel.getComponent(i).getBounds();
            preferredSize1.width = Math.max(bounds.x + bounds.width, preferredSize1.width);
            preferredSize1.height = Math.max(bounds.y + bounds.height, preferredSize1.height);
        }
        Insets insets1 = tagTypePanel.getInsets();
        preferredSize1.width += insets1.right;
        preferredSize1.height += insets1.bottom;
        tagTypePanel.setMinimumSize(preferredSize1);
        tagTypePanel.setPreferredSize(preferredSize1);
        controlPanel.add(tagTypePanel);
        tagTypePanel.setBounds(20, 280, 255, 55);

        Dimension preferredSize2 = new Dimension();
        // The same furthest-edge sizing is applied to the control panel after both nested panels
        // are placed.
        for(int i = 0; i < controlPanel.getComponentCount(); i++)
        {
            Rectangle bounds = controlPanel.getComponent(i).getBounds();
            preferredSize2.width = Math.max(bounds.x + bounds.width, preferredSize2.width);
            preferredSize2.height = Math.max(bounds.y + bounds.height, preferredSize2.height);
        }
        Insets insets2 = controlPanel.getInsets();
        preferredSize2.width += insets2.right;
        preferredSize2.height += insets2.bottom;
        controlPanel.setMinimumSize(preferredSize2);
        controlPanel.setPreferredSize(preferredSize2);
        getContentPane().add(controlPanel);
        controlPanel.setBounds(860, 10, 295, 360);
        
        realtimePanel.setBorder(new TitledBorder("实时信息"));
        realtimePanel.setLayout(null);

        tagTotalLabel.setText("标签总数");
        realtimePanel.add(tagTotalLabel);
        tagTotalLabel.setBounds(40, 35, 75, tagTotalLabel.getPreferredSize().height);

        readCountLabel.setText("读取次数");
        realtimePanel.add(readCountLabel);
        readCountLabel.setBounds(40, 60, 75, 22);

        speedLabel.setText("速率(T/S)");
        speedLabel.setToolTipText("速率(T/S)：");
        realtimePanel.add(speedLabel);
        speedLabel.setBounds(40, 85, 90, 22);

        timeLabel.setText("时间(S)");
        realtimePanel.add(timeLabel);
        timeLabel.setBounds(40, 110, 75, 22);

        // Counters show "0" until the first updateStatistics call or after clearTagTable.
        tagTotalValue.setText("0");
        realtimePanel.add(tagTotalValue);
        tagTotalValue.setBounds(130, 35, 75, 22);

        readCountValue.setText("0");
        realtimePanel.add(readCountValue);
        readCountValue.setBounds(130, 60, 75, 22);

        speedValue.setText("0");
        realtimePanel.add(speedValue);
        speedValue.setBounds(130, 85, 75, 22);

        timeValue.setText("0");
        realtimePanel.add(timeValue);
        timeValue.setBounds(130, 110, 75, 22);

        Dimension preferredSize3 = new Dimension();
        for(int i = 0; i < realtimePanel.getComponentCount(); i++)
        {
            Rectangle bounds = realtimePanel.getComponent(i).getBounds();
            preferredSize3.width = Math.max(bounds.x + bounds.width, preferredSize3.width);
            preferredSize3.height = Math.max(bounds.y + bounds.height, preferredSize3.height);
        }
        Insets insets3 = realtimePanel.getInsets();
        preferredSize3.width += insets3.right;
        preferredSize3.height += insets3.bottom;
        realtimePanel.setMinimumSize(preferredSize3);
        realtimePanel.setPreferredSize(preferredSize3);
        getContentPane().add(realtimePanel);
        realtimePanel.setBounds(865, 385, 285, 205);

        currentConnLabel.setText("当前连接：");
        getContentPane().add(currentConnLabel);
        currentConnLabel.setBounds(875, 590, 75, 22);
        // The value label stays empty until the constructor and focus handler write the connection
        // name or "---".
        getContentPane().add(currentConnValue);
        currentConnValue.setBounds(955, 590, 200, 22);

        debugScrollPane.setViewportView(debugTextArea);

        getContentPane().add(debugScrollPane);
        // Placed below the table and outside the default window height; only toggleDebug makes it
        // visible.
        debugScrollPane.setBounds(15, 595, 840, 100);

        Dimension preferredSize4 = new Dimension();
        // The content pane gets the same furthest-edge size so that pack can size the frame.
        for(int i = 0; i < getContentPane().getComponentCount(); i++)
        {
            Rectangle bounds = getContentPane().getComponent(i).getBounds();
            preferredSize4.width = Math.max(bounds.x + bounds.width, preferredSize4.width);
            preferredSize4.height = Math.max(bounds.y + bounds.height, preferredSize4.height);
        }
        Insets insets4 = getContentPane().getInsets();
        preferredSize4.width += insets4.right;
        preferredSize4.height += insets4.bottom;
        getContentPane().setMinimumSize(preferredSize4);
        getContentPane().setPreferredSize(preferredSize4);
        // pack sizes the frame from the content pane's preferred size computed just above.
        pack();
        setLocationRelativeTo(getOwner());

        // The groups make the read-mode radios and the tag-type radios mutually exclusive; the
        // read and write paths rely on at most one tag type being selected.
        ButtonGroup group = new ButtonGroup();
        group.add(inventoryRadio);
        group.add(singleReadRadio);
        ButtonGroup group1 = new ButtonGroup();
        group1.add(tag6CRadio);
        group1.add(tag6BRadio);
        group1.add(tagGbRadio);
    }

    private JMenuBar menuBar;
    private JButton clearRowsButton;
    private JButton closeConnButton;
    private JMenuItem advancedItem;
    private JLabel currentConnLabel;
    private JLabel currentConnValue;
    private JMenu configMenu;
    private JCheckBox antenna8CheckBox;
    private JCheckBox antenna9CheckBox;
    private JCheckBox antenna17CheckBox;
    private JPanel controlPanel;
    private JMenu connectMenu;
    private JMenuItem serialConnectItem;
    private JMenuItem tcpConnectItem;
    private JMenuItem connect485Item;
    private JMenuItem usbConnectItem;
    private JMenuItem tcpServerItem;
    private JMenuItem searchDeviceItem;
    private JMenuItem debugToggleItem;
    private JTextArea debugTextArea;
    private JScrollPane debugScrollPane;
    private JMenuItem exitItem;
    private JCheckBox antenna12CheckBox;
    private JCheckBox antenna22CheckBox;
    private JCheckBox antenna14CheckBox;
    private JCheckBox antenna21CheckBox;
    private JCheckBox antenna18CheckBox;
    private JCheckBox antenna3CheckBox;
    private JButton readEpcButton;
    private JCheckBox antenna4CheckBox;
    private JCheckBox antenna10CheckBox;
    private JButton readTidButton;
    private JLabel timeLabel;
    private JButton restartButton;
    private JLabel tagTotalValue;
    private JLabel timeValue;
    private JButton writeEpcButton;
    private JButton writeUserDataButton;
    private JButton writeButton;
    private JCheckBox antenna11CheckBox;
    private JPanel realtimePanel;
    private JMenuItem getCacheItem;
    private JButton readButton;
    private JCheckBox antenna23CheckBox;
    private JCheckBox antenna13CheckBox;
    private JCheckBox antenna2CheckBox;
    private JMenu languageMenu;
    private JMenuItem chineseItem;
    private JMenuItem englishItem;
    private JCheckBox antenna19CheckBox;
    private JMenuItem whitelistItem;
    private JCheckBox antenna16CheckBox;
    private JMenuItem clearCacheItem;
    private JButton setColumnButton;
    private JScrollPane tableScrollPane;
    private JCheckBox antenna1CheckBox;
    private JCheckBox antenna5CheckBox;
    private JRadioButton tagGbRadio;
    private JLabel tagTotalLabel;
    private JMenu toolsMenu;
    private JCheckBox antenna20CheckBox;
    private JPanel tagTypePanel;
    private JLabel readCountValue;
    private JLabel speedValue;
    private JTable tagTable;
    private JRadioButton tag6CRadio;
    private JMenuItem customSendItem;
    private JMenuItem softwareUpgradeItem;
    private JMenuItem basebandUpgradeItem;
    private JCheckBox antenna6CheckBox;
    private JRadioButton tag6BRadio;
    private JLabel readCountLabel;
    private JLabel speedLabel;
    private JMenu readerInfoMenu;
    private JMenuItem softwareVersionItem;
    private JMenuItem basebandVersionItem;
    private JMenuItem serialNumberItem;
    private JPanel readModePanel;
    private JMenuItem readerBatteryItem;
    private JRadioButton inventoryRadio;
    private JCheckBox antenna7CheckBox;
    private JRadioButton singleReadRadio;
    private JCheckBox antenna24CheckBox;
    private JButton selectAllButton;
    private JButton deselectAllButton;
    private JButton stopButton;
    private JCheckBox antenna15CheckBox;
    private JMenuItem readerTempItem;
    private JMenuItem rfidTempItem;
    private JMenuItem wifiItem;

    /**
     * Counts every report OutPutTags processes. updateStatistics uses its change between calls as
     * the speed, and startReading and clearTagTable reset it.
     */
    private long receivedTagCount = 0;
    @Override
    public void WriteDebugMsg(String strLog)
    {    	
        // Lines are added only while debugging is on; the caret moves to the end first so the view
        // follows new text.
        if(debugLogging)
        {
        	Date date=new Date();
        	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
        	this.debugTextArea.setCaretPosition(this.debugTextArea.getDocument().getLength());
        	this.debugTextArea.append("Reader: " + connectedPort + " --- Time: " + sf.format(date) +  " --- " + strLog + '\n');
        }
    }

    @Override
    public void WriteLog(String readerName)
    {

    }

    @Override
    public void PortConnecting(String connectedName)
    {
    	System.out.println(connectedName);
    	// When RFIDReader.GetServerStartUp() is true, the reported name becomes the connection at
    	// once and the controls are refreshed; otherwise the name is handed to a ReconnectTask
    	// thread.
    	if(RFIDReader.GetServerStartUp())
    	{
    		connectedPort = connectedName;
    		currentConnValue.setText(connectedPort);
    		refreshControlState();
    	}
    	else {
    		reconnectPort(connectedName);
		}
    }

    private void reconnectPort(String str)
    {
    	// Runs on a new thread so this callback returns without waiting.
    	Thread t = new Thread(new ReconnectTask(this, str));
    	t.start();
    }
    @Override
    public void PortClosing(String closingPort)
    {
    	// Reports about other names are ignored. For the current one, connectedPort is cleared but
    	// the controls are not refreshed here; that happens at the next focus change.
    	if(connectedPort.equals(closingPort))
    	{
    		if(debugLogging)
            {
            	Date date=new Date();
            	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");
            	this.debugTextArea.setCaretPosition(this.debugTextArea.getDocument().getLength());
            	debugTextArea.append("Reader: " + connectedPort + " --- Time: " + sf.format(date) + " --- PortClosing" + '\n');
            }
    		
    		connectedPort = "";
    	}
    }

    @Override
    public void OutPutTags(Tag_Model T)
    {
    	// Reports with a non-zero result are dropped before anything is queued.
    	if(T.equals(null))
    	{
    		return;
    	}
        //当前操作失败则忽略
        if(T._Result != 0)
        {
            return;
        }
     
         //读取数据并且数据不重复，就添加
        if(tableModel == null)
        {
            return;
        }
        if(tagTable == null)
        {
            return;
        }
        
        
        // The checks above run on the calling thread; the table work is queued with invokeLater so
        // the model changes only on the Swing event thread.
        SwingUtilities.invokeLater(() -> {
        // seenTags is the lock shared with clearTagTable, so a clear and an update cannot
        // interleave.
        synchronized (seenTags)
        {
        	// Counted before deduplication, so repeat reports raise the speed figure too.
        	receivedTagCount += 1; 
           // The key is EPC and TID joined by "|"; the same EPC with a different TID gets its own
           // row.
           if(!seenTags.containsKey(T._EPC + "|" + T._TID))
           {
            	Object[] o = new Object[]
                		{
                			T._TagType, T._PC, T._EPC, T._TID, T._UserData, T._TagetData, T._TotalCount, T._ANT1_COUNT, T._ANT2_COUNT, T._ANT3_COUNT,
                			T._ANT4_COUNT, T._ANT5_COUNT,T._ANT6_COUNT, T._ANT7_COUNT, T._ANT8_COUNT, T._ANT9_COUNT, T._ANT10_COUNT, T._ANT11_COUNT,
                			T._ANT12_COUNT, T._ANT13_COUNT, T._ANT14_COUNT, T._ANT15_COUNT, T._ANT16_COUNT,T._ANT17_COUNT, T._ANT18_COUNT, T._ANT19_COUNT,
                			T._ANT20_COUNT, T._ANT21_COUNT, T._ANT22_COUNT, T._ANT23_COUNT, T._ANT24_COUNT, T._RSSI, T._Frequency, T._Phase, T._ReadTime, T.RSSI()
                		};
                	// The reporting antenna's column is 6 plus its number, so antenna 1 sets
                	// column 7 (ANT1) and antenna 24 sets column 30; that cell and TotalCount both
                	// start at 1.
                	if(T._ANT_NUM <= 24)
                	{
                		o[6+ T._ANT_NUM] = 1;
                		o[6] = 1;
                	}                	                    
                    tableModel.addRow(o);
                    // The row index is recorded before nextRow advances, so it points at the row
                    // just appended.
                    seenTags.put(T._EPC + "|" + T._TID, tagTable);
                    tagRowIndex.put(T._EPC + "|" + T._TID, nextRow);
                    nextRow++;
                    uniqueTagCount++; 
            }
            else
            {
            	// For a repeat read, TotalCount and the antenna's column go up by one; a second
            	// read on antenna 2 takes column 6 from 1 to 2 and raises column 8 by one. The
            	// RSSI, frequency, phase, read-time and RSSI_db columns take the latest values.
            	int rowIndex = tagRowIndex.get(T._EPC + "|" + T._TID);
                tableModel.setValueAt(parseCount(tableModel.getValueAt(rowIndex, 6)) + 1, rowIndex, 6);
                if(T._ANT_NUM <= 24)
                {
                	tableModel.setValueAt(parseCount(tableModel.getValueAt(rowIndex, 6 + T._ANT_NUM)) + 1, rowIndex, 6 + T._ANT_NUM);
                }          
                tableModel.setValueAt(T._RSSI, rowIndex, 31);
                tableModel.setValueAt(T._Frequency, rowIndex, 32);
                tableModel.setValueAt(T._Phase, rowIndex, 33);
                tableModel.setValueAt(T._ReadTime, rowIndex, 34);
                tableModel.setValueAt(T.RSSI(), rowIndex, 35);
                uniqueTagCount++;
            }
        }
        });
    }
    
    /**
     * An empty cell counts as 0; any other value must print as an integer or parseInt throws.
     */
    public int parseCount(Object c)
    {
    	if(c == null)
    	{
    		return 0;
    	}    	
    	return Integer.parseInt(c.toString());
    }
    
    @Override
    public void OutPutTagsOver()
    {

    }   

    @Override
    public void GPIControlMsg(GPI_Model Io)
    {

    }   

    @Override
    public void OutPutScanData(byte[] btData)
    {

    }

    /**
     * Enables everything, then disables what the state forbids. With no connection, all buttons
     * and the tools, config and info menus are disabled, while the connect and language menus stay
     * enabled. During inventory, the read and write buttons and those three menus are disabled,
     * leaving stop, column, clear, restart and close usable.
     */
    public void refreshControlState()
    {

        connectMenu.setEnabled(true);
        languageMenu.setEnabled(true);
        toolsMenu.setEnabled(true);
        readerInfoMenu.setEnabled(true);
        configMenu.setEnabled(true);

        readEpcButton.setEnabled(true);
        readTidButton.setEnabled(true);
        readButton.setEnabled(true);
        stopButton.setEnabled(true);
        writeEpcButton.setEnabled(true);
        writeUserDataButton.setEnabled(true);
        writeButton.setEnabled(true);
        setColumnButton.setEnabled(true);
        clearRowsButton.setEnabled(true);
        restartButton.setEnabled(true);
        closeConnButton.setEnabled(true);

        if(Helper_String.isNullOrEmpty(connectedPort))
        {
            toolsMenu.setEnabled(false);
            configMenu.setEnabled(false);
            readerInfoMenu.setEnabled(false);
            readEpcButton.setEnabled(false);
            readTidButton.setEnabled(false);
            readButton.setEnabled(false);
            stopButton.setEnabled(false);
            writeEpcButton.setEnabled(false);
            writeUserDataButton.setEnabled(false);
            writeButton.setEnabled(false);
            setColumnButton.setEnabled(false);
            clearRowsButton.setEnabled(false);
            restartButton.setEnabled(false);
            closeConnButton.setEnabled(false);
        }
        else
        {
            if (inventoryRunning)
            {
            	readEpcButton.setEnabled(false);
            	readTidButton.setEnabled(false); 
            	readButton.setEnabled(false);              
            	writeEpcButton.setEnabled(false);
            	writeUserDataButton.setEnabled(false);
            	writeButton.setEnabled(false); 
            	configMenu.setEnabled(false);
                toolsMenu.setEnabled(false);
                readerInfoMenu.setEnabled(false);
            }
        }
        
        // Antenna limits are applied only once a count is known.
        if(antennaCount > 0)
        {
        	applyAntennaEnableState(controlPanel.getComponents());
        }
    
		// While connected, every refresh asks the reader for its properties again, and a refresh
		// runs on every focus change.
		if(!Helper_String.isNullOrEmpty(connectedPort) && !connectedPort.equals("---"))
		{   	
			try {
				loadReaderProperties();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
    }
    
    /**
	    * 加载读写器设备信息。
     */
    private void loadReaderProperties()
	{
    	// The property reply has five "|" fields: type code, region code, antenna count, a comma
    	// list of antennas and a comma list of protocols. A reply of any other shape leaves the
    	// device fields as they were.
    	String properties = rfidOption.GetReaderProperty(connectedPort);
    	
    	String[] propertyArray = properties.split("\\|");
    	if(propertyArray.length == 5)
    	{
    		readerTypeCode = propertyArray[0];
    		readerRegionCode = propertyArray[1];
    		// parseInt throws on a non-numeric count; refreshControlState catches and prints it.
    		antennaCount = Integer.parseInt(propertyArray[2]);  		
    		if(antennaCount > 0)
    		{
    			applyAntennaEnableState(controlPanel.getComponents());
    		}
    		String[] antennaArray = propertyArray[3].split(",");
    		String[] protocolArray = propertyArray[4].split(",");
    		
    		for(int i = 0; i < antennaArray.length; i++)
    		{
    			supportedAntennas.add(antennaArray[i]);
    		}
    		
    		for(int i = 0; i < protocolArray.length; i++)
    		{
    			supportedProtocols.add(protocolArray[i]);
    		}
    	}	 
    	
    	// The serial number is fetched whatever shape the property reply had.
    	serialNumber = RFIDReader._Config.GetSN(connectedPort);
	}
    
    /**
     * Reads the antenna number from each label: "ANT12".substring(3) is "12". With antennaCount 4,
     * ANT5 to ANT24 are cleared and disabled, and ANT1 to ANT4 are enabled.
     */
    private void applyAntennaEnableState(Component[] components)
    {
	    for(int j = 0; j < components.length; j++)
	    {
	    	if(components[j] instanceof JCheckBox)
	    	{
	    		JCheckBox c = (JCheckBox)components[j];
	    		try
	    		{
	    			if(c.getText().contains("ANT"))
	    			{
	    				if(Integer.valueOf(c.getText().substring(3)) > antennaCount)
	    				{
	    					c.setSelected(false);
	    					c.setEnabled(false);
	    				}
	    				else
	    				{
	    					c.setEnabled(true);
	    				}
	    			}
	    			else
	    			{
	    				// Checkbox labels without "ANT" are parsed from their third character on;
	    				// a label that is not a number there throws, and the message is printed.
	    				if(Integer.valueOf(c.getText().substring(2)) > antennaCount)
	    				{
	    					c.setEnabled(false);
	    					c.setSelected(false);
	    				}
	    				else
	    				{
	    					c.setEnabled(true);
	    				}
	    			}
	    		}
	    		catch(Exception e)
	    		{
	    			System.out.println(e.getMessage());
	    		}
	    	}
	    }
    }
    
    /**
     * Visible columns get 80 pixels preferred and minimum width and can grow to 380; the header's
     * column model gets the same values.
     */
    public void setColumnWidth(JTable table, int index)
    {
    	
    	int temp = 80;
    	TableColumn column = table.getColumnModel().getColumn(index);
        column.setMaxWidth(temp + 300);
        column.setPreferredWidth(temp);
        column.setMinWidth(temp);

        // 设置表头的宽度
        TableColumn head = table.getTableHeader().getColumnModel().getColumn(index);
        head.setMaxWidth(temp + 300);
        head.setPreferredWidth(temp);
        head.setMinWidth(temp);
    }
    
    /**
     * Zero widths hide a column while keeping it in the model, so the fixed indices OutPutTags
     * writes to stay valid.
     */
    public static void hideColumn(JTable table, int index)
    {
    	 TableColumn column = table.getColumnModel().getColumn(index);
         column.setMaxWidth(0);
         column.setPreferredWidth(0);
         column.setMinWidth(0);

         // 设置表头的宽度
         TableColumn head = table.getTableHeader().getColumnModel().getColumn(index);
         head.setMaxWidth(0);
         head.setPreferredWidth(0);
         head.setMinWidth(0);       
    }
    
    /**
     * Each flag index matches one model column; afterwards the table width is set from the visible
     * count, 100 pixels per column.
     */
    public void applyColumnVisibility()
    {
    	int displayColumn = 0;
    	for(int i = 0; i < columnVisibility.length; i++)
    	{
    		if(columnVisibility[i])
    		{
    			setColumnWidth(tagTable, i);
    			displayColumn++;
    		}
    		else
    		{
    			hideColumn(tagTable, i);
    		}
    	}
    	// The width is visible columns × 100 and the height stays as it is. AUTO_RESIZE_OFF is
    	// set on this table.
    	tagTable.setSize(displayColumn * 100, tagTable.getHeight());
    }
    
    /**
     * 断开连接后的界面控制
     */
    public void disableControls()
    {
    	languageMenu.setEnabled(false);	
        readerInfoMenu.setEnabled(false);	
        configMenu.setEnabled(false);	
        toolsMenu.setEnabled(false);
        connectMenu.setEnabled(true);	  
       
        readEpcButton.setEnabled(false);	
        readTidButton.setEnabled(false);
        readButton.setEnabled(false);
        stopButton.setEnabled(false);
        writeEpcButton.setEnabled(false); 
        writeUserDataButton.setEnabled(false); 
        writeButton.setEnabled(false); 
        setColumnButton.setEnabled(false); 
        clearRowsButton.setEnabled(false);
        restartButton.setEnabled(false); 
        closeConnButton.setEnabled(false); 
    }
    
    /**
	    * 清除列表中的信息
     */
    public void clearTagTable()
    {
    	// Data is cleared only when a reader is connected. Otherwise checkReaderConnected shows
    	// its error, and only the four counter labels are reset to "0".
    	if(checkReaderConnected())
    	{
    		synchronized (seenTags)
            {
                //删除tableModel里面的数据
                if (tableModel != null)
                {
                	for(int i = 0; i < tableModel.getRowCount(); i++)
                	{
                		tableModel.removeRow(i);
                	}
                    // The model is left with no rows before the maps and nextRow are reset,
                    // keeping row indices and map entries consistent.
                    tableModel.setRowCount(0);
                    seenTags.clear();
                    tagRowIndex.clear();
                    nextRow = 0;
                }
            }
    		// Resetting the received count keeps the next speed value from including reports from
    		// before the clear.
    		receivedTagCount = 0;
    	}         		
		speedValue.setText("0");
		tagTotalValue.setText("0");
		readCountValue.setText("0");
		timeValue.setText("0");
    }
     
    /**
     * Shows the connect-first error itself when it returns false, so callers do not show their own
     * message.
     */
    private Boolean checkReaderConnected()
    {
    	if(Helper_String.isNullOrEmpty(connectedPort))
    	{
    		JOptionPane.showMessageDialog(null, languageBundle.getString("Please_connect_reader_first") + "!", languageBundle.getString("Error"), JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	return true;
    }
       
    /**
     * Builds "lowMask|mode|extra", with mode 1 for inventory and 0 for single read. The trailing
     * "|" is trimmed when nothing follows, so ANT1 in single mode with no extra part gives "1|0".
     */
    public String buildReadParam(String extraInfo)
    {
    	String param = "";   	
        int antennaNum = -1;    	
        int antennaNumLow8 = 0;

        if(antenna1CheckBox.isSelected())
        {
        	antennaNumLow8 += 1;
        }
        if(antenna2CheckBox.isSelected())
        {
        	antennaNumLow8 += 2;
        }
        if(antenna3CheckBox.isSelected())
        {
        	antennaNumLow8 += 4;
        }
        if(antenna4CheckBox.isSelected())
        {
        	antennaNumLow8 += 8;
        }
        if(antenna5CheckBox.isSelected())
        {
        	antennaNumLow8 += 16;
        }
        if(antenna6CheckBox.isSelected())
        {
        	antennaNumLow8 += 32;
        }
        if(antenna7CheckBox.isSelected())
        {
        	antennaNumLow8 += 64;
        }
        if(antenna8CheckBox.isSelected())
        {
        	antennaNumLow8 += 128;
        }
       
        if (inventoryRadio.isSelected())
        {
        	antennaNum = 1;
        }
        if (singleReadRadio.isSelected())
        {
        	antennaNum = 0;
        }
        // The byte cast makes masks of 128 and above print negative: ANT8 alone gives "-128" and
        // all eight give "-1".
        param += (byte)antennaNumLow8 + "|" + antennaNum + "|"; 
        
        String highAntenna = getHighAntennaMask();
        // The tag-type code, 6C by default, is used only in the high-antenna part.
        String tagType = "10";//6C
        if(tagGbRadio.isSelected())
        {
        	tagType = "06";
        }
        else if (tag6BRadio.isSelected())
        {
        	tagType = "03";
        }
      
        if(!Helper_String.isNullOrEmpty(extraInfo))
        {
        	param += extraInfo;
        	// High antennas are added only for readers reporting more than 8 antennas and when the
        	// high mask is not "0000". With an extra part they follow it after "&"; without one
        	// they follow the trailing "|".
        	if(antennaCount > 8 && !highAntenna.equals("0000"))
        	{
        		param += "&" + tagType + "," + highAntenna;
        	}
        }
        else
        {
        	if(antennaCount > 8 && !highAntenna.equals("0000"))
        	{
        		param += tagType + "," + highAntenna;
        	}
        }
        
        return Helper_String.trimEnd(param, '|');
    }
    
    /**
     * Adds the eAntennaNo values of the checked ANT9 to ANT24 boxes, divides the sum by 256 and
     * returns the quotient in lowercase hex, padded on the left with '0' to four characters by
     * PadLeft; a sum of 768 gives "0003". Any sum under 256 gives "0000".
     */
    public String getHighAntennaMask()
    {
    	int antennaNoHigh8 = 0;
        if(antenna9CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._9.GetNum();
        }
        if(antenna10CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._10.GetNum();
        }
        if(antenna11CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._11.GetNum();
        }
        if(antenna12CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._12.GetNum();
        }
        if(antenna13CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._13.GetNum();
        }
        if(antenna14CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._14.GetNum();
        }
        if(antenna15CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._15.GetNum();
        }
        if(antenna16CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._16.GetNum();
        }
        if(antenna17CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._17.GetNum();
        }
        if(antenna18CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._18.GetNum();
        }
        if(antenna19CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._19.GetNum();
        }
        if(antenna20CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._20.GetNum();
        }
        if(antenna21CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._21.GetNum();
        }
        if(antenna22CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._22.GetNum();
        }
        if(antenna23CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._23.GetNum();
        }
        if(antenna24CheckBox.isSelected())
        {
        	antennaNoHigh8 += eAntennaNo._24.GetNum();
        }
        
        int num = antennaNoHigh8 / 256;
        if(num != 0)
        {
        	return Helper_String.PadLeft(Integer.toHexString(num), 4, '0');
        }
        else
        {
        	return "0000";
        }
    }
    
    /**
     * Exits only after saveProperty returns. saveProperty catches its own write errors, so the
     * program ends even if the file was not written.
     */
    public void saveLanguage(String language)
    {
    	try {
    		saveProperty("/languageChoice.properties", "lg", language);
			System.exit(0);						 
         }
         catch(Exception e)
         {
            e.printStackTrace();            
         }
    }
    
    /**
     * Reads languageChoice.properties from the working directory; "en" selects Locale.US and any
     * other value selects Locale.CHINA. A missing file or missing "lg" key throws, which is caught
     * and printed, leaving the default-locale bundle in place.
     */
    public void loadLanguageSetting()
    {
    	synchronized(configLock)
    	{
    		try
			{
    			Properties props = new Properties();
				String filename = System.getProperty("user.dir") + File.separator + "languageChoice.properties";
				InputStream inStream = new FileInputStream(filename);
				props.load(inStream);
				inStream.close();
				if(props.getProperty("lg").equals("en"))
				{
					currentLocale = Locale.US;
				}
				else
				{
					currentLocale = Locale.CHINA;
				}
				
				languageBundle = ResourceBundle.getBundle("Language", currentLocale);
			}
			catch (Exception e)
			{
				e.printStackTrace();				
			}
    	}
    	
    }

	/**
	 * Finds the file through the classpath resource's path, loads it, sets the key and stores the
	 * whole set back to the same path with a header comment; the return value is true in every
	 * case. If the resource is not on the classpath, getResource returns null and the exception is
	 * thrown before the try, reaching saveLanguage's catch, so the program keeps running.
	 */
	private boolean saveProperty(String fileName, String key, String value) {       
		
    	String path = this.getClass().getResource(fileName).getPath();
        boolean flag = true;  
        Properties prop = new Properties();  
        try {	             	
            //读取属性文件
            InputStream in = new FileInputStream(path);  
            prop.load(in);     // 加载属性列表  
            in.close();  
            
            prop.setProperty(key, value);
            FileOutputStream oFile = new FileOutputStream(path);
            prop.store(oFile, "Just Test");  
            oFile.flush();   
            oFile.close();              
            
        } catch (Exception e) {  
           e.printStackTrace();
        }  
        return flag;    
    }
}
