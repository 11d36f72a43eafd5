/*
 * Watches the device's active network type and reports each change to the SDK component as a
 * message with code 16 and a "type" entry (13 for mobile, 12 for Wi-Fi, 14 for none).
 * checkConnectivity compares the current type with the last one seen and stays silent when it has
 * not changed.
 */
package com.lanviza.n;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.lanviza.Message;
import com.lanviza.LanviZaLog;
import com.lanviza.m.SdkComponent;

import java.util.HashMap;

public class ConnectivityMonitor extends BaseMonitor {

	private static final int TYPE_NONE = -1;
	private static final int TYPE_MOBILE = ConnectivityManager.TYPE_MOBILE;
	private static final int TYPE_WIFI = ConnectivityManager.TYPE_WIFI;

	private final ConnectivityManager connectivityManager;
	// -2 means no network type has been reported yet
	private static int lastType = -2;

	public ConnectivityMonitor(SdkComponent c, ConnectivityManager connectivityManager) {
		super(c);
		this.connectivityManager = connectivityManager;
		// lastType is static, so every instance shares it. The first check sends an event only if
		// no instance has already recorded the same type.
		checkConnectivity();

	}

	@Override
	public void checkConnectivity() {
		NetworkInfo info = null;

		try {
			info = connectivityManager.getActiveNetworkInfo();
		} catch (Throwable t) {
			Log.d(LanviZaLog.TAG, "CTS: " + t.getMessage());
		}

		int networkType = TYPE_NONE;
		if (info != null) networkType = info.getType();
		if (networkType == lastType) return;

		switch (networkType) {
			case TYPE_MOBILE:
				sendNetworkEvent(13);
				break;

			case TYPE_WIFI:
				sendNetworkEvent(12);
				break;

			case TYPE_NONE:
				sendNetworkEvent(14);
				break;

			// Other types, such as Ethernet, send nothing but are still recorded below. So Wi-Fi,
			// then Ethernet, then Wi-Fi again sends 12 twice.
			default:
				break;
		}

		lastType = networkType;
	}

	private void sendNetworkEvent(int what) {
		HashMap<String, Object> payload = new HashMap<String, Object>(1);
		payload.put("type", what);

		getComponent().sendMessage(new Message(16, payload));
	}
}
