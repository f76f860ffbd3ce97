/*
 * Lets the user reach support from three buttons bound by ButterKnife: the e-mail and bug-report
 * buttons both go through sendEmail and differ only in the subject, while the call button opens
 * the phone dialer with the support number filled in.
 */
package com.elsatec.mobokey.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.elsatec.mobokey.R;

/**
 * Support contacts: e-mail support, call support, or report a bug by e-mail.
 */
public class ContactUs extends AppCompatActivity {
    @BindView(R.id.Toolbar_Top)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.btn_email_us)
    Button btnEmail;
    @BindView(R.id.btn_call_us)
    Button btnCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_email_us)
    void setBtnEmail() {
        sendEmail("Contacting Mobokey via Mobile App");
    }

    @OnClick(R.id.btn_call_us)
    void setBtnCall() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the number into the dialer; the user still places the call, so no
        // call permission is needed.
        callIntent.setData(Uri.parse("tel:" + "+1-555-010-0000"));
        startActivity(callIntent);
    }

    @OnClick(R.id.btn_report_a_bug)
    void setReportABug() {
        sendEmail("Report a bug");
    }

    /**
     * Opens Gmail with a mail to support; the signed-in user, if any, is added as CC.
     */
    private void sendEmail(String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "Sent from my phone");
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            // EXTRA_CC takes a String array, like EXTRA_EMAIL; with no signed-in user the mail
            // goes without a CC.
            intent.putExtra(Intent.EXTRA_CC, new String[]{currentUser.getEmail()});
        }
        intent.setType("text/html");
        // Setting the package limits the send to the Gmail app, so the chooser lists only Gmail's
        // targets.
        intent.setPackage("com.google.android.gm");
        startActivity(Intent.createChooser(intent, "Send mail"));
    }
}
