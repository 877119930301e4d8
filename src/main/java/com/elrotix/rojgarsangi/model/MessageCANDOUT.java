/*
 * Holds one message row as six text fields: the message, job id, ename, candmessage, employer
 * mobile and megdate. ReuestItemAdapterCANDOUT reads a list of these and writes candmessage,
 * ename, message and megdate into each row's views, so Jobid and employermobile are carried along
 * but not shown there.
 */
package com.elrotix.rojgarsangi.model;

public class MessageCANDOUT {
    private String message;
    private String Jobid;
    private String ename;
    private String candmessage;
    private String employermobile;
    private  String megdate;

    /**
     * Six String parameters are stored in a fixed order; since they all share one type, a swapped
     * pair compiles and only shows up as the wrong text in a row.
     */
    public MessageCANDOUT(String message, String jobid, String ename, String candmessage, String employermobile, String megdate) {
        this.message = message;
        Jobid = jobid;
        this.ename = ename;
        this.candmessage = candmessage;
        this.employermobile = employermobile;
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

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCandmessage() {
        return candmessage;
    }

    public void setCandmessage(String candmessage) {
        this.candmessage = candmessage;
    }

    public String getEmployermobile() {
        return employermobile;
    }

    public void setEmployermobile(String employermobile) {
        this.employermobile = employermobile;
    }

    public String getMegdate() {
        return megdate;
    }

    public void setMegdate(String megdate) {
        this.megdate = megdate;
    }
}
