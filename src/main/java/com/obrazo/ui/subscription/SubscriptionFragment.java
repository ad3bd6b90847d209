/*
 * Displays one text label fed by SubscriptionViewModel's getText() stream. onCreateView obtains
 * the view model, inflates the layout, and rewrites the label on each emitted value.
 */
package com.obrazo.ui.subscription;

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

import com.obrazo.R;

public class SubscriptionFragment extends Fragment {

    private SubscriptionViewModel subscriptionViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so it outlives configuration changes but is
        // not shared with other fragments.
        subscriptionViewModel =
                ViewModelProviders.of(this).get(SubscriptionViewModel.class);
        View root = inflater.inflate(R.layout.fragment_subscription, container, false);
        final TextView textView = root.findViewById(R.id.text_subscription);
        // Observing with the view's lifecycle owner stops updates when the view is destroyed, so a
        // view rebuilt after a tab switch never gets text from an old observer.
        subscriptionViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
