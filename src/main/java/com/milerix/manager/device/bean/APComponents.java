/*
 * Holds device component data as named maps, which Jackson writes as one JSON object per section,
 * ready to be filled in by key. Every section starts as an empty map, so it is written as {} until
 * a setter replaces it with null, which NON_NULL then drops. The property order fixes the sequence
 * of the eight listed sections. device is not listed, so it follows them.
 */
package com.milerix.manager.device.bean;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "screen", "camera", "gps", "battery", "memory", "disk", "bluetooth", "nfc" })
public class APComponents {

    // Keys of the two camera entries that the constructor creates.
    public static final String CAMERA_BACK = "back";
    public static final String CAMERA_FRONT = "front";

    @JsonProperty("device")
    private Map<String, Object> device = new HashMap<String, Object>();

    @JsonProperty("screen")
    private Map<String, Object> screen = new HashMap<String, Object>();

    // camera and gps hold one inner map per named entry, such as camera.back, rather than flat
    // values.
    @JsonProperty("camera")
    private Map<String, Map<String, Object>> camera = new HashMap<String, Map<String, Object>>();

    @JsonProperty("gps")
    private Map<String, Map<String, Object>> gps = new HashMap<String, Map<String, Object>>();

    @JsonProperty("battery")
    private Map<String, Object> battery = new HashMap<String, Object>();

    @JsonProperty("memory")
    private Map<String, Object> memory = new HashMap<String, Object>();

    @JsonProperty("disk")
    private Map<String, Object> disk = new HashMap<String, Object>();

    @JsonProperty("bluetooth")
    private Map<String, Object> bluetooth = new HashMap<String, Object>();

    @JsonProperty("nfc")
    private Map<String, Object> nfc = new HashMap<String, Object>();

    public APComponents(){
        // Pre-creating both camera entries lets callers write into getCamera().get(CAMERA_BACK)
        // without a null check, unless setCamera has replaced the map.
        camera.put(CAMERA_BACK, new HashMap<String, Object>());
        camera.put(CAMERA_FRONT, new HashMap<String, Object>());
    }

    // Getters return the live maps, so callers add values straight into this object.
    public Map<String, Object> getBattery() {
        return battery;
    }

    public Map<String, Object> getBluetooth() {
        return bluetooth;
    }

    public Map<String, Map<String, Object>> getCamera() {
        return camera;
    }

    public Map<String, Object> getDevice() {
        return device;
    }

    public Map<String, Object> getDisk() {
        return disk;
    }

    public Map<String, Map<String, Object>> getGps() {
        return gps;
    }

    public Map<String, Object> getMemory() {
        return memory;
    }

    public Map<String, Object> getNfc() {
        return nfc;
    }

    public Map<String, Object> getScreen() {
        return screen;
    }

    public void setBattery(Map<String, Object> battery) {
        this.battery = battery;
    }

    public void setBluetooth(Map<String, Object> bluetooth) {
        this.bluetooth = bluetooth;
    }

    // The pre-created back and front entries are lost unless the new map has them too.
    public void setCamera(Map<String, Map<String, Object>> camera) {
        this.camera = camera;
    }

    public void setDevice(Map<String, Object> device) {
        this.device = device;
    }

    public void setDisk(Map<String, Object> disk) {
        this.disk = disk;
    }

    public void setGps(Map<String, Map<String, Object>> gps) {
        this.gps = gps;
    }

    public void setMemory(Map<String, Object> memory) {
        this.memory = memory;
    }

    public void setNfc(Map<String, Object> nfc) {
        this.nfc = nfc;
    }

    public void setScreen(Map<String, Object> screen) {
        this.screen = screen;
    }

    // Static accessors for the two camera keys.
    public static String getCameraBack() {
        return CAMERA_BACK;
    }

    public static String getCameraFront() {
        return CAMERA_FRONT;
    }
}
