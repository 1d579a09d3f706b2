// Stand-in for the game library's ad hook (not served by any registry): only what GDMainActivity calls.
package celb.work;

public interface IAdcallback {
    void act(String adname, String extra);
}
