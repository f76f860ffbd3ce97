package com.elsatec.mobokey.networkCalls.notification;

import com.elsatec.mobokey.models.ShareCarDataModel;

/**
 * Codes: 0 no unread notification (or the read failed); 1 unread notifications exist; 2 one
 * notification, in model. model is non-null only with code 2.
 */
public interface NotificationResponseListener {
    void notificationResponse(int resultCode, ShareCarDataModel model);
}
