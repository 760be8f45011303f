/*
 * Runnable that hands a queued task's payload to its source's listener. task.source.listener is
 * resolved each time the runnable runs.
 */
package ads.client;

public final class TaskRunnable implements Runnable {
  public final QueuedTask task;

  public TaskRunnable(QueuedTask task) {

    this.task = task;
  }

  @Override
  public final void run() {
    QueuedTask task = this.task;
    task.source.listener.deliver(task.payload);
  }
}
