/*
 * Holds ten strings about a trainee, set once in the constructor and read through getters, with no
 * setters.
 */
package com.elrotix.rojgarsangi.model;

/**
 * A trainee found by roll number: what registration fills its locked fields from.
 */
public class Gettraineedetails {

    private String candidateName;
    /**
     * Private and without a getter, so nothing outside this class reads education.
     */
    private String education;
    private String trained;
    private String undertraining;
    private String coursename;
    private String sector;
    private String gender;
    /**
     * Read out through getAge, not through a getter named after the field.
     */
    private String year;
    private String dob;
    private String flag;

    /**
     * All ten parameters are Strings, so passing two of them in swapped order still compiles and
     * puts the values in the wrong fields.
     */
    public Gettraineedetails(String candidateName, String education, String trained, String undertraining, String coursename,
                             String sector, String gender, String year, String dob, String flag) {
        this.candidateName = candidateName;
        this.education = education;
        this.trained = trained;
        this.undertraining = undertraining;
        this.coursename = coursename;
        this.sector = sector;
        this.gender = gender;
        this.year = year;
        this.dob = dob;
        this.flag = flag;
    }

    public String getCandidateName() {
        return candidateName;
    }

    public String getTrained() {
        return trained;
    }

    public String getUndertraining() {
        return undertraining;
    }

    public String getCoursename() {
        return coursename;
    }

    public String getSector() {
        return sector;
    }

    public String getGender() {
        return gender;
    }

    // the age in years
    public String getAge() {
        return year;
    }

    public String getDob() {
        return dob;
    }

    public String getFlag() {
        return flag;
    }
}
