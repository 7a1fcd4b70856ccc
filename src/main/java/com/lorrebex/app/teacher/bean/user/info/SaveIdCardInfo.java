/*
 * Groups five strings for one identity card: back and front image values, a validity range as from
 * and to strings, and the card number. The only constructor takes all five, so no field is left
 * unassigned by construction, though any may be passed as null.
 */
package com.lorrebex.app.teacher.bean.user.info;

public class SaveIdCardInfo {

    private String idCardBackImage;
    private String idCardFrontImage;
    /**
     * Stored exactly as given; nothing here parses it or compares it with the end value.
     */
    private String idCardIndateFrom;
    private String idCardIndateTo;
    private String idCardNum;

    /**
     * Back image comes first, then front; all parameters are Strings, so a swapped pair still
     * compiles and fills the wrong field.
     */
    public SaveIdCardInfo(String idCardBackImage, String idCardFrontImage, String idCardIndateFrom,
                          String idCardIndateTo, String idCardNum) {
        this.idCardBackImage = idCardBackImage;
        this.idCardFrontImage = idCardFrontImage;
        this.idCardIndateFrom = idCardIndateFrom;
        this.idCardIndateTo = idCardIndateTo;
        this.idCardNum = idCardNum;
    }

    public String getIdCardBackImage() {
        return idCardBackImage;
    }

    public void setIdCardBackImage(String idCardBackImage) {
        this.idCardBackImage = idCardBackImage;
    }

    public String getIdCardFrontImage() {
        return idCardFrontImage;
    }

    public void setIdCardFrontImage(String idCardFrontImage) {
        this.idCardFrontImage = idCardFrontImage;
    }

    public String getIdCardIndateFrom() {
        return idCardIndateFrom;
    }

    public void setIdCardIndateFrom(String idCardIndateFrom) {
        this.idCardIndateFrom = idCardIndateFrom;
    }

    public String getIdCardIndateTo() {
        return idCardIndateTo;
    }

    public void setIdCardIndateTo(String idCardIndateTo) {
        this.idCardIndateTo = idCardIndateTo;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }
}
