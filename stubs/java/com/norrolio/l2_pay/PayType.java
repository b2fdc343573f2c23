// Stand-in for the maker's l2_pay library: the payment providers.
package com.norrolio.l2_pay;

public enum PayType {
    ALI, WX
}
