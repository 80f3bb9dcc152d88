package com.melvanix;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;

import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class DeviceSearch
{
	/**
	 * Receives debug text and parsed devices; when null, WriteDebug and WriteDeviceInfo do
	 * nothing.
	 */
	public ISearchDevice iMsg = null;
	/**
	 * Run flag checked on every pass by both worker loops; Start sets it and refuses to start
	 * twice while it is true, and Stop clears it. It is volatile so the worker threads see Stop's
	 * write.
	 */
	volatile Boolean IsStartOrStop = false;
	/**
	 * Default multicast group and port for the text-based search; the three-argument constructor
	 * replaces them.
	 */
	String _GroupIP = "230.1.1.116";
	int _GroupPort = 9091;
	/**
	 * Shared between the receive thread and Stop: closing it from Stop makes a blocked receive
	 * throw, so the thread wakes and sees the cleared flag.
	 */
	MulticastSocket udpClient = null;

	public DeviceSearch(ISearchDevice iMsg)
	{
		this.iMsg = iMsg;
	}

	public DeviceSearch(ISearchDevice iMsg, String _GroupIP, int _GroupPort)
	{
		this.iMsg = iMsg;
		this._GroupIP = _GroupIP;
		this._GroupPort = _GroupPort;
	}

	public void Start()
	{
		if (IsStartOrStop == false)
		{

			IsStartOrStop = true;
			// isException doubles as a rebuild flag: it starts true so the first pass creates the
			// socket and joins the group.
			Thread thread = new Thread(new Runnable()
			{
				Boolean isException = true;
				// Counts datagrams received since the socket was last built.
				int times = 0;

				public void run()
				{
					while (IsStartOrStop)
					{
						try
						{
							if (isException)
							{
								// The old socket is closed before it is replaced, so the port is
								// not left held by two sockets from this thread.
								if (udpClient != null)
									udpClient.close();
								udpClient = new MulticastSocket(_GroupPort);
								List<NetworkInterface> nifslist = DeviceSearch.getLocalInterfaceList();

								for (NetworkInterface nifs : nifslist)
								{
									// A failed join on one interface is ignored, so the other
									// interfaces still join; the debug line below is written
									// either way.
									try
									{
										InetSocketAddress GroupIP = new InetSocketAddress(_GroupIP, _GroupPort);
										udpClient.joinGroup(GroupIP, nifs);
									} catch (Exception err)
									{

									}
									WriteDebug("Join adapter " + " " + nifs.getDisplayName() + "...");
								}
								// The argument is a disable flag, so false asks for multicast
								// loopback to stay on.
								udpClient.setLoopbackMode(false);
								// The 5-second timeout makes receive return regularly so a cleared
								// run flag is noticed; timeouts are caught silently and neither
								// count toward times nor trigger a rebuild.
								udpClient.setSoTimeout(5000);
								times = 0;
							}
							WriteDebug("Recvice...");
							// Datagrams longer than 8192 bytes are cut to this size.
							byte data[] = new byte[8192];
							DatagramPacket dp = new DatagramPacket(data, data.length);
							udpClient.receive(dp);
							// Decoded with the platform default charset.
							String valueString = new String(dp.getData(), 0, dp.getLength());
							if (!valueString.equals(null))
							{
								WriteDebug(valueString);
								WriteDeviceInfo(valueString);
							} else
							{
								WriteDebug("Read Len: -1.");
							}
							// After five received datagrams the socket is rebuilt: datagrams 1 to
							// 4 reuse it, the fifth sets isException, and the next pass closes it,
							// rejoins every interface and resets times to 0.
							isException = false;
							times++;
							if (times >= 5)
								isException = true;
						} catch (SocketTimeoutException e1)
						{
						} catch (Exception ex)
						{
							// Any error other than a timeout closes the socket and marks it for
							// rebuilding on the next pass, if the run flag is still set.
							WriteDebug("found error :" + ex.toString());

							isException = true;
							if (udpClient != null)
								udpClient.close();
							udpClient = null;
						}
					}
				}
			});
			// Daemon, so this receive loop does not keep the JVM running on its own.
			thread.setDaemon(true);
			thread.start();

			// prcCH9120Thread is a Thread used here only as a Runnable, so each Start runs its run
			// method on a fresh thread and its ip_Index carries over from earlier runs.
			new Thread(prcCH9120Thread).start();// QueryCH9120Device

		}
	}

	/**
	 * The flag is cleared before the socket is closed, so the receive thread, woken by the close,
	 * exits instead of rebuilding. The CH9120 thread stops only after its current query or sleep
	 * ends.
	 */
	public void Stop()
	{
		IsStartOrStop = false;
		if (udpClient != null)
			udpClient.close();
		udpClient = null;
	}

	/**
	 * Both worker threads call this and WriteDeviceInfo; locking on this keeps callbacks from the
	 * two threads from running at the same time.
	 */
	final void WriteDebug(String text)
	{
		synchronized (this)
		{
			if (iMsg != null)
				iMsg.DebugMsg(text);
		}
	}

	/**
	 * Both sources pass text: the receive thread passes the raw datagram and the CH9120 thread
	 * passes Device_Model.toString(), and both are turned into a Device_Model here.
	 */
	final void WriteDeviceInfo(String text)
	{
		synchronized (this)
		{
			if (iMsg != null)
			{
				Device_Model deviceinfo = new Device_Model(text);
				iMsg.DeviceInfo(deviceinfo);
			}
		}
	}

	/**
	 * Returns one InterfaceAddress, which carries the address and its broadcast address, for each
	 * IPv4 address on every interface except the exact text 127.0.0.1. An interface with two IPv4
	 * addresses gives two entries. On SocketException the stack trace is printed and the entries
	 * gathered so far, possibly none, are returned.
	 */
	public static List<InterfaceAddress> getLocalIPList()
	{
		List<InterfaceAddress> ipList = new ArrayList<InterfaceAddress>();
		Enumeration<NetworkInterface> allNetInterfaces;
		try
		{
			allNetInterfaces = NetworkInterface.getNetworkInterfaces();
			while (allNetInterfaces.hasMoreElements())
			{
				NetworkInterface netInterface = allNetInterfaces.nextElement();

				List<InterfaceAddress> netInterfaces = netInterface.getInterfaceAddresses();

				for (InterfaceAddress interfaceaddress : netInterfaces)
				{
					if (interfaceaddress != null)
					{
						if (interfaceaddress.getAddress() instanceof Inet4Address)
						{
							String ip = interfaceaddress.getAddress().getHostAddress();
							if (!ip.equals("127.0.0.1"))
							{
								ipList.add(interfaceaddress);
							}
						}
					}
				}
			}
		} catch (SocketException e)
		{
			e.printStackTrace();
		}

		return ipList;
	}

	public static List<NetworkInterface> getLocalInterfaceList()
	{
		List<NetworkInterface> ipList = new ArrayList<NetworkInterface>();
		Enumeration<NetworkInterface> allNetInterfaces;
		try
		{
			allNetInterfaces = NetworkInterface.getNetworkInterfaces();
			while (allNetInterfaces.hasMoreElements())
			{
				NetworkInterface netInterface = allNetInterfaces.nextElement();

				Enumeration<InetAddress> inetAddresses = netInterface.getInetAddresses();

				while (inetAddresses.hasMoreElements())
				{
					InetAddress inetaddress = inetAddresses.nextElement();
					if (inetaddress != null)
					{
						if (inetaddress instanceof Inet4Address)
						{
							String ip = inetaddress.getHostAddress();
							if (!ip.equals("127.0.0.1"))
							{
								ipList.add(netInterface);
								break;
							}
						}
					}
				}
			}
		} catch (SocketException e)
		{
			e.printStackTrace();
		}

		return ipList;
	}


	/**
	 * Frames are sent to this port at the broadcast address from a socket bound to it, and replies
	 * are read on a socket bound to _CH9120_LocalPort.
	 */
	private static int _CH9120_GroupPort = 50000;
	private static int _CH9120_LocalPort = 60000;


	/**
	 * For one local address: broadcasts a search, gathers every search reply until a receive times
	 * out, then for each reply sends a get for that module and reads one config frame, building a
	 * Device_Model from it. An exception or timeout inside the per-module loop ends the query, and
	 * the devices already added are still returned.
	 */
	public List<Device_Model> QueryCH9120Device(InterfaceAddress adress)
	{
		MulticastSocket mcast = null;
		MulticastSocket mcast2 = null;
		List<Device_Model> deviceList = new ArrayList<Device_Model>();
		try
		{
			InetAddress local = adress.getAddress();
			// mask holds the interface's broadcast address, not a netmask; every frame here is
			// sent to it.
			InetAddress mask = adress.getBroadcast();

			// Sending socket: setInterface picks the outgoing interface, setBroadcast allows the
			// broadcast destination, and the 200 ms timeout bounds each receive.
			mcast = new MulticastSocket(_CH9120_GroupPort);
			mcast.setInterface(local);
			mcast.setSoTimeout(200);
			mcast.setLoopbackMode(false);
			mcast.setBroadcast(true);

			// Reply socket, with the same 200 ms bound, so one missing reply costs at most 200 ms.
			mcast2 = new MulticastSocket(_CH9120_LocalPort);
			mcast2.setInterface(local);
			mcast2.setSoTimeout(200);
			mcast2.setLoopbackMode(false);

			// The empty base payload makes the length byte 0; id and cfg_mac are not set here.
			CH9120_NET_COMM recvComm = new CH9120_NET_COMM(CH9120_CMD_SEARCH);// 搜索
			recvComm.data = new CH9120_NET_COMM_DATA_BASE();
			byte[] bytes = recvComm.toBytes();
			DatagramPacket dp = new DatagramPacket(bytes, bytes.length, mask, _CH9120_GroupPort);
			mcast.send(dp);
			// Room for up to 100 frames in all.
			byte[] buffer = new byte[100 * CH9120_FRAME_LENGTH];
			int readLen = 0;
			try
			{
				// Each module answers with its own datagram, so replies are collected until a
				// receive times out.
				while (readLen < buffer.length)
				{
					// Each datagram is written at offset readLen, after the frames already kept.
					DatagramPacket dp2 = new DatagramPacket(buffer, readLen, buffer.length - readLen);
					mcast2.receive(dp2); // 接收回包
					// Only whole frames are kept: a 285-byte reply adds 285, a 300-byte reply adds
					// 285 and its last 15 bytes are overwritten by the next datagram, and a reply
					// under 285 bytes adds 0. The loop also stops once 100 frames fill the buffer.
					readLen += dp2.getLength() / CH9120_FRAME_LENGTH * CH9120_FRAME_LENGTH;
				}
			} catch (SocketTimeoutException e)
			{
			}
			byte[] response = buffer;

			// For example, readLen 855 gives 3 frames.
			int nNumOfDevice = readLen / CH9120_FRAME_LENGTH;
			for (int i = 0; i < nNumOfDevice; ++i)
			{
				// Each frame is copied out because formBytes accepts only an array of exactly 285
				// bytes.
				byte[] bytesComm3 = new byte[CH9120_FRAME_LENGTH];
				System.arraycopy(response, i * CH9120_FRAME_LENGTH, bytesComm3, 0,
						CH9120_FRAME_LENGTH);
				CH9120_NET_COMM recvComm3 = new CH9120_NET_COMM();
				// Frames that fail to parse or are not search replies are skipped.
				if (recvComm3.formBytes(bytesComm3))
				{
					if (recvComm3.cmd != CH9120_ACK_SEARCH)
						continue;
				}
				else
					continue;

				// The cast holds because formBytes creates a CH9120_NET_COMM_DATA_SEARCH_ACK
				// payload whenever cmd is CH9120_ACK_SEARCH.
				CH9120_NET_COMM_DATA_SEARCH_ACK search_ack = (CH9120_NET_COMM_DATA_SEARCH_ACK) recvComm3.data;
				// device_name stays null when the payload is exactly 4 bytes, holding only the IP.
				String devicename = search_ack.device_name;
				// Names starting with "CH9120", and missing names, are shown as "--" instead of
				// the module's own name.
				if (devicename == null || devicename.startsWith("CH9120"))
				{

					devicename = "--";
				}

				// The get frame is aimed at one module by echoing the id and cfg_mac text parsed
				// from its search reply; it has no payload.
				CH9120_NET_COMM recvComm4 = new CH9120_NET_COMM(CH9120_CMD_GET);// 获取
				recvComm4.id = recvComm3.id;
				recvComm4.cfg_mac = recvComm3.cfg_mac;// 目标设备硬件mac
				byte[] bytesComm4 = recvComm4.toBytes();
				dp = new DatagramPacket(bytesComm4, bytesComm4.length, mask, _CH9120_GroupPort);
				mcast.send(dp);

				// The next datagram on the reply socket is taken as this module's answer; it is
				// checked only for full length and the CH9120_ACK_GET command.
				byte[] buffer4 = new byte[CH9120_FRAME_LENGTH];
				DatagramPacket dp5 = new DatagramPacket(buffer4, buffer4.length);
				mcast2.receive(dp5); // 接收回包
				byte[] response5 = dp5.getData();
				readLen = dp5.getLength();

				if (response5 != null && readLen == CH9120_FRAME_LENGTH)
				{
					// recvComm3 is reused; formBytes replaces all of its fields.
					if (recvComm3.formBytes(response5))
					{
						if ((recvComm3.cmd & 0xff) != CH9120_ACK_GET)
							continue;
					}
					else
						continue;

					// The cast holds because formBytes creates a CH9120_NET_COMM_DATA_CONFIG
					// payload for CH9120_ACK_GET.
					CH9120_NET_COMM_DATA_CONFIG config = (CH9120_NET_COMM_DATA_CONFIG) recvComm3.data;

					// Each of the six MAC bytes goes through Helper_String.ByteToString followed
					// by '-', and the trailing '-' is then removed, giving six parts and five
					// dashes.
					String mac = "";
					byte[] bMAC = config.hwConfig.bDevMAC;					
					for (byte ch : bMAC) {
						mac += Helper_String.ByteToString(ch) + "-";
					}					
					mac=Helper_String.trimEnd(mac, '-');
					Device_Model deviceModel = new Device_Model();
					deviceModel._DeviceType = devicename;
					// 0 maps to OFF and any other value to ON, the reverse of the mapping in
					// ConfigCH9120Device.
					deviceModel._DHCP = config.hwConfig.bDhcpEnable == 0 ? "OFF" : "ON";
					// getByAddress with a 4-byte array gives an IPv4 address, so getHostAddress
					// returns dotted text.
					deviceModel._IP = InetAddress.getByAddress(config.hwConfig.bDevIP).getHostAddress();;
					deviceModel._Mask = InetAddress.getByAddress(config.hwConfig.bDevIPMask).getHostAddress();
					deviceModel._Gateway = InetAddress.getByAddress(config.hwConfig.bDevGWIP).getHostAddress();
					deviceModel._MAC = mac;
					// Only portConfig[1] is reported; bNetMode 0 reads as SERVER and any other
					// value as CLIENT.
					deviceModel._ServerPort = ""+(config.portConfig[1].wNetPort);
					deviceModel._RemoteIP = InetAddress.getByAddress(config.portConfig[1].bDesIP).getHostAddress();
					deviceModel._RemotePort = ""+(config.portConfig[1].wDesPort);
					deviceModel._WorkingMode = config.portConfig[1].bNetMode == 0 ? "SERVER" : "CLIENT";
					deviceModel._ConnectState = "--";
					deviceModel._CommType = "CH9120";
					deviceList.add(deviceModel);
				}
			}//for
			// Sockets are nulled after closing so the finally block does not close them again.
			mcast.close();			
			mcast = null;
			mcast2.close();			
			mcast2 = null;
			return deviceList;
		} catch (java.net.SocketTimeoutException e)
		{
		}

		catch (Exception ex)
		{
			// Any other failure prints its stack trace, and the devices found so far are returned
			// below.
			ex.printStackTrace();
		}
		finally
		{			
			try
			{
				if(mcast!=null) mcast.close();
			} catch (Exception e1){}
			try
			{
				if(mcast2!=null) mcast2.close();
			} catch (Exception e1){}
		}
		return deviceList;
	}

	/**
	 * Each pass queries one local address. After the last one it sleeps 2 s and wraps to 0: with
	 * two addresses the order is 0, 1, sleep, 0, 1 and so on.
	 */
	Thread prcCH9120Thread = new Thread(new Runnable()
	{
		int ip_Index = 0;

		public void run()
		{
			while (IsStartOrStop)
			{
				try
				{
					List<InterfaceAddress> ipList = DeviceSearch.getLocalIPList();
					// With no usable address it polls every 100 ms; continue skips the increment,
					// so ip_Index is left unchanged.
					if (ipList == null || ipList.size() == 0)
					{
						Thread.sleep(100);
						continue;
					}
					
					// Using >= rather than == also resets the index when adapters disappear and
					// the list shrinks below it.
					if (ip_Index >= ipList.size())
					{
						// 休息2秒
						Thread.sleep(2000);
						ip_Index = 0;
					}
					WriteDebug("Next Network " + " adapter " + " " + ipList.get(ip_Index) + "...");
					List<Device_Model> searchList = QueryCH9120Device(ipList.get(ip_Index));
					// Each device goes out as its toString text and WriteDeviceInfo parses it back
					// into a Device_Model.
					for (Device_Model device : searchList)
					{						
						String text = device.toString();
						WriteDebug(text);
						WriteDeviceInfo(text);
					}
				} catch (Exception e)
				{

				}
				// The index moves on even after an exception, so a failing address does not stall
				// the cycle.
				ip_Index++;// next ip			
			}
		}
	});

	/**
	 * Rewrites one module's settings. The search and the get are addressed to model._TerminalMAC,
	 * and every non-empty model field is laid over the configuration the module returns, which
	 * goes back as a set frame. Returns true once any datagram arrives after the set frame; its
	 * content is not checked. Returns false on bad input, timeout or any exception.
	 */
	public static boolean ConfigCH9120Device(Device_Model model, InterfaceAddress adress)
	{
		if(Helper_String.IsNullOrEmpty(model._TerminalMAC))
		{
			return false;
		}
		
		// Colons are stripped first, so AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, which must decode
		// to exactly 6 bytes.
		byte[] bMAC = Helper_String.hexStringToBytes(model._TerminalMAC.replace(":", ""));
		if(null==bMAC||bMAC.length!=6)
		{
			return false;
		}
		
		MulticastSocket mcast = null;
		MulticastSocket mcast2 = null;
		try
		{
			InetAddress local = adress.getAddress();
			InetAddress mask = adress.getBroadcast();
			// 连续尝试10次
			for (int i = 0; i < 10; i++)
			{
				try
				{
					// A failure creating or setting up either socket leaves one or both null; any
					// socket that was opened is closed, and the pair is retried 150 ms later.
					mcast = new MulticastSocket(_CH9120_GroupPort);
					mcast.setInterface(local);
					mcast.setSoTimeout(200);
					mcast.setLoopbackMode(false);

					mcast2 = new MulticastSocket(_CH9120_LocalPort);
					mcast2.setInterface(local);
					mcast2.setSoTimeout(200);
					mcast2.setLoopbackMode(false);
				} catch (Exception e1)
				{

				}
				// The loop ends with both sockets open or both null, so checking mcast alone is
				// enough below.
				if (mcast != null && mcast2 != null)
					break;
				if (mcast != null)
					mcast.close();
				if (mcast2 != null)
					mcast2.close();
				mcast = null;
				mcast2 = null;
				Thread.sleep(150);
			}
			
			if (mcast == null) // 创建组播socket句柄失败
				return false;

			CH9120_NET_COMM recvComm = new CH9120_NET_COMM(CH9120_CMD_SEARCH);// 搜索
			recvComm.data = new CH9120_NET_COMM_DATA_BASE();
			// The terminal MAC goes in as Bytes2String text, which toBytes writes into header
			// bytes 17 to 22 when it is hex.
			recvComm.id = Helper_String.Bytes2String(bMAC);
			byte[] bytes = recvComm.toBytes();
			DatagramPacket dp = new DatagramPacket(bytes, bytes.length, mask, _CH9120_GroupPort);
			// 发送搜索指令
			mcast.send(dp);
			// 建立接收缓冲区
			byte[] buffer = new byte[CH9120_FRAME_LENGTH];
			DatagramPacket dp2 = new DatagramPacket(buffer, buffer.length);
			// 读取返回数据
			mcast2.receive(dp2); // 2 接收回包
			byte[] response = dp2.getData();
			int readLen = dp2.getLength();
			if (response==null ||  readLen != CH9120_FRAME_LENGTH)
				return false; 
			CH9120_NET_COMM recvComm3 = new CH9120_NET_COMM();
			if (!recvComm3.formBytes(response)) // 数据异常
				return false;
			if (recvComm3.cmd != CH9120_ACK_SEARCH) // 不是搜索结果
				return false;

			CH9120_NET_COMM recvComm4 = new CH9120_NET_COMM(CH9120_CMD_GET);// 获取(又叫查询)
			recvComm4.id = recvComm3.id;// recvComm3 中获得了端模块ID
			recvComm4.cfg_mac = recvComm3.cfg_mac;// 目标设备硬件mac
			byte[] bytesComm4 = recvComm4.toBytes();
			dp = new DatagramPacket(bytesComm4, bytesComm4.length, mask, _CH9120_GroupPort);
			// 发送查询指令
			mcast.send(dp);

			// 建立接收缓冲区
			byte[] buffer4 = new byte[CH9120_FRAME_LENGTH];
			DatagramPacket dp5 = new DatagramPacket(buffer4, buffer4.length);
			// 读取返回数据
			mcast2.receive(dp5); // 接收回包
			byte[] response5 = dp5.getData();
			readLen = dp5.getLength();
			if (response5 == null ||readLen != CH9120_FRAME_LENGTH)
				return false;// 数据异常

			// recvComm3 now holds the module's current configuration and is edited in place into
			// the set frame, so any field the model leaves empty keeps the module's value.
			if (!recvComm3.formBytes(response5))
				return false;// 数据异常
			if (recvComm3.cmd != CH9120_ACK_GET)
				return false;// 不是查询结果

			// Only the command changes; the flag, id and cfg_mac from the get reply are sent back
			// unchanged.
			recvComm3.cmd=CH9120_CMD_SET;//设置
			CH9120_NET_COMM_DATA_CONFIG data = (CH9120_NET_COMM_DATA_CONFIG) recvComm3.data;

			//开始配置
			if (!Helper_String.IsNullOrEmpty(model._IP))// IP	
			{
				// Each address field must have four dot-separated numbers, and each is cut to 8
				// bits, so 300 becomes 44. A non-numeric part throws and returns false. A bad
				// field returns before anything is sent.
				String[] ips = model._IP.split("\\.");
				if(ips.length!=4)
				{
					return false;
				}				
				data.hwConfig.bDevIP = new byte[4];
				data.hwConfig.bDevIP[0] = (byte) (Integer.parseInt(ips[0]) & 0xff);
				data.hwConfig.bDevIP[1] = (byte) (Integer.parseInt(ips[1]) & 0xff);
				data.hwConfig.bDevIP[2] = (byte) (Integer.parseInt(ips[2]) & 0xff);
				data.hwConfig.bDevIP[3] = (byte) (Integer.parseInt(ips[3]) & 0xff);				
			}			
			if (!Helper_String.IsNullOrEmpty(model._Mask))//子网掩码						
			{
				String[] ips = model._Mask.split("\\.");
				if(ips.length!=4)
				{
					return false;
				}				
				data.hwConfig.bDevIPMask = new byte[4];
				data.hwConfig.bDevIPMask[0] = (byte) (Integer.parseInt(ips[0]) & 0xff);
				data.hwConfig.bDevIPMask[1] = (byte) (Integer.parseInt(ips[1]) & 0xff);
				data.hwConfig.bDevIPMask[2] = (byte) (Integer.parseInt(ips[2]) & 0xff);
				data.hwConfig.bDevIPMask[3] = (byte) (Integer.parseInt(ips[3]) & 0xff);
			}			
			if (!Helper_String.IsNullOrEmpty(model._Gateway))//网关						
			{
				String[] ips = model._Gateway.split("\\.");
				if(ips.length!=4)
				{
					return false;
				}				
				data.hwConfig.bDevGWIP = new byte[4];
				data.hwConfig.bDevGWIP[0] = (byte) (Integer.parseInt(ips[0]) & 0xff);
				data.hwConfig.bDevGWIP[1] = (byte) (Integer.parseInt(ips[1]) & 0xff);
				data.hwConfig.bDevGWIP[2] = (byte) (Integer.parseInt(ips[2]) & 0xff);
				data.hwConfig.bDevGWIP[3] = (byte) (Integer.parseInt(ips[3]) & 0xff);				
			}
			// A non-empty _MAC rejects the whole request before anything is sent, so callers must
			// leave _MAC empty to configure a module.
			if (!Helper_String.IsNullOrEmpty(model._MAC))//网络MAC
			{
				//MAC从设备获取到了，不能更改
				return false;
			}
			// Cut to 16 bits, so 70000 becomes 4464.
			if (!Helper_String.IsNullOrEmpty(model._ServerPort))//服务器端口
			{
				data.portConfig[1].wNetPort = Integer.parseInt(model._ServerPort) & 0xffff;
			}
			if (!Helper_String.IsNullOrEmpty(model._RemoteIP))//RemoteIP
			{
				String[] ips = model._RemoteIP.split("\\.");
				if(ips.length!=4)
				{
					return false;
				}				
				data.portConfig[1].bDesIP = new byte[4];
				data.portConfig[1].bDesIP[0] = (byte) (Integer.parseInt(ips[0]) & 0xff);
				data.portConfig[1].bDesIP[1] = (byte) (Integer.parseInt(ips[1]) & 0xff);
				data.portConfig[1].bDesIP[2] = (byte) (Integer.parseInt(ips[2]) & 0xff);
				data.portConfig[1].bDesIP[3] = (byte) (Integer.parseInt(ips[3]) & 0xff);				
			}
			if (!Helper_String.IsNullOrEmpty(model._RemotePort))
			{
				data.portConfig[1].wDesPort = Integer.parseInt(model._RemotePort)&0xffff;
			}					
			// Only the exact text CLIENT gives mode 1; any other non-empty text gives 0.
			if (!Helper_String.IsNullOrEmpty(model._WorkingMode))
			{
				data.portConfig[1].bNetMode = (model._WorkingMode.equals("CLIENT") ? 1 : 0);
			}			
			// Only the exact text ON enables DHCP; any other non-empty text disables it.
			if (!Helper_String.IsNullOrEmpty(model._DHCP))
			{
				data.hwConfig.bDhcpEnable = model._DHCP.equals("ON") ? 1 : 0;
			}
			if (!Helper_String.IsNullOrEmpty(model._Reboot))// 重启
			{
			}
			// The set frame is parsed back into recvComm4 as a check that it holds a 204-byte
			// config payload before it is sent.
			byte[] bytesSet = recvComm3.toBytes();
			if (!recvComm4.formBytes(bytesSet)) // 转换失败
			{
				return false;
			}
			dp = new DatagramPacket(bytesSet, bytesSet.length, mask, _CH9120_GroupPort);
			// 发送修改指令
			mcast.send(dp);

			// 建立接收缓冲区
			buffer4 = new byte[CH9120_FRAME_LENGTH];
			// 读取返回数据
			DatagramPacket dp6 = new DatagramPacket(buffer4, buffer4.length);
			// Success means any datagram arrived within 200 ms; a timeout throws and returns
			// false.
			mcast2.receive(dp6); // 接收回包
			return true;
		}// try

		catch (Exception ex)
		{
			// Every failure, including timeouts, parse errors and bad numbers, becomes false.
			return false;
		}
		finally
		{
			// Each close is in its own try, so a failure closing one socket does not skip the
			// other.
			try
			{
				if(mcast!=null) mcast.close();
				mcast=null;
			} catch (Exception e1){}
			try
			{
				if(mcast2!=null) mcast2.close();
				mcast2=null;
			} catch (Exception e1){}			
		}
	}

	/**
	 * The largest payload: the header takes 30 bytes, and 30 + 255 = 285.
	 */
	protected final static int CH9120_DATA_LENGTH = 255;
	protected final static int CH9120_FRAME_LENGTH = 285;
	
	/**
	 * Each reply code is its command code with 0x80 added: 0x01 gives 0x81, 0x04 gives 0x84.
	 */
	protected final static int CH9120_CMD_SET = 0x01;// 设置
	protected final static int CH9120_CMD_GET = 0x02;// 获取(又叫查询)
	protected final static int CH9120_CMD_RESET = 0x03;// 重启
	protected final static int CH9120_CMD_SEARCH = 0x04;// 搜索
	protected final static int CH9120_ACK_SET = 0x81;
	protected final static int CH9120_ACK_GET = 0x82;
	protected final static int CH9120_ACK_RESEST = 0x83;
	protected final static int CH9120_ACK_SEARCH = 0x84;

	/**
	 * One 285-byte frame: bytes 0 to 15 hold the flag, byte 16 cmd, bytes 17 to 22 id, bytes 23 to
	 * 28 cfg_mac, byte 29 the payload length, and the payload starts at byte 30.
	 */
	public static class CH9120_NET_COMM
	{
		/**
		 * The default is 15 UTF-8 bytes, so it is followed by one zero byte; parsing trims that
		 * zero back off.
		 */
		public String flag = "CH9120_CFG_FLAG";
		public int      cmd = 0;
		public String id;
		public String cfg_mac;
		public CH9120_NET_COMM_DATA_BASE data;

		// 根据cmd选择data

		public CH9120_NET_COMM(int c)
		{
			this();
			cmd=c;
		}

		public CH9120_NET_COMM()
		{

		}

		/**
		 * Starts from a zeroed 285-byte array, so unset fields go out as zeros. A flag longer than
		 * 16 bytes, or an id or MAC longer than 6 bytes, is left out entirely, not truncated. An
		 * exception is printed and the partly filled array is still returned.
		 */
		public byte[] toBytes()
		{
			byte[] bytes = new byte[285];
			try
			{
				if (!Helper_String.isNullOrEmpty(flag))
				{
					byte[] fbuf = flag.getBytes(Charset.forName("utf-8"));
					if(fbuf!=null&&fbuf.length<=16)
					{
						System.arraycopy(fbuf, 0, bytes, 0,fbuf.length);
					}
				}
				bytes[16] = (byte) (cmd & 0xff);

				if (Helper_String.IsHex(id))
				{
					byte[] idbuf = Helper_String.hexStringToBytes(id);
					if(idbuf!=null&&idbuf.length<=6)
					{					
						System.arraycopy(idbuf, 0, bytes, 17, idbuf.length);}
				}

				if (Helper_String.IsHex(cfg_mac))
				{
					byte[] macbuf = Helper_String.hexStringToBytes(cfg_mac);
					if(macbuf!=null&&macbuf.length<=6)
					{
						System.arraycopy(macbuf, 0, bytes, 23, macbuf.length);
					}
				}

				if (data != null)
				{				
					byte[] dbuf = data.toBytes();
					if(dbuf!=null)
					{
						// The payload must fit in 255 bytes after offset 30; a config payload
						// gives length byte 204, stored as the signed byte -52.
						bytes[29] = (byte) (dbuf.length & 0xff);
						System.arraycopy(dbuf, 0, bytes, 30,dbuf.length);
					}
				}		
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			return bytes;
		}

		/**
		 * Accepts only exactly 285 bytes. The length byte is 0 to 255 and 30 + 255 = 285, so the
		 * payload copy always stays in range. The command picks the payload class, whose own parse
		 * gives the result. Fields are overwritten even when false is returned.
		 */
		public boolean formBytes(byte[] bytes)
		{
			if (bytes == null || bytes.length != 285)
				return false;
			try
			{
				// trim removes the zero padding along with spaces.
				flag = new String(bytes,0,16,Charset.forName("utf-8"));
				flag=flag.trim();
				cmd = bytes[16] & 0xff;
				id = Helper_String.Bytes2String(bytes,17,6);
				cfg_mac = Helper_String.Bytes2String(bytes,23,6);			
				// Masking with 0xff makes the length byte 204 read as 204, not -52.
				byte[] dbuf = new byte[bytes[29]&0xff];
				System.arraycopy(bytes,30,dbuf,0,dbuf.length);
				
				switch (cmd)			
				{
					case CH9120_ACK_SEARCH:
						data= new CH9120_NET_COMM_DATA_SEARCH_ACK();
						break;			
					case CH9120_CMD_SEARCH:
						data= new CH9120_NET_COMM_DATA_BASE();
						break;		
					case CH9120_CMD_SET:
						data= new CH9120_NET_COMM_DATA_CONFIG();
						break;
					case CH9120_CMD_GET:
						data= new CH9120_NET_COMM_DATA_BASE();
						break;
					case CH9120_ACK_SET:
						data= new CH9120_NET_COMM_DATA_BASE();
						break;
					case CH9120_ACK_GET:
						data= new CH9120_NET_COMM_DATA_CONFIG();
						break;
					default:
						data = new CH9120_NET_COMM_DATA_BASE();;
						break;
				}//switch
				
				// For example, a CH9120_ACK_GET frame whose length byte is not 204 fails here.
				if (data.formBytes(dbuf))
					return true;
				return false;

			} catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}



		}
	}

	/**
	 * Holds a payload's raw bytes: toBytes returns them as they are and formBytes keeps the array
	 * reference and always succeeds. Subclasses call super.formBytes first so raw keeps the
	 * received bytes, and their toBytes writes into raw in place when its size already fits, so
	 * bytes they do not model keep their received values.
	 */
	public static class CH9120_NET_COMM_DATA_BASE {
		public byte[] raw = new byte[0];
		protected CH9120_NET_COMM_DATA_BASE() {

		}
		public byte[] toBytes()
		{
			return raw;
		}
		public boolean formBytes(byte[] bytes)
		{
			raw=bytes;
			return true;
		}	
	}

	/**
	 * The 204-byte config payload is a 74-byte hardware block followed by two 65-byte port blocks:
	 * 74 + 2 × 65 = 204.
	 */
	public static class CH9120_NET_COMM_DATA_CONFIG extends CH9120_NET_COMM_DATA_BASE
	{
		public CH9120_NET_COMM_DATA_HW_CONFIG hwConfig=new CH9120_NET_COMM_DATA_HW_CONFIG();
		public CH9120_NET_COMM_DATA_PORT_CONFIG[] portConfig = new CH9120_NET_COMM_DATA_PORT_CONFIG[2];

		public CH9120_NET_COMM_DATA_CONFIG()
		{
			portConfig[0] = new CH9120_NET_COMM_DATA_PORT_CONFIG();
			portConfig[1] = new CH9120_NET_COMM_DATA_PORT_CONFIG();
		}

		public byte[] toBytes()
		{
			byte[] raw = super.toBytes();
			if (raw.length != 204)
			{
				raw = new byte[204];
			}		
			int pos = 0;
			byte[] byHwConfig = hwConfig.toBytes();
			System.arraycopy(byHwConfig, 0, raw,pos,byHwConfig.length);
			pos += byHwConfig.length;
			for (int i = 0; i < portConfig.length; i++)
			{
				byte[] bytes = portConfig[i].toBytes();
				System.arraycopy(bytes, 0, raw,pos,bytes.length);
				pos += bytes.length;
			}
			return raw;
		}

		public boolean formBytes(byte[] bytes)
		{
			// raw is stored before the length check, so even a rejected payload is kept.
			super.formBytes(bytes);
			if ( bytes.length != 204)
				return false;
			int pos = 0;		
			// Each block is parsed from its own copy, which becomes that block's raw; toBytes
			// later writes into those copies and copies them back into place.
			byte[] byHwConfig = new byte[74];
			System.arraycopy(bytes, pos, byHwConfig, 0, byHwConfig.length);
			pos += byHwConfig.length;
			if (!hwConfig.formBytes(byHwConfig))
				return false;
			for (int i = 0; i < portConfig.length; i++)
			{
				byte[] byteport= new byte[65];
				System.arraycopy(bytes, pos, byteport, 0, byteport.length);
				pos += byteport.length;
				if (!portConfig[i].formBytes(byteport))
					return false;
			}

			return true;
		}

	}

	/**
	 * The 74-byte hardware block. Strings sit in fixed-width zero-padded slots, 16-bit values are
	 * stored low byte first, and the last 8 bytes are neither read nor written.
	 */
	public static class CH9120_NET_COMM_DATA_HW_CONFIG extends CH9120_NET_COMM_DATA_BASE
	{   
	    //******************************模块信息*************************************// 
	    public int bDevType;//模块类型
	    public int bAuxDevType;// 保留字段 
	    public int bIndex;//模块序号 
	    public int bDevHardwareVer;//硬件版本 
	    public int bDevSoftwareVer;//软件版本 
	    public String szModulename;//模块名称 
	 
	    //****************************网络对象参数***********************************// 
	    public byte[] bDevMAC;//字段说明:MAC地址 取值范围:任意 
	    public byte[] bDevIP;//字段说明:IP地址 取值范围:任意 
	    public byte[] bDevGWIP;//字段说明:网关地址 取值范围:任意 
	    public byte[] bDevIPMask;//字段说明:子网掩码 取值范围:任意 
	    public int bDhcpEnable;//字段说明:动态IP使能标志 取值范围:0x00 -0xff 
	    public short wWebPort;//字段说明:WEB服务端口
	 
	    //****************************用户信息**************************************// 
	    public String szUsername;//TCP连接用户名 
	    public int bPassWordEn;// TCP连接密码检查使能 
	    public String szPassWord;// TCP连接密码字段 
	 
	    //****************************固件更改状态************************************// 
	    public int bUpdateFlag;// 更新配置指示 
	    public int bComcfgEn;// 通信参数配置使能(防止更改) 
	 
	    //****************************保留字段*****************************************// 
	    // 占用8个字节 
	 

	    protected CH9120_NET_COMM_DATA_HW_CONFIG()
	    {

	    }

	    public byte[] toBytes()
	    {
	       byte[]  raw = super.toBytes();
	        if (raw.length != 74)
	        {
	            raw = new byte[74];
	        }
	        
	        int nPos = 0;
	        raw[nPos++] = (byte)(bDevType & 0xff);
	        raw[nPos++] = (byte)(bAuxDevType & 0xff);
	        raw[nPos++] = (byte)(bIndex & 0xff);
	        raw[nPos++] = (byte)(bDevHardwareVer & 0xff);
	        raw[nPos++] = (byte)(bDevSoftwareVer & 0xff);
	        if (!Helper_String.IsNullOrEmpty(szModulename))
	        {
	           byte[] bytes = szModulename.getBytes(Charset.forName("utf-8"));
	            if (bytes.length <= 21)
	            {
	                System.arraycopy(bytes,0, raw,nPos,bytes.length);
	            }
	        }
	        // Fixed slot widths are skipped even when no text is written, so later offsets never
	        // move. When a parsed raw is reused, an empty or too-long name leaves the slot's old
	        // bytes in place.
	        nPos += 21;
	        if (bDevMAC == null || bDevMAC.length != 6)
	        {
	        }
	        // bDevMAC and bDevIP are copied without a check, so they must be set to exactly 6 and
	        // 4 bytes; a parsed block always sets them.
	        System.arraycopy(bDevMAC, 0, raw,nPos,bDevMAC.length);
	        nPos += 6;
	        if (bDevIP == null || bDevIP.length != 4)
	        {
	        }
	        System.arraycopy(bDevIP, 0, raw,nPos,bDevIP.length);
	        nPos += 4;
	        
	        if (bDevGWIP != null && bDevGWIP.length == 4)
	        {
	            System.arraycopy(bDevGWIP, 0, raw,nPos,bDevGWIP.length);
	        }
	        nPos += 4;
	        
	        if (bDevIPMask != null && bDevIPMask.length == 4)
	        {
	            System.arraycopy(bDevIPMask, 0, raw,nPos,bDevIPMask.length);
	        }
	        nPos += 4;
	        
	        // 16-bit web port stored low byte first, matching formBytes.
	        raw[nPos++] = (byte)(bDhcpEnable & 0xff);
	        raw[nPos++] = (byte)(wWebPort & 0xff);
	        raw[nPos++] =(byte) ((wWebPort >> 8) & 0xff);
	               
	        if (!Helper_String.IsNullOrEmpty(szUsername))
	        {
	           byte[] bytes = szUsername.getBytes(Charset.forName("utf-8"));
	            if (bytes.length <= 8)
	            {
	                System.arraycopy(bytes,0, raw,nPos,bytes.length);
	            }
	        }
	        nPos += 8;
	        raw[nPos++] = (byte)(bPassWordEn & 0xff);
	        if (!Helper_String.IsNullOrEmpty(szPassWord))
	        {
	           byte[] bytes = szPassWord.getBytes(Charset.forName("utf-8"));
	            if (bytes.length <= 8)
	            {
	                System.arraycopy(bytes,0, raw,nPos,bytes.length);
	            }
	        }
	        nPos += 8;
	        raw[nPos++] = (byte)(bUpdateFlag & 0xff);
	        raw[nPos++] = (byte)(bComcfgEn & 0xff);
	        //保留
	        nPos += 8;
	        return raw;
	    
	    }


		/**
		 * Reads the layout that toBytes writes; each string slot is decoded as UTF-8 and trimmed
		 * to drop its zero padding.
		 */
		public boolean formBytes(byte[] bytes)
		{
			super.formBytes(bytes);
	        if (bytes.length != 74)
	            return false;
	        int nPos = 0;
	        bDevType = bytes[nPos++] & 0xff;
	        bAuxDevType =bytes[nPos++] & 0xff;
	        bIndex =bytes[nPos++] & 0xff;
	        bDevHardwareVer =bytes[nPos++] & 0xff;
	        bDevSoftwareVer =bytes[nPos++] & 0xff;
	        szModulename = new String(bytes,nPos,21,Charset.forName("utf-8"));       
	        szModulename=szModulename.trim();
	        
	        nPos += 21;
	        bDevMAC = new byte[6];
	        System.arraycopy(bytes,nPos, bDevMAC,0,bDevMAC.length); 
	        nPos += 6;
	        
	        
	        bDevIP = new byte[4];
	        System.arraycopy(bytes,nPos, bDevIP,0,bDevIP.length);   
	        nPos += 4;
	        
	        bDevGWIP = new byte[4];
	        System.arraycopy(bytes,nPos, bDevGWIP,0,bDevGWIP.length);   
	        nPos += 4;
	        
	        bDevIPMask = new byte[4];
	        System.arraycopy(bytes,nPos, bDevIPMask,0,bDevIPMask.length);
	        nPos += 4;
	        
	        
	        bDhcpEnable =bytes[nPos++] & 0xff;
	        // Bytes 0x90 0x1F give 0x1F90, which is 8080. Ports of 32768 and up become negative as
	        // a short, but toBytes writes the same two bytes back.
	        wWebPort = (short) (((bytes[nPos] & 0xff) | ((bytes[nPos+1] & 0xff) << 8)) & 0xffff);
	        nPos++;
	        nPos++;
	        
	        szUsername = new String(bytes,nPos,8,Charset.forName("utf-8")); 
	        szUsername=szUsername.trim();
	        nPos += 8;
	        bPassWordEn = bytes[nPos++] & 0xff;
	        
	        szPassWord = new String(bytes,nPos,8,Charset.forName("utf-8")); 
	        szPassWord=szPassWord.trim();
	        nPos += 8;
	        
	        bUpdateFlag =bytes[nPos++] & 0xff;
	        bComcfgEn =bytes[nPos++] & 0xff;
	        //保留
	        nPos += 8;
	        
	        return true;
		}


	}

	/**
	 * The 65-byte port block, with multi-byte values stored low byte first. The modelled fields
	 * end at byte 57, so the last 8 bytes are neither read nor written and pass through via raw
	 * when a parsed block is serialized again.
	 */
	public static class CH9120_NET_COMM_DATA_PORT_CONFIG extends CH9120_NET_COMM_DATA_BASE
	{
	    //************************串口参数**************************************//
	    public int bIndex;//模块序号 
	    public int bPortEn;//字段说明:串口使能标志 取值范围:0x00 -0xff 
	 
	    //************************网络参数**************************************// 
	    public int bNetMode;//字段说明:网络模式 取值范围:0x00 -0xff 
	    public int bRandSportFlag;//字段说明:套字接本地源端端口类型字段 取值范围:0x00 -0xff 
	    public int wNetPort;//字段说明:网络端口 取值范围:任意 
	    public byte[] bDesIP;//字段说明:目的IP 取值范围:任意 
	    public int wDesPort;//字段说明:目的端口
	 
	    //****************************串口参数*********************************// 
	    public int dBaudRate;// 串口波特率 
	    public int bDataSize;// 串口数据位宽 
	    public int bStopBits;// 串口停止位 
	    public int bParity;// 串口校验位 
	 
	    //****************************其它*****************************************// 
	    public int bPHYChangeHandle;// 物理位变动重连 
	    public int dRxPktlength;// 分包长度
	    public int dRxPktTimeout;// 分包等待时间
	    public int bReConnectCnt;// 保留 
	    public int bResetCtrl;// 复位控制
	    
	    //****************************DNS参数*****************************************// 
	    public int bDNSFlag;//字段说明:域名解析标志 取值范围:0x00 -0xff 
	    public String szDomainname;//字段说明:域名地址 取值范围:任意 
	    public byte[] bDNSHostIP;//字段说明:域名服务器主机地址 取值范围:任意 
	    public int wDNSHostPort;//字段说明:域名服务器主机端口


	    protected CH9120_NET_COMM_DATA_PORT_CONFIG()
	    {

	    }


	    public byte[] toBytes()
	    {
	       byte[]  raw = super.toBytes();
	        if (raw.length != 65)
	        {
	            raw = new byte[65];
	        }
	      
	        int nPos = 0;
	        raw[nPos++] = (byte)(bIndex & 0xff);
	        raw[nPos++] = (byte)(bPortEn & 0xff);
	        raw[nPos++] = (byte)(bNetMode & 0xff);
	        raw[nPos++] = (byte)(bRandSportFlag & 0xff);
	        // Low byte first, the order formBytes reads back.
	        raw[nPos++] = (byte)(wNetPort & 0xff);
	        raw[nPos++] =(byte)((wNetPort >> 8) & 0xff);
	        if (bDesIP != null && bDesIP.length == 4)
	        {
	            System.arraycopy(bDesIP, 0, raw,nPos,bDesIP.length);
	        }
	        nPos += 4;
	        raw[nPos++] = (byte)(wDesPort & 0xff);
	        raw[nPos++] =(byte)((wDesPort >> 8) & 0xff);
	        // 32-bit values are written low byte first, one byte per shift of 8.
	        raw[nPos++] = (byte)(dBaudRate & 0xff);
	        raw[nPos++] = (byte)((dBaudRate >> 8) & 0xff);
	        raw[nPos++] = (byte)((dBaudRate >> 16) & 0xff);
	        raw[nPos++] =(byte)((dBaudRate >> 24) & 0xff);
	        raw[nPos++] = (byte)(bDataSize & 0xff);
	        raw[nPos++] = (byte)(bStopBits & 0xff);
	        raw[nPos++] = (byte)(bParity & 0xff);
	        raw[nPos++] = (byte)(bPHYChangeHandle & 0xff);
	        raw[nPos++] = (byte)(dRxPktlength & 0xff);
	        raw[nPos++] = (byte)((dRxPktlength >> 8) & 0xff);
	        raw[nPos++] = (byte)((dRxPktlength >> 16) & 0xff);
	        raw[nPos++] = (byte)((dRxPktlength >> 24) & 0xff);
	        raw[nPos++] = (byte)(dRxPktTimeout & 0xff);
	        raw[nPos++] = (byte)((dRxPktTimeout >> 8) & 0xff);
	        raw[nPos++] =(byte)((dRxPktTimeout >> 16) & 0xff);
	        raw[nPos++] = (byte)((dRxPktTimeout >> 24) & 0xff);
	        raw[nPos++] = (byte)(bReConnectCnt & 0xff);
	        raw[nPos++] = (byte)(bResetCtrl & 0xff);
	        raw[nPos++] = (byte)(bDNSFlag & 0xff);
	        if (!Helper_String.IsNullOrEmpty(szDomainname))
	        {
	           byte[] bytes = szDomainname.getBytes(Charset.forName("utf-8"));
	            if (bytes.length <= 20)
	            {
	                System.arraycopy(bytes,0, raw,nPos,bytes.length);
	            }
	        }
	        // The domain slot is always 20 bytes wide; a name longer than 20 bytes is left out and
	        // the slot stays as it was.
	        nPos += 20;
	        if (bDNSHostIP != null && bDNSHostIP.length == 4)
	        {
	            System.arraycopy(bDNSHostIP, 0, raw,nPos,bDNSHostIP.length);
	        }
	        nPos += 4;
	        raw[nPos++] = (byte)(wDNSHostPort & 0xff);
	        raw[nPos++] =(byte)((wDNSHostPort >> 8) & 0xff);

	        return raw;
	    }

		public boolean formBytes(byte[] bytes)
		{
			super.formBytes(bytes);
	        if (bytes.length != 65)
	            return false;
	        
	        int nPos = 0;
	        bIndex =bytes[nPos++] & 0xff;
	        bPortEn = bytes[nPos++] & 0xff;
	        bNetMode = bytes[nPos++] & 0xff;
	        bRandSportFlag = bytes[nPos++] & 0xff;
	        // Java evaluates operands left to right, so the first nPos++ reads the low byte and
	        // the second the high byte.
	        wNetPort = (((bytes[nPos++] & 0xff) | ((bytes[nPos++] & 0xff) << 8)) & 0xffff);
	       
	        bDesIP = new byte[4];
	        System.arraycopy(bytes,nPos, bDesIP,0,bDesIP.length); 
	        nPos += 4;
	        wDesPort = (((bytes[nPos++] & 0xff) | ((bytes[nPos++] & 0xff) << 8)) & 0xffff);
	       
	        // Four bytes low first: 0x00 0xC2 0x01 0x00 give 0x01C200, which is 115200.
	        dBaudRate = ((bytes[nPos++] & 0xff) | ((bytes[nPos++] & 0xff) << 8)| ((bytes[nPos++] & 0xff) << 16)| ((bytes[nPos++] & 0xff) << 24));

	        bDataSize = bytes[nPos++] & 0xff;
	        bStopBits = bytes[nPos++] & 0xff;
	        bParity = bytes[nPos++] & 0xff;
	        bPHYChangeHandle = bytes[nPos++] & 0xff;
	        dRxPktlength =((bytes[nPos++] & 0xff) | ((bytes[nPos++] & 0xff) << 8)| ((bytes[nPos++] & 0xff) << 16)| ((bytes[nPos++] & 0xff) << 24));
	        dRxPktTimeout = ((bytes[nPos++] & 0xff) | ((bytes[nPos++] & 0xff) << 8)| ((bytes[nPos++] & 0xff) << 16)| ((bytes[nPos++] & 0xff) << 24));
	       
	        bReConnectCnt = bytes[nPos++] & 0xff;
	        bResetCtrl = bytes[nPos++] & 0xff;
	        bDNSFlag = bytes[nPos++] & 0xff;

	        szDomainname = new String(bytes,nPos,20,Charset.forName("utf-8")); 
	        szDomainname=szDomainname.trim();
	        nPos += 20;
	        bDNSHostIP = new byte[4];
	        System.arraycopy(bytes,nPos, bDNSHostIP,0,bDNSHostIP.length); 
	        nPos += 4;
	        
	        wDNSHostPort = (((bytes[nPos++] & 0xff) | ((bytes[nPos++] & 0xff) << 8)) & 0xffff);
	       
	        return true;
		}

	}

	/**
	 * Search reply payload: four address bytes followed by an optional UTF-8 name.
	 */
	public static class CH9120_NET_COMM_DATA_SEARCH_ACK extends CH9120_NET_COMM_DATA_BASE
	{
		public String ip;
		public String device_name;

		protected CH9120_NET_COMM_DATA_SEARCH_ACK()
		{

		}

		/**
		 * Returns the received bytes unchanged; changes to ip or device_name are not serialized.
		 */
		public byte[] toBytes()
		{
			return super.toBytes();
		}

		public boolean formBytes(byte[] bytes)
		{
			super.formBytes(bytes);
			// A payload under 4 bytes fails, so QueryCH9120Device skips that reply.
			if (bytes.length < 4)
				return false;

			// Each byte is masked to 0 to 255, so C0 A8 01 0A reads as 192.168.1.10.
			ip = (bytes[0] & 0xff) + "." + (bytes[1] & 0xff) + "." + (bytes[2] & 0xff) + "."
					+ (bytes[3] & 0xff);
			if (bytes.length > 4)
			{
				device_name = new String(bytes, 4, bytes.length - 4, Charset.forName("utf-8"));
				device_name = device_name.trim();
			}
			return true;
		}	
	}
}
