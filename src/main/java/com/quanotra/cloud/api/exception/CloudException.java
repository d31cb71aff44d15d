/*
 * Unchecked exception that can carry a CloudErrorType resolved from a server error code.
 */
package com.quanotra.cloud.api.exception;

/** Cloud API Exception */
public class CloudException extends RuntimeException {
    private CloudErrorType errorType;

    public CloudException() {
        super();
    }

    public CloudException(String message, String code) {
        super(message);
        this.errorType = CloudErrorType.getFromCode(code);
    }

    public CloudException(String message, Throwable cause) {
        super(message, cause);
    }

    public CloudException(Throwable cause) {
        super(cause);
    }

    /**
     * Returns null when the exception was built without a code or the code matched no type.
     * Otherwise it returns the enum's own code, so a code passed as "e10005" comes back as
     * "E10005".
     */
    public String getErrorCode () {
        if (errorType != null) {
            return errorType.getCode();
        }

        return null;
    }
}
