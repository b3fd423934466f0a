/*
 * Fills four fields of a PatientDetailFragment from Dagger providers. create stores the four
 * providers once. Each injectMembers call then asks every provider for a value and writes it
 * through the matching static setter, in the order radar, kb, medScanController, liveScanRepo. The
 * static setters can also be called directly with a value already in hand, bypassing the
 * providers.
 */
package be.belnovik.android.jemmapassdemo.ui.radar;

import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanRepository;
import be.belnovik.android.jemmapassdemo.ai.medscan.MedScanController;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.radar.RadarController;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientDetailFragment_MembersInjector implements MembersInjector<PatientDetailFragment> {
  private final Provider<RadarController> radarProvider;

  private final Provider<KnowledgeBaseService> kbProvider;

  private final Provider<MedScanController> medScanControllerProvider;

  private final Provider<LiveScanRepository> liveScanRepoProvider;

  /**
   * Private, so instances come only through create, which keeps the argument order in one place.
   */
  private PatientDetailFragment_MembersInjector(Provider<RadarController> radarProvider,
      Provider<KnowledgeBaseService> kbProvider,
      Provider<MedScanController> medScanControllerProvider,
      Provider<LiveScanRepository> liveScanRepoProvider) {
    this.radarProvider = radarProvider;
    this.kbProvider = kbProvider;
    this.medScanControllerProvider = medScanControllerProvider;
    this.liveScanRepoProvider = liveScanRepoProvider;
  }

  @Override
  public void injectMembers(PatientDetailFragment instance) {
    // get is called anew on every injection. Whether two fragments share one object therefore
    // depends on how each provider is bound, not on this class.
    injectRadar(instance, radarProvider.get());
    injectKb(instance, kbProvider.get());
    injectMedScanController(instance, medScanControllerProvider.get());
    injectLiveScanRepo(instance, liveScanRepoProvider.get());
  }

  public static MembersInjector<PatientDetailFragment> create(
      Provider<RadarController> radarProvider, Provider<KnowledgeBaseService> kbProvider,
      Provider<MedScanController> medScanControllerProvider,
      Provider<LiveScanRepository> liveScanRepoProvider) {
    return new PatientDetailFragment_MembersInjector(radarProvider, kbProvider, medScanControllerProvider, liveScanRepoProvider);
  }

  public static void injectRadar(PatientDetailFragment instance, RadarController radar) {
    // Plain field assignment with no null check, so the fragment's field must be non-private and
    // visible within this package.
    instance.radar = radar;
  }

  public static void injectKb(PatientDetailFragment instance, KnowledgeBaseService kb) {
    instance.kb = kb;
  }

  public static void injectMedScanController(PatientDetailFragment instance,
      MedScanController medScanController) {
    instance.medScanController = medScanController;
  }

  public static void injectLiveScanRepo(PatientDetailFragment instance,
      LiveScanRepository liveScanRepo) {
    instance.liveScanRepo = liveScanRepo;
  }
}
