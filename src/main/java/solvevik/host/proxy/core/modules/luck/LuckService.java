package solvevik.host.proxy.core.modules.luck;

/** The reward (luck) service of the content host (reached through ServiceManager). */
public interface LuckService {
    boolean hasRedParams();

    boolean hasEmpower();

    boolean isActive();

    void onTokenUpdated();
}
