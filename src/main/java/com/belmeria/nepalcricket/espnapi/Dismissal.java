package com.belmeria.nepalcricket.espnapi;

/**
 * One dismissal entry of the odds block; nothing reads its fields.
 */
public class Dismissal {
}
