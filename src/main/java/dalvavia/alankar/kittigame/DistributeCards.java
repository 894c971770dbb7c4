/*
 * Deals two hands from one shared Deck and stores each hand's displayAll strings in Player rows 1
 * and 2, which getCards returns by player number.
 */
package dalvavia.alankar.kittigame;

import dalvavia.alankar.kittigame.Model.Card;
import dalvavia.alankar.kittigame.Model.Deck;
import dalvavia.alankar.kittigame.Model.Hand;

public class DistributeCards {
	public String[][] Player;
	Card C;
	Deck deck;
	
	public DistributeCards() {
		super();
		Player = new String[9][2];
		deck = new Deck();
		
		Hand player1 = new Hand(deck);
		Player[1] = player1.displayAll();

		Hand player2 = new Hand(deck);
		Player[2] = player2.displayAll();
		
	}

	public String[] getCards(int playerNumber) {
		return Player[playerNumber]; 
	}
}
