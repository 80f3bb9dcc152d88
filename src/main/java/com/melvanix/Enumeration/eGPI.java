package com.melvanix.Enumeration;

/**
 * GPI input ports, 0-based on the wire.
 */
public enum eGPI {
	GPI1(0), GPI2(1), GPI3(2), GPI4(3);

	private final int num;

	eGPI(int num) {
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
