/*
 * Holds a description plus languages, specialties and special subjects, each as one String, set
 * and read as given.
 */
package com.lorrebex.app.teacher.bean.user.info;

/**
 * Other skills; the three lists are sent as joined strings.
 */
public class PersonalSkills {

    private String description;
    /**
     * Each list arrives already joined into one string. This class does no splitting or joining,
     * so the separator is whatever the caller used.
     */
    private String languages;
    private String specialties;
    private String specialSubjects;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLanguages() {
        return languages;
    }

    public void setLanguages(String languages) {
        this.languages = languages;
    }

    public String getSpecialties() {
        return specialties;
    }

    public void setSpecialties(String specialties) {
        this.specialties = specialties;
    }

    public String getSpecialSubjects() {
        return specialSubjects;
    }

    public void setSpecialSubjects(String specialSubjects) {
        this.specialSubjects = specialSubjects;
    }
}
