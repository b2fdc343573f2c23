// Stand-in for the maker's l2_shareutil library: the outcome of a share.
package com.norrolio.l2_shareutil.share;

public interface ShareListener {
    void shareSuccess();

    void shareFailure(Exception e);

    void shareCancel();
}
