package com.prinono.xhjh.widgets.dialog;

/**
 * Views that let callers change how fast their animation runs.
 */
public interface Indeterminate {

	/**
	 * Set animation speed
	 * @param speed animation speed
	 */
	public void setAnimationSpeed(float speed);

}
