package com.melvanix.Enumeration;

/**
 * Serial port baud rate codes 0 to 5.
 */
public enum eBaudrate {
	_9600(0), _19200(1), _115200(2), _230400(3), _460800(4), _57600(5);

	private final int num;

	eBaudrate(int num) {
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
	public static eBaudrate GetEnum(int num) {
		for (eBaudrate e : values()) {
			if (e.num == num)
				return e;
		}
		return null;
	}
}
