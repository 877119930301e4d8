/*
 * Holds one notice entry as four strings: a job title, a cutoff date, a PDF link and a website
 * link. Nothing here parses the date or checks the links, so each value is kept exactly as given.
 */
package com.elrotix.rojgarsangi.model;

public class NewApp_ShowPdfLink {

    private String jobtitle;
    private String cutoffdate;
    private String pdflink;
    private String websitelink;

    /**
     * All four arguments are Strings stored in this order, so swapping pdflink and websitelink
     * still compiles and stores them exchanged.
     */
    public NewApp_ShowPdfLink(String jobtitle, String cutoffdate, String pdflink, String websitelink) {
        this.jobtitle = jobtitle;
        this.cutoffdate = cutoffdate;
        this.pdflink = pdflink;
        this.websitelink = websitelink;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getCutoffdate() {
        return cutoffdate;
    }

    public void setCutoffdate(String cutoffdate) {
        this.cutoffdate = cutoffdate;
    }

    public String getPdflink() {
        return pdflink;
    }

    public void setPdflink(String pdflink) {
        this.pdflink = pdflink;
    }

    public String getWebsitelink() {
        return websitelink;
    }

    public void setWebsitelink(String websitelink) {
        this.websitelink = websitelink;
    }
}
