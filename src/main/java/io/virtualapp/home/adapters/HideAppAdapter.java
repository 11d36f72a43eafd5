/*
 * Lists apps by name and icon in a RecyclerView and narrows the list with a search filter. Tapping
 * an icon disables that package's launcher activity through PackageManager. appList is the list on
 * screen and mOriginalList is the full list. The filter always searches the full list, and
 * publishResults swaps the result into appList before a full rebind.
 */
package io.virtualapp.home.adapters;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import io.virtualapp.R;
import io.virtualapp.home.models.PInfo;
import io.virtualapp.widgets.LabelView;

import java.util.ArrayList;

public class HideAppAdapter extends RecyclerView.Adapter<HideAppAdapter.ViewHolder> implements Filterable {
    private ArrayList<PInfo> appList;
    public Integer isFav = 0;
    int color_row_default = 0xff212020;
    int color_row_red = 0xff3d3d3d;
    int color_row_green = 0xff3d3d3d;
    private Context mCtx;
    private ArrayList<PInfo> mOriginalList;
    private ItemFilter mFilter = new ItemFilter();


    public HideAppAdapter(Context context, ArrayList<PInfo> list) {
        this.appList = list;
        // Both fields start as the same list object. Filtering never modifies it; it only builds
        // new lists.
        this.mOriginalList = list;
        mCtx = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_clone_app, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Binding and getItemCount both read appList. After publishResults swaps it, positions
        // still match the new size.
        viewHolder.nameView.setText(appList.get(position).appname);
        viewHolder.iconView.setImageDrawable(appList.get(position).icon);
        viewHolder.iconView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {
                                                       // position is fixed when the row is bound. The click
                                                       // uses whatever entry appList holds at that index
                                                       // when the tap happens.
                                                       String packageName = appList.get(position).pname;
                                                       PackageManager p = mCtx.getPackageManager();
                                                       // The intent is null when the package has no
                                                       // launchable activity, and the tap then does
                                                       // nothing.
                                                       Intent intent = p.getLaunchIntentForPackage(packageName);
                                                       if (intent == null) return;
                                                       // disable the package's launcher activity
                                                       ComponentName componentName = new ComponentName(packageName, intent.getComponent().getClassName());
                                                       // DONT_KILL_APP changes the component state without
                                                       // stopping the app's running process.
                                                       p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                                                       Log.e("TAG", appList.get(position).pname + "  NAME" + appList.get(position).appname);

                                                   }
                                               }

        );
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Looks up four child views of item_clone_app, but binding fills only the name and icon.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private ImageView iconView;
        private LabelView labelView;
        private ImageView appCheckView;

        ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.item_app_icon);
            nameView = itemView.findViewById(R.id.item_app_name);
            appCheckView = itemView.findViewById(R.id.item_app_checked);
            labelView = itemView.findViewById(R.id.item_app_clone_count);
        }
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // A null constraint becomes "", which every name contains, so clearing the search
            // restores the full list. Both sides are lowercased, so "ma" matches "Maps".
            String filterString = constraint == null ? "" : constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // Searching the full list each time lets a query that is edited or shortened widen the
            // results again. For example, "mab" followed by "ma" still finds "Maps".
            final ArrayList<PInfo> list = mOriginalList;

            int count = list.size();
            // The full list's size is the most entries the result can hold.
            final ArrayList<PInfo> nlist = new ArrayList<PInfo>(count);
            for (PInfo info : list) {
                if (info.appname.toLowerCase().contains(filterString)) {
                    nlist.add(info);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // appList is replaced only on the main thread.
            appList = (ArrayList<PInfo>) results.values;
            notifyDataSetChanged();
        }
    }
}
