package com.melvanix.Enumeration;

/**
 * 6C lock action.
 */
public enum eLockType {
	Unlock(0), Lock(1), Forever_lock(2), Forever_unlock(3);

	private final int num;

	eLockType(int num) {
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
