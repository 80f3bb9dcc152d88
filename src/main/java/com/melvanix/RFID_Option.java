/*
 * Wraps request/response exchanges with RFID readers. Most public methods build one protocol
 * frame, send it over the BaseConnect stored in RFIDReader.HP_CONNECT under the given readerId,
 * block in WaitResponse for a reply of the same frame class, and return that reply's GetReturnData
 * string. Results follow a "code|message" form: the class itself supplies "-2|..." when no reply
 * arrives and "-3|..." when a RuntimeException occurs, with the wording picked by ChangeLanguage
 * through two shared static fields. Get6C_6B and STOP_6C_6B instead switch the static
 * BaseConnect.Is6B_6C_Start flag that a daemon thread polls while it alternates 6C and 6B
 * inventory requests. The two *_Command methods only build a frame and return its text without
 * sending it.
 */
package com.melvanix;

import com.melvanix.Connect.BaseConnect;
import com.melvanix.Helper.Helper_String;
import com.melvanix.Protocol.Frame_0010_00;
import com.melvanix.Protocol.Frame_0010_01;
import com.melvanix.Protocol.Frame_0010_02;
import com.melvanix.Protocol.Frame_0010_03;
import com.melvanix.Protocol.Frame_0010_04;
import com.melvanix.Protocol.Frame_0010_05;
import com.melvanix.Protocol.Frame_0010_06;
import com.melvanix.Protocol.Frame_0010_07;
import com.melvanix.Protocol.Frame_0010_08;
import com.melvanix.Protocol.Frame_0010_09;
import com.melvanix.Protocol.Frame_0010_0A;
import com.melvanix.Protocol.Frame_0010_0B;
import com.melvanix.Protocol.Frame_0010_0C;
import com.melvanix.Protocol.Frame_0010_0D;
import com.melvanix.Protocol.Frame_0010_0E;
import com.melvanix.Protocol.Frame_0010_10;
import com.melvanix.Protocol.Frame_0010_11;
import com.melvanix.Protocol.Frame_0010_12;
import com.melvanix.Protocol.Frame_0010_13;
import com.melvanix.Protocol.Frame_0010_20;
import com.melvanix.Protocol.Frame_0010_30;
import com.melvanix.Protocol.Frame_0010_40;
import com.melvanix.Protocol.Frame_0010_41;
import com.melvanix.Protocol.Frame_0010_42;
import com.melvanix.Protocol.Frame_0010_43;
import com.melvanix.Protocol.Frame_0010_50;
import com.melvanix.Protocol.Frame_0010_51;
import com.melvanix.Protocol.Frame_0010_52;
import com.melvanix.Protocol.Frame_0010_53;
import com.melvanix.Protocol.Frame_0010_E0;
import com.melvanix.Protocol.Frame_0010_E1;
import com.melvanix.Protocol.Frame_0010_E2;
import com.melvanix.Protocol.Frame_0010_E3;
import com.melvanix.Protocol.Frame_0010_FF;
import com.melvanix.Protocol.Frame_0101_00;
import com.melvanix.Protocol.Frame_0101_01;
import com.melvanix.Protocol.Frame_0101_02;
import com.melvanix.Protocol.Frame_0101_03;
import com.melvanix.Protocol.Frame_0101_04;
import com.melvanix.Protocol.Frame_0101_05;
import com.melvanix.Protocol.Frame_0101_06;
import com.melvanix.Protocol.Frame_0101_07;

public class RFID_Option {

    /**
     * Returned when WaitResponse gives null; the "-2" code before the bar is the same in both
     * languages, and only the text after it changes.
     */
    private static String S_TIMEOUT = "-2|Timeout!";
    /**
     * Returned from the catch blocks. Code -3 covers every RuntimeException, so an unknown
     * readerId, a malformed data string and a frame constructor that throws all look the same to
     * the caller.
     */
    private static String S_EXCPTION = "-3|Parameters error!";

    /**
     * Rewrites both shared message fields: index 0 selects the Chinese wording, and any other
     * value, including negatives, restores English. The fields are static, so the choice applies
     * to every reader and to every call that reads them afterwards.
     */
    public static void ChangeLanguage(int index) {
        if (index == 0) {
            S_TIMEOUT = "-2|通信超时!";
            S_EXCPTION = "-3|参数错误!";
        } else {
            S_TIMEOUT = "-2|Timeout!";
            S_EXCPTION = "-3|Parameters error!";
        }
    }

