/*
 * Runs one UDP device-search check, chosen by args[0], and reports the result through its output
 * and exit code. The search listener puts every DeviceInfo callback into found. Await drains that
 * queue, dropping models that don't match, until one matches or time runs out. Each scenario
 * checks fields with Check, which throws AssertionError. main catches any Throwable, including a
 * missing argument, and prints FAIL with exit code 1.
 */
package com.melvanix;

import com.melvanix.Connect.UdpConnect;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;

import java.net.InterfaceAddress;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * UDP search jobs run by DeviceSearchTest inside the program namespace of stubs/netns-run.sh
 * (STANDIN_HOST/STANDIN_PORT name the stand-in). Prints "PASS name" and exits 0, or "FAIL ..."
 * and exits 1. Never run it in the machine's own namespace: it sends to multicast groups and to
 * broadcast addresses.
 */
public class DeviceSearchScenario {
	/**
	 * The reader's address and port come from the environment, with defaults when they are unset.
	 * The scenarios compare announced fields with these strings.
	 */
	static final String HOST = System.getenv().getOrDefault("STANDIN_HOST", "10.231.0.1");
	static final String PORT = System.getenv().getOrDefault("STANDIN_PORT", "9090");
	/**
	 * Filled by the search callbacks and emptied by Await, so a model taken by one Await is not
	 * seen by a later one.
	 */
	static final LinkedBlockingQueue<Device_Model> found = new LinkedBlockingQueue<>();

	static final ISearchDevice search = new ISearchDevice() {
		// Debug text is dropped.
		public void DebugMsg(String msg) {
		}

		public void DeviceInfo(Device_Model model) {
			found.add(model);
		}
	};

	public static void main(String[] args) {
		try {
			switch (args[0]) {
			case "announce": Announce(); break;
			case "settings": Settings(); break;
			case "ch9120": Ch9120(); break;
			case "upload": Upload(); break;
			default: throw new IllegalArgumentException("unknown scenario " + args[0]);
			}
			System.out.println("PASS " + args[0]);
			System.out.flush();
			// Output is flushed before exiting so that the PASS line reaches the calling process.
			System.exit(0);
		} catch (Throwable t) {
			System.out.println("FAIL " + t);
			System.out.flush();
			System.exit(1);
		}
	}

	/** The stand-in's announcement reaches ISearchDevice.DeviceInfo with its fields. */
	static void Announce() throws Exception {
		RFIDReader.StartSearchDevice(search);
		// An empty _CommType picks the reader's own announcement over CH9120 replies from the same
		// IP.
		Device_Model m = Await(d -> HOST.equals(d._IP) && d._CommType.isEmpty(), 10);
		Show(m);
		Check("MAC", m._MAC.matches("([0-9A-F]{2}-){5}[0-9A-F]{2}"), m._MAC);
		Check("PORT", PORT.equals(m._ServerPort), m._ServerPort);
		Check("MODE", "SERVER".equals(m._WorkingMode), m._WorkingMode);
		Check("NET_STATE", "ACTIVE".equals(m._ConnectState), m._ConnectState);
		Check("DHCP", "OFF".equals(m._DHCP), m._DHCP);
		Check("MASK", "255.255.255.0".equals(m._Mask), m._Mask);
		Check("type", !m._DeviceType.isEmpty(), m._DeviceType);
		RFIDReader.StopSearchDevice();
	}

	/** A settings change sent by RdrInfoSetting comes back in the next announcement. */
	static void Settings() throws Exception {
		RFIDReader.StartSearchDevice(search);
		Device_Model m = Await(d -> HOST.equals(d._IP) && d._CommType.isEmpty(), 10);
		String mac = m._MAC;
		// The settings text is addressed by the MAC taken from the first announcement and moves
		// the device to IP 10.231.0.50.
		UdpConnect.RdrInfoSetting("^TERMINAL_MAC:" + mac + ",IP:10.231.0.50,MASK:255.255.0.0,GATEWAY:10.231.0.254,"
				+ "PORT:6000,HOST_SERVER_IP:10.231.0.2,HOST_SERVER_PORT:7206,MODE:CLIENT$");
		// The new announcement is matched by the same MAC and the new IP, so the older one still
		// in the queue is skipped.
		Device_Model n = Await(d -> mac.equals(d._MAC) && "10.231.0.50".equals(d._IP), 10);
		Show(n);
		Check("MODE", "CLIENT".equals(n._WorkingMode), n._WorkingMode);
		Check("MASK", "255.255.0.0".equals(n._Mask), n._Mask);
		Check("GATEWAY", "10.231.0.254".equals(n._Gateway), n._Gateway);
		Check("PORT", "6000".equals(n._ServerPort), n._ServerPort);
		Check("HOST_SERVER_IP", "10.231.0.2".equals(n._RemoteIP), n._RemoteIP);
		Check("HOST_SERVER_PORT", "7206".equals(n._RemotePort), n._RemotePort);
		RFIDReader.StopSearchDevice();
	}

