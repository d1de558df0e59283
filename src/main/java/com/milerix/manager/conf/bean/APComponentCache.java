/*
 * Component entry that adds a max_age value, which defaults to -1 when the JSON gives none. It
 * keeps its own extra-properties map and overrides both the any-getter and the any-setter. Unknown
 * keys therefore land here, and the map declared in the base class stays empty for this type.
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
public class APComponentCache extends APComponent {

	@JsonProperty("max_age")
	private Long maxAge;

	@JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public APComponentCache() {
		super();
		this.maxAge = -1L;
	}

	@Override
	@JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }
	
	@JsonProperty("max_age")
	public Long getMaxAge() {
		return maxAge;
	}

	@Override
	@JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
	
	@JsonProperty("max_age")
	public void setMaxAge(Long maxAge) {
		this.maxAge = maxAge;
	}
}
