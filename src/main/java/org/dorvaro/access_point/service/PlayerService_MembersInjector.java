/*
 * Sets the two injected fields of PlayerService from a pair of providers. injectMembers takes one
 * value from each provider per call and writes it through the static setters. Those setters can
 * also be called on their own to set a single field.
 */
package org.dorvaro.access_point.service;

import dagger.MembersInjector;
import dagger.internal.Provider;

import org.dorvaro.access_point.utils.AppNotificationManager;
import org.dorvaro.access_point.utils.ExoPlayerManager;

public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<ExoPlayerManager> playerManagerProvider;

  private final Provider<AppNotificationManager> managerProvider;

  /**
   * Private, so instances come only from create.
   */
  private PlayerService_MembersInjector(Provider<ExoPlayerManager> playerManagerProvider,
      Provider<AppNotificationManager> managerProvider) {
    this.playerManagerProvider = playerManagerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // The ExoPlayerManager is fetched and assigned before the AppNotificationManager, and each
    // provider's get runs once per injection.
    injectPlayerManager(instance, playerManagerProvider.get());
    injectManager(instance, managerProvider.get());
  }

  public static MembersInjector<PlayerService> create(
      Provider<ExoPlayerManager> playerManagerProvider,
      Provider<AppNotificationManager> managerProvider) {
    return new PlayerService_MembersInjector(playerManagerProvider, managerProvider);
  }

  public static void injectPlayerManager(PlayerService instance,
      ExoPlayerManager playerManager) {
    // A direct field write from the same package, so playerManager and manager cannot be private
    // in PlayerService.
    instance.playerManager = playerManager;
  }

  public static void injectManager(PlayerService instance, AppNotificationManager manager) {
    instance.manager = manager;
  }
}
