/*
 * Receives ShareHistory status codes and a model, which is null except for code 2.
 */
package com.elsatec.mobokey.networkCalls.shareHistory;

import com.elsatec.mobokey.models.ShareCarDataModel;

public interface ShareHistoryResponseListener {
    void ShareHistoryResponse(int response,ShareCarDataModel shareCarDataModel);
}
