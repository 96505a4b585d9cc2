package com.lantatra.karaokeviet.model;

/**
 * One row of the lyric table: its opening line as the name and the whole text as the content.
 */
public class Lyric {
    private int index;
    private String name;
    private String content;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The detail screen shows this in place of the song's opening line.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
