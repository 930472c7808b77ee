/*
 * Data holder for a country, of which only the name is kept.
 */
package com.belmeria.nepalcricket.espnapi;

public class Country {
    public String name;
}
