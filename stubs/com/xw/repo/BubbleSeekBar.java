// Stand-in for BubbleSeekBar (not served): a seek bar with float progress from bsb_min to bsb_max
// in bsb_section_count steps, inflated from layouts, with the three-argument listener the app
// implements.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BubbleSeekBar extends FrameLayout {

    private final SeekBar seekBar;

    private float min = 0;

    private float max = 100;

    private int sectionCount = 10;

    private float progress;

    private OnProgressChangedListener listener;

    /**
     * Reads the app attributes bsb_min, bsb_max, bsb_progress (default bsb_min) and
     * bsb_section_count by name; other attributes are ignored.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = Float.NaN;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            switch (attrs.getAttributeName(i)) {
                case "bsb_min": min = Float.parseFloat(value); break;
                case "bsb_max": max = Float.parseFloat(value); break;
                case "bsb_progress": progress = Float.parseFloat(value); break;
                case "bsb_section_count": sectionCount = Integer.parseInt(value); break;
            }
        }
        if (Float.isNaN(progress)) {
            progress = min;
        }
        seekBar = new SeekBar(context);
        seekBar.setMax(sectionCount);
        seekBar.setProgress(sectionOf(progress));
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // A drag reports each step, and its release reports the final value.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int section, boolean fromUser) {
                if (fromUser) {
                    progress = min + (max - min) * section / sectionCount;
                    if (listener != null) {
                        listener.onProgressChanged(BubbleSeekBar.this, progressInt(), progressFloat());
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.getProgressOnActionUp(BubbleSeekBar.this, progressInt(), progressFloat());
                    listener.getProgressOnFinally(BubbleSeekBar.this, progressInt(), progressFloat());
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the bar to the nearest step and, like the library, reports the value through
     * onProgressChanged and getProgressOnFinally.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        seekBar.setProgress(sectionOf(progress));
        if (listener != null) {
            listener.onProgressChanged(this, progressInt(), progressFloat());
            listener.getProgressOnFinally(this, progressInt(), progressFloat());
        }
    }

    /**
     * Also enables or disables dragging.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        seekBar.setEnabled(enabled);
    }

    private int sectionOf(float value) {
        return Math.round((value - min) / (max - min) * sectionCount);
    }

    private int progressInt() {
        return Math.round(progress);
    }

    /**
     * The value cut to one decimal, e.g. 0.25 gives 0.2 and 1.75 gives 1.7, the texts the app's
     * self-start timer expects. Float noise is rounded off first, so 0.99999 gives 1.0.
     */
    private float progressFloat() {
        return BigDecimal.valueOf(progress).setScale(4, RoundingMode.HALF_UP)
                .setScale(1, RoundingMode.DOWN).floatValue();
    }

    public interface OnProgressChangedListener {

        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }
}
