/*
 * Note component entry that starts inactive and holds a nested conf block.
 */
package com.milerix.manager.conf.bean;

public class APComponentNote extends APComponent {
	
	private APComponentNoteConf conf;
	
	public APComponentNote() {
		super();
		this.setActive(false);
		this.conf = new APComponentNoteConf();	
	}

	public APComponentNoteConf getConf() {
		return conf;
	}
	
	/**
	 * Always returns 2, so a delay set through setDelay or read from JSON never reaches callers of
	 * this getter.
	 */
	@Override
	public Integer getDelay(){
		return 2;
	}

	public void setConf(APComponentNoteConf conf) {
		this.conf = conf;
	}
}
