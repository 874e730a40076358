/*
 * Puts the AgentDetailsPresenter into AgentDetailsActivity's injected field, taking it from a
 * Provider when injectMembers is called.
 */
package io.antcolony.baatee.ui.agentDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentDetailsActivity_MembersInjector implements MembersInjector<AgentDetailsActivity> {
  private final Provider<AgentDetailsPresenter> mAgentDetailsPresenterProvider;

  public AgentDetailsActivity_MembersInjector(
      Provider<AgentDetailsPresenter> mAgentDetailsPresenterProvider) {
    this.mAgentDetailsPresenterProvider = mAgentDetailsPresenterProvider;
  }

  public static MembersInjector<AgentDetailsActivity> create(
      Provider<AgentDetailsPresenter> mAgentDetailsPresenterProvider) {
    return new AgentDetailsActivity_MembersInjector(mAgentDetailsPresenterProvider);
  }

  @Override
  public void injectMembers(AgentDetailsActivity instance) {
    // Asks the provider for a presenter each time members are injected.
    injectMAgentDetailsPresenter(instance, mAgentDetailsPresenterProvider.get());
  }

  public static void injectMAgentDetailsPresenter(AgentDetailsActivity instance,
      AgentDetailsPresenter mAgentDetailsPresenter) {
    // Writes the package-private field directly, so the field must stay non-private for this to
    // compile.
    instance.mAgentDetailsPresenter = mAgentDetailsPresenter;
  }
}
