/*
 * Pairs a city code with a city name, both Strings; toString returns only the name, so wherever a
 * City is turned into text the code stays hidden.
 */
package com.elrotix.rojgarsangi.model;

public class City {
    private String city_code;
    private String City_Name;

    public City(String city_code, String cityName) {
        this.city_code = city_code;
        City_Name = cityName;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCity_Name() {
        return City_Name;
    }

    public void setCity_Name(String cityName) {
        City_Name = cityName;
    }
    @Override
    public String toString() {
        return getCity_Name();
    }
}
