package com.evlato.puma.net.api;

/** Web pages of the app's server, relative to its base URL. */
public class WebUrls {
    public static final String INTRODUCE_URL = "h5/introduce";
}
