/*
 * Reply for the weight-loss test result, exposing a QuizConclusion with a conclusion id, an int
 * flag named hasAchieved, a title and content.
 */
package com.garriza.healthSDK.network.model;

/**
 * 获取科学减肥测试结果
 */
public class GetQuizConclusionAck extends AutoJsonAck {
    /**
     * Nothing in this class assigns data and it has no setter, so getData can return null; check
     * it before use.
     */
    private QuizConclusion data;

    public QuizConclusion getData() {
        return data;
    }

    public static class QuizConclusion {
        private int conclusionId;
        private int hasAchieved;
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHasAchieved() {
            return hasAchieved;
        }

        public void setHasAchieved(int hasAchieved) {
            this.hasAchieved = hasAchieved;
        }

        public int getConclusionId() {
            return conclusionId;
        }

        public void setConclusionId(int conclusionId) {
            this.conclusionId = conclusionId;
        }

        /**
         * Quotes title and content in single quotes, so a null title prints as title='null'.
         * Example: id 4, hasAchieved 1, title "A", content null gives
         * QuizConclusion{conclusionId=4, hasAchieved=1, title='A', content='null'}.
         */
        @Override
        public String toString() {
            return "QuizConclusion{" +
                    "conclusionId=" + conclusionId +
                    ", hasAchieved=" + hasAchieved +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
