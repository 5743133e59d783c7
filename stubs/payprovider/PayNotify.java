// Stand-in for a payment provider's notify call to the shop's server: once an order is paid,
// Alipay or WeChat posts it to the server (the one named by the system property daojia.server).
// The payment SDK stand-ins call it.
package payprovider;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class PayNotify {

	/** Posts key=value and the payment method to /notify/pay; true when the server accepts it. */
	public static boolean paid(String key, String value, String payment) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("daojia.server")
					+ "/notify/pay").openConnection();
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write((key + "=" + URLEncoder.encode(value, "UTF-8") + "&payment=" + payment)
						.getBytes(StandardCharsets.UTF_8));
			}
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"10000\"");
			}
		} catch (Exception e) {
			return false;
		}
	}
}
