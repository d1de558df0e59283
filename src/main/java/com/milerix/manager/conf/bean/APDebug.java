/*
 * Holds two debug switches, console and screen, which stay null until set because the constructor
 * assigns nothing.
 */
package com.milerix.manager.conf.bean;

public class APDebug {

	private Boolean console;
	private Boolean screen;

	public APDebug() {
		super();
	}

	public Boolean getConsole() {
		return console;
	}

	public Boolean getScreen() {
		return screen;
	}

	public void setConsole(Boolean console) {
		this.console = console;
	}

	public void setScreen(Boolean screen) {
		this.screen = screen;
	}
}
