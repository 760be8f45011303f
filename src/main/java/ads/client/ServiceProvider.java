/*
 * Factory that builds a new ScheduledService on each get from three injected providers: an
 * executor wrapper, a scheduled executor and a service config.
 */
package ads.client;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceProvider implements Factory {
    public final Provider<ExecutorWrapper> wrapperProvider;
    public final Provider<ScheduledExecutorService> executorProvider;
    public final Provider<ServiceConfig> configProvider;

    public ServiceProvider(Provider<ExecutorWrapper> wrapperProvider, Provider<ScheduledExecutorService> executorProvider, Provider<ServiceConfig> configProvider) {
        this.wrapperProvider = wrapperProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // The wrapper provider is called first, then the executor provider, then the config
        // provider, so any side effects of those providers happen in that order.
        ExecutorWrapper wrapper = this.wrapperProvider.get();
        ScheduledExecutorService executor = this.executorProvider.get();
        return new ScheduledService(wrapper, executor, (ServiceConfig)this.configProvider.get());
    }
}
