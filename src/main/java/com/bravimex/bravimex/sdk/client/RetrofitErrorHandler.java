package com.bravimex.bravimex.sdk.client;

import com.bravimex.bravimex.sdk.models.response.ErrorResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Reads the API's error code from a failed response.
 */
public class RetrofitErrorHandler {

    private RetrofitErrorHandler() {
    }

    /**
     * The error body is JSON such as {"error": 667}; its "error" value is returned. When there is
     * no error body, it does not parse, or it carries no code, the HTTP status code is returned
     * instead. baseUrl picks the environment whose converter reads the body.
     */
    public static int getErrorCode(Response<?> response, String baseUrl) {
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                ErrorResponse errorResponse = PBRestClient.<ErrorResponse>responseBodyConverter(
                        baseUrl, ErrorResponse.class, new Annotation[0]).convert(errorBody);
                // Gson leaves an int at 0 when "error" is absent, so 0 counts as no code. A real
                // code of 0 is reported as the HTTP status.
                if (errorResponse != null && errorResponse.error != 0) {
                    return errorResponse.error;
                }
            } catch (IOException | RuntimeException e) {
                Timber.e(e, "Unreadable error body");
            }
        }
        return response.code();
    }
}
