/*
 * Holds one job vacancy record as 23 strings and 2 ints, with a getter and setter for each field,
 * and provides ready-made Comparator constants for sorting lists of these records. A record is
 * filled in one call through the 25-argument constructor, then ordered by passing one of the
 * static comparators to a sort such as Collections.sort. The two int fields, noofmanpower and exp,
 * are compared as numbers, while block, localcity, district, jobtype, salary and shift are
 * compared as text. The comparators are static, so they are shared by every list and are not
 * written out when an instance is serialized.
 */
package com.elrotix.rojgarsangi.model;

import java.io.Serializable;
import java.util.Comparator;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class GetEmployerTop implements Serializable {


    private String Name;
    private String address;
    private String Contactnumber;
    private String mobile;
    private String emailid;
    private String district;
    private String block;
    private String localcity;
    private String employertype;
    private String jobrole;
    /**
     * An int, unlike most fields here, and read directly by vacancylowComparator and
     * vacancyHighComparator, so it is ordered numerically.
     */
    private int noofmanpower;
    private String jobtype;
    private String education;
    private String Qualification;
    /**
     * Stored as text, so salaryComparator orders it character by character and not by amount.
     */
    private String salary;
    private String gender;
    /**
     * An int read directly by ExplowComparator and exphighComparator.
     */
    private int exp;
    private String shift;
    private String message;
    private String Jobid;
    private String cname;
    private String rollnumber;
    private String maxsalary;
    private  String cutoffdate;
    private String vacancyID;

    /**
     * Arguments are stored in the order given, and 23 of the 25 are Strings, so the compiler
     * cannot catch two swapped text arguments; a caller that exchanges mobile and emailid gets a
     * record with those values exchanged. Nothing is checked, so a null is stored as given and
     * only fails later when a comparator or caller dereferences it.
     */
    public GetEmployerTop(String name, String address, String contactnumber, String mobile, String emailid, String district, String block, String localcity, String employertype, String jobrole, int noofmanpower, String jobtype, String education, String qualification, String salary, String gender, int exp, String shift, String message, String jobid, String cname, String rollnumber, String maxsalary, String cutoffdate, String vacancyID) {
        Name = name;
        this.address = address;
        Contactnumber = contactnumber;
        this.mobile = mobile;
        this.emailid = emailid;
        this.district = district;
        this.block = block;
        this.localcity = localcity;
        this.employertype = employertype;
        this.jobrole = jobrole;
        this.noofmanpower = noofmanpower;
        this.jobtype = jobtype;
        this.education = education;
        Qualification = qualification;
        this.salary = salary;
        this.gender = gender;
        this.exp = exp;
        this.shift = shift;
        this.message = message;
        Jobid = jobid;
        this.cname = cname;
        this.rollnumber = rollnumber;
        this.maxsalary = maxsalary;
        this.cutoffdate = cutoffdate;
        this.vacancyID = vacancyID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactnumber() {
        return Contactnumber;
    }

    public void setContactnumber(String contactnumber) {
        Contactnumber = contactnumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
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

    public String getEmployertype() {
        return employertype;
    }

    public void setEmployertype(String employertype) {
        this.employertype = employertype;
    }

    public String getJobrole() {
        return jobrole;
    }

    public void setJobrole(String jobrole) {
        this.jobrole = jobrole;
    }

    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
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

    public String getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(String maxsalary) {
        this.maxsalary = maxsalary;
    }

    public String getVacancyID() {
        return vacancyID;
    }

    public void setVacancyID(String vacancyID) {
        this.vacancyID = vacancyID;
    }

    public String getCutoffdate() {
        return cutoffdate;
    }

    public void setCutoffdate(String cutoffdate) {
        this.cutoffdate = cutoffdate;
    }

    public int getNoofmanpower() {
        return noofmanpower;
    }

    public void setNoofmanpower(int noofmanpower) {
        this.noofmanpower = noofmanpower;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    /**
     * Ascending by noofmanpower through subtraction: for counts 3 (o1) and 10 (o2) it returns 3 -
     * 10 = -7, so the record with 3 sorts first. Equal counts return 0, and a stable sort such as
     * Collections.sort keeps them in input order.
     */
    public static final Comparator<GetEmployerTop> vacancylowComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {
            return o1.noofmanpower  - o2.noofmanpower;

        }
    };

    /**
     * The operands are swapped to give descending order: with o1 at 3 and o2 at 10 the result is
     * 10 - 3 = 7, which is positive, so the record with 10 comes first.
     */
    public static final Comparator<GetEmployerTop> vacancyHighComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {
            return (o2.noofmanpower - o1.noofmanpower);
        }
    };
    /**
     * Uses the same ascending subtraction as vacancylowComparator, applied to exp: exp 1 sorts
     * before exp 4 because 1 - 4 = -3.
     */
    public static final Comparator<GetEmployerTop> ExplowComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {
            return o1.exp  - o2.exp;

        }
    };

    /**
     * Descending by exp, mirroring vacancyHighComparator: for o1 at 1 and o2 at 4 the result is 4
     * - 1 = 3, so 4 comes first.
     */
    public static final Comparator<GetEmployerTop> exphighComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {
            return (o2.exp - o1.exp);
        }
    };
    /**
     * String.compareTo is case-sensitive and compares UTF-16 code units, so an uppercase initial
     * sorts before any lowercase one ("Zeta" before "alpha"). Both block values must be non-null,
     * or the call throws NullPointerException and the whole sort stops.
     */
    public static final Comparator<GetEmployerTop> blockComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {

            return o1.block.compareTo(o2.block);

        }
    };

    /**
     * Uses the same case-sensitive text order and the same non-null requirement as
     * blockComparator, applied to localcity.
     */
    public static final Comparator<GetEmployerTop> localcityComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {

            return o1.localcity.compareTo(o2.localcity);

        }
    };

    /**
     * Uses the same text order and non-null requirement as blockComparator, applied to district.
     */
    public static final Comparator<GetEmployerTop> districtComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {

            return o1.district.compareTo(o2.district);

        }
    };

    /**
     * Uses the same text order and non-null requirement as blockComparator, applied to jobtype.
     */
    public static final Comparator<GetEmployerTop> jobtypeComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {

            return o1.jobtype.compareTo(o2.jobtype);

        }
    };

    /**
     * Because salary is a String, this is text order and not numeric: "15000" sorts before "8000"
     * because '1' precedes '8', and "9000" sorts after "10000". Both values must be non-null, as
     * in blockComparator.
     */
    public static final Comparator<GetEmployerTop> salaryComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {

            return o1.salary.compareTo(o2.salary);

        }
    };

    /**
     * Uses the same text order and non-null requirement as blockComparator, applied to shift.
     */
    public static final Comparator<GetEmployerTop> shiftComparator = new Comparator<GetEmployerTop>() {
        @Override
        public int compare(GetEmployerTop o1, GetEmployerTop o2) {

            return o1.shift.compareTo(o2.shift);

        }
    };


}
