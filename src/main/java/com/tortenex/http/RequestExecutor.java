/*
 * Static entry point that passes a CacheRequest to the shared HttpLoader and returns its body.
 */
package com.tortenex.http;

public class RequestExecutor {
	
	public static String execute(CacheRequest request){
		return HttpLoader.getInstance().fetch(request);
	}
}
