/*
 * Pairs a type label with an int count, and the count reads as 0 when unassigned.
 */
package com.belmeria.nepalcricket.espnapi;

public class BoundaryResponse {

   public String type;


   public int count;

   public int getCount() {
      return count;
   }


   public String getType() {
      return type;
   }
}
