/*
 * Browses one music source's songs by volume and starting letter, and shows the current source,
 * vol and letter in three tappable labels. Tapping a label opens a full-screen list dialog, and
 * the choice updates the matching field. A new source reloads the vols and resets both the vol and
 * the letter, a new vol resets only the letter, and a new letter changes only itself. Every choice
 * ends in filterSongs, which reads musicSource, selectedVol and selectedAlphabet, queries the
 * matching DAO and replaces the list adapter. The songs list it fills is what item taps index to
 * open the detail screen.
 */
package com.lantatra.karaokeviet.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lantatra.karaokeviet.MainActivity;
import com.lantatra.karaokeviet.R;
import com.lantatra.karaokeviet.SongDetailActivity;
import com.lantatra.karaokeviet.adapter.AlphabetAdapter;
import com.lantatra.karaokeviet.adapter.SongAdapter;
import com.lantatra.karaokeviet.adapter.SourceAdapter;
import com.lantatra.karaokeviet.adapter.VolAdapter;
import com.lantatra.karaokeviet.constant.MusicSource;
import com.lantatra.karaokeviet.constant.Screen;
import com.lantatra.karaokeviet.database.CaliforniaSongDao;
import com.lantatra.karaokeviet.database.MusicCoreSongDao;
import com.lantatra.karaokeviet.database.SongDao;
import com.lantatra.karaokeviet.database.VietKtvSongDao;
import com.lantatra.karaokeviet.database.VolDao;
import com.lantatra.karaokeviet.model.Song;
import com.lantatra.karaokeviet.model.Vol;

import java.util.List;

