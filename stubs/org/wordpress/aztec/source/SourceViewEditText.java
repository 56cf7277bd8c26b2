// Stand-in for org.wordpress.aztec.source.SourceViewEditText of WordPress's Aztec editor
// (org.wordpress:aztec), which no registry here serves: the editor of the raw HTML, shown in place
// of the visual editor while the toolbar's HTML button is on.
package org.wordpress.aztec.source;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class SourceViewEditText extends AppCompatEditText {

    public SourceViewEditText(Context context) {
        super(context);
    }

    public SourceViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SourceViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
