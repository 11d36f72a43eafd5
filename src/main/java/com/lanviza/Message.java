/*
 * Pair of an int code and a payload, both fixed at construction.
 */
package com.lanviza;

public class Message {

	public final int what;
	public final Object payload;

	public Message(int what, Object payload) {
		this.what = what;
		this.payload = payload;
	}
}
