/*
 * The wallet balance, as getWallet returns it.
 */
package id.karaoke.singing.data.models;

public class Balance {
    public int balance;
}
