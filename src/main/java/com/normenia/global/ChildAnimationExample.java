/*
 * Implements the slider library's animation hooks. The outgoing and incoming slides both have
 * their description layout hidden before the change, and onNextItemAppear shows the incoming one
 * again with a fade. onCurrentItemDisappear does nothing, since that description is already
 * hidden.
 */
package com.normenia.global;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * The banner slider's animation: a slide's description is hidden while slides change and fades in
 * once the next slide is on screen.
 */
public class ChildAnimationExample implements BaseAnimationInterface {

	@Override
	public void onPrepareCurrentItemLeaveScreen(View current) {
		setDescriptionVisibility(current, View.INVISIBLE);
	}

	@Override
	public void onPrepareNextItemShowInScreen(View next) {
		setDescriptionVisibility(next, View.INVISIBLE);
	}

	@Override
	public void onCurrentItemDisappear(View view) {
	}

	@Override
	public void onNextItemAppear(View view) {
		View description = view.findViewById(com.daimajia.slider.library.R.id.description_layout);
		// A slide layout without description_layout gets no fade, and the null check keeps such a
		// slide from failing.
		if (description != null) {
			description.setVisibility(View.VISIBLE);
			// Alpha runs from 0 to 1 over 400 ms; the view is made VISIBLE first, since the fade
			// would not be seen on a hidden view.
			AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
			fadeIn.setDuration(400);
			description.startAnimation(fadeIn);
		}
	}

	/**
	 * Shared by both prepare hooks; it does nothing when the slide has no description layout.
	 */
	private void setDescriptionVisibility(View slide, int visibility) {
		View description = slide.findViewById(com.daimajia.slider.library.R.id.description_layout);
		if (description != null) {
			description.setVisibility(visibility);
		}
	}
}
