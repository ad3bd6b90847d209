/*
 * Holds the subscription screen's text in LiveData, fixed at construction; callers get a read-only
 * view and cannot change it.
 */
package com.obrazo.ui.subscription;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SubscriptionViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public SubscriptionViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is subscription fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
