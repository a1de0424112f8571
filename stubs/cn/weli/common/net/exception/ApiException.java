// Replacement for the cn.weli base library's ApiException: a failed request with the server's
// status code (or -1 when the server could not be reached).
package cn.weli.common.net.exception;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
