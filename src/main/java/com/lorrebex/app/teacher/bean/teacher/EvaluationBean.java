/*
 * Stores evaluation questions as rows of a DBFlow table in AppDatabase, keyed by id, together with
 * the question text, its options, the correct answer, the explanation and the answering state.
 * Because it extends BaseModel, an instance can save, update or delete itself, and every annotated
 * field maps to a column.
 */
package com.lorrebex.app.teacher.bean.teacher;

import com.lorrebex.app.teacher.sql.AppDatabase;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 评测题目，服务器下发后存入本地数据库，记录答题进度
 */
@Table(database = AppDatabase.class)
public class EvaluationBean extends BaseModel {
    /**
     * id is the primary key, so calling save on a question whose id is already stored updates that
     * row instead of adding another.
     */
    @PrimaryKey
    private int id;
    @Column
    private String topic;//题目
    @Column
    private String option;//选项，json数组
    @Column
    private String answer;//正确答案
    @Column
    private String explanation;//解析
    @Column
    private int isAnswered;//0 未答，1 答错，2 答对
    @Column
    private int selected;//选中的选项位置

    /**
     * The column fields are private, so DBFlow reaches them through these getters and setters;
     * renaming one half of a pair breaks that column's mapping.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public int getIsAnswered() {
        return isAnswered;
    }

    public void setIsAnswered(int isAnswered) {
        this.isAnswered = isAnswered;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
