/*
 * Root of the online configuration, holding DEBUG, TIMEOUT and COMPONENTS, and the code here that
 * persists it. save turns the whole object, including collected extra keys, into JSON with a new
 * ObjectMapper and writes it to the preference PREFS_CONFIGURATION. load reads that preference
 * back and rebuilds an instance from it. Values missing from the stored JSON keep the defaults
 * that the constructors set.
 */
package com.milerix.manager.conf.bean;

import android.util.Log;

import com.milerix.manager.log.APLog;
import com.milerix.util.APPrefUtils;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true) // this will map just the attributes declared in this class and will ignore the others
@JsonInclude(JsonInclude.Include.NON_NULL)
public class APOnlineConfiguration {

	@JsonProperty("DEBUG")
    private APDebug debug;
    /**
     * TIMEOUT is kept as a string, not a number.
     */
    @JsonProperty("TIMEOUT")
    private String timeout;
    @JsonProperty("COMPONENTS")
    private APComponents components;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    private static final String TAG = "APOnlineConfiguration";

    /**
     * Only components gets a default; debug and timeout start null and are omitted when saved.
     */
    public APOnlineConfiguration() {
    	
        super();       
        components = new APComponents();
    }   

    public APOnlineConfiguration(String value, Class type, int mode) {
    }

    /**
     * Returns null when reading fails. With nothing saved, the preference reads as an empty
     * string, which Jackson rejects, so callers must handle null on first use.
     */
    public static APOnlineConfiguration load() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            String json = APPrefUtils.readString("PREFS_CONFIGURATION", "");
            Log.i("TEST", json);
            return mapper.readValue(json, APOnlineConfiguration.class);
        } catch (Exception e) {
            Log.e("ERROR", e.getMessage());
        }

        return null;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
    
    @JsonProperty("COMPONENTS")
    public APComponents getComponents() {
		return components;
	}

    @JsonProperty("DEBUG")
    public APDebug getDebug() {
        return debug;
    }

    @JsonProperty("TIMEOUT")
    public String getTimeout() {
        return timeout;
    }

    /**
     * Only JSON processing errors are caught and logged; in that case the preference is not
     * written.
     */
    public void save() {
        try {
            ObjectMapper mapper = new ObjectMapper();
            String json = mapper.writeValueAsString(this);
            APPrefUtils.writeString("PREFS_CONFIGURATION", json);

        } catch (JsonProcessingException e) {
            APLog.printError(TAG, e);
        }
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
    
    @JsonProperty("COMPONENTS")
    public void setComponents(APComponents components) {
		this.components = components;
	}
    
    @JsonProperty("DEBUG")
    public void setDebug(APDebug debug) {
        this.debug = debug;
    }

    @JsonProperty("TIMEOUT")
    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }
}
