/*
 * Builds a searchable list of every launcher entry on the device, not only this app's, and shows
 * it in a RecyclerView. onCreate queries the package manager once, turns each match into a PInfo
 * with label, package name and icon, and hands the list to HideAppAdapter. Typing in the search
 * field then forwards each change to that adapter's filter.
 */
package io.virtualapp.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.virtualapp.R;
import io.virtualapp.home.adapters.HideAppAdapter;
import io.virtualapp.home.models.PInfo;

import java.util.ArrayList;

/**
 * Lists the apps that the launcher shows; tapping an app's icon hides it from the launcher.
 */
public class HideAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_app);
        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<PInfo> list = new ArrayList<>();
        // Matches are per activity, so a package with two launcher activities yields two rows; all
        // labels and icons load on the main thread before the screen appears.
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(launcher, 0)) {
            PInfo info = new PInfo();
            info.appname = resolveInfo.loadLabel(pm).toString();
            info.pname = resolveInfo.activityInfo.packageName;
            info.icon = resolveInfo.loadIcon(pm);
            list.add(info);
        }
        final HideAppAdapter adapter = new HideAppAdapter(this, list);
        RecyclerView recyclerView = findViewById(R.id.recycler_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        EditText edtSearch = findViewById(R.id.edt_search);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with the whole current text, so clearing the field
                // passes an empty sequence instead of skipping the call.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
