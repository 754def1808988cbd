/*
 * Wraps one purchase as its raw JSON text and signature. The text is parsed once in the
 * constructor so product ids can be read from the parsed object. Equality also uses the signature,
 * while hashing uses only the raw text.
 */
package app.billing;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject jsonObject;

    /**
     * Throws JSONException when originalJson is not a JSON object, so no instance exists for
     * unparsable text.
     */
    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.jsonObject = new JSONObject(originalJson);
    }

    /**
     * A productIds key wins over a single productId. If neither key exists, or productIds is not
     * an array, the list is empty. For example, {"productId":"a"} yields [a].
     */
    public final ArrayList getProductIds() {
        ArrayList list = new ArrayList();
        JSONObject json = this.jsonObject;
        if (json.has("productIds")) {
            JSONArray array = json.optJSONArray("productIds");
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
            }
        } else if (json.has("productId")) {
            list.add(json.optString("productId"));
        }
        return list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Purchase)) {
            return false;
        }
        Purchase purchase = (Purchase)o;
        String otherOriginalJson = purchase.originalJson;
        // Equal only when both the raw JSON and the signature match. hashCode uses the JSON alone,
        // which stays consistent with this.
        return TextUtils.equals(this.originalJson, otherOriginalJson) && TextUtils.equals(this.signature, purchase.signature);
    }

    @Override
    public final int hashCode() {
        return this.originalJson.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(this.originalJson));
    }
}
