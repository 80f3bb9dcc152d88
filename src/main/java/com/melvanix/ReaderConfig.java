/*
 * Turns reader settings into text commands sent by address and turns the replies back into Java
 * values. Each setter builds a parameter from its arguments, with '|' between fields, '&' between
 * sub-parameters and tagged pairs written as n,value. It passes that to a Param_Option or
 * RFID_Option call and usually returns the int that RFIDReader.GetReturnData makes of the reply;
 * the other setters return reply text, often with replies starting with '-' turned into -1.
 * Getters either return the reply raw or parse it into maps, ints, enums or labels such as
 * Open/Close, falling back to Error when its shape does not match. The only state the class keeps
 * is the static DIC_RF table, which GetReaderWorkFrequency fills on first use.
 * RequestWiFiDataToTxt and GetAntennaStandingWaveRatio run multi-step exchanges; the other methods
 * each make one or two calls.
 */
package com.melvanix;

import com.melvanix.Enumeration.eAntennaNo;
import com.melvanix.Enumeration.eBaudrate;
import com.melvanix.Enumeration.eETSI_866_to_868MHz;
import com.melvanix.Enumeration.eFCC_902_to_928MHz;
import com.melvanix.Enumeration.eGB_840_to_845MHz;
import com.melvanix.Enumeration.eGB_920_to_925MHz;
import com.melvanix.Enumeration.eGB_920_to_925MHz_and_GB_840_to_845MHz;
import com.melvanix.Enumeration.eGPI;
import com.melvanix.Enumeration.eGPO;
import com.melvanix.Enumeration.eGPOState;
import com.melvanix.Enumeration.eID_923_to_925MHz;
import com.melvanix.Enumeration.eJP_916_to_921MHz;
import com.melvanix.Enumeration.eRF_Range;
import com.melvanix.Enumeration.eRUS_866_to_867MHz;
import com.melvanix.Enumeration.eTW_922_to_927MHz;
import com.melvanix.Enumeration.eTriggerCode;
import com.melvanix.Enumeration.eTriggerStart;
import com.melvanix.Enumeration.eTriggerStop;
import com.melvanix.Enumeration.eWF_Mode;
import com.melvanix.Enumeration.eWiegandDetails;
import com.melvanix.Enumeration.eWiegandFormat;
import com.melvanix.Enumeration.eWiegandSwitch;
import com.melvanix.Enumeration.eWorkMode;
import com.melvanix.Helper.Helper_String;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

/**
 * Has no instance fields, so any instance can serve any reader. Every public method takes the
 * reader's address as its first argument and hands it to the option call. The static DIC_RF map is
 * shared by all instances.
 */
public class ReaderConfig {

