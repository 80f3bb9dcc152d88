/*
 * Keeps a shared table of open RFID reader connections under caller-chosen string keys, and sends
 * protocol frames to them. Each Create*Conn method opens a transport, puts it in HP_CONNECT, then
 * keeps it only if CheckConnect gets a version reply starting with "V". Most command methods look
 * up the connection by key, send one frame and wait for a reply of the same frame class. They
 * return that reply's data string, or a fallback when no reply comes. A connection must be created
 * under a key before any command uses that key. The class also scans USB devices, uploads firmware
 * in 256-byte packets, and starts and stops device search and a TCP listener, each held in static
 * fields.
 */
package com.melvanix;

import com.melvanix.Connect.BaseConnect;
import com.melvanix.Connect.CH9329HidConnect;
import com.melvanix.Connect.Listener;
import com.melvanix.Connect.SerialConnect;
import com.melvanix.Connect.TcpConnect;
import com.melvanix.Connect.UsbConnect;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Protocol.BaseFrame;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_14;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_E0;
import com.melvanix.Protocol.Frame_0010_E1;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_05;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.usb.UsbDevice;
import javax.usb.UsbDeviceDescriptor;
import javax.usb.UsbHostManager;
import javax.usb.UsbHub;

public class RFIDReader {
	/// <summary>
	/// API库版本
	/// </summary>
	public static final String VERSION_STRING = "2.11";

	/**
	 * Set by OpenTcpServer, set back to null by CloseTcpServer, and read by GetServerStartUp.
	 */
	public static Listener LISTENER = null;
	
	/**
	 * CloseTcpServer reads this flag and then closes every registered connection whose
	 * _ConnectType is 3.
	 */
	public static Boolean ISCLOSE_LISTENER_CHILD_CONNECT=true;//当监听启动的时候，服务端退出的时候要不要同时将子类关闭,为True的话就两个一起关

	//RFID连接列表
	public static HashMap<String,BaseConnect> HP_CONNECT=new HashMap<String, BaseConnect>();//连接对象列表
	
	/**
	 * Each Create*Conn method returns false once the table holds this many entries. With 200, the
	 * 201st connection is refused until one is closed.
	 */
	public static int MAX_CONNCET_COUNT=200;//最大连接对象数。
	
	public static Tag6C _Tag6C=new Tag6C();
	
	public static Tag6B _Tag6B=new Tag6B();
	
	public static TagGB _TagGB=new TagGB();
	
	public static ReaderConfig _Config=new ReaderConfig();
	
	/**
	 * UpdateSoft reads this file and sends it to the reader.
	 */
	private static final String _UpdateFilePath="/data/app/R2000_D2_4S4B.bin";//要升级的bin文件路径
	
	/**
	 * The Get/Set parameter methods return this string when no reply arrives. Tag operations such
	 * as Read_EPC return "" instead.
	 */
	private static final String _GetError="Failed to get!";//无法获取！

	/**
	 * Stays null until StartSearchDevice runs. After that it holds only the most recent search.
	 */
	public static DeviceSearch _DeviceSearch=null;
	
	/**
	 * The host key has the form "ip:port" and is split on ':'. The whole string stays the map key.
	 * It returns false for a key already in use, a full table, a failed open, a failed version
	 * check, or any exception, such as a missing port that makes asd[1] out of range.
	 */
	public static boolean CreateTcpConn(String host,IAsynchronousMessage myLog)
	{
		boolean result=false;
		try
		{
			// This check and the size check run outside the lock. Only the put itself is
			// synchronized.
			if(HP_CONNECT.containsKey(host))
			{
				return false;
			}
			if(HP_CONNECT.size()>=MAX_CONNCET_COUNT)
			{
				return false;
			}
			
			String[]asd=host.split(":");
			BaseConnect hp=new TcpConnect(asd[0], Integer.parseInt(asd[1]));
			hp.myLog=myLog;
			
			// The connection is put in the table before CheckConnect runs, because CheckConnect
			// gets only the key.
			if(hp.OpenConnect())
			{
				synchronized (HP_CONNECT) {
					HP_CONNECT.put(host,hp);
				}
				if(		CheckConnect(host)	)
				{
					result=true;
				}
				else
				{
					// CloseConn closes and unregisters the connection, so a reader that fails the
					// check leaves no entry behind.
					CloseConn(host);
				}
			}
		}
		catch(Exception ex)
		{
			result=false;
		}
		return result;
	}
	
