/*
 * Runnable that routes a stored path through the current router.
 */
package ads.client;

import ads.core.ServiceRegistry;

public final class PathDispatchTask implements Runnable {

    public final String path;

    public PathDispatchTask(final String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        // Drops the first character before routing, so an empty path throws
        // StringIndexOutOfBoundsException.
        ServiceRegistry.instance.pathRouter.current().route(path.substring(1));
    }
}
