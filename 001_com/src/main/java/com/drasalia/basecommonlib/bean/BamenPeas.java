package com.drasalia.basecommonlib.bean;

/**
 * 八门豆余额
 */
public class BamenPeas {
    private long points;

    public BamenPeas(long points) {
        this.points = points;
    }

    public long getPoints() {
        return points;
    }
}
