/*
 * Holds app-wide constants: the stream address, an ad switch and an interstitial counter value.
 */
package com.evlazo.yourradioappsinglestation;

public class Config {

    public static final String RADIO_STREAM_URL ="http://stream.example:7217/live";
    public static final boolean ENABLE_ADMOB_ADS = true;
    public static final int INTERSTITIAL_COUNTER_NUMBER = 3;

}
