// Stand-in for org.wordpress.aztec.toolbar.AztecToolbar of WordPress's Aztec editor
// (org.wordpress:aztec), which no registry here serves: a row of buttons that toggle bold,
// italic, underline and strikethrough in the visual editor's selection, and switch between the
// visual editor and the HTML source.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.AztecTextFormat;
import org.wordpress.aztec.ITextFormat;
import org.wordpress.aztec.source.SourceViewEditText;

/**
 * Format buttons pass their format to the listener, always with false, but change the text only
 * while the visual editor is shown. The HTML button swaps which editor is visible, first copying
 * the visual editor's HTML into the source editor, or loading the source's text back through
 * fromHtml; it does nothing until setEditor is called.
 */
public class AztecToolbar extends LinearLayout {

    private AztecText editor;
    private SourceViewEditText sourceEditor;
    private IAztecToolbarClickListener listener;

    public AztecToolbar(Context context) {
        this(context, null);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addFormatButton("B", AztecTextFormat.FORMAT_BOLD);
        addFormatButton("I", AztecTextFormat.FORMAT_ITALIC);
        addFormatButton("U", AztecTextFormat.FORMAT_UNDERLINE);
        addFormatButton("S", AztecTextFormat.FORMAT_STRIKETHROUGH);
        addButton("HTML", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToolbarHtmlButtonClicked();
                }
                toggleEditorMode();
            }
        });
    }

    public void setEditor(AztecText editor, SourceViewEditText sourceEditor) {
        this.editor = editor;
        this.sourceEditor = sourceEditor;
    }

    public void setToolbarListener(IAztecToolbarClickListener listener) {
        this.listener = listener;
    }

    private void addFormatButton(String label, final ITextFormat format) {
        addButton(label, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToolbarFormatButtonClicked(format, false);
                }
                if (editor != null && editor.getVisibility() == VISIBLE) {
                    editor.toggleFormatting(format);
                }
            }
        });
    }

    private void addButton(String label, OnClickListener onClick) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setOnClickListener(onClick);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the HTML of the visual editor in the source editor, or the source's HTML in the visual. */
    private void toggleEditorMode() {
        if (editor == null || sourceEditor == null) {
            return;
        }
        if (editor.getVisibility() == VISIBLE) {
            sourceEditor.setText(editor.toHtml(false));
            editor.setVisibility(GONE);
            sourceEditor.setVisibility(VISIBLE);
        } else {
            editor.fromHtml(String.valueOf(sourceEditor.getText()));
            sourceEditor.setVisibility(GONE);
            editor.setVisibility(VISIBLE);
        }
    }
}
