/*
 * Models one city entry of a nested region list: its int id, its name and its districts as name
 * and id pairs; Province holds a list of these.
 */
package com.lorrebex.app.teacher.bean.teacher;

import com.lorrebex.app.teacher.bean.user.info.SimpleBeanNameAndId;

import java.util.List;

/**
 * A city of city.json with its districts.
 */
public class City {

    private int id;
    private String name;
    /**
     * Null until set; each district's id is a String, unlike the city's int id.
     */
    private List<SimpleBeanNameAndId> districts;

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

    public List<SimpleBeanNameAndId> getDistricts() {
        return districts;
    }

    public void setDistricts(List<SimpleBeanNameAndId> districts) {
        this.districts = districts;
    }
}
