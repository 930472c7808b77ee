/*
 * Holds one bowler's aggregate figures: matches, innings, balls, wickets and runs conceded as
 * ints, economy, average and strike rate as doubles, and a Player reference.
 */
package com.belmeria.nepalcricket.espnapi;

public class BestBowler {
/*-----------------------------------------OBJECT-------------------------------------*/
   public Player player;
   /*---------------------------------------INTEGER-------------------------------*/
   public int matches;
   public int innings;
   public int balls;
   public int wickets;
   public int conceded;


   /*------------------------------------DOUBLE-------------------------------*/
   public double economy;
   public double average;
   public double strikerate;


   public Player getPlayer() {
      return player;
   }


   public int getMatches() {
      return matches;
   }


   public int getInnings() {
      return innings;
   }


   public int getBalls() {
      return balls;
   }


   public int getWickets() {
      return wickets;
   }


   public int getConceded() {
      return conceded;
   }


   /**
    * economy, average and strikerate are stored rather than derived. For 120 balls, 150 conceded
    * and 6 wickets, computing them gives 7.5, 25.0 and 20.0, and nothing here checks the stored
    * values.
    */
   public double getEconomy() {
      return economy;
   }


   public double getAverage() {
      return average;
   }


   public double getStrikerate() {
      return strikerate;
   }
}
