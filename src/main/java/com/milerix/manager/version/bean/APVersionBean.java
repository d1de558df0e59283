/*
 * Holds the answer to the version check. Jackson maps each snake_case JSON key onto a boxed field,
 * so a key missing from the reply leaves its getter returning null. APVersionManager reads
 * has_newer, new_version, url, from_store, message and forced from it.
 */
package com.milerix.manager.version.bean;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "has_newer",
        "new_version",
        "url",
        "type",
        "forced",
        "message"
})
public class APVersionBean {

    // When true the update dialog cannot be dismissed, and refusing it exits the app.
    @JsonProperty("forced")
    private Boolean forced;
    // Chooses between opening url directly and downloading it as an APK to install.
    @JsonProperty("from_store")
    private Boolean fromStore;
    // Only a true value makes the update dialog appear at all.
    @JsonProperty("has_newer")
    private Boolean hasNewer;
    @JsonProperty("message")
    private String message;
    @JsonProperty("new_version")
    private String newVersion;
    @JsonProperty("url")
    private String url;

    @JsonProperty("forced")
    public Boolean getForced() {
        return forced;
    }

    @JsonProperty("from_store")
    public Boolean getFromStore() {
        return fromStore;
    }

    @JsonProperty("has_newer")
    public Boolean getHasNewer() {
        return hasNewer;
    }

    @JsonProperty("message")
    public String getMessage() {
        return message;
    }

    @JsonProperty("new_version")
    public String getNewVersion() {
        return newVersion;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("forced")
    public void setForced(Boolean forced) {
        this.forced = forced;
    }

    @JsonProperty("from_store")
    public void setFromStore(Boolean fromStore) {
        this.fromStore = fromStore;
    }

    @JsonProperty("has_newer")
    public void setHasNewer(Boolean hasNewer) {
        this.hasNewer = hasNewer;
    }

    @JsonProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @JsonProperty("new_version")
    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }
}
