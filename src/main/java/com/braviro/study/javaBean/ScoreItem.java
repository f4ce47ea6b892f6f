/*
 * Serializable pair of chapTitle and score strings, so a score is kept as text exactly as given;
 * the empty constructor leaves both null.
 */
package com.braviro.study.javaBean;

import java.io.Serializable;

public class ScoreItem implements Serializable {

    private String chapTitle;
    private String score;

    public ScoreItem() {
    }

    public ScoreItem(String chapTitle, String score) {
        this.chapTitle = chapTitle;
        this.score = score;
    }

    public String getChapTitle() {
        return chapTitle;
    }

    public String getScore() {
        return score;
    }
}
