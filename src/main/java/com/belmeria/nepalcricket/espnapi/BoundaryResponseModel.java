/*
 * Has the same type-and-count shape as BoundaryResponse, and is the element type that
 * BoundaryModel lists.
 */
package com.belmeria.nepalcricket.espnapi;

public class BoundaryResponseModel {


   public String type;


   public int count;

   public int getCount() {
      return count;
   }


   public String getType() {
      return type;
   }
}
