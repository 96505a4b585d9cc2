package com.lantatra.karaokeviet.model;

/**
 * One ZVOL row: a maker's volume. Its title is the ZSNAME value and its number the ZSVOL value
 * that the songs of the volume carry.
 */
public class Vol {
    private int vol;
    private String name;
    private String manufacture;
    private String language;

    /**
     * Songs of this volume carry the same number as their vol, which volume lookups take, such as
     * 52 for Arirang Vol 52.
     */
    public int getVolumeNumber() {
        return vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public String getTitle() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
