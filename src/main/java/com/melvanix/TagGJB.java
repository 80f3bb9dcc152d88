package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Helper.Helper_Byte;
import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;

/**
 * GJB 协议标签 任务类
 */
public class TagGJB {

	/**
	 * 根据天线号生成新天线号码
	 * 新天线=旧天线+(逻辑天线*256)
	 * @param param  读取命令参数
	 */
	public static String ConvertToNewParam(String param)
	{
		// Delegates with a null address, so logical antenna type 6 is used.
		return ConvertToNewParam(param,null);
	}

	/**
	 * 根据天线号生成新天线号码
	 * 新天线=旧天线+(逻辑天线*256)
	 * @param param  读取命令参数
	 * @param address 逻辑天线参数的类型号,缺省为6
	 */
	public static String ConvertToNewParam(String param,String address){
		// Splits on '|'. Field 0 must be a decimal antenna number, or Integer.valueOf throws and
		// the calling method returns -1.
		String strEPC = "";
		int tempant = 0;
		// The read methods pass no address, so they use type 6. The write, lock and destroy
		// methods pass "3".
		if (null == address) { address = "6"; }

		// 解析消息
		String[] arrayStr = param.split("\\|");
		// 重组消息
		if (arrayStr.length >= 2) {
			// 取天线号
			tempant = Integer.valueOf(arrayStr[0]);
			// 获取实际天线号码
			if (tempant >= eAntennaNo._24.GetNum())
				tempant = tempant - eAntennaNo._24.GetNum();
			// These steps must run from _24 down to _9. Each step only applies when the value is
			// below the next higher constant, so after one subtraction no larger constant is taken
			// off again.
			if (tempant >= eAntennaNo._23.GetNum() && tempant < eAntennaNo._24.GetNum())
				tempant = tempant - eAntennaNo._23.GetNum();
			if (tempant >= eAntennaNo._22.GetNum() && tempant < eAntennaNo._23.GetNum())
				tempant = tempant - eAntennaNo._22.GetNum();
			if (tempant >= eAntennaNo._21.GetNum() && tempant < eAntennaNo._22.GetNum())
				tempant = tempant - eAntennaNo._21.GetNum();
			if (tempant >= eAntennaNo._20.GetNum() && tempant < eAntennaNo._21.GetNum())
				tempant = tempant - eAntennaNo._20.GetNum();
			if (tempant >= eAntennaNo._19.GetNum() && tempant < eAntennaNo._20.GetNum())
				tempant = tempant - eAntennaNo._19.GetNum();
			if (tempant >= eAntennaNo._18.GetNum() && tempant < eAntennaNo._19.GetNum())
				tempant = tempant - eAntennaNo._18.GetNum();
			if (tempant >= eAntennaNo._17.GetNum() && tempant < eAntennaNo._18.GetNum())
				tempant = tempant - eAntennaNo._17.GetNum();
			if (tempant >= eAntennaNo._16.GetNum() && tempant < eAntennaNo._17.GetNum())
				tempant = tempant - eAntennaNo._16.GetNum();
			if (tempant >= eAntennaNo._15.GetNum() && tempant < eAntennaNo._16.GetNum())
				tempant = tempant - eAntennaNo._15.GetNum();
			if (tempant >= eAntennaNo._14.GetNum() && tempant < eAntennaNo._15.GetNum())
				tempant = tempant - eAntennaNo._14.GetNum();
			if (tempant >= eAntennaNo._13.GetNum() && tempant < eAntennaNo._14.GetNum())
				tempant = tempant - eAntennaNo._13.GetNum();
			if (tempant >= eAntennaNo._12.GetNum() && tempant < eAntennaNo._13.GetNum())
				tempant = tempant - eAntennaNo._12.GetNum();
			if (tempant >= eAntennaNo._11.GetNum() && tempant < eAntennaNo._12.GetNum())
				tempant = tempant - eAntennaNo._11.GetNum();
			if (tempant >= eAntennaNo._10.GetNum() && tempant < eAntennaNo._11.GetNum())
				tempant = tempant - eAntennaNo._10.GetNum();
			if (tempant >= eAntennaNo._9.GetNum() && tempant < eAntennaNo._10.GetNum())
				tempant = tempant - eAntennaNo._9.GetNum();

			// The reduced antenna number replaces field 0. All other fields keep their order.
			strEPC = strEPC + tempant + "|";
			// 逻辑天线号
			int logicant = (Integer.valueOf(arrayStr[0]) - tempant) / 256;
			// 拼接剩下的参数
			for (int i = 1; i < arrayStr.length; i++) {
				strEPC = strEPC + arrayStr[i] + "|";
			}
			// 去除右边的竖线分隔符
			strEPC = Helper_String.trimEnd(strEPC, '|');
			// 如果有逻辑天线号，则追加逻辑天线参数
			if (logicant > 0) {
				// 如果最后一段已是参数区，则用&连接
				if (arrayStr[arrayStr.length - 1].contains(",")) {
					// A trailing segment that contains ',' is already a parameter area, so the
					// logical antenna parameter is joined with '&'. Otherwise it opens a new '|'
					// field.
					strEPC = strEPC + "&" + address + ",";
				} else {
					strEPC = strEPC + "|" + address + ",";
				}
				// The logical antenna number is written as 4 hex digits. For example, 3 becomes
				// "0003" and 300 becomes "012c".
				strEPC = strEPC + Helper_String.PadLeft(Integer.toHexString(logicant), 4, '0');
			}
		} else {
			// With fewer than two fields the input is returned unchanged and no logical antenna
			// parameter is added.
			strEPC = param;
		}

		return strEPC;
	}
	
