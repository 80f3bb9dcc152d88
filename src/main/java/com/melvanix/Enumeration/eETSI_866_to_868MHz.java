package com.melvanix.Enumeration;

/**
 * Channels of 865.7 to 867.5 MHz, 0.6 MHz apart; the value is the channel index.
 */
public enum eETSI_866_to_868MHz {
	_865_7MHz(0), _866_3MHz(1), _866_9MHz(2), _867_5MHz(3);

	private final int num;

	eETSI_866_to_868MHz(int num) {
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
