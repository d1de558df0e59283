/*
 * Wraps an online configuration under the single key conf, plus an extra-properties map for any
 * other top-level keys. The constructor creates a default inner configuration, so reading JSON
 * without conf still gives a non-null getConf. A conf key replaces that default with an instance
 * built from its contents.
 */
package com.milerix.manager.conf.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true) // this will map just the attributes declared in this class and will ignore the others
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"conf"})
public class APSDKConfiguration {
	
	@JsonProperty("conf") private APOnlineConfiguration conf;
	
	@JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	public APSDKConfiguration() {
		super();
		conf = new APOnlineConfiguration();
	}

	@JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

	@JsonProperty("conf")
	public APOnlineConfiguration getConf() {
		return conf;
	}
	

	// Any key other than conf is kept here and written back beside it on output.
	@JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

	@JsonProperty("conf")
	public void setConf(APOnlineConfiguration conf) {
		this.conf = conf;
	}
	
}
