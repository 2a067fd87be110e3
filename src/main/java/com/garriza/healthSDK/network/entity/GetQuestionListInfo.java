/*
 * Holds one question: its id, its text and the list of its answer choices.
 */
package com.garriza.healthSDK.network.entity;

import java.util.List;

/**
 * One health-test question with its answers, filled by GetQuestionListAck.
 */
public class GetQuestionListInfo {

    private int id;
    private String question;
    private List<GetQuestionDetailInfo> answers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * Returns the field itself rather than a copy, so changes to the list show here; it is null
     * until set.
     */
    public List<GetQuestionDetailInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<GetQuestionDetailInfo> answers) {
        this.answers = answers;
    }
}
