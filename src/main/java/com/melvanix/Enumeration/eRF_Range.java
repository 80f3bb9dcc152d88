package com.melvanix.Enumeration;

/**
 * Frequency ranges (keys 0 to 8 of the channel tables in ReaderConfig).
 */
public enum eRF_Range {
	CHN_920_to_925MHz(0), CHN2_840_to_845MHz(1), CHN3_920_to_925MHz_and_GB_840_to_845MHz(2), FCC_902_to_928MHz(3),
	ETSI_866_to_868MHz(4), JPN_916_to_921MHz(5), TWN_922_to_927MHz(6), IDN_923_to_925MHz(7),
	RUS_866_to_867MHz(8);

	private final int num;

	eRF_Range(int num) {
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

	/**
	 * The constant with this value, or null.
	 */
	public static eRF_Range GetEnum(int num) {
		for (eRF_Range e : values()) {
			if (e.num == num)
				return e;
		}
		return null;
	}
}
