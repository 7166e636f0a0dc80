/*
 * Integer modes that AbstractKaguneEntity.attack reads.
 */
package com.example.examplemod.entity.kagune;

public class AttackAttributes {
    public static final int PEACEFUL = 0;
    public static final int ALWAYS = 1;
    public static final int ONLY_FAST = 2;
}
