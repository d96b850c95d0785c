package solvevik.host.proxy.core.modules.task;

/** One init step the host runs after config is applied. */
public interface InitTask {
    void run();
}
