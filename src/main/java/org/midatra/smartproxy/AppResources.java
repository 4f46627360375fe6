/*
 * Empty holder that cannot be instantiated; its constructor only calls the Object constructor.
 */
package org.midatra.smartproxy;

public final class AppResources {
	private AppResources(){
		super();
	}
}
