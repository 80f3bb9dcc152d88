/*
 * Builds text parameters for RFID tag commands, sends them through RFIDReader, and turns sensor
 * fields already stored on a Tag_Model into temperatures. Each command writes fields separated by
 * "|", and one field may hold several "code,data" segments joined by "&". Most commands then pass
 * the string through ConvertToNewParam, which can fold a large antenna value and append one more
 * segment, before calling Read_EPC, WriteEPC, LockEPC, DestroyEPC or QtTagOption. The
 * int-returning commands return what RFIDReader.GetReturnData makes of the reply, and keep -1 when
 * any step throws. The QT commands return reply text instead, and the Convert and Verify methods
 * only decode hex strings already on the model.
 */
package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eLockArea;
import com.melvanix.Enumeration.eLockType;
import com.melvanix.Enumeration.eReadType;
import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Models.G2V2AuthenticateModel;
import com.melvanix.Models.Tag_Model;

/**
 * Declares no fields, so its static and instance methods share no state. The instance methods,
 * from GetQtTagOption_MatchEPC onward, need an object only so they can be called.
 */
public class Tag6C {
    /**
     * Uses 10 as the code of the extra segment. The read and G2V2 builders come through here,
     * while the write builders call the two-argument form with 4 and the lock and destroy builders
     * call it with 3.
     */
    public static String ConvertToNewParam(String param) {
		return ConvertToNewParam(param, null);
	}

	// Folds antenna numbers beyond the base ports into the base value and appends
	// the remaining high part as an extra "code,xxxx" parameter.
	public static String ConvertToNewParam(String param, String defaultCode) {
		String sNewParam = "";
		int iAntennaTemp = 0;
		int iCmdLeng = 0;
		// A null code falls back to 10, so an explicit null behaves exactly like the one-argument
		// overload.
		if (null == defaultCode) {
			defaultCode = "10";
		}
		// The pipe is escaped because split takes a regular expression. A string with no pipe
		// yields a single field and is returned unchanged at the end. A first field that is not a
		// decimal integer makes Integer.valueOf throw NumberFormatException, which each caller in
		// this class catches and turns into -1.
		String[] aParams = param.split("\\|");
		if (aParams.length >= 2) {
			iAntennaTemp = Integer.valueOf(aParams[0]);
			// The tests run from _24 down to _9, and each test sees the value left by the tests
			// above it. One antenna number can therefore be reduced more than once on its way down
			// the chain.
			if (iAntennaTemp >= eAntennaNo._24.GetNum())
				iAntennaTemp -= eAntennaNo._24.GetNum();
			if (iAntennaTemp >= eAntennaNo._23.GetNum() && iAntennaTemp < eAntennaNo._24.GetNum())
				iAntennaTemp -= eAntennaNo._23.GetNum();
			if (iAntennaTemp >= eAntennaNo._22.GetNum() && iAntennaTemp < eAntennaNo._23.GetNum())
				iAntennaTemp -= eAntennaNo._22.GetNum();
			if (iAntennaTemp >= eAntennaNo._21.GetNum() && iAntennaTemp < eAntennaNo._22.GetNum())
				iAntennaTemp -= eAntennaNo._21.GetNum();
			if (iAntennaTemp >= eAntennaNo._20.GetNum() && iAntennaTemp < eAntennaNo._21.GetNum())
				iAntennaTemp -= eAntennaNo._20.GetNum();
			if (iAntennaTemp >= eAntennaNo._19.GetNum() && iAntennaTemp < eAntennaNo._20.GetNum())
				iAntennaTemp -= eAntennaNo._19.GetNum();
			if (iAntennaTemp >= eAntennaNo._18.GetNum() && iAntennaTemp < eAntennaNo._19.GetNum())
				iAntennaTemp -= eAntennaNo._18.GetNum();
			if (iAntennaTemp >= eAntennaNo._17.GetNum() && iAntennaTemp < eAntennaNo._18.GetNum())
				iAntennaTemp -= eAntennaNo._17.GetNum();
			if (iAntennaTemp >= eAntennaNo._16.GetNum() && iAntennaTemp < eAntennaNo._17.GetNum())
				iAntennaTemp -= eAntennaNo._16.GetNum();
			if (iAntennaTemp >= eAntennaNo._15.GetNum() && iAntennaTemp < eAntennaNo._16.GetNum())
				iAntennaTemp -= eAntennaNo._15.GetNum();
			if (iAntennaTemp >= eAntennaNo._14.GetNum() && iAntennaTemp < eAntennaNo._15.GetNum())
				iAntennaTemp -= eAntennaNo._14.GetNum();
			if (iAntennaTemp >= eAntennaNo._13.GetNum() && iAntennaTemp < eAntennaNo._14.GetNum())
				iAntennaTemp -= eAntennaNo._13.GetNum();
			if (iAntennaTemp >= eAntennaNo._12.GetNum() && iAntennaTemp < eAntennaNo._13.GetNum())
				iAntennaTemp -= eAntennaNo._12.GetNum();
			if (iAntennaTemp >= eAntennaNo._11.GetNum() && iAntennaTemp < eAntennaNo._12.GetNum())
				iAntennaTemp -= eAntennaNo._11.GetNum();
			if (iAntennaTemp >= eAntennaNo._10.GetNum() && iAntennaTemp < eAntennaNo._11.GetNum())
				iAntennaTemp -= eAntennaNo._10.GetNum();
			if (iAntennaTemp >= eAntennaNo._9.GetNum() && iAntennaTemp < eAntennaNo._10.GetNum())
				iAntennaTemp -= eAntennaNo._9.GetNum();

			// The folded antenna value replaces the first field, and the later fields are copied
			// after it in their original order.
			sNewParam += iAntennaTemp + "|";
			// The total removed by the cascade, divided by 256, becomes the extra value, and
			// integer division drops any part under 256. If the cascade removed 0x300 in all,
			// iCmdLeng is 3.
			iCmdLeng = (Integer.valueOf(aParams[0]) - iAntennaTemp) / 0x100;
			for (int iIndex = 1; iIndex < aParams.length; iIndex++) {
				sNewParam += aParams[iIndex] + "|";
			}
			// Strips the pipe the loop leaves after the last field, together with any other pipes
			// at the very end of the string.
			sNewParam = Helper_String.trimEnd(sNewParam, '|');
			// When nothing was removed, no segment is appended and the result is just the
			// re-joined fields.
			if (iCmdLeng > 0) {
				// If the last field already holds a "code,data" segment, the extra segment joins
				// it with "&"; otherwise it becomes a new pipe field. With the default code and
				// iCmdLeng 3, a last field "1" gives "…|1|10,0003" and a last field "5,AB" gives
				// "…|5,AB&10,0003".
				if (aParams[aParams.length - 1].contains(",")) {
					sNewParam += "&" + defaultCode + ","
							+ Helper_String.PadLeft(Integer.toHexString(iCmdLeng), 4, '0');
				} else {
					sNewParam += "|" + defaultCode + ","
							+ Helper_String.PadLeft(Integer.toHexString(iCmdLeng), 4, '0');
				}
			}
			return sNewParam;
		}
		return param;
	}

