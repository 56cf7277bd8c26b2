// Stand-in for org.wordpress.aztec.toolbar.IAztecToolbarClickListener of WordPress's Aztec editor
// (org.wordpress:aztec), which no registry here serves: told of the toolbar's buttons.
package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.ITextFormat;

public interface IAztecToolbarClickListener {

    void onToolbarCollapseButtonClicked();

    void onToolbarExpandButtonClicked();

    /** A format button, or its keyboard shortcut. */
    void onToolbarFormatButtonClicked(ITextFormat format, boolean isKeyboardShortcut);

    void onToolbarHeadingButtonClicked();

    void onToolbarHtmlButtonClicked();

    void onToolbarListButtonClicked();

    /** True when the listener handled the media button itself. */
    boolean onToolbarMediaButtonClicked();
}