	/** QueryCH9120Device finds the module, ConfigCH9120Device changes it, a new query shows it. */
	static void Ch9120() throws Exception {
		// The queries go out on the first local interface address.
		InterfaceAddress addr = DeviceSearch.getLocalIPList().get(0);
		DeviceSearch ds = new DeviceSearch(null);
		// Single fails unless exactly one module answers.
		Device_Model m = Single(ds.QueryCH9120Device(addr));
		Show(m);
		Check("comm type", "CH9120".equals(m._CommType), m._CommType);
		Check("IP", HOST.equals(m._IP), m._IP);
		Check("PORT", PORT.equals(m._ServerPort), m._ServerPort);
		Check("MODE", "SERVER".equals(m._WorkingMode), m._WorkingMode);
		Check("MAC", m._MAC.matches("([0-9A-F]{2}-){5}[0-9A-F]{2}"), m._MAC);
		// Same text the settings dialog builds for a CH9120 row.
		Device_Model set = new Device_Model("^TERMINAL_MAC:" + m._MAC + ",IP:10.231.0.60,MASK:255.255.255.0,"
				+ "GATEWAY:10.231.0.1,PORT:4001,HOST_SERVER_IP:10.231.0.2,HOST_SERVER_PORT:7000,MODE:CLIENT,COMM_TYPE:CH9120$");
		// When the call returns false, Check reports got 'false'.
		Check("ConfigCH9120Device", DeviceSearch.ConfigCH9120Device(set, addr), "false");
		Device_Model n = Single(ds.QueryCH9120Device(addr));
		Show(n);
		Check("MAC", m._MAC.equals(n._MAC), n._MAC);
		Check("IP", "10.231.0.60".equals(n._IP), n._IP);
		Check("GATEWAY", "10.231.0.1".equals(n._Gateway), n._Gateway);
		Check("PORT", "4001".equals(n._ServerPort), n._ServerPort);
		Check("HOST_SERVER_IP", "10.231.0.2".equals(n._RemoteIP), n._RemoteIP);
		Check("HOST_SERVER_PORT", "7000".equals(n._RemotePort), n._RemotePort);
		Check("MODE", "CLIENT".equals(n._WorkingMode), n._WorkingMode);
	}

	/** RdrInfoUpload announces the connected reader with the IP and MAC it queried from it. */
	static void Upload() throws Exception {
		String key = HOST + ":" + PORT;
		Check("CreateTcpConn", RFIDReader.CreateTcpConn(key, new StandInCase.Events()), key);
		// The network port parameter is '|'-separated, and its first field is taken as the IP.
		String ip = Param_Option.GetReaderNetworkPortParam(key).split("\\|")[0];
		String mac = Param_Option.GetReaderMacParam(key);
		System.out.println("reader ip " + ip + " mac " + mac);
		RFIDReader.StartSearchDevice(search);
		// The search is already listening before the upload is sent, so the announcement cannot be
		// missed.
		new UdpConnect().RdrInfoUpload(key);
		// Matched by MAC only, with 12 s allowed.
		Device_Model m = Await(d -> mac.equals(d._MAC), 12);
		Show(m);
		Check("IP", ip.equals(m._IP), m._IP);
		Check("NET_STATE", "ACTIVE".equals(m._ConnectState), m._ConnectState);
		RFIDReader.StopSearchDevice();
	}

	static Device_Model Await(Predicate<Device_Model> p, int seconds) throws Exception {
		// A fixed deadline: each poll waits only for the time left, so models that don't match do
		// not extend the wait.
		long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
		long left;
		while ((left = end - System.nanoTime()) > 0) {
			Device_Model d = found.poll(left, TimeUnit.NANOSECONDS);
			if (d != null && p.test(d))
				return d;
		}
		throw new AssertionError("no matching DeviceInfo within " + seconds + " s");
	}

	static Device_Model Single(List<Device_Model> list) {
		if (list.size() != 1)
			throw new AssertionError("expected one CH9120 module, got " + list.size());
		return list.get(0);
	}

	/**
	 * The failure message names the field and the value received, for example MODE: got 'SERVER'.
	 */
	static void Check(String what, boolean ok, String got) {
		if (!ok)
			throw new AssertionError(what + ": got '" + got + "'");
	}

	static void Show(Device_Model m) {
		System.out.println("device " + m);
	}
}
