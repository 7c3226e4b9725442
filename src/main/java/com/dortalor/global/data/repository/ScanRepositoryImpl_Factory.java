/*
 * Builds ScanRepositoryImpl for Dagger from eight dependencies: a MediaLocalExtractor, five DAOs
 * (artist, song, album, lyricist, genre), a LocalPreferencesStore and an
 * AppCoroutineScopeProvider. The factory stores one provider for each dependency and resolves none
 * of them until get() is called. get() then resolves all eight in a fixed order and passes them
 * through newInstance to the repository constructor. newInstance is also usable on its own by
 * callers that already hold every dependency. No instance is cached, so each get() produces a
 * separate repository.
 */
package com.dortalor.global.data.repository;

import app.coroutine.AppCoroutineScopeProvider;

import com.dortalor.global.data.database.dao.AlbumDao;
import com.dortalor.global.data.database.dao.ArtistDao;
import com.dortalor.global.data.database.dao.GenreDao;
import com.dortalor.global.data.database.dao.LyricistDao;
import com.dortalor.global.data.database.dao.SongDao;
import com.dortalor.global.data.datasource.datastore.LocalPreferencesStore;
import com.dortalor.global.data.medialocal.MediaLocalExtractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanRepositoryImpl_Factory implements Factory<ScanRepositoryImpl> {
  /**
   * Supplies the MediaLocalExtractor that the repository receives as its scanDataSource parameter.
   */
  private final Provider<MediaLocalExtractor> scanDataSourceProvider;

  private final Provider<ArtistDao> artistDaoProvider;

  private final Provider<SongDao> songDaoProvider;

  private final Provider<AlbumDao> albumDaoProvider;

  private final Provider<LyricistDao> lyricistDaoProvider;

  private final Provider<GenreDao> genreDaoProvider;

  private final Provider<LocalPreferencesStore> localPreferencesStoreProvider;

  /**
   * Supplies an AppCoroutineScopeProvider, which becomes the repository's coroutineScope
   * constructor argument.
   */
  private final Provider<AppCoroutineScopeProvider> coroutineScopeProvider;

  public ScanRepositoryImpl_Factory(Provider<MediaLocalExtractor> scanDataSourceProvider,
      Provider<ArtistDao> artistDaoProvider, Provider<SongDao> songDaoProvider,
      Provider<AlbumDao> albumDaoProvider, Provider<LyricistDao> lyricistDaoProvider,
      Provider<GenreDao> genreDaoProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> coroutineScopeProvider) {
    this.scanDataSourceProvider = scanDataSourceProvider;
    this.artistDaoProvider = artistDaoProvider;
    this.songDaoProvider = songDaoProvider;
    this.albumDaoProvider = albumDaoProvider;
    this.lyricistDaoProvider = lyricistDaoProvider;
    this.genreDaoProvider = genreDaoProvider;
    this.localPreferencesStoreProvider = localPreferencesStoreProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ScanRepositoryImpl get() {
    // Resolves all eight providers in constructor order: extractor, the artist, song, album,
    // lyricist and genre DAOs, preferences store, then scope provider. A provider that fails to
    // build its dependency aborts the whole construction.
    return newInstance(scanDataSourceProvider.get(), artistDaoProvider.get(), songDaoProvider.get(), albumDaoProvider.get(), lyricistDaoProvider.get(), genreDaoProvider.get(), localPreferencesStoreProvider.get(), coroutineScopeProvider.get());
  }

  /**
   * Wraps the eight providers unresolved, so creating the factory does not open any DAO or build
   * the extractor.
   */
  public static ScanRepositoryImpl_Factory create(
      Provider<MediaLocalExtractor> scanDataSourceProvider, Provider<ArtistDao> artistDaoProvider,
      Provider<SongDao> songDaoProvider, Provider<AlbumDao> albumDaoProvider,
      Provider<LyricistDao> lyricistDaoProvider, Provider<GenreDao> genreDaoProvider,
      Provider<LocalPreferencesStore> localPreferencesStoreProvider,
      Provider<AppCoroutineScopeProvider> coroutineScopeProvider) {
    return new ScanRepositoryImpl_Factory(scanDataSourceProvider, artistDaoProvider, songDaoProvider, albumDaoProvider, lyricistDaoProvider, genreDaoProvider, localPreferencesStoreProvider, coroutineScopeProvider);
  }

  /**
   * Builds the repository from eight ready instances. All the parameter types differ, so a wrong
   * argument order is caught at compile time.
   */
  public static ScanRepositoryImpl newInstance(MediaLocalExtractor scanDataSource,
      ArtistDao artistDao, SongDao songDao, AlbumDao albumDao, LyricistDao lyricistDao,
      GenreDao genreDao, LocalPreferencesStore localPreferencesStore,
      AppCoroutineScopeProvider coroutineScope) {
    return new ScanRepositoryImpl(scanDataSource, artistDao, songDao, albumDao, lyricistDao, genreDao, localPreferencesStore, coroutineScope);
  }
}
