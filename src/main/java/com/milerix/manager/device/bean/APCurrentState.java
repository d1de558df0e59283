/*
 * Describes the device's current state as a Jackson bean, with typed fields for timezone,
 * connectivity, resource levels and radio flags, plus a free-form map for any other keys. NON_NULL
 * leaves out every field that is still null, so only values that were set reach the JSON, in the
 * listed order. On reading, the any-setter stores keys with no matching property in the extra map.
 * On writing, the any-getter puts them back as top-level keys alongside the named ones.
 */
package com.milerix.manager.device.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "timezone", "connectivity", "battery_level", "memory_level", "disk_level", "bluetooth_active", "nfc_active" })
public class APCurrentState {

    @JsonProperty("timezone")
    private String timezone;

    // Nests an APConnectivity object rather than a flat value.
    @JsonProperty("connectivity")
    private APConnectivity connectivity;

    // The three levels are kept as strings, so their format is whatever the caller sets.
    @JsonProperty("battery_level")
    private String batteryLevel;

    @JsonProperty("memory_level")
    private String memoryLevel;

    @JsonProperty("disk_level")
    private String diskLevel;

    // Boxed Booleans let a flag stay null, which means not set and left out of the JSON, rather
    // than false.
    @JsonProperty("bluetooth_active")
    private Boolean bluetoothActive;

    @JsonProperty("nfc_active")
    private Boolean nfcActive;

    // JsonIgnore keeps the field itself from appearing under an additionalProperties key. Its
    // entries reach the JSON only through the any-getter below.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The connectivity
     */
    @JsonProperty("connectivity")
    public APConnectivity getConnectivity() {
        return connectivity;
    }

    /**
     *
     * @param connectivity
     * The connectivity
     */
    @JsonProperty("connectivity")
    public void setConnectivity(APConnectivity connectivity) {
        this.connectivity = connectivity;
    }

    /**
     *
     * @return
     * The batteryLevel
     */
    @JsonProperty("battery_level")
    public String getBatteryLevel() {
        return batteryLevel;
    }

    /**
     *
     * @param batteryLevel
     * The battery_level
     */
    @JsonProperty("battery_level")
    public void setBatteryLevel(String batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     *
     * @return
     * The memoryLevel
     */
    @JsonProperty("memory_level")
    public String getMemoryLevel() {
        return memoryLevel;
    }

    /**
     *
     * @param memoryLevel
     * The memory_level
     */
    @JsonProperty("memory_level")
    public void setMemoryLevel(String memoryLevel) {
        this.memoryLevel = memoryLevel;
    }

    /**
     *
     * @return
     * The diskLevel
     */
    @JsonProperty("disk_level")
    public String getDiskLevel() {
        return diskLevel;
    }

    /**
     *
     * @param diskLevel
     * The disk_level
     */
    @JsonProperty("disk_level")
    public void setDiskLevel(String diskLevel) {
        this.diskLevel = diskLevel;
    }

    /**
     *
     * @return
     * The bluetoothActive
     */
    @JsonProperty("bluetooth_active")
    public Boolean getBluetoothActive() {
        return bluetoothActive;
    }

    /**
     *
     * @param bluetoothActive
     * The bluetooth_active
     */
    @JsonProperty("bluetooth_active")
    public void setBluetoothActive(Boolean bluetoothActive) {
        this.bluetoothActive = bluetoothActive;
    }

    /**
     *
     * @return
     * The nfcActive
     */
    @JsonProperty("nfc_active")
    public Boolean getNfcActive() {
        return nfcActive;
    }

    /**
     *
     * @param nfcActive
     * The nfc_active
     */
    @JsonProperty("nfc_active")
    public void setNfcActive(Boolean nfcActive) {
        this.nfcActive = nfcActive;
    }

    /**
     *
     * @return
     * The timezone
     */
    @JsonProperty("timezone")
    public String getTimezone() {
        return timezone;
    }

    @JsonProperty("timezone")
    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    // Returns the live map. Jackson writes each entry as a top-level key next to the named
    // properties.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key while reading. A repeated name overwrites the
    // earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
