package com.melvanix.Models;

import com.melvanix.Enumeration.CallBackEnum;

/**
 * Item of a connection's callback queue: Tag carries a Tag_Model, CommandRec a BaseFrame.
 */
public class CallBackModel {
	public CallBackEnum _CallBackType;
	public Object _CallBackParam;
}
