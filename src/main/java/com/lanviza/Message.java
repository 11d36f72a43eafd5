package com.lanviza;

/**
 * A message for the SDK component: what it is, and its payload.
 */
public class Message {

	public final int what;
	public final Object payload;

	public Message(int what, Object payload) {
		this.what = what;
		this.payload = payload;
	}
}
