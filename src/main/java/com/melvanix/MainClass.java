/*
 * Console tool for one RFID reader reached over TCP. The reader address comes from args[0] as
 * "host:port" (with a default), and the instance registers itself as the callback for tag, log,
 * GPI and device messages. A loop reads whitespace-separated tokens and runs the first command
 * whose digit appears in the token, testing 1 through 9 in order, so "21" runs command 1. The
 * static connID is shared between main and PortConnecting, so each connection the library reports
 * there becomes the target of later commands.
 */
package com.melvanix;

import com.melvanix.Enumeration.eReadType;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Interface.ISearchDevice;
import com.melvanix.Models.Device_Model;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;

import java.util.Scanner;

public class MainClass implements IAsynchronousMessage, ISearchDevice {

    static String connID;

    /**
     * 启动入口
     *
     * @param args - 参数
     */
    public static void main(String[] args) {
        try {

            Scanner sc = new Scanner(System.in);

            String readerIP = "192.168.1.116";
            int port = 9090;
            // Settings: args[0] reader "ip:port", args[1] TCP server "ip:port" of command 4.
            if (args.length > 0) {
                readerIP = args[0].substring(0, args[0].lastIndexOf(':'));
                port = Integer.parseInt(args[0].substring(args[0].lastIndexOf(':') + 1));
            }
            // server[0] is the host and server[1] the port text, both passed as strings to
            // OpenTcpServer by command 4.
            String[] server = (args.length > 1 ? args[1] : "192.168.1.123:9090").split(":");
            connID = readerIP + ":" + port;

            MainClass mc = new MainClass();

            // Stop is sent only on success; a failed connect still enters the menu loop.
            Boolean b = RFIDReader.CreateTcpConn(readerIP + ":" + port, mc);
            if (b == true) {
                System.out.println("Connect Success...");

                // 停止读卡
                RFIDReader.Stop(connID);
            } else {
                System.out.println("Connect Failed...");
            }

            while (true) {
                System.out.println("1、Read Tag,2、Stop,3 Write EPC \"1234\",9、Disconnect,6、Test");
                // Scanner.next blocks until a whole token is typed, so commands are read one word
                // at a time.
                String s = sc.next();
                // 执行读EPC
                if (s.indexOf("1") >= 0) {
                    // 开始盘存
                    RFIDReader.Stop(connID);
                    int MaxMs = 1;
                    int a = RFIDReader._Tag6C.GetEPC_TID(connID, MaxMs, eReadType.Inventory);
                    System.out.println("开始读取EPC..." + a);
                } else if (s.indexOf("2") >= 0) {
                    // 停止读卡
                    RFIDReader.Stop(connID);
                } else if (s.indexOf("3") >= 0) {
                    // 写EPC
                     RFIDReader._Tag6C.WriteEPC(connID, 1, "1234");
                } else if (s.indexOf("4") >= 0) {
                     // mc is passed again so readers arriving through the server report to the
                     // same callbacks.
                     RFIDReader.OpenTcpServer(server[0], server[1], mc);
                } else if (s.indexOf("5") >= 0) {
                    RFIDReader.CloseTcpServer();
                    // Later commands go back to the reader given as the first argument.
                    connID = readerIP + ":" + port;
                } else if (s.indexOf("6") >= 0) {

                    // Prints whatever SetReaderGPIParam returns for the fixed parameter string.
                    System.err.println(Param_Option.SetReaderGPIParam(connID,"0|2||1"));
                } else if (s.indexOf("7") >= 0) {

                } else if (s.indexOf("8") >= 0) {
                    // 读取基带版本
                    System.err.println(RFIDReader.GetBaseBand(connID));
                } else if (s.indexOf("9") >= 0) {
                    // 停止读卡并断开连接
                    RFIDReader.Stop(connID);
                    RFIDReader.CloseConn(connID);
                    // Leaving the loop ends main, since nothing follows the loop.
                    break;
                }
            }
        } catch (Exception ex) {
            // A bad argument, a failed call or closed input all end here, printing only the
            // message.
            System.err.println("发生异常：" + ex.getMessage());
        }
    }

    // 回调函数 实现 IAsynchronousMessage 接口

    @Override
    public void PortConnecting(String connectionStr) {
        // 这个方法会在连接读写器的时候回调,connectionStr是连接字符串
        connID = connectionStr;
        // connID is overwritten, so later menu commands go to this connection.
        System.out.println(connID);
    }

    @Override
    public void PortClosing(String connectionStr) {
        // 会在端口关闭时回调
    }

    @Override
    public void WriteDebugMsg(String msg) {
        // 写入调试日志回调
        System.out.println("Debug：     " + msg);
    }

    @Override
    public void WriteLog(String msg) {
        // 写入通用事件回调
        System.out.println("日志信息：     " + msg);
    }

    /**
     * 注册到服务器中的读写器
     */
    @Override
    public void DeviceInfo(Device_Model model) {
        // Called through ISearchDevice; prints the registered reader's IP and MAC joined by "|".
        System.out.println(model._IP + "|" + model._MAC);
    }

    @Override
    public void DebugMsg(String s) {
        System.out.println(s);
    }

    @Override
    public void OutPutTagsOver() {

    }

    @Override
    public void GPIControlMsg(GPI_Model model) {
        // The time is in milliseconds since the epoch, followed by the GPI index, state and
        // start/stop value.
        System.out.println(System.currentTimeMillis() + " 接收红外信号" + model.GpiIndex + " " + model.GpiState + " " + model.StartOrStop);

    }

    @Override
    public void OutPutTags(Tag_Model model) {
        // 会回调该方法，model是标签返回的信息
        System.out.println("EPC：" + model._EPC + "TID：" + model._TID + " ANTNUM：" + model._ANT_NUM + " ReaderTime：" + model._ReadTime);
    }


    @Override
    public void OutPutScanData(byte[] ScanData) {

    }
}
