/*
 * Holds balance figures as strings, so callers must parse them before doing any arithmetic.
 */
package com.business.shake.network.model;

import com.business.shake.base.BaseMarker;

public class MoneyMode implements BaseMarker {
    public String NB;// 累计
    public String RNB;// 累计可提
    public String allmoney;
    public String useNB;// 已提现
    public String useRNB;// 可提现
}
