package com.melvanix.Enumeration;

/**
 * Wiegand frame length.
 */
public enum eWiegandFormat {
	Wiegand26(0), Wiegand34(1), Wiegand66(2);

	private final int num;

	eWiegandFormat(int num) {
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
