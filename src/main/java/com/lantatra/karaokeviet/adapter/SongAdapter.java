/*
 * Lists songs in recycled rows that show the number, name, meta text and lyric, plus a favorite
 * button whose icon reflects whether the song is stored as a favorite. On each bind the adapter
 * asks FavoriteDao about the song and picks the filled or empty icon. A tap inserts the song into
 * the favorites table, switches the icon to the filled one and shows a short toast.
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
import android.widget.Toast;

import com.lantatra.karaokeviet.R;
import com.lantatra.karaokeviet.database.FavoriteDao;
import com.lantatra.karaokeviet.model.Song;

import java.util.List;

public class SongAdapter extends BaseAdapter {
    private Context context;
    private List<Song> songs;
    FavoriteDao favoriteDao;

    public SongAdapter(Context context, List<Song> songs) {
        this.context = context;
        this.songs = songs;
        this.favoriteDao = new FavoriteDao();
    }

    @Override
    public int getCount() {
        // A null list, as the song queries return when nothing matches, counts as zero rows.
        return songs != null ? songs.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SongHolder holder = null;
        if (convertView == null) {
            // The context is cast to an Activity to get its inflater, so this adapter must be
            // given an Activity.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            convertView = inflater.inflate(R.layout.song_item, parent, false);
            holder = new SongHolder();
            holder.numberView = (TextView)convertView.findViewById(R.id.tvNumber);
            holder.nameView = (TextView)convertView.findViewById(R.id.tvName);
            holder.authorView = (TextView)convertView.findViewById(R.id.tvAuthor);
            holder.introView = (TextView)convertView.findViewById(R.id.tvIntro);
            holder.favoriteButton = (ImageView)convertView.findViewById(R.id.btnFavorite);
            convertView.setTag(holder);
        }
        else {
            holder = (SongHolder)convertView.getTag();
        }
        holder.nameView.setText(songs.get(position).getName());
        holder.numberView.setText(String.valueOf(songs.get(position).getRowId()));
        holder.authorView.setText(songs.get(position).getMeta());
        holder.introView.setText(songs.get(position).getLyric());

        // holder is reassigned above, so the anonymous listener cannot capture it directly. This
        // final copy ties the click handler to this row's views.
        final SongHolder currentHolder = holder;
        holder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // insertFavorite returns early for a song that is already saved, so repeated taps
                // do not add duplicate rows. The icon change and toast below run whatever it
                // returned.
                favoriteDao.insertFavorite(songs.get(position));

                currentHolder.favoriteButton.setImageResource(R.drawable.favorite_icon_item);
                Toast.makeText(context, context.getString(R.string.them_vao_danh_muc_yeu_thich), Toast.LENGTH_SHORT).show();
            }
        });

        // The icon is set on every bind, not only on inflate, because a recycled row would
        // otherwise keep the icon of its previous song. This costs one favorites query for each
        // row that is displayed.
        if (favoriteDao.isFavorite(songs.get(position))) {
            holder.favoriteButton.setImageResource(R.drawable.favorite_icon_item);
        } else {
            holder.favoriteButton.setImageResource(R.drawable.un_favorite_icon_item);
        }

        return convertView;
    }

    private class SongHolder {
        TextView numberView;
        TextView nameView;
        TextView authorView;
        TextView introView;
        ImageView favoriteButton;
    }
}