	/**
	 * 停止盘点
	 * 
	 * @param readerAddress
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int Stop(String readerAddress) {
		int readerReturn = -1;
		// The StopReader reply goes straight to RFIDReader.GetReturnData, so the result is
		// whatever code that method derives. The -1 set above is replaced whenever the call
		// returns.
		readerReturn = RFIDReader.GetReturnData(RFID_Option.StopReader(readerAddress));
		return readerReturn;
	}

	/**
	 * 设置读写器网络参数
	 * 
	 * @param readerAddress
	 *            读写器地址
	 * @param ipAddress
	 *            读写器Ip地址
	 * @param port
	 *            网络端口
	 * @param Gateway
	 *            网关
	 * @param Mac
	 *            MAC，为null时不设定
	 * @return
	 */
	public int SetReaderNetworkPortParam(String readerAddress, String ipAddress, String port, String Gateway,
			String Mac) {
		int readerReturn = -1;
		// IP, port and gateway must all be non-null and non-empty. Otherwise nothing is sent and
		// -1 is returned without contacting the reader.
		if (!Helper_String.isNullOrEmpty(ipAddress) && !Helper_String.isNullOrEmpty(port)
				&& !Helper_String.isNullOrEmpty(Gateway)) {
			// Fields are joined with '|' and the trailing '|' is kept, so with placeholders I, P
			// and G and no MAC the parameter is I|P|G|. A MAC follows as sub-parameter 1 with its
			// '&', as in I|P|G|1,M&.
			String value = ipAddress + "|" + port + "|" + Gateway + "|";
			// MAC
			if (!Helper_String.isNullOrEmpty(Mac)) {
				value += "1," + Mac + "&";
			}
			readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderNetworkPortParam(readerAddress, value));
		}
		return readerReturn;
	}

	/**
	 * 设置读写器网络参数
	 * 
	 * @param readerAddress
	 *            读写器地址
	 * @param ipAddress
	 *            读写器Ip地址
	 * @param port
	 *            网络端口
	 * @param Gateway
	 *            网关
	 * 
	 * @return
	 */
	public int SetReaderNetworkPortParam(String readerAddress, String ipAddress, String port, String Gateway) {
		// Passes null for the MAC, which the five-argument overload treats as absent, so no MAC
		// sub-parameter is sent.
		return SetReaderNetworkPortParam(readerAddress, ipAddress, port, Gateway, null);
	}

	/**
	 * 获取IP地址
	 * 
	 * @param readerAddress
	 * @return 返回IP参数
	 */
	public String GetReaderNetworkPortParam(String readerAddress) {
		// Returns the reply text without parsing it.
		return Param_Option.GetReaderNetworkPortParam(readerAddress);
	}

	/**
	 * 设置GPO输出
	 * 
	 * @param readerAddress
	 * @param gpo
	 * @return
	 */
	public int SetReaderGPOState(String readerAddress, HashMap<eGPO, eGPOState> gpo) {
		int readerReturn = -1;
		// Each entry becomes key,value using the enums' text forms, joined by '&'. hasNext is
		// checked after each entry, so no separator trails the last one. Entries follow HashMap
		// iteration order, and an empty map sends an empty parameter.
		String value = "";
		Iterator itr = gpo.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry pair = (Map.Entry) itr.next();
			value += pair.getKey() + "," + pair.getValue();
			if (itr.hasNext())
				value += "&";
		}
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderGPOState(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 还原出厂设置
	 * 
	 * @param readerAddress
	 * @return
	 */
	public int SetReaderRestoreFactory(String readerAddress) {
		int readerReturn = -1;
		// Sends the same fixed 8-character token on every call; the caller supplies only the
		// address.
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderRestoreFactory(readerAddress, "5AA5A55A"));
		return readerReturn;
	}

	/**
	 * 设置通信参数
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param rate
	 *            Rate，为null时不设定
	 * @param max_AntennaNo
	 *            最大连接天线ID，为null时不设定
	 * @param Interval
	 *            数据保留时间，为null时不设定
	 * @param empty
	 *            空口输出周期，为null时不设定
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetEPCBaseBandParam(String readerAddress, Integer rate, Integer max_AntennaNo, Integer Interval,
			Integer empty) {
		int readerReturn = -1;
		// Each non-null argument adds a tagged sub-parameter in a fixed order: 1 for rate, 2 for
		// max_AntennaNo, 3 for Interval and 4 for empty.
		String value = "";
		// 通信速率
		if (rate != null) {
			value += "1," + rate + "&";
		}
		// 最大天线ID
		if (max_AntennaNo != null) {
			value += "2," + max_AntennaNo + "&";
		}
		// 数据保留时间
		if (Interval != null) {
			value += "3," + Interval + "&";
		}
		// 空口输出周期
		if (empty != null) {
			value += "4," + empty + "&";
		}
		// Drops the one trailing '&'. With only rate 2 and Interval 5 set, 1,2&3,5& becomes
		// 1,2&3,5. With every argument null the text stays empty, and an empty parameter is still
		// sent.
		if (value.endsWith("&")) {
			value = value.substring(0, value.length() - 1);
		}
		readerReturn = RFIDReader.GetReturnData(RFID_Option.SetEPCBaseBandParam(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取通信参数 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 通信参数
	 */
	public String GetEPCBaseBandParam(String readerAddress) {
		// Returns the reply text unparsed.
		return RFID_Option.GetEPCBaseBandParam(readerAddress);
	}

	/**
	 * 设置天线功率
	 *
	 * @param readerAddress
	 *            读写器
	 * @param antPower
	 *            天线功率列表
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetANTPowerParam(String readerAddress, HashMap<Integer, Integer> antPower) {
		int readerReturn = -1;
		String value = "";

		// Builds antenna,power pairs in decimal joined by '&', in map iteration order. A map of
		// antenna 1 to 30 and antenna 2 to 25 gives pairs such as 1,30&2,25. An empty map sends an
		// empty parameter.
		Iterator itr = antPower.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry pair = (Map.Entry) itr.next();
			value += pair.getKey() + "," + pair.getValue();
			if (itr.hasNext())
				value += "&";
		}

		readerReturn = RFIDReader.GetReturnData(RFID_Option.SetReaderPower(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取天线功率
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 功率列表,Key 天线ID，Value 天线功率
	 */
	public HashMap<Integer, Integer> GetANTPowerParam(String readerAddress) {
		HashMap<Integer, Integer> dic_Power = new HashMap<Integer, Integer>();
		// Splits the reply into '&' parts of the form antenna,power. A part without exactly two
		// comma fields is skipped, so an empty reply yields an empty map. Two fields that are not
		// decimal integers throw NumberFormatException, and a repeated antenna ID keeps the last
		// power read.
		String[] temp = RFID_Option.GetANTPowerParam(readerAddress).split("&");
		if (temp.length > 0) {
			for (String t : temp) {
				String[] l = t.split(",");
				if (l.length == 2)
					dic_Power.put(Integer.valueOf(l[0]), Integer.valueOf(l[1]));
			}
		}
		return dic_Power;
	}

	/**
	 * @description 获取天线功率
	 * @param readerAddress 读写器地址
	 * @return str 功率列表,antennaID,功率&antennaID,功率&...
	 * 
	 */
	public String GetANTPowerParam2(String readerAddress) {
		// Returns the same reply as GetANTPowerParam without parsing, so malformed parts reach the
		// caller as they are.
		String str = RFID_Option.GetANTPowerParam(readerAddress);
		return str;
	}

	/**
	 * 设置盘点标签 <br>
	 * 
	 * @param readerAddress
	 *            读写器<br>
	 * @param option
	 *            选项<br>
	 * @param time
	 *            时间<br>
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetTagUpdateParam(String readerAddress, int option, int time) {
		int readerReturn = -1;
		String value = "";
		// Sub-parameter 1 carries option and 2 carries time, both in decimal. For example, option
		// 1 with time 10 gives 1,1&2,10.
		value = "1," + option + "&" + "2," + time;
		readerReturn = RFIDReader.GetReturnData(RFID_Option.SetTagUpdateParam(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取盘点标签<br>
	 * 
	 * @param readerAddress
	 * @return str 盘点标签参数
	 */
	public String GetTagUpdateParam(String readerAddress) {
		return RFID_Option.GetTagUpdateParam(readerAddress);
	}

	/**
	 * 设置读写器时钟UTC <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param UTC
	 *            UTC格式如：2011-11-11 11:11.11.11
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderUTC(String readerAddress, String UTC) {
		int readerReturn = -1;
		// 获取时间
		UTC = UTC.replace('&', ' ');
		// The '&' replaced just above lets 2011-11-11&11:11:11 be read like 2011-11-11 11:11:11.
		// getTimestamp returns epoch milliseconds, which are turned into decimal text here.
		UTC = String.valueOf(getTimestamp(UTC));
		// Turns the millisecond count into seconds, a dot and the three millisecond digits. For
		// example, 1234567890123 becomes "1234567890.123". It assumes the count has at least three
		// digits.
		UTC = UTC.substring(0, UTC.length() - 3) + "." + UTC.substring(UTC.length() - 3);
		// The reader receives seconds with a three-digit millisecond fraction, the same shape
		// GetReaderUTC splits on '.' when reading the clock back.
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderUTC(readerAddress, UTC));
		return readerReturn;
	}

	/**
	 * Accepts space, '-', '.' and ':' interchangeably by turning them all into ':' and splitting,
	 * then rebuilds the yyyy-mm-dd hh:mm:ss[.f] text that Timestamp.valueOf needs. For 2011-11-11
	 * 11:11.11.11, the seven parts give 2011-11-11 11:11:11.11, which Timestamp reads as 110 ms
	 * past the second. Any count other than six or seven leaves t empty, and Timestamp.valueOf
	 * throws IllegalArgumentException, which SetReaderUTC does not catch.
	 */
	private long getTimestamp(String time) {
		time = time.replace(' ', ':');
		time = time.replace('-', ':');
		time = time.replace('.', ':');
		String[] list = time.split(":");
		String t = "";
		if (list.length == 6)
			t = list[0] + "-" + list[1] + "-" + list[2] + " " + list[3] + ":" + list[4] + ":" + list[5];
		if (list.length == 7)
			t = list[0] + "-" + list[1] + "-" + list[2] + " " + list[3] + ":" + list[4] + ":" + list[5] + "."
					+ list[6];
		// Timestamp.valueOf reads the text in the JVM default time zone, so the same input gives
		// different epoch values on machines set to different zones.
		return Timestamp.valueOf(t).getTime();
	}

	/**
	 * 获取读写器时钟UTC <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return UTC格式yyyy-MM-dd HH:mm:ss.SSS
	 */
	public String GetReaderUTC(String readerAddress) {
		String UTC = null;
		String value = Param_Option.GetReaderUTC(readerAddress);
		// The reply is read as seconds.milliseconds. The dot is escaped because split takes a
		// regular expression.
		String[] list = value.split("\\.");
		if (list.length == 2) {
			long s = Long.valueOf(list[0]);
			long ms = Long.valueOf(list[1]);
			// Combines both parts into epoch milliseconds: 1234567890.123 gives 1234567890 * 1000
			// + 123 = 1234567890123.
			ms += s * 1000;
			Date date = new Date(ms);
			// Formats in the JVM default time zone as yyyy-MM-dd HH:mm:ss.SSS. Non-numeric parts
			// throw NumberFormatException above, and a reply that does not split into two parts is
			// returned unchanged.
			UTC = getDateFormat(TimeZone.getDefault()).format(date);
		} else {
			return value;
		}

		return UTC;
	}

	/**
	 * Creates a new SimpleDateFormat on each call. That class is not thread-safe, so a fresh
	 * instance keeps concurrent callers from sharing one formatter.
	 */
	private SimpleDateFormat getDateFormat(TimeZone timeZone) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		sdf.setTimeZone(timeZone);
		return sdf;
	}

	/**
	 * 设置串口通讯参数 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param value
	 *            通讯速率，取值 0 - 5
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetReaderSerialPortParam(String readerAddress, eBaudrate value) {
		int readerReturn = -1;
		// Only enum numbers 0 through 5 are sent; any other number returns -1 without contacting
		// the reader. What is sent is the enum's text form, not its number.
		if (value.GetNum() >= 0 && value.GetNum() <= 5) {
			readerReturn = RFIDReader
					.GetReturnData(Param_Option.SetReaderSerialPortParam(readerAddress, value.toString()));
		}
		return readerReturn;
	}

	/**
	 * 获取串口通讯参数 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return Baudrate
	 */
	public eBaudrate GetReaderSerialPortParam(String readerAddress) {
		// The reply must be a decimal integer, or Integer.valueOf throws NumberFormatException.
		// Numbers outside the enum are handled by GetEnum.
		return eBaudrate.GetEnum(Integer.valueOf(Param_Option.GetReaderSerialPortParam(readerAddress)));
	}

	/**
	 * 设置透传波特率和格式
	 *
	 * @param readerAddress
	 *            读写器
	 * @param value
	 *            波特率和格式[String]
	 * 
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetReaderMacParam(String readerAddress, String value) {
		int readerReturn = -1;
		// value is passed through without checks or formatting.
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderMacParam(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取透传波特率和格式 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return String
	 */
	public String GetReaderMacParam(String readerAddress) {
		return Param_Option.GetReaderMacParam(readerAddress);
	}

	/**
	 * 设置RS485
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param value
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetReader485(String readerAddress, String value) {
		int readerReturn = -1;
		// value is passed through unchanged, as in SetReaderMacParam.
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReader485(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取RS485
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 地址<br>
	 */
	public String GetReader485(String readerAddress) {
		// Keeps only the text before the first '|' and drops any later fields. A reply without '|'
		// is returned whole.
		return Param_Option.GetReader485(readerAddress).split("\\|")[0];
	}

	/**
	 * 设置读写器作为Client和Server
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param value
	 *            工作模式
	 * @param ip
	 *            ip地址
	 * @param port
	 *            网络端口
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetReaderServerOrClient(String readerAddress, eWorkMode value, String ip, String port) {
		int readerReturn = -1;
		String param = "";
		// Number 0 is server mode, which sends only the port as sub-parameter 1, as in 0|1,P, and
		// never reads ip. In client mode the host goes under tag 2 when Helper_String.IsIP accepts
		// it and under tag 162 otherwise. The port follows as tag 3 after '&' and a space, as in
		// 1|2,H& 3,P. Both values are trimmed, so a null port, or a null ip in client mode, throws
		// NullPointerException.
		if (value.GetNum() == 0) // server
		{
			param = "0" + "|" + "1," + port.trim();
		} else {
			// IPv4 地址
			if (Helper_String.IsIP(ip.trim()))
				param = "1" + "|" + "2," + ip.trim() + "&" + " 3," + port.trim();
			else // 域名
				param = "1" + "|" + "162," + ip.trim() + "&" + " 3," + port.trim();
		}
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderServerOrClient(readerAddress, param));
		return readerReturn;
	}

	/**
	 * 获取读写器作为Client和Server
	 * 
	 * @param readerAddress
	 * @return
	 */
	public String GetReaderServerOrClient(String readerAddress) {
		// A split limit of 0 drops trailing empty fields, so the reply must still have four fields
		// after that. A first field of 0 gives Server|field1, a first field of 1 gives
		// Client|field2|field3, and any other shape gives Error.
		String[] values = Param_Option.GetReaderServerOrClient(readerAddress).split("\\|", 0);
		if (values.length == 4) {
			if (values[0].equals("0"))
				return "Server|" + values[1];
			else if (values[0].equals("1"))
				return "Client|" + values[2] + "|" + values[3];
			else
				return "Error";
		} else
			return "Error";
	}

	/**
	 * 获取设备信息 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 设备信息
	 */
	public String GetReaderInformation(String readerAddress) {
		// Returns the reply text unparsed.
		return Param_Option.GetReaderInformation(readerAddress);
	}

	/**
	 * 获得读写器基带软件版本号 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 读写器基带软件版本号[String]
	 */
	public static String GetReaderBaseBandSoftVersion(String readerAddress) {
		// Static, so it can be called without an instance. The reply is returned unparsed.
		return Param_Option.GetReaderBaseBandSoftVersion(readerAddress);
	}

	/**
	 * 获取基带设备SN号
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return SN号
	 */
	public static String GetReaderBaseBandSerialNo(String readerAddress) {
		// Also static. GetSN further down makes the same call but maps failures to -1 or -2.
		return Param_Option.GetReaderBaseBandSerialNo(readerAddress);
	}

	/**
	 * 获取基带属性 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 属性 String
	 */
	public String GetReaderProperty(String readerAddress) {
		// Returns the reply text unparsed.
		return RFID_Option.GetReaderProperty(readerAddress);
	}

	/**
	 * 设置读写器 RF <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param region
	 *            区域
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderRF(String readerAddress, eRF_Range region) {
		int readerReturn = -1;
		// The region's text form is sent as it is.
		readerReturn = RFIDReader.GetReturnData(RFID_Option.SetReaderRF(readerAddress, region.toString()));
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_GB_840_to_845MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eGB_840_to_845MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Switch number 1 sends just 1 and ignores frequencySelection, which may then be null.
		// Otherwise the chosen channels follow 0| as their enum numbers joined by commas: numbers
		// 0, 3 and 5 give 0|0,3,5, and an empty list gives 0|. param is then reused to hold the
		// reader's reply, which GetReturnData turns into the result.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eGB_840_to_845MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(chn 920-925Mhz) <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_GB_920_to_925MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eGB_920_to_925MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same scheme as the 840–845 MHz setter, with eGB_920_to_925MHz numbers forming the
		// channel list after 0|.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eGB_920_to_925MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(chn)
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_GB_920_to_925MHz_and_GB_840_to_845MHz(String readerAddress,
			eWF_Mode frequencySwitch,
			ArrayList<eGB_920_to_925MHz_and_GB_840_to_845MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same scheme again; the combined-range enum supplies the channel numbers, and switch
		// number 1 still sends only 1.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eGB_920_to_925MHz_and_GB_840_to_845MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(fcc)
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_FCC_902_to_928MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eFCC_902_to_928MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same 1 or 0|list scheme, with eFCC_902_to_928MHz numbers as the channel list.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eFCC_902_to_928MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(etsi)
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_ETSI_866_to_868MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eETSI_866_to_868MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same 1 or 0|list scheme, with eETSI_866_to_868MHz numbers as the channel list.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eETSI_866_to_868MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(jpn) <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_JPN_916_to_921MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eJP_916_to_921MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same 1 or 0|list scheme, with eJP_916_to_921MHz numbers as the channel list.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eJP_916_to_921MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(tw 922-927Mhz)
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_TWN_922_to_927MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eTW_922_to_927MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same 1 or 0|list scheme, with eTW_922_to_927MHz numbers as the channel list.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eTW_922_to_927MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(idn)
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_IDN_923_to_925MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eID_923_to_925MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same 1 or 0|list scheme, with eID_923_to_925MHz numbers as the channel list.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eID_923_to_925MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 设置读写器工作频率(rus)
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param frequencySwitch
	 *            频率开关
	 * @param frequencySelection
	 *            频率选择
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWorkFrequency_RUS_866_to_867MHz(String readerAddress, eWF_Mode frequencySwitch,
			ArrayList<eRUS_866_to_867MHz> frequencySelection) {
		int readerReturn = -1;
		String param = "";
		// Same 1 or 0|list scheme, with eRUS_866_to_867MHz numbers as the channel list.
		if (frequencySwitch.GetNum() == 1) {
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, "1");
		} else {
			param = "0|";
			for (eRUS_866_to_867MHz f : frequencySelection) {
				param += f.GetNum() + ",";
			}
			param = RFID_Option.SetReaderWorkFrequency(readerAddress, Helper_String.trimEnd(param, ','));
		}
		readerReturn = RFIDReader.GetReturnData(param);
		return readerReturn;
	}

	/**
	 * 获取读写器工作频率<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 频率格式： <br>
	 *         Specified|Auto + "|" + 频率范围名称 + "|" + 频点列表（以逗号分隔）<br>
	 *         频率范围无法识别时返回 Range Error
	 */
	public static String GetReaderWorkFrequency(String readerAddress) {
		// Makes two separate queries, one for the channel selection and one for the range number.
		// The range number picks both the label and the DIC_RF list that the channel indexes refer
		// to.
		String value = RFID_Option.GetReaderWorkFrequency(readerAddress);
		String range = RFID_Option.GetReaderRF(readerAddress);
		// This fills DIC_RF once before the channel indexes are looked up.
		synchronized (DIC_RF) {
			// Locking on DIC_RF makes the emptiness check and the fill a single step. Otherwise
			// two first callers could both run InitDIC_RF and double every list.
			if (DIC_RF.isEmpty())
				InitDIC_RF();
		}

		String r = "";
		// A reply with two '|' fields gives the mode (0 is Specified, anything else Auto) and the
		// comma-separated channel indexes. Any other shape leaves array2 empty, and the result is
		// just the range label followed by '|'.
		String[] array = value.split("\\|");
		String[] array2 = new String[0];
		if (array.length == 2) {
			if (array[0].equals("0")) {
				r += "Specified" + "|";
			} else
				r += "Auto" + "|";
			array2 = array[1].split(",");
		}

		// A non-numeric range reply throws NumberFormatException here. A range not matched below
		// returns Range Error before any channel lookup.
		int rf = Integer.valueOf(range);
		if (rf == eRF_Range.CHN_920_to_925MHz.GetNum())
			r += "CHN_920_to_925MHz" + "|";
		else if (rf == eRF_Range.CHN2_840_to_845MHz.GetNum()) 
			r += "CHN2_840_to_845MHz" + "|";
		else if (rf == eRF_Range.CHN3_920_to_925MHz_and_GB_840_to_845MHz.GetNum()) 
			r += "CHN3_920_to_925MHz_and_GB_840_to_845MHz" + "|";
		else if (rf == eRF_Range.FCC_902_to_928MHz.GetNum()) 
			r += "FCC_902_to_928MHz" + "|";
		else if (rf == eRF_Range.ETSI_866_to_868MHz.GetNum()) 
			r += "ETSI_866_to_868MHz" + "|";
		else if (rf == eRF_Range.JPN_916_to_921MHz.GetNum()) 
			r += "JPN_916_to_921MHz" + "|";
		else if (rf == eRF_Range.TWN_922_to_927MHz.GetNum()) 
			r += "TWN_922_to_927MHz" + "|";
		else if (rf == eRF_Range.IDN_923_to_925MHz.GetNum()) 
			r += "IDN_923_to_925MHz" + "|";
		else if (rf == eRF_Range.RUS_866_to_867MHz.GetNum()) 
			r += "RUS_866_to_867MHz" + "|";
		else
			return "Range Error";

		// Each index picks an entry from this range's DIC_RF list. For key 2 the list holds the
		// 840.625–844.375 series first and then 920.625–924.375, 16 entries each, so index 16 maps
		// to 920.625. A reply of 0|0,1 on key 0 gives Specified|<label>|920.625,920.875. An index
		// past the end throws IndexOutOfBoundsException.
		for (String a : array2) {
			int i = Integer.valueOf(a);
			r += DIC_RF.get(rf).get(i) + ",";
		}
		// Removes the last ',' left by the loop. With no channels the label's trailing '|'
		// remains.
		r = Helper_String.trimEnd(r, ',');

		return r;
	}

	/**
	 * Maps a range number to its channel values as text, in index order. It is static and
	 * package-private, filled lazily by GetReaderWorkFrequency and never cleared, so its content
	 * lasts for the life of the class.
	 */
	static HashMap<Integer, ArrayList<String>> DIC_RF = new HashMap<Integer, ArrayList<String>>();

	/**
	 * Keys 2, 5 and 11 are each filled by two calls, and the second series is appended after the
	 * first, so indexes run on across both. For key 0, the range 920.625 to 924.375 in steps of
	 * 0.25 gives 16 values.
	 */
	private static void InitDIC_RF() {
		DIC_RFAddItem(0, 920.625f, 924.375f, 0.25f);
		DIC_RFAddItem(1, 840.625f, 844.375f, 0.25f);
		DIC_RFAddItem(2, 840.625f, 844.375f, 0.25f);
		DIC_RFAddItem(2, 920.625f, 924.375f, 0.25f);
		DIC_RFAddItem(3, 902.75f, 927.25f, 0.5f);
		DIC_RFAddItem(4, 865.7f, 868.0f, 0.6f);
		DIC_RFAddItem(5, 916.8f, 920.4f, 1.2f);
		DIC_RFAddItem(5, 920.6f, 920.8f, 0.2f);
		DIC_RFAddItem(6, 922.25f, 927.75f, 0.25f);
		DIC_RFAddItem(7, 923.125f, 925.125f, 0.25f);
		DIC_RFAddItem(8, 866.6f, 867.4f, 0.2f);
		DIC_RFAddItem(9, 920.125f, 925.0f, 0.25f);
		DIC_RFAddItem(10, 917.1f, 923.3f, 0.2f);
		DIC_RFAddItem(11, 902.75f, 907.25f, 0.5f);
		DIC_RFAddItem(11, 915.25f, 927.25f, 0.5f);
		DIC_RFAddItem(12, 919.25f, 922.75f, 0.5f);
		DIC_RFAddItem(13, 920.75f, 923.25f, 0.5f);
		DIC_RFAddItem(14, 902.75f, 914.75f, 0.5f);
		DIC_RFAddItem(15, 915.25f, 927.25f, 0.5f);
		DIC_RFAddItem(16, 915.5f, 916.7f, 0.4f);
		DIC_RFAddItem(17, 920.25f, 924.75f, 0.5f);
	}

	/**
	 * Generates values from start to end inclusive, adding step each time, and stores each as
	 * String.valueOf(float), such as 920.625. The first call for a key stores a new list and later
	 * calls append to it, which is why InitDIC_RF must run only once.
	 */
	private static void DIC_RFAddItem(int k, float start, float end, float step) {
		ArrayList<String> list = new ArrayList<String>();
		for (; start <= end; start += step) {
			list.add(String.valueOf(start));
		}
		if (!DIC_RF.containsKey(k)) {
			DIC_RF.put(k, list);
		} else {
			for (String v : list) {
				DIC_RF.get(k).add(v);
			}
		}
	}

	/**
	 * 获取当前所设置的需要搜索的频点范围<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 频点范围 0x00： CHN 920-925MHz <br>
	 *         0x01： CHN 840-845MHz <br>
	 *         0x02： CHN 840-845MHz&920-925MHz <br>
	 *         0x03： FCC <br>
	 *         0x04： ETSI
	 */
	public eRF_Range GetReaderRF(String readerAddress) {
		// The reply must be a decimal integer, or NumberFormatException is thrown before GetEnum
		// is reached.
		return eRF_Range.GetEnum(Integer.valueOf(RFID_Option.GetReaderRF(readerAddress)));
	}

	/**
	 * 设置自动休眠参数 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否开启自动休眠
	 * @param time
	 *            自动休眠时间，单位为秒
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderAutoSleepParam(String readerAddress, Boolean enable, String time) {
		int readerReturn = -1;
		// Enabling sends 1 with the trimmed time as sub-parameter 1, so a time of " 30 " becomes
		// 1|1,30. Disabling sends 0 and never reads time. A null enable throws
		// NullPointerException when unboxed.
		String value = "";
		// 是否启用自动休眠设置
		if (enable) {
			value = "1|1," + time.trim();
		} else {
			value = "0";
		}
		readerReturn = RFIDReader.GetReturnData(RFID_Option.SetReaderAutoSleepParam(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取自动休眠参数 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return Close、Open|自动休眠时间 或 Error
	 */
	public String GetReaderAutoSleepParam(String readerAddress) {
		// A reply of 0 gives Close and one starting 1| gives Open|<second field>. A bare 1 with no
		// second field throws ArrayIndexOutOfBoundsException, and anything else gives Error.
		String[] list = RFID_Option.GetReaderAutoSleepParam(readerAddress).split("\\|", 0);
		if (list[0].equals("0"))
			return "Close";
		else if (list[0].equals("1"))
			return "Open|" + list[1];
		else
			return "Error";
	}

	/**
	 * 获取输出数据格式 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 输出格式
	 */
	public String GetDataOutPutFormat(String readerAddress) {
		String value = "";
		try {
			// A reply starting with '-' and any exception from the call both become -1; other
			// replies are returned as read. GetDataOutputFormat further down makes the same call
			// without catching exceptions.
			value = Param_Option.GetDataOutputFormat(readerAddress);
			if (value.startsWith("-"))
				value = "-1";
		} catch (Exception e) {
			value = "-1";
		}
		return value;
	}

	/**
	 * 设置读写器天线<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param antennas
	 *            天线
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderANT(String readerAddress, int antennas) {
		int readerReturn = -1;
		// The antenna value is rewritten by ConvertToNewParam first, so values above 255 are sent
		// in the two-part form built there.
		readerReturn = RFIDReader.GetReturnData(RFID_Option.SetReaderANT(readerAddress, ConvertToNewParam(String.valueOf(antennas))));
		return readerReturn;
	}

	/**
	 * Values up to 255 are sent as their decimal text. For larger values, the eAntennaNo numbers
	 * for antennas 24 down to 9 are removed in turn, each only when the remainder is at least that
	 * number and, below 24, under the next higher one. The remainder is written first, and the
	 * removed total divided by 256 follows as hex padded to four digits under sub-parameter 25.
	 * GetReaderANT reverses this as low + hex * 256.
	 */
	private String ConvertToNewParam(String ant_and_power) {
		String a = "";
		int j = Integer.valueOf(ant_and_power);
		if (j > 255) {
			int result = j;
			if (result >= eAntennaNo._24.GetNum())
				result -= eAntennaNo._24.GetNum();
			if (result >= eAntennaNo._23.GetNum() && result < eAntennaNo._24.GetNum())
				result -= eAntennaNo._23.GetNum();
			if (result >= eAntennaNo._22.GetNum() && result < eAntennaNo._23.GetNum())
				result -= eAntennaNo._22.GetNum();
			if (result >= eAntennaNo._21.GetNum() && result < eAntennaNo._22.GetNum())
				result -= eAntennaNo._21.GetNum();
			if (result >= eAntennaNo._20.GetNum() && result < eAntennaNo._21.GetNum())
				result -= eAntennaNo._20.GetNum();
			if (result >= eAntennaNo._19.GetNum() && result < eAntennaNo._20.GetNum())
				result -= eAntennaNo._19.GetNum();
			if (result >= eAntennaNo._18.GetNum() && result < eAntennaNo._19.GetNum())
				result -= eAntennaNo._18.GetNum();
			if (result >= eAntennaNo._17.GetNum() && result < eAntennaNo._18.GetNum())
				result -= eAntennaNo._17.GetNum();
			if (result >= eAntennaNo._16.GetNum() && result < eAntennaNo._17.GetNum())
				result -= eAntennaNo._16.GetNum();
			if (result >= eAntennaNo._15.GetNum() && result < eAntennaNo._16.GetNum())
				result -= eAntennaNo._15.GetNum();
			if (result >= eAntennaNo._14.GetNum() && result < eAntennaNo._15.GetNum())
				result -= eAntennaNo._14.GetNum();
			if (result >= eAntennaNo._13.GetNum() && result < eAntennaNo._14.GetNum())
				result -= eAntennaNo._13.GetNum();
			if (result >= eAntennaNo._12.GetNum() && result < eAntennaNo._13.GetNum())
				result -= eAntennaNo._12.GetNum();
			if (result >= eAntennaNo._11.GetNum() && result < eAntennaNo._12.GetNum())
				result -= eAntennaNo._11.GetNum();
			if (result >= eAntennaNo._10.GetNum() && result < eAntennaNo._11.GetNum())
				result -= eAntennaNo._10.GetNum();
			if (result >= eAntennaNo._9.GetNum() && result < eAntennaNo._10.GetNum())
				result -= eAntennaNo._9.GetNum();
			a += result + "|";

			// Integer division gives the high part. If 512 was removed, result2 is 2 and the text
			// becomes <low>|25,0002.
			int result2 = ((j - result) / 256);
			// The '|' just added is removed and put back before the sub-parameter, leaving exactly
			// one separator between the two parts.
			a = Helper_String.trimEnd(a, '|');
			a += "|" + "25," + Helper_String.PadLeft(Integer.toHexString(result2), 4, '0');
		} else
			a = ant_and_power;
		return a;
	}

	/**
	 * 获取读写器天线<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 天线ID
	 */
	public int GetReaderANT(String readerAddress) {
		int result = 0;
		// The reply is low|sub-parameters, with a decimal low field and sub-parameter 25 carrying
		// a hex high part. For 3|25,0002 the result is 3 + 2 * 256 = 515. A one-field reply is
		// parsed as plain decimal, and non-numeric text throws NumberFormatException.
		String[] array = RFID_Option.GetReaderANT(readerAddress).split("\\|");
		if (array.length > 1) {
			result += Integer.valueOf(array[0]);
			String[] temp = array[1].split("&");
			for (String t : temp) {
				String[] antx = t.split(",");
				// Only tag 25 adds to the result; every other sub-parameter in the reply is
				// ignored.
				if (antx[0].equals("25")) {
					result += Integer.valueOf(antx[1], 16) * 256;
				}
			}
		} else {
			result = Integer.valueOf(array[0]);
		}
		return result;
	}

	/**
	 * 获取读写器天线<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 天线ID
	 */
	public String GetReaderANT2(String readerAddress) {
		String r = "";
		int result = 0;
		// Rebuilds the same combined number as GetReaderANT, then turns it into a list of antenna
		// numbers below.
		String[] array = RFID_Option.GetReaderANT(readerAddress).split("\\|");
		if (array.length > 1) {
			result += Integer.valueOf(array[0]);
			String[] temp = array[1].split("&");
			for (String t : temp) {
				String[] antx = t.split(",");
				if (antx[0].equals("25")) {
					result += Integer.valueOf(antx[1], 16) * 256;
				}
			}
		} else {
			result = Integer.valueOf(array[0]);
		}
		// Works down from antenna 24, removing each matched eAntennaNo number and prepending its
		// antenna number, so the list comes out ascending. If the steps for 24, 3 and 1 match, r
		// grows as 24, then 3,24, then 1,3,24. Each guard lets a step match only when the
		// remainder lies between that number and the next higher one.
		if (result >= eAntennaNo._24.GetNum()) {
			r = "24" + "," + r;
			result -= eAntennaNo._24.GetNum();
		}
		if (result >= eAntennaNo._23.GetNum() && result < eAntennaNo._24.GetNum()) {
			r = "23" + "," + r;
			result -= eAntennaNo._23.GetNum();
		}
		if (result >= eAntennaNo._22.GetNum() && result < eAntennaNo._23.GetNum()) {
			r = "22" + "," + r;
			result -= eAntennaNo._22.GetNum();
		}
		if (result >= eAntennaNo._21.GetNum() && result < eAntennaNo._22.GetNum()) {
			r = "21" + "," + r;
			result -= eAntennaNo._21.GetNum();
		}
		if (result >= eAntennaNo._20.GetNum() && result < eAntennaNo._21.GetNum()) {
			r = "20" + "," + r;
			result -= eAntennaNo._20.GetNum();
		}
		if (result >= eAntennaNo._19.GetNum() && result < eAntennaNo._20.GetNum()) {
			r = "19" + "," + r;
			result -= eAntennaNo._19.GetNum();
		}
		if (result >= eAntennaNo._18.GetNum() && result < eAntennaNo._19.GetNum()) {
			r = "18" + "," + r;
			result -= eAntennaNo._18.GetNum();
		}
		if (result >= eAntennaNo._17.GetNum() && result < eAntennaNo._18.GetNum()) {
			r = "17" + "," + r;
			result -= eAntennaNo._17.GetNum();
		}
		if (result >= eAntennaNo._16.GetNum() && result < eAntennaNo._17.GetNum()) {
			r = "16" + "," + r;
			result -= eAntennaNo._16.GetNum();
		}
		if (result >= eAntennaNo._15.GetNum() && result < eAntennaNo._16.GetNum()) {
			r = "15" + "," + r;
			result -= eAntennaNo._15.GetNum();
		}
		if (result >= eAntennaNo._14.GetNum() && result < eAntennaNo._15.GetNum()) {
			r = "14" + "," + r;
			result -= eAntennaNo._14.GetNum();
		}
		if (result >= eAntennaNo._13.GetNum() && result < eAntennaNo._14.GetNum()) {
			r = "13" + "," + r;
			result -= eAntennaNo._13.GetNum();
		}
		if (result >= eAntennaNo._12.GetNum() && result < eAntennaNo._13.GetNum()) {
			r = "12" + "," + r;
			result -= eAntennaNo._12.GetNum();
		}
		if (result >= eAntennaNo._11.GetNum() && result < eAntennaNo._12.GetNum()) {
			r = "11" + "," + r;
			result -= eAntennaNo._11.GetNum();
		}
		if (result >= eAntennaNo._10.GetNum() && result < eAntennaNo._11.GetNum()) {
			r = "10" + "," + r;
			result -= eAntennaNo._10.GetNum();
		}
		if (result >= eAntennaNo._9.GetNum() && result < eAntennaNo._10.GetNum()) {
			r = "9" + "," + r;
			result -= eAntennaNo._9.GetNum();
		}
		if (result >= eAntennaNo._8.GetNum() && result < eAntennaNo._9.GetNum()) {
			r = "8" + "," + r;
			result -= eAntennaNo._8.GetNum();
		}
		if (result >= eAntennaNo._7.GetNum() && result < eAntennaNo._8.GetNum()) {
			r = "7" + "," + r;
			result -= eAntennaNo._7.GetNum();
		}
		if (result >= eAntennaNo._6.GetNum() && result < eAntennaNo._7.GetNum()) {
			r = "6" + "," + r;
			result -= eAntennaNo._6.GetNum();
		}
		if (result >= eAntennaNo._5.GetNum() && result < eAntennaNo._6.GetNum()) {
			r = "5" + "," + r;
			result -= eAntennaNo._5.GetNum();
		}
		if (result >= eAntennaNo._4.GetNum() && result < eAntennaNo._5.GetNum()) {
			r = "4" + "," + r;
			result -= eAntennaNo._4.GetNum();
		}
		if (result >= eAntennaNo._3.GetNum() && result < eAntennaNo._4.GetNum()) {
			r = "3" + "," + r;
			result -= eAntennaNo._3.GetNum();
		}
		if (result >= eAntennaNo._2.GetNum() && result < eAntennaNo._3.GetNum()) {
			r = "2" + "," + r;
			result -= eAntennaNo._2.GetNum();
		}
		// Antenna 1 is the last step, so its number is not subtracted afterwards.
		if (result >= eAntennaNo._1.GetNum() && result < eAntennaNo._2.GetNum()) {
			r = "1" + "," + r;
		}
		// Drops the final comma. If nothing matched, the result is an empty string.
		r = Helper_String.trimEnd(r, ',');
		return r;
	}

	/**
	 * 设置韦根接口
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            开启 or 关闭
	 * @param wiegandFormat
	 *            韦根长度格式
	 * @param wiegandDetails
	 *            详细描述
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderWG(String readerAddress, eWiegandSwitch enable, eWiegandFormat wiegandFormat,
			eWiegandDetails wiegandDetails) {
		// Passes null, so no adjust field is added.
		return SetReaderWG(readerAddress, enable, wiegandFormat, wiegandDetails, null);
	}

	/**
	 * 设置韦根接口
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            开启 or 关闭
	 * @param wiegandFormat
	 *            韦根长度格式
	 * @param wiegandDetails
	 *            详细描述
	 * @param adjustValue 韦根发送间隔调整值，为null时不设定
	 * @return
	 */
	public int SetReaderWG(String readerAddress, eWiegandSwitch enable, eWiegandFormat wiegandFormat,
			eWiegandDetails wiegandDetails, Integer adjustValue) {
		int readerReturn = -1;

		// The three enums' text forms are joined by '|'. A non-null adjustValue adds a fourth
		// field; for example, 5 gives ...|1,5.
		String value = enable.toString() + "|" + wiegandFormat.toString() + "|" + wiegandDetails.toString();
		if (adjustValue != null) {
			value += "|1," + adjustValue;
		}
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderWG(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取韦根接口 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return
	 */
	public String GetReaderWG(String readerAddress) {
		String sreturn = "";
		// Exactly three fields are needed after trailing empty ones are dropped. Each field is
		// mapped on its own, so an unknown code shows as Error only in its slot: 1|0|1 gives
		// Open|Wiegand26|end_of_the_TID_data.
		String[] values = Param_Option.GetReaderWG(readerAddress).split("\\|", 0);
		if (values.length == 3) {
			if (values[0].equals("0"))
				sreturn += "Close|";
			else if (values[0].equals("1"))
				sreturn += "Open|";
			else
				sreturn += "Error|";

			if (values[1].equals("0"))
				sreturn += "Wiegand26|";
			else if (values[1].equals("1"))
				sreturn += "Wiegand34|";
			else if (values[1].equals("2"))
				sreturn += "Wiegand66|";
			else
				sreturn += "Error|";

			if (values[2].equals("0"))
				sreturn += "end_of_the_EPC_data";
			else if (values[2].equals("1"))
				sreturn += "end_of_the_TID_data";
			else
				sreturn += "Error";
		} else
			sreturn = "Error";

		return sreturn;
	}

	/**
	 * 获取输入GPI输入电平 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return GPI电平状态，格式 编号,Low|High&...
	 */
	public String GetReaderGPIState(String readerAddress) {
		// Each '&' part should be number,state, so 1,0&2,1 becomes 1,Low&2,High. Parts without
		// exactly two fields are skipped, but any state other than 0 or 1 turns the whole result
		// into Error.
		String[] values = Param_Option.GetReaderGPIState(readerAddress).split("&", 0);
		String sreturn = "";
		for (String s : values) {
			if (s.split(",", 0).length == 2) {
				if (s.split(",", 0)[1].equals("0"))
					sreturn += s.split(",", 0)[0] + ",Low&";
				else if (s.split(",", 0)[1].equals("1"))
					sreturn += s.split(",", 0)[0] + ",High&";
				else
					return "Error";
			}
		}
		// Removes the final '&'. An empty or fully skipped reply yields an empty string.
		sreturn = Helper_String.trimEnd(sreturn, '&');

		return sreturn;
	}

	/**
	 * 设置GP输入参数 <br>
	 * 
	 * @param readerAddress
	 * @param channel
	 * @param startType
	 * @param triggerOption
	 * @param stopType
	 * @param stopValue
	 * @return
	 */
	public int SetReaderGPIParam(String readerAddress, eGPI channel, eTriggerStart startType,
			eTriggerCode triggerOption, eTriggerStop stopType, String stopValue, Boolean stop_Antenna) {
		// Passes null as custom. Through this overload, a triggerOption number outside 0–11
		// appends the text null as the script.
		return SetReaderGPIParam(readerAddress, channel, startType, triggerOption, stopType, stopValue, stop_Antenna, null);
	}

	/**
	 * Builds channel|start|script|stop|extra, with channel and start as enum numbers and the stop
	 * type as its text form. The script is one of twelve fixed strings picked by triggerOption's
	 * number. GetReaderGPIParam maps the same strings back to labels, so changing one here needs
	 * the same change there.
	 */
	public int SetReaderGPIParam(String readerAddress, eGPI channel, eTriggerStart startType,
			eTriggerCode triggerOption, eTriggerStop stopType, String stopValue, Boolean stop_Antenna, String custom) {
		int readerReturn = -1;
		String value = "";

		value = channel.GetNum() + "|" + startType.GetNum() + "|";

		switch (triggerOption.GetNum()) {
		case 0:
			// Single Antenna read EPC
			value += "021000020101" + "|";
			break;
		case 1:
			// Single Antenna read EPC and TID
			value += "021000050101020006" + "|";
			break;
		case 2:
			// Double Antenna read EPC
			value += "021000020301" + "|";
			break;
		case 3:
			// Double Antenna read EPC and TID
			value += "021000050301020006" + "|";
			break;
		case 4:
			// Four Antenna read EPC
			value += "021000020F01" + "|";
			break;
		case 5:
			// Four Antenna read EPC and TID
			value += "021000050F01020006" + "|";
			break;
		case 6:
			// Eight Antenna read EPC
			value += "02100002FF01" + "|";
			break;
		case 7:
			// Eight Antenna read EPC and TID
			value += "02100005FF01020006" + "|";
			break;
		case 8:
			// 12 Antenna read EPC
			value += "02100005FF010A000F" + "|";
			break;
		case 9:
			// 12 Antenna read EPC and TID
			value += "02100008FF010200060A000F" + "|";
			break;
		case 10:
			// 24 Antenna read EPC
			value += "02100005FF010AFFFF" + "|";
			break;
		case 11:
			// 24 Antenna read EPC and TID
			value += "02100008FF010200060AFFFF" + "|";
			break;
		default:
			value += custom + "|";
			break;
		}

		// After the stop field, stop number 6 adds 1,stopValue, and stop number 0 adds 2,0 when
		// stop_Antenna is true or 2,1 when false. Other stop types add nothing, and the trailing
		// '|' is removed by trimEnd before sending. stop_Antenna is unboxed only for stop type 0,
		// where null throws NullPointerException.
		value += stopType.toString() + "|";
		// 6 = 延时停止
		if (stopType.GetNum() == 6)
			value += "1," + stopValue;
		// 0 = OFF
		if (stopType.GetNum() == 0) {
			if (stop_Antenna)
				value += "2,0";
			else
				value += "2,1";
		}
		readerReturn = RFIDReader
				.GetReturnData(Param_Option.SetReaderGPIParam(readerAddress, Helper_String.trimEnd(value, '|')));
		return readerReturn;
	}

	/**
	 * 获取GP输入参数<br>
	 * 
	 * @param readerAddress
	 * @param channel
	 * @return
	 */
	public String GetReaderGPIParam(String readerAddress, eGPI channel) {
		// A five-field reply holds start, script, stop, a value copied as it is, and a flag where
		// 0 shows ON and 1 shows OFF. For example, 3|021000020101|6|10|0 gives Rising edge|Single
		// Antenna read EPC|Delay|10|ON. Any other field count returns Error.
		String[] array = Param_Option.GetReaderGPIParam(readerAddress, channel.toString()).split("\\|", 0);
		if (array.length == 5) {
			String r = "";
			// start
			if (array[0].equals("0"))
				r += "OFF|";
			else if (array[0].equals("1"))
				r += "Low level|";
			else if (array[0].equals("2"))
				r += "High level|";
			else if (array[0].equals("3"))
				r += "Rising edge|";
			else if (array[0].equals("4"))
				r += "Falling edge|";
			else if (array[0].equals("5"))
				r += "Any edge|";
			else
				r += "Error|";

			// script
			if (array[1].equals("021000020101"))
				r += "Single Antenna read EPC|";
			else if (array[1].equals("021000050101020006"))
				r += "Single Antenna read EPC and TID|";
			else if (array[1].equals("021000020301"))
				r += "Double Antenna read EPC|";
			else if (array[1].equals("021000050301020006"))
				r += "Double Antenna read EPC and TID|";
			else if (array[1].equals("021000020F01"))
				r += "Four Antenna read EPC|";
			else if (array[1].equals("021000050F01020006"))
				r += "Four Antenna read EPC and TID|";
			else if (array[1].equals("02100002FF01"))
				r += "Eight Antenna read EPC|";
			else if (array[1].equals("02100005FF01020006"))
				r += "Eight Antenna read EPC and TID|";
			else if (array[1].equals("02100005FF010A000F"))
				r += "12 Antenna read EPC|";
			else if (array[1].equals("02100008FF010200060A000F"))
				r += "12 Antenna read EPC and TID|";
			else if (array[1].equals("02100005FF010AFFFF"))
				r += "24 Antenna read EPC|";
			else if (array[1].equals("02100008FF010200060AFFFF"))
				r += "24 Antenna read EPC and TID|";
			else {
				// In the five-field form, an unrecognized script is shown as Custom Read rather
				// than Error.
				r += "Custom Read|";
			}

			// stop
			if (array[2].equals("0"))
				r += "OFF|";
			else if (array[2].equals("1"))
				r += "Low level|";
			else if (array[2].equals("2"))
				r += "High level|";
			else if (array[2].equals("3"))
				r += "Rising edge|";
			else if (array[2].equals("4"))
				r += "Falling edge|";
			else if (array[2].equals("5"))
				r += "Any edge|";
			else if (array[2].equals("6"))
				r += "Delay|";
			else
				r += "Error|";
			r += array[3] + "|";
			// A flag other than 0 or 1 adds nothing, so the result then ends with '|'.
			if (array[4].equals("0"))
				r += "ON";
			if (array[4].equals("1"))
				r += "OFF";

			return r;
		} else if (array.length == 4) {
			// 四段格式
			String r = "";
			// start
			if (array[0].equals("0"))
				r += "OFF|";
			else if (array[0].equals("1"))
				r += "Low level|";
			else if (array[0].equals("2"))
				r += "High level|";
			else if (array[0].equals("3"))
				r += "Rising edge|";
			else if (array[0].equals("4"))
				r += "Falling edge|";
			else if (array[0].equals("5"))
				r += "Any edge|";
			else
				r += "Error|";

			// script
			if (array[1].equals("021000020101"))
				r += "Single Antenna read EPC|";
			else if (array[1].equals("021000050101020006"))
				r += "Single Antenna read EPC and TID|";
			else if (array[1].equals("021000020301"))
				r += "Double Antenna read EPC|";
			else if (array[1].equals("021000050301020006"))
				r += "Double Antenna read EPC and TID|";
			else if (array[1].equals("021000020F01"))
				r += "Four Antenna read EPC|";
			else if (array[1].equals("021000050F01020006"))
				r += "Four Antenna read EPC and TID|";
			else
				r += "Error|";

			// stop
			if (array[2].equals("0"))
				r += "OFF|";
			else if (array[2].equals("1"))
				r += "Low level|";
			else if (array[2].equals("2"))
				r += "High level|";
			else if (array[2].equals("3"))
				r += "Rising edge|";
			else if (array[2].equals("4"))
				r += "Falling edge|";
			else if (array[2].equals("5"))
				r += "Any edge|";
			else if (array[2].equals("6"))
				r += "Delay|";
			else
				r += "Error|";
			// In the four-field form there is no flag, only the first six scripts are recognized,
			// and any other script shows as Error. The fourth field is appended as it is.
			r += array[3];

			return r;
		} else
			return "Error";
	}

	/**
	 * 设置断点续传 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否启用
	 * @return 0 set parameter success; -1 Communication error;
	 */
	public int SetBreakPointUpload(String readerAddress, Boolean enable) {
		int readerReturn = -1;
		String value = "";
		// Sends 1 for true and 0 for false; a null enable throws NullPointerException when
		// unboxed.
		if (enable)
			value = "1";
		else
			value = "0";
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetBreakPointUpload(readerAddress, value));
		return readerReturn;
	}

	/**
	 * 获取断点续传 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return Open、Close 或 Error
	 */
	public String GetBreakPointUpload(String readerAddress) {
		String sreturn = "";
		// Only exactly 1 or 0 is recognized. Any other reply, including an error code, gives
		// Error.
		String temp = Param_Option.GetBreakPointUpload(readerAddress);
		if (temp.equals("1"))
			sreturn = "Open";
		else if (temp.equals("0"))
			sreturn = "Close";
		else
			sreturn = "Error";
		return sreturn;
	}

	/**
	 * 是否获取到缓存的标签 <br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return Success、Null、Receive Over 或 Error
	 */
	public String GetBreakPointCacheTag(String readerAddress) {
		String sreturn = "";
		// Maps 0, 1 and 2 to their labels; any other reply gives Error.
		String value = Param_Option.GetBreakPointCacheTag(readerAddress);
		if (value.equals("0"))
			sreturn = "Success";
		else if (value.equals("1"))
			sreturn = "Null";
		else if (value.equals("2"))
			sreturn = "Receive Over";
		else
			sreturn = "Error";
		return sreturn;
	}

	/**
	 * 清除断点续传缓存<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int ClearBreakPointCache(String readerAddress) {
		int readerReturn = -1;
		// Only the text before the first '|' of the reply is passed to GetReturnData.
		readerReturn = RFIDReader
				.GetReturnData(Param_Option.ClearBreakPointCache(readerAddress).split("\\|")[0]);
		return readerReturn;
	}

	/**
	 * 设置DHCP
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否启用
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetDHCP(String readerAddress, Boolean enable) {
		int readerReturn = -1;
		String value = "";
		// The branches differ only in the flag sent; both replies go through GetReturnData.
		if (enable)
			value = Param_Option.SetDHCP(readerAddress, "1");
		else
			value = Param_Option.SetDHCP(readerAddress, "0");

		readerReturn = RFIDReader.GetReturnData(value);
		return readerReturn;
	}

	/**
	 * 获取DHCP<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return
	 */
	public Boolean GetDHCP(String readerAddress) {
		// The reply is "1|DHCP On" when enabled. Anything else, null included, gives false.
		String temp = Param_Option.GetDHCP(readerAddress);
		if (temp != null && temp.startsWith("1|"))
			return true;
		else
			return false;
	}

	/**
	 * 设置自动巡检
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否启用
	 * @param interval
	 *            间隔
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetReaderSelfCheck(String readerAddress, Boolean enable, String interval) {
		int readerReturn = -1;
		// Enabling sends 1|<trimmed interval>. Disabling sends 0 and never reads interval.
		String value = "";
		// 是否启用自动巡检
		if (enable) {
			value = "1" + "|" + interval.trim();
		} else {
			value = "0";
		}
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderSelfCheck(readerAddress, value));

		return readerReturn;
	}

	/**
	 * 获取自动巡检<br>
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return
	 */
	public String GetReaderSelfCheck(String readerAddress) {
		// Same shape as the auto-sleep getter: 0 gives Close, 1|x gives Open|x, a bare 1 throws
		// ArrayIndexOutOfBoundsException, and anything else gives Error.
		String[] temp = Param_Option.GetReaderSelfCheck(readerAddress).split("\\|");
		if (temp[0].equals("0"))
			return "Close";
		else if (temp[0].equals("1"))
			return "Open|" + temp[1];
		else
			return "Error";
	}

	/**
	 * 搜索WIFI
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 0 search instruction send success; -1 Communication error
	 */
	public int SearchWIFI(String readerAddress) {
		int readerReturn = -1;
		// Only starts the scan; the results are read afterwards through RequestWiFiInfo or
		// RequestWiFiDataToTxt.
		readerReturn = RFIDReader.GetReturnData(Param_Option.SearchWIFI(readerAddress));
		return readerReturn;
	}

	/**
	 * 获取WIFI扫描结果中指定序号的内容
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param index
	 *            序号
	 * @return 指定序号的结果内容
	 */
	public String RequestWiFiInfo(String readerAddress, int index) {
		String param = "";
		// index is passed unchanged. RequestWiFiDataToTxt treats the first 8 characters of each
		// reply as a hex chunk number and the rest as payload.
		param = Param_Option.RequestWiFiInfo(readerAddress, index);
		return param;
	}

	/**
	 * 申请WIFI扫描数据并写入文件
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param filename
	 *            文件名
	 * @return true 完成，false未完成
	 * @throws IOException
	 * @throws InterruptedException
	 */
	public Boolean RequestWiFiDataToTxt(String readerAddress, String filename) throws IOException, InterruptedException {
		String name = filename;
		// Any existing file is deleted first, so if the first request fails no file is left at
		// all.
		File file = new File(name);
		if (file.exists())
			file.delete();
		boolean iswrite = false;
		// Probes chunk 0 through the shared RFIDReader._Config instance. Writing starts only if
		// the reply is non-empty and its first 8 characters are 00000000. A non-empty reply
		// shorter than 8 characters throws StringIndexOutOfBoundsException.
		String tempxml = RFIDReader._Config.RequestWiFiInfo(readerAddress, 0);
		if ((!tempxml.equals("")) && (tempxml.substring(0, 8).equals("00000000"))) {
			FileWriter fw = new FileWriter(name);
			try {
			// Fetches up to 1024 chunks, pausing 50 ms before each request. Chunk 0 is requested
			// again here, and its payload is written from this later reply.
			for (int i = 0; i < 1024; i++) {
				Thread.sleep(50);
				tempxml = RFIDReader._Config.RequestWiFiInfo(readerAddress, i);
				// A reply holding '|' is treated as a stop and ends the loop without being
				// written.
				if (tempxml.contains("|")) {
					break;
				} else {
					// The 8 hex digits are parsed as a long and narrowed to int, so FFFFFFFF
					// becomes -1 and never equals i. That is why the end marker is excepted by
					// name on the next line.
					int index = (int) (Long.valueOf(tempxml.substring(0, 8), 16) & 0xffffffff);
					// A chunk whose number differs from the one requested ends the loop without
					// being written, unless it is the end marker.
					if ((!tempxml.substring(0, 8).equals("FFFFFFFF")) && (index != i)) {
						// 非结束标记且序号与当前序号不符时停止
						break;
					}

					// Writes the payload after the 8-character header and flushes, so earlier
					// chunks are in the file even if a later request throws.
					fw.write(tempxml.substring(8));
					fw.flush();
					// The end-marker chunk's payload is written before the loop stops.
					if (tempxml.substring(0, 8).equals("FFFFFFFF")) {
						break;
					}
				}
			}
			// Becomes true once the loop exits for any reason, including an early stop on a '|'
			// reply or a number mismatch; false means the probe failed. The finally block closes
			// the writer on every path, including exceptions from sleep or parsing.
			iswrite = true;
			} finally {
				fw.close();
			}
		}
		return iswrite;

	}

	/**
	 * 连接WIFI
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param wifiName
	 *            wifi名称
	 * @param wifiPassword
	 *            wifi密码
	 * @param dhcpEnable
	 *            是否启用dhcp 1=开启 0=关闭
	 * @param wifiIP
	 *            wifiIP
	 * @return 0 command received;-1 Communication error
	 */
	public int ConnectWIFI(String readerAddress, String wifiName, String wifiPassword, int dhcpEnable, int wifiIP) {
		int readerReturn = -1;
		String param = "";
		// After the name come the password as tag 1, the DHCP flag as tag 2 and the IP as tag 3,
		// as in N|1,P&2,1&3,0. An empty password replaces all of this with the name alone, so
		// dhcpEnable and wifiIP are then not sent.
		param = wifiName + "|1," + wifiPassword + "&2," + dhcpEnable + "&3," + wifiIP;
		if ("".equals(wifiPassword))
			param = wifiName;
		readerReturn = RFIDReader.GetReturnData(Param_Option.ConnectWIFI(readerAddress, param));
		return readerReturn;
	}

	/**
	 * 连接WIFI
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param wifiName
	 *            wifi名称
	 * @param wifiPassword
	 *            wifi密码
	 * 
	 * @return 0 command received;-1 Communication error
	 */
	public int ConnectWIFI(String readerAddress, String wifiName, String wifiPassword) {
		// Sends 0 for both the DHCP flag and the IP.
		return ConnectWIFI(readerAddress, wifiName, wifiPassword, 0, 0);
	}

	/**
	 * WIFI连接信息请求
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return
	 */
	public String GetWifiConnectInfo(String readerAddress) {
		String str = "";
		// Returns the reply text unparsed.
		str = Param_Option.GetWifiConnectInfo(readerAddress);
		return str;
	}

	/**
	 * 设置读写器WiFi IP <br>
	 * 
	 * @param readerAddress
	 *            读写器地址
	 * @param ipAddress
	 *            IP地址
	 * @param shields
	 *            子网掩码
	 * @param Gateway
	 *            网关
	 * @param Mac
	 *            MAC，为null时不设定
	 * @return
	 */
	public int SetReaderWifiIP(String readerAddress, String ipAddress, String shields, String Gateway, String Mac) {
		int readerReturn = -1;
		// IP, mask and gateway are all required; otherwise -1 is returned and nothing is sent.
		if (!Helper_String.isNullOrEmpty(ipAddress) && !Helper_String.isNullOrEmpty(shields)
				&& !Helper_String.isNullOrEmpty(Gateway)) {
			String value = ipAddress + "|" + shields + "|" + Gateway + "|";
			// MAC
			if (!Helper_String.isNullOrEmpty(Mac)) {
				value += "1," + Mac + "&";
			}
			// The trailing '&' and then the trailing '|' are removed. I|M|G| becomes I|M|G, and
			// with a MAC, I|M|G|1,X& becomes I|M|G|1,X.
			value = Helper_String.trimEnd(value, '&');
			value = Helper_String.trimEnd(value, '|');
			readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderWifiIP(readerAddress, value));
		}
		return readerReturn;
	}

	/**
	 * 设置读写器WiFi IP <br>
	 * 
	 * @param readerAddress
	 *            读写器地址
	 * @param ipAddress
	 *            IP地址
	 * @param shields
	 *            子网掩码
	 * @param Gateway
	 *            网关
	 * @return
	 */
	public int SetReaderWifiIP(String readerAddress, String ipAddress, String shields, String Gateway) {
		// Passes null, so no MAC sub-parameter is added.
		return SetReaderWifiIP(readerAddress, ipAddress, shields, Gateway, null);
	}

	/**
	 * 获取读写器WiFi IP
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 返回IP参数
	 */
	public String GetReaderWifiIP(String readerAddress) {
		return Param_Option.GetReaderWifiIP(readerAddress);
	}

	/**
	 * 设置WiFi开关
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否启用
	 * @return 0 set parameter success; -1 Communication error; >10 error code
	 */
	public int SetWiFiSwitch(String readerAddress, Boolean enable) {
		int readerReturn = -1;
		// The flag is sent as an int, 1 when enable is true and 0 otherwise. A null enable throws
		// NullPointerException when unboxed.
		int temp = 0;
		if (enable) {
			temp = 1;
		}
		readerReturn = RFIDReader.GetReturnData(Param_Option.SetWiFiSwitch(readerAddress, temp));
		return readerReturn;
	}

	/**
	 * 获取WiFi开关状态
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return 1=WiFi在使用 0=WiFi未使用
	 */
	public int GetWiFiSwitchState(String readerAddress) {
		int readerReturn = -1;
		// The state is whatever int GetReturnData derives from the reply; per the doc, 1 means in
		// use and 0 not in use.
		readerReturn = RFIDReader.GetReturnData(Param_Option.GetWiFiSwitchState(readerAddress));
		return readerReturn;
	}

	/**
	 * 设置蜂鸣器开关
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否启用
	 * @return
	 */
	public String SetBuzzerSwitch(String readerAddress, String enable) {

		// Any reply containing the character 0 anywhere is reported as 0|OK. Other replies are
		// returned unchanged, so callers compare against that exact text.
		String temp = Param_Option.SetBuzzerSwitch(readerAddress, enable);
		if (temp.contains("0"))
			temp = "0|OK";
		return temp;
	}

	/**
	 * 获取蜂鸣器状态
	 * 
	 * @param readerAddress
	 *            读写器
	 * @return
	 */
	public String GetBuzzerSwitch(String readerAddress) {
		// Returns the reply text unparsed.
		String temp = Param_Option.GetBuzzerSwitch(readerAddress);
		return temp;
	}

	/**
	 * 设置蜂鸣闪灯控制
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param interval
	 *            间隔
	 * @return
	 */
	public String SetBuzzerControl(String readerAddress, String interval) {

		// interval is passed through, and the reply gets the same 0|OK mapping as SetBuzzerSwitch.
		String temp = Param_Option.SetBuzzerControl(readerAddress, interval);
		if (temp.contains("0")) {
			temp = "0|OK";
		}
		return temp;
	}

	/**
	 * 设置蜂鸣闪灯控制
	 * 
	 * @param readerAddress
	 *            读写器
	 * @param enable
	 *            是否启用
	 * @param control
	 *            控制
	 * @return
	 */
	public String SetBuzzerControl(String readerAddress, boolean enable, boolean control) {

		// Each flag becomes two characters, 01 for true and 00 for false, with enable first.
		// Enable true with control false gives 0100.
		String param = (enable ? "01" : "00") + (control ? "01" : "00");
		String temp = Param_Option.SetBuzzerControl(readerAddress, param);
		if (temp.contains("0")) {
			temp = "0|OK";
		}
		return temp;
	}
	
	/**
	 * 加载白名单
	 * 
	 * @param readerAddress 读写器
	 * @param count 需要加载的标签数量
	 * @param list 标签串
	 * @return
	 */
	public String LoadWhiteList(String readerAddress, long count, byte[] list) {
		String sreturn = "";		
		try {
			// Any exception while loading becomes -1. Otherwise the reply is returned as it is,
			// without the '-' mapping used by the getters below.
			sreturn = Param_Option.LoadWhiteList(readerAddress, count, list);
		} catch (Exception e) {			
			sreturn = "-1";
		}
		return sreturn;
	}

	/// <summary>
	/// 天线驻波比
	/// </summary>
	/// <param name="readerAddress">读写器</param>
	/// <param name="ANTNum">天线号</param>
	/// <returns></returns>
	public String GetAntennaStandingWaveRatio(String readerAddress, int ANTNum) {
		// Measures at power 0 by delegating to the three-argument overload.
		return GetAntennaStandingWaveRatio(readerAddress, ANTNum, 0);
	}

	/// <summary>
	/// 天线驻波比
	/// </summary>
	/// <param name="readerAddress">读写器</param>
	/// <param name="ANTNum">天线号</param>
	/// <param name="power">功率</param>
	/// <returns></returns>
	public String GetAntennaStandingWaveRatio(String readerAddress, int ANTNum, int power) {
		String error = "";
		try {
			// Stops any running read, sends a carrier on the antenna, reads the result with
			// Get_0101_05 and stops again. The replies to both stops and to the carrier call are
			// not checked.
			RFID_Option.StopReader(readerAddress);
			// Antenna numbers above eAntennaNo._8's number use the form 0|power|1,hhhh, where hhhh
			// is ANTNum / 256 in hex padded to four digits; ANTNum 512 gives 1,0002. Smaller
			// numbers are sent as ANTNum|power.
			if (ANTNum > eAntennaNo._8.GetNum())
				RFID_Option.SendCarrier(readerAddress, "0|" + power + "|1," + Helper_String.PadLeft(Integer.toHexString(ANTNum / 256), 4, '0'));
			else
				RFID_Option.SendCarrier(readerAddress, ANTNum + "|" + power);
			error = RFID_Option.Get_0101_05(readerAddress);
			RFID_Option.StopReader(readerAddress);
		} catch (Exception e) {
			// An exception is printed and whatever error held so far is returned, which is an
			// empty string if Get_0101_05 was not reached. The second StopReader is skipped in
			// that case.
			e.printStackTrace();
		}
		return error;
	}

	public void ReSetReader(String readerAddress){
		// The reply is discarded, so the caller gets no result code.
		Param_Option.ReSetReader(readerAddress);
	}

	/** 白名单标签策略设置 **/
	public String SetWhitelistLabelAction(String readerAddress,
										  String Num) {
		String temp = "";
		// Num is passed through, and any reply containing 0 is reported as 0|OK.
		temp = Param_Option.SetWhitelistLabelAction(readerAddress,Num);
		if (temp.contains("0")) {
			temp = "0|OK";
		}
		return temp;
	}

	/** 白名单标签策略获取 **/
	public String GetWhitelistLabelAction(String readerAddress) {
		String sreturn = "";
		// A reply starting with '-' collapses to -1. Exceptions are not caught here.
		sreturn = Param_Option.GetWhitelistLabelAction(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/** 心跳参数设置 **/
	public String SetHeartbeat(String readerAddress, String Heartbeat) {

		String temp = "";
		// Heartbeat is passed through, and any reply containing 0 is reported as 0|OK.
		temp = Param_Option.SetHeartbeat(readerAddress, Heartbeat);
		if (temp.contains("0"))
			temp = "0|OK";
		return temp;
	}

	/** 心跳开关及时间获取 **/
	public String GetHeartbeatSetting(String readerAddress) {
		String sreturn = "";
		// A reply starting with '-' becomes -1; any other reply is returned as read.
		sreturn = Param_Option.GetHeartbeat(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/** 获取电压信息 **/
	public String GetReaderElectricity(String readerAddress) {
		String sreturn = "";
		// Same '-' to -1 mapping; exceptions propagate.
		sreturn = Param_Option.GetReaderElectricity(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/** 手持式扫描条码 **/
	public String SetScanHead(String readerAddress) {
		String sreturn = "";
		// Same '-' to -1 mapping on the reply to the scan request.
		sreturn = Param_Option.SetScanHead(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/** 自定义输出数据格式 **/
	public String SetDataOutPutFormat(String readerAddress, String epc,
									  String antid, String checkbit, String customdatatoEPC,
									  String criterion, String sTime, String outPutTime) {
		String sreturn = "";
		try {
			String tempCMD = "";
			// Builds epc|antid|checkbit|, then the custom data block. That block is 000 plus its
			// byte count, then the hex text left-padded to even length, then |00|00|. The
			// criterion follows as another 000-prefixed count and padded text. customdatatoEPC ABC
			// has 3 characters, so its count is (3 + 1) / 2 = 2 and it is written as 00020ABC.
			tempCMD += epc + "|" + antid + "|" + checkbit + "|";

			tempCMD += "000"
					+ ((customdatatoEPC.length() % 2 == 0) ? (customdatatoEPC
					.length() / 2) : ((customdatatoEPC.length() + 1) / 2));

			tempCMD += ((customdatatoEPC.length() % 2 == 0) ? customdatatoEPC
					: Helper_String.PadLeft(customdatatoEPC,
					customdatatoEPC.length() + 1, '0'))
					+ "|00|00|";
			tempCMD += "000"
					+ ((criterion.length() % 2 == 0) ? (criterion.length() / 2)
					: ((criterion.length() + 1) / 2));

			tempCMD += ((criterion.length() % 2 == 0) ? criterion : Helper_String
					.PadLeft(criterion, criterion.length() + 1, '0'));
			// Only a non-empty sTime adds the timing suffix, and outPutTime is read only then.
			// sTime 300 is hex 12c, padded to 012c, and outPutTime 5 gives 05, so |1,012c05 is
			// appended.
			if (!Helper_String.isNullOrEmpty(sTime)) {
				String sByte = "|1,"
						+ Helper_String.PadLeft(String.format("%x", Integer.valueOf(sTime)), 4, '0');
				String sByte2 = Helper_String.PadLeft(
						String.format("%x", Integer.valueOf(outPutTime)), 2, '0');
				tempCMD += sByte + sByte2;
			}

			// Any exception while building or sending, such as from a null or non-numeric
			// argument, yields -1.
			sreturn = Param_Option.SetDataOutputFormat(readerAddress, tempCMD);
		} catch (Exception ex) {
			sreturn = "-1";
		}

		return sreturn;
	}

	/**
	 * Same layout as the eight-argument overload but never adds the timing suffix. For example,
	 * criterion 12 ends the text with 000112.
	 */
	public String SetDataOutPutFormat(String readerAddress, String epc,
									  String antid, String checkbit, String customdatatoEPC,
									  String criterion) {
		String sreturn = "";
		try {
			String tempCMD = "";
			tempCMD += epc + "|" + antid + "|" + checkbit + "|";

			tempCMD += "000"
					+ ((customdatatoEPC.length() % 2 == 0) ? (customdatatoEPC
					.length() / 2) : ((customdatatoEPC.length() + 1) / 2));

			tempCMD += ((customdatatoEPC.length() % 2 == 0) ? customdatatoEPC
					: Helper_String.PadLeft(customdatatoEPC,
					customdatatoEPC.length() + 1, '0'))
					+ "|00|00|";
			tempCMD += "000"
					+ ((criterion.length() % 2 == 0) ? (criterion.length() / 2)
					: ((criterion.length() + 1) / 2));

			tempCMD += ((criterion.length() % 2 == 0) ? criterion : Helper_String
					.PadLeft(criterion, criterion.length() + 1, '0'));

			sreturn = Param_Option.SetDataOutputFormat(readerAddress, tempCMD);
		} catch (Exception ex) {
			sreturn = "-1";
		}

		return sreturn;
	}

	// 获取自定义输出数据格式
	public String GetDataOutputFormat(String readerAddress) {
		String sreturn = "";
		// Unlike GetDataOutPutFormat above, exceptions from this call reach the caller; only a
		// reply starting with '-' is mapped to -1.
		sreturn = Param_Option.GetDataOutputFormat(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	// 获取UDP主动上传 IP 及PORT
	public String GetUDPParams(String readerAddress) {
		String sreturn = "";
		// Same '-' to -1 mapping; the reply is otherwise returned as read.
		sreturn = Param_Option.GetUDPParams(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/** 设置UDP主动上传 IP及Port，参数格式 port|ip **/
	public String SetUDPParams(String readerAddress, String args) {
		String sreturn = "";
		// Expects port|ip. Any other field count returns Params Error without contacting the
		// reader.
		String[] temp = args.split("\\|");
		if (temp.length != 2) {
			return "Params Error";
		}
		// The port becomes lowercase hex padded to four digits and each dotted part hex padded to
		// two. Port 4660 with parts 10, 0, 0 and 5 gives 1234|0a000005. Non-numeric parts throw
		// NumberFormatException, which is not caught here.
		String v = Helper_String.PadLeft(String.format("%x", Integer.valueOf(temp[0])), 4, '0') + "|";
		String[] ips = temp[1].split("\\.");
		for (int i = 0; i < ips.length; i++) {
			v += Helper_String.PadLeft(String.format("%x", Integer.valueOf(ips[i])), 2, '0');
		}
		// A reply starting with '-' becomes -1.
		sreturn = Param_Option.SetUDPParams(readerAddress, v);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	// 海关参数输出开关
	public String GetGBGardner(String readerAddress) {
		String sreturn = "";
		// Same '-' to -1 mapping; exceptions propagate.
		sreturn = Param_Option.GetGBGardner(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	// 获取用户自定义数据
	public String GetCustomCode(String readerAddress) {
		String sreturn = "";
		// Same '-' to -1 mapping; exceptions propagate.
		sreturn = Param_Option.GetCustomCode(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	// 设置用户自定义数据
	public String SetCustomCode(String readerAddress, String custom) {
		String sreturn = "";
		// custom is passed through unchanged, and a reply starting with '-' becomes -1.
		sreturn = Param_Option.SetCustomCode(readerAddress, custom);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/** 获取读写器内部温度 * */
	public String GetReaderTemperature(String readerAddress) {
		String sreturn = "";
		// Same '-' to -1 mapping; exceptions propagate.
		sreturn = Param_Option.GetReaderTemperature(readerAddress);
		if (sreturn.startsWith("-"))
			sreturn = "-1";
		return sreturn;
	}

	/**
	 * 获取RFID模块温度
	 * 
	 * @param readerAddress
	 * @return
	 */
	public String GetRFIDTemperature(String readerAddress) {
		String sreturn = "";
		try {
			// A negative reply becomes -1 and an exception becomes -2, so callers can tell a
			// reader error from a failed call.
			sreturn = RFID_Option.GetRFIDTemperature(readerAddress);
			if (sreturn.startsWith("-"))
				sreturn = "-1";
		} catch (Exception e) {
			sreturn = "-2";
		}
		return sreturn;
	}

	/// <summary>
	/// 设置通信.扩展参数
	/// </summary>
	/// <param name="readerAddress">readerAddress</param>
	/// <param name="hexString">16进制的子参数表</param>
	/// <returns>读写器返回内容，失败时为 -1 或 -2</returns>
	public String SetEPCBaseExpandBandParam(String readerAddress, String hexString) {
		String sreturn = "";
		try {
			// hexString passes through unchanged, with the same -1 and -2 mapping as
			// GetRFIDTemperature.
			sreturn =  RFID_Option.SetEPCBaseExpandBandParam(readerAddress, hexString);
			if (sreturn.startsWith("-"))
				sreturn = "-1";
		} catch (Exception e) {
			sreturn = "-2";
		}
		return sreturn;
	}

	/// <summary>
	/// 获取通信.扩展参数
	/// </summary>
	/// <param name="readerAddress">readerAddress</param>
	/// <returns>返回扩展参数子参数表</returns>
	public String GetEPCBaseExpandBandParam(String readerAddress) {
		String sreturn = "";
		try {
			// Same -1 for a negative reply and -2 for an exception.
			sreturn = RFID_Option.GetEPCBaseExpandBandParam(readerAddress);
			if (sreturn.startsWith("-"))
				sreturn = "-1";
		} catch (Exception e) {
			sreturn = "-2";
		}
		return sreturn;
	}

	/** 获取SN **/
	public String GetSN(String readerAddress) {
		String sreturn = "";
		try {
			// Same call as GetReaderBaseBandSerialNo, but with -1 for a negative reply and -2 for
			// an exception.
			sreturn = Param_Option.GetReaderBaseBandSerialNo(readerAddress);
			if (sreturn.startsWith("-"))
				sreturn = "-1";
		} catch (Exception e) {
			sreturn = "-2";
		}
		return sreturn;
	}

	/// <summary>
	/// 设置网络校时参数
	/// </summary>
	/// <param name="readerAddress">readerAddress</param>
	/// <param name="StartORclose">[0]关闭;[1]开启</param>
	/// <param name="ip">不为空时一并发送</param>
	/// <returns>状态码</returns>
	public int SetReaderSelfNTP(String readerAddress,boolean StartORclose,String ip) {
		int readerReturn = -1;
		try {
			String param = "";
			// Enabling sends 1, or 1|ip when ip is non-empty. Disabling sends 0 and ignores ip.
			if (StartORclose) {
				if (Helper_String.IsNullOrEmpty(ip))
					param = "1";
				else {
					param =  "1" + "|" + ip;
				}
			} else
				param = "0";
			// Exceptions are swallowed, leaving the -1 set above as the result.
			readerReturn = RFIDReader.GetReturnData(Param_Option.SetReaderNTP(readerAddress, param));
		} catch (Exception e) {

		}
		return readerReturn;
	}

	/// <summary>
	/// 获取网络校时参数
	/// </summary>
	/// <param name="readerAddress">readerAddress</param>
	/// <returns>Close、Open|参数 或 Error</returns>
	public String GetReaderNTP(String readerAddress) {
		// 0 gives Close and 1|x gives Open|x. A bare 1 throws ArrayIndexOutOfBoundsException, and
		// anything else gives Error.
		String[] temp = Param_Option.GetReaderNTP(readerAddress).split("\\|");
		if ("0".equals(temp[0])) {
			return "Close";
		} else if ("1".equals(temp[0])) {
			return "Open|" + temp[1];
		} else {
			return "Error";
		}
	}

	/**
	 * 透传数据到读写器
	 *
	 * @param portr     读写器地址
	 * @param readDatas 发送的数据
	 * @param TimeOut   超时时间
	 * @return 读写器返回的数据，失败时为null
	 */
	public static byte[] readerXfer(String portr, byte[] readDatas, int TimeOut) {
		byte[] result = null;
		try {
			// The bytes are turned into text by Helper_String.Bytes2String before sending, and the
			// reply is decoded back with hexStringToBytes.
			String readData = Helper_String.Bytes2String(readDatas);
			String temp = Param_Option.readerXfer(portr, readData, TimeOut);
			// A reply starting with '-' and any exception both leave result null, so null stands
			// for every failure.
			if (!temp.startsWith("-"))
				result = Helper_String.hexStringToBytes(temp);

		} catch (Exception e) {

		}

		return result;
	}

	/**
	 * Uses a timeout value of 3000.
	 */
	public static byte[] readerXfer(String portr, byte[] readDatas) {
		return readerXfer(portr, readDatas, 3000);
	}
}
