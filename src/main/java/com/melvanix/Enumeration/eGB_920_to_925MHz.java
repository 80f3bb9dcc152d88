package com.melvanix.Enumeration;

/**
 * Channels of 920.625 to 924.375 MHz, 0.25 MHz apart; the value is the channel index.
 */
public enum eGB_920_to_925MHz {
	_920_625MHz(0), _920_875MHz(1), _921_125MHz(2), _921_375MHz(3),
	_921_625MHz(4), _921_875MHz(5), _922_125MHz(6), _922_375MHz(7),
	_922_625MHz(8), _922_875MHz(9), _923_125MHz(10), _923_375MHz(11),
	_923_625MHz(12), _923_875MHz(13), _924_125MHz(14), _924_375MHz(15);

	private final int num;

	eGB_920_to_925MHz(int num) {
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
