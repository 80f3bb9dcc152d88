package com.melvanix.Enumeration;

/**
 * Network role of the reader.
 */
public enum eWorkMode {
	Server(0), Client(1);

	private final int num;

	eWorkMode(int num) {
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
