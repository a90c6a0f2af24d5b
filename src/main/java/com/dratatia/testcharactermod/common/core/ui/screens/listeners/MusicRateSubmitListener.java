package com.dratatia.testcharactermod.common.core.ui.screens.listeners;

import android.app.Dialog;
import android.widget.RatingBar;

import lib.promote.core.listeners.RateHost;
import lib.promote.core.listeners.RateListener;

/**
 * Rate submit on the whitebeard player: below 4 stars a thank-you, 4 or more the store page.
 */
public final class MusicRateSubmitListener extends RateListener {
    public MusicRateSubmitListener(RateHost host, RatingBar ratingBar, Dialog dialog) {
        super(host, ratingBar, dialog);
    }
}
