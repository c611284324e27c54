package com.evlazo.yourradioappsinglestation.services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class ParserM3U {

	/**
	 * Parse the m3u from location and return all valid urls found in it
	 */
	public LinkedList<String> getRawUrl(String location){
		LinkedList<String> list = new LinkedList<String>();
		try {
			URLConnection conn = getConnection(location);
			list = getRawUrl(conn);
			return list;
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		// Reached only when the URL is malformed or cannot be opened.
		list.add(location); // the location could not be opened, use it as is
		return list;
	}

	public LinkedList<String> getRawUrl(URLConnection conn){
		String line = "";
		LinkedList<String> list = new LinkedList<String>();
		try {
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			try {
				// A read error mid-file keeps the entries gathered so far.
				while ((line = br.readLine()) != null){
					line = parseLine(line);
					if (line!=null && !line.equals(""))
						list.add(line);
				}
			} catch (IOException e) {
			}
			br.close();
		} catch (MalformedURLException e) {
		} catch (IOException e) {
			// When the playlist cannot be opened its URL is the only entry; a failed close keeps the entries read.
			list.add(conn.getURL().toString());
			return list;
		}
		// The playlist URL is always appended last, even after entries were found, so the list is
		// never empty.
		list.add(conn.getURL().toString()); // add the m3u file url itself as a fallback
		return list;
	}

	private String parseLine(String line){
		if (line==null)
			return null;
		line = line.trim();
		if (line.indexOf("http")>=0)
			line = line.substring(line.indexOf("http"));
		else line = "";
		return line;
	}

	private URLConnection getConnection(String location)throws MalformedURLException, IOException{
		URL url = new URL(location);
		URLConnection conn = url.openConnection();
		return conn;
	}
}
