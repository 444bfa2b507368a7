package com.melrezo.shoppingguide.page.index.ddq.bean;

/**
 * A flash-sale round: its id, start time, state text and whether it is the current round.
 */
public class DdqRoundBean {

    private int round;
    private String time;
    private String status;
    private boolean current;

    public int getRound() {
        return round;
    }

    public String getTime() {
        return time;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCurrent() {
        return current;
    }
}
