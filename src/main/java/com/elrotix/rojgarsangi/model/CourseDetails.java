/*
 * Wraps a single String of course details, which the constructor sets and the accessor pair reads
 * or replaces.
 */
package com.elrotix.rojgarsangi.model;

public class CourseDetails {
    private String CourseDetails;

    public CourseDetails(String courseDetails) {
        CourseDetails = courseDetails;
    }

    public String getCourseDetails() {
        return CourseDetails;
    }

    public void setCourseDetails(String courseDetails) {
        CourseDetails = courseDetails;
    }
}
