package com.melvanix.Enumeration;

/**
 * Channels of 840.625 to 844.375 MHz, 0.25 MHz apart; the value is the channel index.
 */
public enum eGB_840_to_845MHz {
	_840_625MHz(0), _840_875MHz(1), _841_125MHz(2), _841_375MHz(3),
	_841_625MHz(4), _841_875MHz(5), _842_125MHz(6), _842_375MHz(7),
	_842_625MHz(8), _842_875MHz(9), _843_125MHz(10), _843_375MHz(11),
	_843_625MHz(12), _843_875MHz(13), _844_125MHz(14), _844_375MHz(15);

	private final int num;

	eGB_840_to_845MHz(int num) {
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
