package com.elrotix.rojgarsangi.model;

/**
 * The status the service answers to a registration OTP check.
 */
public class InsertOTPRegValidate {

    private String status;

    public InsertOTPRegValidate(String status) {
        this.status = status;
    }

    /**
     * The raw string the service sent, not parsed.
     */
    public String getStatus() {
        return status;
    }
}
