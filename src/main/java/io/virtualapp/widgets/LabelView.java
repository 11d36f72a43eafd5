/*
 * A TextView that adds nothing; its one constructor serves layout inflation.
 */
package io.virtualapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LabelView extends TextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
