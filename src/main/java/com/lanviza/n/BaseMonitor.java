/*
 * Abstract base that keeps one SdkComponent for subclasses, each of which implements
 * checkConnectivity.
 */
package com.lanviza.n;

import com.lanviza.m.SdkComponent;

public abstract class BaseMonitor {

	private final SdkComponent component;

	public BaseMonitor(SdkComponent component) {
		this.component = component;
	}

	public SdkComponent getComponent() {
		return component;
	}

	public abstract void checkConnectivity();
}
