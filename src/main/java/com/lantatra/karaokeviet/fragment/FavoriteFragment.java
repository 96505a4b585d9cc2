/*
 * Lists the favorites read from FavoriteDao, or a guide box when there are none, and opens the
 * song detail screen for a tapped favorite. reload() is the single refresh path. It runs on view
 * creation, on refresh() from the host, and whenever the adapter reports a change, since this
 * fragment passes itself as the FavoriteChangeListener to each new FavoriteAdapter.
 */
package com.lantatra.karaokeviet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lantatra.karaokeviet.R;
import com.lantatra.karaokeviet.SongDetailActivity;
import com.lantatra.karaokeviet.adapter.FavoriteAdapter;
import com.lantatra.karaokeviet.database.FavoriteDao;
import com.lantatra.karaokeviet.model.Favorite;
import com.lantatra.karaokeviet.model.Song;

import java.util.List;

public class FavoriteFragment extends PageFragment implements AdapterView.OnItemClickListener, FavoriteAdapter.FavoriteChangeListener {

    ListView favoriteList;
    /**
     * Shown instead of the list whenever no favorites exist.
     */
    LinearLayout guideBox;
    FavoriteDao favoriteRepository;
    /**
     * Holds the last list read by reload; item taps index it by position.
     */
    private List<Favorite> favorites;

    @Override
    public void onFavoriteChanged() {reload();}

    @Override
    public void refresh() {
        reload();
    }

    public void reload() {
        favorites = favoriteRepository.getAllFavorites();
        // A null or empty result shows the guide box, and any earlier adapter stays on the hidden
        // list.
        if (favorites != null && favorites.size() > 0) {
            FavoriteAdapter adapter = new FavoriteAdapter(getContext(), favorites, this);
            favoriteList.setAdapter(adapter);
            favoriteList.setVisibility(View.VISIBLE);
            guideBox.setVisibility(View.GONE);
        } else {
            favoriteList.setVisibility(View.GONE);
            guideBox.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View childView = inflater.inflate(R.layout.favorite_fragment, container, false);
        favoriteList = (ListView) childView.findViewById(R.id.lvFavorite);
        favoriteList.setOnItemClickListener(this);
        guideBox = (LinearLayout) childView.findViewById(R.id.boxGuide);
        favoriteRepository = new FavoriteDao();
        reload();
        return childView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes favorites, the list the current adapter was built from; the guard
        // skips taps when it is null or empty.
        if(favorites != null && favorites.size()> 0) {
            // Copies the name, meta, row id and lyric into a new Song for the detail screen; other
            // fields keep their defaults.
            Favorite f = favorites.get(position);
            Song s = new Song();
            s.setName(f.getName());
            s.setMeta(f.getMeta());
            s.setRowId(f.getRowId());
            s.setLyric(f.getLyric());
            Intent intent =  new Intent(getActivity(), SongDetailActivity.class);

            intent.putExtra("Song", s);
            startActivity(intent);}
    }
}
