package com.melvanix.Interface;

import com.melvanix.Models.GPI_Model;
import com.melvanix.Models.Tag_Model;

/**
 * Events of a reader connection.
 */
public interface IAsynchronousMessage {
	void WriteDebugMsg(String msg);

	void WriteLog(String msg);

	// connID is the connection key, e.g. "ip:port"
	void PortConnecting(String connID);

	void PortClosing(String connID);

	void OutPutTags(Tag_Model tag);

	// end of a read round
	void OutPutTagsOver();

	void GPIControlMsg(GPI_Model gpi);

	void OutPutScanData(byte[] data);
}
