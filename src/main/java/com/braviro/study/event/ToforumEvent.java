package com.braviro.study.event;

/**
 * Posted (sticky) by a push message that opens a community post; relativeId is the post's id.
 */
public class ToforumEvent {

    /**
     * Id of the community post to open; fixed once the event is built.
     */
    private final int relativeId;

    public ToforumEvent(int relativeId) {
        this.relativeId = relativeId;
    }

    public int getRelativeId() {
        return relativeId;
    }
}
