/*
 * Holds one candidate profile as a flat record of strings plus an Integer age, with a getter and
 * setter for each field and static Comparator constants for sorting candidate lists. A record is
 * filled in one call through the 34-argument constructor, then ordered by passing one comparator
 * to a sort. Age is compared as a number, salaryexpected is parsed to an int before comparing, and
 * jobtype and gender are compared as text in either direction. The comparators are static, so they
 * are shared and are not written out with a serialized instance.
 */
package com.elrotix.rojgarsangi.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class NewCandidateDetail implements Serializable {

    private String rollnumber;
    private String name;
    private String gender;
    private String sector;
    private String jobrole;
    private String Morejobrole;
    private String jobtype;
    private String district;
    private String block;
    private String localcity;
    private String address;
    private String mobile;
    private String mobile1;
    /**
     * Kept as text, but it must hold a plain integer for salaryComparator and
     * salaryhighComparator, which parse it with Integer.parseInt.
     */
    private String salaryexpected;
    private String Image;
    private String workanywhere;
    private String shift;
    private String employertype;
    private String istrainedplaced;
    /**
     * This is a String here, unlike the int exp in GetEmployerTop, and no comparator in this class
     * reads it.
     */
    private String exp;
    /**
     * A boxed Integer, so it may be null; both age comparators unbox it and throw
     * NullPointerException when either compared record has a null age.
     */
    private Integer age;
    private String message;
    private String Qualification;
    private String duration;
    private String block_name;
    private String City_Name;
    private String village;
    private String Jobid;
    private String ename;
    private String employermobile;
    private String preflocation;
    private String candmessage;
    private String maxsalary;
    private String totcounter;


    /**
     * Takes 34 values in field order, and 33 of them are Strings, so swapping two text arguments
     * such as mobile and mobile1 compiles and silently stores them exchanged. The parameter
     * cityName fills City_Name, and morejobrole fills Morejobrole. Nothing is validated: a null
     * age is accepted here and only fails later inside an age comparator.
     */
    public NewCandidateDetail(String rollnumber, String name, String gender, String sector, String jobrole, String morejobrole, String jobtype, String district, String block, String localcity, String address, String mobile, String mobile1, String salaryexpected, String image, String workanywhere, String shift, String employertype, String istrainedplaced, String exp, Integer age, String message, String qualification, String duration, String block_name, String cityName, String village, String jobid, String ename, String employermobile, String preflocation, String candmessage, String maxsalary, String totcounter) {
        this.rollnumber = rollnumber;
        this.name = name;
        this.gender = gender;
        this.sector = sector;
        this.jobrole = jobrole;
        Morejobrole = morejobrole;
        this.jobtype = jobtype;
        this.district = district;
        this.block = block;
        this.localcity = localcity;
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
        City_Name = cityName;
        this.village = village;
        Jobid = jobid;
        this.ename = ename;
        this.employermobile = employermobile;
        this.preflocation = preflocation;
        this.candmessage = candmessage;
        this.maxsalary = maxsalary;
        this.totcounter = totcounter;
    }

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

    public String getLocalcity() {
        return localcity;
    }

    public void setLocalcity(String localcity) {
        this.localcity = localcity;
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
     * Returns the boxed value, which is null if null was stored; assigning the result to an int
     * would then throw NullPointerException.
     */
    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String cityName) {
        City_Name = cityName;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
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

    public static final Comparator<NewCandidateDetail> AgeComparatorhigh = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {
            // Descending by age: for ages 25 (o1) and 40 (o2) it returns 40 - 25 = 15, which is
            // positive, so the 40-year-old sorts first. Both ages are unboxed, so a null age stops
            // the sort with NullPointerException.
            return (o2.age - o1.age);
        }
    };

    public static final Comparator<NewCandidateDetail> AgeComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {
            // The ascending counterpart: 25 - 40 = -15 puts the 25-year-old first. Equal ages
            // return 0 and keep their input order under a stable sort such as Collections.sort.
            return o1.age  - o2.age;

        }
    };

    public static final Comparator<NewCandidateDetail> jobtypefullComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {

            // Ascending, case-sensitive text order on jobtype via String.compareTo, where
            // uppercase initials sort before lowercase ones; a null jobtype in either record
            // throws NullPointerException.
            return o1.jobtype.compareTo(o2.jobtype);

        }
    };

    public static final Comparator<NewCandidateDetail> jobtypepartComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {

            // The same comparison with o1 and o2 swapped, which gives descending text order, so
            // the jobtype value that comes last alphabetically sorts first.
            return o2.jobtype.compareTo(o1.jobtype);

        }
    };

    /**
     * salaryexpected is a String holding the amount; this orders by the amount, so "8000" sorts
     * before "15000". Both values must be non-null.
     */
    public static final Comparator<NewCandidateDetail> salaryComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {

            // Integer.parseInt accepts only an optional sign followed by digits, so values such as
            // "8,000" or " 8000" throw NumberFormatException and stop the sort. A value above
            // 2147483647 fails the same way. Integer.compare returns a negative number, zero or a
            // positive number without subtracting.
            return Integer.compare(Integer.parseInt(o1.salaryexpected), Integer.parseInt(o2.salaryexpected));

        }
    };

    /**
     * Reverse of salaryComparator, by amount too.
     */
    public static final Comparator<NewCandidateDetail> salaryhighComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {

            // The parsed amounts are passed to Integer.compare in swapped order, so 15000 comes
            // before 8000. The same parsing rules and failures as salaryComparator apply.
            return Integer.compare(Integer.parseInt(o2.salaryexpected), Integer.parseInt(o1.salaryexpected));

        }
    };
    public static final Comparator<NewCandidateDetail> GenderComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {

            // Ascending, case-sensitive text order on gender; equal values keep their input order
            // under a stable sort, and a null gender throws NullPointerException.
            return o1.gender.compareTo(o2.gender);

        }
    };

    public static final Comparator<NewCandidateDetail> GenderMaleComparator = new Comparator<NewCandidateDetail>() {
        @Override
        public int compare(NewCandidateDetail o1, NewCandidateDetail o2) {

            // Descending text order on gender, the exact reverse of GenderComparator, produced by
            // swapping o1 and o2.
            return o2.gender.compareTo(o1.gender);

        }
    };


}
