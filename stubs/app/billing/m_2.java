// Stands in for Play Billing's Purchase under its R8 name (app.billing.m_2): the real Purchase of
// billing 7.1.1 with R8's field names, a = getOriginalJson(), b = getSignature(), c = the parsed JSON,
// a() = getProducts().
package app.billing;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class m_2 extends Purchase {
    public final String a;
    public final String b;
    public final JSONObject c;

    public m_2(String originalJson, String signature) throws JSONException {
        super(originalJson, signature);
        this.a = originalJson;
        this.b = signature;
        this.c = new JSONObject(originalJson);
    }

    public ArrayList<String> a() {
        return new ArrayList<>(getProducts());
    }
}
