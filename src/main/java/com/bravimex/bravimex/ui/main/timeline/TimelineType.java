/*
 * Page indices for the timeline pager: shared history first, queued second.
 */
package com.bravimex.bravimex.ui.main.timeline;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TimelineType {

    int HISTORY = 0;

    int QUEUED = 1;
}
