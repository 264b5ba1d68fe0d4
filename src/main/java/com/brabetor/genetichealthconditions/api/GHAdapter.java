package com.brabetor.genetichealthconditions.api;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class GHAdapter {
    public static final String API_URL = "https://ghr.nlm.nih.gov/";
    /**
     * A null baseUrl falls back to the ghr.url system property, else API_URL. A new Retrofit
     * instance is built on every call, and the non-strict converter lets unknown XML elements
     * through.
     */
    public static GHApi createApi(String baseUrl){
        if(baseUrl == null){
            baseUrl = System.getProperty("ghr.url", API_URL);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .build();
        return retrofit.create(GHApi.class);
    }
}
