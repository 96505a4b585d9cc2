/*
 * Lists the four song catalogs; their declaration order indexes the shown source names.
 */
package com.lantatra.karaokeviet.constant;

public enum MusicSource {
    ARIRANG,
    MUSIC_SCORE,
    CALIFORNIA,
    VIETKTV
}
