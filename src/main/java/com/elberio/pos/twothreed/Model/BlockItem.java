package com.elberio.pos.twothreed.Model;

/**
 * One blocked number.
 */
public class BlockItem {
    /**
     * Kept as text, so a leading zero such as "05" survives.
     */
    public String number;
}
