package com.melvanix.Enumeration;

/**
 * Channels of 922.25 to 927.75 MHz, 0.25 MHz apart; the value is the channel index.
 */
public enum eTW_922_to_927MHz {
	_922_25MHz(0), _922_5MHz(1), _922_75MHz(2), _923MHz(3),
	_923_25MHz(4), _923_5MHz(5), _923_75MHz(6), _924MHz(7),
	_924_25MHz(8), _924_5MHz(9), _924_75MHz(10), _925MHz(11),
	_925_25MHz(12), _925_5MHz(13), _925_75MHz(14), _926MHz(15),
	_926_25MHz(16), _926_5MHz(17), _926_75MHz(18), _927MHz(19),
	_927_25MHz(20), _927_5MHz(21), _927_75MHz(22);

	private final int num;

	eTW_922_to_927MHz(int num) {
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
