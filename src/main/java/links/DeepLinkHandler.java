/*
 * Declares one abstract hook that receives a Uri together with a Map and a JSONObject.
 */
package links;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public abstract class DeepLinkHandler {
    public abstract void handle(Uri uri, Map map, JSONObject jsonObject);
}
