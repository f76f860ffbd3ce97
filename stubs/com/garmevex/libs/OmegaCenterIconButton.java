// Stand-in for OmegaCenterIconButton (not served): a plain AppCompat button, inflated from
// layouts. It reads none of the checked-in com.garmevex.libs.centericonbutton.R ids, which can't
// match the app's resource table.
package com.garmevex.libs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class OmegaCenterIconButton extends AppCompatButton {

    public OmegaCenterIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
