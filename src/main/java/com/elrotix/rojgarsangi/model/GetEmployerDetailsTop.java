/*
 * Holds one vacancy listing as twenty-five String fields filled by position in the constructor,
 * with a getter and setter for each, plus ten static comparators for sorting lists of listings.
 * Vacancy count and experience each have an ascending and a descending comparator, and salary has
 * an ascending one. Block, local city, district, job type and shift sort as text. The numeric
 * comparators call Integer.parseInt on both records for every comparison, so every value they read
 * must be plain integer text, or the sort fails with NumberFormatException.
 */
package com.elrotix.rojgarsangi.model;

import java.util.Comparator;

/**
 * Holds one vacancy or employer listing. All values, including counts, salaries and dates, are
 * Strings; the counts, experience and salaries sort by the numbers they hold.
 */
public class GetEmployerDetailsTop {
    private String  Name;
    private String   address;
    private String   Contactnumber;
    private String   mobile;
    private String   emailid;
    /**
     * district, block, localcity, jobtype and shift are compared as text by the comparators below,
     * while most other fields take part in no ordering.
     */
    private String   district;
    private String   block;
    private String   localcity;
    private String   employertype;
    private String  jobrole;
    /**
     * noofmanpower, exp and salary must hold plain integer text such as "12" for the numeric
     * comparators; null, empty, "2.5" or " 3" all throw during sorting.
     */
    private String noofmanpower;
    private String   jobtype;
    private String  education;
    private String  Qualification;
    private String   salary;
    private String  gender;
    private String  exp;
    private String shift;
    private String message;
    private String Jobid;
    private String cname;
    private String rollnumber;
    /**
     * The cutoff date is kept as text, and no comparator here orders by it.
     */
    private String cutoffdate;
    private String vacancyID;
    /**
     * Salary ordering reads salary only, so records with equal salary but different maxsalary
     * compare as equal.
     */
    private String maxsalary;
    public GetEmployerDetailsTop(String name, String address, String contactnumber, String mobile, String emailid, String district, String block, String localcity, String employertype, String jobrole, String noofmanpower, String jobtype, String education, String qualification, String salary, String gender, String exp, String shift, String message, String jobId, String cname, String rollnumber, String maxsalary,String cutoffdate,String vacancyID) {
        // At the end, the parameter order differs from the field order: maxsalary comes before
        // cutoffdate and vacancyID. A call that passes them in field order still compiles and
        // stores a date as the maximum salary.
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
        this.Jobid = jobId;
        this.cname = cname;
        this.rollnumber = rollnumber;
        this.cutoffdate=cutoffdate;
        this.vacancyID=vacancyID;
        this.maxsalary=maxsalary;

    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        // Name and several other fields start with a capital letter, so assignments like this one
        // need no this. prefix, because the lower-case parameter does not shadow the field.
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
    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }
    public String getNoofmanpower() {
        return noofmanpower;
    }

    public void setNoofmanpower(String noofmanpower) {
        this.noofmanpower = noofmanpower;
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

    public void setJobid(String jobId) {
        Jobid = jobId;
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

    public String getCutoffdate() {
        return cutoffdate;
    }

    public void setCutoffdate(String cutoffdate) {
        this.cutoffdate = cutoffdate;
    }

    public String getVacancyID() {
        return vacancyID;
    }

    public void setVacancyID(String vacancyID) {
        this.vacancyID = vacancyID;
    }

    public String getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(String maxsalary) {
        this.maxsalary = maxsalary;
    }

    //sorting by number of vacancies

    public static final Comparator<GetEmployerDetailsTop> vacancylowComparator = new Comparator<GetEmployerDetailsTop>() {
        // Each comparator is a single stateless instance held in a static final field, so it can
        // be shared across sorts and threads.
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // Parses both counts and compares the ints. For "5" and "12", Integer.compare(5, 12)
            // is negative, so 5 sorts first, whereas plain text order would put "12" first.
            return  Integer.compare(Integer.parseInt(o1.noofmanpower), Integer.parseInt(o2.noofmanpower));
        }
    };
    /**
     * Swapping o1 and o2 gives descending order.
     */
    public static final Comparator<GetEmployerDetailsTop> vacancyHighComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // With counts 5 and 12, this returns Integer.compare(12, 5), which is positive, so 12
            // is placed first.
            return  Integer.compare(Integer.parseInt(o2.noofmanpower), Integer.parseInt(o1.noofmanpower));
        }
    };
    //sorting by experience
    public static final Comparator<GetEmployerDetailsTop> ExplowComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // Experience gets the same numeric treatment, so 3 years comes before 10.
            // Integer.compare is used rather than subtraction, which could overflow for values
            // near the int limits.
            return Integer.compare(Integer.parseInt(o1.exp), Integer.parseInt(o2.exp));
        }
    };
    /**
     * Descending counterpart of ExplowComparator: experience values 3 and 10 come out as 10, then
     * 3.
     */
    public static final Comparator<GetEmployerDetailsTop> exphighComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            return Integer.compare(Integer.parseInt(o2.exp), Integer.parseInt(o1.exp));
        }
    };
    //sorting by block
    public static final Comparator<GetEmployerDetailsTop> blockComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // The text comparators throw NullPointerException when either record's field is null,
            // and they sort case-sensitively, so "Ward" precedes "east".
            return o1.block.compareTo(o2.block);
        }
    };
    //sorting by local city
    public static final Comparator<GetEmployerDetailsTop> localcityComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // Local city order uses the same rule, so records from the same city end up next to
            // each other only if spelled identically, including spaces.
            return o1.localcity.compareTo(o2.localcity);
        }
    };
    //sorting by District
    public static final Comparator<GetEmployerDetailsTop> districtComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            return o1.district.compareTo(o2.district);
        }
    };
    //sorting by jobtype

    public static final Comparator<GetEmployerDetailsTop> jobtypeComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // Job types are compared as stored, so equal values return 0 and keep their earlier
            // order under a stable sort such as List.sort.
            return o1.jobtype.compareTo(o2.jobtype);
        }
    };
//sorting by salary
    public static final Comparator<GetEmployerDetailsTop> salaryComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // Salary is parsed like the counts, so "9000" sorts before "15000". A value beyond
            // 2147483647, or one with commas such as "15,000", throws NumberFormatException.
            return Integer.compare(Integer.parseInt(o1.salary), Integer.parseInt(o2.salary));
        }
    };
    //sorting by shift
    public static final Comparator<GetEmployerDetailsTop> shiftComparator = new Comparator<GetEmployerDetailsTop>() {
        @Override
        public int compare(GetEmployerDetailsTop o1, GetEmployerDetailsTop o2) {
            // Shift order follows the exact spelling, with no mapping to times, so "Night" sorts
            // before "day".
            return o1.shift.compareTo(o2.shift);
        }
    };
}
