/*
 * Tests playlist resolution against a loopback HTTP server started once for the class, which
 * serves one M3U and one PLS playlist of two streams each. One test expects a location that cannot
 * be opened to come back alone in a one-item list. The other captures what Main prints by swapping
 * System.out and expects the streams in file order, with the playlist location last.
 */
package com.evlazo.yourradioappsinglestation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.evlazo.yourradioappsinglestation.services.ParserM3U;
import com.evlazo.yourradioappsinglestation.services.ParserPLS;
import com.sun.net.httpserver.HttpServer;

public class StationTest {

	private static HttpServer server;
	private static String base;

	@BeforeClass
	public static void startServer() throws IOException{
		// Port 0 lets the system choose a free port, so base is built from the bound address
		// rather than from a fixed number.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The blank line and the padded second URL require the parser to skip empty lines and trim
		// entries.
		serve("/station.m3u", "#EXTM3U\n#EXTINF:-1,Station\nhttp://one.example/live\n\n  http://two.example/live  \n");
		// The upper-case extension checks that Main lower-cases the location before matching.
		serve("/station.PLS", "[playlist]\nNumberOfEntries=2\nFile1=http://one.example/live\nTitle1=One\nLength1=-1\n"
				+ "File2=http://two.example/live\nTitle2=Two\nLength2=-1\nVersion=2\n");
		server.start(); // paths with no context answer 404
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static void serve(String path, String body){
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
	}

	@AfterClass
	public static void stopServer(){
		server.stop(0);
	}

	@Test
	public void unopenedLocationIsGivenBackAlone(){
		assertEquals(Arrays.asList("no url"), new ParserM3U().getRawUrl("no url"));
		assertEquals(Arrays.asList("no url"), new ParserPLS().getRawUrl("no url"));
		assertEquals(Arrays.asList(base + "/missing.m3u"), new ParserM3U().getRawUrl(base + "/missing.m3u"));
		assertEquals(Arrays.asList(base + "/missing.pls"), new ParserPLS().getRawUrl(base + "/missing.pls"));
	}

	@Test
	public void startPrintsStreamsInOrderThenPlaylist(){
		assertEquals(Arrays.asList("http://one.example/live", "http://two.example/live", base + "/station.m3u"), start(base + "/station.m3u"));
		assertEquals(Arrays.asList("http://one.example/live", "http://two.example/live", base + "/station.PLS"), start(base + "/station.PLS"));
		assertEquals(Arrays.asList(Config.RADIO_STREAM_URL), start()); // the station, a direct stream
	}

	private static List<String> start(String... args){
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// System.out is restored in finally even if main throws, so later tests still print
		// normally.
		System.setOut(new PrintStream(bytes, true));
		try {
			Main.main(args);
		} finally {
			System.setOut(out);
		}
		// The \R pattern splits on any line break that println writes, and split drops the
		// trailing empty string.
		return Arrays.asList(bytes.toString().split("\\R"));
	}
}
