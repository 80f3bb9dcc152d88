package com.melvanix.Models;

import com.melvanix.Helper.Helper_String;

import java.util.Arrays;

/**
 * One tag reported by a reader (uploads 0010/0x00, 0x20 and, for 6B, 0x30).
 * <p>
 * Payload layout (big-endian; "U16 n · bytes" is a length-prefixed field):
 * <pre>
 * kind 0, 1 (6C, GB, GJB): U16 n · EPC (n) · PC (2) · ANT (1, 1-based) · {PID · value}*
 * kind 2 (6B):             U16 8 · UID (8)           · ANT (1, 1-based) · {PID · value}*
 *
 * PID  value                                      field
 * 01   RSSI (1, unsigned raw)                     _RSSI
 * 02   U16 n · TID                                _TID
 * 03   U16 n · user data                          _UserData
 * 04   U16 n · reserved data                      _TagetData
 * 05   result (1), 0 = OK; absent means 0         _Result
 * 06   tag type (1): 0 6C, 1 GB, 2 GJB, 3 6B      _TagType ("6C", "GB", "GB", "6B")
 * 07   U16 n · temperature (2) · RSSI (2) · calibration (8)
 *                                                 _RFTemperatureData, _RFRSSIData,
 *                                                 _RFCaliberateTemperatureData
 * 08   U16 n · EM sensor data                     _EMSensorData
 * 09   frequency (U32, kHz)                       _Frequency
 * 0B   phase (1)                                  _Phase
 * 0C   U16 n · CAB sensor data                    _CABSensorData
 * 0D   U32 UTC seconds · U32 microseconds         _ReadTime (UTC milliseconds)
 * 0E   serial number (4)                          _SerialNo, and _IsContinue = 1 (ack 0001/0x1D)
 * 10   U16 n · LTU sensor data                    _LTU32SensorData
 * </pre>
 * An unknown PID ends parsing; a short payload keeps the fields read so far. Byte fields are
 * upper-case hex strings, "" when absent. Without PID 06 the type is 6C (kinds 0, 1) or 6B (kind 2).
 */
public class Tag_Model {
	public String _EPC = "";
	public String _PC = "";
	public String _TID = "";
	public String _UserData = "";
	public String _TagetData = "";
	public String _TagType = "6C";
	public int _Result = 0;
	public int _ANT_NUM = 0;
	public int _TotalCount = 0;
	public int _ANT1_COUNT, _ANT2_COUNT, _ANT3_COUNT, _ANT4_COUNT, _ANT5_COUNT, _ANT6_COUNT, _ANT7_COUNT,
			_ANT8_COUNT, _ANT9_COUNT, _ANT10_COUNT, _ANT11_COUNT, _ANT12_COUNT, _ANT13_COUNT, _ANT14_COUNT,
			_ANT15_COUNT, _ANT16_COUNT, _ANT17_COUNT, _ANT18_COUNT, _ANT19_COUNT, _ANT20_COUNT, _ANT21_COUNT,
			_ANT22_COUNT, _ANT23_COUNT, _ANT24_COUNT;
	// raw RSSI byte, 0 when not reported
	public int _RSSI = 0;
	// kHz, 0 when not reported
	public int _Frequency = 0;
	public int _Phase = 0;
	// UTC milliseconds, 0 when not reported
	public long _ReadTime = 0;
	// set by the connection
	public String _ReaderName = "";
	public String _ReaderSN = "";
	// 1: the reader waits for an ack carrying _SerialNo
	public int _IsContinue = 0;
	public byte[] _SerialNo = new byte[0];
	public String _RFTemperatureData = "";
	public String _RFCaliberateTemperatureData = "";
	public String _RFRSSIData = "";
	public String _EMSensorData = "";
	public String _CABSensorData = "";
	public String _LTU32SensorData = "";

	public Tag_Model(byte[] data, int kind) {
		if (kind == 2)
			_TagType = "6B";
		if (data == null)
			return;
		try {
			Parse(data, kind);
		} catch (RuntimeException ex) {
			// short payload: keep what was read
		}
	}

	/**
	 * RSSI in dBm: the raw byte read as a signed value (0xC2 gives -62); 0 when not reported.
	 */
	public int RSSI() {
		return (byte) _RSSI;
	}

	private void Parse(byte[] d, int kind) {
		int p = 0;
		int n = U16(d, p);
		if (kind == 2)
			_TID = Hex(d, p + 2, n);
		else
			_EPC = Hex(d, p + 2, n);
		p += 2 + n;
		if (kind != 2) {
			_PC = Hex(d, p, 2);
			p += 2;
		}
		_ANT_NUM = d[p++] & 0xFF;
		while (p < d.length) {
			int pid = d[p++] & 0xFF;
			if (pid == 0x01) {
				_RSSI = d[p++] & 0xFF;
			} else if (pid == 0x05) {
				_Result = d[p++] & 0xFF;
			} else if (pid == 0x06) {
				int t = d[p++] & 0xFF;
				if (t <= 3)
					_TagType = t == 0 ? "6C" : t == 3 ? "6B" : "GB";
			} else if (pid == 0x09) {
				_Frequency = Helper_String.GetU32ByBytes(d, p);
				p += 4;
			} else if (pid == 0x0B) {
				_Phase = d[p++] & 0xFF;
			} else if (pid == 0x0D) {
				long s = Helper_String.GetU32ByBytes(d, p) & 0xFFFFFFFFL;
				long us = Helper_String.GetU32ByBytes(d, p + 4) & 0xFFFFFFFFL;
				_ReadTime = s * 1000 + us / 1000;
				p += 8;
			} else if (pid == 0x0E) {
				Check(d, p, 4);
				_SerialNo = Arrays.copyOfRange(d, p, p + 4);
				_IsContinue = 1;
				p += 4;
			} else if (pid == 0x02 || pid == 0x03 || pid == 0x04 || pid == 0x07 || pid == 0x08
					|| pid == 0x0C || pid == 0x10) {
				n = U16(d, p);
				String v = Hex(d, p + 2, n);
				p += 2 + n;
				if (pid == 0x02)
					_TID = v;
				else if (pid == 0x03)
					_UserData = v;
				else if (pid == 0x04)
					_TagetData = v;
				else if (pid == 0x08)
					_EMSensorData = v;
				else if (pid == 0x0C)
					_CABSensorData = v;
				else if (pid == 0x10)
					_LTU32SensorData = v;
				else {
					_RFTemperatureData = Sub(v, 0, 4);
					_RFRSSIData = Sub(v, 4, 8);
					_RFCaliberateTemperatureData = Sub(v, 8, 24);
				}
			} else {
				return;
			}
		}
	}

	private static int U16(byte[] d, int pos) {
		return Helper_String.GetU16ByBytes(d, pos) & 0xFFFF;
	}

	private static void Check(byte[] d, int pos, int len) {
		if (pos + len > d.length)
			throw new ArrayIndexOutOfBoundsException(pos + len);
	}

	private static String Hex(byte[] d, int pos, int len) {
		Check(d, pos, len);
		return Helper_String.PrintHexString(Arrays.copyOfRange(d, pos, pos + len));
	}

	private static String Sub(String s, int from, int to) {
		return s.substring(Math.min(from, s.length()), Math.min(to, s.length()));
	}
}
