package unnamed;

public abstract class StartupHelper {

    /**
     * Closes the progress dialog once the mall request has answered.
     */
    public static void dismissProgressDialog() {
        ToastUtil.dismissProgressDialog();
    }
}
