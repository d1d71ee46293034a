// Stand-in for the web hosts the mod reads (pastebin.com, recipes.example): a local HTTPS server.
package webhosts;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Serves FOLDER/host/path (e.g. FOLDER/pastebin.com/raw/iA1s0aRD) over HTTPS on port 443, or 404.
 * The PlayerStats flag always refuses, whatever the folder holds. The JVM that reads it is pointed
 * here by settings: jdk.net.hosts.file=stubs/webhosts/hosts and javax.net.ssl.trustStore (with its
 * password), the store this server makes with keytool when it is missing and serves its key from.
 * Usage: WebHosts FOLDER (run with the same two trust store settings).
 */
public class WebHosts
{
	public static final String PLAYERSTATS_FLAG = "/raw/1mYGQ2Cu";
	private static HttpsServer server;
	
	public static void main(String[] args) throws Exception
	{
		start(new File(args[0]));
		System.out.println("Serving " + args[0] + " on port 443");
	}
	
	public static synchronized void start(File folder) throws Exception
	{
		if(server != null)
			return;
		String store = System.getProperty("javax.net.ssl.trustStore", "target/webhosts.p12");
		String pass = System.getProperty("javax.net.ssl.trustStorePassword", "webhosts");
		if(!new File(store).isFile())
		{
			new File(store).getAbsoluteFile().getParentFile().mkdirs();
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", store,
					"-storepass", pass, "-alias", "webhosts", "-keyalg", "EC", "-validity", "3650", "-dname", "CN=webhosts",
					"-ext", "san=dns:pastebin.com,dns:recipes.example").inheritIO().start();
			if(keytool.waitFor() != 0)
				throw new IOException("keytool could not make " + store);
		}
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try(InputStream in = new FileInputStream(store))
		{
			keys.load(in, pass.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keys, pass.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		
		HttpsServer s = HttpsServer.create(new InetSocketAddress(443), 0);
		s.setHttpsConfigurator(new HttpsConfigurator(tls));
		s.createContext("/", exchange ->
		{
			String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
			String path = exchange.getRequestURI().getPath();
			File file = new File(new File(folder, host), path);
			byte[] body = null;
			if(host.equals("pastebin.com") && path.equals(PLAYERSTATS_FLAG))
				body = "{\"psinten\":false}".getBytes(StandardCharsets.UTF_8);
			else if(file.isFile())
				body = Files.readAllBytes(file.toPath());
			// A 404 here carries no body at all, unlike pastebin.com, whose not-found answer is an
			// HTML page.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if(body != null)
				try(OutputStream out = exchange.getResponseBody())
				{
					out.write(body);
				}
			exchange.close();
		});
		s.start();
		server = s;
	}
}
