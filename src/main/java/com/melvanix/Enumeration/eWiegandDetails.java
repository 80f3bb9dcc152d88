package com.melvanix.Enumeration;

/**
 * Which data the Wiegand frame carries: the end of the EPC or of the TID.
 */
public enum eWiegandDetails {
	end_of_the_EPC_data(0), end_of_the_TID_data(1);

	private final int num;

	eWiegandDetails(int num) {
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
