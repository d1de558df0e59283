/*
 * Plain holder for the feedback network settings, mapped by field annotations to duration, file,
 * frequence and the three level_* keys. Every value starts null because the constructor sets
 * nothing.
 */
package com.milerix.manager.conf.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

public class APComponentFeedbackNetwork {
	
	@JsonProperty("duration")
	private Integer duration;
	@JsonProperty("file")
	private String file;
	@JsonProperty("frequence")
	private Integer frequence;
	@JsonProperty("level_bad")
	private Integer levelBad;
	@JsonProperty("level_best")
	private Integer levelBest;
	@JsonProperty("level_good")
	private Integer levelGood;
	
	public APComponentFeedbackNetwork(){
				
	}

	public Integer getDuration() {
		return duration;
	}

	/**
	 * Returns the value mapped from the JSON key "file"; setFileURL writes the same field.
	 */
	public String getFileURL() {
		return file;
	}

	public Integer getFrequence() {
		return frequence;
	}

	public Integer getLevelBad() {
		return levelBad;
	}

	public Integer getLevelBest() {
		return levelBest;
	}

	public Integer getLevelGood() {
		return levelGood;
	}
	
	public void setDuration(Integer duration) {
		this.duration = duration;
	}

	public void setFileURL(String fileURL) {
		this.file = fileURL;
	}

	public void setFrequence(Integer frequence) {
		this.frequence = frequence;
	}

	public void setLevelBad(Integer levelBad) {
		this.levelBad = levelBad;
	}

	public void setLevelBest(Integer levelBest) {
		this.levelBest = levelBest;
	}

	public void setLevelGood(Integer levelGood) {
		this.levelGood = levelGood;
	}
	
	/**
	 * Prints the fields in the order duration, frequence, bad, good, best, then file, with file in
	 * quotes. Null values appear as "null".
	 */
	@Override
    public String toString() {
        return "APComponentFeedbackNetwork{" +
                "duration=" + duration +
                ", frequence=" + frequence +
                ", levelBad=" + levelBad +
                ", levelGood=" + levelGood +
                ", levelBest=" + levelBest +
                ", file='" + file + '\'' +                
                '}';
    }
}
