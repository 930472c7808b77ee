package com.belmeria.nepalcricket.espnapi;

/**
 * The series group a standings page belongs to; nothing reads its fields.
 */
public class StandingsSeriesGroup {
}
