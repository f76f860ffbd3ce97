/*
 * Declares notification storage operations: varargs insert and update, a no-argument delete, and
 * loadAll returning the stored list.
 */
package com.elsatec.mobokey.models;

import java.util.List;

public interface NotificationDataInterface {

  public void insert(NotificationDataModel...notificationDataModels);

  public void update(NotificationDataModel...notificationDataModels);

  public void delete();

  public List<NotificationDataModel> loadAll();

}
