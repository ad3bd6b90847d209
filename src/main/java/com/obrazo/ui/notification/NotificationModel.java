/*
 * Holds the notifications screen's text in LiveData, starting from a fixed label, and hands
 * callers a read-only view so only this model can change it.
 */
package com.obrazo.ui.notification;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationModel extends ViewModel {

    private MutableLiveData<String> mText;

    public NotificationModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Notifications");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
