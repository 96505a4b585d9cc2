package com.lantatra.karaokeviet.model;

/**
 * One ZFAVORITE row: the song columns that FavoriteDao.cursorToFavorite reads, under the same
 * names as in Song.
 */
public class Favorite {
    private int ent;
    private int opt;
    private int pk;
    private int rowId;
    private int vol;
    private String abbr;
    private String language;
    private String lyric;
    private String lyricClean;
    private String manufacture;
    private String meta;
    private String metaClean;
    private String name;
    private String nameClean;

    public int getEnt() {
        return ent;
    }

    public void setEnt(int ent) {
        this.ent = ent;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setPk(int pk) {
        this.pk = pk;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getVol() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLyric() {
        return lyric;
    }

    public void setLyric(String lyric) {
        this.lyric = lyric;
    }

    public void setLyricClean(String lyricClean) {
        this.lyricClean = lyricClean;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public void setMetaClean(String metaClean) {
        this.metaClean = metaClean;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameClean(String nameClean) {
        this.nameClean = nameClean;
    }
}
