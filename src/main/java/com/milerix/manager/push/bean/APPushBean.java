/*
 * Jackson-mapped top-level push payload: a numeric push id, a nested aps object read through
 * APPushApsBean, a string-to-string datas map, a url and a message. Null fields are skipped on
 * output. Keys it does not declare are collected through the any-setter and written back flat
 * through the any-getter, which keeps them across a read and write round trip.
 */
package com.milerix.manager.push.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(value=JsonInclude.Include.NON_NULL)
public class APPushBean {

	@JsonProperty("idPush")
	private Integer idPush;
	/**
	 * Bound as a nested JSON object, so its own unknown keys end up in APPushApsBean's side map,
	 * not in this one.
	 */
	@JsonProperty("aps")
	private APPushApsBean aps;
	/**
	 * Declared as HashMap rather than Map, so Jackson builds a HashMap here and callers get and
	 * give that concrete type.
	 */
	@JsonProperty("datas")
	private HashMap<String, String> datas;
	@JsonProperty("url")
	private String url;
	@JsonProperty("message")
	private String message;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();
	
	/**
	 * Entries are written as sibling keys of idPush, aps and the rest, not under an
	 * additionalProperties key.
	 */
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}
	
	@JsonProperty("aps")
	public APPushApsBean getAps() {
		return aps;
	}

	
	@JsonProperty("datas")
	public HashMap<String, String> getDatas() {
		return datas;
	}

	@JsonProperty("idPush")
	public Integer getIdPush() {
		return idPush;
	}

	@JsonProperty("message")
	public String getMessage() {
		return message;
	}

	@JsonProperty("url")
	public String getUrl() {
		return url;
	}
	
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	@JsonProperty("aps")
	public void setAps(APPushApsBean aps) {
		this.aps = aps;
	}
	
	@JsonProperty("datas")
	public void setDatas(HashMap<String, String> datas) {
		this.datas = datas;
	}

	@JsonProperty("idPush")
	public void setIdPush(Integer idPush) {
		this.idPush = idPush;
	}

	@JsonProperty("message")
	public void setMessage(String message) {
		this.message = message;
	}

	@JsonProperty("url")
	public void setUrl(String url) {
		this.url = url;
	}

}
