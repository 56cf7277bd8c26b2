// Stand-in for org.wordpress.aztec.Aztec of WordPress's Aztec editor (org.wordpress:aztec), which
// no registry here serves: ties the visual editor, the HTML source editor and the toolbar
// together. The image getter is android.text.Html's, which the visual editor reads HTML with.
package org.wordpress.aztec;

import android.text.Html;

import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

public class Aztec {

    private final AztecText visualEditor;

    private Aztec(AztecText visualEditor) {
        this.visualEditor = visualEditor;
    }

    public static Aztec with(AztecText visualEditor, SourceViewEditText sourceEditor,
            AztecToolbar toolbar, IAztecToolbarClickListener toolbarClickListener) {
        toolbar.setEditor(visualEditor, sourceEditor);
        toolbar.setToolbarListener(toolbarClickListener);
        return new Aztec(visualEditor);
    }

    /** Loads the images of the HTML the visual editor is given. */
    public Aztec setImageGetter(Html.ImageGetter imageGetter) {
        visualEditor.setImageGetter(imageGetter);
        return this;
    }
}
