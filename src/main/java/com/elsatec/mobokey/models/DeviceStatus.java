/*
 * Mutable value object holding fourteen independent on/off flags, one per field. Callers either
 * fill it through the all-arguments constructor or start from the empty constructor and set flags
 * one by one. Nothing here links the flags to each other or checks combinations.
 */
package com.elsatec.mobokey.models;

public class DeviceStatus {

    /**
     * All fields are primitive booleans, so any flag that is never set reads as false.
     */
    private boolean isAutoLock;
    private boolean isEngineDeactive;
    private boolean isAutoEngineDeacive;
    private boolean isProximityLockUnlock;
    private boolean isProximityStartStop;
    /**
     * isLock and isUnlock are separate fields, and no code here keeps them exclusive, so both can
     * be true at the same time.
     */
    private boolean isLock;
    private boolean isUnlock;
    private boolean isAcc;
    private boolean isPower;
    private boolean isStart;
    private boolean isSelfStart;
    private boolean isTrunk;
    private boolean isRegularKeyValid;
    private boolean isMasterKeyValid;


    /**
     * Leaves every flag false; callers then switch on individual flags with the setters.
     */
    public DeviceStatus(){}

    /**
     * The arguments follow the field declaration order exactly. Because all fourteen are booleans,
     * swapping two positions still compiles and silently stores values in the wrong flags.
     */
    public DeviceStatus(boolean isAutoLock, boolean isEngineDeactive, boolean isAutoEngineDeacive, boolean isProximityLockUnlock, boolean isProximityStartStop, boolean isLock, boolean isUnlock, boolean isAcc, boolean isPower, boolean isStart, boolean isSelfStart, boolean isTrunk, boolean isRegularKeyValid, boolean isMasterKeyValid) {
        this.isAutoLock = isAutoLock;
        this.isEngineDeactive = isEngineDeactive;
        this.isAutoEngineDeacive = isAutoEngineDeacive;
        this.isProximityLockUnlock = isProximityLockUnlock;
        this.isProximityStartStop = isProximityStartStop;
        this.isLock = isLock;
        this.isUnlock = isUnlock;
        this.isAcc = isAcc;
        this.isPower = isPower;
        this.isStart = isStart;
        this.isSelfStart = isSelfStart;
        this.isTrunk = isTrunk;
        this.isRegularKeyValid = isRegularKeyValid;
        this.isMasterKeyValid = isMasterKeyValid;
    }

    /**
     * The getters and setters for the two key-validity flags come first; the rest follow field
     * order.
     */
    public boolean isRegularKeyValid() {
        return isRegularKeyValid;
    }

    public void setRegularKeyValid(boolean regularKeyValid) {
        isRegularKeyValid = regularKeyValid;
    }

    public boolean isMasterKeyValid() {
        return isMasterKeyValid;
    }

    public void setMasterKeyValid(boolean masterKeyValid) {
        isMasterKeyValid = masterKeyValid;
    }

    public boolean isAutoLock() {
        return isAutoLock;
    }

    public void setAutoLock(boolean autoLock) {
        isAutoLock = autoLock;
    }

    public boolean isEngineDeactive() {
        return isEngineDeactive;
    }

    public void setEngineDeactive(boolean engineDeactive) {
        isEngineDeactive = engineDeactive;
    }

    /**
     * The accessor names keep the field's spelling, so callers must use isAutoEngineDeacive and
     * setAutoEngineDeacive exactly.
     */
    public boolean isAutoEngineDeacive() {
        return isAutoEngineDeacive;
    }

    public void setAutoEngineDeacive(boolean autoEngineDeacive) {
        isAutoEngineDeacive = autoEngineDeacive;
    }

    public boolean isProximityLockUnlock() {
        return isProximityLockUnlock;
    }

    public void setProximityLockUnlock(boolean proximityLockUnlock) {
        isProximityLockUnlock = proximityLockUnlock;
    }

    public boolean isProximityStartStop() {
        return isProximityStartStop;
    }

    public void setProximityStartStop(boolean proximityStartStop) {
        isProximityStartStop = proximityStartStop;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isUnlock() {
        return isUnlock;
    }

    public void setUnlock(boolean unlock) {
        isUnlock = unlock;
    }

    public boolean isAcc() {
        return isAcc;
    }

    public void setAcc(boolean acc) {
        isAcc = acc;
    }

    public boolean isPower() {
        return isPower;
    }

    public void setPower(boolean power) {
        isPower = power;
    }

    public boolean isStart() {
        return isStart;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public boolean isSelfStart() {
        return isSelfStart;
    }

    public void setSelfStart(boolean selfStart) {
        isSelfStart = selfStart;
    }

    public boolean isTrunk() {
        return isTrunk;
    }

    public void setTrunk(boolean trunk) {
        isTrunk = trunk;
    }

}
