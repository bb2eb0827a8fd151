package model;

/**
 * A purchase: a row of BuyDatabase (id, buytoken, sku, sendtoserver, whichmyket, buytime,
 * expiretime, bazartime), or one item of the purchase server's list (buyDate, expire, vaziyat,
 * rozBagiMande, buyTimeBazar).
 */
public class BuyRecord {
    public int id;
    public String buyToken, sku, sendToServer, whichMyket;
    public long buyTime, expireTime;
    public String bazaarTime;
    public long buyDate, expire;
    public String vaziyat;
    public int rozBagiMande;
    public String buyTimeBazar;
}
