/*
 * Holds the parts of one HTTP call exactly as given: the base URL, query options, headers, an
 * optional body and two timeouts. The constructor stores the references it receives, and each
 * getter returns the same reference, so later changes to a passed map or array are seen here.
 */
package com.beldavel.LLActivity.util;

import java.util.Map;

/**
 * One request for HttpTask. A negative timeout keeps the connection's default.
 */
public class HttpRequest {
    private final String baseUrl;
    /**
     * Query parameters; HttpTaskTest shows them URL-encoded and appended to the base URL in the
     * map's iteration order, so a LinkedHashMap keeps the order stable.
     */
    private final Map<String, String> options;
    private final Map<String, String> headers;
    /**
     * HttpTaskTest shows that a non-null body makes the request a POST, and that null leaves it a
     * GET.
     */
    private final byte[] postBody;
    private final int readTimeout;
    private final int connectTimeout;

    public HttpRequest(String baseUrl, Map<String, String> options, Map<String, String> headers, byte[] postBody, int readTimeout, int connectTimeout) {
        this.baseUrl = baseUrl;
        this.options = options;
        this.headers = headers;
        this.postBody = postBody;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, String> getOptions() {
        return options;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getPostBody() {
        return postBody;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }
}
