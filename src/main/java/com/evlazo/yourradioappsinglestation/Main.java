package com.evlazo.yourradioappsinglestation;

import java.util.LinkedList;

import com.evlazo.yourradioappsinglestation.services.ParserM3U;
import com.evlazo.yourradioappsinglestation.services.ParserPLS;

public class Main {

	/**
	 * Resolve the station, or the location given, and print its stream urls in the order to try them
	 */
	public static void main(String[] args){
		String location = args.length>0 ? args[0] : Config.RADIO_STREAM_URL;
		// Lowercased only to match the extension, so ".PLS" counts too; the parsers still receive
		// location unchanged.
		String lower = location.toLowerCase();
		LinkedList<String> list = new LinkedList<String>();
		if (lower.endsWith(".pls"))
			list = new ParserPLS().getRawUrl(location);
		else if (lower.endsWith(".m3u"))
			list = new ParserM3U().getRawUrl(location);
		else list.add(location); // a direct stream
		for (String url : list)
			System.out.println(url);
	}
}
