/*
 * Holds the settings shared by the component entries of the online configuration, and is the base
 * that the cache, device, feedback and note entries extend. Jackson fills it through the annotated
 * setters, starting from the defaults set in the constructor, so a key left out of the JSON keeps
 * its default. Keys with no matching property are collected by the any-setter and written back out
 * by the any-getter. Null fields are dropped on output.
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
public class APComponent {

	@JsonProperty("active") private Boolean active;
	@JsonProperty("display") private String display;
	@JsonProperty("timeout") private Integer timeout;
	@JsonProperty("retryafter") private Integer retryafter;
	@JsonProperty("delay") private Integer delay;

    @JsonIgnore private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	/**
	 * Defaults are active true, display "screen", timeout 2, retryafter 5 and delay 0. Jackson
	 * runs this constructor before it applies any JSON values.
	 */
	public APComponent() {
		super();
		this.active = true;
		this.display = "screen";
		this.timeout = 2;
		this.retryafter = 5;
		this.delay = 0;
	}
	
	@JsonProperty("active")
	public Boolean getActive() {
		return active;
	}

	@JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

	@JsonProperty("delay")
	public Integer getDelay() {
		return delay;
	}

	@JsonProperty("display")
	public String getDisplay() {
		return display;
	}

	@JsonProperty("retryafter")
	public Integer getRetryafter() {
		return retryafter;
	}
	@JsonProperty("timeout")
	public Integer getTimeout() {
		return timeout;
	}
	@JsonProperty("active")
	public void setActive(Boolean active) {
		this.active = active;
	}

	@JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

	@JsonProperty("delay")
	public void setDelay(Integer delay) {
		this.delay = delay;
	}

	@JsonProperty("display")
	public void setDisplay(String display) {
		this.display = display;
	}

	@JsonProperty("retryafter")
	public void setRetryafter(Integer retryafter) {
		this.retryafter = retryafter;
	}

	@JsonProperty("timeout")
	public void setTimeout(Integer timeout) {
		this.timeout = timeout;
	}
}
