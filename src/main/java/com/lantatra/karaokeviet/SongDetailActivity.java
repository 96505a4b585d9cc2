package com.lantatra.karaokeviet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lantatra.karaokeviet.database.LyricDao;
import com.lantatra.karaokeviet.model.Lyric;
import com.lantatra.karaokeviet.model.Song;

/**
 * Shows the song passed as the "Song" extra, with its full lyric when the lyric table has it.
 */
public class SongDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.song_detail_activity);
        // Callers must put a Song under the key "Song". Without it, song is null and the lines
        // below throw. Its lyric is the key for the lyric lookup.
        Song song = (Song) getIntent().getSerializableExtra("Song");
        ((TextView) findViewById(R.id.tvNumber)).setText(String.valueOf(song.getRowId()));
        ((TextView) findViewById(R.id.tvName)).setText(song.getName());
        ((TextView) findViewById(R.id.tvAuthor)).setText(song.getMeta());
        // The song keeps only the opening line; the lyric table holds the whole text.
        Lyric lyric = new LyricDao().findLyric(song.getLyric());
        ((TextView) findViewById(R.id.tvLyric)).setText(lyric != null ? lyric.getContent() : song.getLyric());
    }
}
