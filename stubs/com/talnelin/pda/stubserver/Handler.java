/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 */
package com.talnelin.pda.stubserver;

/**
 * One endpoint: reads the request and the store, returns the reply's {@code data} (wrapped by the
 * server as {status:200, message:"成功", data}) or throws {@link ApiError}.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request req, Store store) throws Exception;
}
