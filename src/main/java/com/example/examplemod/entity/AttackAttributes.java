/*
 * Integer modes read by attack: off, full damage, or speed-scaled.
 */
package com.example.examplemod.entity;

public class AttackAttributes {
    public static final int PEACEFUL = 0;
    public static final int ALWAYS = 1;
    public static final int ONLY_FAST = 2;
}
