/*
 * Runnable that shuts down the owner's worker. owner.worker is read at run time.
 */
package ads.client;

public final class ShutdownTask implements Runnable {
  public final WorkerHost owner;

  public ShutdownTask(WorkerHost owner) {

    this.owner = owner;
  }

  @Override
  public final void run() {
    owner.worker.shutdown();
  }
}
