package com.melvanix.Enumeration;

/**
 * GPI condition that stops a triggered read; Delay stops after a given time.
 */
public enum eTriggerStop {
	OFF(0), Low_level(1), High_level(2), Rising_edge(3), Falling_edge(4), Any_edge(5), Delay(6);

	private final int num;

	eTriggerStop(int num) {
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
