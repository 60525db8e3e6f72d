/*
 * Fills the repo field of an McFirebaseMessagingService that already exists, instead of
 * constructing the service. injectMembers resolves a McNotificationRepository from the provider
 * and hands it to injectRepo, which writes it onto the instance. Until injectMembers runs, the
 * field keeps whatever value it had before.
 */
package com.torvifen.mc.ui.service;

import com.torvifen.mc.repository.mc.McNotificationRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class McFirebaseMessagingService_MembersInjector implements MembersInjector<McFirebaseMessagingService> {
  public final Provider<McNotificationRepository> repoProvider;

  public McFirebaseMessagingService_MembersInjector(
      Provider<McNotificationRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
   * this class.
   */
  public static MembersInjector<McFirebaseMessagingService> create(
      Provider<McNotificationRepository> repoProvider) {
    return new McFirebaseMessagingService_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(McFirebaseMessagingService instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * The annotation names the fully qualified field being written, and the direct assignment below
   * requires that field to be reachable from this package, so it cannot be private.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.service.McFirebaseMessagingService.repo")
  public static void injectRepo(McFirebaseMessagingService instance,
      McNotificationRepository repo) {
    instance.repo = repo;
  }
}
