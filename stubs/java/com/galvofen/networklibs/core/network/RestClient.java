// Stand-in for the maker's network library com.galvofen.networklibs (not served).
package com.galvofen.networklibs.core.network;

import com.galvofen.networklibs.core.ApiService;

public class RestClient {
    private static RestClient instance;
    private final ApiService service = new ApiService() {
    };

    public static synchronized RestClient getInstance() {
        if (instance == null) instance = new RestClient();
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}
