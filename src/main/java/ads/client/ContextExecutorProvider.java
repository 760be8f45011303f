/*
 * Factory whose get builds a new ContextSignalCollector on every call, taking a context, executor,
 * signal source and environment from its four injected providers.
 */
package ads.client;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextExecutorProvider implements InstanceFactory {

    public final InstanceProvider<Context> context;
    public final InstanceProvider<Executor> executor;
    public final InstanceProvider<SignalSource> signals;
    public final InstanceProvider<AdEnvironment> environment;

    public ContextExecutorProvider(
            final InstanceProvider<Context> context,
            final InstanceProvider<Executor> executor,
            final InstanceProvider<SignalSource> signals,
            final InstanceProvider<AdEnvironment> environment) {
        this.context = context;
        this.executor = executor;
        this.signals = signals;
        this.environment = environment;
    }

    @Override
    public final Object get() {
        // The providers are queried on each get, not when the factory is constructed, so every
        // collector receives whatever they supply at call time.
        return new ContextSignalCollector(
                context.get(),
                executor.get(),
                signals.get(),
                environment.get());
    }
}
