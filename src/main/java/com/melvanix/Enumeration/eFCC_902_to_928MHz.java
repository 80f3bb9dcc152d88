package com.melvanix.Enumeration;

/**
 * Channels of 902.75 to 927.25 MHz, 0.5 MHz apart; the value is the channel index.
 */
public enum eFCC_902_to_928MHz {
	_902_75MHz(0), _903_25MHz(1), _903_75MHz(2), _904_25MHz(3),
	_904_75MHz(4), _905_25MHz(5), _905_75MHz(6), _906_25MHz(7),
	_906_75MHz(8), _907_25MHz(9), _907_75MHz(10), _908_25MHz(11),
	_908_75MHz(12), _909_25MHz(13), _909_75MHz(14), _910_25MHz(15),
	_910_75MHz(16), _911_25MHz(17), _911_75MHz(18), _912_25MHz(19),
	_912_75MHz(20), _913_25MHz(21), _913_75MHz(22), _914_25MHz(23),
	_914_75MHz(24), _915_25MHz(25), _915_75MHz(26), _916_25MHz(27),
	_916_75MHz(28), _917_25MHz(29), _917_75MHz(30), _918_25MHz(31),
	_918_75MHz(32), _919_25MHz(33), _919_75MHz(34), _920_25MHz(35),
	_920_75MHz(36), _921_25MHz(37), _921_75MHz(38), _922_25MHz(39),
	_922_75MHz(40), _923_25MHz(41), _923_75MHz(42), _924_25MHz(43),
	_924_75MHz(44), _925_25MHz(45), _925_75MHz(46), _926_25MHz(47),
	_926_75MHz(48), _927_25MHz(49);

	private final int num;

	eFCC_902_to_928MHz(int num) {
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
