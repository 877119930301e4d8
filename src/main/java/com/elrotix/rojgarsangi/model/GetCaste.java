/*
 * Pairs a caste id with a caste name; toString returns the name alone, so a GetCaste shown as text
 * displays the name and never the id.
 */
package com.elrotix.rojgarsangi.model;

public class GetCaste {
    private String CasteId;
    private String CasteName;

    public GetCaste(String casteId, String casteName) {
        CasteId = casteId;
        CasteName = casteName;
    }

    public String getCasteId() {
        return CasteId;
    }

    public void setCasteId(String casteId) {
        CasteId = casteId;
    }

    public String getCasteName() {
        return CasteName;
    }

    public void setCasteName(String casteName) {
        CasteName = casteName;
    }
    @Override
    public String toString() {
        return getCasteName();
    }
}
