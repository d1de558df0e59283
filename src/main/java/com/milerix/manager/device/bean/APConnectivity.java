/*
 * Jackson bean for the connectivity object. With NON_NULL, an unset type or quality is left out of
 * the JSON, and when both are set they are written type first, then quality.
 */
package com.milerix.manager.device.bean;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The "connectivity" of the device's current state: the network type and its speed class.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "type", "quality" })
public class APConnectivity {

    // The same name is declared on the field and on its accessors, so Jackson treats them as one
    // property.
    @JsonProperty("type")
    private String type;

    @JsonProperty("quality")
    private String quality;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("quality")
    public String getQuality() {
        return quality;
    }

    @JsonProperty("quality")
    public void setQuality(String quality) {
        this.quality = quality;
    }
}
