/*
 * Carries the push settings that APDevice serializes under its push key: an enabled flag, a
 * numeric display level and a token. Null fields are omitted from the JSON, so a flag or level
 * never set produces no key. Keys with no declared property are kept in a side map and written
 * back out flat.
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
@JsonPropertyOrder({
        "enabled",
        "display_level",
        "token"
})
public class APPush {

    @JsonProperty("enabled")
    private Boolean enabled;
    @JsonProperty("display_level")
    private Integer displayLevel;
    @JsonProperty("token")
    private String token;
    // Filled by the any-setter for unrecognised keys, and hidden as a property itself.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The enabled
     */
    @JsonProperty("enabled")
    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * 
     * @param enabled
     *     The enabled
     */
    @JsonProperty("enabled")
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 
     * @return
     *     The displayLevel
     */
    @JsonProperty("display_level")
    public Integer getDisplayLevel() {
        return displayLevel;
    }

    /**
     * 
     * @param displayLevel
     *     The display_level
     */
    @JsonProperty("display_level")
    public void setDisplayLevel(int displayLevel) {
        // Takes a primitive int that is boxed into the Integer field, so this setter can never
        // clear the level back to null.
        this.displayLevel = displayLevel;
    }

    /**
     * 
     * @return
     *     The token
     */
    @JsonProperty("token")
    public String getToken() {
        return token;
    }

    /**
     * 
     * @param token
     *     The token
     */
    @JsonProperty("token")
    public void setToken(String token) {
        this.token = token;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
