/*
 * Holds an OTP code string that is passed to the one-argument constructor and read or replaced
 * through its getter and setter.
 */
package com.elrotix.rojgarsangi.model;

public class OTPLogin {


    private String userval;
    private String otpcode;

    public OTPLogin( String otpcode) {

        this.otpcode = otpcode;

    }



    public String getOtpcode() {
        return otpcode;
    }

    public void setOtpcode(String otpcode) {
        this.otpcode = otpcode;
    }
}
