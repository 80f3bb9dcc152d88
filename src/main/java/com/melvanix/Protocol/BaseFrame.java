/*
 * Holds one protocol frame and converts it between raw bytes and fields. The layout is: head 0xAA,
 * a two-byte control word, a MAC byte only when control-word bit 13 is "1", a two-byte data
 * length, the data, and a two-byte CRC. The byte-array constructor splits a received frame into
 * these fields. GetByteData and GetFreamData assemble the same layout from fields that subclasses
 * set (_CW, _Data_Len, _Data). The parser and both builders store in _CRCData the bytes the CRC
 * covers, which are everything after the head up to the CRC, and CheckCRC recomputes the CRC over
 * them. Subclasses override GetReturnData to decode their own response data.
 */
package com.melvanix.Protocol;

import com.melvanix.Helper.Helper_Protocol;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Helper.MyLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class BaseFrame {

    // 帧起始标志

    public final byte _Head = (byte) 0xAA;

    /**
     * Supplies the two control-word bytes when a frame is built; when a frame is parsed, its bit
     * 13 decides whether a MAC byte follows.
     */
    public ControlWord _CW = null;

    public byte _Serial_Mac = (byte) 0x00;

    public int _Data_Len = 0x00;

    public byte[] _Data = null;

    public byte[] _CRC = null;

    /**
     * Bytes covered by the CRC: from the control word through the last data byte, with the head
     * and CRC excluded. Every build call rewrites it.
     */
    public byte[] _CRCData = null;

    /**
     * Raw frame as received; only the parsing constructor sets it.
     */
    public byte[] _FreamData = null;

    // 是否异常
    private boolean _IsErrorCommandResponse = false;


    /**
     * DIC Error Code
     */
    public static HashMap<Integer, String> ERROR_DICTIONARY = new HashMap<Integer, String>() {
        {
            // Error codes 0x00 to 0x08 map to text; a lookup of any other code returns null.
            put(0x00, "Error type");
            put(0x01, "CRC error");
            put(0x02, "error MID");
            put(0x03, "control world error");
            put(0x04, "state error");
            put(0x05, "stack error");
            put(0x06, "message parameter error");
            put(0x07, "frame length error");
            put(0x08, "other error");
        }
    };


    /**
     * 默认无参构造
     */
    public BaseFrame() {

    }

    /**
     * get from frame data
     */
    public BaseFrame(byte[] farmeData) {
        // Parses on the assumption that the whole array is one frame whose last two bytes are the
        // CRC. Any out-of-range copy is caught and logged, so a short frame yields partly filled
        // fields rather than an exception.
        try {
            _FreamData = farmeData;
            // CRC校验Data
            _CRCData = new byte[farmeData.length - 3];
            System.arraycopy(farmeData, 1, _CRCData, 0, _CRCData.length);

            // frame格式 ：   head，CW，MAC(可选），Len，Data，CRC
            int curPd = 1;// 从头部AA后一处开始，current position

            // 控制字
            byte[] cwBytes = new byte[2];
            System.arraycopy(farmeData, curPd, cwBytes, 0, cwBytes.length);
            curPd += 2;
            _CW = new ControlWord(cwBytes);
            // mac地址
            if (_CW._CW_13.equals("1")) {
                _Serial_Mac = farmeData[curPd];
                curPd++;
            }
            // Data Len
            byte[] lenBytes = new byte[2];
            System.arraycopy(farmeData, curPd, lenBytes, 0, lenBytes.length);
            // The length is read big-endian, as it stands on the wire.
            _Data_Len = Helper_Protocol.U16BytesToInt(lenBytes, 0);
            curPd += 2;

            // Data
            _Data = new byte[_Data_Len];
            System.arraycopy(farmeData, curPd, _Data, 0, _Data.length);
            curPd += _Data_Len;

            // CRC
            _CRC = new byte[2];
            System.arraycopy(farmeData, curPd, _CRC, 0, _CRC.length);
        } catch (Exception e) {
            MyLog.P("Debug", "解包失败!");
        }


    }


    /**
     * GetByteData
     * CW_SA should be false if control world 13th is 0
     */
    public byte[] GetByteData(boolean CW_SA) {
        // Returns null if anything throws, including a BufferOverflowException when the frame
        // exceeds the 1024-byte buffer; with the MAC, 8 bytes of overhead leave room for 1016 data
        // bytes. The MAC is written according to the CW_SA argument, not _CW._CW_13, so the two
        // must agree for the receiver to parse the frame. The length field comes from _Data_Len
        // and the data from _Data, so they must match.
        byte[] result = null;
        try {
            int totalLen = 0;
            ByteBuffer bb = ByteBuffer.allocate(1024);

            // head
            bb.put(_Head);
            totalLen += 1;
            // control world
            bb.put(_CW.GetBytes());
            totalLen += 2;
            if (CW_SA) {
                // mac地址
                bb.put(_Serial_Mac);
                totalLen += 1;
            }
            // Data Len
            bb.put(Helper_Protocol.ReverseIntToU16Bytes(_Data_Len));
            totalLen += 2;

            // Data
            if (_Data != null) {
                bb.put(_Data);
                totalLen += _Data.length;
            }
            // Frame转byte
            byte[] tmp = new byte[totalLen];
            System.arraycopy(bb.array(), 0, tmp, 0, tmp.length);
            result = tmp;
            // DataCRC,不包括head
            _CRCData = new byte[result.length - 1];
            System.arraycopy(result, 1, _CRCData, 0, _CRCData.length);
            // CRC，用原数据CRC校验
            _CRC = Helper_Protocol.CRC16_8005(_CRCData, _CRCData.length);

            // bb's position still sits after the data, so the CRC lands right after it, and the
            // second copy of totalLen bytes includes it.
            bb.put(_CRC);
            totalLen += 2;

            // Frame转byte
            tmp = new byte[totalLen];
            System.arraycopy(bb.array(), 0, tmp, 0, tmp.length);
            Helper_String.PrintHexString(tmp);
            result = tmp;
        } catch (Exception ex) {
            MyLog.P("Debug", "组合发送帧失败!" + ex.getMessage());
        }
        return result;

    }

    /**
     * 校验CRC
     */
    public boolean CheckCRC() {
        // Meaningful only after the parsing constructor or a build call has filled _CRCData and
        // _CRC; any exception is logged and yields false.
        boolean result = false;
        try {
            // 数据CRC值
            if (_CRCData.equals(null) || _CRC.equals(null))
                return false;
            byte[] crc = Helper_Protocol.CRC16_8005(_CRCData, _CRCData.length);
            result = Helper_Protocol.EqualsByteArray(crc, _CRC);
        } catch (Exception e) {
            MyLog.P("Debug", "CheckCRC失败!" + e.getMessage());
        }
        return result;
    }

    /**
     * GetReturnData
     */
    public String GetReturnData() {
        String strData = "";
        try {
            strData = Helper_String.PrintHexString(_Data);
        } catch (Exception e) {

        }
        return strData;
    }


    /**
     * GetOptionalParam
     */
    protected HashMap<Byte, byte[]> GetOptionalParam(String optionalParam) {
        // Parses text such as "1,0A0B&2,FF" into a map from key byte to value bytes, with each
        // value converted by Helper_String.hexStringToBytes. Entries without exactly one comma are
        // skipped, and a repeated key keeps its last value. Each key is masked to a byte, so "300"
        // becomes 44. Any parse failure returns null rather than a partial map.
        HashMap<Byte, byte[]> dic = new HashMap<Byte, byte[]>();
        try {
            String[] drr = optionalParam.split("\\&");
            for (int i = 0; i < drr.length; i++) {
                String[] optional = drr[i].split(",");
                if (optional.length != 2)
                    continue;
                dic.put((byte) (Integer.parseInt(optional[0]) & 0xff), Helper_String.hexStringToBytes(optional[1]));
            }
        } catch (Exception e) {
            dic = null;
        }
        return dic;
    }


    /**
     * FreamData整个帧包的byte[]
     */
    public final byte[] GetFreamData(boolean CW_SA) {
        // Builds the same layout as GetByteData but with a growing list, so there is no buffer
        // limit. Unlike GetByteData, it throws instead of returning null, and it also rewrites
        // _CRCData and _CRC.
        byte[] result = null;
        try {
            final ArrayList<Byte> byteList = new ArrayList<Byte>();
            byteList.add((byte) 0xAA);
            byteList.addAll(Helper_String.BytesToArraylist(this._CW.GetBytes()));
            if (CW_SA)
                byteList.add(_Serial_Mac);
            // Data Len
            byteList.addAll(Helper_String.BytesToArraylist(Helper_String
                    .ArrayReverse(Helper_String.IntToBytes(_Data_Len))));
            // Data
            if (_Data != null)
                byteList.addAll(Helper_String.BytesToArraylist(_Data));

            // CRC
            result = Helper_String.ArraylisttoBytes(byteList);
            // As in GetByteData, the CRC input is everything but the head, taken before the CRC is
            // added.
            _CRCData = new byte[result.length - 1];
            System.arraycopy(result, 1, _CRCData, 0, _CRCData.length);
            this._CRC = Helper_Protocol.CRC16_8005(_CRCData, _CRCData.length);
            byteList.addAll(Helper_String.BytesToArraylist(this._CRC));
            result = Helper_String.ArraylisttoBytes(byteList);
        } catch (RuntimeException ex) {
            throw new RuntimeException("GetFreamData() Error!");
        }
        return result;
    }
}
