package com.dratatia.testcharactermod.common.core.ui.screens.listeners;

import com.dratatia.testcharactermod.gameplay2.ResultActivity;

import lib.promote.core.listeners.BannerLogListener;

/**
 * Banner events on the whitebeard finish screen, logged under Banner_Inter; the activity argument is not stored.
 */
public class ResultBannerListener extends BannerLogListener {
    public ResultBannerListener(ResultActivity activity) {
    }
}
