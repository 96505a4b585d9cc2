/*
 * Searches one music source's songs by text, with four tabs choosing the source. onCreateView
 * wires the views, creates the four DAOs and calls loadSongs, which fetches the current source's
 * whole song list on an AsyncTask behind a progress dialog. A tab tap sets musicSource, underlines
 * only that tab and loads again. search() instead queries on the calling thread and shows a toast
 * when nothing matches. Both write the shared songs field and replace the list adapter, hiding the
 * intro text, and item taps index songs by position to open the detail screen.
 */
package com.lantatra.karaokeviet.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lantatra.karaokeviet.R;
import com.lantatra.karaokeviet.SongDetailActivity;
import com.lantatra.karaokeviet.adapter.SongAdapter;
import com.lantatra.karaokeviet.constant.MusicSource;
import com.lantatra.karaokeviet.database.CaliforniaSongDao;
import com.lantatra.karaokeviet.database.MusicCoreSongDao;
import com.lantatra.karaokeviet.database.SongDao;
import com.lantatra.karaokeviet.database.VietKtvSongDao;
import com.lantatra.karaokeviet.model.Song;
import com.lantatra.karaokeviet.progress.ProgressHelper;

import java.util.List;

public class FindCodeFragment extends PageFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private EditText searchInput;
    private ImageView clearButton;
    private ImageView searchButton;
    // Music menu
    private View arirangLine;
    private View musicCoreLine;
    private View californiaLine;
    private View vietKtvLine;
    // Info view
    private TextView introView;
    /**
     * Written by both the background load and search; whichever ran last backs the list the user
     * taps.
     */
    List<Song> songs;
    private ListView songList;
    // Repository
    private SongDao arirangRepository;
    private MusicCoreSongDao musicCoreRepository;
    private CaliforniaSongDao californiaRepository;
    private VietKtvSongDao vietKtvRepository;
    /**
     * Default tab; onCreateView loads this source's songs, and the layout shows its tab line.
     */
    private MusicSource musicSource = MusicSource.ARIRANG;
    /**
     * Tab ids map to sources in screen order: tab 1 ARIRANG, tab 2 MUSIC_SCORE, tab 3 CALIFORNIA,
     * tab 4 VIETKTV. Each tap reloads, even when the tab is already selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClearText:
                // Clearing the text fires the TextWatcher, which hides the clear button.
                searchInput.setText("");
                break;
            case R.id.btnSearch:
                search();
                break;
            case R.id.btnMusicTab1:
                musicSource = MusicSource.ARIRANG;
                selectTab(musicSource);
                break;
            case R.id.btnMusicTab2:
                musicSource = MusicSource.MUSIC_SCORE;
                selectTab(musicSource);
                break;
            case R.id.btnMusicTab3:
                musicSource = MusicSource.CALIFORNIA;
                selectTab(musicSource);
                break;
            case R.id.btnMusicTab4:
                musicSource = MusicSource.VIETKTV;
                selectTab(musicSource);
                break;
        }
    }
    /**
     * Hides all four underlines first so only the chosen one shows (for example, CALIFORNIA shows
     * line3), then reloads that source's full list, replacing any search results.
     */
    private void selectTab(MusicSource source) {
        arirangLine.setVisibility(View.GONE);
        musicCoreLine.setVisibility(View.GONE);
        californiaLine.setVisibility(View.GONE);
        vietKtvLine.setVisibility(View.GONE);

        switch (source) {
            case ARIRANG :
                arirangLine.setVisibility(View.VISIBLE);
                break;
            case CALIFORNIA:
                californiaLine.setVisibility(View.VISIBLE);
                break;
            case MUSIC_SCORE:
                musicCoreLine.setVisibility(View.VISIBLE);
                break;
            case VIETKTV:
                vietKtvLine.setVisibility(View.VISIBLE);
                break;
        }
        loadSongs();
    }

    private void loadSongs() {
        // musicSource is read inside doInBackground, so the DAO used is the one matching the
        // source set when the task actually runs.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                switch (musicSource) {
                    case ARIRANG:
                        songs = arirangRepository.getAllSongs();

                        break;
                    case CALIFORNIA:
                        songs = californiaRepository.loadAll();

                        break;
                    case MUSIC_SCORE:
                        songs = musicCoreRepository.loadAll();

                        break;
                    case VIETKTV:
                        songs = vietKtvRepository.loadAll();

                        break;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Builds the adapter only when the list view exists; the progress dialog from
                // onPreExecute is dismissed either way.
                if (songList != null){
                    SongAdapter adapter = new SongAdapter(getContext(), songs);
                    songList.setAdapter(adapter);
                    songList.setVisibility(View.VISIBLE);
                    introView.setVisibility(View.GONE);
                }
                ProgressHelper.dismissDialog();
            }

            @Override
            protected void onPreExecute() {

                super.onPreExecute();
                // Shown before the background query starts and dismissed in onPostExecute.
                ProgressHelper.showDialog(getContext(),false);
            }
        }.execute();

    }

    /**
     * Runs the query on the calling thread, unlike loadSongs; both the search button and the
     * keyboard's search action call it.
     */
    public void search() {
        String query = searchInput.getText().toString();
        // An empty query runs no search and toggles the soft keyboard with SHOW_FORCED instead, so
        // the user can type.
        if (query.equals("")) {
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            // Hide keyboard
            ((InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            // For example, on the CALIFORNIA tab the query goes to californiaRepository.search;
            // the default branch covers no current enum value.
            switch (musicSource) {
                case ARIRANG:
                    songs = arirangRepository.searchSongs(query);
                    break;
                case CALIFORNIA:
                    songs = californiaRepository.search(query);
                    break;
                case MUSIC_SCORE:
                    songs = musicCoreRepository.search(query);
                    break;
                case VIETKTV:
                    songs = vietKtvRepository.search(query);
                    break;
                default:
                    songs = arirangRepository.searchSongs(query);
                    break;
            }
            SongAdapter songAdapter = new SongAdapter(this.getContext(), songs);
            songList.setAdapter(songAdapter);
            songList.setVisibility(View.VISIBLE);
            introView.setVisibility(View.GONE);
            // Zero results still replace the list with an empty adapter, and the toast explains
            // why it is blank.
            if (songAdapter.getCount() == 0) {
                Toast.makeText(this.getContext(),
                        this.getString(R.string.khong_tim_thay_bai_hat_voi_tu_ban_chon) , Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Returns to the intro view: clears the input and hides the list, without reloading songs or
     * changing the tab.
     */
    @Override
    public void refresh() {
        searchInput.setText("");
        introView.setVisibility(View.VISIBLE);
        songList.setVisibility(View.GONE);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View childView = inflater.inflate(R.layout.findcode_frament, container, false);

        searchInput = (EditText) childView.findViewById(R.id.txtSearch);
        clearButton = (ImageView) childView.findViewById(R.id.btnClearText);
        searchButton = (ImageView) childView.findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        childView.findViewById(R.id.btnMusicTab1).setOnClickListener(this);
        childView.findViewById(R.id.btnMusicTab2).setOnClickListener(this);
        childView.findViewById(R.id.btnMusicTab3).setOnClickListener(this);
        childView.findViewById(R.id.btnMusicTab4).setOnClickListener(this);
        introView = (TextView) childView.findViewById(R.id.tvIntro);
        songList = (ListView) childView.findViewById(R.id.lvSong);
        songList.setOnItemClickListener(this);
        // music tabs
        arirangLine = childView.findViewById(R.id.line1);
        musicCoreLine = childView.findViewById(R.id.line2);
        californiaLine = childView.findViewById(R.id.line3);
        vietKtvLine = childView.findViewById(R.id.line4);
        // Repository
        arirangRepository = new SongDao();
        musicCoreRepository = new MusicCoreSongDao();
        californiaRepository = new CaliforniaSongDao();
        vietKtvRepository = new VietKtvSongDao();
        // The guide text is an HTML string resource rendered through Html.fromHtml.
        introView.setText(Html.fromHtml(getString(R.string.huong_dan_text)));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds text, so after setText("") it
                // hides again.
                if (searchInput.getText().toString().equals("")){
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action runs search; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    handled = true;
                }
                return handled;
            }
        });
        // Loads the default tab's full list; selectTab isn't called here, so the tab underlines
        // keep their layout state.
        loadSongs();
        return childView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The guard skips taps when songs is null or empty; otherwise the position indexes the
        // list the adapter shows.
        if (songs != null && songs.size() > 0) {
            Song song = songs.get(position);
            Intent intent =  new Intent(getActivity(), SongDetailActivity.class);
            intent.putExtra("Song", song);
            startActivity(intent);

        }
    }

}
