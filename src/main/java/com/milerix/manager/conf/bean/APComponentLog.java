/*
 * Describes the Log component: an on/off flag, a stream URL and three sub-blocks keyed sdk, app
 * and ws, each with the same stream, level, display and active settings. Values reach the private
 * fields through their @JsonProperty annotations, since the outer class has getters but no
 * setters. Unlike the other component entries it does not extend the base component, so it has no
 * timeout, delay or extra-properties map. Fields absent from the JSON stay at false or null.
 */
package com.milerix.manager.conf.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class APComponentLog {

	/**
	 * This field is a primitive, so a missing key reads as false rather than null.
	 */
	@JsonProperty("active")
	private boolean active;

	@JsonProperty("stream_url")
	private String streamUrl;
	
	/**
	 * The three sub-blocks start null, so a freshly built instance has no sdk, app or ws settings
	 * until JSON supplies them.
	 */
	@JsonProperty("sdk")
	private StreamSDKLog sdk;

	@JsonProperty("app")
	private StreamAppLog app;

	@JsonProperty("ws")
	private StreamWSLog ws;
	
	public StreamAppLog getApp() {
		return app;
	}

	public StreamSDKLog getSdk() {
		return sdk;
	}

	public String getStreamUrl() {
		return streamUrl;
	}

	public StreamWSLog getWs() {
		return ws;
	}
	
	public boolean isActive() {
        return active;
    }
	
	/**
	 * Each nested block is rendered through its own toString, or as null when it is absent. Every
	 * value is wrapped in single quotes.
	 */
	@Override
	public String toString() {
		return "APComponentLog{" +
		        "app = '" + app + '\'' +
		        ",active = '" + active + '\'' +
		        ",sdk = '" + sdk + '\'' +
		        ",ws = '" + ws + '\'' +
		        ",stream_url = '" + streamUrl + '\'' +
		        "}";
	}

	/**
	 * Settings block for the app stream. The sdk and ws classes below have the same four keys and
	 * behave the same way; they differ only in the prefix their toString prints.
	 */
	public class StreamAppLog {
		/**
		 * Each flag is a primitive, so an instance built here holds false for every flag and null
		 * for level.
		 */
		@JsonProperty("stream")
		private boolean stream;
	
		@JsonProperty("level")
		private String level;
	
		@JsonProperty("display")
		private boolean display;
	
		@JsonProperty("active")
		private boolean active;
	
		public StreamAppLog(){}
	
		public String getLevel() {
			return this.level;
		}
	
		public boolean isActive() {
			return this.active;
		}
	
		public boolean isDisplay() {
			return this.display;
		}
	
		public boolean isStream() {
			return this.stream;
		}
	
		public void setActive(boolean active) {
			this.active = active;
		}
	
		public void setDisplay(boolean display) {
			this.display = display;
		}
	
		public void setLevel(String level) {
			this.level = level;
		}
	
		public void setStream(boolean stream) {
			this.stream = stream;
		}
	
		@Override
	    public String toString() {
	        return "App{" +
	                "stream = '" + stream + '\'' +
	                ",level = '" + level + '\'' +
	                ",display = '" + display + '\'' +
	                ",active = '" + active + '\'' +
	                "}";
	    }
	}

	/**
	 * Same layout as the app block, printed with the prefix Sdk.
	 */
	public class StreamSDKLog {
		
		@JsonProperty("stream")
		private boolean stream;
	
		@JsonProperty("level")
		private String level;
	
		@JsonProperty("display")
		private boolean display;
	
		@JsonProperty("active")
		private boolean active;
	
		public StreamSDKLog(){}
	
		public String getLevel() {
			return this.level;
		}
	
		public boolean isActive() {
			return this.active;
		}
	
		public boolean isDisplay() {
			return this.display;
		}
	
		public boolean isStream() {
			return this.stream;
		}
	
		public void setActive(boolean active) {
			this.active = active;
		}
	
		public void setDisplay(boolean display) {
			this.display = display;
		}
	
		public void setLevel(String level) {
			this.level = level;
		}
	
		public void setStream(boolean stream) {
			this.stream = stream;
		}
	
		@Override
	    public String toString() {
	        return "Sdk{" +
	                "stream = '" + stream + '\'' +
	                ",level = '" + level + '\'' +
	                ",display = '" + display + '\'' +
	                ",active = '" + active + '\'' +
	                "}";
	    }
	}

	public class StreamWSLog {
		
		@JsonProperty("stream")
		private boolean stream;
	
		@JsonProperty("level")
		private String level;
	
		@JsonProperty("display")
		private boolean display;
	
		@JsonProperty("active")
		private boolean active;
		
		public StreamWSLog(){}
	
		public String getLevel() {
			return this.level;
		}
	
		public boolean isActive() {
			return this.active;
		}
	
		public boolean isDisplay() {
			return this.display;
		}
	
		public boolean isStream() {
			return this.stream;
		}
	
		public void setActive(boolean active) {
			this.active = active;
		}
	
		public void setDisplay(boolean display) {
			this.display = display;
		}
	
		public void setLevel(String level) {
			this.level = level;
		}
	
		public void setStream(boolean stream) {
			this.stream = stream;
		}	
	
		@Override
	    public String toString() {
	        return "Ws{" +
	                "stream = '" + stream + '\'' +
	                ",level = '" + level + '\'' +
	                ",display = '" + display + '\'' +
	                ",active = '" + active + '\'' +
	                "}";
	    }
	}
}
