package com.braviro.study.event;

/**
 * Posted when a tap in the student picker changes whether every student is checked.
 */
public class AllCheckedEvent {

    /**
     * True when, after the tap, every student in the picker is checked.
     */
    private final boolean allChecked;

    public AllCheckedEvent(boolean allChecked) {
        this.allChecked = allChecked;
    }

    public boolean isAllChecked() {
        return allChecked;
    }
}
