/*
 * Carries one profile record as thirty-five strings. The constructor fills them all in a single
 * call, and matching getters and setters then read or change one field at a time. Fields such as
 * district, block, locality and village, salaryexpected and maxsalary, and message and candmessage
 * sit side by side, so each caller reads only the fields it needs. No field is parsed, trimmed or
 * checked: a null or any text given to the constructor or a setter is returned unchanged by the
 * getter.
 */
package com.elrotix.rojgarsangi.model;

public class UserProfile {


    /**
     * The thirty-five parameters are all Strings and are bound by position only. A swapped pair,
     * such as mobile and mobile1 or message and candmessage, still compiles and silently stores
     * each value in the other's field. Callers must follow this exact order, which matches the
     * field list below.
     */
    public UserProfile(String rollnumber, String name, String gender, String sector, String jobrole,
                       String morejobrole, String jobtype, String district, String block,
                       String locality, String address, String mobile, String mobile1,
                       String salaryexpected, String image, String workanywhere, String shift,
                       String employertype, String istrainedplaced, String exp, String age,
                       String message, String qualification, String duration, String block_name,
                       String city_Name, String village, String jobid, String ename,
                       String employermobile, String preflocation, String candmessage,
                       String maxsalary, String totcounter, String emailid) {
        // Fields whose name equals the parameter need this, or the parameter would be assigned to
        // itself. Capitalized ones such as Morejobrole or Image differ in case and are assigned
        // directly.
        this.rollnumber = rollnumber;
        this.name = name;
        this.gender = gender;
        this.sector = sector;
        this.jobrole = jobrole;
        Morejobrole = morejobrole;
        this.jobtype = jobtype;
        this.district = district;
        this.block = block;
        this.locality = locality;
        this.address = address;
        this.mobile = mobile;
        this.mobile1 = mobile1;
        this.salaryexpected = salaryexpected;
        Image = image;
        this.workanywhere = workanywhere;
        this.shift = shift;
        this.employertype = employertype;
        this.istrainedplaced = istrainedplaced;
        this.exp = exp;
        this.age = age;
        this.message = message;
        Qualification = qualification;
        this.duration = duration;
        this.block_name = block_name;
        City_Name = city_Name;
        this.village = village;
        Jobid = jobid;
        this.ename = ename;
        this.employermobile = employermobile;
        this.preflocation = preflocation;
        this.candmessage = candmessage;
        this.maxsalary = maxsalary;
        this.totcounter = totcounter;
        this.emailid = emailid;
    }

    /**
     * The fields are declared after the constructor, which Java allows, because instance fields
     * exist before any constructor body runs, whatever their order in the source.
     */
    private String rollnumber;
    private String name;
    private String gender;
    private String sector;
    private String jobrole;
    private String Morejobrole;
    private String jobtype;
    private String district;
    private String block;
    private String locality;
    private String address;
    private String mobile;
    /**
     * mobile1 is separate from mobile, and nothing copies one into the other.
     */
    private String mobile1;
    /**
     * salaryexpected and maxsalary are text, so sorting or comparing them needs Integer.parseInt
     * or similar first. As strings, "9000".compareTo("10000") is positive because '9' sorts after
     * '1', which puts 9000 above 10000. Parsing throws NumberFormatException on empty or
     * non-numeric text.
     */
    private String salaryexpected;
    private String Image;
    private String workanywhere;
    private String shift;
    private String employertype;
    /**
     * istrainedplaced is a String, not a boolean, so whatever value the caller sends is kept and
     * any test on it must compare text.
     */
    private String istrainedplaced;
    private String exp;
    private String age;
    private String message;
    private String Qualification;
    private String duration;
    /**
     * block_name is stored apart from block, and both the constructor and the setters keep the two
     * independent.
     */
    private String block_name;
    private String City_Name;
    private String village;
    private String Jobid;
    private String ename;
    private String employermobile;
    private String preflocation;
    private String candmessage;
    private String maxsalary;
    /**
     * totcounter is text like the salaries, so any arithmetic on it needs parsing first.
     */
    private String totcounter;
    private String emailid;



    public String getRollnumber() {
        return rollnumber;
    }

    public void setRollnumber(String rollnumber) {
        this.rollnumber = rollnumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getJobrole() {
        return jobrole;
    }

    public void setJobrole(String jobrole) {
        this.jobrole = jobrole;
    }

    /**
     * Getter and setter names mirror the field names, capitals and underscores included, as in
     * getMorejobrole and getBlock_name.
     */
    public String getMorejobrole() {
        return Morejobrole;
    }

    public void setMorejobrole(String morejobrole) {
        Morejobrole = morejobrole;
    }

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getBlock() {
        return block;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile1() {
        return mobile1;
    }

    public void setMobile1(String mobile1) {
        this.mobile1 = mobile1;
    }

    public String getSalaryexpected() {
        return salaryexpected;
    }

    public void setSalaryexpected(String salaryexpected) {
        this.salaryexpected = salaryexpected;
    }

    /**
     * Returns exactly the string that was passed in; no loading or decoding happens here.
     */
    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public String getWorkanywhere() {
        return workanywhere;
    }

    public void setWorkanywhere(String workanywhere) {
        this.workanywhere = workanywhere;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getEmployertype() {
        return employertype;
    }

    public void setEmployertype(String employertype) {
        this.employertype = employertype;
    }

    public String getIstrainedplaced() {
        return istrainedplaced;
    }

    public void setIstrainedplaced(String istrainedplaced) {
        this.istrainedplaced = istrainedplaced;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getBlock_name() {
        return block_name;
    }

    public void setBlock_name(String block_name) {
        this.block_name = block_name;
    }

    /**
     * City_Name is filled from the constructor's city_Name parameter; the two differ only in case.
     */
    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String city_Name) {
        City_Name = city_Name;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    /**
     * Jobid is set only from the constructor's jobid or from setJobid, and no link to any
     * message's Jobid is kept.
     */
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

    public String getEmployermobile() {
        return employermobile;
    }

    public void setEmployermobile(String employermobile) {
        this.employermobile = employermobile;
    }

    public String getPreflocation() {
        return preflocation;
    }

    public void setPreflocation(String preflocation) {
        this.preflocation = preflocation;
    }

    public String getCandmessage() {
        return candmessage;
    }

    public void setCandmessage(String candmessage) {
        this.candmessage = candmessage;
    }

    /**
     * Returns the stored text. Nothing ties it to salaryexpected, so a maximum below the expected
     * figure is accepted.
     */
    public String getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(String maxsalary) {
        this.maxsalary = maxsalary;
    }

    public String getTotcounter() {
        return totcounter;
    }

    public void setTotcounter(String totcounter) {
        this.totcounter = totcounter;
    }

    public String getEmailid() {
        return emailid;
    }

    /**
     * Like every setter here, this replaces the value without validation, so a null or malformed
     * address is kept.
     */
    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

}
