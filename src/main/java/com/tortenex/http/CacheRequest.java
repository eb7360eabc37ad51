/*
 * Holds the URL, optional conditional-request validators and form parameters that HttpLoader.fetch
 * turns into a single POST.
 */
package com.tortenex.http;

import java.util.List;

import org.apache.http.NameValuePair;

public class CacheRequest {
    private String url;
    /**
     * When non-empty, HttpLoader sends this as If-Modified-Since, and etag as If-None-Match.
     */
    private String lastModified;
    private String etag;
    /**
     * When params is null, the POST is sent with no body.
     */
    private List<NameValuePair> params;

    public List<NameValuePair> getParams() {
        return params;
    }

    public void setParams(List<NameValuePair> params) {
        this.params = params;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLastModified() {
        return this.lastModified;
    }

    public String getEtag() {
        return this.etag;
    }

    @Override
    public String toString() {
        return this.url == null ? super.toString() : this.url;
    }
}
