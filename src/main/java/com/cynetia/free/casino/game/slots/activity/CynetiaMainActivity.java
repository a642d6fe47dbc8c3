package com.cynetia.free.casino.game.slots.activity;

/**
 * The launcher, and what the claim notification opens.
 */
public class CynetiaMainActivity extends MainActivity {
}
