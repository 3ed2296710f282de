package com.asmolgam.quiz.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that layouts of the quiz use for item text.
 */
public class ScalableTextView extends TextView {
	/**
	 * The two-argument constructor lets layouts inflate it from XML.
	 */
	public ScalableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
