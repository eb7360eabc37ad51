/*
 * Performs synchronous HTTP POSTs for CacheRequests with Apache HttpClient and returns the
 * response body as a string. Each fetch builds a fresh client with 30-second timeouts and the
 * retry handler below, executes the request, then shuts the client down. No connections are reused
 * across calls. An invalid request, a caught failure and an empty body all give "".
 */
package com.tortenex.http;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpLoader {
	private static HttpLoader instance;

	public static HttpLoader getInstance() {
		return instance == null ? (instance = new HttpLoader()) : instance;
	}

	private ResponseHandler<String> responseHandler = new ResponseHandler<String>() {
		@Override
		public String handleResponse(HttpResponse response)
				throws ClientProtocolException, IOException {
			return readBody(response);
	    }
		
		public String readBody(HttpResponse response) throws ClientProtocolException, IOException {
			HttpEntity entity = response.getEntity();
			// Decodes with the charset declared in the entity's Content-Type, falling back to
			// UTF-8. A response with no entity gives "".
			return entity != null ? new String(
					EntityUtils.toByteArray(entity), EntityUtils.getContentCharSet(entity) == null ? HTTP.UTF_8 : EntityUtils.getContentCharSet(entity)) : "";
	      }
	   };

	   private HttpRequestRetryHandler retryHandler = new HttpRequestRetryHandler() {
			@Override
			public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
				// executionCount counts the attempts made so far, so the handler stops retrying
				// after the third failure, allowing at most three executions in all.
				if (executionCount >= 3){
					return false;
				} else if (exception instanceof NoHttpResponseException){
					return true;
				}  else if (exception instanceof SSLHandshakeException){
					return false; 
				} else if (exception instanceof InterruptedIOException){
					return false;
				} else if (exception instanceof UnknownHostException){
					return false;
				} else if (exception instanceof ConnectException){
					return false;
				} else if (exception instanceof SSLException){
					return false;
				}

				HttpRequest request = (HttpRequest) context
						.getAttribute(ExecutionContext.HTTP_REQUEST);
				
				// NoHttpResponseException is retried above, while the listed TLS, timeout, host
				// and connect errors are not. Any other IOException is retried only for requests
				// without an enclosed entity. fetch always sends an HttpPost, which is
				// entity-enclosing, so those errors end here.
				if (! (request instanceof HttpEntityEnclosingRequest)){
					return true;
				}
				
				return false;
			}
		};

	public String fetch(CacheRequest request) {
		String content = "";
		DefaultHttpClient httpClient = null;
		HttpPost httpGet = null;

		// A URL that is null, empty or the literal text "null" returns "" without any network
		// call.
		if (request == null || StringUtils.isEmpty(request.getUrl())
				|| "null".equals(request.getUrl())) {
			Logger.info("galurl 为空");
			return content;
		}

		try {
			httpGet = new HttpPost(request.getUrl().trim());

			if ( ! StringUtils.isEmpty(request.getLastModified())) {
				httpGet.addHeader("If-Modified-Since", request.getLastModified());
			}

			if ( ! StringUtils.isEmpty(request.getEtag())) {
				httpGet.addHeader("If-None-Match", request.getEtag());
			}
			if(request.getParams()!=null){
				httpGet.setEntity(new UrlEncodedFormEntity(request.getParams(), HTTP.UTF_8));
			}
			httpClient = createClient(null);
			// The handler reads the body whatever the status code. For example, a 304 reply to the
			// conditional headers has no entity and yields "", while a 500 error page is returned
			// as content.
			content = httpClient.execute(httpGet, responseHandler);

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// This runs on every path, including after a caught exception, so each client created
			// in fetch is shut down.
			releaseResources(httpGet, httpClient);
		}

		return content;
	}

	private DefaultHttpClient createClient(String charset) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpParams httpParams = httpClient.getParams();
		// Allows up to 100 connections, 30000 ms connect and read timeouts and an 8192-byte socket
		// buffer. A null charset means UTF-8 for request content.
		ConnManagerParams.setMaxTotalConnections(httpParams, 100);
		HttpConnectionParams.setConnectionTimeout(httpParams, 1000 * 30);
		HttpConnectionParams.setSoTimeout(httpParams, 1000 * 30);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
		httpClient.getParams().setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, charset == null ? HTTP.UTF_8 : charset);
		httpClient.setHttpRequestRetryHandler(this.retryHandler);

		return httpClient;
	}

	private void releaseResources(HttpRequestBase request, HttpClient httpclient) {

		if (request != null && request.isAborted()) {
			request.abort();
		}

		if (httpclient != null) {
			// The client can't be used after its connection manager shuts down, which is why fetch
			// creates a new client on each call.
			httpclient.getConnectionManager().shutdown();
		}
	}
}
