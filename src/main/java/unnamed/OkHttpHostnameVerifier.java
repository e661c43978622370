/*
 * Hostname verifier that passes the hostname and SSL session unchanged to the static OkHttp.a and
 * returns its answer.
 */
package unnamed;

import com.github.catvod.net.OkHttp;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class OkHttpHostnameVerifier implements HostnameVerifier {
	@Override
	public final boolean verify(String s, SSLSession session) {
		return OkHttp.a(s, session);
	}
}
