/*
 * Serializable title and text pair that launch puts in the "DATA_OBJECT" extra for
 * ContentActivity.
 */
package com.bravimex.bravimex.ui.suggest.manager.create.content;

import java.io.Serializable;

public class ContentExtra implements Serializable {
    public String title;
    public String content;
}
