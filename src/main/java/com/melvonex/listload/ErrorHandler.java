/*
 * An Rx error callback that casts the emitted object to a Throwable and passes it to the host
 * fragment's showNetworkError, which rolls back the page and shows a toast.
 */
package com.melvonex.listload;

/**
 * 把请求错误转交给Fragment处理
 */
final class ErrorHandler implements rx.functions.Action1 {
    private final BaseListLoadFragment host;
    
    private ErrorHandler(BaseListLoadFragment host) {
        this.host = host;
    }
    
    public static rx.functions.Action1 create(BaseListLoadFragment host) {
        return new ErrorHandler(host);
    }
    
    @Override
    public void call(Object o) {
        host.showNetworkError((Throwable) o);
    }
    
}
