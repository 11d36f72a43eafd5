/*
 * Abstract base that gives subclasses protected access to one fixed SdkComponent.
 */
package com.lanviza.o;

import com.lanviza.m.SdkComponent;

public abstract class BaseTracker {

	protected final SdkComponent component;

	public BaseTracker(SdkComponent component) {
		this.component = component;
	}
}
