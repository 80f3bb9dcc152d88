package com.melvanix.Enumeration;

/**
 * Channels of 923.125 to 925.125 MHz, 0.25 MHz apart; the value is the channel index.
 */
public enum eID_923_to_925MHz {
	_923_125MHz(0), _923_375MHz(1), _923_625MHz(2), _923_875MHz(3),
	_924_125MHz(4), _924_375MHz(5), _924_625MHz(6), _924_875MHz(7),
	_925_125MHz(8);

	private final int num;

	eID_923_to_925MHz(int num) {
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
