/*
 * Binds an array of strings to a list, one row per string, with each text shown exactly as stored.
 * Each row layout is inflated once and then reused through a holder kept in the view's tag.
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

public class SourceAdapter extends BaseAdapter {
    private Context context;
    private String[] items;

    public SourceAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows nothing instead of failing.
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, which is stable only as long as the array is not
        // replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SourceHolder holder = null;
        if (convertView == null) {
            // The context must be an Activity, because its inflater is obtained through this cast.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.source_item, parent, false);
            holder = new SourceHolder();
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        }
        else {
            holder = (SourceHolder)convertView.getTag();
        }
        holder.nameView.setText(items[position]);
        return convertView;
    }

    private class SourceHolder {
        TextView nameView;
    }
}
