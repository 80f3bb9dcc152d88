package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Helper.Helper_String;

/**
 * ISO18000-6B标签相关命令和数据
 */
public class Tag6B {
	/**
	 * 拼接成新命令（参数）
	 * 
	 * @param data 原始参数
	 * @return 新参数
	 */
	public static String ConvertToNewParam(String data) {
		// Passes null so the extra antenna field uses the default type "3".
		return ConvertToNewParam(data, null);
	}

	/**
	 * 拼接成新命令（参数）
	 * 
	 * @param data      原始参数
	 * @param matchWord 附加天线参数的类型标识，为null时使用"3"
	 * @return 新参数
	 */
	public static String ConvertToNewParam(String data, String matchWord) {
		String AdrTid = "";
		int Len = 0;
		if (matchWord == null)
			matchWord = "3";
		// split takes a regex, so the pipe must be escaped; an unescaped "|" would split between
		// every character.
		String[] arrayalign = data.split("\\|");
		// Input with fewer than two fields is returned unchanged, with no antenna rewriting.
		if (arrayalign.length >= 2) {
			int ant;
			// Throws NumberFormatException if the first field is not a decimal integer.
			ant = Integer.valueOf(arrayalign[0]);
			// The checks run from _24 down to _9, and the order matters. Each step removes the
			// largest antenna value that still fits, so the rest falls into lower ranges. A
			// remainder left after one subtraction can be cut again by a later step.
			if (ant >= eAntennaNo._24.GetNum()) {
				ant = ant - eAntennaNo._24.GetNum();
			}
			if (ant >= eAntennaNo._23.GetNum() && ant < eAntennaNo._24.GetNum()) {
				ant = ant - eAntennaNo._23.GetNum();
			}
			if (ant >= eAntennaNo._22.GetNum() && ant < eAntennaNo._23.GetNum()) {
				ant = ant - eAntennaNo._22.GetNum();
			}

			if (ant >= eAntennaNo._21.GetNum() && ant < eAntennaNo._22.GetNum()) {
				ant = ant - eAntennaNo._21.GetNum();
			}
			if (ant >= eAntennaNo._20.GetNum() && ant < eAntennaNo._21.GetNum()) {
				ant = ant - eAntennaNo._20.GetNum();
			}
			if (ant >= eAntennaNo._19.GetNum() && ant < eAntennaNo._20.GetNum()) {
				ant = ant - eAntennaNo._19.GetNum();
			}
			if (ant >= eAntennaNo._18.GetNum() && ant < eAntennaNo._19.GetNum()) {
				ant = ant - eAntennaNo._18.GetNum();
			}

			if (ant >= eAntennaNo._17.GetNum() && ant < eAntennaNo._18.GetNum()) {
				ant = ant - eAntennaNo._17.GetNum();
			}
			if (ant >= eAntennaNo._16.GetNum() && ant < eAntennaNo._17.GetNum()) {
				ant = ant - eAntennaNo._16.GetNum();
			}
			if (ant >= eAntennaNo._15.GetNum() && ant < eAntennaNo._16.GetNum()) {
				ant = ant - eAntennaNo._15.GetNum();
			}
			if (ant >= eAntennaNo._14.GetNum() && ant < eAntennaNo._15.GetNum()) {
				ant = ant - eAntennaNo._14.GetNum();
			}

			if (ant >= eAntennaNo._13.GetNum() && ant < eAntennaNo._14.GetNum()) {
				ant = ant - eAntennaNo._13.GetNum();
			}
			if (ant >= eAntennaNo._12.GetNum() && ant < eAntennaNo._13.GetNum()) {
				ant = ant - eAntennaNo._12.GetNum();
			}
			if (ant >= eAntennaNo._11.GetNum() && ant < eAntennaNo._12.GetNum()) {
				ant = ant - eAntennaNo._11.GetNum();
			}
			if (ant >= eAntennaNo._10.GetNum() && ant < eAntennaNo._11.GetNum()) {
				ant = ant - eAntennaNo._10.GetNum();
			}
			if (ant >= eAntennaNo._9.GetNum() && ant < eAntennaNo._10.GetNum()) {
				ant = ant - eAntennaNo._9.GetNum();
			}
			// Only the remainder after all subtractions goes out as the antenna field.
			AdrTid = AdrTid + ant + "|";
			// This is the total removed above, divided by 256. For example, if 512 was removed,
			// Len is 2 and the appended code is "0002".
			Len = (Integer.valueOf(arrayalign[0]) - ant) / 256;
			for (int i = 1; i < arrayalign.length; i++) {
				AdrTid = AdrTid + arrayalign[i] + "|";
			}
			// Removes the trailing separator added after the last field.
			AdrTid = Helper_String.trimEnd(AdrTid, '|');
			// Nothing is appended when nothing was removed, or when less than 256 was removed.
			if (Len > 0) {
				// If the last field already holds "type,value" items, the antenna item joins that
				// list with "&". Otherwise it becomes a new "|" field.
				if (arrayalign[arrayalign.length - 1].contains(",")) {
					AdrTid = AdrTid + "&" + matchWord + "," + Helper_String.PadLeft(Integer.toHexString(Len), 4, '0');
				} else {
					AdrTid = AdrTid + "|" + matchWord + "," + Helper_String.PadLeft(Integer.toHexString(Len), 4, '0');
				}
			}
			return AdrTid;
		}
		return data;
	}

