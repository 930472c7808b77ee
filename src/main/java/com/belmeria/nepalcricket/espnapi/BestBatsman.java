/*
 * Holds one batter's aggregate figures: matches, innings, runs, balls, not-outs, average and
 * strike rate, plus wickets, conceded and economy, with a getter for each. The fields come before
 * the getters except getEconomy, which sits among them.
 */
package com.belmeria.nepalcricket.espnapi;

public class BestBatsman {
   /*------------------------------------OBJECT------------------------------------*/
   public Player player;
   /*-----------------------------------------INTEGER-------------------------------*/
   public int matches;
   public int runs;
   public int innings;
   public int balls;
   public int wickets;
   public int conceded;
   public int notouts;

   /*---------------------------------DOUBLE------------------------------------------*/
   public double average;

   public double getEconomy() {
      return economy;
   }

   public double economy;
   public double strikerate;


public Player getPlayer(){
   return player ;
}
   public int getMatches(){
      return matches ;
   }
   public int getRuns(){
      return runs ;
   }
   public int getInnings(){
      return innings ;
   }
   public int getBalls(){
      return balls ;
   }
   public int getWickets(){
      return wickets ;
   }
   public int getConceded(){
      return conceded ;
   }
   /**
    * average is stored, not computed. With 300 runs over 10 innings and 2 not-outs the usual
    * formula gives 300 / 8 = 37.5, and nothing checks the stored value against that.
    */
   public double getAverage(){
      return average ;
   }
   public double getStrikerate(){
      return strikerate ;
   }
   public int getNotouts(){
      return notouts ;
   }


}
