package dalvavia.alankar.kittigame.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The 52 different cards in random order; each is drawn once.
 */
public class Deck
{
	private List<Card> cards = new ArrayList<Card>();

	public Deck()
	{
		for (char suit : Card.SUITS.toCharArray())
		{
			for (char rank : Card.RANKS.toCharArray())
			{
				cards.add(new Card(rank, suit));
			}
		}
		Collections.shuffle(cards);
	}

	public Card drawFromDeck()
	{
		return cards.remove(cards.size() - 1);
	}
}
