/*
 * Contract for a proxy that reports its status, endpoint and selected strategy, and that starts,
 * stops and takes new configuration through Kotlin suspend functions that receive a Continuation.
 */
package org.midatra.smartproxy.domain;

import java.net.Proxy;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppProxy
{
	ConnectionStatus getConnectionStatus();

	String getHost();

	Integer getPort();

	Proxy.Type getProxyType();

	String getSelectedStrategy();

	Object start(Continuation<? super Unit> continuation);

	Object stop(Continuation<? super Unit> continuation);

	Object updateConfig(ProxyConfig<?> proxyConfig, Continuation<? super Unit> continuation);

	final class DefaultImpls
	{
		/**
		 * Default used by implementations that do not override getProxyType: it always reports
		 * HTTP.
		 */
		public static Proxy.Type getProxyType(AppProxy appProxy)
		{
			return Proxy.Type.HTTP;
		}
	}
}
