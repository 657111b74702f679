/*
 * Declares an empty class with no fields or methods, extending only Object.
 */
package com.meldevo.item;

public class memberVoItem {}
