/*
 * Holds one province with its int id, its name and a list of City entries, forming the top of a
 * province, city and district tree.
 */
package com.lorrebex.app.teacher.bean.teacher;

import java.util.List;

/**
 * A province of city.json.
 */
public class Province {

    private int id;
    private String name;
    /**
     * Null until set.
     */
    private List<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
