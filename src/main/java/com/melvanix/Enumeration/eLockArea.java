package com.melvanix.Enumeration;

/**
 * 6C memory area to lock.
 */
public enum eLockArea {
	DestroyPassword(0), AccessPassword(1), EPC(2), TID(3), UserData(4);

	private final int num;

	eLockArea(int num) {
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
