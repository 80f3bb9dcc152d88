package com.melvanix.Enumeration;

/**
 * Channels of 866.6 to 867.4 MHz, 0.2 MHz apart; the value is the channel index.
 */
public enum eRUS_866_to_867MHz {
	_866_6MHz(0), _866_8MHz(1), _867MHz(2), _867_2MHz(3), _867_4MHz(4);

	private final int num;

	eRUS_866_to_867MHz(int num) {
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
