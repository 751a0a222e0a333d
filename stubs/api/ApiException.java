// Stand-in for Play services' ApiException: a failed call with its status code.
package api;

public class ApiException extends Exception {

    /**
     * Keeps no Status, so the code survives only in the message; the library's exception takes a
     * Status and has getStatusCode.
     */
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
