/*
 * Holds a total count and a list of nested RecordsBean items, each with a paper id, a paper name,
 * a subject name and a number string.
 */
package com.lorrebex.app.teacher.bean.home.testpaper;

import java.util.List;

/**
 * One page of test papers.
 */
public class TestPaperBean {

    /**
     * Stored as given and separate from the list size, so it can differ from the number of records
     * held.
     */
    private int total;
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Another static nested RecordsBean, distinct from those in HomeworkBean and the home package.
     */
    public static class RecordsBean {

        private int paperId;
        private String paperName;
        private String subjectName;
        /**
         * number is a String here, unlike the int of the same name in HomeworkBean's records, so
         * it must be parsed before any arithmetic.
         */
        private String number;

        public int getPaperId() {
            return paperId;
        }

        public void setPaperId(int paperId) {
            this.paperId = paperId;
        }

        public String getPaperName() {
            return paperName;
        }

        public void setPaperName(String paperName) {
            this.paperName = paperName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
