package unnamed;

import com.lzy.okgo.model.Response;

public abstract class ResponseDecoder {

    /**
     * Decrypts a backend response body; an empty or undecryptable body gives "".
     */
    public static String decryptResponseBody(Response response, String apiEndpoint) {
        return WeatherApiManager.decryptResponseBody(response, apiEndpoint);
    }
}
