package com.melvanix.Enumeration;

/**
 * Read mode: one inventory round, or continuous until stopped.
 */
public enum eReadType {
	Single(0), Inventory(1);

	private final int num;

	eReadType(int num) {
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
