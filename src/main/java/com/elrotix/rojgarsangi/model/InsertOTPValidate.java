/*
 * Holds three text values, status, userval and istrainedplaced, which are set together by the
 * constructor and can be changed one at a time through setters. Nothing here checks or interprets
 * them.
 */
package com.elrotix.rojgarsangi.model;

public class InsertOTPValidate {

    private String status;
    private String userval;
    private String istrainedplaced;

    /**
     * All three parameters are Strings stored in this order, so passing two of them swapped still
     * compiles and stores them exchanged.
     */
    public InsertOTPValidate(String status, String userval, String istrainedplaced) {
        this.status = status;
        this.userval = userval;
        this.istrainedplaced = istrainedplaced;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserval() {
        return userval;
    }

    public void setUserval(String userval) {
        this.userval = userval;
    }

    public String getIstrainedplaced() {
        return istrainedplaced;
    }

    public void setIstrainedplaced(String istrainedplaced) {
        this.istrainedplaced = istrainedplaced;
    }
}
