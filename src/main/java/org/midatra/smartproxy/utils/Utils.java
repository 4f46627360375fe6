/*
 * Singleton holding a default proxy configuration as a JSON string that lists DNS resolvers and
 * TLS transport options.
 */
package org.midatra.smartproxy.utils;

public final class Utils {
	public static final Utils INSTANCE = new Utils();

	//language=json
	public static final String OUTLINE_DEFAULT_CONFIG = "{ \"dns\": [ { \"https\": { \"name\": \"1.1.1.1\" } }, { \"tls\": { \"name\": \"8.8.8.8\" } }, { \"udp\": { \"address\": \"[2620:fe::fe]:9953\" } } ], \"tls\": [ \"split:2\", \"tlsfrag:1\" ] }";


	private Utils(){
	}
}
