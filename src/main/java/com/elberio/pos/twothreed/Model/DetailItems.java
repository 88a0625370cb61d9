package com.elberio.pos.twothreed.Model;

/**
 * One bet row of twod_list_details or threed_list_details.
 */
public class DetailItems {
    public int id;
    public String number;
    public int price;
    /**
     * Holds the is_paid integer column as it is, not as a boolean.
     */
    public int isPaid;
    public String user;
}
