/*
 * Holds one message record as six strings. ReuestItemAdapterEMP and ReuestItemCanInboxAdapter read
 * its cname, message and megdate to fill each row. Values are stored as given, with no parsing or
 * checks.
 */
package com.elrotix.rojgarsangi.model;

public class message {
    private String message;
    private String Jobid;
    private String cname;
    private String rollnumber;
    private String candidatemobile;
    private String megdate;

    /**
     * The six String parameters are bound by position in the order message, jobid, cname,
     * rollnumber, candidatemobile, megdate. The first parameter shadows the field of the same
     * name, which is why this.message is used.
     */
    public message(String message, String jobid, String cname, String rollnumber, String candidatemobile, String megdate) {
        this.message = message;
        Jobid = jobid;
        this.cname = cname;
        this.rollnumber = rollnumber;
        this.candidatemobile = candidatemobile;
        this.megdate = megdate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getJobid() {
        return Jobid;
    }

    public void setJobid(String jobid) {
        Jobid = jobid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getRollnumber() {
        return rollnumber;
    }

    public void setRollnumber(String rollnumber) {
        this.rollnumber = rollnumber;
    }

    public String getCandidatemobile() {
        return candidatemobile;
    }

    public void setCandidatemobile(String candidatemobile) {
        this.candidatemobile = candidatemobile;
    }

    /**
     * The adapters show megdate as raw text, so any formatting must happen before the value is
     * stored.
     */
    public String getMegdate() {
        return megdate;
    }

    public void setMegdate(String megdate) {
        this.megdate = megdate;
    }
}
