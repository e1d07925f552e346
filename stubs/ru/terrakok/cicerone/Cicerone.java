// Stand-in for Cicerone 5's ru.terrakok.cicerone.Cicerone (the library is not served): holds a
// router and hands out its NavigatorHolder, so both share one command buffer.
package ru.terrakok.cicerone;

public class Cicerone<T extends BaseRouter> {
    private final T router;

    public Cicerone(T router) {
        this.router = router;
    }

    public static <T extends BaseRouter> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public T getRouter() {
        return router;
    }

    /** The router's command buffer (a CommandBuffer). */
    public NavigatorHolder getNavigatorHolder() {
        return router.getCommandBuffer();
    }
}
