/*
 * Carries the note prompt's settings: integer flags for activity, first showing and frequency,
 * plus the note URLs and the prompt and button texts. The class has no property annotations, so
 * Jackson names its JSON keys after the getters and setters; for example, getUrlNoteiOS7 maps to
 * urlNoteiOS7. There is no NON_NULL setting here, so a default mapper writes the null texts and
 * URLs out as JSON nulls.
 */
package com.milerix.manager.conf.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true) // this will map just the attributes declared in this class and will ignore the others
public class APComponentNoteConf {
	
	private Integer isActive ;
	private Integer firstTime ;
	private Integer frequency ;
	private String urlNote ;
	private String urlNoteiOS7 ;
	private String txtNote ;
	private String txtBtnNoter ;
	private String txtBtnNoterJamais;
	private String txtBtnNoterPlusTard ;
	
	/**
	 * Defaults are isActive 0 (an integer, not a boolean), firstTime 1 and frequency 1. Every URL
	 * and text starts null.
	 */
	public APComponentNoteConf() {		
		super();
		this.isActive = 0;
		this.firstTime = 1;
		this.frequency = 1;
		this.urlNote = null;
		this.urlNoteiOS7 = null;
		this.txtNote = null;
		this.txtBtnNoter = null;
		this.txtBtnNoterJamais = null;
		this.txtBtnNoterPlusTard = null;
	}

	public Integer getFirstTime() {
		return firstTime;
	}

	public Integer getFrequency() {
		return frequency;
	}

	/**
	 * Serialized under the key isActive, which is derived from this getter's name.
	 */
	public Integer getIsActive() {
		return isActive;
	}

	public String getTxtBtnNoter() {
		return txtBtnNoter;
	}

	public String getTxtBtnNoterJamais() {
		return txtBtnNoterJamais;
	}

	public String getTxtBtnNoterPlusTard() {
		return txtBtnNoterPlusTard;
	}

	public String getTxtNote() {
		return txtNote;
	}

	public String getUrlNote() {
		return urlNote;
	}

	public String getUrlNoteiOS7() {
		return urlNoteiOS7;
	}

	public void setFirstTime(Integer firstTime) {
		this.firstTime = firstTime;
	}

	public void setFrequency(Integer frequency) {
		this.frequency = frequency;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public void setTxtBtnNoter(String txtBtnNoter) {
		this.txtBtnNoter = txtBtnNoter;
	}

	public void setTxtBtnNoterJamais(String txtBtnNoterJamais) {
		this.txtBtnNoterJamais = txtBtnNoterJamais;
	}

	public void setTxtBtnNoterPlusTard(String txtBtnNoterPlusTard) {
		this.txtBtnNoterPlusTard = txtBtnNoterPlusTard;
	}

	public void setTxtNote(String txtNote) {
		this.txtNote = txtNote;
	}

	public void setUrlNote(String urlNote) {
		this.urlNote = urlNote;
	}

	public void setUrlNoteiOS7(String urlNoteiOS7) {
		this.urlNoteiOS7 = urlNoteiOS7;
	}
}
