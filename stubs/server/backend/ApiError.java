// Stand-in of the app's backend: an error answer, {"succeed":code,"sucinfo":message}.
package backend;

public class ApiError extends RuntimeException {
    private final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    public String code() {
        return code;
    }
}
