/*
 * Decodes a reply whose data key is a list of QuizQuestion entries, each pairing an int questionId
 * with its text content.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

/**
 * Reply decoded by Gson; keys are the field names.
 */
public class GetQuizQuestionAgainAck extends AutoJsonAck {

    /**
     * Keeps the order of the JSON array; empty for an empty array, null if the key is absent.
     */
    public List<QuizQuestion> data;

    public List<QuizQuestion> getData() {
        return data;
    }

    public void setData(List<QuizQuestion> data) {
        this.data = data;
    }

    /**
     * A missing key leaves questionId at 0 or content at null; nothing here treats 0 as a special
     * id.
     */
    public static class QuizQuestion {
        public int questionId;
        public String content;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
