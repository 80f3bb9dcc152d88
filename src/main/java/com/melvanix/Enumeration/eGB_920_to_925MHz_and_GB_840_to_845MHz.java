package com.melvanix.Enumeration;

/**
 * Channels of 840.625 to 844.375 MHz (0 to 15) and 920.625 to 924.375 MHz (16 to 31); the value is the channel index.
 */
public enum eGB_920_to_925MHz_and_GB_840_to_845MHz {
	_840_625MHz(0), _840_875MHz(1), _841_125MHz(2), _841_375MHz(3),
	_841_625MHz(4), _841_875MHz(5), _842_125MHz(6), _842_375MHz(7),
	_842_625MHz(8), _842_875MHz(9), _843_125MHz(10), _843_375MHz(11),
	_843_625MHz(12), _843_875MHz(13), _844_125MHz(14), _844_375MHz(15),
	_920_625MHz(16), _920_875MHz(17), _921_125MHz(18), _921_375MHz(19),
	_921_625MHz(20), _921_875MHz(21), _922_125MHz(22), _922_375MHz(23),
	_922_625MHz(24), _922_875MHz(25), _923_125MHz(26), _923_375MHz(27),
	_923_625MHz(28), _923_875MHz(29), _924_125MHz(30), _924_375MHz(31);

	private final int num;

	eGB_920_to_925MHz_and_GB_840_to_845MHz(int num) {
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
