/*
 * Asks the shared ErrorDialogNotifier once in onCreate for the services availability code and
 * prints it. The same code is reused for both the button's notification and the error dialog.
 */
package com.nst.supremekustomztvbox.view.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.nst.supremekustomztvbox.R;

import app.common.ErrorDialogNotifier;

/**
 * Checks the platform services as an app does at start: shows the result code, and for an error
 * the user can fix, the error dialog; the button posts the error notification.
 */
public class ServicesCheckActivity extends FragmentActivity {
    /**
     * Request code passed to the error dialog; this class has no onActivityResult, so nothing here
     * reads it back.
     */
    public static final int REQUEST_CODE = 9000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorDialogNotifier notifier = ErrorDialogNotifier.getSharedInstance();
        int code = notifier.isGooglePlayServicesAvailable(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(getString(R.string.services_result, code));
        layout.addView(text);
        Button notify = new Button(this);
        notify.setText(R.string.services_notify);
        // The button reuses the code read in onCreate, so a later change in the services is not
        // seen until the activity is created again.
        notify.setOnClickListener(view -> notifier.showErrorNotification(this, code));
        layout.addView(notify);
        setContentView(layout);
        // The dialog appears only for codes the notifier calls user-recoverable; for other codes
        // the screen just prints them. The null last argument is passed as is.
        if (notifier.isUserRecoverableError(code)) {
            notifier.showErrorDialog(this, code, REQUEST_CODE, null);
        }
    }
}
