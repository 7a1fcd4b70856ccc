/*
 * A named skill with a selection flag; the flag starts false and is changed through setChoosed,
 * while both fields are also public and can be written directly.
 */
package com.lorrebex.app.teacher.bean.user.info;

public class SpecialSkills {
    public String name;
    public boolean mIsChoosed;

    public boolean isChoosed() {
        return mIsChoosed;
    }

    public void setChoosed(boolean choosed) {
        mIsChoosed = choosed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SpecialSkills(String name) {
        this.name = name;
    }

    public SpecialSkills() {
    }
}
