/*
 * Stores the app-lock settings in the private "VirtualApp" SharedPreferences file: whether the
 * lock is on, its type and its code. Each setter commits through a fresh editor. The getters
 * return false or "" for keys that were never written.
 */
package io.virtualapp.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceSetting {

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private Context mContext;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "VirtualApp";
    private String LOCK_STATUS = "lock_status";
    private String LOCK_TYPE = "lock_type";
    private String LOCK_CODE = "lock_code";

    public PreferenceSetting(Context context) {
        this.mContext = context;
        pref = mContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    public void setLOCK_STATUS(boolean status) {
        // commit() writes synchronously and returns a success flag, which is ignored here.
        pref.edit().putBoolean(LOCK_STATUS, status).commit();
    }

    public boolean getLOCK_STATUS() {
        return pref.getBoolean(LOCK_STATUS, false);
    }

    public String getLOCK_TYPE() {
        // Callers compare this against "pattern" and "pin", so the empty default matches neither.
        return pref.getString(LOCK_TYPE, "");
    }

    public void setLOCK_TYPE(String type) {
        pref.edit().putString(LOCK_TYPE, type).commit();
    }

    public String getLOCK_CODE() {
        return pref.getString(LOCK_CODE, "");
    }

    public void setLOCK_CODE(String code) {
        pref.edit().putString(LOCK_CODE, code).commit();
    }
}
