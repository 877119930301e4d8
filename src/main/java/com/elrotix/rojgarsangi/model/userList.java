/*
 * Holds one user row as five strings: name, EducationQualification, Expirience, SkillCertification
 * and ContactNumber. These are the same five fields, in the same order, that open
 * UnderTraininguserList. The constructor sets all of them, and the getters and setters read and
 * replace each one without checks.
 */
package com.elrotix.rojgarsangi.model;

public class userList {
    private String name;
    private String EducationQualification;
    private String Expirience;
    private String SkillCertification;
    private String ContactNumber;

    /**
     * All parameters are Strings, so a swapped pair compiles but stores its values in the wrong
     * fields.
     */
    public userList(String name, String educationQualification, String expirience, String skillCertification, String contactNumber) {
        this.name = name;
        EducationQualification = educationQualification;
        Expirience = expirience;
        SkillCertification = skillCertification;
        ContactNumber = contactNumber;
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

    /**
     * ContactNumber is kept as text, so leading zeros or a plus sign survive where a numeric type
     * would lose them.
     */
    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }
}
