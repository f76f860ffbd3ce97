package com.elsatec.mobokey.models;

/**
 * One car found by a scan, shown as a row of the select-car lists. address is the device MAC and
 * key the car's Firebase key, if the car is registered.
 */
public class MultiCarModel {

    private String name;
    private String address;
    private int rssi;
    private boolean isPaired;
    private String deviceModel;
    private String key;

    public MultiCarModel(String name, String address, int rssi, boolean isPaired, String deviceModel, String key) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.isPaired = isPaired;
        this.deviceModel = deviceModel;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isPaired() {
        return isPaired;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getKey() {
        return key;
    }
}
