/*
 * Part of the stand-in for the warehouse server (the real one cannot be reached here): see StubServer.
 */
package com.talnelin.pda.stubserver;

/**
 * A business error: the server answers {status: code, message, data: null} (HTTP 200), which the
 * app's request layer turns into an AppException with errCode = code.
 */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }
}
