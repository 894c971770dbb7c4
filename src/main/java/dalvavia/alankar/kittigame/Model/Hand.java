/*
 * Fills nine slots by drawing nine cards from the given deck at construction, and displayAll
 * returns their string forms in the same order.
 */
package dalvavia.alankar.kittigame.Model;

public class Hand
{
	private String[] handcards = new String[9];
	private Card[] cards = new Card[9];
	public Hand(Deck deck)
	{
		for (int x = 0 ; x < 9 ; x++)
		{
			cards[x] = deck.drawFromDeck();
		}
	}
	
	public String[] displayAll()
	{
		for (int x = 0 ; x < 9 ; x ++)
		{
			handcards[x] = ""+cards[x];
		}
		return handcards;
	}
	
	
	
}
