/*
 * Holds one trainee row as ten strings, all set by the constructor, each readable and replaceable
 * through its own getter and setter. It has the five fields of userList plus startdate, enddate,
 * traineeID, Image and status. Nothing is parsed or checked, so nulls and any text pass through
 * unchanged.
 */
package com.elrotix.rojgarsangi.model;

public class UnderTraininguserList {
    private String name;
    private String EducationQualification;
    private String Expirience;
    private String SkillCertification;
    private String ContactNumber;
    /**
     * The dates are kept as raw text, so comparing them as strings orders them by characters, not
     * by time.
     */
    private String startdate;
    private String enddate;
    private String traineeID;
    private String Image;
    private String status;

    /**
     * All ten parameters are Strings, so passing them out of order still compiles and only shows
     * up as wrong values. Keep the order name, educationQualification, expirience,
     * skillCertification, contactNumber, startdate, enddate, traineeID, image, status.
     */
    public UnderTraininguserList(String name, String educationQualification, String expirience,
                                 String skillCertification, String contactNumber, String startdate,
                                 String enddate, String traineeID, String image, String status) {
        this.name = name;
        // Capitalized fields differ in case from their parameters, so they are assigned without a
        // this prefix and no shadowing occurs.
        EducationQualification = educationQualification;
        Expirience = expirience;
        SkillCertification = skillCertification;
        ContactNumber = contactNumber;
        this.startdate = startdate;
        this.enddate = enddate;
        this.traineeID = traineeID;
        Image = image;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEducationQualification() {
        return EducationQualification;
    }

    public void setEducationQualification(String educationQualification) {
        EducationQualification = educationQualification;
    }

    public String getExpirience() {
        return Expirience;
    }

    public void setExpirience(String expirience) {
        Expirience = expirience;
    }

    public String getSkillCertification() {
        return SkillCertification;
    }

    public void setSkillCertification(String skillCertification) {
        SkillCertification = skillCertification;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getTraineeID() {
        return traineeID;
    }

    public void setTraineeID(String traineeID) {
        this.traineeID = traineeID;
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
