/*
 * Shows a list of Vol objects, one recycled row each, with the title as the only text. Rows are
 * inflated once and then rebound through a holder in the view's tag. getItem returns the Vol
 * itself, so a click handler can read more than the title.
 */
package com.lantatra.karaokeviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lantatra.karaokeviet.R;
import com.lantatra.karaokeviet.model.Vol;

import java.util.List;

public class VolAdapter extends BaseAdapter {
    private Context context;
    private List<Vol> vols;

    public VolAdapter(Context context, List<Vol> vols) {
        this.context = context;
        this.vols = vols;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return vols != null ? vols.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return vols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VolHolder holder = null;
        if (convertView == null) {
            // The context is cast to an Activity for its inflater, so an Activity must be passed
            // in.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.vol_item, parent, false);
            holder = new VolHolder();
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        }
        else {
            holder = (VolHolder)convertView.getTag();
        }
        // Only the title is shown, even though the whole Vol object is kept for getItem.
        holder.nameView.setText(vols.get(position).getTitle());
        return convertView;
    }

    private class VolHolder {
        TextView nameView;
    }
}
