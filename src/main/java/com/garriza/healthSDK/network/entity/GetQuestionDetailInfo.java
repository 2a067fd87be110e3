/*
 * Holds one answer choice: its score, a question id, the answer text and an image path, stored
 * exactly as set.
 */
package com.garriza.healthSDK.network.entity;

/**
 * One answer of a health-test question.
 */
public class GetQuestionDetailInfo {

    /**
     * Defaults to 0 when no value is set.
     */
    private int score;
    private int healthQuestionId;
    private String answer;
    /**
     * Kept as given; no URL is built here.
     */
    private String answerImg;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getHealthQuestionId() {
        return healthQuestionId;
    }

    public void setHealthQuestionId(int healthQuestionId) {
        this.healthQuestionId = healthQuestionId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerImg() {
        return answerImg;
    }

    public void setAnswerImg(String answerImg) {
        this.answerImg = answerImg;
    }
}
