/*
 * Broadcasts a reader's settings as text over UDP multicast and sends configuration records to
 * devices. RdrInfoUpload stores the connection id and an initial text in static fields, then
 * starts SendThread. That thread multicasts the text every 3 seconds and rebuilds it from
 * Param_Option before each wait. The Get helpers split pipe-separated Param_Option strings and
 * return "Error" when the field count does not match. The static RdrInfoSetting overloads send a
 * Device_Model's string on one or every local interface, or hand CH9120 devices to DeviceSearch.
 */
package com.melvanix.Connect;

import com.melvanix.DeviceSearch;
import com.melvanix.Models.Device_Model;
import com.melvanix.Param_Option;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class UdpConnect{

	/**
	 * These fields are static, so every instance shares the text and connection id that the
	 * sending thread reads.
	 */
	static byte[] RdrData;
	static String CurrentConnID;
	public void RdrInfoUpload(String CC) {
		CurrentConnID=CC;
		// Separators mix ASCII and full-width commas, and getBytes uses the platform default
		// charset.
		RdrData=("^RFID_READER_INFORMATION:"+GetRdrName(CC)+",IP:"+GetRdrIP(CC)+"，MAC:"
				  +GetRdrMAC(CC)+"，PORT:"+GetPort(CC)+"，HOST_SERVER_IP:"
				  +GetHostServerIP(CC)+"，HOST_SERVER_PORT:"+GetHostServerPort(CC)+"，MODE:"
				  +GetMode(CC)+",NET_STATE:"+GetNetState(CC)+"$").getBytes();
		// SendThread belongs to this instance and can be started only once; a second RdrInfoUpload
		// on the same object throws IllegalThreadStateException.
		this.SendThread.start();

	}
	
	
	Thread SendThread=new Thread(new Runnable() {

		@Override
		public void run() {
			// the socket binds port 5566 and sends to the search port.
			int port = 9091;
			String groupAddress = "230.1.1.116";
			// 1、创建socket
			MulticastSocket ms = null;
			try {
				ms = new MulticastSocket(5566);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			try {
				ms.joinGroup(InetAddress.getByName(groupAddress));
			} catch (IOException e) {
				e.printStackTrace();
			}
			// 2、数据准备
			// 准备要给对方程序发送的数据
			DatagramPacket dpSend = null;
			try {
				dpSend = new DatagramPacket(RdrData, RdrData.length, InetAddress.getByName(groupAddress), port);
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}

			// 循环发送，每3秒刷新一次读写器信息
			while (true) {

				try {
					ms.send(dpSend);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				String s = null;
				s = "^RFID_READER_INFORMATION:"+GetRdrName(CurrentConnID)+",IP:"+GetRdrIP(CurrentConnID)+"，MAC:"
						  +GetRdrMAC(CurrentConnID)+"，PORT:"+GetPort(CurrentConnID)+"，HOST_SERVER_IP:"
						  +GetHostServerIP(CurrentConnID)+"，HOST_SERVER_PORT:"+GetHostServerPort(CurrentConnID)+"，MODE:"
						  +GetMode(CurrentConnID)+",NET_STATE:"+GetNetState(CurrentConnID)+"$";
		        byte[] recData = s.getBytes();
		        RdrData=recData;
		        dpSend.setData(recData);
		        
		        try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}

		}
	});
	
	static String GetRdrName(String CC) {
		String RdrName="";
		// Expects exactly three '|' fields and takes the part of the middle one before the first
		// '_'; for "a|R1_x|b" that gives "R1". String.split drops trailing empty fields, so "a|b|"
		// has two fields and yields "Error".
		String[] RdrInfo=Param_Option.GetReaderInformation(CC).split("\\|");
		if(RdrInfo.length==3) {
			RdrName=RdrInfo[1].split("_")[0];
		}else {
			return "Error";
		}
		return RdrName;
	}
	static String GetRdrIP(String CC) {
		String IP="";
		String[] RdrSubInfo=Param_Option.GetReaderNetworkPortParam(CC).split("\\|");
		if(RdrSubInfo.length==3) {
			IP=RdrSubInfo[0];
		}else {
			return "Error";
		}
		return IP;
	}
	static String GetRdrMAC(String CC) {
		return Param_Option.GetReaderMacParam(CC);
	}
	static String GetPort(String CC) {
		String Port="";
		// The reply is read as four fields: mode flag, port, host server IP and host server port.
		// Each of these getters queries it again.
		String[] ServerInfo=Param_Option.GetReaderServerOrClient(CC).split("\\|");
		if(ServerInfo.length==4) {
			Port=ServerInfo[1];
		}else {
			return "Error";
		}
		return Port;
	}
	static String GetHostServerIP(String CC) {
		String HostServerIP="";
		String[] ServerInfo=Param_Option.GetReaderServerOrClient(CC).split("\\|");
		if(ServerInfo.length==4) {
			HostServerIP=ServerInfo[2];
		}else {
			return "Error";
		}
		return HostServerIP;
	}
	static String GetHostServerPort(String CC) {
		String HostServerPort="";
		String[] ServerInfo=Param_Option.GetReaderServerOrClient(CC).split("\\|");
		if(ServerInfo.length==4) {
			HostServerPort=ServerInfo[3];
		}else {
			return "Error";
		}
		return HostServerPort;
	}	
	static String GetMode(String CC) {
		String Mode="";
		String[] ServerInfo=Param_Option.GetReaderServerOrClient(CC).split("\\|");
		if(ServerInfo.length==4) {
			if(ServerInfo[0].equals("0")) {
				Mode="Server";
			}else
				Mode="Client";
		}else {
			return "Error";
		}
		return Mode;
	}
	static String GetNetState(String CC) {
		String NetState="";
		String[] RdrInfo=Param_Option.GetReaderInformation(CC).split("\\|");
		// ACTIVE only when the reader information parses into three fields, the same test
		// GetRdrName uses.
		if(RdrInfo.length==3) {
			NetState="ACTIVE";
		}else
			NetState="INACTIVE";
		return NetState;
	}
	private static String GetDHCPState(String CC) {
		String DHCP="";
		if(Param_Option.GetDHCP(CC).equals("0")) {
		    DHCP="OFF";
		}else
			DHCP="ON";
		return DHCP;
	}
	private static void RdrInfoSettingCH9120(Device_Model Dvm,InterfaceAddress mux) {
		DeviceSearch.ConfigCH9120Device(Dvm,mux);		
	}
	public static void RdrInfoSetting(Device_Model Dvm,InterfaceAddress mux) {
		// Types ending in CH9120 are configured through DeviceSearch and never reach the multicast
		// path.
		if(Dvm._CommType.endsWith("CH9120")) {
			RdrInfoSettingCH9120(Dvm,mux);
			return;
		}
		MulticastSocket ms = null;
		try {
			String info =Dvm.toString();
			int port = 9092;
			String groupAddress = "230.1.1.117";
			// 3、把数据包装在箱子里-->快递
			DatagramPacket dpSend = new DatagramPacket(info.getBytes(), info.getBytes().length,
			InetAddress.getByName(groupAddress), port);				
			ms = new MulticastSocket(port);
			// Setting the outgoing interface to mux's address makes the packet leave through that
			// local address, so each interface gets its own send.
			ms.setInterface(mux.getAddress());
			ms.joinGroup(InetAddress.getByName(groupAddress));
			ms.setLoopbackMode(false);// false表示启用本地回环
			ms.send(dpSend);
			ms.close();
		}catch(Exception ex) {
			System.err.println("UDP Setting:" + ex.getMessage());
		}finally {
			if(ms!=null) ms.close();
		}
	}
	public static void RdrInfoSetting(String info,InterfaceAddress mux) {
		Device_Model Dvm=new Device_Model(info);
		RdrInfoSetting(Dvm,mux);
	}
	public static void RdrInfoSetting(String info) {
		try {
			// A Device_Model is rebuilt from info for every interface. Send errors are caught
			// inside the per-interface call, so only a parsing or listing failure stops the loop.
			for(InterfaceAddress mux:DeviceSearch.getLocalIPList()) {
				RdrInfoSetting(info,mux);
			}		
		
		}catch(Exception ex) {
			System.err.println("UDP Setting:" + ex.getMessage());
		}
	}
	private static String getLocalMac() {
		try {
			Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
			InetAddress ip = null;
			while (enumeration.hasMoreElements()) {
				NetworkInterface nif = enumeration.nextElement();
	            // Uses only the first interface that is up, not loopback, not virtual and has a
	            // hardware address. Its bytes become two-digit uppercase hex joined by '-', so
	            // {0x0A, 0x1B} gives "0A-1B". Returns "" when none qualifies or the lookup fails.
	            if (nif.isLoopback() || nif.isVirtual() || !nif.isUp()) {
	                continue;
	            }
	            byte[] macBytes = nif.getHardwareAddress();
	            if (macBytes != null) {
	                StringBuilder macStr = new StringBuilder();
	                for (int i = 0; i < macBytes.length; i++) {
	                    macStr.append(String.format("%02X%s", macBytes[i], (i < macBytes.length - 1) ? "-" : ""));
	                }
	                if (macStr.length() > 0) {
	                    return macStr.toString();
	                }
				}
	        }
			
	    } catch (Exception ex) {
	        System.err.println("MAC地址获取失败:" + ex.getMessage());
	    }
	    return "";
	}
}
