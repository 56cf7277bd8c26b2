package com.bravimex.bravimex.sdk.client.exception;

/**
 * Signals a request that reached the server but did not give the expected answer, as opposed to a
 * network or parsing error.
 */
public class HttpFailureException extends RuntimeException {
}
