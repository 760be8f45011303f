/*
 * Thread factory that names each new thread from a fixed prefix and a per-factory counter.
 */
package ads.client;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AdWorkerThreadFactory implements ThreadFactory {
  public final String namePrefix;
  public final AtomicInteger threadCounter;

  public AdWorkerThreadFactory(String namePrefix) {

    this.namePrefix = namePrefix;
    threadCounter = new AtomicInteger(1);
  }

  @Override
  public final Thread newThread(Runnable runnable) {

    String namePrefix = this.namePrefix;
    // The counter starts at 1, and getAndIncrement gives each call a distinct number even across
    // threads. With prefix "net", the first two threads are named "AdWorker(net) #1" and
    // "AdWorker(net) #2".
    int andIncrement = threadCounter.getAndIncrement();
    int capacity = common.text.StringSizes.lengthPlus(namePrefix, 23);
    String name = new StringBuilder(capacity).append("AdWorker(").append(namePrefix).append(") #").append(andIncrement).toString();

    return new Thread(runnable, name);
  }
}
