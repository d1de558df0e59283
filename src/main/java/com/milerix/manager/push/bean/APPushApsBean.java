/*
 * Jackson-mapped holder for the alert, sound and badge strings of a push payload's aps object.
 * Null fields are left out when written, and the three known keys are written in that order. Any
 * other key met while reading is kept in a side map and written back out beside them, so unknown
 * aps keys survive a read and write round trip.
 */
package com.milerix.manager.push.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(value=JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"alert",
	"sound",
	"badge"
})
public class APPushApsBean {

	@JsonProperty("alert")
	private String alert;
	@JsonProperty("sound")
	private String sound;
	@JsonProperty("badge")
	private String badge;
	// Ignored as a property so it is not written as a nested object; the any-getter below spreads
	// its entries at the same level as alert, sound and badge.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonProperty("alert")
	public String getAlert() {
		return alert;
	}

	@JsonProperty("badge")
	public String getBadge() {
		return badge;
	}

	@JsonProperty("sound")
	public String getSound() {
		return sound;
	}

	// Jackson calls this for each incoming key with no matching property; a repeated key
	// overwrites the earlier value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("alert")
	public void setAlert(String alert) {
		this.alert = alert;
	}

	@JsonProperty("badge")
	public void setBadge(String badge) {
		this.badge = badge;
	}

	@JsonProperty("sound")
	public void setSound(String sound) {
		this.sound = sound;
	}

}
