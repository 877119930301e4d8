/*
 * Pairs a village id with its display name, both held as strings, with getters and setters and a
 * toString that yields the name.
 */
package com.elrotix.rojgarsangi.model;

public class GetVillageOnBlockAndDistrictId {
    private String VillageId;
    private String VillageName;

    public GetVillageOnBlockAndDistrictId(String villageId, String villageName) {
        VillageId = villageId;
        VillageName = villageName;
    }

    public String getVillageId() {
        return VillageId;
    }

    public void setVillageId(String villageId) {
        VillageId = villageId;
    }

    public String getVillageName() {
        return VillageName;
    }

    public void setVillageName(String villageName) {
        VillageName = villageName;
    }
    @Override
    public  String toString(){
        // Returns only the name, so any widget that renders items through toString, as
        // ArrayAdapter does, shows the village name and not the id. A null name makes this return
        // null.
        return getVillageName();
    }
}
