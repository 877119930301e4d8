/*
 * Holds one shortlist row as five strings, built from getAllData's columns by AddtouserActivity
 * and never changed afterwards.
 */
package com.elrotix.rojgarsangi.model;

/**
 * A shortlisted candidate, one row of DatabaseHelper's shortlist.
 */
public class LikeUser {

    /**
     * The table's integer ID as text, which is the form DatabaseHelper.deleteData takes to remove
     * the row.
     */
    private String id;
    private String name;
    private String mobile;
    private String rollnumber;
    private String jobrole;

    public LikeUser(String id, String name, String mobile, String rollnumber, String jobrole) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.rollnumber = rollnumber;
        this.jobrole = jobrole;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRollnumber() {
        return rollnumber;
    }

    public String getJobrole() {
        return jobrole;
    }
}
