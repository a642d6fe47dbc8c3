/*
 * Holds the app's C2D_MESSAGE permission name as a string constant that code can reference.
 */
package com.valtavik.frankenstein.vegas.slots.free;

public final class Manifest
{
    public static final class permission
    {
        public static final String C2D_MESSAGE = "com.valtavik.frankenstein.vegas.slots.free.permission.C2D_MESSAGE";
    }
}
