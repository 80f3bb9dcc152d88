package com.melvanix.Enumeration;

/**
 * Read mode: one inventory round, or continuous until stopped.
 */
public enum eReadType {
	Single(0), Inventory(1);

	private final int num;

	eReadType(int num) {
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
	public static eReadType GetEnum(int num) {
		for (eReadType e : values()) {
			if (e.num == num)
				return e;
		}
		return null;
	}
}
