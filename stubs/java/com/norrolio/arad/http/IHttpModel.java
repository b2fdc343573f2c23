// Stand-in for the maker's Arad library: the shape of a server answer.
package com.norrolio.arad.http;

public interface IHttpModel<T> {
    boolean success();

    T getResults();

    String getErrorCode();

    String getMsg();
}
