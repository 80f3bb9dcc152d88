package com.melvanix.Enumeration;

/**
 * GPO output level.
 */
public enum eGPOState {
	Low(0), High(1);

	private final int num;

	eGPOState(int num) {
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