public class CategoryFragment extends PageFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    // UI
    ImageView searchButton;
    TextView   musicSourceView;
    TextView   volView;
    TextView   alphabetView;
    ListView songList;
    // Data
    private MusicSource musicSource = MusicSource.ARIRANG;
    /**
     * Holds the vols of the current source's manufacturer and is reloaded by applyMusicSource; the
     * vol dialog shows this list and indexes it by tapped position.
     */
    private List<Vol> vols;
    /**
     * Stays null until setup runs from onCreateView; filterSongs reads its volume number, so it
     * must be set before any filter.
     */
    Vol selectedVol = null;
    /**
     * filterSongs compares this with the literal "All" to choose the label text; it is overwritten
     * with alphabets[0] on every source or vol change.
     */
    private String selectedAlphabet = "All";
    /**
     * Display names from R.array.music_sources, indexed by MusicSource ordinal, so the array must
     * follow the enum's order: ARIRANG, MUSIC_SCORE, CALIFORNIA, VIETKTV.
     */
    private String[] musicSources;
    private String[] alphabets;
    /**
     * Holds the result of the last filterSongs; item taps index it by list position, so it must
     * stay the list the current adapter was built from.
     */
    private List<Song> songs;
    // Repository
    private VolDao volRepository;
    private SongDao arirangRepository;
    private MusicCoreSongDao musicCoreRepository;
    private CaliforniaSongDao californiaRepository;
    private VietKtvSongDao vietKtvRepository;

    /**
     * Runs once from onCreateView after all views, string arrays and DAOs are set, since
     * applyMusicSource touches each of them.
     */
    private void setup() {
        applyMusicSource();

    }

    private void applyMusicSource() {
        // The label comes from the ordinal; for example, CALIFORNIA (ordinal 2) shows
        // musicSources[2].
        musicSourceView.setText(musicSources[musicSource.ordinal()]);
        // Manufacturer ids do not follow ordinal order: MUSIC_SCORE (ordinal 1) queries 3, while
        // CALIFORNIA (ordinal 2) queries 2.
        int manufacturer = 1;
        switch (musicSource) {
            case ARIRANG:
                manufacturer = 1;
                break;
            case CALIFORNIA:
                manufacturer = 2;
                break;
            case MUSIC_SCORE:
                manufacturer = 3;
                break;
            case VIETKTV:
                manufacturer = 4;
                break;
        }
        // vols.get(0) below needs findByManufacturer to return at least one vol for each source;
        // an empty list throws.
        vols= this.volRepository.findByManufacturer(manufacturer);
        volView.setText(vols.get(0).getTitle());
        this.selectedVol = vols.get(0);
        // Resets the letter without touching alphabetView, because filterSongs sets that label
        // from selectedAlphabet.
        this.selectedAlphabet = alphabets[0];
        filterSongs();
    }

    private void openFindCode() {
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.showScreen(Screen.FIND_CODE);
    }

    /**
     * Opens an untitled, centered, full-screen dialog listing vols; a tap stores the vol at that
     * position, closes the dialog and applies it. The three dialog methods share this setup and
     * differ only in layout, list and tap handling.
     */
    private void showVolDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog_full_transparent_background);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_vol_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        ListView listView = (ListView) dialog.findViewById(R.id.lvVol);
        VolAdapter adapter = new VolAdapter(getContext(), vols);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedVol = vols.get(position);
                dialog.dismiss();
                applyVol();
            }
        });
    }

    /**
     * Sets the letter label to tat_ca and resets the letter to alphabets[0]; filterSongs then sets
     * the label again from selectedAlphabet.
     */
    private void applyVol() {
        volView.setText(this.selectedVol.getTitle());
        alphabetView.setText(getString(R.string.tat_ca));
        this.selectedAlphabet = this.alphabets[0];
        filterSongs();
    }

    private void showMusicSourceDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog_full_transparent_background);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_music_source_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        ListView listView = (ListView) dialog.findViewById(R.id.lvMusicSource);
        SourceAdapter adapter = new SourceAdapter(getContext(), musicSources);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List position maps straight to enum order, so SourceAdapter rows must match
                // MusicSource.values(); for example, position 3 picks VIETKTV.
                musicSource = MusicSource.values()[position];
                dialog.dismiss();
                applyMusicSource();
            }
        });
    }

    private void showAlphabetDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog_full_transparent_background);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.choose_alphebet_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        ListView listView = (ListView) dialog.findViewById(R.id.lvAlphabet);
        AlphabetAdapter adapter = new AlphabetAdapter(getContext(), alphabets);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changes only the letter; the source and vol stay, and filterSongs reloads with
                // them.
                selectedAlphabet = alphabets[position];
                dialog.dismiss();
                filterSongs();
            }
        });
    }

    /**
     * Updates the letter label, queries the current source's DAO with the selected vol's volume
     * number and letter, and swaps in a new SongAdapter.
     */
    private void filterSongs() {
        // The "All" entry shows the localized tat_ca string, and any other letter is shown as is.
        if (selectedAlphabet.equals("All")) {
            alphabetView.setText(getString(R.string.tat_ca));
        } else {
            alphabetView.setText(selectedAlphabet);
        }
        switch (musicSource) {
            case ARIRANG:
                songs = arirangRepository.getSongsByVolume(selectedVol.getVolumeNumber(), selectedAlphabet);
                break;
            case CALIFORNIA:
                songs = californiaRepository.findByVolume(selectedVol.getVolumeNumber(), selectedAlphabet);
                break;
            case MUSIC_SCORE:
                songs = musicCoreRepository.findByVolume(selectedVol.getVolumeNumber(), selectedAlphabet);
                break;
            case VIETKTV:
                songs = vietKtvRepository.findByVolume(selectedVol.getVolumeNumber(), selectedAlphabet);
                break;
            // No enum value reaches this branch while all four have cases; it falls back to the
            // ARIRANG DAO.
            default :
                songs = arirangRepository.getSongsByVolume(selectedVol.getVolumeNumber(), selectedAlphabet);
                break;
        }
        SongAdapter songAdapter = new SongAdapter(this.getContext(), songs);
        songList.setAdapter(songAdapter);

    }

    /**
     * Leaves the current source, vol, letter and list as they are.
     */
    @Override
    public void refresh() {


    }


    /**
     * Routes taps from the search icon and the three labels by view id; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSearch:
                // Hands over to the find-code page through MainActivity, so the host activity must
                // be a MainActivity or the cast throws.
                openFindCode();
                break;
            case R.id.tvAlphabet:
                showAlphabetDialog();
                break;
            case R.id.tvMusicSource:
                showMusicSourceDialog();
                break;
            case R.id.tvVol:
                showVolDialog();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View childView = inflater.inflate(R.layout.category_frament, container, false);
        searchButton = (ImageView) childView.findViewById(R.id.btnSearch);
        songList = (ListView) childView.findViewById(R.id.lvSong);
        songList.setOnItemClickListener(this);
        musicSourceView = (TextView) childView.findViewById(R.id.tvMusicSource);
        volView = (TextView) childView.findViewById(R.id.tvVol);
        alphabetView = (TextView) childView.findViewById(R.id.tvAlphabet);
        musicSourceView.setOnClickListener(this);
        volView.setOnClickListener(this);
        alphabetView.setOnClickListener(this);
        // Both arrays and all DAOs must be loaded before setup(), which reads them right away.
        musicSources = getResources().getStringArray(R.array.music_sources);
        alphabets = getResources().getStringArray(R.array.alphabet);
        // Repository
        volRepository = new VolDao();
        arirangRepository = new SongDao();
        musicCoreRepository = new MusicCoreSongDao();
        californiaRepository = new CaliforniaSongDao();
        vietKtvRepository = new VietKtvSongDao();
        setup();
        searchButton.setOnClickListener(this);
        return childView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The guard skips taps when no songs are loaded; otherwise the position indexes songs, the
        // same list the adapter was built from.
        if (songs != null && songs.size()>0) {
            Song song = songs.get(position);
            Intent intent =  new Intent(getActivity(), SongDetailActivity.class);
            // The song goes to the detail screen as an extra under the key "Song";
            // SongDetailActivity must read it with that key.
            intent.putExtra("Song", song);
            startActivity(intent);
        }
    }

}
