package dalvavia.alankar.kittigame.Model;

/**
 * One playing card. Its text is rank then suit: ranks 2-9 and V W X Y Z for 10, J, Q, K, A, so
 * that sorting the texts orders cards by rank, and suits c d h s.
 */
public class Card
{
	public static final String RANKS = "23456789VWXYZ";
	public static final String SUITS = "cdhs";

	private char rank;
	private char suit;

	public Card(char rank, char suit)
	{
		this.rank = rank;
		this.suit = suit;
	}

	@Override
	public String toString()
	{
		return "" + rank + suit;
	}
}
