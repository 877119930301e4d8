/*
 * Holds one employer record as fifteen String fields, all filled by position in the constructor
 * and then read or replaced through plain getters and setters. Nothing is parsed or validated on
 * the way in, so experience, salary, vacancy count and mobile number stay exactly as the caller
 * supplied them, including null or empty text. Unlike the candidate and vacancy models, it has no
 * toString override, so printing gives Object's default class-and-hash text, and it defines no
 * comparators.
 */
package com.elrotix.rojgarsangi.model;

public class EmployerDetails {
    private String image;
    private String employerid;
    private String employername;
    /**
     * emplyerExperience and employerexperiencerange are separate free-text fields filled from
     * different constructor positions, so setting one never changes the other.
     */
    private String  emplyerExperience;
    private String  employersalary;
    private String  employertype;
    private String  employerjobrole;
    private String  emplyerlocalcity;
    private String employerblock;
    private String emploerdist;
    private String employerexperiencerange;
    private String employershift;
    /**
     * The vacancy count is text here, so "05" and "5" remain distinct, and no numeric ordering is
     * defined in this class.
     */
    private String  employernoofvacancy;
    private String  employergender;
    /**
     * The mobile number is kept as text, which preserves any leading zero or plus sign that a
     * numeric type would drop.
     */
    private String  employermobileno;

    // constructor
    public EmployerDetails(String image, String employerid, String employername, String emplyerExperience, String employersalary, String employertype, String employerjobrole, String emplyerlocalcity, String employerblock, String emploerdist, String employerexperiencerange, String employershift, String employernoofvacancy, String employergender, String employermobileno) {
        // Arguments bind by position and are all String, so the compiler cannot flag two swapped
        // values such as salary and experience. Call sites must keep the exact parameter order,
        // which matches the field order above.
        this.image = image;
        this.employerid = employerid;
        this.employername = employername;
        this.emplyerExperience = emplyerExperience;
        this.employersalary = employersalary;
        this.employertype = employertype;
        this.employerjobrole=employerjobrole;
        this.emplyerlocalcity=emplyerlocalcity;
        this.employerblock=employerblock;
        this.emploerdist=emploerdist;
        this.employerexperiencerange=employerexperiencerange;
        this.employershift=employershift;
        this.employernoofvacancy=employernoofvacancy;
        this.employergender=employergender;
        this.employermobileno=employermobileno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmployerid() {
        return employerid;
    }

    public void setEmployerid(String employerid) {
        this.employerid = employerid;
    }

    public String getEmployername() {
        return employername;
    }

    public void setEmployername(String employername) {
        this.employername = employername;
    }

    public String getEmplyerExperience() {
        return emplyerExperience;
    }

    public void setEmplyerExperience(String emplyerExperience) {
        this.emplyerExperience = emplyerExperience;
    }

    public String getEmployersalary() {
        return employersalary;
    }

    public void setEmployersalary(String employersalary) {
        this.employersalary = employersalary;
    }

    public String getEmployertype() {
        return employertype;
    }

    public void setEmployertype(String employertype) {
        this.employertype = employertype;
    }

    public String getEmployerjobrole() {
        return employerjobrole;
    }

    public void setEmployerjobrole(String employerjobrole) {
        this.employerjobrole = employerjobrole;
    }

    public String getEmplyerlocalcity() {
        return emplyerlocalcity;
    }

    public void setEmplyerlocalcity(String emplyerlocalcity) {
        this.emplyerlocalcity = emplyerlocalcity;
    }

    public String getEmployerblock() {
        return employerblock;
    }

    public void setEmployerblock(String employerblock) {
        this.employerblock = employerblock;
    }

    /**
     * Accessor names copy the field spellings exactly, including emploerdist and emplyerlocalcity,
     * so callers must use those spellings.
     */
    public String getEmploerdist() {
        return emploerdist;
    }

    public void setEmploerdist(String emploerdist) {
        this.emploerdist = emploerdist;
    }

    public String getEmployerexperiencerange() {
        return employerexperiencerange;
    }

    public void setEmployerexperiencerange(String employerexperiencerange) {
        this.employerexperiencerange = employerexperiencerange;
    }

    public String getEmployershift() {
        return employershift;
    }

    public void setEmployershift(String employershift) {
        this.employershift = employershift;
    }

    public String getEmployernoofvacancy() {
        return employernoofvacancy;
    }

    public void setEmployernoofvacancy(String employernoofvacancy) {
        this.employernoofvacancy = employernoofvacancy;
    }

    public String getEmployergender() {
        return employergender;
    }

    public void setEmployergender(String employergender) {
        this.employergender = employergender;
    }

    public String getEmployermobileno() {
        return employermobileno;
    }

    public void setEmployermobileno(String employermobileno) {
        this.employermobileno = employermobileno;
    }
}
