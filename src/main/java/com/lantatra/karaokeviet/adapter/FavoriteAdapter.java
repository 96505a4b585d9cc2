/*
 * Shows saved favorite songs in a list, with one recycled row each for the number, name, meta text
 * and lyric, plus a remove button. Tapping the button deletes that favorite through this adapter's
 * FavoriteDao and then calls the FavoriteChangeListener. The list held by the adapter is not
 * changed here, so the rows on screen only update if the listener's handler provides new data.
 */
package com.lantatra.karaokeviet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantatra.karaokeviet.R;
import com.lantatra.karaokeviet.database.FavoriteDao;
import com.lantatra.karaokeviet.model.Favorite;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
    private Context context;
    private List<Favorite> favorites;
    private FavoriteChangeListener listener;
    /**
     * This DAO works on the shared static database handle, so DatabaseManager.init must have run
     * before any removal.
     */
    FavoriteDao favoriteDao;

    public FavoriteAdapter(Context context, List<Favorite> favorites, FavoriteChangeListener listener) {
        this.context = context;
        this.favorites = favorites;
        this.favoriteDao = new FavoriteDao();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list, which getAllFavorites returns when nothing is saved, counts as zero rows.
        return favorites != null ? favorites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return favorites.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FavoriteHolder holder = null;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.favorite_song_item, parent, false);
            holder = new FavoriteHolder();
            holder.numberView = (TextView)convertView.findViewById(R.id.tvNumber);
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            holder.authorView = (TextView)convertView.findViewById(R.id.tvAuthor);
            holder.introView = (TextView)convertView.findViewById(R.id.tvIntro);
            holder.favoriteButton = (ImageView)convertView.findViewById(R.id.btnUnFavorite);
            convertView.setTag(holder);
        }
        else {
            holder = (FavoriteHolder)convertView.getTag();
        }
        holder.nameView.setText(favorites.get(position).getName());
        holder.numberView.setText(String.valueOf(favorites.get(position).getRowId()));
        holder.authorView.setText(favorites.get(position).getMeta());
        holder.introView.setText(favorites.get(position).getLyric());
        // A new listener is set on every bind. Otherwise a recycled row would keep the click
        // handler, and the captured position, of the row it showed before.
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // removeFavorite finds the row by entity, opt, row id and volume, not by list
                // index, and then deletes one matching row.
                favoriteDao.removeFavorite(favorites.get(position));
                listener.onFavoriteChanged();
            }
        });
        return convertView;
    }

    private class FavoriteHolder {
        TextView numberView;
        TextView nameView;
        TextView authorView;
        TextView introView;
        ImageView favoriteButton;
    }

    /**
     * Callback for the screen that holds this adapter. It is called after each removal so that the
     * screen can reload the favorites and rebind.
     */
    public interface FavoriteChangeListener {
        void onFavoriteChanged();
    }
}
