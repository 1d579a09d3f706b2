// Stand-in for the ad SDK's middle layer (not served by any registry): only what GDMainActivity calls.
package a.b.c;

public interface MiddleOnCallBack {
    void ExitGame(boolean exit);

    void FiveOnSet(String code, boolean isok);
}
