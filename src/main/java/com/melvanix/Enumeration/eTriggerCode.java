package com.melvanix.Enumeration;

/**
 * Read script started by a GPI trigger; Custom sends a script given by the caller.
 */
public enum eTriggerCode {
	Single_Antenna_read_EPC(0), Single_Antenna_read_EPC_and_TID(1), Double_Antenna_read_EPC(2), Double_Antenna_read_EPC_and_TID(3),
	Four_Antenna_read_EPC(4), Four_Antenna_read_EPC_and_TID(5), Eight_Antenna_read_EPC(6), Eight_Antenna_read_EPC_and_TID(7),
	_12_Antenna_read_EPC(8), _12_Antenna_read_EPC_and_TID(9), _24_Antenna_read_EPC(10), _24_Antenna_read_EPC_and_TID(11),
	Custom(12);

	private final int num;

	eTriggerCode(int num) {
		this.num = num;
	}

	public int GetNum() {
		return num;
	}

	/**
	 * The decimal value: the frame constructors parse this text as a number.
	 */
	@Override
	public String toString() {
		return String.valueOf(num);
	}
}
