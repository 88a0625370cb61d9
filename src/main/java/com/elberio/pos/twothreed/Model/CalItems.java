package com.elberio.pos.twothreed.Model;

/**
 * One winning bet: who staked, on which number, how much, and what it pays.
 */
public class CalItems {
    /**
     * Money fields are whole ints; number stays text for leading zeros.
     */
    public int id;
    public String name;
    public String number;
    public int amount;
    public int prize;
    public boolean lucky;
    public int payAmount;
    public boolean paid;
}
