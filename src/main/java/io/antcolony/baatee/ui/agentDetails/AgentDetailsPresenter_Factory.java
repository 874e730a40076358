/*
 * Builds AgentDetailsPresenter instances for Dagger, taking the DataManager from a Provider each
 * time a presenter is requested.
 */
package io.antcolony.baatee.ui.agentDetails;

import dagger.internal.Factory;

import io.antcolony.baatee.data.DataManager;

import javax.inject.Provider;

public final class AgentDetailsPresenter_Factory implements Factory<AgentDetailsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AgentDetailsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AgentDetailsPresenter get() {
    // Creates a new presenter per call; no instance is cached here.
    return new AgentDetailsPresenter(dataManagerProvider.get());
  }

  public static AgentDetailsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new AgentDetailsPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter directly from a DataManager, bypassing the provider.
   */
  public static AgentDetailsPresenter newAgentDetailsPresenter(DataManager dataManager) {
    return new AgentDetailsPresenter(dataManager);
  }
}
