/*
 * Callback for an asynchronous result: a message on failure, an object on success.
 */
package unnamed;

public interface ApiKeyCallback {
    void onError(String str);

    void onSuccess(Object obj);
}
