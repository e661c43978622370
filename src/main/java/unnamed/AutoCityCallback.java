package unnamed;

/**
 * 通过IP定位自动设置城市的回调：解析定位结果、保存城市，再获取天气API密钥。
 * The lookup chain reports back exactly once; that report releases the shared
 * WeatherApiManager.autoCityInProgress flag before the caller's listener runs, so a later
 * lookup can start again.
 */
public class AutoCityCallback extends CityLookupCallback2 {

    public AutoCityCallback(CityResolvedListener listener) {
        super(new CityResolvedListener() {
            @Override
            public void onCityResolved(String city) {
                WeatherApiManager.autoCityInProgress.set(false);
                if (listener != null) listener.onCityResolved(city);
            }

            @Override
            public void onError(String error) {
                WeatherApiManager.autoCityInProgress.set(false);
                if (listener != null) listener.onError(error);
            }

            @Override
            public void onSkip() {
                WeatherApiManager.autoCityInProgress.set(false);
                if (listener != null) listener.onSkip();
            }
        });
    }
}
