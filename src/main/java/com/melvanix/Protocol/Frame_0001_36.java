/*
 * Builds the empty request for message 0x36 and renders the reply as three dotted addresses joined
 * by '|', followed by "key,a.b.c.d" entries joined by '&'. This is the same text form that
 * Frame_0001_35 accepts as input.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_String;

public class Frame_0001_36 extends BaseFrame {

	/**
	 * 报文请求
	 */
	public Frame_0001_36() {
		try {
			_CW = new ControlWord();
			_CW._CW_8_11 = "0001";
			_CW._CW_MID = 0x36;
			_Data_Len = 0;
		} catch (RuntimeException ex) {
			throw new RuntimeException("Frame_0001_36(),Error!" + ex.getMessage());
		}

	}

	@Override
	public String GetReturnData() {
		String tmpStr = "";
		// IP MK GW
		tmpStr += Integer.toString(_Data[0] & 0xFF) + "." + Integer.toString(_Data[1] & 0xFF) + "." + Integer.toString(_Data[2] & 0xFF) + "." + Integer.toString(_Data[3] & 0xFF) + "|";

		tmpStr += Integer.toString(_Data[4] & 0xFF) + "." + Integer.toString(_Data[5] & 0xFF) + "." + Integer.toString(_Data[6] & 0xFF) + "." + Integer.toString(_Data[7] & 0xFF) + "|";

		tmpStr += Integer.toString(_Data[8] & 0xFF) + "." + Integer.toString(_Data[9] & 0xFF) + "." + Integer.toString(_Data[10] & 0xFF) + "." + Integer.toString(_Data[11] & 0xFF) + "|";
		// Entries start after the twelve address bytes.
		int i = 12;
		while (i < _Data.length) {
			switch (_Data[i]) {
			case 0x01:
				tmpStr += Integer.toString(_Data[i + 0] & 0xFF) + "," + Integer.toString(_Data[i + 1] & 0xFF) + "." + Integer.toString(_Data[i + 2] & 0xFF) + "."
						+ Integer.toString(_Data[i + 3] & 0xFF) + "." + Integer.toString(_Data[i + 4] & 0xFF) + "&";
				i += 5;
				break;
			default:
				// other entry types have no known length, so parsing stops here
				i = _Data.length;
				break;
			}
		}

		// The '&' is cut first, so the '|' left after the gateway is cut only when no entry was
		// added.
		tmpStr = Helper_String.trimEnd(tmpStr, '&');
		tmpStr = Helper_String.trimEnd(tmpStr, '|');

		return tmpStr;
	}
}
