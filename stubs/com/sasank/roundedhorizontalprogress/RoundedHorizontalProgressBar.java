// Stand-in for com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar (a rounded horizontal progress bar that no registry here serves): a plain horizontal ProgressBar.
package com.sasank.roundedhorizontalprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RoundedHorizontalProgressBar extends ProgressBar {
    public RoundedHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
