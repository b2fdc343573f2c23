// Stand-in for the maker's Arad library: the error carried through the Rx chains, with the server code and message.
package com.norrolio.arad.error;

public class AradException extends Exception {
    private String error_code;
    private String oriError;

    public AradException() {
        super();
    }

    public AradException(String message) {
        super(message);
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getOriError() {
        return oriError;
    }

    public void setOriError(String oriError) {
        this.oriError = oriError;
    }

    @Override
    public String getMessage() {
        return oriError != null ? oriError : super.getMessage();
    }
}
