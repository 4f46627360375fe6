/*
 * Generic base whose subclasses return a configuration payload of type T.
 */
package org.midatra.smartproxy.domain;

public abstract class ProxyConfig<T> {
	public abstract T getConfig();
}
