/*
 * Plain mutable holder for women's-health settings and records. It holds an on/off switch,
 * notification flags and times, the menstruation values, a start time, a change flag and a mode
 * type. It has no logic beyond getters, setters and toString. Times are kept as strings, except
 * lastTime, which is a long.
 */
package com.velraro.watch.ui.home.period.bean;

/**
 * 姨妈数据 + 备孕 + 怀孕
 */
public class WomanHealthData {
    /**
     * Values for the type field; 0 to 2 are the defined modes.
     */
    public static final int type_period = 0;
    public static final int type_fetal = 1;
    public static final int type_pregnancy_preparation = 2;
    private boolean isOpenWomanHealth = false;

    // 通知
    private boolean isOpenNotify = true;
    /**
     * Stays null until setNotifyTime is called; unlike isOpenNotify, it has no default.
     */
    private String notifyTime;
    private String startNotifyTime;

    // 月经
    private String menstruationLast;
    private String durationLat;
    private long lastTime;

    /**
     * Defaults to false and changes only through setChange; no other setter here touches it.
     */
    private boolean isChange = false;

    public String getBeginTime() {
        return beginTime;
    }

    // 开始记录的时间
    private String beginTime;

    /**
     * Starts at -1, which matches none of the type_ constants, so getType() returns -1 until
     * setType is called.
     */
    private int type = -1;

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getMenstruationLast() {
        return menstruationLast;
    }

    public void setMenstruationLast(String menstruationLast) {
        this.menstruationLast = menstruationLast;
    }

    public String getDurationLat() {
        return durationLat;
    }

    public void setDurationLat(String durationLat) {
        this.durationLat = durationLat;
    }

    public boolean isOpenWomanHealth() {
        return isOpenWomanHealth;
    }

    public void setOpenWomanHealth(boolean openWomanHealth) {
        isOpenWomanHealth = openWomanHealth;
    }

    public boolean isOpenNotify() {
        return isOpenNotify;
    }

    public void setOpenNotify(boolean openNotify) {
        isOpenNotify = openNotify;
    }

    public String getStartNotifyTime() {
        return startNotifyTime;
    }

    public void setStartNotifyTime(String startNotifyTime) {
        this.startNotifyTime = startNotifyTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Lists only the notification and menstruation strings; the flags, beginTime, lastTime and
        // type are left out.
        return "WomanHealthData{" +
                "notifyTime='" + notifyTime + '\'' +
                ", startNotifyTime='" + startNotifyTime + '\'' +
                ", menstruationLast='" + menstruationLast + '\'' +
                ", durationLat='" + durationLat + '\'' +
                '}';
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }
}
