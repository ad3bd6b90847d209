/*
 * Shows the notifications screen by inflating its layout, getting the fragment's NotificationModel
 * and copying each text value the model publishes into one TextView. The model is scoped to this
 * fragment, so the same instance and its text outlast view recreation and configuration changes.
 */
package com.obrazo.ui.notification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.obrazo.R;

public class NotificationFragment extends Fragment {

    private NotificationModel notificationModel;
    private Context mContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        notificationModel =
                ViewModelProviders.of(this).get(NotificationModel.class);
        View root = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, root);
        mContext = root.getContext();

        final TextView textView = root.findViewById(R.id.text_notifications);
        // Observing with the view lifecycle owner stops updates once this view is destroyed, and
        // the current value is delivered as soon as the view becomes active.
        notificationModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