	/**
	 * Sends the smallest read request: the antenna and the read type's GetNum value in two fields,
	 * with no segments.
	 */
	public static int GetEPC(String sOPID, int intAntennaNo, eReadType readType) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
            param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds a third field with code 5 in front of the filter text. The write, lock and QT builders
	 * put code 2 in front of theirs. A null filter throws on trim, and the method returns -1.
	 */
	static public int GetEPC(String sOPID, int intAntennaNo, eReadType readType, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Matches on bank 01 from bit 0020 hex, which is 32. That equals (2 + 0) * 16, the address the
	 * start-offset overloads compute for offset 0, so the match skips the first two 16-bit words
	 * of the bank.
	 */
	static public int GetEPC_MatchEPC(String sOPID, int intAntennaNo, eReadType readType, String strEPCbuffer) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			// The match length is in bits, four per hex digit, so a 24-digit EPC gives 96, written
			// as the byte 0x60. The byte cast keeps only the low eight bits, so the pattern must
			// stay at or under 63 hex digits (252 bits) for the length to be right.
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
            param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * The start offset counts 16-bit words after the first two, so offset 1 gives (2 + 1) * 16 =
	 * 48, bit address 0x30.
	 */
	static public int GetEPC_MatchEPC(String sOPID, int intAntennaNo, eReadType readType, String strEPCbuffer,
			int intStartingAddr) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + intStartingAddr) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
            param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * The filter goes into the same field as the match, joined by "&", rather than into a new pipe
	 * field.
	 */
	static public int GetEPC_MatchEPC(String sOPID, int intAntennaNo, eReadType readType, String strEPCbuffer,
			int intStartingAddr, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + intStartingAddr) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Matches on bank 02 from bit 0000. Unlike the bank 01 matches, no two-word offset is added.
	 */
	static public int GetEPC_MatchTID(String sOPID, int intAntennaNo, eReadType readType, String strTIDbuffer) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank;
			param += "0000";
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	static public int GetEPC_MatchTID(String sOPID, int intAntennaNo, eReadType readType, String strTIDbuffer,
			int intStartingAddr) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			// The word offset is scaled by 16 directly, so offset 2 gives bit address 32.
			param += membank + Helper_Protocol.GetHexStringByUInt16(intStartingAddr * 16);
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Same TID-bank match with a code-5 filter joined by "&". A null TID pattern or filter throws,
	 * and -1 comes back.
	 */
	static public int GetEPC_MatchTID(String sOPID, int intAntennaNo, eReadType readType, String strTIDbuffer,
			int intStartingAddr, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank + Helper_Protocol.GetHexStringByUInt16(intStartingAddr * 16);
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds the fixed segment 2,0006 as the third field. Each GetEPC_TID… and
	 * GetEPC_ReservedData_TID… builder starts its segment list with it.
	 */
	static public int GetEPC_TID(String sOPID, int intAntennaNo, eReadType readType) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006";
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * The filter joins the fixed segment with "&", so the third field carries two segments.
	 */
	static public int GetEPC_TID(String sOPID, int intAntennaNo, eReadType readType, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006";
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Puts the fixed 2,0006 segment and a bank 01 match from bit 32 in one field, in that order.
	 */
	static public int GetEPC_TID_MatchEPC(String sOPID, int intAntennaNo, eReadType readType, String strEPCbuffer) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType + "|";
			param += "2,0006&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Same chain, with the bank 01 match placed by a word offset counted after the first two
	 * words.
	 */
	static public int GetEPC_TID_MatchEPC(String sOPID, int intAntennaNo, eReadType readType, String strEPCbuffer,
			int intStartingAddr) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + intStartingAddr) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * The filter comes last, after the fixed segment and the match.
	 */
	static public int GetEPC_TID_MatchEPC(String sOPID, int intAntennaNo, eReadType readType, String strEPCbuffer,
			int intStartingAddr, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + intStartingAddr) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Appends a bank 02 match from bit 0 to the fixed segment.
	 */
	static public int GetEPC_TID_MatchTID(String sOPID, int intAntennaNo, eReadType readType, String strTIDMemBank) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank;
			param += "0000";
			param += Helper_String.PrintHexString((byte) (strTIDMemBank.trim().length() * 4));
			param += strTIDMemBank.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * intBitStartAddr is multiplied by 16 like every other word offset here, so 1 gives bit
	 * address 16.
	 */
	static public int GetEPC_TID_MatchTID(String sOPID, int intAntennaNo, eReadType readType, String strTIDMemBank,
			int intBitStartAddr) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank + Helper_Protocol.GetHexStringByUInt16(intBitStartAddr * 16);
			param += Helper_String.PrintHexString((byte) (strTIDMemBank.trim().length() * 4));
			param += strTIDMemBank.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, TID match by word offset, then the code-5 filter, all in the third field.
	 */
	static public int GetEPC_TID_MatchTID(String sOPID, int intAntennaNo, eReadType readType, String strTIDMemBank,
			int intBitStartAddr, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank + Helper_Protocol.GetHexStringByUInt16(intBitStartAddr * 16);
			param += Helper_String.PrintHexString((byte) (strTIDMemBank.trim().length() * 4));
			param += strTIDMemBank.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Code 3 reads a range. The 16-bit start address is used as given, not scaled by 16 as match
	 * addresses are, and intDatalength goes in as one byte. Lengths above 255 keep only their low
	 * byte, so 256 is sent as 0.
	 */
	static public int GetEPC_TID_UserData(String sOPID, int intAntennaNo, eReadType readType, int intStartingAddr,
			int intDatalength) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, code-3 range, then the filter as the last segment.
	 */
	static public int GetEPC_TID_UserData(String sOPID, int intAntennaNo, eReadType readType, int intStartingAddr,
			int intDatalength, String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Three segments in one field: the fixed 2,0006, the code-3 range, then a bank 01 match from
	 * bit 32.
	 */
	static public int GetEPC_TID_UserData_MatchEPC(String sOPID, int intAntennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * intStartingAddr_Epc positions only the match. intStartingAddr still places the code-3 range
	 * unscaled.
	 */
	static public int GetEPC_TID_UserData_MatchEPC(String sOPID, int intAntennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer, int intStartingAddr_Epc) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + intStartingAddr_Epc) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Four segments: fixed, range, EPC match by offset, and the filter last.
	 */
	static public int GetEPC_TID_UserData_MatchEPC(String sOPID, int intAntennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer, int intStartingAddr_Epc,
			String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + intStartingAddr_Epc) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Like the EPC variant, but the match runs on bank 02 from bit 0.
	 */
	static public int GetEPC_TID_UserData_MatchTID(String sOPID, int intAntennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strTIDbuffer) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank;
			param += "0000";

			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * intStartingAddr_TID is scaled by 16 with no two-word offset, so 3 gives bit address 48.
	 */
	static public int GetEPC_TID_UserData_MatchTID(String sOPID, int intAntennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strTIDbuffer, int intStartingAddr_TID) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(intStartingAddr_TID * 16);

			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, range, TID match by offset, and the filter last.
	 */
	static public int GetEPC_TID_UserData_MatchTID(String sOPID, int intAntennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strTIDbuffer, int intStartingAddr_TID,
			String strFilter) {
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + readType.GetNum();
			param += "|2,0006&";
			param += "3,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(intStartingAddr_TID * 16);

			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Reads through segment code 4. The first field is antennaNo's string form and the second is
	 * readType's string form. ConvertToNewParam must be able to parse the first field as a decimal
	 * integer, or the call returns -1.
	 */
	static public int GetEPC_ReservedData(String sOPID, eAntennaNo antennaNo, eReadType readType, int intStartingAddr,
			int intDatalength) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Code-4 range followed by the code-5 filter, joined by "&".
	 */
	static public int GetEPC_ReservedData(String sOPID, eAntennaNo antennaNo, eReadType readType, int intStartingAddr,
			int intDatalength, String strFilter) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Code-4 range, then a bank 01 match from bit 32.
	 */
	static public int GetEPC_ReservedData_MacthEPC(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Code-4 range, the bank 01 match from bit 32, then the filter.
	 */
	static public int GetEPC_ReservedData_MacthEPC(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer, String strFilter) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Code-4 range, then a bank 02 match whose word offset is scaled by 16.
	 */
	static public int GetEPC_ReservedData_MacthTID(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strTIDbuffer, int intStartingAddr_TID) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(intStartingAddr_TID * 16);

			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Code-4 range, TID match by offset, and the filter last.
	 */
	static public int GetEPC_ReservedData_MacthTID(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strTIDbuffer, int intStartingAddr_TID,
			String strFilter) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(intStartingAddr_TID * 16);

			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed 2,0006 segment first, then the code-4 range, in one field.
	 */
	static public int GetEPC_ReservedData_TID(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|2,0006&4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, code-4 range, then the filter.
	 */
	static public int GetEPC_ReservedData_TID(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strFilter) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|2,0006&4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, code-4 range, then a bank 01 match from bit 32.
	 */
	static public int GetEPC_ReservedData_TID_MacthEPC(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|2,0006&4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, code-4 range, EPC match, and the filter last.
	 */
	static public int GetEPC_ReservedData_TID_MacthEPC(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strEPCbuffer, String strFilter) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|2,0006&4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank;
			param += "0020";
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Fixed segment, code-4 range, then a bank 02 match by word offset.
	 */
	static public int GetEPC_ReservedData_TID_MacthTID(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int intStartingAddr, int intDatalength, String strMacthTIDbuffer, int intStartingAddr_TID) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|2,0006&4,";
			param += Helper_Protocol.GetHexStringByUInt16(intStartingAddr);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(intStartingAddr_TID * 16);

			param += Helper_String.PrintHexString((byte) (strMacthTIDbuffer.trim().length() * 4));
			param += strMacthTIDbuffer.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * iStartingAddr_Epc places the bank 02 match, scaled by 16 like the other TID offsets, while
	 * iStartingAddr_ReservedData places the code-4 range unscaled.
	 */
	static public int GetEPC_ReservedData_TID_MacthTID(String sOPID, eAntennaNo antennaNo, eReadType readType,
			int iStartingAddr_ReservedData, int intDatalength, String strMacthTIDbuffer,
			int iStartingAddr_Epc, String strFilter) {
		int intRet = -1;
		try {
			String param = antennaNo + "|" + readType;
			param += "|2,0006&4,";
			param += Helper_Protocol.GetHexStringByUInt16(iStartingAddr_ReservedData);
			param += Helper_String.PrintHexString((byte) intDatalength);
			param += "&";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(iStartingAddr_Epc * 16);

			param += Helper_String.PrintHexString((byte) (strMacthTIDbuffer.trim().length() * 4));
			param += strMacthTIDbuffer.trim();
			param += "&5," + strFilter.trim();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Writes bank 1 from word 0001, sending a new PC word in front of the EPC so that the length
	 * it carries matches the data. Empty data returns -1 without any call. A string of spaces
	 * passes that check, is emptied by the replace, and is sent as the PC word 0000 alone.
	 */
	public static int WriteEPC(String sOPID, int intAntennaNo, String strWriteData) {
		String b;
		int intRet = -1;
		try {
			if (strWriteData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "1|";
				param += "0001|";
				strWriteData = strWriteData.replace(" ", "");
				// Rounds the hex digit count up to whole 16-bit words, so both 24 digits and 22
				// digits give 6 words.
				int iWordCount = strWriteData.length() % 4 == 0 ? strWriteData.length() / 4 : strWriteData
						.length() / 4 + 1;
				// PC word: EPC length in words in the top five bits
				String strPC = Helper_String.PadLeft(Integer.toHexString(iWordCount << 11), 4, '0');
				// Six words give 6 << 11 = 0x3000, so the PC is "3000". The pad fills PC plus EPC
				// to (6 + 1) * 4 = 28 digits, adding two zeros when 22 digits were given. The
				// count fits the five-bit field only up to 31 words (124 hex digits).
				param += Helper_String.PadRight(strPC + strWriteData, (iWordCount + 1) * 4, '0');
                // Code 4 marks any extra segment ConvertToNewParam adds for write requests.
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds a fourth field, a bank 01 match whose start is counted in words after the first two.
	 */
	public static int WriteEPC_MatchEPC(String sOPID, int intAntennaNo, String strWriteData, String strMacthData,
			int intBitStartAddr) {
		String b;
		int intRet = -1;
		try {
			if (strWriteData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "1|";
				param += "0001|";
				strWriteData = strWriteData.replace(" ", "");
				int iWordCount = strWriteData.length() % 4 == 0 ? strWriteData.length() / 4 : strWriteData
						.length() / 4 + 1;
				String strPC = Helper_String.PadLeft(Integer.toHexString(iWordCount << 11), 4, '0');
				param += Helper_String.PadRight(strPC + strWriteData, (iWordCount + 1) * 4, '0');
				param += "|";
				param += "1,";
				String membank = "";
				membank += "01";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(16 * (2 + intBitStartAddr));
				param += Helper_String.PrintHexString((byte) (strMacthData.trim().length() * 4));
				param += strMacthData.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	public static int WriteEPC_MatchEPC(String sOPID, int intAntennaNo, String strWriteData, String strMacthData,
			int intBitStartAddr, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strWriteData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "1|";
				param += "0001|";
				strWriteData = strWriteData.replace(" ", "");
				int iWordCount = strWriteData.length() % 4 == 0 ? strWriteData.length() / 4 : strWriteData
						.length() / 4 + 1;
				String strPC = Helper_String.PadLeft(Integer.toHexString(iWordCount << 11), 4, '0');
				param += Helper_String.PadRight(strPC + strWriteData, (iWordCount + 1) * 4, '0');
				param += "|";
				param += "1,";
				String membank = "";
				membank += "01";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(16 * (2 + intBitStartAddr));
				param += Helper_String.PrintHexString((byte) (strMacthData.trim().length() * 4));
				param += strMacthData.trim();
				// The filter is marked with code 2 and joined to the match with "&".
				param += "&2," + strFilter.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Matches on bank 02; 0 + offset leaves the offset a plain word count before it is scaled by
	 * 16.
	 */
	public static int WriteEPC_MatchTID(String sOPID, int intAntennaNo, String strWriteData, String strMacthTIDData,
			int intstartingAddr_TID) {
		String b;
		int intRet = -1;
		try {
			if (strWriteData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "1|";
				param += "0001|";
				strWriteData = strWriteData.replace(" ", "");
				int iWordCount = strWriteData.length() % 4 == 0 ? strWriteData.length() / 4 : strWriteData
						.length() / 4 + 1;
				String strPC = Helper_String.PadLeft(Integer.toHexString(iWordCount << 11), 4, '0');
				param += Helper_String.PadRight(strPC + strWriteData, (iWordCount + 1) * 4, '0');
				param += "|";
				param += "1,";
				String membank = "";
				membank += "02";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(16 * (0 + intstartingAddr_TID));
				param += Helper_String.PrintHexString((byte) (strMacthTIDData.trim().length() * 4));
				param += strMacthTIDData.trim();

                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * TID match by word offset, then the code-2 filter in the same field.
	 */
	public static int WriteEPC_MatchTID(String sOPID, int intAntennaNo, String strWriteData, String strMacthData,
			int intBitStartAddr, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strWriteData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "1|";
				param += "0001|";
				strWriteData = strWriteData.replace(" ", "");
				int iWordCount = strWriteData.length() % 4 == 0 ? strWriteData.length() / 4 : strWriteData
						.length() / 4 + 1;
				String strPC = Helper_String.PadLeft(Integer.toHexString(iWordCount << 11), 4, '0');
				param += Helper_String.PadRight(strPC + strWriteData, (iWordCount + 1) * 4, '0');
				param += "|";
				param += "1,";
				String membank = "";
				membank += "02";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(16 * (0 + intBitStartAddr));
				param += Helper_String.PrintHexString((byte) (strMacthData.trim().length() * 4));
				param += strMacthData.trim();
				param += "&2," + strFilter.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Writes bank 3 with the start address as a decimal field made by string concatenation. The
	 * data is padded with zeros on the right to whole four-digit words, so "ABCDE" becomes
	 * "ABCDE000". Spaces are not stripped from the data here, unlike WriteEPC.
	 */
	public static int WriteUserData(String sOPID, int intAntennaNo, String strMacthData, int intStartingAddr) {
		String b;
		int intRet = -1;
		try {
			if (strMacthData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "3|";
				param += intStartingAddr + "|";

				// The word count comes from the untrimmed length while the padding applies to the
				// trimmed text. " ABCD" has length 5, which gives two words and so "ABCD0000".
				int iByteCount = strMacthData.length() % 4 == 0 ? strMacthData.length() / 4 : strMacthData
						.length() / 4 + 1;
				String strMacthDataTemp = Helper_String.PadRight(strMacthData.trim(), iByteCount * 4, '0');
				param += strMacthDataTemp;

                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Bank 3 write with a bank 01 match in a fourth field; iStart_EPC counts words after the first
	 * two.
	 */
	public static int WriteUserData_MatchEPC(String sOPID, int intAntennaNo, String strMacthData,
			int intStartingAddr, String strEPCbuffer, int iStart_EPC) {
		String b;
		int intRet = -1;
		try {
			if (strMacthData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "3|";
				param += intStartingAddr + "|";

				int iByteCount = strMacthData.length() % 4 == 0 ? strMacthData.length() / 4 : strMacthData
						.length() / 4 + 1;
				String strMacthDataTemp = Helper_String.PadRight(strMacthData.trim(), iByteCount * 4, '0');
				param += strMacthDataTemp;
				param += "|";
				param += "1,";
				String membank = "";
				membank += "01";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16((2 + iStart_EPC) * 16);
				param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
				param += strEPCbuffer.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Bank 3 write, EPC match, then the code-2 filter joined by "&".
	 */
	public static int WriteUserData_MatchEPC(String sOPID, int intAntennaNo, String strMacthData,
			int intStartingAddr, String strEPCbuffer, int iStart_EPC, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strMacthData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "3|";
				param += intStartingAddr + "|";

				int iByteCount = strMacthData.length() % 4 == 0 ? strMacthData.length() / 4 : strMacthData
						.length() / 4 + 1;
				String strMacthDataTemp = Helper_String.PadRight(strMacthData.trim(), iByteCount * 4, '0');
				param += strMacthDataTemp;
				param += "|";
				param += "1,";
				String membank = "";
				membank += "01";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16((2 + iStart_EPC) * 16);
				param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
				param += strEPCbuffer.trim();
				param += "&2," + strFilter.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Bank 3 write with a bank 02 match; iStart_TID is scaled by 16 with no offset.
	 */
	public static int WriteUserData_MatchTID(String sOPID, int intAntennaNo, String strMacthData, int intStartingAddr,
			String strTIDbuffer, int iStart_TID) {
		String b;
		int intRet = -1;
		try {
			if (strMacthData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "3|";
				param += intStartingAddr + "|";

				int iByteCount = strMacthData.length() % 4 == 0 ? strMacthData.length() / 4 : strMacthData
						.length() / 4 + 1;
				String strMacthDataTemp = Helper_String.PadRight(strMacthData.trim(), iByteCount * 4, '0');
				param += strMacthDataTemp;
				param += "|";
				param += "1,";
				String membank = "";
				membank += "02";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(iStart_TID * 16);
				param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
				param += strTIDbuffer.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Bank 3 write, TID match, then the code-2 filter.
	 */
	public static int WriteUserData_MatchTID(String sOPID, int intAntennaNo, String strMacthData, int intStartingAddr,
			String strTIDbuffer, int iStart_TID, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strMacthData.length() > 0) {
				String param = intAntennaNo + "|";
				param += "3|";
				param += intStartingAddr + "|";

				int iByteCount = strMacthData.length() % 4 == 0 ? strMacthData.length() / 4 : strMacthData
						.length() / 4 + 1;
				String strMacthDataTemp = Helper_String.PadRight(strMacthData.trim(), iByteCount * 4, '0');
				param += strMacthDataTemp;
				param += "|";
				param += "1,";
				String membank = "";
				membank += "02";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(iStart_TID * 16);
				param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
				param += strTIDbuffer.trim();
				param += "&2," + strFilter.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Writes the password into bank 0 at word 0002. Any length other than exactly eight
	 * characters, counting spaces, returns -1 without a call. The text is sent as given, neither
	 * trimmed nor checked for hex digits.
	 */
	public static int WriteAccessPassWord(String sOPID, int intAntennaNo, String strAccessPassWord) {
		String b;
		int intRet = -1;
		try {
			if (strAccessPassWord.length() == 8) {
				String param = intAntennaNo + "|";
				param += "0|";
				param += "0002|";
				param += strAccessPassWord;
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	public static int WriteAccessPassWord(String sOPID, int intAntennaNo, String strAccessPassWord, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strAccessPassWord.length() == 8) {
				String param = intAntennaNo + "|";
				param += "0|";
				param += "0002|";
				param += strAccessPassWord;
				// The filter becomes a new pipe field and is not trimmed. A null filter is written
				// as the text "null" instead of throwing.
				param += "|2," + strFilter;
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Here the filter comes first and the bank 02 match follows it after "&", the reverse of the
	 * match-then-filter order used by the other builders.
	 */
	public static int WriteAccessPassWord_MatchTID(String sOPID, int intAntennaNo, String strAccessPassWord,
			String strMacthTIDData, int intstartingAddr_TID, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strAccessPassWord.length() == 8) {
				String param = intAntennaNo + "|";
				param += "0|";
				param += "0002|";
				param += strAccessPassWord;
				param += "|2," + strFilter;
				param += "&";
				param += "1,";
				String membank = "";
				membank += "02";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(16 * (0 + intstartingAddr_TID));
				param += Helper_String.PrintHexString((byte) (strMacthTIDData.trim().length() * 4));
				param += strMacthTIDData.trim();
                param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Same layout as the access password, but at word 0000 of bank 0.
	 */
	public static int WriteDestroyPassWord(String sOPID, int intAntennaNo, String strDestroyPassWord) {
		String b;
		int intRet = -1;
		try {
			if (strDestroyPassWord.length() == 8) {
				String param = intAntennaNo + "|";
				param += "0|";
				param += "0000|";
				param += strDestroyPassWord;
				param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds the untrimmed code-2 filter as a new pipe field.
	 */
	public static int WriteDestroyPassWord(String sOPID, int intAntennaNo, String strDestroyPassWord,
			String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strDestroyPassWord.length() == 8) {
				String param = intAntennaNo + "|";
				param += "0|";
				param += "0000|";
				param += strDestroyPassWord;
				param += "|2," + strFilter;
				param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * The filter comes first, then a bank 02 match by word offset after "&".
	 */
	public static int WriteDestroyPassWord_MatchTID(String sOPID, int intAntennaNo, String strDestroyPassWord,
			String strMacthTIDData, int intstartingAddr_TID, String strFilter) {
		String b;
		int intRet = -1;
		try {
			if (strDestroyPassWord.length() == 8) {
				String param = intAntennaNo + "|";
				param += "0|";
				param += "0000|";
				param += strDestroyPassWord;
				param += "|2," + strFilter;
				param += "&";
				param += "1,";
				String membank = "";
				membank += "02";
				param += membank
						+ Helper_Protocol.GetHexStringByUInt16(16 * (0 + intstartingAddr_TID));
				param += Helper_String.PrintHexString((byte) (strMacthTIDData.trim().length() * 4));
				param += strMacthTIDData.trim();
				param = ConvertToNewParam(param,"4");
				b = RFIDReader.WriteEPC(sOPID, param);
				intRet = RFIDReader.GetReturnData(b);
			}
		} catch (Exception ex) {
		}
		return intRet;
	}

    /**
     * Sends the area and type as their GetNum values in two fields. Code 3 marks any extra
     * segment, a code the destroy builders share.
     */
    public static int Lock(String sOPID, int intAntennaNo, eLockArea lockArea,
			eLockType lockType) {
		String b;
		int intRet = -1;
		try {
			String param = "" + intAntennaNo + "|"
					+ lockArea.GetNum() + "|" + lockType.GetNum();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.LockEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds a bank 01 match as a fourth field; iStart_EPC counts words after the first two.
	 */
	public static int Lock_MatchEPC(String sOPID, int intAntennaNo, eLockArea lockArea,
			eLockType lockType, String strEPCbuffer,
			int iStart_EPC) {
		String b;
		int intRet = -1;
		try {
			String param = "" + intAntennaNo + "|"
					+ lockArea.GetNum() + "|" + lockType.GetNum() + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + iStart_EPC) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.LockEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * EPC match, then the code-2 filter joined by "&".
	 */
	public static int Lock_MatchEPC(String sOPID, int intAntennaNo, eLockArea lockArea,
			eLockType lockType, String strEPCbuffer,
			int iStart_EPC, String strFilter) {
		String b;
		int intRet = -1;
		try {
			String param = "" + intAntennaNo + "|"
					+ lockArea.GetNum() + "|" + lockType.GetNum() + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + iStart_EPC) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param += "&2," + strFilter.trim();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.LockEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds a bank 02 match; iStart_TID is scaled by 16 with no offset.
	 */
	public static int Lock_MatchTID(String sOPID, int intAntennaNo, eLockArea lockArea,
			eLockType lockType, String strTIDbuffer,
			int iStart_TID) {
		String b;
		int intRet = -1;
		try {
			String param = "" + intAntennaNo + "|"
					+ lockArea.GetNum() + "|" + lockType.GetNum() + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(iStart_TID * 16);
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.LockEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * TID match, then the code-2 filter.
	 */
	public static int Lock_MatchTID(String sOPID, int intAntennaNo, eLockArea lockArea,
			eLockType lockType, String strTIDbuffer,
			int iStart_TID, String strFilter) {
		String b;
		int intRet = -1;
		try {
			String param = "" + intAntennaNo + "|"
					+ lockArea.GetNum() + "|" + lockType.GetNum() + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(iStart_TID * 16);
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param += "&2," + strFilter.trim();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.LockEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Passes the password as the second field with no length check, unlike WriteDestroyPassWord's
	 * eight-character rule.
	 */
	public static int Destroy(String sOPID, int intAntennaNo, String strDestroyPassWord) {
		String b;
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + strDestroyPassWord;
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.DestroyEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds a bank 01 match as a third field; the offset counts words after the first two.
	 */
	public static int Destroy_MatchEPC(String sOPID, int intAntennaNo, String strDestroyPassWord,
			String strEPCbuffer, int iStart_EPC) {
		String b;
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + strDestroyPassWord + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + iStart_EPC) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.DestroyEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * Adds a bank 02 match as a third field; the offset is scaled by 16 directly.
	 */
	public static int Destroy_MatchTID(String sOPID, int intAntennaNo, String strDestroyPassWord,
			String strTIDbuffer, int iStart_TID) {
		String b;
		int intRet = -1;
		try {
			String param = intAntennaNo + "|" + strDestroyPassWord + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(iStart_TID * 16);
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param = ConvertToNewParam(param,"3");
			b = RFIDReader.DestroyEPC(sOPID, param);
			intRet = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return intRet;
	}

	/**
	 * The second field is 0 here and 1 in the Set methods. This request skips ConvertToNewParam,
	 * so the antenna number is sent unfolded. A reply containing a pipe is returned as is, and an
	 * empty or non-hex reply throws inside the try and leaves the empty string.
	 */
	public static String GetQtTagOption(String sOPID, int intAntennaNo) {
		String strRet = "";
		try {
			String param = intAntennaNo + "|";
			param += "0";
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			} else {
				// Only the first reply character is used, read as a hex digit (0–F). Formatting it
				// as hex and parsing it back as base 16 keeps that value.
				int i = Integer.parseInt(String.format("%02x", Integer.valueOf(strTemp.substring(0, 1), 16)), 16);

				// Bit 3 of the digit gives the access mode and bit 2 the performance mode, and the
				// low two bits are ignored. "C" is 12: 12 / 8 = 1 and (12 - 8) / 4 = 1, so the
				// result is "1|1", while "4" gives "0|1".
				int iQT_AccessMode = i / 8;
				int iQT_PerformanceMode = (i - iQT_AccessMode * 8) / 4;
				strRet = iQT_AccessMode + "|" + iQT_PerformanceMode;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * Sends the filter with code 2 as a third field. The antenna field is the enum's string form,
	 * and it is not folded.
	 */
	public static String GetQtTagOption(String sOPID, eAntennaNo iAntennaNo,
			String strFilter) {
		String strRet = "";
		try {
			String param = iAntennaNo + "|";
			param += "0|";
			param += "2," + strFilter.trim();
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			} else {
				int i = Integer.parseInt(String.format("%02x", Integer.valueOf(strTemp.substring(0, 1), 16)), 16);
				int iQT_AccessMode = i / 8;
				int iQT_PerformanceMode = (i - iQT_AccessMode * 8) / 4;
				strRet = iQT_AccessMode + "|" + iQT_PerformanceMode;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * The match address is the word value 2 + iStart_EPC itself, not scaled by 16, formatted with
	 * ByteToString and left-padded to four characters. The bit length also goes through
	 * ByteToString, and sums above 255 wrap in the byte casts.
	 */
	public String GetQtTagOption_MatchEPC(String sOPID, eAntennaNo iAntennaNo, String strEPCbuffer, int iStart_EPC,
			String strFilter) {
		String strRet = "";
		try {
			String param = iAntennaNo + "|";
			param += "0|";

			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_String.PadLeft(Helper_String.ByteToString((byte) (2 + iStart_EPC)), 4, '0');
			param += Helper_String.ByteToString((byte) (strEPCbuffer.trim().length() * 4));

			param += strEPCbuffer.trim();
			param += "&2," + strFilter.trim();
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			} else {
				int i = Integer.parseInt(String.format("%02x", Integer.valueOf(strTemp.substring(0, 1), 16)), 16);

				int iQT_AccessMode = i / 8;
				int iQT_PerformanceMode = (i - iQT_AccessMode * 8) / 4;
				strRet = iQT_AccessMode + "|" + iQT_PerformanceMode;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * The TID match address is iStart_TID as a word value through ByteToString, padded to four
	 * characters. The filter follows the match with "&".
	 */
	public String GetQtTagOption_MatchTID(String sOPID, eAntennaNo iAntennaNo, String strTIDbuffer, int iStart_TID,
			String strFilter) {
		String strRet = "";
		try {
			String param = iAntennaNo + "|";
			param += "0|";

			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_String.PadLeft(Helper_String.ByteToString((byte) iStart_TID), 4, '0');
			param += Helper_String.ByteToString((byte) (strTIDbuffer.trim().length() * 4));

			param += strTIDbuffer.trim();
			param += "&2," + strFilter.trim();
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			} else {
				int i = Integer.parseInt(String.format("%02x", Integer.valueOf(strTemp.substring(0, 1), 16)), 16);
				int iQT_AccessMode = i / 8;
				int iQT_PerformanceMode = (i - iQT_AccessMode * 8) / 4;
				strRet = iQT_AccessMode + "|" + iQT_PerformanceMode;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * Writes the options through segment code 3. The reply is returned only when it contains a
	 * pipe; any other reply leaves the empty string.
	 */
	public String SetQtTagOption(String sOPID, eAntennaNo iAntennaNo, boolean bQT_AccessMode, boolean bQT_PerformanceMode) {
		String strRet = "";
		try {
			String param = iAntennaNo + "|";
			param += "1|";
			param += "3,";
			// A true flag clears its bit and false sets it. Access false with performance true
			// gives (1 << 3) + 0 = 8, sent as "8000"; both true give "0000", and both false give
			// "c000".
			int itemp = (bQT_AccessMode == true ? 0 : 1);
			int itemp2 = (bQT_PerformanceMode == true ? 0 : 1);
			String strAccess_PerformanceMode = String.format("%x", (itemp << 3) + (itemp2 << 2));

			param += strAccess_PerformanceMode + "000";
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * The order is match, code-2 filter, then the code-3 option segment, all in the third field.
	 * The EPC match start is iStart_EPC as given, without the + 2 used by GetQtTagOption_MatchEPC.
	 */
	public String SetQtTagOption_MatchEPC(String sOPID, eAntennaNo iAntennaNo, String strEPCbuffer, int iStart_EPC,
			boolean bQT_AccessMode, boolean bQT_PerformanceMode, String strFilter) {
		String strRet = "";
		try {
			String param = iAntennaNo + "|";
			param += "1|";

			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_String.PadLeft(Helper_String.ByteToString((byte) iStart_EPC), 4, '0');
			param += Helper_String.ByteToString((byte) (strEPCbuffer.trim().length() * 4));

			param += strEPCbuffer.trim();
			param += "&2," + strFilter.trim();
			param += "&";
			param += "3,";
			int itemp = (bQT_AccessMode == true ? 0 : 1);
			int itemp2 = (bQT_PerformanceMode == true ? 0 : 1);
			String strAccess_PerformanceMode = String.format("%x", (itemp << 3) + (itemp2 << 2));
			param += strAccess_PerformanceMode + "000";
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * Same order with a bank 02 match whose start is iStart_TID as a word value.
	 */
	public String SetQtTagOption_MatchTID(String sOPID, eAntennaNo iAntennaNo, String strTIDbuffer, int iStart_TID,
			boolean bQT_AccessMode, boolean bQT_PerformanceMode, String strFilter) {
		String strRet = "";
		try {
			String param = iAntennaNo + "|";
			param += "1|";

			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_String.PadLeft(Helper_String.ByteToString((byte) iStart_TID), 4, '0');
			param += Helper_String.ByteToString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			param += "&2," + strFilter.trim();

			param += "&";
			param += "3,";
			int itemp = (bQT_AccessMode == true ? 0 : 1);
			int itemp2 = (bQT_PerformanceMode == true ? 0 : 1);
			String strAccess_PerformanceMode = String.format("%x", (itemp << 3) + (itemp2 << 2));
			param += strAccess_PerformanceMode + "000";
			String strTemp = RFIDReader.QtTagOption(sOPID, param);
			if (strTemp.contains("|")) {
				strRet = strTemp;
			}
		} catch (Exception ex) {
		}
		return strRet;
	}

	/**
	 * Sends a fixed chain of segments with codes 7, 4, 3 and 1 and constant data after the antenna
	 * and iRFTimes fields. The request bypasses ConvertToNewParam, so the antenna number goes out
	 * unfolded.
	 */
	public int GetRFMicron_Temperature(String sOPID, int intAntennaNo, int iRFTimes) {
		int result = -1;
		try {
			String para = intAntennaNo + "|" + iRFTimes;
			para += "|7,01&";
			para += "4,000C03&";
			para += "3,000804&";
			para += "1,0300E000";

			String b = RFIDReader.Read_EPC(sOPID, para);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Returns 0 when any of the three fields is too short or the RSSI word is zero, so a rejected
	 * tag looks the same as a result that rounds to 0.
	 */
	public float RFMicron_ConvertTemperature(Tag_Model tag) {
		float result = 0;
		if (tag._RFTemperatureData.length() < 2) {
			return result;
		}
		if (tag._RFCaliberateTemperatureData.length() < 16) {
			return result;
		}
		if (tag._RFRSSIData.length() < 4) {
			return result;
		}
		byte[] bTemplate = null;
		byte[] bTemperature = null;
		byte[] bCaliTemplate = null;
		bTemplate = Helper_String.hexStringToBytes(tag._RFRSSIData);
		bTemperature = Helper_String.hexStringToBytes(tag._RFTemperatureData);
		bCaliTemplate = Helper_String.hexStringToBytes(tag._RFCaliberateTemperatureData);
		// Each 16-bit value is the first byte shifted high with the second byte masked to 0–255,
		// so a negative low byte does not sign-extend over the high half. Bytes 0x01 and 0xF0 give
		// 0x01F0.
		short Template = (short) ((bTemplate[0] << 8) | (bTemplate[1] & 255));
		if (Template == 0) {
			return result;
		}
		short Temperature = (short) ((bTemperature[0] << 8) | (bTemperature[1] & 255));
		// The eight calibration bytes are cut into packed fields of 16, 12, 11, 12, 11 and 2 bits,
		// in that order, 64 bits in all. Shifts and masks carry each field across byte boundaries.
		short C1_yt1 = (short) ((bCaliTemplate[0] << 8) | (bCaliTemplate[1] & 255));
		short C1_xt1 = (short) (((bCaliTemplate[2] & 255) << 4) | (bCaliTemplate[3] >> 4 & 15));
		short C1_yt80 = (short) (((bCaliTemplate[3] & 15) << 7) | (bCaliTemplate[4] >> 1 & 127));
		short C1_xt80 = (short) (((bCaliTemplate[4] & 1) << 11) | ((bCaliTemplate[5] & 255) << 3)
				| (bCaliTemplate[6] >> 5 & 7));
		short C2_yt1 = (short) (((bCaliTemplate[6] & 31) << 6) | (bCaliTemplate[7] >> 2 & 63));
		short C2_xt1 = (short) (bCaliTemplate[7] & 3);
		// Linear interpolation between the two calibration points
		double ResultTemp = (C2_yt1 - C1_yt80) * 1.0
				/ (C1_xt80 - C1_xt1) * (double) (Temperature - C1_xt1) + C1_yt80 - 800.0;
		// Multiplying by 1.0 makes the slope a double before the division, so it is not truncated.
		// Equal x calibration points give an infinite or NaN value rather than an exception. The
		// result is divided by 10 and rounded to hundredths, so 253.456 becomes 25.35.
		return Math.round(ResultTemp / 10.0 * 100.0) / 100.0F;
	}

	/**
	 * Sends a single code-8 segment after the antenna and iRFTimes fields, without antenna
	 * folding.
	 */
	public int GetEM_Temperature(String sOPID, int intAntennaNo, int iRFTimes) {
		int result = -1;
		try {
			String para = intAntennaNo + "|" + iRFTimes;
			para += "|8,01";
			String b = RFIDReader.Read_EPC(sOPID, para);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	public float EM_ConvertTemperature(Tag_Model tag) {
		float result = 0.0f;
		// Needs at least four hex digits, two bytes; shorter data returns 0.
		if (tag._EMSensorData.length() < 4) {
			return result;
		}
		byte[] b = Helper_String.hexStringToBytes(tag._EMSensorData);
		// The reading is nine bits: the second byte as 0–255, with bit 0 of the first byte as the
		// sign, extended by OR-ing 0xFF00, at 0.25 per step. "0064" gives 100 * 0.25 = 25.0, and
		// "01F0" gives 0xFFF0 = -16, so -4.0.
		short tmpS = (short) (b[1] & 255);
		byte tmpB = (byte) (b[0] & 1);
		if (tmpB == 1) {
			tmpS = (short) (tmpS | 65280);
		}
		return (float) (tmpS * 0.25);
	}

	public float CAB_ConvertTemperature(Tag_Model tag) {
		float result = 0.0f;
		// Needs at least eight hex digits, four bytes; shorter data returns 0.
		if (tag._CABSensorData.length() < 8) {
			return result;
		}
		byte[] b = Helper_String.hexStringToBytes(tag._CABSensorData);

		short temp = Helper_Byte.byte2Short(b);
		// The low 12 bits of the value from Helper_Byte.byte2Short are added to the fourth byte as
		// 0–255, which is negated when the third byte is nonzero. A sum of 500 gives exactly 24.9,
		// and the result is rounded to hundredths.
		short tmpS = (short) (temp & 0xfff);
		short tmpE = (short) (b[3] & 255);
		if (b[2] != 0) {
			tmpE = (short) (tmpE * -1);
		}
		double ResultTemp = 24.9 + ((tmpS + tmpE - 500) / 5.4817);
		return Math.round(ResultTemp * 1e2) / 100.0F;
	}

	/**
	 * Sends a single code-12 segment after the antenna and iRFTimes fields, without antenna
	 * folding.
	 */
	public int GetCAB_Temperature(String sOPID, int intAntennaNo, int iRFTimes) {
		int result = -1;
		try {
			String para = intAntennaNo + "|" + iRFTimes;
			para += "|12,01";
			String b = RFIDReader.Read_EPC(sOPID, para);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Accepts the sensor word only when bytes 0 and 2 have high nibble F, the five-bit header
	 * equals 4, and each of three check bits is the inverse of the XOR of its four data bits,
	 * which gives each five-bit group an odd count of ones. A null array, or one shorter than four
	 * bytes, returns false.
	 */
	public boolean LTU_VerifyTemperature(Tag_Model tag) {

		byte temperatureData[] = Helper_String.hexStringToBytes(tag._LTU32SensorData);
		if (temperatureData != null && temperatureData.length >= 4) {
			if ((temperatureData[0] & 0xf0) == 0xf0 && (temperatureData[2] & 0xf0) == 0xf0) {
				// Packs 24 bits: byte 0's low nibble at bits 20–23, byte 1 at 12–19, byte 2's low
				// nibble at 8–11 and byte 3 at 0–7. The header in bits 19–23 is 4 when byte 0 is
				// F2 and byte 1 is below 0x80.
				int tagHexData = ((temperatureData[0] & 0x0f) << 20) + ((temperatureData[1] & 0xff) << 12)
						+ ((temperatureData[2] & 0x0f) << 8) + (temperatureData[3] & 0xff);
				if ((tagHexData >> 19 & 0x1f) != 4) {
					return false;
				}

				// Parity checks over interleaved bit groups
				if (((byte) ((tagHexData >> 14) & 0x01) ^ (byte) ((tagHexData >> 11) & 0x01)
						^ (byte) ((tagHexData >> 8) & 0x01) ^ (byte) ((tagHexData >> 5) & 0x01)) == (byte) (tagHexData
								>> 2 & 0x01)) {
					// Bits 14, 11, 8 and 5 are checked against bit 2. The next two tests use the
					// same groups shifted down by one and by two, checked against bits 1 and 0.
					return false;
				}

				if (((byte) ((tagHexData >> 13) & 0x01) ^ (byte) ((tagHexData >> 10) & 0x01)
						^ (byte) ((tagHexData >> 7) & 0x01) ^ (byte) ((tagHexData >> 4) & 0x01)) == (byte) (tagHexData
								>> 1 & 0x01)) {
					return false;
				}

				if (((byte) ((tagHexData >> 12) & 0x01) ^ (byte) ((tagHexData >> 9) & 0x01)
						^ (byte) ((tagHexData >> 6) & 0x01) ^ (byte) ((tagHexData >> 3) & 0x01)) == (byte) (tagHexData
								>> 0 & 0x01)) {
					return false;
				}
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Repeats the Verify checks but returns 0 instead of false. The sensor field must decode to at
	 * least four bytes, because the packed value is built before any check runs.
	 */
	public float LTU_ConvertTemperature(Tag_Model tag) {

		int ResultTemp = 0;

		double temp = 0;
		byte temperatureData[] = Helper_String.hexStringToBytes(tag._LTU32SensorData);
		int tagHexData = ((temperatureData[0] & 0x0f) << 20) + ((temperatureData[1] & 0xff) << 12)
				+ ((temperatureData[2] & 0x0f) << 8) + (temperatureData[3] & 0xff);
		if ((temperatureData[0] & 0xf0) == 0xf0 && (temperatureData[2] & 0xf0) == 0xf0) {
			if ((tagHexData >> 19 & 0x1f) != 4) {
				return ResultTemp;
			}

			if (((byte) ((tagHexData >> 14) & 0x01) ^ (byte) ((tagHexData >> 11) & 0x01)
					^ (byte) ((tagHexData >> 8) & 0x01) ^ (byte) ((tagHexData >> 5) & 0x01)) == (byte) (tagHexData
							>> 2 & 0x01)) {
				return ResultTemp;
			}

			if (((byte) ((tagHexData >> 13) & 0x01) ^ (byte) ((tagHexData >> 10) & 0x01)
					^ (byte) ((tagHexData >> 7) & 0x01) ^ (byte) ((tagHexData >> 4) & 0x01)) == (byte) (tagHexData
							>> 1 & 0x01)) {
				return ResultTemp;
			}

			if (((byte) ((tagHexData >> 12) & 0x01) ^ (byte) ((tagHexData >> 9) & 0x01)
					^ (byte) ((tagHexData >> 6) & 0x01) ^ (byte) ((tagHexData >> 3) & 0x01)) == (byte) (tagHexData
							>> 0 & 0x01)) {
				return ResultTemp;
			}
			short Bin0 = 0;
			// Bin1 is the 16 bits between the check bits and the header, bits 3–18.
			int Bin1 = (tagHexData >> 3) & 0xFFFF;

			// Calibration comes from the user data through byte2Short when it decodes to at least
			// two bytes; otherwise Bin0 stays 0.
			if (tag._UserData != null && tag._UserData.length() > 0) {
				byte Calibration[] = Helper_String.hexStringToBytes(tag._UserData);
				if (Calibration != null && Calibration.length > 1) {
					Bin0 = Helper_Byte.byte2Short(Calibration);
				}
			}

			// With Bin1 + Bin0 = 0 this gives 11109.6 / 24 - 290 = 172.9. That is above 125, so
			// the next line applies: 1.2 * 172.9 - 25 = 182.48.
			temp = 11109.6 / ((Bin1 + Bin0) / 375.30 + 24) - 290;
			if (temp > 125) {
				temp = 1.2 * temp - 25;
			}
			// Rounding to an int count of hundredths and dividing by 100 keeps two decimals.
			ResultTemp = (int) Math.round(temp * 100);
		}
		return (float) ResultTemp / 100f;
	}

	/**
	 * Sends segments with codes 16 and 3 and fixed data, without antenna folding.
	 */
	public int GetLTU_Temperature(String sOPID, int intAntennaNo, int iRFTimes) {
		int result = -1;
		try {
			String para = intAntennaNo + "|" + iRFTimes;
			para += "|16,01&";
			para += "3,000801";
			String b = RFIDReader.Read_EPC(sOPID, para);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * The model's toString supplies the authentication segment. With a non-empty filter, the third
	 * field holds the code-5 filter and the model joined by "&". With a null or empty filter, the
	 * model stands alone in that field. A null model throws and gives -1.
	 */
	public int GetEPC_G2V2(String sOPID, int iAntennaNo, int iRFtimes, G2V2AuthenticateModel model,
			String strFilter) {
		int result = -1;
		try {
			String param = "" + iAntennaNo + "|" + iRFtimes;
			if (strFilter != null && !strFilter.isEmpty()) {
				param += "|5," + strFilter.trim();
				param += "&" + model.toString();
			} else {
				param += "|" + model.toString();
			}
            param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Passes a null filter, so only the model segment follows the first two fields.
	 */
	public int GetEPC_G2V2(String sOPID, int iAntennaNo, int iRFtimes, G2V2AuthenticateModel model) {
		return GetEPC_G2V2(sOPID, iAntennaNo, iRFtimes, model, null);
	}

	/**
	 * The bank 01 match comes first, then the optional filter, then the model, all joined by "&"
	 * in the third field. The EPC offset counts words after the first two.
	 */
	public int GetEPC_G2V2_MatchEPC(String sOPID, int iAntennaNo, int iRFtimes, G2V2AuthenticateModel model,
			String strEPCbuffer, int iStart_EPC, String strFilter) {
		int result = -1;
		try {
			String param = "" + iAntennaNo + "|" + iRFtimes + "|";
			param += "1,";
			String membank = "";
			membank += "01";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16((2 + iStart_EPC) * 16);
			param += Helper_String.PrintHexString((byte) (strEPCbuffer.trim().length() * 4));
			param += strEPCbuffer.trim();
			if (strFilter != null && !strFilter.isEmpty()) {
				param += "&5," + strFilter.trim();
			}
			param += "&" + model.toString();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Passes a null filter, so the match is followed directly by the model.
	 */
	public int GetEPC_G2V2_MatchEPC(String sOPID, int iAntennaNo, int iRFtimes, G2V2AuthenticateModel model,
			String strEPCbuffer, int iStart_EPC) {
		return GetEPC_G2V2_MatchEPC(sOPID, iAntennaNo, iRFtimes, model, strEPCbuffer, iStart_EPC, null);
	}

	/**
	 * Same order with a bank 02 match; iStart_TID is scaled by 16 with no offset.
	 */
	public int GetEPC_G2V2_MatchTID(String sOPID, int iAntennaNo, int iRFtimes, G2V2AuthenticateModel model,
			String strTIDbuffer, int iStart_TID, String strFilter) {
		int result = -1;
		try {
			String param = "" + iAntennaNo + "|" + iRFtimes + "|";
			param += "1,";
			String membank = "";
			membank += "02";
			param += membank
					+ Helper_Protocol.GetHexStringByUInt16(iStart_TID * 16);
			param += Helper_String.PrintHexString((byte) (strTIDbuffer.trim().length() * 4));
			param += strTIDbuffer.trim();
			if (strFilter != null && !strFilter.isEmpty()) {
				param += "&5," + strFilter.trim();
			}
			param += "&" + model.toString();
			param = ConvertToNewParam(param);
			String b = RFIDReader.Read_EPC(sOPID, param);
			result = RFIDReader.GetReturnData(b);
		} catch (Exception ex) {
		}
		return result;
	}

	/**
	 * Passes a null filter, so the TID match is followed directly by the model.
	 */
	public int GetEPC_G2V2_MatchTID(String sOPID, int iAntennaNo, int iRFtimes, G2V2AuthenticateModel model,
			String strTIDbuffer, int iStart_TID) {
		return GetEPC_G2V2_MatchTID(sOPID, iAntennaNo, iRFtimes, model, strTIDbuffer, iStart_TID, null);
	}
}
