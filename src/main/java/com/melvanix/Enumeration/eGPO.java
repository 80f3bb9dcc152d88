package com.melvanix.Enumeration;

/**
 * GPO output ports, 1-based.
 */
public enum eGPO {
	GPO1(1), GPO2(2), GPO3(3), GPO4(4);

	private final int num;

	eGPO(int num) {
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
