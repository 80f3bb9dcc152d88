/*
 * Wraps RFID reader configuration and query commands as static calls addressed by a connection
 * key. Except for ChangeLanguage and ReSetReader, each public method builds one protocol frame
 * object, sends it on the connection returned by RFIDReader.HP_CONNECT.get(key), waits for a
 * response of the same frame class, and returns that response's GetReturnData string. Failures
 * come back as strings rather than exceptions. Most methods default to the shared static S_TIMEOUT
 * ("-2|…") when no reply arrives and switch to S_EXCPTION ("-3|…") when an exception is caught;
 * ChangeLanguage rewrites both strings for all later calls. The upgrade and list-download methods
 * instead retry up to three times and signal failure with an empty string.
 */
package com.melvanix;

import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.Frame_0001_00;
import com.melvanix.Protocol.Frame_0001_01;
import com.melvanix.Protocol.Frame_0001_02;
import com.melvanix.Protocol.Frame_0001_03;
import com.melvanix.Protocol.Frame_0001_04;
import com.melvanix.Protocol.Frame_0001_05;
import com.melvanix.Protocol.Frame_0001_06;
import com.melvanix.Protocol.Frame_0001_07;
import com.melvanix.Protocol.Frame_0001_08;
import com.melvanix.Protocol.Frame_0001_09;
import com.melvanix.Protocol.Frame_0001_0A;
import com.melvanix.Protocol.Frame_0001_0B;
import com.melvanix.Protocol.Frame_0001_0C;
import com.melvanix.Protocol.Frame_0001_0D;
import com.melvanix.Protocol.Frame_0001_0E;
import com.melvanix.Protocol.Frame_0001_0F;
import com.melvanix.Protocol.Frame_0001_10;
import com.melvanix.Protocol.Frame_0001_11;
import com.melvanix.Protocol.Frame_0001_13;
import com.melvanix.Protocol.Frame_0001_14;
import com.melvanix.Protocol.Frame_0001_15;
import com.melvanix.Protocol.Frame_0001_16;
import com.melvanix.Protocol.Frame_0001_17;
import com.melvanix.Protocol.Frame_0001_18;
import com.melvanix.Protocol.Frame_0001_1B;
import com.melvanix.Protocol.Frame_0001_1C;
import com.melvanix.Protocol.Frame_0001_1E;
import com.melvanix.Protocol.Frame_0001_1F;
import com.melvanix.Protocol.Frame_0001_21;
import com.melvanix.Protocol.Frame_0001_23;
import com.melvanix.Protocol.Frame_0001_24;
import com.melvanix.Protocol.Frame_0001_2D;
import com.melvanix.Protocol.Frame_0001_2E;
import com.melvanix.Protocol.Frame_0001_2F;
import com.melvanix.Protocol.Frame_0001_30;
import com.melvanix.Protocol.Frame_0001_31;
import com.melvanix.Protocol.Frame_0001_32;
import com.melvanix.Protocol.Frame_0001_33;
import com.melvanix.Protocol.Frame_0001_34;
import com.melvanix.Protocol.Frame_0001_35;
import com.melvanix.Protocol.Frame_0001_36;
import com.melvanix.Protocol.Frame_0001_37;
import com.melvanix.Protocol.Frame_0001_38;
import com.melvanix.Protocol.Frame_0001_48;
import com.melvanix.Protocol.Frame_0001_49;
import com.melvanix.Protocol.Frame_0001_52;
import com.melvanix.Protocol.Frame_0001_53;
import com.melvanix.Protocol.Frame_0001_55;
import com.melvanix.Protocol.Frame_0001_56;
import com.melvanix.Protocol.Frame_0001_57;
import com.melvanix.Protocol.Frame_0001_5C;
import com.melvanix.Protocol.Frame_0001_5D;
import com.melvanix.Protocol.Frame_0001_5E;
import com.melvanix.Protocol.Frame_0001_5F;
import com.melvanix.Protocol.Frame_0001_60;
import com.melvanix.Protocol.Frame_0001_61;
import com.melvanix.Protocol.Frame_0001_62;
import com.melvanix.Protocol.Frame_0001_63;
import com.melvanix.Protocol.Frame_0001_64;
import com.melvanix.Protocol.Frame_0001_65;
import com.melvanix.Protocol.Frame_0001_66;
import com.melvanix.Protocol.Frame_0001_F0;
import com.melvanix.Protocol.Frame_0010_56;
import com.melvanix.Protocol.Frame_0100_00;
import com.melvanix.Protocol.Frame_0100_01;
import com.melvanix.Protocol.Frame_0101_33;

/**
 * Every member is static and no instance fields exist. Callers never create an object; they pass
 * the key of an already registered connection to each call.
 */
