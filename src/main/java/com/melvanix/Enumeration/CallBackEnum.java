package com.melvanix.Enumeration;

/**
 * Kind of item in a connection's callback queue.
 */
public enum CallBackEnum {
	Tag, TagOver, CommandRec, GPIO
}
