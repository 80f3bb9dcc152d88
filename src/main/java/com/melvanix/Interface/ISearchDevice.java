package com.melvanix.Interface;

import com.melvanix.Models.Device_Model;

/**
 * Events of the UDP device search.
 */
public interface ISearchDevice {
	void DebugMsg(String msg);

	void DeviceInfo(Device_Model model);
}
