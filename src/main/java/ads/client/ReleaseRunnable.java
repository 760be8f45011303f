/*
 * Runnable that stops the owner's current playback session and then releases it.
 */
package ads.client;

public final class ReleaseRunnable implements Runnable {

  public final PlaybackHost owner;

  public ReleaseRunnable(PlaybackHost owner) {

    this.owner = owner;
  }

  @Override
  public final void run() {
    PlaybackSession releasable = owner.session;
    // When no session is set, the run does nothing.
    if (releasable != null) {
      releasable.stop();
      owner.session.release();
    }
  }
}
