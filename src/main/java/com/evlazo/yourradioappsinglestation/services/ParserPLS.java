package com.evlazo.yourradioappsinglestation.services;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedList;

public class ParserPLS {
	
	/**
	 * Parse the pls from location and return all valid urls found in it
	 */
	public LinkedList<String> getRawUrl(String location){
		LinkedList<String> list = new LinkedList<String>();
		try {
			URLConnection conn = getConnection(location);
			// On success the inner overload already adds the fallback, so return directly.
			list = getRawUrl(conn);
			return list;
		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
		// the location could not be opened, use it as is
		list.add(location);
		return list;
	}

	public LinkedList<String> getRawUrl(URLConnection conn){
		String line = "";
		LinkedList<String> list = new LinkedList<String>();
		BufferedReader br;
		try {
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			try {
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
			// Opening failed, so the pls URL alone is returned; a failed close keeps the entries read.
			list.add(conn.getURL().toString());
			return list;
		}
		// Fallback always appended, so callers can try it after the parsed entries.
		list.add(conn.getURL().toString()); // add the pls file url itself as a fallback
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
