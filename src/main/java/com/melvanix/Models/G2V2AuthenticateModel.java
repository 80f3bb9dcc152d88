package com.melvanix.Models;

import com.melvanix.Helper.Helper_String;

/**
 * Gen2v2 Authenticate parameters, appended to a 6C read as one item "17,hex":
 * item key 17 (0x11), then CSI (1 byte) · U16 n · message (n bytes).
 */
public class G2V2AuthenticateModel {
	public static final int ITEM_KEY = 17;
	// crypto suite indicator
	public int _CSI = 0;
	// message, hex
	public String _Message = "";

	public G2V2AuthenticateModel() {
	}

	public G2V2AuthenticateModel(int csi, String message) {
		_CSI = csi;
		_Message = message == null ? "" : message.replace(" ", "");
	}

	@Override
	public String toString() {
		return ITEM_KEY + "," + Helper_String.PadLeft(Integer.toHexString(_CSI & 0xFF), 2, '0')
				+ Helper_String.PadLeft(Integer.toHexString(_Message.length() / 2), 4, '0') + _Message;
	}
}
