/*
 * Groups every named component of the online configuration under its JSON key, from Ad through
 * Feedback. The constructor builds a default instance for each slot. After Jackson reads a
 * COMPONENTS object, any component the JSON does not mention keeps those defaults, while a
 * mentioned one is replaced by a freshly built instance filled from the JSON. Most slots use the
 * base component type; Device, Cache, Note, Log and Feedback use their own classes so that their
 * extra keys are read. Null slots are left out on output, and unknown keys go to the
 * additional-properties map.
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

/**
 * The order names thirteen keys. Cache, Tuto and Version are not named, so they are written after
 * the listed ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true) // this will map just the attributes declared in this class and will ignore the others
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"Ad",
"Poll",
"Location",
"Push",
"Device",
"Crash",
"Note",
"Stat",
"Dialog",
"NetworkQuality",
"Online",
"Log",
"Feedback"
})
public class APComponents {

	@JsonProperty("Ad")
	private APComponent Ad;
	@JsonProperty("Poll")
	private APComponent Poll;
	@JsonProperty("Location")
	private APComponent Location;
	@JsonProperty("Push")
	private APComponent Push;
	@JsonProperty("Device")
	private APComponentDevice Device;
	@JsonProperty("Crash")
	private APComponent Crash;
	@JsonProperty("Cache")
	private APComponentCache Cache;
	@JsonProperty("Note")
	private APComponentNote Note;
	@JsonProperty("Stat")
	private APComponent Stat;
	@JsonProperty("Tuto")
	private APComponent Tuto;
	@JsonProperty("Dialog")
	private APComponent Dialog;
	@JsonProperty("NetworkQuality")
	private APComponent NetworkQuality;
	@JsonProperty("Online")
	private APComponent Online;
	@JsonProperty("Version")
	private APComponent Version;
	@JsonProperty("Log")
	private APComponentLog Log;
	@JsonProperty("Feedback")
	private APComponentFeedback Feedback;


    // Filled by setAdditionalProperty while reading, and written out as top-level keys by
    // getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Each slot gets its own instance, so changing one component does not affect another. Log gets
	// an empty log entry whose sub-blocks are null.
	public APComponents(){
		super();
		Ad = new APComponent();
		Poll = new APComponent();
		Location = new APComponent();
		Push = new APComponent();
		Device = new APComponentDevice();
		Crash = new APComponent();
		Cache = new APComponentCache();
		Note = new APComponentNote();
		Stat = new APComponent();
		Tuto = new APComponent();
		Dialog = new APComponent();
		NetworkQuality = new APComponent();
		Online = new APComponent();
		Version = new APComponent();
		Log = new APComponentLog();
		Feedback = new APComponentFeedback();
	}
	
	  // The getters return the live instances, so a caller that edits them changes what a later
	  // save writes.
	  public APComponent getAd() {
	    return Ad;
	  }

	  @JsonAnyGetter
	  public Map<String, Object> getAdditionalProperties() {
	    return this.additionalProperties;
	  }

	  public APComponentCache getCache() {
	    return Cache;
	  }

	  public APComponent getCrash() {
	    return Crash;
	  }

	  public APComponentDevice getDevice() {
	    return Device;
	  }

	  public APComponent getDialog() {
	    return Dialog;
	  }

	  public APComponentFeedback getFeedback() {
	      return Feedback;
	  }

	  public APComponent getLocation() {
	    return Location;
	  }

	  public APComponentLog getLog() {
	    return Log;
	  }

	  public APComponent getNetworkQuality() {
	    return NetworkQuality;
	  }

	  public APComponentNote getNote() {
	    return Note;
	  }

	  public APComponent getOnline() {
	    return Online;
	  }

	  public APComponent getPoll() {
	    return Poll;
	  }

	  public APComponent getPush() {
	    return Push;
	  }

	  public APComponent getStat() {
	    return Stat;
	  }
	  
	  public APComponent getTuto() {
	    return Tuto;
	  }

	  public APComponent getVersion() {
	    return Version;
	  }

	  public void setAd(APComponent Ad) {
	    this.Ad = Ad;
	  }

	  // A repeated key overwrites the earlier value, because HashMap.put replaces it.
	  @JsonAnySetter
	  public void setAdditionalProperty(String name, Object value) {
	    this.additionalProperties.put(name, value);
	  }

	  public void setCache(APComponentCache Cache) {
	    this.Cache = Cache;
	  }

	  public void setCrash(APComponent Crash) {
	    this.Crash = Crash;
	  }

	  public void setDevice(APComponentDevice Device) {
	    this.Device = Device;
	  }

	  public void setDialog(APComponent Dialog) {
	    this.Dialog = Dialog;
	  }

	  public void setFeedback(APComponentFeedback feedback) {
	      this.Feedback = feedback;
	  }

	  public void setLocation(APComponent Location) {
	    this.Location = Location;
	  }
	  
	  public void setLog(APComponentLog Log) {
	    this.Log = Log;
	  }

	  public void setNetworkQuality(APComponent NetworkQuality) {
	    this.NetworkQuality = NetworkQuality;
	  }

	  public void setNote(APComponentNote Note) {
	    this.Note = Note;
	  }

	  public void setOnline(APComponent Online) {
	    this.Online = Online;
	  }

	  public void setPoll(APComponent Poll) {
	    this.Poll = Poll;
	  }

	  public void setPush(APComponent Push) {
	    this.Push = Push;
	  }

	  public void setStat(APComponent Stat) {
	    this.Stat = Stat;
	  }
	  
	  public void setTuto(APComponent Tuto) {
	    this.Tuto = Tuto;
	  }
	  
	  public void setVersion(APComponent Version) {
	    this.Version = Version;
	  }
	
}
