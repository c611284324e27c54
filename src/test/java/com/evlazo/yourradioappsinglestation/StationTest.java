package com.evlazo.yourradioappsinglestation;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Arrays;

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
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start(); // paths with no context answer 404
		base = "http://127.0.0.1:" + server.getAddress().getPort();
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
}
