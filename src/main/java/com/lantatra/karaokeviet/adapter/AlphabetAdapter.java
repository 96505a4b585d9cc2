/*
 * Supplies a list view with one text row per string in the given array. Each row layout is
 * inflated once, and its TextView is kept in a holder stored in the view's tag so that recycled
 * rows can be rebound without another lookup. The entry "All" is displayed with a localized string
 * resource, and every other entry appears exactly as given.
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

public class AlphabetAdapter extends BaseAdapter {
    private Context context;
    private String[] items;

    public AlphabetAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null array counts as empty, so the list shows no rows instead of failing.
        return items != null ? items.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AlphabetHolder holder = null;
        if (convertView == null) {
            // The context is cast to an Activity to get its inflater, so this adapter must be
            // built with an Activity.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.alphabet_item, parent, false);
            holder = new AlphabetHolder();
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        }
        else {
            holder = (AlphabetHolder)convertView.getTag();
        }
        // "All" is the same value that SongDao.getSongsByVolume treats as no letter filter. Only
        // its label changes here, and getItem still returns the raw "All".
        if (!items[position].equals("All")){
            holder.nameView.setText(items[position]);
        }
        else {
            holder.nameView.setText(context.getString(R.string.tat_ca));
        }
        return convertView;
    }

    private class AlphabetHolder {
        TextView nameView;
    }
}