public class Param_Option {
    /// <summary>
    /// 读写器连接超时！
    /// </summary>
    private static String S_TIMEOUT = "-2|Timeout!";
    /// <summary>
    /// 参数错误！
    /// </summary>
    private static String S_EXCPTION = "-3|Parameters error!";
    ///<summary>
    /// 读写器语言切换
    /// </summary>
    ///<param name="_Language">00为中文，其他为英文 </param>
    public static void ChangeLanguage(int _Language) {
        // Only the exact value 0x00 selects the localized texts. Any other int, including negative
        // values, restores English. Both variants keep the "-2|" and "-3|" prefixes, so callers
        // that split on '|' read the same numeric codes in either language. The fields are static,
        // so the switch affects every later call of every method for every key. Strings already
        // returned to callers keep their old text.
        if (_Language == 0x00) {
            S_TIMEOUT = "-2|\u901a\u4fe1\u8d85\u65f6!";
            S_EXCPTION = "-3|\u53c2\u6570\u9519\u8bef!";
        } else {
            // These are the same values the fields start with. Calling with any non-zero code is
            // therefore idempotent and undoes an earlier switch to the localized texts.
            S_TIMEOUT = "-2|Timeout!";
            S_EXCPTION = "-3|Parameters error!";
        }
    }
    ///<summary>
    ///读写器重启
    ///</summary>
    public static void ReSetReader(String key) {
        // The restart frame is sent with no WaitResponse call, and the method returns void, so the
        // caller never learns whether the reader got it. Any RuntimeException is swallowed,
        // including the NullPointerException raised when get(key) yields null.
        try {
            Frame_0001_0F _RST = new Frame_0001_0F();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_RST);
        } catch (RuntimeException e) {
        }

    }

    ///<summary>
    /// 获取读写器的硬件信息
    ///</summary>
    ///<returns> 错误码 (0: 读取成功  other: 读取错误 )|读写器硬件信息</returns>
    public static String GetReaderInformation(String key) {
        // Default result: if WaitResponse gives back null, this timeout string is returned
        // unchanged. Most methods below reuse the same sequence: start with S_TIMEOUT, overwrite
        // it with the reply's data, and replace it with S_EXCPTION on a caught exception.
        String _Return = S_TIMEOUT;
        try {
            Frame_0001_00 _HardWareInfo = new Frame_0001_00();
            // The connection is looked up again on each use rather than held in a local. If
            // get(key) yields null, the dereference throws NullPointerException, which is a
            // RuntimeException. That case is therefore reported as S_EXCPTION, not as a timeout.
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_HardWareInfo);
            // The request is sent first, and only then is a response awaited. The class argument
            // fixes the type of the returned frame. This one-argument overload leaves the wait
            // length to WaitResponse itself.
            Frame_0001_00 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_00.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            // Any RuntimeException lands here and overwrites _Return with the parameter-error
            // string. That includes one thrown by the frame constructor, by the lookup, or by
            // GetReturnData.
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器底板软件版本
    ///</summary>
    ///<returns>错误码 (0: 读取成功  other: 读取错误 )|读写器底板软件版本</returns>
    public static String GetReaderBaseBandSoftVersion(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Uses the same send, wait and fallback sequence as GetReaderInformation, with
            // Frame_0001_01 as both the request and the reply type.
            Frame_0001_01 _newWord = new Frame_0001_01();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_newWord);
            Frame_0001_01 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_01.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器底板序列号
    ///</summary>
    ///<returns>错误码 (0: 读取成功  other: 读取错误 )|读写器底板序列号</returns>
    public static String GetReaderBaseBandSerialNo(String key) {
        String _Return = S_TIMEOUT;
        try {

            // This request uses the Frame_0101_33 class rather than one of the Frame_0001 classes
            // used by most methods here. The reply is awaited with the same class.
            Frame_0101_33 _newWord = new Frame_0101_33();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_newWord);
            Frame_0101_33 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0101_33.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
                // A reply beginning with '-' is not cached; this file's own error strings have the
                // form "-N|text". Any other reply is stored as _ReaderSN on the connection object
                // and replaces a value cached earlier. If GetReturnData returned null, startsWith
                // would throw, and the broad catch below would turn that into S_EXCPTION.
                if (!_Return.startsWith("-")) {
                    RFIDReader.HP_CONNECT.get(key)._ReaderSN = _Return;
                }
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        // Unlike most other methods, this one catches every Exception, and any failure returns
        // S_EXCPTION.
        return _Return;
    }

    ///<summary>
    /// 设置读写器自带串口参数
    ///</summary>
    ///<param name="_param"> Byte[0]: 波特率              
    /// Byte[1...]: 0x00 True</param>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )|波特率|True</returns>
    public static String SetReaderSerialPortParam(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // _param is passed to the Frame_0001_02 constructor without any checking in this
            // method. A malformed value can only surface as a RuntimeException from that class,
            // which becomes S_EXCPTION.
            Frame_0001_02 _SetSerialParam = new Frame_0001_02(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_SetSerialParam);
            Frame_0001_02 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_02.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 获取读写器自带串口参数
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 )|波特率|True</returns>
    public static String GetReaderSerialPortParam(String key) {
        String _Return = S_TIMEOUT;
        try {
            Frame_0001_03 _GetSerialParam = new Frame_0001_03();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_GetSerialParam);
            // Passes an explicit wait of 3000 to WaitResponse instead of using the one-argument
            // overload that the serial-port setter above uses.
            Frame_0001_03 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_03.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 设置读写器网口参数
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderNetworkPortParam(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // The network-port settings string goes straight into Frame_0001_04 without parsing
            // here. The reply is awaited with an explicit wait of 3000.
            Frame_0001_04 _SetSerialParam = new Frame_0001_04(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_SetSerialParam);
            Frame_0001_04 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_04.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 获取读写器网口参数
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 )</returns>
    public static String GetReaderNetworkPortParam(String key) {
        String _Return = S_TIMEOUT;
        try {
            Frame_0001_05 _GetCmd = new Frame_0001_05();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_GetCmd);
            // Unlike the network-port setter, this getter uses the one-argument WaitResponse
            // overload.
            Frame_0001_05 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_05.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 辅助函数：对以|分隔的每一段分别调用ZhengZhengBuDeFu
    ///</summary>
    private static String FuFuDeZheng(String val) {
        // Starts empty and grows by string concatenation, one segment plus '|' per element
        // produced by split.
        String Result = "";

        String value = val;
        // split takes a regular expression, so the pipe must be escaped. An unescaped "|" matches
        // the empty string and would split between every character. Java's split drops trailing
        // empty strings, so "1.2||" yields one segment. An empty input yields one empty segment,
        // and that segment makes Integer.valueOf throw NumberFormatException in ZhengZhengBuDeFu.
        // A null val throws NullPointerException.
        String[] arrStr = value.split("\\|");
        for (String item : arrStr) {
            Result += ZhengZhengBuDeFu(item) + "|";
        }
        // The concatenated string always ends in '|' when there was at least one segment. It is
        // passed to trimEnd with '|' as the character, and trim() then removes leading and
        // trailing whitespace. NumberFormatException from a segment is not caught here and reaches
        // the caller.
        Result = Helper_String.trimEnd(Result, '|').trim();
        return Result;
    }

    ///<summary>
    /// 辅助函数：将以.分隔的各个数值取低8位（0~255）
    ///</summary>
    private static String ZhengZhengBuDeFu(String val) {
        String Result = "";

        String value = val;
        // The dot is escaped for the same regular-expression reason. An unescaped "." matches
        // every character and would leave no segments at all.
        String[] arrStr = value.split("\\.");
        for (String item : arrStr) {
            // Integer.valueOf accepts only an optional sign and decimal digits. Spaces, hex or
            // out-of-int-range text throw NumberFormatException. Masking with 0xff keeps the low
            // eight bits, so 256 becomes 0, 300 becomes 44 and -1 becomes 255.
            int v = Integer.valueOf(item) & 0xff;
            Result += v + ".";
        }

        // trimEnd is called with '.' on a string that ends in '.', and trim() then removes any
        // surrounding whitespace.
        Result = Helper_String.trimEnd(Result, '.').trim();
        return Result;
    }

    ///<summary>
    /// 设置读写器MAC地址
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderMacParam(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // The MAC text in _param goes unchanged into Frame_0001_13. This method does no format
            // checking of its own.
            Frame_0001_13 _NewWord = new Frame_0001_13(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            // Explicit wait of 3000 for the set reply.
            Frame_0001_13 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_13.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
             
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器MAC地址
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 )</returns>
    public static String GetReaderMacParam(String key) {
        String _Return = S_TIMEOUT;
        try {
            // The MAC getter waits longer than the setter: the value passed to WaitResponse below
            // is 5000, not 3000.
            Frame_0001_06 _NewWord = new Frame_0001_06();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_06 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_06.class, 5000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器工作模式
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderServerOrClient(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // The mode value goes as-is into Frame_0001_07, and the reply is awaited with an
            // explicit wait of 3000.
            Frame_0001_07 _NewWord = new Frame_0001_07(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_07 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_07.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器工作模式
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 ) | 参数</returns>
    public static String GetReaderServerOrClient(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Getter counterpart of SetReaderServerOrClient. It uses Frame_0001_08 and the
            // one-argument WaitResponse overload.
            Frame_0001_08 _NewWord = new Frame_0001_08();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_08 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_08.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器GPO状态
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderGPOState(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // The GPO state string is passed unchanged to Frame_0001_09. The default-wait overload
            // is used for the reply.
            Frame_0001_09 _NewWord = new Frame_0001_09(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_09 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_09.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器GPI状态
    ///</summary>
    public static String GetReaderGPIState(String key) {
        String _Return = S_TIMEOUT;
        try {

            // No argument is needed; the request is built with the no-argument Frame_0001_0A
            // constructor.
            Frame_0001_0A _NewWord = new Frame_0001_0A();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_0A _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_0A.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 设置读写器GPI参数
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderGPIParam(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {

            // GPI parameters go straight into Frame_0001_0B. Validation, if any, is left to that
            // class, and a RuntimeException from it becomes S_EXCPTION.
            Frame_0001_0B _NewWord = new Frame_0001_0B(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_0B _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_0B.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器GPI参数
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 )</returns>
    public static String GetReaderGPIParam(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // Although this is a getter, it takes _param and passes it to Frame_0001_0C, so the
            // request carries caller-chosen content. Callers must supply it; the method has no
            // parameterless form.
            Frame_0001_0C _NewWord = new Frame_0001_0C(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_0C _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_0C.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器韦根输出参数
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderWG(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {

            // The Wiegand output settings string goes unchanged into Frame_0001_0D.
            Frame_0001_0D _NewWord = new Frame_0001_0D(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_NewWord);
            Frame_0001_0D _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_0D.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器韦根输出参数
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 )</returns>   
    public static String GetReaderWG(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Built with the no-argument Frame_0001_0E constructor and answered through the
            // default-wait overload.
            Frame_0001_0E _GetWorkMode = new Frame_0001_0E();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_GetWorkMode);
            Frame_0001_0E _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_0E.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器时间
    ///</summary>
    ///<returns> 错误码 (0: 设置成功  other: 设置错误)|年/月/日/时/分/秒</returns>   
    public static String SetReaderUTC(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {

            // The time value in _param is handed straight to Frame_0001_10. This method does no
            // date parsing or range checking, so a bad value is only caught if that constructor
            // throws.
            Frame_0001_10 _SetReaderUTC = new Frame_0001_10(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_SetReaderUTC);
            Frame_0001_10 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_10.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器设置时间
    ///</summary>
    ///<returns>错误码 (0: 获取成功  other: 获取错误)</returns>
    public static String GetReaderUTC(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Reads the reader's clock back with Frame_0001_11. The return text comes entirely
            // from that frame's GetReturnData.
            Frame_0001_11 _GetReaderUTC = new Frame_0001_11();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_GetReaderUTC);
            Frame_0001_11 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_11.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器恢复出厂设置
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误)</returns>
    public static String SetReaderRestoreFactory(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // The factory-restore request carries _param into Frame_0001_14. Its reply is awaited
            // with 5000, the same longer value the MAC getter uses.
            Frame_0001_14 _GetCmd = new Frame_0001_14(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_GetCmd);
            Frame_0001_14 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_14.class, 5000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器485
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误)</returns>
    public static String SetReader485(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {

            // RS-485 settings go into Frame_0001_15, with an explicit wait of 3000 for the reply.
            Frame_0001_15 _Send = new Frame_0001_15(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_15 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_15.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器485
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误)</returns>
    public static String GetReader485(String key) {
        String _Return = S_TIMEOUT;
        try {

            // The matching getter uses Frame_0001_16 and the one-argument WaitResponse.
            Frame_0001_16 _Send = new Frame_0001_16();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_16 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_16.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器断点信息上传
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetBreakPointUpload(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {

            // Breakpoint upload settings go unchanged into Frame_0001_17. The pipe-separated
            // fields listed on the getter below come back from Frame_0001_18, not from this
            // setter.
            Frame_0001_17 _Send = new Frame_0001_17(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_17 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_17.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器断点信息上传
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 ) | 波特率 | 串口 | 格式化拼接 | 网段 | ID | 端口号</returns>
    public static String GetBreakPointUpload(String key) {
        String _Return = S_TIMEOUT;
        try {

            // No argument is sent; the whole answer comes from Frame_0001_18's GetReturnData.
            Frame_0001_18 _Send = new Frame_0001_18();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_18 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_18.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器断点缓存标签
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 ) | 缓存标签数量</returns>
    public static String GetBreakPointCacheTag(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Asks for the number of cached tags through Frame_0001_1B and returns that frame's
            // text unchanged.
            Frame_0001_1B _Send = new Frame_0001_1B();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_1B _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_1B.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 清空读写器断点缓存标签
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String ClearBreakPointCache(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Takes nothing but the key; the clear request is built with the no-argument
            // Frame_0001_1C constructor.
            Frame_0001_1C _Send = new Frame_0001_1C();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_1C _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_1C.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (RuntimeException e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 应用程序升级
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String UpdateApplication(String key, long fileLen, byte[] _param) {
        // Starts from an empty string, not S_TIMEOUT. A timeout on all three attempts and a caught
        // exception both come back as "", so callers must treat an empty result as failure and
        // cannot tell those two cases apart.
        String _Return = "";
        try {
            // The frame is built once from fileLen and the byte array. The same object is resent
            // on each attempt rather than rebuilt.
            Frame_0100_00 _Send = new Frame_0100_00(fileLen, _param);
            // At most three send-and-wait rounds. The loop ends early once the stored result is no
            // longer null or empty according to Helper_String.isNullOrEmpty.
            for (int i = 0; i < 3; i++) {
                RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
                Frame_0100_00 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0100_00.class);
                if (_Frame != null) {
                    _Return = _Frame.GetReturnData();
                }
                // A round with no reply leaves _Return as "". That does not satisfy this check, so
                // the same frame is sent again.
                if (!Helper_String.isNullOrEmpty(_Return)) {
                    break;
                }
            }
        } catch (RuntimeException e) {
            // An exception in any round abandons the remaining rounds and returns "", the same
            // value used for no reply.
            _Return = "";
        }
        return _Return;
    }

    ///<summary>
    /// 基带程序升级
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String UpdateBaseBand(String key, long fileLen, byte[] _param) {
        String _Return = "";
        try {
            // Same three-round retry as UpdateApplication, but using Frame_0100_01. Each round
            // waits with an explicit value of 3000, so a reader that never answers costs three
            // such waits.
            Frame_0100_01 _Send = new Frame_0100_01(fileLen, _param);
            for (int i = 0; i < 3; i++) {
                RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
                Frame_0100_01 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0100_01.class, 3000);
                if (_Frame != null) {
                    _Return = _Frame.GetReturnData();
                }
                if (!Helper_String.isNullOrEmpty(_Return)) {
                    break;
                }
            }
        } catch (RuntimeException e) {
            _Return = "";
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器DHCP模式
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetDHCP(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {
            // The DHCP setting in _param goes directly into Frame_0001_2F, with an explicit wait
            // of 3000.
            Frame_0001_2F _Send = new Frame_0001_2F(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_2F _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_2F.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            // From this method on, most handlers catch Exception rather than RuntimeException, so
            // checked exceptions also map to S_EXCPTION.
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器DHCP模式
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误)</returns>
    public static String GetDHCP(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Counterpart getter, built with the no-argument Frame_0001_30 constructor. It uses
            // the default-wait overload.
            Frame_0001_30 _Send = new Frame_0001_30();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_30 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_30.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器自检模式
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误)</returns>
    public static String SetReaderSelfCheck(String key, String _param) {
        String _Return = S_TIMEOUT;
        try {

            // The self-check settings string goes unchanged into Frame_0001_2D.
            Frame_0001_2D _Send = new Frame_0001_2D(_param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_2D _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_2D.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器自检模式
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误) | 自检时间|自检模块</returns>
    public static String GetReaderSelfCheck(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Returns Frame_0001_2E's text, which the return description lists as self-check time
            // and modules after the code.
            Frame_0001_2E _Send = new Frame_0001_2E();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_2E _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_2E.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取可连接WIFI信息
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误)</returns>
    public static String SearchWIFI(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Starts a network search with Frame_0001_31 and waits with an explicit 3000.
            // Individual results are fetched one at a time with RequestWiFiInfo.
            Frame_0001_31 _Send = new Frame_0001_31();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_31 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_31.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 请求获取WIFI信息
    ///</summary>
    ///<returns>错误码 (0: 获取成功 other: 获取错误)</returns>
    public static String RequestWiFiInfo(String key, int _Index) {
        String _Return = S_TIMEOUT;
        try {

            // _Index is passed straight to Frame_0001_32. No range check against the search result
            // is made here.
            Frame_0001_32 _Send = new Frame_0001_32(_Index);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_32 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_32.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 连接WIFI
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误  ) </returns>
    public static String ConnectWIFI(String key, String _Param) {
        String _Return = S_TIMEOUT;
        try {

            Frame_0001_33 _Send = new Frame_0001_33(_Param);
            // Up to three rounds, each resending the same Frame_0001_33 and waiting with 3000.
            for (int i = 0; i < 3; i++) {
                RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
                Frame_0001_33 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_33.class, 3000);
                if (_Frame != null) {
                    _Return = _Frame.GetReturnData();
                }
                // The _Frame != null test is needed because _Return starts as S_TIMEOUT, which is
                // already non-empty. Without it the first timed-out round would end the loop and
                // no retry would ever happen. With it, timeouts are retried, and after three the
                // caller still gets S_TIMEOUT. A reply with empty data is retried as well.
                if (_Frame != null && !Helper_String.isNullOrEmpty(_Return)) {
                    break;
                }
            }
        } catch (Exception e) {
            // Unlike the other retrying methods, failure here uses S_EXCPTION instead of an empty
            // string, so this caller can still split on '|' for a code.
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    /// 获取连接WIFI信息
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误  )  | 连接信息 < 0 | WIFI名称 | 获取方式 | IP地址 | 子网掩码 | 网关 > </returns> 
    public static String GetWifiConnectInfo(String key) {
        String _Return = S_TIMEOUT;
        try {

            // The connection details come back as one string from Frame_0001_34, in the layout
            // given by the return description.
            Frame_0001_34 _Send = new Frame_0001_34();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_34 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_34.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;

    }

    ///<summary>
    /// 设置读写器WIFI IP配置
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误 )</returns>
    public static String SetReaderWifiIP(String key, String _Param) {
        String _Return = S_TIMEOUT;
        try {

            // Wireless IP settings go unchanged into Frame_0001_35, with an explicit wait of 3000
            // for the reply.
            Frame_0001_35 _Send = new Frame_0001_35(_Param);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_35 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_35.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;

    }

    ///<summary>
    /// 获取读写器WIFI IP配置
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误 )  | Wifi获取IP模式 | IP地址 | 子网掩码 | 网关 </returns>
    public static String GetReaderWifiIP(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Built with the no-argument Frame_0001_36 constructor and answered through the
            // default-wait overload.
            Frame_0001_36 _Send = new Frame_0001_36();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_36 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_36.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;

    }

    ///<summary>
    ///设置读写器WIFI开关状态 WIFI开0x01 WIFI关0x00
    ///</summary>
    ///<returns>返回值 0x00 -设置成功 -失败：异常情况1。读写器当前不支持此命令
    ///或异常情况2。已经处于要打开的同一状态，例如当前是打开WIFI状态，返回
    ///-表示不支持此命令或者当前已经处于工作模式
    ///</returns>
    public static String SetWiFiSwitch(String key, int _State) {
        String _Return = S_TIMEOUT;
        try {

            // _State is an int forwarded as-is. This method does not restrict it to 0x00 or 0x01,
            // so other values reach Frame_0001_37 unchanged.
            Frame_0001_37 _Send = new Frame_0001_37(_State);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_37 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_37.class, 3000);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;

    }

    ///<summary>
    ///获取读写器WIFI开关状态 WIFI开0x01 WIFI关0x00
    ///</summary>
    ///<returns>返回0x00-当前是WIFI关闭状态 或 0x01-当前是WIFI打开状态。
    ///</returns>
    public static String GetWiFiSwitchState(String key) {
        String _Return = S_TIMEOUT;
        try {

            // Reads the switch state back with Frame_0001_38. The 0x00 or 0x01 text comes from
            // that frame's GetReturnData.
            Frame_0001_38 _Send = new Frame_0001_38();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_38 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_38.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;

    }

    ///<summary>
    /// 设置蜂鸣器开关状态|蜂鸣器防拆状态
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误)</returns>   
    public static String SetBuzzerSwitch(String key, String _switch) {
        String _Return = S_TIMEOUT;
        try {
            // Request and reply are both Frame_0001_1E. The matching getter below uses
            // Frame_0001_55, so the two commands are not a neighbouring pair.
            Frame_0001_1E _Frame = new Frame_0001_1E(_switch);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Frame);
            Frame_0001_1E Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_1E.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取蜂鸣器开关状态
    ///</summary>
    ///<returns>错误码 (0: 获取成功   other: 获取错误)</returns> 
    public static String GetBuzzerSwitch(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Reads the buzzer state through Frame_0001_55 with the one-argument WaitResponse.
            Frame_0001_55 _Frame = new Frame_0001_55();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Frame);
            Frame_0001_55 _Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_55.class);
            if (_Result != null) {
                _Return = _Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器天线安装状态灯
    ///</summary>
    ///<param name="_LedInfo">0-关闭，1-打开</param>
    public static String SetReaderStateLED(String key, String _LedInfo) {
        String _Return = S_TIMEOUT;
        try {
            // _LedInfo is a String, not an int. Whatever text form Frame_0001_65 accepts for off
            // and on must come from the caller.
            Frame_0001_65 _Frame = new Frame_0001_65(_LedInfo);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Frame);
            Frame_0001_65 _Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_65.class);
            if (_Result != null) {
                _Return = _Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器天线安装状态灯
    ///</summary>
    ///<returns>0-关闭，1-打开</returns>
    public static String GetReaderStateLED(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Getter for the LED state through Frame_0001_66. As with the setter, timeouts give
            // S_TIMEOUT and exceptions give S_EXCPTION.
            Frame_0001_66 _Frame = new Frame_0001_66();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Frame);
            Frame_0001_66 _Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_66.class);
            if (_Result != null) {
                _Return = _Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 蜂鸣器蜂鸣
    ///</summary>
    ///<returns>错误码 (0: 设置成功   other: 设置错误)</returns> 
    public static String SetBuzzerControl(String key, String _cmd) {
        String _Return = S_TIMEOUT;
        try {
            // The beep command text goes unchanged into Frame_0001_1F.
            Frame_0001_1F _Frame = new Frame_0001_1F(_cmd);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Frame);
            Frame_0001_1F Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_1F.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 向读写器下载名单
    ///</summary>
    ///<returns>错误码 (0: 下载成功   other: 下载错误)</returns>
    public static String LoadWhiteList(String key, long _Len, byte[] _Data) {
        // Like the upgrade methods, this starts from "" and returns "" both on three silent rounds
        // and on an exception, never S_TIMEOUT.
        String _Return = "";
        try {

            // The list length and bytes are packed once into Frame_0001_21. That same object is
            // sent up to three times, each round waiting with 3000.
            Frame_0001_21 _Frame = new Frame_0001_21(_Len, _Data);
            for (int i = 0; i < 3; i++) {
                RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Frame);
                Frame_0001_21 _Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_21.class, 3000);
                if (_Result != null) {
                    _Return = _Result.GetReturnData();
                }
                // Stops as soon as a round produced a non-empty result; a round without a reply
                // leaves "" and triggers another send.
                if (!Helper_String.isNullOrEmpty(_Return)) {
                    break;
                }
            }
        } catch (RuntimeException e) {
            _Return = "";
        }
        return _Return;
    }

    ///<summary>
    /// 设置名单匹配值
    ///</summary>
    ///<param name="_Data">0- 只上传匹配标签 1-只上传不匹配标签</param>
    ///<returns>错误码 (0: 设置成功   other: 设置错误)</returns>
    public static String SetWhitelistLabelAction(String key, String _Data) {
        String _Return = S_TIMEOUT;
        try {
            // The match mode in _Data is passed unchanged to Frame_0001_23.
            Frame_0001_23 _Send = new Frame_0001_23(_Data);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_23 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_23.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取名单匹配开关
    ///</summary>
    public static String GetWhitelistLabelAction(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Reads the mode back through Frame_0001_24, built with its no-argument constructor.
            Frame_0001_24 _Send = new Frame_0001_24();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_24 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_24.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器心跳包间隔
    ///</summary>
    public static String SetHeartbeat(String key, String _Data) {
        String _Return = S_TIMEOUT;
        try {
            // The heartbeat interval text goes into Frame_0001_48 without conversion or range
            // checking here.
            Frame_0001_48 _Send = new Frame_0001_48(_Data);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_48 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_48.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器心跳包间隔
    ///</summary>
    public static String GetHeartbeat(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Reads the interval back through Frame_0001_49 with the default-wait overload.
            Frame_0001_49 _Send = new Frame_0001_49();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_49 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_49.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 读取读写器工作期间电池电量
    ///</summary>
    public static String GetReaderElectricity(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Requests the battery level through Frame_0001_52 and returns its text unchanged.
            Frame_0001_52 _Send = new Frame_0001_52();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_52 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_52.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器进入扫码工作模式
    ///</summary>
    public static String SetScanHead(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Takes only the key; the mode-change request is built with the no-argument
            // Frame_0001_53 constructor.
            Frame_0001_53 _Send = new Frame_0001_53();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_53 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_53.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 设置读写器标签数据输出格式
    ///</summary>
    public static String SetDataOutputFormat(String key, String _cmd) {
        String _Return = S_TIMEOUT;
        try {
            // The output format command in _cmd goes unchanged into Frame_0001_56.
            Frame_0001_56 _Send = new Frame_0001_56(_cmd);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_56 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_56.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }
        return _Return;
    }

    ///<summary>
    /// 获取读写器标签数据输出格式
    ///</summary>
    public static String GetDataOutputFormat(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Reads the format back with Frame_0001_57. The return text is whatever that frame's
            // GetReturnData produces.
            Frame_0001_57 _Send = new Frame_0001_57();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(_Send);
            Frame_0001_57 _Frame = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_57.class);
            if (_Frame != null) {
                _Return = _Frame.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器国标版本信息
    ///</summary>
    public static String GetGBGardner(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Uses Frame_0010_56, a different class from the Frame_0001_56 used by
            // SetDataOutputFormat. Swapping the two would send a different command.
            Frame_0010_56 GetIOCOntrol = new Frame_0010_56();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0010_56 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0010_56.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器UDP配置参数
    ///</summary>
    public static String GetUDPParams(String key) {
        String _Return = S_TIMEOUT;
        try {
            // The UDP getter uses Frame_0001_5D with the one-argument WaitResponse, while the
            // setter below uses Frame_0001_5C with an explicit 3000.
            Frame_0001_5D GetIOCOntrol = new Frame_0001_5D();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_5D Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_5D.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器UDP配置参数
    ///</summary>
    public static String SetUDPParams(String key, String _cmd) {
        String _Return = S_TIMEOUT;
        try {
            // The UDP settings text goes into Frame_0001_5C unchanged.
            Frame_0001_5C GetIOCOntrol = new Frame_0001_5C(_cmd);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_5C Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_5C.class, 3000);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器自定义码
    ///</summary>
    public static String GetCustomCode(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Here the getter is Frame_0001_5E and the setter Frame_0001_5F, the lower number
            // going to the read.
            Frame_0001_5E GetIOCOntrol = new Frame_0001_5E();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_5E Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_5E.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器自定义码
    ///</summary>
    public static String SetCustomCode(String key, String _cmd) {
        String _Return = S_TIMEOUT;
        try {
            // The custom code text in _cmd goes unchanged into Frame_0001_5F.
            Frame_0001_5F GetIOCOntrol = new Frame_0001_5F(_cmd);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_5F Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_5F.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器温度
    ///</summary>
    public static String GetReaderTemperature(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Reads the temperature through Frame_0001_60. The value's unit and format come from
            // that frame's GetReturnData.
            Frame_0001_60 GetIOCOntrol = new Frame_0001_60();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_60 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_60.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器默认连接方式
    ///</summary>
    public static String SetReaderDefaultConnType(String key, String _cmd) {
        String _Return = S_TIMEOUT;
        try {
            // The setter sends Frame_0001_62 and the getter below sends Frame_0001_61, so the
            // higher number is the write here. The NTP pair follows the same order: 64 to set, 63
            // to get.
            Frame_0001_62 GetIOCOntrol = new Frame_0001_62(_cmd);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_62 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_62.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器默认连接方式
    ///</summary>
    public static String GetReaderDefaultConnType(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Getter for the connection type through Frame_0001_61.
            Frame_0001_61 GetIOCOntrol = new Frame_0001_61();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_61 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_61.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 设置读写器NTP服务器
    ///</summary>
    public static String SetReaderNTP(String key, String _cmd) {
        String _Return = S_TIMEOUT;
        try {
            // The NTP server text goes into Frame_0001_64 unchanged.
            Frame_0001_64 GetIOCOntrol = new Frame_0001_64(_cmd);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_64 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_64.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }

    ///<summary>
    /// 获取读写器NTP服务器
    ///</summary>
    public static String GetReaderNTP(String key) {
        String _Return = S_TIMEOUT;
        try {
            // Reads the NTP setting back through Frame_0001_63.
            Frame_0001_63 GetIOCOntrol = new Frame_0001_63();
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_63 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_63.class);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }
    ///<summary>
    /// 读写器xfer业务
    ///</summary>
    ///<param name="_arg">参数</param>
    ///<param name="timeout">等待应答的超时时间</param>
    public static String readerXfer(String key, String _arg, int timeout) {
        // This is the only method whose wait is chosen by the caller. The timeout argument is
        // forwarded unchanged to WaitResponse, so zero or negative values behave however
        // WaitResponse treats them.
        String _Return = S_TIMEOUT;

        try {
            // _arg is passed as-is to Frame_0001_F0, and the reply text is returned without any
            // interpretation here.
            Frame_0001_F0 GetIOCOntrol = new Frame_0001_F0(_arg);
            RFIDReader.HP_CONNECT.get(key).SendSingleFrame(GetIOCOntrol);
            Frame_0001_F0 Result = RFIDReader.HP_CONNECT.get(key).WaitResponse(Frame_0001_F0.class, timeout);
            if (Result != null) {
                _Return = Result.GetReturnData();
            }
        } catch (Exception e) {
            _Return = S_EXCPTION;
        }

        return _Return;
    }
}
