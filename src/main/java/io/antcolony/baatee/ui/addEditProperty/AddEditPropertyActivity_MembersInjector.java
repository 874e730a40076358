/*
 * Fills the presenter field of an AddEditPropertyActivity: injectMembers asks the stored provider
 * for a presenter on each call and passes it to the static inject method, which assigns the field
 * directly.
 */
package io.antcolony.baatee.ui.addEditProperty;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEditPropertyActivity_MembersInjector implements MembersInjector<AddEditPropertyActivity> {
  private final Provider<AddEditPropertyPresenter> mAddEditPropertyPresenterProvider;

  public AddEditPropertyActivity_MembersInjector(
      Provider<AddEditPropertyPresenter> mAddEditPropertyPresenterProvider) {
    this.mAddEditPropertyPresenterProvider = mAddEditPropertyPresenterProvider;
  }

  public static MembersInjector<AddEditPropertyActivity> create(
      Provider<AddEditPropertyPresenter> mAddEditPropertyPresenterProvider) {
    return new AddEditPropertyActivity_MembersInjector(mAddEditPropertyPresenterProvider);
  }

  @Override
  public void injectMembers(AddEditPropertyActivity instance) {
    injectMAddEditPropertyPresenter(instance, mAddEditPropertyPresenterProvider.get());
  }

  public static void injectMAddEditPropertyPresenter(AddEditPropertyActivity instance,
      AddEditPropertyPresenter mAddEditPropertyPresenter) {
    // Direct assignment needs mAddEditPropertyPresenter to be visible from this package, so the
    // field cannot be private in the activity.
    instance.mAddEditPropertyPresenter = mAddEditPropertyPresenter;
  }
}
