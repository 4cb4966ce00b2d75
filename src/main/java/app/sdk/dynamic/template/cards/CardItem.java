/*
 * Holds one card for the list: a JSON data object plus an int type, which CardListAdapter returns
 * as the RecyclerView view type to choose the card's template.
 */
package app.sdk.dynamic.template.cards;

import org.json.JSONObject;

public class CardItem {

    private int type;
    private JSONObject data;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject cardData) {
        this.data = cardData;
    }

    public CardItem(JSONObject cardData, int type) {
        this.data = cardData;
        this.type = type;
    }

    public CardItem() {

    }


}
