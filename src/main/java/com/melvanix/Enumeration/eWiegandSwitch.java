package com.melvanix.Enumeration;

/**
 * Wiegand output off or on.
 */
public enum eWiegandSwitch {
	Close(0), Open(1);

	private final int num;

	eWiegandSwitch(int num) {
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
