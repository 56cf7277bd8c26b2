package com.bravimex.bravimex.ui.base

import com.bravimex.bravimex.R
import com.bravimex.bravimex.ui.interfaces.PBSlideTransitionAnimationActivity

/**
 * Class implementing the [PBSlideTransitionAnimationActivity] interface to give a default slide behaviour to
 * the activities that extend this class.
 * To give a default slide behaviour to the activity extend this class instead of [PBBaseActivity]
 */

abstract class SlidingActivity : PBBaseActivity(), PBSlideTransitionAnimationActivity {

    /**
     * New screen slides in from the right while the one underneath fades out.
     */
    override fun enterSlideTransition() {
        overridePendingTransition(R.anim.enter_from_right, android.R.anim.fade_out)
    }

    /**
     * Reverse of the enter transition: the revealed screen fades in while this one slides out to
     * the right.
     */
    override fun exitSlideTransition() {
        overridePendingTransition(android.R.anim.fade_in, R.anim.exit_to_right)
    }
}