	/**
	 * The key has the form "name:number". The part before the colon and the parsed integer after
	 * it go to SerialConnect. The whole key is stored, with the same refusal and rollback rules as
	 * CreateTcpConn.
	 */
	public  static boolean CreateSerialConn(String com,IAsynchronousMessage myLog)
	{
		boolean result=false;
		try 
		{
			if(HP_CONNECT.containsKey(com))
			{
				return false;
			}
			
			if(HP_CONNECT.size()>=MAX_CONNCET_COUNT)
			{
				return false;
			}
			
			String[]asd=com.split(":");
			BaseConnect hp=new SerialConnect(asd[0],Integer.parseInt( asd[1]));
			hp.myLog=myLog;
			if(hp.OpenConnect())
			{
				synchronized (HP_CONNECT) {
					HP_CONNECT.put(com, hp);
				}
				if(		CheckConnect(com)	)
				{
					result=true;
				}
				else
				{
					CloseConn(com);
				}
			}
		}
		catch(Exception ex)
		{
			result=false;

		}
		return result;

	}
	
	/**
	 * The key has three parts: "address:name:number". The first part is the bus address, and the
	 * other two go to SerialConnect. The connection is marked as 485 before it is opened.
	 */
	public static boolean Create485Conn(String com,IAsynchronousMessage myLog)
	{

		boolean result=false;
		try 
		{
			if(HP_CONNECT.containsKey(com))
			{
				return false;
			}
			
			if(HP_CONNECT.size()>=MAX_CONNCET_COUNT)
			{
				return false;
			}
			
			String[]asd=com.split(":");
			BaseConnect hp=new SerialConnect(asd[1],Integer.parseInt( asd[2]));
			hp.myLog=myLog;
			hp._Is485=true;
			// Byte.parseByte rejects values above 127, so larger addresses are shifted into the
			// signed byte range. For example, "200" becomes 200-256 = -56, which has the same bit
			// pattern, 0xC8. Values up to 127 are parsed directly.
			if(Integer.valueOf(asd[0])>127)
			{
				hp.__485Mac=(byte)( Integer.parseInt(asd[0])-256);
			}
			else
			{
				hp.__485Mac=Byte.parseByte(asd[0]);
			}
			
			if(hp.OpenConnect())
			{
				synchronized (HP_CONNECT) {
					HP_CONNECT.put(com, hp);
				}
				if(		CheckConnect(com)	)
				{
					result=true;
				}
				else
				{
					CloseConn(com);
				}
			}
		}
		catch(Exception ex)
		{
			result=false;

		}
		return result;

	
	}

	/**
	 * findMissileLauncher fills this list and GetUsbHidDeviceList clears it first. It is shared
	 * static state, so concurrent scans would mix their results.
	 */
	public static ArrayList<UsbDevice> listUsbDevice = new ArrayList<UsbDevice>();
	
	/**
	 * The string is also used as the map key. If it contains both "1a86" and "e429", with a
	 * case-sensitive match, a CH9329HidConnect is used; otherwise a UsbConnect is used. The open,
	 * register, check and rollback steps match CreateTcpConn.
	 */
	public static boolean CreateUsbConn(String uuid,IAsynchronousMessage myLog)
	{		
		boolean result = false;
		try 
		{
			if(HP_CONNECT.containsKey(uuid))
			{
				return false;
			}
			
			if (HP_CONNECT.size() >= MAX_CONNCET_COUNT)
			{
				return false;
			}

			BaseConnect hp = null;
			if(uuid.contains("1a86")&&uuid.contains("e429"))
			{
				hp = new CH9329HidConnect(uuid);
			}
			else
			{
				hp = new UsbConnect(uuid);
			}
			hp.myLog=myLog;
			if (hp.OpenConnect()) 
			{
				synchronized (HP_CONNECT) {
					HP_CONNECT.put(uuid.toString(), hp);
				}
				if (CheckConnect(uuid))
				{
					result = true;
				}
				else
				{
					CloseConn(uuid);
				}
			}
		} catch (Exception ex)
		{
			result = false;
		}
		return result;
	}

	/**
	 * Clears the list, walks the USB tree from the root hub, and returns the toString() of every
	 * matching device. It returns null if the javax.usb services can't be reached or the walk
	 * throws.
	 */
	public static ArrayList<String> GetUsbHidDeviceList()
	{

		try
		{
			listUsbDevice.clear();
			findMissileLauncher(UsbHostManager.getUsbServices().getRootUsbHub());
			ArrayList<String> info=new ArrayList<>();
			for(UsbDevice usbDevice : listUsbDevice) 
			{
				info.add(usbDevice.toString());
			}
			return  info;
		}
		catch(Exception ex)
		{
			System.err.println("ListUsbDevice: "+ex.getMessage());
		}
		return null;
	}

