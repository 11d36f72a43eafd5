/*
 * Checks what the connectivity monitor and the event tracker pass to SdkComponent by reading back
 * the log lines it writes under LanviZaLog.TAG.
 */
package com.lanviza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanviza.m.SdkComponent;
import com.lanviza.n.ConnectivityMonitor;
import com.lanviza.o.MixpanelTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SdkTest {

	private static List<String> messages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LanviZaLog.TAG)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * A negative type means no active network and sets null; any other type becomes a connected
	 * NetworkInfo of that type with subtype 0.
	 */
	private static void setNetwork(ConnectivityManager manager, int type) {
		shadowOf(manager).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
	}

	@Test
	public void monitorReportsEachNewNetworkType() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		setNetwork(manager, ConnectivityManager.TYPE_WIFI);
		// The monitor is given the shadowed manager, so each setNetwork call changes what its next
		// check sees.
		ConnectivityMonitor monitor = new ConnectivityMonitor(new SdkComponent(), manager);
		monitor.checkConnectivity();
		setNetwork(manager, -1);
		monitor.checkConnectivity();
		setNetwork(manager, ConnectivityManager.TYPE_MOBILE);
		monitor.checkConnectivity();
		setNetwork(manager, ConnectivityManager.TYPE_ETHERNET);
		monitor.checkConnectivity();
		// Four checks but three expected messages: the last check, ethernet right after mobile, is
		// expected to log nothing.
		assertEquals(List.of("what=16 payload={type=12}", "what=16 payload={type=14}",
				"what=16 payload={type=13}"), messages());
	}

	@Test
	public void trackerSendsEventWithProperties() {
		MixpanelTracker tracker = new MixpanelTracker(new SdkComponent());
		tracker.track("open", Collections.singletonMap("screen", "home"));
		// Null properties are expected to give a data object holding only eventName, while a map's
		// entries come before eventName.
		tracker.track("close", null);
		assertEquals(List.of(
				"what=22 payload={\"data\":{\"screen\":\"home\",\"eventName\":\"open\"},\"source\":\"mixpanel\"}",
				"what=22 payload={\"data\":{\"eventName\":\"close\"},\"source\":\"mixpanel\"}"), messages());
		// Properties that are not a Map, such as a plain string, are expected to fail with
		// ClassCastException instead of being logged.
		assertThrows(ClassCastException.class, () -> tracker.track("open", "screen=home"));
	}
}
