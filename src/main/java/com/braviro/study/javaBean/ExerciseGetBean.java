/*
 * Only QuestionsBean carries fields. The outer classes are empty and serve as the enclosing names
 * for ExerciseGetBean.DataBean.QuestionsBean.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class ExerciseGetBean {

    public static class DataBean {

        public static class QuestionsBean {

            private String analysis;
            private String answer;
            /**
             * correctAnswer is a list of strings, while answer is a single string, so the two
             * cannot be compared directly.
             */
            private List<String> correctAnswer;

            public String getAnalysis() {
                return analysis;
            }

            public String getAnswer() {
                return answer;
            }

            public List<String> getCorrectAnswer() {
                return correctAnswer;
            }
        }
    }
}