	/**
	 * The tree is walked depth-first by recursing into each hub. Matches are collected by adding
	 * them to listUsbDevice. The method itself returns null on every path, so callers read the
	 * list, not the return value.
	 */
	public static UsbDevice findMissileLauncher(UsbHub hub)
	{
		try
		{
			for (UsbDevice usbDevice : (List<UsbDevice>) hub.getAttachedUsbDevices())
			{
				if (usbDevice.isUsbHub())
				{
					usbDevice = findMissileLauncher((UsbHub) usbDevice);
					if (usbDevice != null)
					{
						listUsbDevice.add(usbDevice);
						return usbDevice;
					}
				}
				else
				{
					UsbDeviceDescriptor desc = usbDevice.getUsbDeviceDescriptor();
					// idVendor() and idProduct() return a signed short, so each constant is cast
					// before comparing. For example, 0x8633 is 34355, which becomes 34355-65536 =
					// -31181 as a short. Only these three vendor/product pairs are collected.
					if ((desc.idVendor() == (short) 0x2121 && desc.idProduct() == (short) 0x8633)
							|| (desc.idVendor() == (short) 0x1A86 && desc.idProduct() == (short) 0xE429)
							|| (desc.idVendor() == (short) 0x0E8D && desc.idProduct() == (short) 0x201D) )
					{
						System.out.println("Select Driver:"+ usbDevice);
						listUsbDevice.add(usbDevice);
					}
				}
			}
		}
		catch(Exception ex)
		{
			System.err.println("ListUsbDevice: "+ex.getMessage());
		}
		return null;
	}
	
	/**
	 * Replaces the asynchronous message sink of an existing connection under the table lock. It
	 * returns false when the key isn't registered.
	 */
	public static boolean setAsynchronousMessage(String key,IAsynchronousMessage myLog)
	{
		synchronized (HP_CONNECT) {
			try
			{
			if(HP_CONNECT.containsKey(key))
			{
				HP_CONNECT.get(key).myLog=myLog;
				return true;
			}

			}
			catch (Exception ex)
			{
				MyLog.P("CloseConn() 发生异常：" + ex.getMessage());
			}
		}
		return false;
	}
	
