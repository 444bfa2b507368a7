package com.melrezo.shoppingguide.network;

/**
 * The envelope of an answer: status and data, and page, total and size where a list pages.
 */
public class ApiResponse<T> {

    private int status;
    private int page;
    private int total;
    private int size;
    private long server_time;
    private T data;

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
