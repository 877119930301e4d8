/*
 * Carries three String values, a result, a temporary id and an expiry date, which the constructor
 * sets together and which can be read or replaced one by one.
 */
package com.elrotix.rojgarsangi.model;

public class ExchangeRegModel {
    private String result;
    private String TempId;
    /**
     * The expiry date stays as text, and nothing here parses it or checks its format.
     */
    private String  ExpiryDate;

    public ExchangeRegModel(String result, String tempId, String expiryDate) {
        this.result = result;
        TempId = tempId;
        ExpiryDate = expiryDate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTempId() {
        return TempId;
    }

    public void setTempId(String tempId) {
        TempId = tempId;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }
}