	/**
	 * Asks the reader for its baseband software version. A null reply or an exception counts as a
	 * failed attempt and the loop tries again.
	 */
	public static  Boolean CheckConnect(String host)
	{
		///最多进行3次尝试，有一次成功即认为连接成功。
		Boolean Result=false;
		for(int i=0;i<3;i++)
		{
			try {
				String asd=Param_Option.GetReaderBaseBandSoftVersion(host);
				if(asd.startsWith("V"))
				{
					Result=true;
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return Result;
	}

	/**
	 * Does nothing for an unknown key. The entry is removed only after CloseConnect returns
	 * normally. If CloseConnect throws, the entry stays and the exception is only logged.
	 */
	public static  void CloseConn(String key)
	{
		synchronized (HP_CONNECT) {
			try {
				if (HP_CONNECT.containsKey(key)) {
					HP_CONNECT.get(key).CloseConnect();
					HP_CONNECT.remove(key);
				}
			} catch (Exception ex) {
				MyLog.P("CloseConn() 发生异常：" + ex.getMessage());
			}
		}
	}
	
	
	/**
	 * Holds the lock for the whole pass. If any CloseConnect throws, the loop stops there and
	 * clear() is skipped, so the remaining entries stay registered.
	 */
	public static void CloseAllConnect()
	{
		synchronized (HP_CONNECT) {
			try {
				for (Map.Entry<String, BaseConnect> entry : HP_CONNECT.entrySet()) {
					entry.getValue().CloseConnect();
				}
				HP_CONNECT.clear();;
			} catch (Exception ex) {
				MyLog.P("CloseAllConn() 发生异常：" + ex.getMessage());
			}
		}
	}
	
	/**
	 * ///Stop（13 4）停止发送标签和相关结果
	 * @param host 连接号
	 * @return 返回01 04|0|EE 
	 */
	public static String Stop( String host) {
		// This is the pattern most command methods share. A fresh frame is sent, then WaitResponse
		// waits for a reply of the same frame class. The reply's GetReturnData() is returned, or
		// "" when no reply arrives. An unknown host makes HP_CONNECT.get return null, and the
		// exception reaches the caller.
		String returnData="";
		Frame_0010_FF SendFrame=new Frame_0010_FF();
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0010_FF ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_FF.class);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	/**
	 *  ///ReadEPC（00 03）单步EPC标签读取，主要无用户区读取
	 * @param host IP地址：端口号
	 * @param parameter 相关参数 01是ANT1 02是ANT2 03同时读取ANT1和ANT2
	 * @return 01 00|1|65|420001D900216C82|19A8|03|BF
	 * <br>01 00|0|AA
	 * <br>01 00|1|65|420001DA00216C82|19A9|03|BE 如果选择读取双天线，第一个为ANT1，第二个为ANT2
	 */
	public static String Read_EPC(String host,String parameter) {
		String returnData="";
		Frame_0010_10 SendFrame=new Frame_0010_10(parameter);
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0010_10 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_10.class);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}

	
	/**
	 ///WriteEPCTag（00 04）单步写标签
	 * @param host IP地址：端口号
	 * @param parameter 相关参数 01是ANT1 02是ANT2，默认使用的是天线1
	 * @return 01 01|2|19A8|AA
	 * <br> 01 01|1|AA
	 * <br> 01 01|0|EE
	 * <br> 01 01|-1|FF
	 * <br> 01 01|30000008 擦该天线内所有标签 
	 * <br> 01 01|20000008 找不到标签
	 * <br> 01 01|10000008 天线没有接好
	 */
	public static String WriteEPC(String host,String parameter) {
		String returnData="";
		Frame_0010_11 SendFrame=new Frame_0010_11(parameter);
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		// Write, lock, destroy and Qt operations pass an explicit 3000 ms wait. Reads use the
		// one-argument WaitResponse with its own default.
		Frame_0010_11 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_11.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	/**
	 ///LockEPC（00 05）单步锁标签
	 * @param host IP地址：端口号
	 * @param parameter  相关参数
	 * @return01 02|1|AA
	 * <br>01 02|0|EE
	 * <br>01 02|-1|FF
	 * <br>01 02|40000009 天线没有接好
	 * <br>01 02|20000009 找不到标签
	 */
	public static String LockEPC(String host,String parameter) {
		String returnData="";
		Frame_0010_12 SendFrame=new Frame_0010_12(parameter);
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0010_12 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_12.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	
	/**
	 ///DestroyEPC（00 06）单步销毁标签
	 * @param host IP地址：端口号
	 * @param parameter 相关参数
	 * @return 01 03|1|AA
	 * <br>01 03|0|EE
	 * <br>01 03|-1|FF
	 * <br>01 03|40000009 天线没有接好
	 *	<br> 01 03|20000009 找不到标签
	 */
	public static String DestroyEPC(String host,String parameter) {
		String returnData="";
		Frame_0010_13 SendFrame=new Frame_0010_13(parameter);
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0010_13 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_13.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	
	/**
	 ///Get6BTag（00 15）获取6B标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter 参数
	 * @return read Data = 01 15|1|01|0000000001234567|00|AA
	 * <br>read Data = 01 15|1|01|0000000001234567|43|AA
	 * <br>01 15|0|EE
	 */
	public static String Get6B(String host,String parameter) {
		String returnData="";
		Frame_0010_40 SendFrame=new Frame_0010_40(parameter);
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0010_40 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_40.class);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	
	/**
	 ///Write6BTag（00 16）写6B标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 16|2|AA
	 * <br>01 16|1|AA
	 * <br>01 16|0|EE
	 * <br>01 16|-1|FF
	 * <br>01 16|30000008 擦除天线所有标签
	 * <br>01 16|20000008 找不到标签
	 * <br>01 16|10000008 天线没有接好
	 */
	public static String Write6B(String host,String parameter) {
		String returnData="";
		Frame_0010_41 SendFrame=new Frame_0010_41(parameter);
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0010_41 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_41.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}


	
	
	/**
	 ///Lock6BTag（00 17）锁6B标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 17|1|AA
	 * <br>01 17|0|EE
	 * <br>01 17|-1|FF
	 * <br>01 17|40000009 天线非正常打开
	 * <br>01 17|20000009 找不到锁定标签
	 */
	public static String Lock6B(String host,String parameter) {
		String returnData="";
		Frame_0010_42 sendFrame=new Frame_0010_42(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_42 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_42.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	

	/**
	 ///QueryLock6BTag（00 18）查询标签是否被锁
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 18|1|01|AA
	 * <br>01 18|1|00|AA
	 * <br>01 18|0|EE
	 * <br>01 18|-1|FF
	 * <br>01 18|20000009 找不到标签 
	 */
	public static String GetLock6B(String host,String parameter) {
		String returnData="";
		Frame_0010_43 sendFrame=new Frame_0010_43(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_43 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_43.class);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}

	/**
	 ///GetGB（00 0F）获取GB标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 0F|1|01|48|3000E2003018010000005935E9E20000|1790|00|C1
	 * <br>01 0F|0|FA
	 * <br>模块的接收是否需要校验		不需要
	 */
	public static String GetGB(String host,String parameter) {
		String returnData="";
		Frame_0010_50 sendFrame=new Frame_0010_50(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_50 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_50.class);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	

	
	/**
	 * ///WriteGBTag（00 10）写GB标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 10|2|AA
	 * <br>01 10|1|FF
	 * <br>01 10|0|FA
	 * <br>01 10|-1|FE
	 * <br>01 10|40000009 收到的帧ID应答不正常
	 * <br>01 10|30000008 擦除天线所有标签
	 * <br>01 10|20000008 找不到标签
	 * <br>01 10|10000008 天线没有接好
	 */
	public static  String WriteGB(String host,String parameter) {
		String returnData="";
		Frame_0010_51 sendFrame=new Frame_0010_51(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_51 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_51.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}

	/**
	 * ///LockGBTag（00 11）锁GB标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 11|1|AA
	 * <br>01 11|0|EE
	 * <br>01 11|-1|FF
	 * <br>01 11|40000009 天线没有接好
	 * <br>01 11|30000009 锁失败
	 * <br>01 11|20000009 找不到标签
	 */
	public static String LockGB(String host,String parameter) {
		String returnData="";
		Frame_0010_52 sendFrame=new Frame_0010_52(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_52 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_52.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;

	}
	
	/**
	 ///DestroyGBTag（00 12）销毁GB标签
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 12|1|AA
	 * <br> 01 12|0|FA
	 * <br> 01 12|-1|FE
	 * <br> 01 12|40000009 天线没有接好
	 * <br> 01 12|30000009 验证失败,密码不正确
	 * <br> 01 12|20000009 没找到标签 
	 */
	public static String DestroyGB(String host,String parameter) {
		String returnData="";
		Frame_0010_53 sendFrame=new Frame_0010_53(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_53 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_53.class,3000);

		if(ReturnFrame != null )
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	
	/**
	 ///QTTagOption（00 20）Qt标签操作
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param parameter  参数
	 * @return 01 20|1|000080E910AB5B0CEFB8401832FF|AA
	 * <br>01 20|0|EE
	 * <br>01 20|40000009 打开天线不正常
	 * <br>01 20|30000009 不正常的参数（模块地址不正确）
	 * <br>01 20|20000009 找不到标签
	 */
	public static String QtTagOption(String host,String parameter) {
		String returnData="";
		Frame_0010_14 sendFrame=new Frame_0010_14(parameter);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_14 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_14.class,3000);

		if(ReturnFrame!=null)
		{
			returnData=ReturnFrame.GetReturnData();
		}
		
		return returnData;
	}
	
	/**
	 * Unlike the tag operations, these parameter getters and setters start from _GetError. A
	 * missing reply therefore gives "Failed to get!" rather than "".
	 */
	public  static String GetPower(String host) {
		String result=_GetError;
		Frame_0010_02 sendFrame=new Frame_0010_02();
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_02 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_02.class);
		
		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}
	/*
	 * 参数格式：功率（dBm），例如：30
	 * 返回值格式：执行状态码|结果
	*/
	public  static String SetPower(String host,String paramet) {
		String result=_GetError;
		Frame_0010_01 sendFrame=new Frame_0010_01(paramet);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_01 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_01.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}

	public   static String GetBaseBand(String host) {
		String result=_GetError;
		Frame_0010_0C sendFrame=new Frame_0010_0C();
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_0C ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_0C.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}
	public  static String SetBaseBand(String host,String paramet) {
		String result=_GetError;
		Frame_0010_0B sendFrame=new Frame_0010_0B(paramet);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_0B ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_0B.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}
	
	/**
	 * The whole exchange is wrapped in a try. An unknown host or any other exception returns
	 * _GetError instead of throwing, unlike GetBaseBand.
	 */
	public  static String GetBaseBandX(String host) {
		String result=_GetError;
		try {
			Frame_0010_E1 sendFrame=new Frame_0010_E1();
			HP_CONNECT.get(host).SendSingleFrame(sendFrame);
			Frame_0010_E1 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_E1.class);

			if(ReturnFrame!=null)
			{
				result=ReturnFrame.GetReturnData();
			}
		} catch (Exception e) {
			
		}
		return result;
	}
	//命令格式：CF 00 00 06 (D0 15)
//	参    数
//	参数长度	参数名称	参数说明
//	2	波特率设置：	0：9600
//	1：19200
//	2：34800
//	3：57600
//	4：115200
//	4	串口地址	范围：0~255
					/*
	返 回 值
					返回值长度	返回值名称	说明
					1	功能码	D5
					1	错误码	00：成功
					EE：命令有错误
					ED：存储是错误
					
					*/
	public  static String SetBaseBandX(String host,String paramet) {
		// Like GetBaseBandX, failures are swallowed and _GetError is returned. The parameter
		// string is passed unchanged to Frame_0010_E0.
		String result=_GetError;
		try {
			Frame_0010_E0 sendFrame=new Frame_0010_E0(paramet);
			HP_CONNECT.get(host).SendSingleFrame(sendFrame);
			Frame_0010_E0 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_E0.class);

			if(ReturnFrame!=null)
			{
				result=ReturnFrame.GetReturnData();
			}
		} catch (Exception e) {
		}
		return result;
	}
	
	public   static String GetFrequency(String host) {
		String result=_GetError;
		Frame_0010_04 sendFrame=new Frame_0010_04();
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_04 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_04.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}
	public  static String SetFrequency(String host,String paramet) {
		String result=_GetError;
		Frame_0010_03 sendFrame=new Frame_0010_03(paramet);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_03 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_03.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}

	
	public  static String SetTagUpdateParam(String host,String paramet) 
	{
		String result=_GetError;
		Frame_0010_09 sendFrame=new Frame_0010_09(paramet);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0010_09 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_09.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}
	public  static String SetReaderGPOState(String host,String paramet) 
	{
		String result=_GetError;
		Frame_0001_09 sendFrame=new Frame_0001_09(paramet);
		HP_CONNECT.get(host).SendSingleFrame(sendFrame);
		Frame_0001_09 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0001_09.class);

		if(ReturnFrame!=null)
		{
			result=ReturnFrame.GetReturnData();
		}
		return result;
	}
	
	public  static String GetReaderProperty(String host)
	{
	      String return_data=_GetError;
	      Frame_0010_00 SendFrame=new Frame_0010_00();
	      HP_CONNECT.get(host).SendSingleFrame(SendFrame);
	      Frame_0010_00 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0010_00.class);
	      
	      if(ReturnFrame!=null)
			{
	    	  return_data=ReturnFrame.GetReturnData();
			}
	      
	      return return_data;
	}
	
	/**
	 * Delegates to Param_Option with the same arguments.
	 */
	public static String SetReaderRestoreFactory(String host,String param)
	{
		return Param_Option.SetReaderRestoreFactory(host, param);
	}
	
	
	/**
	 * The GPIO number and state byte go straight into the frame. The reply data is returned, or
	 * _GetError if none arrives.
	 */
	public  static String Set_0101_00(String host,int gpiod,byte state)
	{
	      String return_data=_GetError;
	      Frame_0101_00 SendFrame=new Frame_0101_00(gpiod,state);
	      HP_CONNECT.get(host).SendSingleFrame(SendFrame);
	      Frame_0101_00 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0101_00.class);
	      
	      if(ReturnFrame!=null)
			{
	    	  return_data=ReturnFrame.GetReturnData();
			}
	      
	      return return_data;
	}
	public  static String Get_0101_05(String host)
	{
		String return_data=_GetError;
		Frame_0101_05 SendFrame=new Frame_0101_05();
		HP_CONNECT.get(host).SendSingleFrame(SendFrame);
		Frame_0101_05 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0101_05.class);
	      
	      if(ReturnFrame!=null)
			{
	    	  return_data=ReturnFrame.GetReturnData();
			}
	      
	      return return_data;
	}

	
	/**
	 * Sends a start packet: index 0 with no data. It then sends the file in 256-byte packets with
	 * indices counting up from 0, then an end packet with index -1. It returns true only when the
	 * end packet's reply ends in "0". Every failure is logged and gives false.
	 */
	public static boolean UpdateSoft(String host) 
	{
		boolean result=false;
		try
		{	
			FileInputStream asd=new FileInputStream(_UpdateFilePath);
			// The buffer is sized from available() and filled by one read. An empty file gives len
			// 0, which skips the update and returns false.
			byte[]fileData=new byte[asd.available()];
            int len=asd.read(fileData);
            asd.close();
            MyLog.P("Debug", "升级文件长度："+len);
			if(len>0)
			{
				// 104857600 bytes is 100 × 1024 × 1024, matching the 100M limit in the error
				// message.
				if(fileData.length<104857600) {
					int fileLen = fileData.length;
					byte[] soft = new byte[256];

					// 包数，最后不足256字节的部分也算一包
					int total = fileLen % 256 == 0 ? fileLen / 256 : fileLen / 256 + 1;
					byte[] softData;
					String softdata = "";
					int index = 0;
					int start = 0;
					//开始升级
					softdata = UpdateBaseBand(host,0, new byte[0]);
					String tmp="";
					// The reader must accept the start packet with a reply ending in "0" before
					// any data is sent. Any other reply is treated as a timeout.
					if (softdata.endsWith("0")) {
						while (true) {
							// Full packets are copied into the reused 256-byte buffer. The final
							// partial packet gets a new array of exactly the remaining length, so
							// no stale bytes are sent after the end of the file.
							if ((start + 256) <= fileLen) {
								System.arraycopy(fileData, start, soft, 0, 256);
							} else {
								softData = new byte[fileLen - start];
								System.arraycopy(fileData, start, softData, 0, softData.length);
								soft = softData;
							}
							//第一个参数是计数, 计数这个值只能小不能大，只能按升序寻址, 开始是0
							tmp = UpdateBaseBand(host,index, soft);
							// UpdateBaseBand returns "" after three unanswered tries, which aborts
							// the upload. A reply ending in "1" means the reader rejected the
							// packet.
							if (tmp == null || tmp.equals("")) {
								throw new Exception("升级文件超时!");
							} else if (tmp.endsWith("1")) {
								throw new Exception("读写器返回失败!");
							}
							index++;
							start += 256;
							total--;
							// The loop runs exactly total times. In the 1000-byte example, it
							// sends indices 0 to 3 and then stops.
							if (total == 0) {
								break;
							}
						}

						//升级完成 Index = -1
						tmp = UpdateBaseBand(host,-1, new byte[0]);
						// The reply to the end packet decides the result. Anything other than a
						// trailing "0" is logged as a check failure and leaves result false.
						if (tmp.endsWith("0")) {
							result = true;
							MyLog.P("Debug", "升级成功!");
						} else {
							MyLog.P("Debug", "校验失败!");
						}

					} else {
						throw new Exception("升级文件超时!");
					}
				}else {
					throw new Exception("文件最大不超过100M!");
				}
			}
		}
		catch(Exception ex)
		{
			MyLog.P("Debug", "升级基带软件发生异常："+ex.getMessage());
		}
		return result;
	}
	
	
	/**
	 ///UpdateBaseBandSoft(1 0)
         ///升级基带程序
         ///升级步骤：
         ///1.发送首包数据，长度=0，此时计数器=0，等待3000ms
         ///2.把bin文件每256个字节分成一组，然后将计数器从0开始升级，一直升级完成
         ///3.升级完成以后发送结束包，长度=0，计数器=-1，等待3000ms 
	 * 
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param count  计数器
	 * @param data 升级包数据
	 * @return 返回值：计数器|结果1:失败0:成功
	 */
	public static String UpdateBaseBand(String host,int count, byte[]data)
	{
		// The same frame is resent up to three times, each with a 3000 ms wait, so one packet can
		// take about 9 seconds before "" is returned. The first non-empty reply ends the loop.
		String result="";
		Frame_0100_01 sendFrame=new Frame_0100_01( count,data);
		for(int i=0;i<3;i++)
		{
			HP_CONNECT.get(host).SendSingleFrame(sendFrame);
			Frame_0100_01 ReturnFrame=HP_CONNECT.get(host).WaitResponse(Frame_0100_01.class,3000);
			if(ReturnFrame!=null)
			{
				result=ReturnFrame.GetReturnData();
			}
			if(!result.equals(""))
			{
				break;
			}
		}
		return result;
	}
	
	
	/**
	 ///解析返回数据中的状态码
	 * @param Data 返回参数
	 * @return 状态码，解析失败时为-1
	 */
	public static   int GetReturnData(String Data)
	{
		// Parses the field before the first '|' as a decimal integer. For example, "1|AA" gives 1
		// and "-1|FF" gives -1. A null string, or a first field that isn't a number such as "01
		// 00", also gives -1.
		int result=-1;
		try {
			String []tmp=Data.split("\\|");
			int flag=Integer.parseInt(tmp[0]);
			result=flag;
		} catch (Exception e) {
		}
		return result;
	}
	
	/**
	 ///SendCustomCommand 发送自定义命令
	 * @param host IP地址：端口号,"\\d{1,3}.\\d{1,3}.\\d{1,3}.\\d{1,3}:\\d*"
	 * @param hexString 十六进制的字符串
	 * @return 对于本版本接口没有产生的帧类型会在这里返回
	 */
	public static  String SendCustomCommand(String host,String hexString)
	{
		String result="";
		try
		{
			// The frame bytes are built in this order: a 0xAA header, the bytes decoded from
			// hexString, then the CRC returned by CRC16_8005. The CRC is computed over the decoded
			// bytes only, without the header.
			ArrayList<Byte>data=new ArrayList<Byte>();
			data.add((byte)0xAA);
			byte[] sendData=Helper_String.hexStringToBytes(hexString);
			data.addAll(Helper_String.BytesToArraylist(sendData));
			data.addAll(Helper_String.BytesToArraylist(Helper_Protocol.CRC16_8005(sendData, sendData.length)));
			BaseFrame baseFrame=new BaseFrame( Helper_String.ArraylisttoBytes(data));
			if(baseFrame!=null)
			{
				HP_CONNECT.get(host).SendSingleFrame( baseFrame);
			}
			// Waits for the frame class of the sent group and MID (e.g. Frame_0001_01); the result is
			// the reply data in hex. No reply within 2000 ms, no such class or an unknown host give "".
			Class<? extends BaseFrame> replyClass = Class.forName(BaseFrame.class.getPackage().getName() + ".Frame_"
					+ baseFrame._CW._CW_8_11 + "_" + Helper_String.PrintHexString(new byte[]{baseFrame._CW._CW_MID})).asSubclass(BaseFrame.class);
			result=  Helper_String.PrintHexString(HP_CONNECT.get(host).WaitResponse(replyClass,2000)._Data);
		}
		catch(Exception ex)
		{
			result="";
		}
		return result;
	}
	
	/**
	 * Each call creates and starts a new DeviceSearch and overwrites _DeviceSearch.
	 * StopSearchDevice reaches only the most recent one. Any exception is logged and the method
	 * returns false.
	 */
	public static  Boolean StartSearchDevice( ISearchDevice device)
	{
		Boolean result=false;
		try
		{
			_DeviceSearch=new DeviceSearch( device);
			_DeviceSearch.Start();
			result=true;
		}
		catch(Exception ex)
		{
			MyLog.P("Debug", "搜索设备发生异常："+ex.getMessage());
		}
		return result;
	}
	
	
	public  static void StopSearchDevice()
	{
		try
		{
		// When no search was started, _DeviceSearch is null. The call then throws, and the empty
		// catch turns the method into a no-op.
		if(!_DeviceSearch.equals(null))
		{
			_DeviceSearch.Stop();
		}
		}
		catch(Exception ex)
		{
			
		}
	}
	
	/**
	 * 打开Socket服务端
	 * @param host IP地址
	 * @param port	端口
	 * @param mylog 异步调试消息
	 * @return 成功或失败
	 */
	public  static boolean OpenTcpServer(String host,String port,
			IAsynchronousMessage mylog)
	{
		// Replaces LISTENER with a new Listener and starts it. Any exception, such as a port that
		// isn't a number, is logged and the method returns false.
		boolean result=false;
		try
		{
			LISTENER=new Listener( host, port,  mylog);
			LISTENER.Start();
			result=true;
		}
		catch(Exception ex)
		{
			MyLog.P("Debug",ex.getMessage());
			result=false;
		}
		return result;
	}
	
	/**
	 ///关闭Socket服务端
	 */
	public   static void CloseTcpServer()
	{
		// LISTENER is set to null even when Close throws. The connection cleanup below runs
		// whether or not a listener existed.
		if(LISTENER!=null)
		{
			try {
				LISTENER.Close();
			} catch (IOException e) {
				System.err.println("关闭监听错误："+e.getMessage());
				e.printStackTrace();
			} 
			LISTENER=null;
		}
		if(ISCLOSE_LISTENER_CHILD_CONNECT)
		{
			// 遍历副本，CloseConn会从HP_CONNECT中移除连接
			for(Map.Entry<String, BaseConnect> entry:new ArrayList<Map.Entry<String, BaseConnect>>(HP_CONNECT.entrySet()))
			{
				// Only entries whose _ConnectType is 3 are closed and removed. Connections of
				// other types stay registered.
				if(entry.getValue()._ConnectType==3)
				{
					CloseConn(entry.getKey());
				}
			}
		}
	}
	
	public   static Boolean GetServerStartUp()
	{
		try {
			// A null LISTENER throws here, and the catch returns false. Otherwise the listener's
			// own started flag is returned.
			if(LISTENER.equals(null))
	        {
	        	return false;
	        }
	        else
	        {
	            return LISTENER.isLisStartOrStop;
	        }
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * 设置API语言。
	 * @param lang 语言类型
	 */
	public static void SetAPILanguageType(int lang)
	{
		// Sets the language in both Param_Option and RFID_Option, so their messages use the same
		// language.
		Param_Option.ChangeLanguage(lang);
		RFID_Option.ChangeLanguage(lang);
	}
}
