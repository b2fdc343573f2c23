/*
 * Maps the server's response envelope onto IHttpModel, exposing the code, message and payload by
 * field name.
 */
package com.norrolio.l4_clean.model;

import com.norrolio.arad.http.IHttpModel;

/**
 * Server response: {"succeed": code, "sucinfo": message, "datainfo": payload}; "000" is success.
 */
public class HttpModel<T> implements IHttpModel<T> {

    private String succeed;
    private String sucinfo;
    private T datainfo;

    @Override
    public boolean success() {
        // Putting the constant first gives false, not an exception, when the code is absent.
        return "000".equals(succeed);
    }

    @Override
    public T getResults() {
        return datainfo;
    }

    @Override
    public String getErrorCode() {
        return succeed;
    }

    @Override
    public String getMsg() {
        return sucinfo;
    }
}
