/*
 * Builds the app's dependency graph for Dagger Hilt. A root singleton component creates shared
 * services on first request and hands out builders for the nested scopes: activity-retained,
 * activity, fragment, view, view-in-fragment, ViewModel and service. Control runs downward.
 * Builder needs an ApplicationContextModule to make SingletonCImpl, which builds
 * ActivityRetainedCImpl, which builds ActivityCImpl, which builds fragment, view and ViewModel
 * components, and each child keeps references to its ancestors. Every singleton binding is a
 * DoubleCheck-wrapped SwitchingProvider whose integer id selects a constructor call in one switch,
 * so objects are created lazily and then cached. Fragments and the emergency widget receive fields
 * from those cached singletons, while ViewModels are built new on each request by a separate,
 * uncached switch.
 */
package be.belnovik.android.jemmapassdemo;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.Serializer;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import be.belnovik.android.jemmapassdemo.ai.JemmaTools;
import be.belnovik.android.jemmapassdemo.ai.assistant.AssistantMedicationsExtractor;
import be.belnovik.android.jemmapassdemo.ai.assistant.VulgariseRepository;
import be.belnovik.android.jemmapassdemo.ai.audio.JemmaAudioRecorder;
import be.belnovik.android.jemmapassdemo.ai.gemma.GemmaSession;
import be.belnovik.android.jemmapassdemo.ai.livescan.AlternativeFinder;
import be.belnovik.android.jemmapassdemo.ai.livescan.CrossCheckOrchestrator;
import be.belnovik.android.jemmapassdemo.ai.livescan.DrugIdentifier;
import be.belnovik.android.jemmapassdemo.ai.livescan.ExplainTools;
import be.belnovik.android.jemmapassdemo.ai.livescan.GemmaExplainer;
import be.belnovik.android.jemmapassdemo.ai.livescan.INNExtractor;
import be.belnovik.android.jemmapassdemo.ai.livescan.IdentifyDrugTools;
import be.belnovik.android.jemmapassdemo.ai.livescan.JemmaDrugTextProcessor;
import be.belnovik.android.jemmapassdemo.ai.livescan.JemmaLiveScanFragment;
import be.belnovik.android.jemmapassdemo.ai.livescan.JemmaLiveScanFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanPipelineRunner;
import be.belnovik.android.jemmapassdemo.ai.livescan.LiveScanRepository;
import be.belnovik.android.jemmapassdemo.ai.livescan.PatientContextHolder;
import be.belnovik.android.jemmapassdemo.ai.livescan.TtsStaticVerdict;
import be.belnovik.android.jemmapassdemo.ai.medscan.MedScanController;
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModuleWarmer;
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModule_ProvideTextRecognizerFactory;
import be.belnovik.android.jemmapassdemo.ai.patient.PatientAgentTools;
import be.belnovik.android.jemmapassdemo.ai.stt.JemmaSttService;
import be.belnovik.android.jemmapassdemo.ai.tts.JemmaTtsService;
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadCoordinator;
import be.belnovik.android.jemmapassdemo.downloads.JemmaDownloadStorage;
import be.belnovik.android.jemmapassdemo.kb.JemmaProfileHydrator;
import be.belnovik.android.jemmapassdemo.kb.KbCrossCheck;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseManager;
import be.belnovik.android.jemmapassdemo.kb.KnowledgeBaseService;
import be.belnovik.android.jemmapassdemo.pillars.IpsTranslationsRepository;
import be.belnovik.android.jemmapassdemo.profiles.ProfilesRepository;
import be.belnovik.android.jemmapassdemo.radar.RadarController;
import be.belnovik.android.jemmapassdemo.sos.JemmaEmergencyWidget;
import be.belnovik.android.jemmapassdemo.sos.JemmaEmergencyWidget_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AddItemWithAssistantBottomSheet;
import be.belnovik.android.jemmapassdemo.ui.assistant.AddItemWithAssistantBottomSheet_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantMultiPreviewFragment;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantMultiPreviewFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPatientPipelineFragment;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPatientPipelineFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPipelineFragment;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPipelineFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.common.KbConditionPicker;
import be.belnovik.android.jemmapassdemo.ui.common.KbConditionPicker_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.common.KbDrugPickerDialog;
import be.belnovik.android.jemmapassdemo.ui.common.KbDrugPickerDialog_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.export.QrViewerFragment;
import be.belnovik.android.jemmapassdemo.ui.export.QrViewerFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsFragment;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsViewModel;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsViewModel_HiltModules;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.AllergiesEditFragment;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.AllergiesEditFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.AllergyFormBottomSheet;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.AllergyFormBottomSheet_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.AllergiesAgentTools;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.AllergiesChatFragment;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.AllergiesChatFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.common.FormCrossCheckHelper;
import be.belnovik.android.jemmapassdemo.ui.profile.contacts.ContactsEditFragment;
import be.belnovik.android.jemmapassdemo.ui.profile.contacts.ContactsEditFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationFormBottomSheet;
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationFormBottomSheet_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationsEditFragment;
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationsEditFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.perso.PatientEditFragment;
import be.belnovik.android.jemmapassdemo.ui.profile.perso.PatientEditFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.perso.chat.PatientChatFragment;
import be.belnovik.android.jemmapassdemo.ui.profile.perso.chat.PatientChatFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.PillarsGalleryFragment;
import be.belnovik.android.jemmapassdemo.ui.profiles.PillarsGalleryFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.ProfilesFragment;
import be.belnovik.android.jemmapassdemo.ui.profiles.ProfilesFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.detail.ProfileDetailFragment;
import be.belnovik.android.jemmapassdemo.ui.profiles.detail.ProfileDetailFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.import_qr.QrImportScanFragment;
import be.belnovik.android.jemmapassdemo.ui.profiles.import_qr.QrImportScanFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.PatientDetailFragment;
import be.belnovik.android.jemmapassdemo.ui.radar.PatientDetailFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.RadarFragment;
import be.belnovik.android.jemmapassdemo.ui.radar.RadarFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.RescueQrScanFragment;
import be.belnovik.android.jemmapassdemo.ui.radar.RescueQrScanFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.SosBroadcastFragment;
import be.belnovik.android.jemmapassdemo.ui.radar.SosBroadcastFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.SosRescueHubFragment;
import be.belnovik.android.jemmapassdemo.ui.radar.SosRescueHubFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.TriageSaltBottomSheet;
import be.belnovik.android.jemmapassdemo.ui.radar.TriageSaltBottomSheet_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsFragment;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsFragment_MembersInjector;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel_HiltModules;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import com.google.ai.edge.gallery.AppLifecycleProvider;
import com.google.ai.edge.gallery.customtasks.agentchat.AgentChatTaskModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.customtasks.agentchat.SkillManagerViewModel;
import com.google.ai.edge.gallery.customtasks.agentchat.SkillManagerViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.agentchat.SkillManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.agentchat.SkillManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.common.CustomTask;
import com.google.ai.edge.gallery.customtasks.examplecustomtask.ExampleCustomTaskViewModel;
import com.google.ai.edge.gallery.customtasks.examplecustomtask.ExampleCustomTaskViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.examplecustomtask.ExampleCustomTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.examplecustomtask.ExampleCustomTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsViewModel;
import com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenTaskModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenViewModel;
import com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.data.DataStoreRepository;
import com.google.ai.edge.gallery.data.DownloadRepository;
import com.google.ai.edge.gallery.data.SystemPromptRepository;
import com.google.ai.edge.gallery.di.AppModule_ProvideAppLifecycleProviderFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideBenchmarkResultsDataStoreFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideBenchmarkResultsSerializerFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideCutoutSerializerFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideCutoutsDataStoreFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideDataStoreRepositoryFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideDownloadRepositoryFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideSettingsDataStoreFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideSettingsSerializerFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideSkillsDataStoreFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideSkillsSerializerFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideUserDataDataStoreFactory;
import com.google.ai.edge.gallery.di.AppModule_ProvideUserDataSerializerFactory;
import com.google.ai.edge.gallery.proto.BenchmarkResults;
import com.google.ai.edge.gallery.proto.CutoutCollection;
import com.google.ai.edge.gallery.proto.Settings;
import com.google.ai.edge.gallery.proto.Skills;
import com.google.ai.edge.gallery.proto.UserData;
import com.google.ai.edge.gallery.ui.benchmark.BenchmarkViewModel;
import com.google.ai.edge.gallery.ui.benchmark.BenchmarkViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.benchmark.BenchmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.benchmark.BenchmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.common.textandvoiceinput.HoldToDictateViewModel;
import com.google.ai.edge.gallery.ui.common.textandvoiceinput.HoldToDictateViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.common.textandvoiceinput.HoldToDictateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.common.textandvoiceinput.HoldToDictateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.common.tos.TosViewModel;
import com.google.ai.edge.gallery.ui.common.tos.TosViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.common.tos.TosViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.common.tos.TosViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioViewModel;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskImageModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskImageViewModel;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskImageViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmchat.LlmChatTaskModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.ui.llmchat.LlmChatViewModel;
import com.google.ai.edge.gallery.ui.llmchat.LlmChatViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmchat.LlmChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmchat.LlmChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnTaskModule_ProvideTaskFactory;
import com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnViewModel;
import com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.ai.edge.gallery.ui.modelmanager.ModelManagerViewModel;
import com.google.ai.edge.gallery.ui.modelmanager.ModelManagerViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.modelmanager.ModelManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.google.ai.edge.gallery.ui.modelmanager.ModelManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.mlkit.vision.text.TextRecognizer;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Unchecked and raw-type warnings are silenced because the switch providers cast each built object
 * to T and the map builders store Provider values without type arguments; the two Kotlin entries
 * silence lint checks about reaching Kotlin internal declarations from Java.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerJemmaApplication_HiltComponents_SingletonC {
  // The outer class is only a namespace holding the component classes; nothing outside can
  // instantiate it, and the graph is reached through builder().
  private DaggerJemmaApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call, and each build() yields an independent SingletonCImpl
  // with its own caches, so two builds give two separate sets of singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module; the setter returns this so calls chain as
  // builder().applicationContextModule(module).build().
  public static final class Builder {
    /**
     * Stays null until the setter runs; build() rejects that case, so a missing module fails at
     * build time instead of later, when a provider first asks for the Context.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException for a null argument, so a bad module is rejected
      // at the call that passes it; calling the setter twice keeps only the last module.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public JemmaApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called; otherwise the module goes to SingletonCImpl, whose constructor assigns every
      // provider field before build() returns.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for a view that lives inside a fragment: FragmentCImpl creates it with all four
  // ancestor components already fixed, so only the View remains to be supplied before build().
  private static final class ViewWithFragmentCBuilder implements JemmaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The only mutable state in this builder; build() refuses to proceed while it is still null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View throws NullPointerException here rather than reaching the component; a second
      // call replaces the first View.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException if view(...) was never called; the resulting component
      // receives the View as a constructor argument.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Same pattern as the view-in-fragment builder, one level higher: its parent chain ends at
  // ActivityCImpl, so views built from it have no fragment component above them.
  private static final class ViewCBuilder implements JemmaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // Rejects null immediately, so build() below only has to check whether the setter was called
      // at all.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // ActivityCImpl hands out this builder both directly and inside the internal factory factory;
  // each build() yields a new ViewModelCImpl sharing this builder's singleton and
  // activity-retained parents.
  private static final class ViewModelCBuilder implements JemmaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are refused here; build() separately checks that this setter was called at
      // least once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory and are checked in this order, so when neither was set the
      // IllegalStateException names SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services hang directly off the singleton component and skip the activity levels, so only
  // SingletonCImpl is carried into the component this builder makes.
  private static final class ServiceCBuilder implements JemmaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The service component built here keeps only the singleton parent; the Service reference is
      // passed to its constructor.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Made by ActivityRetainedCImpl; every activity component built from one builder shares the same
  // retained parent and the same singleton parent.
  private static final class ActivityCBuilder implements JemmaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Requires the Activity to have been set, otherwise IllegalStateException; the new component
      // receives the two parents this builder was made with.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Made by ActivityCImpl.fragmentComponentBuilder; build() requires the Fragment and returns a
  // FragmentCImpl whose inject methods fill that fragment's fields from singleton-scoped
  // providers.
  private static final class FragmentCBuilder implements JemmaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // A new fragment component per build, but its injected objects are still singletons, so two
      // fragments built this way receive identical service instances.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Holds the full ancestor chain of a fragment-hosted view and declares no bindings of its own.
  private static final class ViewWithFragmentCImpl extends JemmaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a view attached straight to an activity; like the fragment-hosted variant it
  // carries parent references and adds no bindings.
  private static final class ViewCImpl extends JemmaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // One instance per ViewModel creation: it fills a table of fourteen unscoped providers whose
  // get() calls construct a new ViewModel each time, taking shared services from the singleton
  // parent.
  private static final class ViewModelCImpl extends JemmaApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to each SwitchingProvider so case 8 can call setOfCustomTask on this
     * same component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of the fourteen provider fields is assigned once in initialize and read by the map
     * builder; they are not DoubleCheck-wrapped, so two get() calls return two different
     * ViewModels.
     */
    private Provider<BenchmarkViewModel> benchmarkViewModelProvider;

    private Provider<ExampleCustomTaskViewModel> exampleCustomTaskViewModelProvider;

    private Provider<HoldToDictateViewModel> holdToDictateViewModelProvider;

    private Provider<LlmAskAudioViewModel> llmAskAudioViewModelProvider;

    private Provider<LlmAskImageViewModel> llmAskImageViewModelProvider;

    private Provider<LlmChatViewModel> llmChatViewModelProvider;

    private Provider<LlmSingleTurnViewModel> llmSingleTurnViewModelProvider;

    private Provider<MobileActionsViewModel> mobileActionsViewModelProvider;

    private Provider<ModelManagerViewModel> modelManagerViewModelProvider;

    private Provider<PermissionsViewModel> permissionsViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SkillManagerViewModel> skillManagerViewModelProvider;

    private Provider<TinyGardenViewModel> tinyGardenViewModelProvider;

    private Provider<TosViewModel> tosViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run inside the constructor because getHiltViewModelMap reads the provider fields; a
      // map built before this would meet null values, and ImmutableMap.Builder rejects null values
      // with NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private Set<CustomTask> setOfCustomTask() {
      // Builds a new immutable set of the seven task objects on every call, invoking each
      // factory's provideTask() again; case 8 is its one caller, so each ModelManagerViewModel
      // gets its own set, and ImmutableSet.of drops any element equal to an earlier one.
      return ImmutableSet.<CustomTask>of(AgentChatTaskModule_ProvideTaskFactory.provideTask(), LlmAskAudioModule_ProvideTaskFactory.provideTask(), LlmAskImageModule_ProvideTaskFactory.provideTask(), LlmChatTaskModule_ProvideTaskFactory.provideTask(), LlmSingleTurnTaskModule_ProvideTaskFactory.provideTask(), MobileActionsModule_ProvideTaskFactory.provideTask(), TinyGardenTaskModule_ProvideTaskFactory.provideTask());
    }

    @SuppressWarnings("unchecked")
    private ImmutableMap hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder() {
      // Capacity 14 matches the fourteen put calls below; the hint only presizes storage, and
      // build() still throws IllegalArgumentException if two puts share a key.
      ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(14);
      // Keys are class-name strings from the LazyMapKey holders rather than Class objects, which
      // is the form LazyClassKeyMap wraps; the raw Provider cast lets one map hold providers of
      // fourteen different ViewModel types.
      mapBuilder.put(BenchmarkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) benchmarkViewModelProvider);
      mapBuilder.put(ExampleCustomTaskViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) exampleCustomTaskViewModelProvider);
      mapBuilder.put(HoldToDictateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) holdToDictateViewModelProvider);
      mapBuilder.put(LlmAskAudioViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) llmAskAudioViewModelProvider);
      mapBuilder.put(LlmAskImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) llmAskImageViewModelProvider);
      mapBuilder.put(LlmChatViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) llmChatViewModelProvider);
      mapBuilder.put(LlmSingleTurnViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) llmSingleTurnViewModelProvider);
      mapBuilder.put(MobileActionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) mobileActionsViewModelProvider);
      mapBuilder.put(ModelManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) modelManagerViewModelProvider);
      mapBuilder.put(PermissionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) permissionsViewModelProvider);
      mapBuilder.put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) settingsViewModelProvider);
      mapBuilder.put(SkillManagerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) skillManagerViewModelProvider);
      mapBuilder.put(TinyGardenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tinyGardenViewModelProvider);
      mapBuilder.put(TosViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, (Provider) tosViewModelProvider);
      return mapBuilder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 13 must match the case labels in SwitchingProvider.get: for example id 5 goes to
      // llmChatViewModelProvider and case 5 builds LlmChatViewModel. Swapping two ids would make a
      // provider hand back the wrong class, and the unchecked cast would only fail with
      // ClassCastException where the result is used.
      this.benchmarkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.exampleCustomTaskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.holdToDictateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.llmAskAudioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.llmAskImageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.llmChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.llmSingleTurnViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.mobileActionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.modelManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.permissionsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.skillManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.tinyGardenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.tosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Wraps the string-keyed map so a lookup by Class resolves through the class name; a
      // ViewModel class without an entry is simply absent from the result.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty map: no ViewModel is registered for assisted creation here, so lookups in this
      // map find nothing and creation relies on getHiltViewModelMap.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class standing in for fourteen: the id chosen in initialize selects a
     * constructor call in get(), and dependencies are read from the singleton parent at the moment
     * get() runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; an id outside 0 to 13 reaches the default branch and throws
       * AssertionError carrying that id.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // No caching happens in this switch; whatever keeps one ViewModel alive across calls lives
        // in the caller, not here.
        switch (id) {
          case 0: // com.google.ai.edge.gallery.ui.benchmark.BenchmarkViewModel 
          // Case 0 shows the common pattern: the application Context is fetched from the module at
          // call time, and the DataStoreRepository comes from the singleton's cached provider, so
          // every BenchmarkViewModel shares one repository.
          return (T) new BenchmarkViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDataStoreRepositoryProvider.get());

          case 1: // com.google.ai.edge.gallery.customtasks.examplecustomtask.ExampleCustomTaskViewModel 
          return (T) new ExampleCustomTaskViewModel();

          case 2: // com.google.ai.edge.gallery.ui.common.textandvoiceinput.HoldToDictateViewModel 
          return (T) new HoldToDictateViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioViewModel 
          // Cases 3 to 5 take the same two singletons, so the audio, image and chat ViewModels all
          // read and write one SystemPromptRepository and one UserData DataStore.
          return (T) new LlmAskAudioViewModel(singletonCImpl.systemPromptRepositoryProvider.get(), singletonCImpl.provideUserDataDataStoreProvider.get());

          case 4: // com.google.ai.edge.gallery.ui.llmchat.LlmAskImageViewModel 
          return (T) new LlmAskImageViewModel(singletonCImpl.systemPromptRepositoryProvider.get(), singletonCImpl.provideUserDataDataStoreProvider.get());

          case 5: // com.google.ai.edge.gallery.ui.llmchat.LlmChatViewModel 
          return (T) new LlmChatViewModel(singletonCImpl.systemPromptRepositoryProvider.get(), singletonCImpl.provideUserDataDataStoreProvider.get());

          case 6: // com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnViewModel 
          return (T) new LlmSingleTurnViewModel();

          case 7: // com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsViewModel 
          return (T) new MobileActionsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.google.ai.edge.gallery.ui.modelmanager.ModelManagerViewModel 
          // Case 8 has the widest dependency list: download repository, data store repository,
          // lifecycle provider, a freshly built custom-task set from this component, the system
          // prompt repository and the Context. Its first creation can also trigger, through the
          // singleton switch, the five DataStores and their serializers behind
          // DataStoreRepository.
          return (T) new ModelManagerViewModel(singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.provideDataStoreRepositoryProvider.get(), singletonCImpl.provideAppLifecycleProvider.get(), viewModelCImpl.setOfCustomTask(), singletonCImpl.systemPromptRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // PermissionsViewModel 
          return (T) new PermissionsViewModel();

          case 10: // SettingsViewModel 
          // Case 10 mixes in the app's own download and knowledge-base singletons;
          // KnowledgeBaseManager and JemmaDownloadCoordinator were each built with the cached
          // JemmaDownloadStorage, so all three arguments see one storage object.
          return (T) new SettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jemmaDownloadCoordinatorProvider.get(), singletonCImpl.jemmaDownloadStorageProvider.get(), singletonCImpl.knowledgeBaseManagerProvider.get());

          case 11: // com.google.ai.edge.gallery.customtasks.agentchat.SkillManagerViewModel 
          return (T) new SkillManagerViewModel(singletonCImpl.provideDataStoreRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenViewModel 
          // TinyGardenViewModel, like SkillManagerViewModel and TosViewModel, shares the singleton
          // DataStoreRepository, so state written through any of them is visible to the others.
          return (T) new TinyGardenViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDataStoreRepositoryProvider.get());

          case 13: // com.google.ai.edge.gallery.ui.common.tos.TosViewModel 
          return (T) new TosViewModel(singletonCImpl.provideDataStoreRepositoryProvider.get());

          // Reached only by an id outside 0 to 13, that is, a provider created with a value that
          // has no matching case.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Fragment-scope component: it keeps its three ancestors, injects twenty-eight fragment and
  // dialog types, and passes ViewModel creation to its activity. Every injected field comes from a
  // singleton provider, so for example the RadarController given to RadarFragment,
  // PatientDetailFragment and SosBroadcastFragment is one shared object.
  private static final class FragmentCImpl extends JemmaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference passed to ViewWithFragmentCBuilder so that views inside this fragment get
     * this component as their fragment parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Each public inject method forwards to a private twin that sets the fields and returns the
     * instance; the return value is discarded here, and until this runs the fragment's injected
     * fields still hold their default values.
     */
    @Override
    public void injectJemmaLiveScanFragment(JemmaLiveScanFragment arg0) {
      injectJemmaLiveScanFragment2(arg0);
    }

    @Override
    public void injectAddItemWithAssistantBottomSheet(AddItemWithAssistantBottomSheet arg0) {
      injectAddItemWithAssistantBottomSheet2(arg0);
    }

    @Override
    public void injectAssistantMultiPreviewFragment(AssistantMultiPreviewFragment arg0) {
      injectAssistantMultiPreviewFragment2(arg0);
    }

    @Override
    public void injectAssistantPatientPipelineFragment(AssistantPatientPipelineFragment arg0) {
      injectAssistantPatientPipelineFragment2(arg0);
    }

    @Override
    public void injectAssistantPipelineFragment(AssistantPipelineFragment arg0) {
      injectAssistantPipelineFragment2(arg0);
    }

    @Override
    public void injectKbConditionPicker(KbConditionPicker arg0) {
      injectKbConditionPicker2(arg0);
    }

    @Override
    public void injectKbDrugPickerDialog(KbDrugPickerDialog arg0) {
      injectKbDrugPickerDialog2(arg0);
    }

    @Override
    public void injectQrViewerFragment(QrViewerFragment arg0) {
      injectQrViewerFragment2(arg0);
    }

    @Override
    public void injectPermissionsFragment(PermissionsFragment arg0) {
      injectPermissionsFragment2(arg0);
    }

    @Override
    public void injectAllergiesEditFragment(AllergiesEditFragment arg0) {
      injectAllergiesEditFragment2(arg0);
    }

    @Override
    public void injectAllergyFormBottomSheet(AllergyFormBottomSheet arg0) {
      injectAllergyFormBottomSheet2(arg0);
    }

    @Override
    public void injectAllergiesChatFragment(AllergiesChatFragment arg0) {
      injectAllergiesChatFragment2(arg0);
    }

    @Override
    public void injectContactsEditFragment(ContactsEditFragment arg0) {
      injectContactsEditFragment2(arg0);
    }

    @Override
    public void injectMedicationFormBottomSheet(MedicationFormBottomSheet arg0) {
      injectMedicationFormBottomSheet2(arg0);
    }

    @Override
    public void injectMedicationsEditFragment(MedicationsEditFragment arg0) {
      injectMedicationsEditFragment2(arg0);
    }

    @Override
    public void injectPatientEditFragment(PatientEditFragment arg0) {
      injectPatientEditFragment2(arg0);
    }

    @Override
    public void injectPatientChatFragment(PatientChatFragment arg0) {
      injectPatientChatFragment2(arg0);
    }

    @Override
    public void injectPillarsGalleryFragment(PillarsGalleryFragment arg0) {
      injectPillarsGalleryFragment2(arg0);
    }

    @Override
    public void injectProfilesFragment(ProfilesFragment arg0) {
      injectProfilesFragment2(arg0);
    }

    @Override
    public void injectProfileDetailFragment(ProfileDetailFragment arg0) {
      injectProfileDetailFragment2(arg0);
    }

    @Override
    public void injectQrImportScanFragment(QrImportScanFragment arg0) {
      injectQrImportScanFragment2(arg0);
    }

    @Override
    public void injectPatientDetailFragment(PatientDetailFragment arg0) {
      injectPatientDetailFragment2(arg0);
    }

    @Override
    public void injectRadarFragment(RadarFragment arg0) {
      injectRadarFragment2(arg0);
    }

    @Override
    public void injectRescueQrScanFragment(RescueQrScanFragment arg0) {
      injectRescueQrScanFragment2(arg0);
    }

    @Override
    public void injectSosBroadcastFragment(SosBroadcastFragment arg0) {
      injectSosBroadcastFragment2(arg0);
    }

    @Override
    public void injectSosRescueHubFragment(SosRescueHubFragment arg0) {
      injectSosRescueHubFragment2(arg0);
    }

    @Override
    public void injectTriageSaltBottomSheet(TriageSaltBottomSheet arg0) {
      injectTriageSaltBottomSheet2(arg0);
    }

    @Override
    public void injectSettingsFragment(SettingsFragment arg0) {
      injectSettingsFragment2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragment ViewModels are resolved with the same key map and
      // the same activity-retained parent as the activity's own ViewModels.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on each call; every view built from it gets this fragment component as
      // parent and the same three ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private JemmaLiveScanFragment injectJemmaLiveScanFragment2(JemmaLiveScanFragment instance) {
      // The first get() anywhere builds the text recognizer through OcrModule and caches it, so
      // the live-scan and both assistant pipeline fragments share one recognizer.
      JemmaLiveScanFragment_MembersInjector.injectTextRecognizer(instance, singletonCImpl.provideTextRecognizerProvider.get());
      JemmaLiveScanFragment_MembersInjector.injectLiveScanRepo(instance, singletonCImpl.liveScanRepositoryProvider.get());
      JemmaLiveScanFragment_MembersInjector.injectRadar(instance, singletonCImpl.radarControllerProvider.get());
      JemmaLiveScanFragment_MembersInjector.injectMedScanController(instance, singletonCImpl.medScanControllerProvider.get());
      JemmaLiveScanFragment_MembersInjector.injectPatientContextHolder(instance, singletonCImpl.patientContextHolderProvider.get());
      JemmaLiveScanFragment_MembersInjector.injectTtsStatic(instance, singletonCImpl.ttsStaticVerdictProvider.get());
      // Seven fields are set in order; the first pipelineRunner request can construct the whole
      // scan chain of repository, identifier, cross-checker, explainer and patient holder, covered
      // by case 16 of the singleton switch.
      JemmaLiveScanFragment_MembersInjector.injectPipelineRunner(instance, singletonCImpl.liveScanPipelineRunnerProvider.get());
      return instance;
    }

    private AddItemWithAssistantBottomSheet injectAddItemWithAssistantBottomSheet2(
        AddItemWithAssistantBottomSheet instance) {
      // Only the shared GemmaSession is set; it is the same instance the chat, preview, detail and
      // settings screens receive.
      AddItemWithAssistantBottomSheet_MembersInjector.injectGemma(instance, singletonCImpl.gemmaSessionProvider.get());
      return instance;
    }

    private AssistantMultiPreviewFragment injectAssistantMultiPreviewFragment2(
        AssistantMultiPreviewFragment instance) {
      // Five shared services; fetching KbCrossCheck first builds KnowledgeBaseService and
      // KnowledgeBaseManager if neither exists yet, because case 12 needs both.
      AssistantMultiPreviewFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      AssistantMultiPreviewFragment_MembersInjector.injectCrossCheck(instance, singletonCImpl.kbCrossCheckProvider.get());
      AssistantMultiPreviewFragment_MembersInjector.injectGemma(instance, singletonCImpl.gemmaSessionProvider.get());
      AssistantMultiPreviewFragment_MembersInjector.injectVulgariseRepo(instance, singletonCImpl.vulgariseRepositoryProvider.get());
      AssistantMultiPreviewFragment_MembersInjector.injectTts(instance, singletonCImpl.jemmaTtsServiceProvider.get());
      return instance;
    }

    private AssistantPatientPipelineFragment injectAssistantPatientPipelineFragment2(
        AssistantPatientPipelineFragment instance) {
      // Shares the recognizer and Gemma session with the other pipeline screens; PatientAgentTools
      // comes from case 26, constructed with no arguments and then cached.
      AssistantPatientPipelineFragment_MembersInjector.injectTextRecognizer(instance, singletonCImpl.provideTextRecognizerProvider.get());
      AssistantPatientPipelineFragment_MembersInjector.injectGemma(instance, singletonCImpl.gemmaSessionProvider.get());
      AssistantPatientPipelineFragment_MembersInjector.injectAgentTools(instance, singletonCImpl.patientAgentToolsProvider.get());
      return instance;
    }

    private AssistantPipelineFragment injectAssistantPipelineFragment2(
        AssistantPipelineFragment instance) {
      AssistantPipelineFragment_MembersInjector.injectTextRecognizer(instance, singletonCImpl.provideTextRecognizerProvider.get());
      // The extractor from case 27 was itself built with the shared TTS service, so the tts field
      // injected on the next line is the same instance the extractor holds.
      AssistantPipelineFragment_MembersInjector.injectExtractor(instance, singletonCImpl.assistantMedicationsExtractorProvider.get());
      AssistantPipelineFragment_MembersInjector.injectTts(instance, singletonCImpl.jemmaTtsServiceProvider.get());
      return instance;
    }

    private KbConditionPicker injectKbConditionPicker2(KbConditionPicker instance) {
      // Both pickers receive the knowledge-base service and its manager; KnowledgeBaseService is
      // built from that cached manager in case 7, so the two fields refer to linked objects rather
      // than independent copies.
      KbConditionPicker_MembersInjector.injectKb(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      KbConditionPicker_MembersInjector.injectKbManager(instance, singletonCImpl.knowledgeBaseManagerProvider.get());
      return instance;
    }

    private KbDrugPickerDialog injectKbDrugPickerDialog2(KbDrugPickerDialog instance) {
      KbDrugPickerDialog_MembersInjector.injectKb(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      KbDrugPickerDialog_MembersInjector.injectKbManager(instance, singletonCImpl.knowledgeBaseManagerProvider.get());
      return instance;
    }

    private QrViewerFragment injectQrViewerFragment2(QrViewerFragment instance) {
      // ProfilesRepository is built with the hydrator in case 5, so the repository and hydrator
      // fields here share one JemmaProfileHydrator.
      QrViewerFragment_MembersInjector.injectRepository(instance, singletonCImpl.profilesRepositoryProvider.get());
      QrViewerFragment_MembersInjector.injectHydrator(instance, singletonCImpl.jemmaProfileHydratorProvider.get());
      return instance;
    }

    private PermissionsFragment injectPermissionsFragment2(PermissionsFragment instance) {
      // The single storage field is the JemmaDownloadStorage also held by KnowledgeBaseManager,
      // SettingsViewModel and the download coordinator.
      PermissionsFragment_MembersInjector.injectDownloadStorage(instance, singletonCImpl.jemmaDownloadStorageProvider.get());
      return instance;
    }

    private AllergiesEditFragment injectAllergiesEditFragment2(AllergiesEditFragment instance) {
      // Profiles and translations come from singletons, so edits here appear in any other screen
      // holding the same ProfilesRepository.
      AllergiesEditFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      AllergiesEditFragment_MembersInjector.injectTranslations(instance, singletonCImpl.ipsTranslationsRepositoryProvider.get());
      return instance;
    }

    private AllergyFormBottomSheet injectAllergyFormBottomSheet2(AllergyFormBottomSheet instance) {
      AllergyFormBottomSheet_MembersInjector.injectTranslations(instance, singletonCImpl.ipsTranslationsRepositoryProvider.get());
      AllergyFormBottomSheet_MembersInjector.injectKbService(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      AllergyFormBottomSheet_MembersInjector.injectKbManager(instance, singletonCImpl.knowledgeBaseManagerProvider.get());
      AllergyFormBottomSheet_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      // The cross-check helper from case 28 wraps the same KnowledgeBaseService and KbCrossCheck
      // singletons used elsewhere in the app.
      AllergyFormBottomSheet_MembersInjector.injectCrossCheckHelper(instance, singletonCImpl.formCrossCheckHelperProvider.get());
      return instance;
    }

    /**
     * The widest fragment injection: ten fields covering speech output and input, the model
     * session, knowledge base, profiles, translations, two tool objects and the recorder.
     * AllergiesAgentTools from case 30 holds the same profiles and translations singletons, so
     * changes made through the tools and through this fragment's own repository field touch one
     * ProfilesRepository.
     */
    private AllergiesChatFragment injectAllergiesChatFragment2(AllergiesChatFragment instance) {
      AllergiesChatFragment_MembersInjector.injectTts(instance, singletonCImpl.jemmaTtsServiceProvider.get());
      AllergiesChatFragment_MembersInjector.injectStt(instance, singletonCImpl.jemmaSttServiceProvider.get());
      AllergiesChatFragment_MembersInjector.injectGemma(instance, singletonCImpl.gemmaSessionProvider.get());
      AllergiesChatFragment_MembersInjector.injectKbService(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      AllergiesChatFragment_MembersInjector.injectKbManager(instance, singletonCImpl.knowledgeBaseManagerProvider.get());
      AllergiesChatFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      AllergiesChatFragment_MembersInjector.injectTranslationsRepo(instance, singletonCImpl.ipsTranslationsRepositoryProvider.get());
      AllergiesChatFragment_MembersInjector.injectAllergiesAgentTools(instance, singletonCImpl.allergiesAgentToolsProvider.get());
      AllergiesChatFragment_MembersInjector.injectJemmaTools(instance, singletonCImpl.jemmaToolsProvider.get());
      AllergiesChatFragment_MembersInjector.injectAudioRecorder(instance, singletonCImpl.jemmaAudioRecorderProvider.get());
      return instance;
    }

    private ContactsEditFragment injectContactsEditFragment2(ContactsEditFragment instance) {
      // Needs only the profiles repository, yet a first request can walk ProfilesRepository, then
      // JemmaProfileHydrator, then KnowledgeBaseService, KnowledgeBaseManager,
      // JemmaDownloadStorage and IpsTranslationsRepository before returning.
      ContactsEditFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private MedicationFormBottomSheet injectMedicationFormBottomSheet2(
        MedicationFormBottomSheet instance) {
      // Same knowledge-base pair as the allergy form, without translations; the cross-check helper
      // and profiles repository are again the shared singletons.
      MedicationFormBottomSheet_MembersInjector.injectKb(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      MedicationFormBottomSheet_MembersInjector.injectKbManager(instance, singletonCImpl.knowledgeBaseManagerProvider.get());
      MedicationFormBottomSheet_MembersInjector.injectCrossCheckHelper(instance, singletonCImpl.formCrossCheckHelperProvider.get());
      MedicationFormBottomSheet_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private MedicationsEditFragment injectMedicationsEditFragment2(MedicationsEditFragment instance) {
      // Shares ProfilesRepository and KnowledgeBaseService with the medication form, so both
      // screens operate on the same objects.
      MedicationsEditFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      MedicationsEditFragment_MembersInjector.injectKb(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      return instance;
    }

    private PatientEditFragment injectPatientEditFragment2(PatientEditFragment instance) {
      // Only the shared profiles repository is injected; the chat variant below adds speech and
      // model services.
      PatientEditFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private PatientChatFragment injectPatientChatFragment2(PatientChatFragment instance) {
      // TTS, STT and Gemma are the same singletons the allergies chat uses, so both chats share
      // one recognizer, one synthesizer and one model session.
      PatientChatFragment_MembersInjector.injectTts(instance, singletonCImpl.jemmaTtsServiceProvider.get());
      PatientChatFragment_MembersInjector.injectStt(instance, singletonCImpl.jemmaSttServiceProvider.get());
      PatientChatFragment_MembersInjector.injectGemma(instance, singletonCImpl.gemmaSessionProvider.get());
      PatientChatFragment_MembersInjector.injectPatientAgentTools(instance, singletonCImpl.patientAgentToolsProvider.get());
      return instance;
    }

    private PillarsGalleryFragment injectPillarsGalleryFragment2(PillarsGalleryFragment instance) {
      // Single shared profiles repository, as in the profiles list and contacts screens.
      PillarsGalleryFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private ProfilesFragment injectProfilesFragment2(ProfilesFragment instance) {
      // Gets the profiles repository under the name repository; it is the same object other
      // fragments receive as profilesRepo.
      ProfilesFragment_MembersInjector.injectRepository(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private ProfileDetailFragment injectProfileDetailFragment2(ProfileDetailFragment instance) {
      // Seven fields; the hydrator, knowledge-base pair, Gemma session, vulgarise repository and
      // TTS service are all cached singletons shared with other screens.
      ProfileDetailFragment_MembersInjector.injectRepository(instance, singletonCImpl.profilesRepositoryProvider.get());
      ProfileDetailFragment_MembersInjector.injectHydrator(instance, singletonCImpl.jemmaProfileHydratorProvider.get());
      ProfileDetailFragment_MembersInjector.injectKb(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      ProfileDetailFragment_MembersInjector.injectKbManager(instance, singletonCImpl.knowledgeBaseManagerProvider.get());
      ProfileDetailFragment_MembersInjector.injectGemma(instance, singletonCImpl.gemmaSessionProvider.get());
      ProfileDetailFragment_MembersInjector.injectVulgariseRepo(instance, singletonCImpl.vulgariseRepositoryProvider.get());
      ProfileDetailFragment_MembersInjector.injectTts(instance, singletonCImpl.jemmaTtsServiceProvider.get());
      return instance;
    }

    private QrImportScanFragment injectQrImportScanFragment2(QrImportScanFragment instance) {
      // First use can build the full profiles chain described for the contacts screen, since
      // ProfilesRepository depends on the hydrator.
      QrImportScanFragment_MembersInjector.injectProfilesRepository(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private PatientDetailFragment injectPatientDetailFragment2(PatientDetailFragment instance) {
      // MedScanController from case 11 needs six inputs, including the OCR warmer that holds the
      // shared recognizer, so the first injection here can build a large part of the scan graph.
      PatientDetailFragment_MembersInjector.injectRadar(instance, singletonCImpl.radarControllerProvider.get());
      PatientDetailFragment_MembersInjector.injectKb(instance, singletonCImpl.knowledgeBaseServiceProvider.get());
      PatientDetailFragment_MembersInjector.injectMedScanController(instance, singletonCImpl.medScanControllerProvider.get());
      PatientDetailFragment_MembersInjector.injectLiveScanRepo(instance, singletonCImpl.liveScanRepositoryProvider.get());
      return instance;
    }

    private RadarFragment injectRadarFragment2(RadarFragment instance) {
      // Radar and profiles are the same instances given to SOS broadcast and the live-scan
      // fragment.
      RadarFragment_MembersInjector.injectRadar(instance, singletonCImpl.radarControllerProvider.get());
      RadarFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private RescueQrScanFragment injectRescueQrScanFragment2(RescueQrScanFragment instance) {
      // Single RadarController field, shared with the other radar screens.
      RescueQrScanFragment_MembersInjector.injectRadar(instance, singletonCImpl.radarControllerProvider.get());
      return instance;
    }

    private SosBroadcastFragment injectSosBroadcastFragment2(SosBroadcastFragment instance) {
      // Same radar and profiles pair as RadarFragment, both cached singletons.
      SosBroadcastFragment_MembersInjector.injectRadar(instance, singletonCImpl.radarControllerProvider.get());
      SosBroadcastFragment_MembersInjector.injectProfilesRepo(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }

    private SosRescueHubFragment injectSosRescueHubFragment2(SosRescueHubFragment instance) {
      // Injected under the name radarController but is the same RadarController singleton as the
      // radar field elsewhere.
      SosRescueHubFragment_MembersInjector.injectRadarController(instance, singletonCImpl.radarControllerProvider.get());
      return instance;
    }

    private TriageSaltBottomSheet injectTriageSaltBottomSheet2(TriageSaltBottomSheet instance) {
      // Shares the one RadarController instance with all other radar-related fragments.
      TriageSaltBottomSheet_MembersInjector.injectRadar(instance, singletonCImpl.radarControllerProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // Gemma session and profiles repository are the cached singletons, so work done here acts on
      // the same model session the chat screens use.
      SettingsFragment_MembersInjector.injectGemmaSession(instance, singletonCImpl.gemmaSessionProvider.get());
      SettingsFragment_MembersInjector.injectRepository(instance, singletonCImpl.profilesRepositoryProvider.get());
      return instance;
    }
  }

  // Activity-scope component: it supplies the ViewModel factory plumbing and hands out fragment,
  // view and ViewModel builders, while keeping the activity-retained and singleton parents.
  private static final class ActivityCImpl extends JemmaApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to the fragment and view builders so their components see this
     * activity as parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Both MainActivity inject methods have empty bodies, so no fields are set on either activity
     * from this graph.
     */
    @Override
    public void injectMainActivity(MainActivity arg0) {
    }

    @Override
    public void injectMainActivity(com.google.ai.edge.gallery.MainActivity arg0) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a fresh ViewModelCBuilder; the factory uses the keys to tell
      // whether a requested ViewModel class belongs to this graph and the builder to make a
      // ViewModelCImpl whose map supplies the provider.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Wraps the string-keyed map the same way as the ViewModel provider map, so a lookup by
      // Class resolves by class name.
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    @SuppressWarnings("unchecked")
    private ImmutableMap keySetMapOfClassOfAndBooleanBuilder() {
      // Fourteen entries, one per ViewModel listed in ViewModelCImpl's provider map; values are
      // whatever Boolean each KeyModule.provide() returns, and adding a ViewModel needs an entry
      // in both maps.
      ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(14);
      mapBuilder.put(BenchmarkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BenchmarkViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ExampleCustomTaskViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExampleCustomTaskViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(HoldToDictateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HoldToDictateViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LlmAskAudioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LlmAskAudioViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LlmAskImageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LlmAskImageViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LlmChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LlmChatViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LlmSingleTurnViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LlmSingleTurnViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(MobileActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MobileActionsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ModelManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ModelManagerViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(PermissionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PermissionsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SkillManagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SkillManagerViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TinyGardenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TinyGardenViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TosViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TosViewModel_HiltModules.KeyModule.provide());
      return mapBuilder.build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; each ViewModel component made from it shares this activity's
      // retained and singleton parents.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragments built from here get this activity as their activity parent, and through it the
      // same retained parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get this component as parent, with no fragment
      // level between.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }
  }

  // Service component with no bindings of its own; it keeps only the singleton parent.
  private static final class ServiceCImpl extends JemmaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Sits between the singleton and activity components; its one binding is the
  // ActivityRetainedLifecycle, cached per instance, and it hands out activity builders that carry
  // it as parent.
  private static final class ActivityRetainedCImpl extends JemmaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-wrapped in initialize, so getActivityRetainedLifecycle returns one lifecycle
     * object per retained component while a different retained component gets its own.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in this component's switch; the wrapper calls it once and reuses the
      // result.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity builder receives this retained component, so several activities built from
      // it share the cached lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the switch; later calls return the same
      // object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Smaller version of the singleton switch: it knows one id and reads no other providers.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the lifecycle from the library's static factory method; the DoubleCheck
          // outside turns this into one object per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only an id other than 0 reaches here, which the single call in initialize does not
          // produce.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root component: forty-eight provider fields, each a DoubleCheck wrapper around a
  // SwitchingProvider, so every binding in this scope is built on first get() and reused for the
  // component's lifetime. It also exposes three entry points, the widget injector and the builders
  // for retained and service components.
  private static final class SingletonCImpl extends JemmaApplication_HiltComponents.SingletonC {
    /**
     * Read by many switch cases, here and in the ViewModel switch, through
     * ApplicationContextModule_ProvideContextFactory, which fetches the application Context from
     * it on each call.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference given to every SwitchingProvider and child builder so they can reach the
     * sibling provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Field order does not follow id order; the id passed in initialize, not the position here,
     * decides which switch case builds the object.
     */
    private Provider<KnowledgeBaseManager> knowledgeBaseManagerProvider;

    private Provider<JemmaDownloadStorage> jemmaDownloadStorageProvider;

    private Provider<RadarController> radarControllerProvider;

    private Provider<OcrModuleWarmer> ocrModuleWarmerProvider;

    private Provider<TextRecognizer> provideTextRecognizerProvider;

    private Provider<KnowledgeBaseService> knowledgeBaseServiceProvider;

    private Provider<IpsTranslationsRepository> ipsTranslationsRepositoryProvider;

    private Provider<JemmaProfileHydrator> jemmaProfileHydratorProvider;

    private Provider<ProfilesRepository> profilesRepositoryProvider;

    private Provider<JemmaDrugTextProcessor> jemmaDrugTextProcessorProvider;

    private Provider<LiveScanRepository> liveScanRepositoryProvider;

    private Provider<KbCrossCheck> kbCrossCheckProvider;

    private Provider<GemmaSession> gemmaSessionProvider;

    private Provider<MedScanController> medScanControllerProvider;

    private Provider<PatientContextHolder> patientContextHolderProvider;

    private Provider<TtsStaticVerdict> ttsStaticVerdictProvider;

    private Provider<INNExtractor> iNNExtractorProvider;

    private Provider<IdentifyDrugTools> identifyDrugToolsProvider;

    private Provider<DrugIdentifier> drugIdentifierProvider;

    private Provider<CrossCheckOrchestrator> crossCheckOrchestratorProvider;

    private Provider<AlternativeFinder> alternativeFinderProvider;

    private Provider<ExplainTools> explainToolsProvider;

    private Provider<GemmaExplainer> gemmaExplainerProvider;

    private Provider<LiveScanPipelineRunner> liveScanPipelineRunnerProvider;

    private Provider<VulgariseRepository> vulgariseRepositoryProvider;

    private Provider<JemmaTtsService> jemmaTtsServiceProvider;

    private Provider<PatientAgentTools> patientAgentToolsProvider;

    private Provider<AssistantMedicationsExtractor> assistantMedicationsExtractorProvider;

    private Provider<FormCrossCheckHelper> formCrossCheckHelperProvider;

    private Provider<JemmaSttService> jemmaSttServiceProvider;

    private Provider<AllergiesAgentTools> allergiesAgentToolsProvider;

    private Provider<JemmaTools> jemmaToolsProvider;

    private Provider<JemmaAudioRecorder> jemmaAudioRecorderProvider;

    private Provider<DataStore<Settings>> provideSettingsDataStoreProvider;

    private Provider<Serializer<Settings>> provideSettingsSerializerProvider;

    private Provider<DataStore<UserData>> provideUserDataDataStoreProvider;

    private Provider<Serializer<UserData>> provideUserDataSerializerProvider;

    private Provider<DataStore<CutoutCollection>> provideCutoutsDataStoreProvider;

    private Provider<Serializer<CutoutCollection>> provideCutoutSerializerProvider;

    private Provider<DataStore<BenchmarkResults>> provideBenchmarkResultsDataStoreProvider;

    private Provider<Serializer<BenchmarkResults>> provideBenchmarkResultsSerializerProvider;

    private Provider<DataStore<Skills>> provideSkillsDataStoreProvider;

    private Provider<Serializer<Skills>> provideSkillsSerializerProvider;

    private Provider<DataStoreRepository> provideDataStoreRepositoryProvider;

    private Provider<SystemPromptRepository> systemPromptRepositoryProvider;

    private Provider<AppLifecycleProvider> provideAppLifecycleProvider;

    private Provider<DownloadRepository> provideDownloadRepositoryProvider;

    private Provider<JemmaDownloadCoordinator> jemmaDownloadCoordinatorProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Both initialize steps run before the constructor returns; DoubleCheck.provider and the
      // SwitchingProvider constructor only store references without calling get(), so nothing is
      // built here, and the one requirement is that all fields are assigned before the first
      // get().
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids are assigned out of numeric order (1 before 0, 4 before 3); that is harmless because
      // creation is deferred, but each id must keep pointing at the case that builds this field's
      // type.
      this.jemmaDownloadStorageProvider = DoubleCheck.provider(new SwitchingProvider<JemmaDownloadStorage>(singletonCImpl, 1));
      this.knowledgeBaseManagerProvider = DoubleCheck.provider(new SwitchingProvider<KnowledgeBaseManager>(singletonCImpl, 0));
      this.radarControllerProvider = DoubleCheck.provider(new SwitchingProvider<RadarController>(singletonCImpl, 2));
      this.provideTextRecognizerProvider = DoubleCheck.provider(new SwitchingProvider<TextRecognizer>(singletonCImpl, 4));
      this.ocrModuleWarmerProvider = DoubleCheck.provider(new SwitchingProvider<OcrModuleWarmer>(singletonCImpl, 3));
      this.knowledgeBaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<KnowledgeBaseService>(singletonCImpl, 7));
      this.ipsTranslationsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IpsTranslationsRepository>(singletonCImpl, 8));
      this.jemmaProfileHydratorProvider = DoubleCheck.provider(new SwitchingProvider<JemmaProfileHydrator>(singletonCImpl, 6));
      // ProfilesRepository (id 5) is assigned after the hydrator (id 6) it depends on, matching
      // the dependency order, though only the final state of all fields matters at get() time.
      this.profilesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfilesRepository>(singletonCImpl, 5));
      this.jemmaDrugTextProcessorProvider = DoubleCheck.provider(new SwitchingProvider<JemmaDrugTextProcessor>(singletonCImpl, 10));
      this.liveScanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveScanRepository>(singletonCImpl, 9));
      this.kbCrossCheckProvider = DoubleCheck.provider(new SwitchingProvider<KbCrossCheck>(singletonCImpl, 12));
      this.gemmaSessionProvider = DoubleCheck.provider(new SwitchingProvider<GemmaSession>(singletonCImpl, 13));
      this.medScanControllerProvider = DoubleCheck.provider(new SwitchingProvider<MedScanController>(singletonCImpl, 11));
      this.patientContextHolderProvider = DoubleCheck.provider(new SwitchingProvider<PatientContextHolder>(singletonCImpl, 14));
      this.ttsStaticVerdictProvider = DoubleCheck.provider(new SwitchingProvider<TtsStaticVerdict>(singletonCImpl, 15));
      this.iNNExtractorProvider = DoubleCheck.provider(new SwitchingProvider<INNExtractor>(singletonCImpl, 18));
      this.identifyDrugToolsProvider = DoubleCheck.provider(new SwitchingProvider<IdentifyDrugTools>(singletonCImpl, 19));
      this.drugIdentifierProvider = DoubleCheck.provider(new SwitchingProvider<DrugIdentifier>(singletonCImpl, 17));
      this.crossCheckOrchestratorProvider = DoubleCheck.provider(new SwitchingProvider<CrossCheckOrchestrator>(singletonCImpl, 20));
      this.alternativeFinderProvider = DoubleCheck.provider(new SwitchingProvider<AlternativeFinder>(singletonCImpl, 23));
      this.explainToolsProvider = DoubleCheck.provider(new SwitchingProvider<ExplainTools>(singletonCImpl, 22));
      this.gemmaExplainerProvider = DoubleCheck.provider(new SwitchingProvider<GemmaExplainer>(singletonCImpl, 21));
      // The pipeline runner (id 16) is assigned last among the scan services, after every provider
      // its case 16 reads.
      this.liveScanPipelineRunnerProvider = DoubleCheck.provider(new SwitchingProvider<LiveScanPipelineRunner>(singletonCImpl, 16));
      this.vulgariseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VulgariseRepository>(singletonCImpl, 24));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Second half of the assignments, continuing from id 25; the constructor calls it right
      // after initialize, and no provider here is read until both have finished.
      this.jemmaTtsServiceProvider = DoubleCheck.provider(new SwitchingProvider<JemmaTtsService>(singletonCImpl, 25));
      this.patientAgentToolsProvider = DoubleCheck.provider(new SwitchingProvider<PatientAgentTools>(singletonCImpl, 26));
      this.assistantMedicationsExtractorProvider = DoubleCheck.provider(new SwitchingProvider<AssistantMedicationsExtractor>(singletonCImpl, 27));
      this.formCrossCheckHelperProvider = DoubleCheck.provider(new SwitchingProvider<FormCrossCheckHelper>(singletonCImpl, 28));
      this.jemmaSttServiceProvider = DoubleCheck.provider(new SwitchingProvider<JemmaSttService>(singletonCImpl, 29));
      this.allergiesAgentToolsProvider = DoubleCheck.provider(new SwitchingProvider<AllergiesAgentTools>(singletonCImpl, 30));
      this.jemmaToolsProvider = DoubleCheck.provider(new SwitchingProvider<JemmaTools>(singletonCImpl, 31));
      this.jemmaAudioRecorderProvider = DoubleCheck.provider(new SwitchingProvider<JemmaAudioRecorder>(singletonCImpl, 32));
      // Serializers are assigned just before their DataStores, but a DataStore case asks for its
      // serializer only when it is first built.
      this.provideSettingsSerializerProvider = DoubleCheck.provider(new SwitchingProvider<Serializer<Settings>>(singletonCImpl, 35));
      this.provideSettingsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Settings>>(singletonCImpl, 34));
      this.provideUserDataSerializerProvider = DoubleCheck.provider(new SwitchingProvider<Serializer<UserData>>(singletonCImpl, 37));
      this.provideUserDataDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<UserData>>(singletonCImpl, 36));
      this.provideCutoutSerializerProvider = DoubleCheck.provider(new SwitchingProvider<Serializer<CutoutCollection>>(singletonCImpl, 39));
      this.provideCutoutsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<CutoutCollection>>(singletonCImpl, 38));
      this.provideBenchmarkResultsSerializerProvider = DoubleCheck.provider(new SwitchingProvider<Serializer<BenchmarkResults>>(singletonCImpl, 41));
      this.provideBenchmarkResultsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<BenchmarkResults>>(singletonCImpl, 40));
      this.provideSkillsSerializerProvider = DoubleCheck.provider(new SwitchingProvider<Serializer<Skills>>(singletonCImpl, 43));
      this.provideSkillsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Skills>>(singletonCImpl, 42));
      // DataStoreRepository (id 33) is assigned after the ten DataStore and serializer fields; its
      // first get() fetches all five DataStores, and each of those fetches its serializer.
      this.provideDataStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreRepository>(singletonCImpl, 33));
      this.systemPromptRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SystemPromptRepository>(singletonCImpl, 44));
      this.provideAppLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<AppLifecycleProvider>(singletonCImpl, 46));
      this.provideDownloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DownloadRepository>(singletonCImpl, 45));
      // The coordinator (id 47) depends on DownloadRepository and JemmaDownloadStorage, both
      // assigned earlier.
      this.jemmaDownloadCoordinatorProvider = DoubleCheck.provider(new SwitchingProvider<JemmaDownloadCoordinator>(singletonCImpl, 47));
    }

    @Override
    public KnowledgeBaseManager knowledgeBaseManager() {
      // Entry points return the cached instance, the same object fragments receive; the first call
      // builds it, e.g. knowledgeBaseManager() first builds JemmaDownloadStorage through case 1.
      return knowledgeBaseManagerProvider.get();
    }

    @Override
    public RadarController radarController() {
      // Same RadarController instance the radar fragments, live-scan fragment and patient detail
      // screen are injected with.
      return radarControllerProvider.get();
    }

    @Override
    public OcrModuleWarmer ocrModuleWarmer() {
      // Calling ocrModuleWarmer() also builds the text recognizer, since case 3 depends on case 4,
      // and that recognizer stays shared with the scan fragments.
      return ocrModuleWarmerProvider.get();
    }

    /**
     * The application object receives no fields from this method; its body is empty.
     */
    @Override
    public void injectJemmaApplication(JemmaApplication arg0) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no module contributes a value to this Hilt setting.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder per call; each retained component built from it gets its own cached
      // lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components built from here have this singleton as their only parent.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public void injectJemmaEmergencyWidget(JemmaEmergencyWidget arg0) {
      // The emergency widget is injected at singleton level, not through an activity or fragment,
      // so it can be filled without any UI component existing.
      injectJemmaEmergencyWidget2(arg0);
    }

    private JemmaEmergencyWidget injectJemmaEmergencyWidget2(JemmaEmergencyWidget instance) {
      // Profiles repository and hydrator are the shared singletons, and ProfilesRepository already
      // holds that same hydrator.
      JemmaEmergencyWidget_MembersInjector.injectProfilesRepo(instance, profilesRepositoryProvider.get());
      JemmaEmergencyWidget_MembersInjector.injectHydrator(instance, jemmaProfileHydratorProvider.get());
      return instance;
    }

    /**
     * One switch over ids 0 to 47: each case constructs its object and reads dependencies through
     * the sibling provider fields, so the DoubleCheck wrapper outside decides caching and this
     * class never stores what it builds.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // A case may call get() on other fields, which re-enters this switch with a different id;
        // none of the cases below reaches back to itself through its dependencies.
        switch (id) {
          case 0: // KnowledgeBaseManager 
          // The manager takes the Context and the cached storage, so every holder of
          // KnowledgeBaseManager shares that one JemmaDownloadStorage.
          return (T) new KnowledgeBaseManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jemmaDownloadStorageProvider.get());

          case 1: // JemmaDownloadStorage 
          return (T) new JemmaDownloadStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // RadarController 
          return (T) new RadarController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // OcrModuleWarmer 
          // The warmer receives the recognizer singleton rather than its own, so warming and later
          // recognition use one object.
          return (T) new OcrModuleWarmer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTextRecognizerProvider.get());

          case 4: // com.google.mlkit.vision.text.TextRecognizer 
          // The recognizer comes from OcrModule's static factory instead of a constructor;
          // DoubleCheck makes that call happen once per component.
          return (T) OcrModule_ProvideTextRecognizerFactory.provideTextRecognizer();

          case 5: // ProfilesRepository 
          // Worked chain for a first request: case 5 asks for the hydrator (case 6), which asks
          // for KnowledgeBaseService (case 7), which asks for KnowledgeBaseManager (case 0), which
          // asks for storage (case 1); case 6 then reuses the cached manager and builds
          // translations (case 8).
          return (T) new ProfilesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jemmaProfileHydratorProvider.get());

          case 6: // JemmaProfileHydrator 
          return (T) new JemmaProfileHydrator(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.knowledgeBaseManagerProvider.get(), singletonCImpl.ipsTranslationsRepositoryProvider.get());

          case 7: // KnowledgeBaseService 
          // The service is built over the cached manager, so KnowledgeBaseService and
          // KnowledgeBaseManager injected side by side are linked, not independent.
          return (T) new KnowledgeBaseService(singletonCImpl.knowledgeBaseManagerProvider.get());

          case 8: // IpsTranslationsRepository 
          return (T) new IpsTranslationsRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // LiveScanRepository 
          // The repository takes the shared knowledge-base service and a text processor from case
          // 10, which has no arguments.
          return (T) new LiveScanRepository(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.jemmaDrugTextProcessorProvider.get());

          case 10: // JemmaDrugTextProcessor 
          return (T) new JemmaDrugTextProcessor();

          case 11: // MedScanController 
          // Six inputs: Context, knowledge-base service, cross-check, recognizer, OCR warmer and
          // Gemma session, all cached, so the controller shares its recognizer and model session
          // with every other user.
          return (T) new MedScanController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.kbCrossCheckProvider.get(), singletonCImpl.provideTextRecognizerProvider.get(), singletonCImpl.ocrModuleWarmerProvider.get(), singletonCImpl.gemmaSessionProvider.get());

          case 12: // KbCrossCheck 
          return (T) new KbCrossCheck(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.knowledgeBaseManagerProvider.get());

          case 13: // GemmaSession 
          return (T) new GemmaSession(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // PatientContextHolder 
          return (T) new PatientContextHolder();

          case 15: // TtsStaticVerdict 
          return (T) new TtsStaticVerdict(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // LiveScanPipelineRunner 
          // Worked order for a first request: LiveScanRepository (9) builds 7, 0, 1 and 10;
          // DrugIdentifier (17) builds 13, 18 and 19; CrossCheckOrchestrator (20) builds 12 and
          // 15; GemmaExplainer (21) builds ExplainTools (22), which builds 14 and
          // AlternativeFinder (23); finally the cached PatientContextHolder is reused.
          return (T) new LiveScanPipelineRunner(singletonCImpl.liveScanRepositoryProvider.get(), singletonCImpl.drugIdentifierProvider.get(), singletonCImpl.crossCheckOrchestratorProvider.get(), singletonCImpl.gemmaExplainerProvider.get(), singletonCImpl.patientContextHolderProvider.get());

          case 17: // DrugIdentifier 
          // INNExtractor and IdentifyDrugTools are resolved here, so the identifier and the
          // extractor share one Gemma session and one knowledge-base service.
          return (T) new DrugIdentifier(singletonCImpl.gemmaSessionProvider.get(), singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.iNNExtractorProvider.get(), singletonCImpl.identifyDrugToolsProvider.get());

          case 18: // INNExtractor 
          // Depends on the live-scan repository, which is already cached when reached through case
          // 16, so the extractor and pipeline runner hold the same repository.
          return (T) new INNExtractor(singletonCImpl.gemmaSessionProvider.get(), singletonCImpl.liveScanRepositoryProvider.get());

          case 19: // IdentifyDrugTools 
          return (T) new IdentifyDrugTools(singletonCImpl.knowledgeBaseServiceProvider.get());

          case 20: // CrossCheckOrchestrator 
          // The orchestrator is one instance shared by the pipeline runner, ExplainTools and
          // AlternativeFinder.
          return (T) new CrossCheckOrchestrator(singletonCImpl.kbCrossCheckProvider.get(), singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.liveScanRepositoryProvider.get(), singletonCImpl.ttsStaticVerdictProvider.get());

          case 21: // GemmaExplainer 
          // The explainer, the identifier and the extractor all hold the one cached Gemma session.
          return (T) new GemmaExplainer(singletonCImpl.gemmaSessionProvider.get(), singletonCImpl.explainToolsProvider.get(), singletonCImpl.liveScanRepositoryProvider.get());

          case 22: // ExplainTools 
          // ExplainTools asks for AlternativeFinder, which asks for CrossCheckOrchestrator; if
          // that orchestrator was built earlier, both see the cached instance.
          return (T) new ExplainTools(singletonCImpl.patientContextHolderProvider.get(), singletonCImpl.kbCrossCheckProvider.get(), singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.alternativeFinderProvider.get(), singletonCImpl.crossCheckOrchestratorProvider.get());

          case 23: // AlternativeFinder 
          // Takes four singletons, including the orchestrator, so alternatives are checked with
          // the same cross-check objects as the main pipeline.
          return (T) new AlternativeFinder(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.knowledgeBaseManagerProvider.get(), singletonCImpl.kbCrossCheckProvider.get(), singletonCImpl.crossCheckOrchestratorProvider.get());

          case 24: // VulgariseRepository 
          return (T) new VulgariseRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 25: // JemmaTtsService 
          return (T) new JemmaTtsService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 26: // PatientAgentTools 
          // Constructed with no arguments and then cached, so patient chat and the patient
          // pipeline fragment share one tools object.
          return (T) new PatientAgentTools();

          case 27: // AssistantMedicationsExtractor 
          // Holds the Gemma session, the knowledge-base service and the TTS service from case 25.
          return (T) new AssistantMedicationsExtractor(singletonCImpl.gemmaSessionProvider.get(), singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.jemmaTtsServiceProvider.get());

          case 28: // FormCrossCheckHelper 
          return (T) new FormCrossCheckHelper(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.kbCrossCheckProvider.get());

          case 29: // JemmaSttService 
          return (T) new JemmaSttService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 30: // AllergiesAgentTools 
          // The one agent tools class here that needs the Context as well as four singletons,
          // including ProfilesRepository, whose first request builds the full hydrator chain.
          return (T) new AllergiesAgentTools(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.knowledgeBaseManagerProvider.get(), singletonCImpl.profilesRepositoryProvider.get(), singletonCImpl.ipsTranslationsRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // JemmaTools 
          // Shares the knowledge-base service and KbCrossCheck with the form helpers and the scan
          // pipeline.
          return (T) new JemmaTools(singletonCImpl.knowledgeBaseServiceProvider.get(), singletonCImpl.kbCrossCheckProvider.get());

          case 32: // JemmaAudioRecorder 
          return (T) new JemmaAudioRecorder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 33: // com.google.ai.edge.gallery.data.DataStoreRepository 
          // Needs the five DataStores; a first request builds each one, and each DataStore case
          // first fetches its serializer, so up to eleven objects are created in one call.
          return (T) AppModule_ProvideDataStoreRepositoryFactory.provideDataStoreRepository(singletonCImpl.provideSettingsDataStoreProvider.get(), singletonCImpl.provideUserDataDataStoreProvider.get(), singletonCImpl.provideCutoutsDataStoreProvider.get(), singletonCImpl.provideBenchmarkResultsDataStoreProvider.get(), singletonCImpl.provideSkillsDataStoreProvider.get());

          case 34: // androidx.datastore.core.DataStore<com.google.ai.edge.gallery.proto.Settings> 
          // Each DataStore case takes the Context and its matching serializer, both obtained
          // through providers, so the serializer is built before the store on first use.
          return (T) AppModule_ProvideSettingsDataStoreFactory.provideSettingsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingsSerializerProvider.get());

          case 35: // androidx.datastore.core.Serializer<com.google.ai.edge.gallery.proto.Settings> 
          // Serializers come from no-argument static factories; the odd-numbered cases 35 to 43
          // all follow this pattern.
          return (T) AppModule_ProvideSettingsSerializerFactory.provideSettingsSerializer();

          case 36: // androidx.datastore.core.DataStore<com.google.ai.edge.gallery.proto.UserData> 
          return (T) AppModule_ProvideUserDataDataStoreFactory.provideUserDataDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserDataSerializerProvider.get());

          case 37: // androidx.datastore.core.Serializer<com.google.ai.edge.gallery.proto.UserData> 
          return (T) AppModule_ProvideUserDataSerializerFactory.provideUserDataSerializer();

          case 38: // androidx.datastore.core.DataStore<com.google.ai.edge.gallery.proto.CutoutCollection> 
          return (T) AppModule_ProvideCutoutsDataStoreFactory.provideCutoutsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCutoutSerializerProvider.get());

          case 39: // androidx.datastore.core.Serializer<com.google.ai.edge.gallery.proto.CutoutCollection> 
          return (T) AppModule_ProvideCutoutSerializerFactory.provideCutoutSerializer();

          case 40: // androidx.datastore.core.DataStore<com.google.ai.edge.gallery.proto.BenchmarkResults> 
          return (T) AppModule_ProvideBenchmarkResultsDataStoreFactory.provideBenchmarkResultsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBenchmarkResultsSerializerProvider.get());

          case 41: // androidx.datastore.core.Serializer<com.google.ai.edge.gallery.proto.BenchmarkResults> 
          return (T) AppModule_ProvideBenchmarkResultsSerializerFactory.provideBenchmarkResultsSerializer();

          case 42: // androidx.datastore.core.DataStore<com.google.ai.edge.gallery.proto.Skills> 
          return (T) AppModule_ProvideSkillsDataStoreFactory.provideSkillsDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSkillsSerializerProvider.get());

          case 43: // androidx.datastore.core.Serializer<com.google.ai.edge.gallery.proto.Skills> 
          return (T) AppModule_ProvideSkillsSerializerFactory.provideSkillsSerializer();

          case 44: // com.google.ai.edge.gallery.data.SystemPromptRepository 
          // Uses the UserData DataStore, the same instance handed to the three chat ViewModels, so
          // prompts written here are read there.
          return (T) new SystemPromptRepository(singletonCImpl.provideUserDataDataStoreProvider.get());

          case 45: // com.google.ai.edge.gallery.data.DownloadRepository 
          // The download repository takes the Context and the lifecycle provider from case 46,
          // which is built on first use by a static factory.
          return (T) AppModule_ProvideDownloadRepositoryFactory.provideDownloadRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAppLifecycleProvider.get());

          case 46: // com.google.ai.edge.gallery.AppLifecycleProvider 
          return (T) AppModule_ProvideAppLifecycleProviderFactory.provideAppLifecycleProvider();

          case 47: // JemmaDownloadCoordinator 
          // The coordinator combines the gallery's download repository with the app's own download
          // storage, the same storage KnowledgeBaseManager holds.
          return (T) new JemmaDownloadCoordinator(singletonCImpl.provideDownloadRepositoryProvider.get(), singletonCImpl.jemmaDownloadStorageProvider.get());

          // Only an id outside 0 to 47 can land here; every id assigned in the two initialize
          // methods has a case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Made by SingletonCImpl.retainedComponentBuilder; it needs one SavedStateHandleHolder before
  // build() will create an ActivityRetainedCImpl.
  private static final class ActivityRetainedCBuilder implements JemmaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException here; a second call replaces the first holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public JemmaApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never called;
      // otherwise the holder goes into the new retained component's constructor.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
