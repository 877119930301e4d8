/*
 * Pairs a public name with a second string that the constructor takes as code and stores as the
 * address.
 */
package com.elrotix.rojgarsangi.model;

public class StateVO {
    private String mName;
    private String mAddr;

    public StateVO(String name, String code) {
        mName = name;
        mAddr = code;
    }

    public String getName() {
        return mName;
    }

    String getAddress() {
        return mAddr;
    }
}
