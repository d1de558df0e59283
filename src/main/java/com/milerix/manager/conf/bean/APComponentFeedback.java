/*
 * Component entry that carries a nested network block. The block is created empty in the
 * constructor, so getNetwork is non-null unless setNetwork replaces it with null.
 */
package com.milerix.manager.conf.bean;

public class APComponentFeedback extends APComponent{

	private APComponentFeedbackNetwork network;

	public APComponentFeedback() {
		super();
		this.setActive(true);
		this.network = new APComponentFeedbackNetwork();
	}

	public APComponentFeedbackNetwork getNetwork() {
		return network;
	}

	public void setNetwork(APComponentFeedbackNetwork network) {
		this.network = network;
	}
}