    /**
     * Pattern used by the request/response methods below. returnData starts as the timeout text.
     * It is replaced by the reply's GetReturnData only when WaitResponse returns a frame, and by
     * the parameter-error text when anything in the try block throws a RuntimeException.
     */
    public static String GetReaderProperty(String readerId) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0010_00 send = new Frame_0010_00();

            // HP_CONNECT is looked up twice, once to send and once to wait. If the lookup gives
            // null, the call on it throws NullPointerException, which is caught below, so the
            // method returns S_EXCPTION rather than S_TIMEOUT.
            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            // The class passed in is the same one that was sent, so the expected reply type
            // matches the request; a null result is left reported as the timeout text.
            Frame_0010_00 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_00.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {
            returnData = S_EXCPTION;
        }

        return returnData;
    }

    /**
     * Sends a Frame_0010_FF with no payload and reports the reader's reply. It does not touch
     * Is6B_6C_Start, so a polling thread started by Get6C_6B keeps running after this call.
     */
    public static String StopReader(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_FF send = new Frame_0010_FF();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_FF rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_FF.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }

        return returnData;
    }

    /**
     * data is passed unparsed to the Frame_0010_01 constructor, so any format checking happens
     * there; if that constructor throws a RuntimeException, the result is S_EXCPTION and nothing
     * is sent.
     */
    public static String SetReaderPower(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_01 send = new Frame_0010_01(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_01 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_01.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }

        return returnData;
    }

    /**
     * Reading counterpart of SetReaderPower. It sends a Frame_0010_02 with no payload and returns
     * the reply text.
     */
    public static String GetReaderPower(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_02 send = new Frame_0010_02();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_02 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_02.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * fre goes as it is into Frame_0010_03. Only the returned reply text shows whether the reader
     * accepted the value; this method does not inspect it.
     */
    public static String SetReaderRF(String readerId, String fre) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_03 send = new Frame_0010_03(fre);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_03 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_03.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_04 with no payload and returns the reply text.
     */
    public static String GetReaderRF(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_04 send = new Frame_0010_04();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_04 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_04.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_0B. The matching read is GetEPCBaseBandParam, which uses
     * Frame_0010_0C.
     */
    public static String SetEPCBaseBandParam(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_0B send = new Frame_0010_0B(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_0B rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_0B.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_0C with no payload and returns the reply text.
     */
    public static String GetEPCBaseBandParam(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_0C send = new Frame_0010_0C();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_0C rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_0C.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Builds the same Frame_0010_01 from data as SetReaderPower, so the two methods send identical
     * requests and wait for the same reply class.
     */
    public static String SetANTPowerParam(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_01 send = new Frame_0010_01(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_01 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_01.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends the same payload-free Frame_0010_02 as GetReaderPower, so both return the same reply.
     */
    public static String GetANTPowerParam(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_02 send = new Frame_0010_02();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_02 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_02.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_05; GetReaderWorkFrequency reads it back with Frame_0010_06.
     */
    public static String SetReaderWorkFrequency(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_05 send = new Frame_0010_05(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_05 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_05.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_06 with no payload and returns the reply text.
     */
    public static String GetReaderWorkFrequency(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_06 send = new Frame_0010_06();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_06 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_06.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_07; GetReaderANT is the matching read with Frame_0010_08.
     */
    public static String SetReaderANT(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_07 send = new Frame_0010_07(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_07 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_07.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_08 with no payload and returns the reply text.
     */
    public static String GetReaderANT(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_08 send = new Frame_0010_08();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_08 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_08.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_09; GetTagUpdateParam reads it back with Frame_0010_0A.
     */
    public static String SetTagUpdateParam(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_09 send = new Frame_0010_09(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_09 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_09.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_0A with no payload and returns the reply text.
     */
    public static String GetTagUpdateParam(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_0A send = new Frame_0010_0A();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_0A rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_0A.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_0D; GetReaderAutoSleepParam is the matching read with
     * Frame_0010_0E.
     */
    public static String SetReaderAutoSleepParam(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_0D send = new Frame_0010_0D(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_0D rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_0D.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_0E with no payload and returns the reply text.
     */
    public static String GetReaderAutoSleepParam(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_0E send = new Frame_0010_0E();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_0E rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_0E.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Called directly by users and also, repeatedly with the param6C string, by the polling thread
     * in StartRead6B_6C. Each call sends one Frame_0010_10 and waits for one reply of that class.
     */
    public static String GetEPC(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_10 send = new Frame_0010_10(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_10 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_10.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Starts continuous alternating inventory instead of one exchange. It checks that a connection
     * exists, raises the shared flag, launches the poller and returns "0|OK!" at once. That text
     * is produced locally and only means the thread was started, not that the reader answered.
     */
    public static String Get6C_6B(String readerId, String param6c, String param6B) {
        String returnData = S_TIMEOUT;
        try {
            BaseConnect tempConnect = RFIDReader.HP_CONNECT.get(readerId);
            // This explicit check returns S_EXCPTION for an unknown readerId before the flag is
            // set, so no poller starts in that case.
            if (tempConnect == null) {
                return S_EXCPTION;
            }
            // Must be set before StartRead6B_6C, because the new thread tests this flag at the top
            // of its loop and would exit at once if it were still false. The flag is static on
            // BaseConnect, so it is one switch for all readers.
            BaseConnect.Is6B_6C_Start = true;

            // Every call starts another thread. Calling Get6C_6B twice without STOP_6C_6B leaves
            // two pollers on the same connection, both synchronizing on that connection's
            // _6B_6CLock.
            StartRead6B_6C(readerId, param6c, param6B);

            returnData = "0|OK!";
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnData;
    }

    /**
     * Clearing the static flag stops the pollers of every reader, not only readerId. It does not
     * interrupt them: each thread finishes its current pass, which can include two waits of up to
     * 10000 ms, before it checks the flag again.
     */
    public static String STOP_6C_6B(String readerId) {
        String returnData = S_TIMEOUT;
        try {
            BaseConnect tempConnect = RFIDReader.HP_CONNECT.get(readerId);
            BaseConnect.Is6B_6C_Start = false;
            // Returned as soon as the flag is cleared, before any poller has actually stopped.
            returnData = "0|OK!";
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Builds the inventory frame locally and returns its text form. It sends nothing and does not
     * use the connection map. The text is trimmed by two characters at the front and four at the
     * end.
     */
    public static String GetEPC_Command(String readerId, String data) {
        String returnData = "";
        try {

            Frame_0010_10 send = new Frame_0010_10(data);

            int len;
            // GetFreamData(false) gives the frame bytes, and Helper_String.ByteToString turns them
            // into the string that is trimmed below.
            returnData = Helper_String.ByteToString(send.GetFreamData(false));
            len = returnData.length();
            // substring(2, 2 + len - 6) equals substring(2, len - 4). For len 20 it keeps indices
            // 2 to 15, which is 14 characters. Lengths 4 and 5 pass this test but give an end
            // index below 2, so substring throws and the catch returns "". Length 6 gives "", and
            // lengths 0 to 3 are returned untrimmed.
            if (len > 3) {
                returnData = returnData.substring(2, 2 + len - 6);
            }
        } catch (RuntimeException exc) {

            returnData = "";
        }
        return returnData;
    }

    /**
     * The write, lock and destroy methods pass an explicit 3000 to WaitResponse, unlike the
     * one-argument form used by reads and settings. A null after that wait is still reported as
     * S_TIMEOUT.
     */
    public static String WriteEPC(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_11 send = new Frame_0010_11(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_11 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_11.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends the lock request built from data in a Frame_0010_12, with the same explicit 3000 wait
     * as WriteEPC.
     */
    public static String LockEPC(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_12 send = new Frame_0010_12(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_12 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_12.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * 6B counterpart of GetEPC, using Frame_0010_40. The poller calls it with param6B after each
     * GetEPC pause.
     */
    public static String Get6B(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_40 send = new Frame_0010_40(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_40 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_40.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Same build-and-trim as GetEPC_Command, but for Frame_0010_40. The length rules and the ""
     * result on any RuntimeException are identical.
     */
    public static String Get6B_Command(String readerId, String data) {
        String returnData = "";
        try {
            Frame_0010_40 send = new Frame_0010_40(data);

            int len;
            returnData = Helper_String.ByteToString(send.GetFreamData(false));
            len = returnData.length();
            if (len > 3) {
                returnData = returnData.substring(2, 2 + len - 6);
            }
        } catch (RuntimeException exc) {

            returnData = "";
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_41 and waits with the explicit 3000 value.
     */
    public static String Write6B(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_41 send = new Frame_0010_41(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_41 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_41.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_42 and waits with the explicit 3000 value.
     */
    public static String Lock6B(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_42 send = new Frame_0010_42(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_42 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_42.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Reads back lock state with a Frame_0010_43 built from data. Unlike Lock6B, it uses the
     * one-argument WaitResponse.
     */
    public static String GetLock6B(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0010_43 send = new Frame_0010_43(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_43 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_43.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_13 and waits with the explicit 3000 value, like the other
     * write-type EPC calls.
     */
    public static String DestroyEPC(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0010_13 send = new Frame_0010_13(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_13 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_13.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_50 and uses the one-argument wait; the write, lock and destroy
     * calls below pass 3000.
     */
    public static String GetGB(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_50 send = new Frame_0010_50(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_50 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_50.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_51 with the explicit 3000 wait.
     */
    public static String WriteGB(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_51 send = new Frame_0010_51(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_51 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_51.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_52 with the explicit 3000 wait.
     */
    public static String LockGB(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_52 send = new Frame_0010_52(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_52 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_52.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_53 with the explicit 3000 wait.
     */
    public static String DestroyGB(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_53 send = new Frame_0010_53(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_53 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_53.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * The only instance method in the class, so callers need an RFID_Option object to use it. It
     * catches Exception rather than RuntimeException, so checked exceptions also become
     * S_EXCPTION.
     */
    public String G2V2UntraceableOption(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0010_20 send = new Frame_0010_20(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_20 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_20.class, 3000);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (Exception exc) {

            returnData = S_EXCPTION;
        }

        return returnData;
    }

    /**
     * Sends data in a Frame_0101_00 and returns the reply text, using the one-argument wait.
     */
    public static String SendCarrier(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0101_00 send = new Frame_0101_00(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_00 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_00.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * data must hold at least two '|'-separated values, each parsed with Byte.parseByte, so only
     * -128..127 is accepted. For example, "3|5" sends 3 and 5, while "3|200" or "3" throws and
     * returns S_EXCPTION. Parts after the second are ignored.
     */
    public static String Set_0101_01(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            // The regex [|] matches a literal bar, and limit -1 keeps trailing empty strings. So
            // "3|" gives ["3", ""], which then fails in parseByte rather than on a missing index;
            // both end as S_EXCPTION.
            String[] retStr = data.split("[|]", -1);

            Frame_0101_01 send = new Frame_0101_01(Byte.parseByte(retStr[0]), Byte.parseByte(retStr[1]));

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_01 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_01.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0101_02 with no payload and returns the reply text.
     */
    public static String Get_0101_02(String readerId) {
        String returnData = S_TIMEOUT;

        try {
            Frame_0101_02 send = new Frame_0101_02();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_02 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_02.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Needs four '|'-separated integers. Unlike the Byte.parseByte methods, it accepts 128..255
     * for each one. A non-numeric part makes Integer.valueOf throw NumberFormatException, which
     * returns S_EXCPTION.
     */
    public static String Set_0101_03(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            String[] retStr = data.split("[|]", -1);
            // values 128..255 are mapped onto the signed byte range
            int i0 = Integer.valueOf(retStr[0]);
            // Example: "200|10|255|0" gives k values -56, 10, -1 and 0, which are the bytes 0xC8,
            // 0x0A, 0xFF and 0x00. There is no range check, so 300 becomes 44 and -5 stays -5
            // before the byte cast.
            int k0 = i0 < 128 ? i0 : i0 - 256;
            int i1 = Integer.valueOf(retStr[1]);
            int k1 = i1 < 128 ? i1 : i1 - 256;
            int i2 = Integer.valueOf(retStr[2]);
            int k2 = i2 < 128 ? i2 : i2 - 256;
            int i3 = Integer.valueOf(retStr[3]);
            int k3 = i3 < 128 ? i3 : i3 - 256;

            Frame_0101_03 send = new Frame_0101_03((byte) k0, (byte) k1, (byte) k2, (byte) k3);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_03 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_03.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Takes two byte values from data in the same way as Set_0101_01, with the same -128..127
     * limit and failure cases, and sends them in a Frame_0101_04.
     */
    public static String Get_0101_04(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            String[] retStr = data.split("[|]", -1);
            Frame_0101_04 send = new Frame_0101_04(Byte.parseByte(retStr[0]), Byte.parseByte(retStr[1]));

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_04 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_04.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0101_05 with no payload and returns the reply text.
     */
    public static String Get_0101_05(String readerId) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0101_05 send = new Frame_0101_05();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_05 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_05.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Parses two byte values exactly as Set_0101_01 does and sends them in a Frame_0101_06.
     */
    public static String Set_0101_06(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {
            String[] retStr = data.split("[|]", -1);
            Frame_0101_06 send = new Frame_0101_06(Byte.parseByte(retStr[0]), Byte.parseByte(retStr[1]));

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_06 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_06.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0101_07 with no payload and returns the reply text.
     */
    public static String Get_0101_07(String readerId) {
        String returnData = S_TIMEOUT;
        try {
            Frame_0101_07 send = new Frame_0101_07();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0101_07 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0101_07.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Runs the 6C/6B alternation on a separate daemon thread, so Get6C_6B returns at once and the
     * poller does not keep the JVM alive on its own.
     */
    private static void StartRead6B_6C(final String connId, final String param6C, final String param6B) {
        Thread poll_Thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The lock object is taken once, when the thread starts, from the connection found
                // under connId. Later changes to HP_CONNECT do not change which object this thread
                // waits on.
                Object notice = RFIDReader.HP_CONNECT.get(connId)._6B_6CLock;
                // alternate 6C and 6B inventory until stopped
                while (BaseConnect.Is6B_6C_Start) {
                    // Holding the monitor is required before notice.wait can be called. A second
                    // poller on the same connection can get in only while this one is inside wait,
                    // because wait releases the monitor.
                    synchronized (notice) {
                        try {
                            RFID_Option.GetEPC(connId, param6C);
                            // wait(10000L) releases the monitor and resumes when another thread
                            // notifies on the same object, or after 10000 ms, whichever comes
                            // first. GetEPC has already returned at this point, so the pause comes
                            // after its reply or timeout.
                            notice.wait(10000L);
                            RFID_Option.Get6B(connId, param6B);
                            notice.wait(10000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Must be called before start(); setDaemon on a thread that is already running throws
        // IllegalThreadStateException.
        poll_Thread.setDaemon(true);
        poll_Thread.start();
    }

    /**
     * Sends a Frame_0010_30 with no payload and returns the reply text.
     */
    public static String GetRFIDTemperature(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_30 send = new Frame_0010_30();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_30 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_30.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {
            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_E0; GetEPCBaseExpandBandParam reads it back with Frame_0010_E1.
     */
    public static String SetEPCBaseExpandBandParam(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_E0 send = new Frame_0010_E0(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_E0 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_E0.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_E1 with no payload and returns the reply text.
     */
    public static String GetEPCBaseExpandBandParam(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_E1 send = new Frame_0010_E1();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_E1 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_E1.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends a Frame_0010_E3 with no payload. Here the getter uses E3 and the setter below uses E2,
     * the reverse of the setter-first order used for E0 and E1.
     */
    public static String GetOptionReportParam(String readerId) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_E3 send = new Frame_0010_E3();

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_E3 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_E3.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

    /**
     * Sends data in a Frame_0010_E2 and waits for a reply of that class with the one-argument
     * wait.
     */
    public static String SetOptionReportParam(String readerId, String data) {
        String returnData = S_TIMEOUT;
        try {

            Frame_0010_E2 send = new Frame_0010_E2(data);

            RFIDReader.HP_CONNECT.get(readerId).SendSingleFrame(send);
            Frame_0010_E2 rev = RFIDReader.HP_CONNECT.get(readerId).WaitResponse(Frame_0010_E2.class);

            if (rev != null) {
                returnData = rev.GetReturnData();
            }
        } catch (RuntimeException exc) {

            returnData = S_EXCPTION;
        }
        return returnData;
    }

}
