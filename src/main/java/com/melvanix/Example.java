package com.melvanix;

import com.melvanix.Enumeration.eReadType;
import com.melvanix.Interface.IAsynchronousMessage;
import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;

import java.util.Scanner;

/**
 * Console demo for a serial reader; tag reads arrive through the OutPutTags callback rather than a
 * return value.
 */
public class Example implements IAsynchronousMessage {

	public static void main(String[] args) {
		try {
			Scanner sc = new Scanner(System.in);

			// Setting: args[0] serial "port:baud", e.g. "/dev/ttyUSB7:115200".
			String connectStr = args.length > 0 ? args[0] : "COM6:115200";
			// Blocks until the user types a token, so the connection attempt starts only after
			// input.
			sc.next();
			Boolean b = RFIDReader.CreateSerialConn(connectStr,new Example());
			if (b == true)
			{
				System.out.println("connection success...");
				// Stop is sent right after connecting so the reader starts idle, then an inventory
				// of EPC and TID on antenna 1 starts; Reading is printed even if the connection
				// failed.
				RFIDReader.Stop(connectStr);
				RFIDReader._Tag6C.GetEPC_TID(connectStr, 1, eReadType.Inventory);
			}
			else
			{
				System.out.println("connection failure!");
			}
			System.out.println("Reading...");

			// A second token ends the demo; tag callbacks may print until then.
			sc.next();

			RFIDReader.Stop(connectStr);
			RFIDReader.CloseConn(connectStr);
		} catch (Exception ex) {
			System.out.println("Exception：" + ex.getMessage());
		}
	}
	@Override
	public void WriteLog(String msg) {

	}

	@Override
	public void OutPutTags(Tag_Model model) {
		System.out.println("EPC：" + model._EPC+" TID："+model._TID);
	}

	@Override
	public void WriteDebugMsg(String msg) {

	}

	@Override
	public void PortConnecting(String connectionStr) {

	}

	@Override
	public void PortClosing(String connectionStr) {

	}

	@Override
	public void OutPutTagsOver() {

	}

	@Override
	public void GPIControlMsg(GPI_Model model) {

	}

	@Override
	public void OutPutScanData(byte[] ScanData) {

	}
}
