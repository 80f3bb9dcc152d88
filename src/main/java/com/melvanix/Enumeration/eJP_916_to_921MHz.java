package com.melvanix.Enumeration;

/**
 * Channels of 916.8 to 920.8 MHz; the value is the channel index.
 */
public enum eJP_916_to_921MHz {
	_916_8MHz(0), _918MHz(1), _919_2MHz(2), _920_4MHz(3), _920_6MHz(4), _920_8MHz(5);

	private final int num;

	eJP_916_to_921MHz(int num) {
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