	/**
	 * 事件：读取
	 * @param ReaderName 读写器对象名称
	 * @param Ant 工作天线
	 * @param ScanTime 扫描次时间
	 */
	public int GetGJB(String ReaderName, int Ant, int ScanTime)
	{
		// No AFI is given, so the 240 parameter opens its own field.
		return GetGJB(ReaderName, Ant, ScanTime, null);
	}

	/**
	 * 事件：读取
	 * @param ReaderName 读写器对象名称
	 * @param Ant 工作天线
	 * @param ScanTime 扫描次时间
	 * @param Afi AFI
	 */
	
	public int GetGJB(String ReaderName, int Ant, int ScanTime, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;

			String strExeParam;
			if (Afi != null) {
				// With an AFI, type 5 already fills the third field, so 240 is joined with '&'.
				// Without one it opens its own '|' field.
				strParam += "|5," + Afi.trim();
				strExeParam = strParam + "&240,01";
			} else {
				strExeParam = strParam + "|240,01";
			}

			// Any exception, including a bad antenna string, leaves iRet at -1.
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strExeParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取(匹配EPC)
	 * <br>** 参数MatchEpc头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchEpc
	 */
	public int GetGJB_MatchEPC(String ReaderName, int Ant, int ScanTime, String MatchEpc)
	{
		// The match starts at EPC index 0, which is sent as 0x10.
		return GetGJB_MatchEPC(ReaderName, Ant, ScanTime, MatchEpc, 0);
	}

	/**
	 * 读取(匹配EPC)：起始位置为0x10+StartEpcindex
	 * <br>** 参数MatchEpc头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchEpc
	 * @param StartEpcindex
	 */
	public int GetGJB_MatchEPC(String ReaderName, int Ant, int ScanTime, String MatchEpc, int StartEpcindex)
	{
		return GetGJB_MatchEPC(ReaderName, Ant, ScanTime, MatchEpc, StartEpcindex, null);
	}

	/**
	 * 读取(匹配EPC)：起始位置为0x10+StartEpcindex
	 * <br>**参数MatchEpc头两个字节为EPC的长度(Hex值)+后续内容
	 * <br>**可选,使用定采定读模式(定采Afi:05)
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchEpc
	 * @param StartEpcindex
	 * @param Afi
	 */
	public int GetGJB_MatchEPC(String ReaderName, int Ant, int ScanTime, String MatchEpc, int StartEpcindex, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime + "|";


			String strMatch = "";

			strMatch += "10";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) ( 0x10 + StartEpcindex)));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchEpc.trim().length() * 4));
			// 匹配内容
			strMatch += MatchEpc.trim();

			// Field 2 is opened with '|' by the preceding text. Further parameters are chained
			// with '&'.
			strParam += "1," + strMatch;
			// Afi
			if (Afi != null) {
				strParam += "&5," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取(匹配TID)
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchTid 头两个字节为TID的长度(Hex值)+后续内容
	 */
	public int GetGJB_MatchTID(String ReaderName, int Ant, int ScanTime, String MatchTid)
	{
		// The match starts at TID index 0.
		return GetGJB_MatchTID(ReaderName, Ant, ScanTime, MatchTid, 0);
	}

	/**
	 * 读取(匹配TID)：起始位置为StartTidindex
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * 
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchTid 头两个字节为TID的长度(Hex值)+后续内容
	 * @param StartTidindex 匹配起始位置
	 */
	public int GetGJB_MatchTID(String ReaderName, int Ant, int ScanTime, String MatchTid, int StartTidindex)
	{
		return GetGJB_MatchTID(ReaderName, Ant, ScanTime, MatchTid, StartTidindex,null);
	}

	/**
	 * 读取(匹配TID)：起始位置为StartTidindex
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * <br>******** 可选,使用定采定读模式(定采Afi:05)
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchTid 头两个字节为TID的长度(Hex值)+后续内容
	 * @param StartTidindex 匹配起始位置
	 * @param Afi
	 */
	
	public int GetGJB_MatchTID(String ReaderName, int Ant, int ScanTime, String MatchTid, int StartTidindex, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime + "|";


			String strMatch = "";

			strMatch += "00";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (StartTidindex)));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchTid.trim().length() * 4));
			// 匹配内容
			strMatch += MatchTid.trim();

			strParam += "1," + strMatch;
			// Afi
			if (Afi != null) {
				strParam += "&5," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取TID
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 */
	public int GetGJB_TID(String ReaderName, int Ant, int ScanTime)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;

			// Type 2 with "0004" is the TID read parameter shared by every TID method.
			strParam += "|2,0004";
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取TID(匹配EPC)
	 * <br>** 掩码头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchEpc
	 */
	
	public int GetGJB_TID_MatchEPC(String ReaderName, int Ant, int ScanTime, String MatchEpc)
	{
		// The match starts at EPC index 0, which is sent as 0x10.
		return GetGJB_TID_MatchEPC(ReaderName, Ant, ScanTime, MatchEpc, 0);
	}


	/**
	 * 读取TID(匹配EPC)：起始位置为0x10+StartEpcindex
	 * <br>** 掩码头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchEpc
	 * @param StartEpcindex
	 */
	public int GetGJB_TID_MatchEPC(String ReaderName, int Ant, int ScanTime, String MatchEpc, int StartEpcindex)
	{
		return GetGJB_TID_MatchEPC(ReaderName,Ant,ScanTime,MatchEpc,StartEpcindex,null);
	}

	/**
	 * 读取TID(匹配EPC)：起始位置为0x10+StartEpcindex
	 * <br>** 掩码头两个字节为EPC的长度(Hex值)+后续内容
	 * <br>可选,使用定采定读模式(定采Afi:05)
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchEpc
	 * @param StartEpcindex
	 * @param Afi
	 */
	
	public int GetGJB_TID_MatchEPC(String ReaderName, int Ant, int ScanTime, String MatchEpc, int StartEpcindex, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;

			// The trailing '&' lets the match parameter follow in the same field.
			strParam += "|2,0004&";

			String strMatch = "";

			strMatch += "10";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) ( 0x10 + StartEpcindex)));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchEpc.trim().length() * 4));
			// 匹配内容
			strMatch += MatchEpc.trim();

			strParam += "1," + strMatch;
			// Afi
			if (Afi != null) {
				strParam += "&5," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取TID(匹配TID)
	 * <br>**MatchTid:头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchTid 头两个字节为TID的长度(Hex值)+后续内容
	 */
	public int GetGJB_TID_MatchTID(String ReaderName, int Ant, int ScanTime, String MatchTid)
	{
		return GetGJB_TID_MatchTID(ReaderName,Ant,ScanTime,MatchTid,0);
	}

	/**
	 * 读取TID(匹配TID)
	 * <br>**MatchTid:头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchTid
	 * @param StartTidindex
	 */
	public int GetGJB_TID_MatchTID(String ReaderName, int Ant, int ScanTime, String MatchTid, int StartTidindex)
	{
		return GetGJB_TID_MatchTID(ReaderName,Ant,ScanTime,MatchTid,StartTidindex,null);
	}

	/**
	 * 读取TID(匹配TID)
	 * <br>**MatchTid:头两个字节为TID的长度(Hex值)+后续内容
	 * <br>可选,使用定采定读模式(定采Afi:05)
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param MatchTid
	 * @param StartTidindex
	 * @param Afi
	 */
	 
	public int GetGJB_TID_MatchTID(String ReaderName, int Ant, int ScanTime, String MatchTid, int StartTidindex, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;

			strParam += "|2,0004&";

			String strMatch = "";

			strMatch += "00";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (StartTidindex)));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchTid.trim().length() * 4));
			// 匹配内容
			strMatch += MatchTid.trim();

			strParam += "1," + strMatch;
			// Afi
			if (Afi != null) {
				strParam += "&5," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取TID + 用户区数据
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 */
	public int GetGJB_TID_UserData(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;
			strParam += "|2,0004&";

			String strMatch = "";

			// Type 3 is the user data read. It is joined after the TID parameter with '&'.
			strMatch += "3,";

			strMatch += "30";

			// UserStart is written as a 16-bit hex word.
			strMatch += Helper_Protocol.GetHexStringByUInt16(UserStart);

			// UserLen is cast to a byte, so only values 0 to 255 are sent as given.
			strMatch += Helper_String.PrintHexString((byte) UserLen);

			strParam += strMatch;

			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取TID+用户区数据(匹配EPC)
	 * <br>** 掩码头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 * @param MatchEpc 掩码内容(头两个字节为EPC的长度(Hex值)+后续内容)
	 */
	public int GetGJB_TID_UserData_MatchEPC(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen, String MatchEpc)
	{
		return GetGJB_TID_UserData_MatchEPC(ReaderName,Ant,ScanTime,UserStart,UserLen,MatchEpc,0);
	}

	/**
	 * 读取TID+用户区数据(匹配EPC)：起始位置为0x10+StartEpcindex
	 * <br>** 掩码头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 * @param MatchEpc 掩码内容(头两个字节为EPC的长度(Hex值)+后续内容)
	 * @param StartEpcindex 
	 */
	public int GetGJB_TID_UserData_MatchEPC(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen, String MatchEpc, int StartEpcindex)
	{
		return GetGJB_TID_UserData_MatchEPC(ReaderName,Ant,ScanTime,UserStart,UserLen,MatchEpc,StartEpcindex,null);
	}

	/**
	 * 读取TID+用户区数据(匹配EPC)：起始位置为0x10+StartEpcindex
	 * <br>** 掩码头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 * @param MatchEpc 掩码内容(头两个字节为EPC的长度(Hex值)+后续内容)
	 * @param Afi
	 * @param StartEpcindex 
	 */

	public int GetGJB_TID_UserData_MatchEPC(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen, String MatchEpc, int StartEpcindex, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;

			strParam += "|2,0004&";

			String strMatch = "";

			strMatch += "3,";

			strMatch += "30";

			strMatch += Helper_Protocol.GetHexStringByUInt16(UserStart);

			strMatch += Helper_String.PrintHexString((byte) UserLen);

			// The '&' here joins the EPC match after the user data parameter.
			strParam += strMatch + "&";

			String strMatch2 = "";

			strMatch2 += "10";
			// 起始位置(二进制)
			strMatch2 += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) ( 0x10 + StartEpcindex)));
			// 匹配长度(二进制)
			strMatch2 += Helper_String.PrintHexString((byte) (MatchEpc.trim().length() * 4));
			// 匹配内容
			strMatch2 += MatchEpc.trim();

			strParam += "1," + strMatch2;
			// Afi
			if (Afi != null) {
				strParam += "&5," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 读取TID+用户区数据(匹配TID)
	 * <br>** 掩码头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 * @param MatchTid 掩码内容(头两个字节为TID的长度(Hex值)+后续内容)
	 */
	public int GetGJB_TID_UserData_MatchTID(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen, String MatchTid)
	{
		return GetGJB_TID_UserData_MatchTID(ReaderName,Ant,ScanTime,UserStart,UserLen,MatchTid,0);
	}

	/**
	 * 读取TID+用户区数据(匹配TID)：起始位置为StartTidindex
	 * <br>** 掩码头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 * @param MatchTid 掩码内容(头两个字节为TID的长度(Hex值)+后续内容)
	 * @param StartTidindex 
	 */
	public int GetGJB_TID_UserData_MatchTID(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen, String MatchTid, int StartTidindex)
	{
		return GetGJB_TID_UserData_MatchTID(ReaderName,Ant,ScanTime,UserStart,UserLen,MatchTid,StartTidindex,null);
	}

	/**
	 * 读取TID+用户区数据(匹配TID)：起始位置为StartTidindex
	 * <br>** 掩码头两个字节为TID的长度(Hex值)+后续内容
	 * <br>** 可选,使用定采定读模式(定采Afi:05)
	 * @param ReaderName
	 * @param Ant
	 * @param ScanTime
	 * @param UserStart
	 * @param UserLen
	 * @param MatchTid 掩码内容(头两个字节为TID的长度(Hex值)+后续内容)
	 * @param Afi
	 * @param StartTidindex 
	 */
	
	public int GetGJB_TID_UserData_MatchTID(String ReaderName, int Ant, int ScanTime, int UserStart, int UserLen, String MatchTid, int StartTidindex, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam = "" + Ant + "|" + ScanTime;

			strParam += "|2,0004&";

			String strMatch = "";

			strMatch += "3,";

			strMatch += "30";

			strMatch += Helper_Protocol.GetHexStringByUInt16(UserStart);

			strMatch += Helper_String.PrintHexString((byte) UserLen);

			strParam += strMatch + "&";

			String strMatch2 = "";

			strMatch2 += "00";
			// 起始位置(二进制)
			strMatch2 += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) (StartTidindex)));
			// 匹配长度(二进制)
			strMatch2 += Helper_String.PrintHexString((byte) (MatchTid.trim().length() * 4));
			// 匹配内容
			strMatch2 += MatchTid.trim();

			strParam += "1," + strMatch2;
			// Afi
			if (Afi != null) {
				strParam += "&5," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.GetGB(ReaderName, ConvertToNewParam(strParam)));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 写入
	 * @param ReaderName
	 * @param Ant
	 * @param Data 仅用户区数据
	 */
	public int WriteGJB(String ReaderName, int Ant, String Data)
	{
		int iRet = -1;
		try {
			// An empty Data sends nothing and returns -1.
			if (Data.length() > 0) {
				String strParam = "";
				strParam += Ant + "|";
				// 用户区=16
				strParam += "16" + "|";
				// 从地址
				strParam += "0000" + "|";

				// 数据块数(每块4个字符)
				Data = Data.replace(" ", "");
				int blockcount = Data.length() % 4 == 0 ? Data.length() / 4
						: (Data.length() / 4) + 1;
				// The block count goes in the high byte of a 4-digit hex word. For example,
				// "ABCDEF" is 6 chars, which gives 2 blocks; 2<<8 = 512 = 0x200, which is written
				// "0200".
				String arrayBlockCount = Helper_String.PadLeft(Integer.toHexString((blockcount << 8)), 4, '0');

				// 块数 + 数据
				Data = Helper_String.PadRight(arrayBlockCount + Data, (blockcount + 1) * 4, '0');
				strParam += Data;
				// Only user area 16 with start address 0000 is written here.
				iRet = RFIDReader.GetReturnData(RFIDReader.WriteGB(ReaderName, ConvertToNewParam(strParam+"|240,01","3")));
			}
		} catch (Exception ex) {

		}

		return iRet;
	}
	
	/**
	 * 写入
	 * @param ReaderName
	 * @param Ant
	 * @param MemBank
	 * @param Data 写入数据
	 */
	public int WriteGJB(String ReaderName, int Ant, int MemBank, String Data)
	{
		int iRet = -1;
		try {
			if (Data.length() > 0) {
				String strParam = "";
				strParam += Ant + "|";
				// 存储区(用户区=16)
				strParam += MemBank + "|";
				// 从地址
				if (MemBank >= 0x30) {
					strParam += "0000" + "|";
				} else {
					strParam += "0000" + "|";
				}

				// 用户区
				if (MemBank == 0X10) {
					Data = Data.replace(" ", "");
					int blockcount = Data.length() % 4 == 0 ? Data.length() / 4
							: (Data.length() / 4) + 1;
					String arrayBlockCount = Helper_String.PadLeft(Integer.toHexString((blockcount << 8)), 4, '0');

					// 块数 + 数据
					Data = Helper_String.PadRight(arrayBlockCount + Data, (blockcount + 1) * 4, '0');
					strParam += Data;
				} else if (MemBank == 0X20) {
					// Area 0x20 data is always padded to 8 hex chars. Longer input is passed on as
					// it is.
					Data = Helper_String.PadRight(Data.replace(" ", ""), 8, '0');
					strParam += Data;
				} else if (MemBank >= 0x30) {
					// Areas 0x30 and above get whole 4-char blocks with no count word. For
					// example, "ABCDE" becomes "ABCDE000".
					int blockcount = Data.length() % 4 == 0 ? Data.length() / 4 : (Data.length() / 4) + 1;
					int blockcount_hex = blockcount * 2;
					Data = Helper_String.PadRight(Data.replace(" ", ""), blockcount * 4, '0');
					strParam += Data;
				}
				// Any other MemBank value below 0x30 adds no data field.
				iRet = RFIDReader.GetReturnData(RFIDReader.WriteGB(ReaderName, ConvertToNewParam(strParam+"|240,01","3")));
			}
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 写入(指定TID)
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param MatchTid Tag的TID号码
	 */
	public int WriteGJB_MatchTID(String ReaderName, int Ant, int MemBank, String Data, String MatchTid, int Address)
	{
		// No AFI is given, so no type 2 parameter is added.
		return WriteGJB_MatchTID( ReaderName,  Ant,  MemBank,  Data,  MatchTid,  Address,null);
	}


	/**
	 * 写入(指定TID)
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param MatchTid Tag的TID号码
	 * @param Afi
	 */
	
	public int WriteGJB_MatchTID(String ReaderName, int Ant, int MemBank, String Data, String MatchTid, int Address, String Afi)
	{
		int iRet = -1;
		try {
			if (Data.length() > 0) {
				String strParam = "";
				strParam += Ant + "|";
				// 存储区(用户区=16)
				strParam += MemBank + "|";
				// 从地址
				if (MemBank >= 0x30) {
					strParam += "0000" + "|";
				} else {
					strParam += "0000" + "|";
				}

				// 用户区
				if (MemBank == 0X10) {
					Data = Data.replace(" ", "");
					int blockcount = Data.length() % 4 == 0 ? Data.length() / 4
							: (Data.length() / 4) + 1;
					String arrayBlockCount = Helper_String.PadLeft(Integer.toHexString((blockcount << 8)), 4, '0');

					// 块数 + 数据
					Data = Helper_String.PadRight(arrayBlockCount + Data, (blockcount + 1) * 4, '0');
					// Here the data field ends with '|' because the TID match field follows it.
					strParam += Data + "|";
				} else if (MemBank == 0X20) {
					Data = Helper_String.PadRight(Data.replace(" ", ""), 8, '0');
					strParam += Data + "|";
				} else if (MemBank >= 0x30) {
					int blockcount = Data.length() % 4 == 0 ? Data.length() / 4 : (Data.length() / 4) + 1;
					Data = Helper_String.PadRight(Data.replace(" ", ""), blockcount * 4, '0');
					strParam += Data + "|";
				}
				// 匹配内容
				String strMatch = "";
				// "00" starts a TID match. The EPC matches start with "10".
				strMatch += "00";
				// 起始位置(二进制)
				strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) Address));
				// 匹配长度(二进制)
				strMatch += Helper_String.PrintHexString((byte) (MatchTid.trim().length() * 4));
				// 匹配内容
				strMatch += MatchTid.trim();

				strParam += "1," + strMatch;
				// Afi
				if (Afi != null) {
					// The write and lock methods send Afi as type 2, while the read methods send
					// it as type 5.
					strParam += "&2," + Afi.trim();
				}
				strParam += "&240,01";
				iRet = RFIDReader.GetReturnData(RFIDReader.WriteGB(ReaderName, ConvertToNewParam(strParam,"3")));

			}
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 锁定
	 * @param ReaderName
	 * @param Ant
	 * @param iLock 锁定类型
	 * @param LockLen 锁定区长
	 */
	public int LockGJB(String ReaderName, int Ant, int iLock, int LockLen)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam += Ant + "|";

			// The lock type and length are sent as decimal fields with no match. 240 opens a new
			// '|' field.
			strParam += iLock + "|" + LockLen;
			iRet = RFIDReader.GetReturnData(RFIDReader.LockGB(ReaderName, ConvertToNewParam(strParam + "|240,01","3")));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 锁定(指定EPC)：起始位置为0x10+Address
	 * <br>**参数MatchEpc头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param iLock 锁定类型
	 * @param LockLen 锁定区长
	 * @param MatchEpc Tag的EPC号码
	 * @param Address 匹配起始位置
	 */
	public int LockGJB_MatchEPC(String ReaderName, int Ant, int iLock, int LockLen, String MatchEpc, int Address)
	{
		return LockGJB_MatchEPC( ReaderName,  Ant,  iLock,  LockLen,  MatchEpc,  Address,null);
	}

	/**
	 * 锁定(指定EPC)：起始位置为0x10+Address
	 * <br>**参数MatchEpc头两个字节为EPC的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param iLock 锁定类型
	 * @param LockLen 锁定区长
	 * @param MatchEpc Tag的EPC号码
	 * @param Afi
	 * @param Address 匹配起始位置
	 */
	
	public int LockGJB_MatchEPC(String ReaderName, int Ant, int iLock, int LockLen, String MatchEpc, int Address, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam += Ant + "|";

			strParam += iLock + "|" + LockLen + "|";

			// 匹配内容
			String strMatch = "";
			strMatch += "10";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) ( 0x10 + Address)));

			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchEpc.trim().length() * 4));
			// 匹配内容
			strMatch += MatchEpc.trim();

			strParam += "1," + strMatch;
			// Afi
			if (Afi != null) {
				strParam += "&2," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.LockGB(ReaderName, ConvertToNewParam(strParam,"3")));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 锁定(指定TID)：起始位置为Address
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param iLock 锁定类型
	 * @param LockLen 锁定区长
	 * @param MatchTid Tag的TID号码
	 * @param Address 匹配起始位置
	 */
	public int LockGJB_MatchTID(String ReaderName, int Ant, int iLock, int LockLen, String MatchTid, int Address)
	{
		return LockGJB_MatchTID( ReaderName,  Ant,  iLock,  LockLen,  MatchTid,  Address,null);
	}

	/**
	 * 锁定(指定TID)：起始位置为Address
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant
	 * @param iLock 锁定类型
	 * @param LockLen 锁定区长
	 * @param MatchTid Tag的TID号码
	 * @param Afi
	 * @param Address 匹配起始位置
	 */
	
	public int LockGJB_MatchTID(String ReaderName, int Ant, int iLock, int LockLen, String MatchTid, int Address, String Afi)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam += Ant + "|";

			strParam += iLock + "|" + LockLen + "|";

			// 匹配内容
			String strMatch = "";
			strMatch += "00";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) Address));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchTid.trim().length() * 4));
			// 匹配内容
			strMatch += MatchTid.trim();

			strParam += "1," + strMatch;
			// Afi
			if (Afi != null) {
				strParam += "&2," + Afi.trim();
			}
			strParam += "&240,01";
			iRet = RFIDReader.GetReturnData(RFIDReader.LockGB(ReaderName, ConvertToNewParam(strParam,"3")));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 毁灭
	 */
	public int DestroyGJB(String ReaderName, int Ant, String DestroyPwd)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam += Ant + "|";

			// The password is inserted as given, with no trimming or padding.
			strParam += DestroyPwd;

			iRet = RFIDReader.GetReturnData(RFIDReader.DestroyGB(ReaderName, ConvertToNewParam(strParam+"|240,01","3")));
		} catch (Exception ex) {

		}

		return iRet;
	}


	/**
	 * 毁灭(匹配EPC)：起始位置为0x10+Address
	 * <br>** 参数MatchEpc头两个字节为EPC的长度(Hex值)+后续内容
	 * @param Ant 天线
	 * @param DestroyPwd 毁灭密码
	 * @param MatchEpc：EPC号码
	 * @param Address 匹配起始位置
	 */
	
	public int DestroyGJB_MatchEPC(String ReaderName, int Ant, String DestroyPwd, String MatchEpc, int Address)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam += Ant + "|";

			strParam += DestroyPwd + "|";

			// 匹配内容
			String strMatch = "";
			strMatch += "10";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) ( 0x10 + Address)));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchEpc.trim().length() * 4));
			// 匹配内容
			strMatch += MatchEpc.trim();

			// No AFI option exists for destroy. 240 always follows the match with '&'.
			strParam += "1," + strMatch;

			iRet = RFIDReader.GetReturnData(RFIDReader.DestroyGB(ReaderName, ConvertToNewParam(strParam+ "&240,01","3")));
		} catch (Exception ex) {

		}

		return iRet;
	}

	/**
	 * 毁灭(指定TID)：起始位置为Address
	 * <br>**参数MatchTid头两个字节为TID的长度(Hex值)+后续内容
	 * @param ReaderName
	 * @param Ant 天线
	 * @param DestroyPwd 毁灭密码
	 * @param MatchTid TID号码
	 * @param Address 匹配起始位置
	 */
	
	public int DestroyGJB_MatchTID(String ReaderName, int Ant, String DestroyPwd, String MatchTid, int Address)
	{
		int iRet = -1;
		try {
			String strParam = "";
			strParam += Ant + "|";

			strParam += DestroyPwd + "|";

			// 匹配内容
			String strMatch = "";
			strMatch += "00";
			// 起始位置(二进制)
			strMatch += Helper_String.Bytes2String(Helper_Byte.short2Byte((short) Address));
			// 匹配长度(二进制)
			strMatch += Helper_String.PrintHexString((byte) (MatchTid.trim().length() * 4));
			// 匹配内容
			strMatch += MatchTid.trim();

			strParam += "1," + strMatch;

			iRet = RFIDReader.GetReturnData(RFIDReader.DestroyGB(ReaderName, ConvertToNewParam(strParam+ "&240,01","3")));
		} catch (Exception ex) {

		}

		return iRet;
	}
}
