/*
 * Holds string constants for the game: a display name, a game id, fourteen notification texts, and
 * the process name that MemoryUtils.getMyMem matches. That process name is the same package that
 * ClaimAlarmReceiver is imported from.
 */
package com.cynetia.free.casino.game.slots.utils;

public class SlotConstant {
    /** Game info. **/
    public static final String APP_NAME = "Frankenstein Vegas Slots";

    /**
     * The process name that MemoryUtils.getMyMem() looks for.
     */
    public static final String APP_PACKAGE = "com.valtavik.frankenstein.vegas.slots.free";

    /**
     * Kept as a String, so it travels as text, and any caller that needs a number must parse it.
     */
    public static final String GAME_ID = "5001";


    /**
     * The fourteen claim notification messages; ClaimAlarmReceiver posts one of them at random.
     */
    public static final String GCM_MESSAGE_1 = "spoil yourself with FREE coins!\uD83C\uDF81GRAB your hourly bouns NOW！\u23F0";
    /**
     * Emoji in these texts are written as UTF-16 surrogate escapes, so each one counts as two
     * chars in length(). Any code that shortens a text must not cut between the two halves.
     */
    public static final String GCM_MESSAGE_2 = "your \uD83D\uDC9D Hourly Bonus \uD83D\uDC9D Awaits. Claim it now and win big!\uD83C\uDF89";
    public static final String GCM_MESSAGE_3 = "\u26A1FREE COINS\u26A1 TAP NOW to collect&enjoy the best slots around！";
    public static final String GCM_MESSAGE_4 = "Your FREE COINS awaits！ Come collect now!";
    public static final String GCM_MESSAGE_5 = "\u23F0Tick-tock！Collect your FREE coins before its gone！\uD83E\uDD11\uD83D\uDCB0";
    public static final String GCM_MESSAGE_6 = "Your Free Coins are waiting for you！Don’t miss out! Tap now \uD83D\uDE4C";
    public static final String GCM_MESSAGE_7 = "FREE BONUS COINS !!!that's right.Just click here to claim your reward now !";
    public static final String GCM_MESSAGE_8 = "Your \uD83C\uDF6CBonus is sweet \uD83C\uDF6C! Collect \uD83D\uDCB0FREE COINS \uD83D\uDCB0!";
    public static final String GCM_MESSAGE_9 = "Your hourly Bonus is Here!\uD83D\uDCB0 Hurry up and claim it!\uD83D\uDE0D";
    public static final String GCM_MESSAGE_10 = "Ready to collect your \uD83D\uDE01FREE COINS?! Just TAP Here!";
    public static final String GCM_MESSAGE_11 = "\uD83C\uDFB0\uD83D\uDC8ETime to collect your Bonus! Don’t miss out on FREE COINS!\uD83D\uDC8E\uD83C\uDFB0";
    public static final String GCM_MESSAGE_12 = "Collect Now for your ❤\uFE0FFREE COINS!";
    public static final String GCM_MESSAGE_13 = "Get back in the \uD83C\uDFB0 game with ✨FREE Coins ✨Tap to collect !\uD83D\uDC47";
    public static final String GCM_MESSAGE_14 = "That’s the sound of \uD83D\uDCB0FREE COINS\uD83D\uDCB0 exploding!";

}
