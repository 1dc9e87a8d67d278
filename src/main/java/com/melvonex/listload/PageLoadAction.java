/*
 * An Rx success callback bound to the page number at request time, so the fragment knows which
 * page a result belongs to even if its page field has changed since. It casts the value to
 * PageResult.
 */
package com.melvonex.listload;

/**
 * 把某一页的请求结果转交给Fragment处理
 */
final class PageLoadAction implements rx.functions.Action1 {
    private final BaseListLoadFragment host;
    private final int page;
    
    private PageLoadAction(BaseListLoadFragment host,int page) {
        this.host = host;
        this.page = page;
    }
    
    public static rx.functions.Action1 create(BaseListLoadFragment host,int page) {
        return new PageLoadAction(host,page);
    }
    
    @Override
    public void call(Object o) {
        host.handlePageResult(page,(PageResult) o);
    }
    
}
