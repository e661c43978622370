package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers for the player's HTTP source (PlayerSourceUtils): each key and value as text,
 * entries without a key or value left out.
 */
public final class HeaderUtils {

    public static Map<String, String> convert(Map headers) {
        Map<String, String> result = new HashMap<>();
        if (headers == null) return result;
        for (Object key : headers.keySet()) {
            Object value = headers.get(key);
            if (key != null && value != null) result.put(key.toString(), value.toString());
        }
        return result;
    }
}
