package com.elberio.pos.twothreed.Model;

/**
 * One number of a list with how many bets and how much are on it.
 */
public class SameItems {
    public String number;
    /**
     * count and amount match count(*) and sum(price) in getSameNumbers.
     */
    public int count;
    public int amount;
}
