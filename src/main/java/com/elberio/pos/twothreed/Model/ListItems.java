package com.elberio.pos.twothreed.Model;

/**
 * One row of twod_lists or threed_lists; time is the 2D morning/evening label.
 */
public class ListItems {
    public int id;
    public String title;
    public String time;
    public int state;
    /**
     * A long, matching the created_at INTEGER column of the list tables.
     */
    public long createdAt;
}
