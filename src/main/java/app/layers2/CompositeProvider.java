/*
 * Assembles a ServiceBundle from five providers: two fixed module singletons, plus a client
 * config, a gateway and a storage config passed in. Each call to get asks every provider for its
 * value and builds a new bundle from those values.
 */
package app.layers2;

import injection.Factory;

import modules.ExecutorModule;
import modules.SchedulerModule;
import modules.TaskRunner;

import client.ClientConfig;

import gateway.Cache;
import gateway.Gateway;
import gateway.Storage;

import androidx.camera.core.impl.ConfigProvider;
import config.StorageConfig;

import provider.Provider;

import services.ServiceBundle;

public final class CompositeProvider implements Factory {
    /**
     * These are held as Object and cast to Provider only in get, so each must implement Provider
     * or get throws ClassCastException. The no-argument constructor leaves all five null, so they
     * must be assigned before get is called.
     */
    public Object executorModule;
    public Object schedulerModule;
    public Object clientConfig;
    public Object gateway;
    public Object storageConfig;

    public CompositeProvider() {
    }

    public CompositeProvider(ClientConfig clientConfig, Gateway gateway, StorageConfig storageConfig) {
        ExecutorModule executorModule = ExecutorModule.Companion.INSTANCE;
        SchedulerModule schedulerModule = SchedulerModule.Companion.INSTANCE;
        this.executorModule = executorModule;
        this.schedulerModule = schedulerModule;
        this.clientConfig = clientConfig;
        this.gateway = gateway;
        this.storageConfig = storageConfig;
    }

    @Override // provider.Provider
    public Object get() {
        // The arguments to ServiceBundle follow the order of these five lookups: executor runner,
        // scheduler runner, config provider, cache and storage.
        TaskRunner taskRunner = (TaskRunner) ((Provider) executorModule).get();
        TaskRunner taskRunner2 = (TaskRunner) ((Provider) schedulerModule).get();
        ConfigProvider configProvider = (ConfigProvider) ((Provider) clientConfig).get();
        Cache cache = (Cache) ((Provider) gateway).get();
        Storage storage = (Storage) ((Provider) storageConfig).get();
        return new ServiceBundle(taskRunner, taskRunner2, configProvider, cache, storage);
    }
}
