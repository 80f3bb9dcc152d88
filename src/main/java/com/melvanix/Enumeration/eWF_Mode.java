package com.melvanix.Enumeration;

/**
 * Working frequency selection: the listed channels, or automatic.
 */
public enum eWF_Mode {
	Specified(0), Auto(1);

	private final int num;

	eWF_Mode(int num) {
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
