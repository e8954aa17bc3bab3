package com.zalrezo.mobileanjian.ipc;

/**
 * root 进程中脚本引擎的状态 (APP 端记录)
 */
public class MQRunner {

    public enum State {
        IDLE, READY_TO_RUN, RUNNING, CRASH
    }

    private static MQRunner instance;

    private State state = State.IDLE;
    private int pid;
    private boolean shotting;

    public static synchronized MQRunner getInstance() {
        if (instance == null) {
            instance = new MQRunner();
        }
        return instance;
    }

    public synchronized State getState() {
        return state;
    }

    public synchronized void setState(State state) {
        this.state = state;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public boolean isShotting() {
        return shotting;
    }

    public void setShot(boolean shotting) {
        this.shotting = shotting;
    }

    public String toDebugString() {
        return "MQRunner{state=" + state + ", pid=" + pid + ", shotting=" + shotting + "}";
    }
}
