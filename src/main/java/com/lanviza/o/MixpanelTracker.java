/*
 * Wraps an event name and optional properties into a JSON payload tagged with source "mixpanel"
 * and sends it to the component as message 22. track takes a Map of properties, while sendEvent
 * takes a JSONObject that it extends in place with "eventName".
 */
package com.lanviza.o;

import com.lanviza.Message;
import com.lanviza.m.SdkComponent;

import java.util.Map;

import org.json.JSONObject;

public class MixpanelTracker extends BaseTracker {

	public MixpanelTracker(SdkComponent c) {
		super(c);
	}

	public void track(String eventName, Object properties) {
		JSONObject jsonProperties = null;
		if (properties != null) {
			// properties must be a Map, or the cast throws outside sendEvent's catch.
			jsonProperties = new JSONObject((Map<?, ?>) properties);
		}
		sendEvent(eventName, jsonProperties);
	}
	
	public void sendEvent(String eventName, Object properties) {
		try {
			JSONObject payload = new JSONObject();
			
			JSONObject data = new JSONObject();
			
			if (properties != null) {
				data = (JSONObject) properties;
			}
			
			data.put("eventName", eventName);
			payload.put("data", data);

			payload.put("source", "mixpanel");

			component.sendMessage(new Message(22, payload));
		} catch (Throwable t) {
			// tracking failures are ignored
		}
	}
}
