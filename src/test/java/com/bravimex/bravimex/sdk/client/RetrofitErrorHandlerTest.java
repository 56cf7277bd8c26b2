/*
 * Checks that RetrofitErrorHandler.getErrorCode reads the code from a JSON error body's error
 * field, and uses the HTTP status when the body is not JSON.
 */
package com.bravimex.bravimex.sdk.client;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;

public class RetrofitErrorHandlerTest {

    private static final String ENV = "https://app.teamhub.example/api/";

    /**
     * Builds a failed Retrofit response labelled as JSON, whatever the body holds.
     */
    private static Response<Object> error(int status, String body) {
        return Response.error(status, ResponseBody.create(MediaType.parse("application/json"), body));
    }

    @Test
    public void readsTheCodeFromTheErrorBody() {
        assertEquals(667, RetrofitErrorHandler.getErrorCode(error(400, "{\"error\": 667}"), ENV));
    }

    @Test
    public void fallsBackToTheHttpStatus() {
        assertEquals(502, RetrofitErrorHandler.getErrorCode(error(502, "<html>Bad gateway</html>"), ENV));
    }
}
