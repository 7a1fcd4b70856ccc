/*
 * Pairs a paragraph name with the list of ForeignHelpTimeBean entries under it, stored and read
 * only through accessors.
 */
package com.lorrebex.app.teacher.bean.user;

import com.lorrebex.app.teacher.bean.teacher.ForeignHelpTimeBean;

import java.util.List;

public class ForeignTimeParagraphyBean {
    private String mParagraphName;
    /**
     * Null until set; the getter returns this same reference, so callers share one list with the
     * bean.
     */
    private List<ForeignHelpTimeBean> mAdapterBeans;

    public String getParagraphName() {
        return mParagraphName;
    }

    public void setParagraphName(String paragraphName) {
        mParagraphName = paragraphName;
    }

    public List<ForeignHelpTimeBean> getAdapterBeans() {
        return mAdapterBeans;
    }

    public void setAdapterBeans(List<ForeignHelpTimeBean> adapterBeans) {
        mAdapterBeans = adapterBeans;
    }
}
