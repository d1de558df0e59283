/*
 * Component entry that adds a timeout_patch number and a gaid flag on top of the base settings.
 * Like the cache entry, it shadows the base extra-properties map and overrides the any-getter and
 * any-setter, so unknown keys are stored in this class's own map.
 */
package com.milerix.manager.conf.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class APComponentDevice extends APComponent {

	@JsonProperty("timeout_patch")
	private Long timeoutPath;
	
	@JsonProperty("gaid")
	private Boolean gaid;
	
	@JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * timeout_patch defaults to -1. gaid stays null, so it is left out of the JSON until it is
	 * set.
	 */
	public APComponentDevice() {
		super();
		this.timeoutPath = -1L;	
	}

	@Override
	@JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
	@JsonProperty("gaid")
	public Boolean getGaid() {
		return gaid;
	}
	
	@JsonProperty("timeout_patch")
	public Long getTimeoutPatch() {
		return timeoutPath;
	}

	@Override
	@JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

	@JsonProperty("gaid")
	public void setGaid(Boolean gaid) {
		this.gaid = gaid;
	}
	
	@JsonProperty("timeout_patch")
	public void setTimeoutPatch(Long timeoutPath) {
		this.timeoutPath = timeoutPath;
	}
}
