// Stand-in for org.wordpress.aztec.ITextFormat of WordPress's Aztec editor (org.wordpress:aztec),
// which no registry here serves: a text format the toolbar can toggle.
package org.wordpress.aztec;

public interface ITextFormat {
}
