/*
 * Provides a settings screen for the app lock: an on/off toggle and a choice between Pattern and
 * Pin, both saved through PreferenceSetting. onCreate wires the views in init. onResume refreshes
 * the type label each time the screen is shown, and onClick handles the toggle, the type row and
 * the back button.
 */
package io.virtualapp.lockScreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.virtualapp.R;
import io.virtualapp.common.PreferenceSetting;

public class ApplockFirstActivity extends AppCompatActivity implements View.OnClickListener {
    private PreferenceSetting preferenceSetting;
    private ApplockFirstActivity activity;
    private ImageView imgOnOff;
    private TextView txtLockType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applock_first);
        activity = ApplockFirstActivity.this;
        preferenceSetting = new PreferenceSetting(activity);
        init();

    }

    private void init() {
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        imgOnOff = findViewById(R.id.img_on_off);
        // The toggle image starts out showing the stored status.
        if (preferenceSetting.getLOCK_STATUS()) {
            imgOnOff.setImageResource(R.drawable.toggle_on);
        } else {
            imgOnOff.setImageResource(R.drawable.toggle_off);
        }
        imgOnOff.setOnClickListener(this);
        LinearLayout llLockType = findViewById(R.id.ll_lock_type);
        llLockType.setOnClickListener(this);
        txtLockType = findViewById(R.id.txt_lock_type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getLOCK_TYPE returns "" rather than null when unset. That value reaches the final else,
        // so the label stays hidden until a type is chosen.
        if (preferenceSetting.getLOCK_TYPE() != null) {
            txtLockType.setVisibility(View.VISIBLE);
            if (preferenceSetting.getLOCK_TYPE().equalsIgnoreCase("pattern")) {
                txtLockType.setText("Pattern");
            } else if (preferenceSetting.getLOCK_TYPE().equalsIgnoreCase("pin")) {
                txtLockType.setText("Pin");
            } else {
                txtLockType.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_on_off:
                // The stored value, not the image, decides the new state, so the image and
                // preference flip together.
                if (preferenceSetting.getLOCK_STATUS()) {
                    imgOnOff.setImageResource(R.drawable.toggle_off);
                    preferenceSetting.setLOCK_STATUS(false);
                } else {
                    imgOnOff.setImageResource(R.drawable.toggle_on);
                    preferenceSetting.setLOCK_STATUS(true);
                }
                break;
            case R.id.ll_lock_type:
                // The dialog's which index points into this array, so the labels must stay in this
                // order.
                final String[] types = {"Pattern", "Pin"};
                new AlertDialog.Builder(activity).setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The type is stored lowercased, so "Pin" becomes "pin", which onResume's
                        // comparisons match.
                        preferenceSetting.setLOCK_TYPE(types[which].toLowerCase());
                        txtLockType.setText(types[which]);
                        // The label is shown here because onResume may have hidden it while no
                        // type was set.
                        txtLockType.setVisibility(View.VISIBLE);
                    }
                }).show();
                break;
            case R.id.img_back:
                // finish() returns to the previous screen. The settings were already committed on
                // each click.
                finish();
                break;
        }
    }
}