	/**
	 * 读取指定天线的的6B标签
	 * 
	 * @param DeviceID 模块地址
	 * @param ant      天线号
	 * @param address  6B地址
	 * @param lenght   字节数
	 * @return [-1]表示失败; [0x00]表示成功;[其它]请参考ERROR部分
	 */
	public int Get6B(String DeviceID, int ant, int address, int lenght) {
		int res = -1;
		try {
			String AdrTid = ConvertToNewParam(ant + "|" + address + "|" + lenght);
			String Get6B = RFIDReader.Get6B(DeviceID, AdrTid);
			// Any exception, including a bad parameter string, is swallowed and leaves res at -1.
			res = RFIDReader.GetReturnData(Get6B);
		} catch (Exception ex) {

		}
		return res;
	}

	/**
	 * 读取指定天线的的6B标签数据
	 * 
	 * @param DeviceID   模块地址
	 * @param ant        天线号
	 * @param address    6B地址
	 * @param lenght     字节数
	 * @param FliterAddr 过滤地址
	 * @param FliterData 过滤数据
	 * @return [-1]表示失败; [0x00]表示成功;[其它]请参考ERROR部分
	 */
	public int Get6B_UserData(String DeviceID, int ant, int address, int lenght, int FliterAddr, int FliterData) {
		int res = -1;
		try {
			String AdrTid = ant + "|" + address + "|" + lenght + "|";
			// Each filter byte is two lowercase hex digits with no prefix. Values above 0xFF widen
			// the field.
			AdrTid = AdrTid + "1," + String.format("%02x", FliterAddr) + String.format("%02x", FliterData);
			AdrTid = ConvertToNewParam(AdrTid);
			String Get6B = RFIDReader.Get6B(DeviceID, AdrTid);
			res = RFIDReader.GetReturnData(Get6B);
		} catch (Exception ex) {

		}
		return res;
	}

	/**
	 * 读取指定天线的的6B标签数据
	 * 
	 * @param DeviceID   模块地址
	 * @param ant        天线号
	 * @param address    6B地址
	 * @param lenght     字节数
	 * @param FliterAddr 过滤地址
	 * @param FliterData 过滤数据
	 * @param Readtid    匹配的TID
	 * @return [-1]表示失败; [0x00]表示成功;[其它]请参考ERROR部分
	 */
	public int Get6B_UserData_MatchTID(String DeviceID, int ant, int address, int lenght, int FliterAddr,
			int FliterData, String Readtid) {
		int res = -1;
		try {
			String AdrTid = ant + "|" + address + "|" + lenght + "|";
			// "&" separates the filter item from the TID match item in the same field.
			AdrTid = AdrTid + "1," + String.format("%02x", FliterAddr) + String.format("%02x", FliterData) + "&";
			AdrTid = AdrTid + "2," + Readtid;
			AdrTid = ConvertToNewParam(AdrTid);
			String Get6B = RFIDReader.Get6B(DeviceID, AdrTid);
			res = RFIDReader.GetReturnData(Get6B);
		} catch (Exception ex) {

		}
		return res;
	}

	/**
	 * 写入指定天线的的6B标签
	 * 
	 * @param DeviceID   模块地址
	 * @param ant        天线号
	 * @param address    6B地址
	 * @param lenght     字节数
	 * @param inventotyd 6B数据
	 * @return [-1]表示失败; [0x00]表示成功;[其它]请参考ERROR部分
	 */
	public int Write6B(String DeviceID, int ant, String address, int lenght, String inventotyd) {
		int res = -1;
		try {
			String AdrTid = ant + "|" + address + "|" + String.valueOf(lenght) + "|";
			AdrTid = AdrTid + inventotyd;
			// Writes use type "1" for the appended antenna item instead of the default "3".
			String Write6B = RFIDReader.Write6B(DeviceID, ConvertToNewParam(AdrTid, "1"));
			res = RFIDReader.GetReturnData(Write6B);
		} catch (Exception ex) {

		}
		return res;
	}

	/**
	 * 锁定IS018000-6B电子标签
	 * 
	 * @param DeviceID 模块地址
	 * @param ant      天线号
	 * @param address  6B地址
	 * @param lenght   字节数
	 * @return [-1]表示失败; [0x00]表示成功;[其它]请参考ERROR部分
	 */
	public int Lock6B(String DeviceID, int ant, String address, int lenght) {
		int res = -1;
		// This method has no try block, so exceptions from parsing or the reader call reach the
		// caller instead of returning -1.
		String AdrTid = ant + "|" + address + "|" + lenght;
		String Lock6B = RFIDReader.Lock6B(DeviceID, ConvertToNewParam(AdrTid, "1"));
		res = RFIDReader.GetReturnData(Lock6B);
		return res;

	}

	/**
	 * 获取指定天线的6B标签锁定状态(主动命令)
	 * 
	 * @param DeviceID 模块地址
	 * @param ant      天线号
	 * @param address  6B地址
	 * @param lenght   字节数
	 * @return "-1"表示失败; 其它请参考返回结果部分
	 */
	public String GetLock6B_State(String DeviceID, int ant, String address, int lenght) {
		String res = "-1";
		String AdrTid = ant + "|" + address + "|" + lenght;
		// The reader's string result is returned as-is, and the initial "-1" is always
		// overwritten.
		res = RFIDReader.GetLock6B(DeviceID, ConvertToNewParam(AdrTid, "1"));
		return res;
	}
}
