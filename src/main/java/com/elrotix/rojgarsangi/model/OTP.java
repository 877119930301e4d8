/*
 * Wraps a single OTP code string with a constructor, a getter and a setter; the code is kept as
 * text and is never checked.
 */
package com.elrotix.rojgarsangi.model;

public class OTP {

    private String otpcode;

    public OTP(String otpcode) {
        this.otpcode = otpcode;
    }

    public String getOtpcode() {
        return otpcode;
    }

    public void setOtpcode(String otpcode) {
        this.otpcode = otpcode;
    }
}
