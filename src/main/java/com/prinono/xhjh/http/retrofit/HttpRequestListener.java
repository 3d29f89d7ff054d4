/*
 * Declares one no-argument callback, cancel(), that implementers supply with their own behavior.
 */
package com.prinono.xhjh.http.retrofit;

public interface HttpRequestListener{
    public void cancel();
}
