// Stand-in for the game's text renderer: a type only.
package net.minecraft;

public final class class_327 {}
