/*
 * Pairs a district code with a district name, and toString shows only the name. The no-argument
 * constructor leaves both fields null, so toString then returns null.
 */
package com.elrotix.rojgarsangi.model;

public class District {
    private String DistCode;
    private String DistName;

    public District() {
    }

    public District(String distCode, String distName) {
        DistCode = distCode;
        DistName = distName;
    }

    public String getDistCode() {
        return DistCode;
    }

    public void setDistCode(String distCode) {
        DistCode = distCode;
    }

    public String getDistName() {
        return DistName;
    }

    public void setDistName(String distName) {
        DistName = distName;
    }
    @Override
    public String toString() {
        return getDistName();
    }
}
