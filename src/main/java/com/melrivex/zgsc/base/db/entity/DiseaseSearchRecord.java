/*
 * Maps a search keyword and its time to a row through ORMLite annotations, and the setters return
 * this for chaining.
 */
package com.melrivex.zgsc.base.db.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One keyword of the disease search history, stored in the local "disease_search_record" table. */
@DatabaseTable(tableName = "disease_search_record")
public class DiseaseSearchRecord {
    /**
     * The database assigns this key on insert.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField
    private String content;
    /**
     * The time of the search as a long, set by the caller through setTime.
     */
    @DatabaseField
    private long time;

    public String getContent() {
        return content;
    }

    public DiseaseSearchRecord setContent(String content) {
        this.content = content;
        return this;
    }

    public long getTime() {
        return time;
    }

    public DiseaseSearchRecord setTime(long time) {
        this.time = time;
        return this;
    }
}
