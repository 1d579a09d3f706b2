// Stand-in for the game library's ad manager (not served by any registry): the game asks for an ad
// with showAd, which hands the request to the registered callback.
package celb.work;

public class AdManager {

    private static final AdManager instance = new AdManager();

    private IAdcallback adCallback;

    public static AdManager instance() {
        return instance;
    }

    public void setAdCallback(IAdcallback adCallback) {
        this.adCallback = adCallback;
    }

    public void showAd(String adname, String extra) {
        adCallback.act(adname, extra);
    }
}
