/*
 * Holds one candidate record as nineteen String fields, all set at once by the constructor and
 * replaceable one at a time through setters, with a toString that prints every field. Eight static
 * comparators let callers sort lists of records by name, block, local city, district, job type,
 * experience, expected salary or gender. Each comparator reads one field directly from both
 * records and orders it with String.compareTo, so every sort is textual and case-sensitive. A null
 * in the compared field of either record makes the comparator throw NullPointerException.
 */
package com.elrotix.rojgarsangi.model;

import java.util.Comparator;

public class CandidateDetails {
    private String image;
    private String rollnumber;
    private String name;
    /**
     * Experience, like every other value here, is kept exactly as the text it arrived with, and
     * nothing in this class parses or validates it.
     */
    private String Expirience;
    private String expectedsalary;
    private String gender;
    /**
     * Age is stored as text, so "9" and "09" are different values to equals and to any String
     * comparison.
     */
    private String age;
    private String mobilenumber;
    private String jobtype;
    private String district;
    private String block;
    private String localcity;
    private String Traininghours;
    private String sectorname;
    private String jobname;
    private String address;
    private String workanywhere;
    private String shift;
    private String trainedplaced;

    // constructor
    public CandidateDetails(String image, String rollnumber, String name, String expirience, String expectedsalary, String gender, String mobilenumber, String age, String jobtype, String district, String block, String localcity, String traininghours, String sectorname, String jobname, String address, String workanywhere, String shift, String trainedplaced) {
        // Arguments are matched by position and are all String, so swapped values still compile.
        // Note that mobilenumber comes before age in the parameter list, although the fields
        // declare age first.
        this.image = image;
        this.rollnumber = rollnumber;
        this.name = name;
        this.Expirience = expirience;
        this.expectedsalary = expectedsalary;
        this.gender = gender;
        this.age=age;
        this.mobilenumber=mobilenumber;
        this.jobtype=jobtype;
        this.district=district;
        this.block=block;
        this.localcity=localcity;
        this.Traininghours=traininghours;
        this.sectorname=sectorname;
        this.jobname=jobname;
        this.address=address;
        this.workanywhere=workanywhere;
        this.shift=shift;
        this.trainedplaced=trainedplaced;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getExpirience() {
        return Expirience;
    }

    public void setExpirience(String expirience) {
        // No this. prefix is needed here because the field Expirience and the parameter expirience
        // differ in case, and Java names are case-sensitive; the same holds for Traininghours
        // below.
        Expirience = expirience;
    }

    public String getExpectedsalary() {
        return expectedsalary;
    }

    public void setExpectedsalary(String expectedsalary) {
        this.expectedsalary = expectedsalary;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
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

    public String getTraininghours() {
        return Traininghours;
    }

    public void setTraininghours(String traininghours) {
        Traininghours = traininghours;
    }

    public String getSectorname() {
        return sectorname;
    }

    public void setSectorname(String sectorname) {
        this.sectorname = sectorname;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getTrainedplaced() {
        return trainedplaced;
    }

    public void setTrainedplaced(String trainedplaced) {
        this.trainedplaced = trainedplaced;
    }

    @Override
    public String toString() {
        // Joins every field into one string by concatenation, and a null field prints as the word
        // null instead of throwing, unlike in the comparators below.
        return "CandidateDetails{" +
                "image=" + image +
                ", rollnumber=" + rollnumber +
                ", name=" + name +
                ", Expirience=" + Expirience +
                ", expectedsalary=" + expectedsalary +
                ", gender=" + gender +
                ",age=" + age +
                "mobilenumber="+mobilenumber+
                ",jobtype=" + jobtype +
                ",district=" + district +
                ",block="+ block +
                ",localcity="+localcity +
                ",Traininghours=" + Traininghours +
                ",sectorname=" + sectorname +
                ",jobname=" + jobname +
                ",address=" +address +
                ",workanywhere=" + workanywhere +
                ",shift="+shift +
                ",trainedplaced=" + trainedplaced +
                "}";
    }

    //sorting by name

    public static final Comparator<CandidateDetails> AgeComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // Compares the name field, not age. String.compareTo orders by UTF-16 code units, so
            // "Zara" sorts before "amit" because uppercase letters have lower values.
            return  o1.name.compareTo(o2.name);
        }
    };
    //sorting by block
    public static final Comparator<CandidateDetails> blockComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // Block names sort by the same code-unit order, so leading spaces or letter case in
            // the data change where a record lands.
            return o1.block.compareTo(o2.block);
        }
    };
    //sorting by local city
    public static final Comparator<CandidateDetails> localcityComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // A record whose local city is null throws here whether it is o1 or o2, so one such
            // row stops the whole sort.
            return o1.localcity.compareTo(o2.localcity);
        }
    };
    //sorting by District
    public static final Comparator<CandidateDetails> districtComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // District is compared by its stored text, so records with the same district spelled
            // in different case end up apart.
            return o1.district.compareTo(o2.district);
        }
    };
    //sorting by jobtype

    public static final Comparator<CandidateDetails> jobtypeComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            return o1.jobtype.compareTo(o2.jobtype);
        }
    };
    //sorting by experience

    public static final Comparator<CandidateDetails> ExpiComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // Experience is compared as text, so "10" sorts before "9" because the first
            // characters, '1' and '9', decide the order.
            return o1.Expirience.compareTo(o2.Expirience);
        }
    };
    //sorting by expected salary
    public static final Comparator<CandidateDetails> salaryComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // Expected salary is likewise textual: "15000" comes before "9000", and a value such
            // as "abc" is accepted without error.
            return o1.expectedsalary.compareTo(o2.expectedsalary);
        }
    };
    //sorting by gender
    public static final Comparator<CandidateDetails> GenderComparator = new Comparator<CandidateDetails>() {
        @Override
        public int compare(CandidateDetails o1, CandidateDetails o2) {
            // Gender values sort by their exact stored text, and equal strings return 0, so with
            // Collections.sort, which is stable, records of equal gender keep their earlier order.
            return o1.gender.compareTo(o2.gender);
        }
    };

}
