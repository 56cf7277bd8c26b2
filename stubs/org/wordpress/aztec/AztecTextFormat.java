// Stand-in for org.wordpress.aztec.AztecTextFormat of WordPress's Aztec editor (org.wordpress:aztec),
// which no registry here serves: the inline formats of this stand-in's toolbar, those that
// android.text.Html writes and reads back.
package org.wordpress.aztec;

public enum AztecTextFormat implements ITextFormat {
    FORMAT_BOLD,
    FORMAT_ITALIC,
    FORMAT_UNDERLINE,
    FORMAT_STRIKETHROUGH
}
