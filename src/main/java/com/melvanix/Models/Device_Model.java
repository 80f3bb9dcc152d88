/*
 * Reads and writes the reader network record used by the UDP device search. The text constructor
 * strips an optional leading ^ and trailing $, splits items on either comma form and hands each
 * key/value pair to Set, which fills one of fourteen String fields. toString emits those fields in
 * a fixed key order through Add, skipping empty ones. Every field starts as "", so missing or
 * unknown keys never leave a null behind.
 */
package com.melvanix.Models;

/**
 * Reader network information as exchanged over UDP: text "^KEY:value,KEY:value,...$".
 * Items are separated by ',' or the full-width '，'; each item is split at its first ':'.
 * toString() writes the same keys for the non-empty fields, so new Device_Model(m.toString())
 * gives back m.
 */
public class Device_Model {
	public String _DeviceType = "";
	public String _DHCP = "";
	public String _IP = "";
	public String _Mask = "";
	public String _Gateway = "";
	public String _MAC = "";
	public String _ServerPort = "";
	public String _RemoteIP = "";
	public String _RemotePort = "";
	public String _WorkingMode = "";
	public String _ConnectState = "";
	public String _CommType = "";
	public String _TerminalMAC = "";
	public String _Reboot = "";

	public Device_Model() {
	}

	public Device_Model(String text) {
		// A null text leaves every field "".
		if (text == null)
			return;
		text = text.trim();
		if (text.startsWith("^"))
			text = text.substring(1);
		if (text.endsWith("$"))
			text = text.substring(0, text.length() - 1);
		// An item with no ':' or with ':' first (an empty key) gives i <= 0 and is skipped.
		for (String item : text.split("[,，]")) {
			int i = item.indexOf(':');
			// The split is at the first ':' only, so "MAC:00:1A:2B" gives key MAC and value
			// "00:1A:2B".
			if (i > 0)
				Set(item.substring(0, i).trim(), item.substring(i + 1).trim());
		}
		// The mode and DHCP switch are upper-cased after all items are read, so "client" and
		// "CLIENT" compare the same later on.
		_WorkingMode = _WorkingMode.toUpperCase();
		_DHCP = _DHCP.toUpperCase();
		// CH9120 modules are addressed by the raw 6 bytes of their MAC (shown as AA-BB-...)
		if (_CommType.endsWith("CH9120"))
			_TerminalMAC = _TerminalMAC.replace("-", "");
	}

	private void Set(String key, String value) {
		// Unknown keys fall to default and are dropped. A repeated key overwrites the earlier
		// value, so the last one wins.
		switch (key) {
		case "RFID_READER_INFORMATION": _DeviceType = value; break;
		case "TERMINAL_MAC": _TerminalMAC = value; break;
		case "DHCP_SW": _DHCP = value; break;
		case "IP": _IP = value; break;
		case "MASK": _Mask = value; break;
		case "GATEWAY": _Gateway = value; break;
		case "MAC": _MAC = value; break;
		case "PORT": _ServerPort = value; break;
		case "HOST_SERVER_IP": _RemoteIP = value; break;
		case "HOST_SERVER_PORT": _RemotePort = value; break;
		case "MODE": _WorkingMode = value; break;
		case "NET_STATE": _ConnectState = value; break;
		case "COMM_TYPE": _CommType = value; break;
		case "REBOOT": _Reboot = value; break;
		default: break;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		Add(sb, "RFID_READER_INFORMATION", _DeviceType);
		Add(sb, "TERMINAL_MAC", _TerminalMAC);
		Add(sb, "DHCP_SW", _DHCP);
		Add(sb, "IP", _IP);
		Add(sb, "MASK", _Mask);
		Add(sb, "GATEWAY", _Gateway);
		Add(sb, "MAC", _MAC);
		Add(sb, "PORT", _ServerPort);
		Add(sb, "HOST_SERVER_IP", _RemoteIP);
		Add(sb, "HOST_SERVER_PORT", _RemotePort);
		Add(sb, "MODE", _WorkingMode);
		Add(sb, "NET_STATE", _ConnectState);
		Add(sb, "COMM_TYPE", _CommType);
		Add(sb, "REBOOT", _Reboot);
		// With every field empty the result is "^$".
		return "^" + sb + "$";
	}

	private static void Add(StringBuilder sb, String key, String value) {
		if (value == null || value.isEmpty())
			return;
		// The comma is written only between items, so the first item has none.
		if (sb.length() > 0)
			sb.append(',');
		sb.append(key).append(':').append(value);
	}
}
