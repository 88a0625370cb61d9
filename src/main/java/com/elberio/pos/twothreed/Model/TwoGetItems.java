package com.elberio.pos.twothreed.Model;

/**
 * One number with its total stake across lists.
 */
public class TwoGetItems {
    public String number;
    /**
     * Filled from columns 1 and 2 of getNumberRows.
     */
    public int amount;
}
