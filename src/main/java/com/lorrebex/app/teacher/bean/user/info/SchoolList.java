/*
 * Holds two lists of SimpleBeanNameAndId entries, one for junior schools and one for senior
 * schools, each null until its setter runs.
 */
package com.lorrebex.app.teacher.bean.user.info;

import java.util.List;

public class SchoolList {
    /**
     * Both getters return the stored list references, not copies.
     */
    private List<SimpleBeanNameAndId> juniorschools;
    private List<SimpleBeanNameAndId> seniorschools;

    public List<SimpleBeanNameAndId> getJuniorschools() {
        return juniorschools;
    }

    public void setJuniorschools(List<SimpleBeanNameAndId> juniorschools) {
        this.juniorschools = juniorschools;
    }

    public List<SimpleBeanNameAndId> getSeniorschools() {
        return seniorschools;
    }

    public void setSeniorschools(List<SimpleBeanNameAndId> seniorschools) {
        this.seniorschools = seniorschools;
    }
}
