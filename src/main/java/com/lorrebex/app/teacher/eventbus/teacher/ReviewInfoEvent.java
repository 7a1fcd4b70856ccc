/*
 * Carries review data in public fields filled by one of three constructors: a lone value, a key
 * with a BasicInfoInputState, or a value with two upload flags.
 */
package com.lorrebex.app.teacher.eventbus.teacher;

import com.lorrebex.app.teacher.bean.teacher.BasicInfoInputState;

/**
 * 审核身份信息
 */

public class ReviewInfoEvent {

    public String key;
    public BasicInfoInputState mBasicInfoInputState;
    public String value;
    public boolean uploadIdCard;
    public boolean uploadBankCard;

    public ReviewInfoEvent(String value) {
        this.value = value;
    }

    /**
     * value stays null here and both upload flags stay false.
     */
    public ReviewInfoEvent(String key, BasicInfoInputState mBasicInfoInputState) {
        this.key = key;
        this.mBasicInfoInputState = mBasicInfoInputState;
    }

    /**
     * The other two constructors leave both upload flags false.
     */
    public ReviewInfoEvent(String value, boolean uploadIdCard, boolean uploadBankCard) {
        this.value = value;
        this.uploadIdCard = uploadIdCard;
        this.uploadBankCard = uploadBankCard;
    }
}
