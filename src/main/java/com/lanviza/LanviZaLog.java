/*
 * Log tag under which SdkComponent writes every message it receives.
 */
package com.lanviza;

public final class LanviZaLog {

	public static final String TAG = "LanviZa";
}
