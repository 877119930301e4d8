package com.elrotix.rojgarsangi.model;

/**
 * A top job role tile: its title and its drawable.
 */
public class TopJobRoleData {

    public String title;
    /**
     * A drawable resource id. It is 0 until set, and 0 is never a valid resource id.
     */
    public int imageId;
}
