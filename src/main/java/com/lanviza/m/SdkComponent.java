package com.lanviza.m;

import android.util.Log;

import com.lanviza.LanviZaLog;
import com.lanviza.Message;

/**
 * Stand-in for the SDK component. The rest of the SDK that consumes these messages is not in this
 * project, so each message given here is written to the log under LanviZaLog.TAG instead.
 */
public class SdkComponent {

	public void sendMessage(Message message) {
		Log.i(LanviZaLog.TAG, "what=" + message.what + " payload=" + message.payload);
	}
}
