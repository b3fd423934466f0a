/*
 * Declares the app's tree of dependency-injection components. SingletonC is the application-wide
 * root, with ServiceC and ActivityRetainedC under it. ActivityC and ViewModelC sit under
 * ActivityRetainedC, FragmentC and ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A
 * parent attaches each child by installing a small builder module, and exposes the child's builder
 * through an entry-point interface so Hilt's component managers can create that child on demand.
 * The injector interfaces a component implements decide which Android classes it can inject. Each
 * ViewModel is registered in two halves: its key on ActivityRetainedC and its binding on
 * ViewModelC.
 */
package be.belnovik.android.jemmapassdemo;

import be.belnovik.android.jemmapassdemo.ai.JemmaToolsModule;
import be.belnovik.android.jemmapassdemo.ai.livescan.JemmaLiveScanFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ai.ocr.OcrModule;
import be.belnovik.android.jemmapassdemo.sos.JemmaEmergencyWidget_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.sos.JemmaTaskShutdownService;
import be.belnovik.android.jemmapassdemo.ui.assistant.AddItemWithAssistantBottomSheet_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantMultiPreviewFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPatientPipelineFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.assistant.AssistantPipelineFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.common.KbConditionPicker_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.common.KbDrugPickerDialog_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.export.QrViewerFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.permissions.PermissionsViewModel_HiltModules;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.AllergiesEditFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.AllergyFormBottomSheet_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.allergies.chat.AllergiesChatFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.contacts.ContactsEditFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationFormBottomSheet_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.medications.MedicationsEditFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.perso.PatientEditFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profile.perso.chat.PatientChatFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.PillarsGalleryFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.ProfilesFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.detail.ProfileDetailFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.profiles.import_qr.QrImportScanFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.PatientDetailFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.RadarFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.RescueQrScanFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.SosBroadcastFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.SosRescueHubFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.radar.TriageSaltBottomSheet_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsFragment_GeneratedInjector;
import be.belnovik.android.jemmapassdemo.ui.settings.SettingsViewModel_HiltModules;

import com.google.ai.edge.gallery.customtasks.agentchat.HiltWrapper_AgentChatTaskModule;
import com.google.ai.edge.gallery.customtasks.agentchat.SkillManagerViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.examplecustomtask.ExampleCustomTaskViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.examplecustomtask.HiltWrapper_ExampleCustomTaskModule;
import com.google.ai.edge.gallery.customtasks.mobileactions.HiltWrapper_MobileActionsModule;
import com.google.ai.edge.gallery.customtasks.mobileactions.MobileActionsViewModel_HiltModules;
import com.google.ai.edge.gallery.customtasks.tinygarden.HiltWrapper_TinyGardenTaskModule;
import com.google.ai.edge.gallery.customtasks.tinygarden.TinyGardenViewModel_HiltModules;
import com.google.ai.edge.gallery.di.HiltWrapper_AppModule;
import com.google.ai.edge.gallery.ui.benchmark.BenchmarkViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.common.textandvoiceinput.HoldToDictateViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.common.tos.TosViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmchat.HiltWrapper_LlmAskAudioModule;
import com.google.ai.edge.gallery.ui.llmchat.HiltWrapper_LlmAskImageModule;
import com.google.ai.edge.gallery.ui.llmchat.HiltWrapper_LlmChatTaskModule;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskAudioViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmchat.LlmAskImageViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmchat.LlmChatViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.llmsingleturn.HiltWrapper_LlmSingleTurnTaskModule;
import com.google.ai.edge.gallery.ui.llmsingleturn.LlmSingleTurnViewModel_HiltModules;
import com.google.ai.edge.gallery.ui.modelmanager.ModelManagerViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules. The nesting itself means
 * nothing to Dagger: parent-child links come solely from which component installs which builder
 * module.
 */
public final class JemmaApplication_HiltComponents {
  /**
   * Private, so the namespace class is never instantiated.
   */
  private JemmaApplication_HiltComponents() {
  }

  /**
   * Installed by SingletonC, which declares ServiceC as its child and gives ServiceC every binding
   * SingletonC holds.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Code asking for the generic ServiceComponentBuilder receives ServiceC's own builder.
     * ServiceComponentManager reaches it through SingletonC's ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC a child of the application component.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Exposes ActivityRetainedC's builder under the generic type that SingletonC's
     * ActivityRetainedComponentBuilderEntryPoint hands to the retained-component manager.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC sees the retained bindings, including the
   * ViewModel keys and saved-state support.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Bound for ActivityComponentManager, which fetches this builder through ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
   * child. It sees retained-scope bindings but none from ActivityC or FragmentC.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory obtains this builder to create a fresh ViewModelC for each ViewModel it
     * constructs.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, making ViewC a child of the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * ViewComponentManager fetches this builder through ActivityC's
     * ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so every fragment component inherits the activity-level bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * FragmentComponentManager reaches this builder through ActivityC's
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC sees both fragment and activity bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Obtained through FragmentC's ViewWithFragmentComponentBuilderEntryPoint when a view needs
     * fragment-level bindings.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root of the tree, one per application. The module list supplies the application context, the
   * app and task modules, and the fragment getContext flag. It also installs the two builder
   * modules that attach ServiceC and ActivityRetainedC. JemmaToolsModule and OcrModule are
   * installed here, so their bindings are visible in every component below. Both the jakarta and
   * javax Singleton annotations are present, so bindings scoped with either one are accepted here.
   * JemmaApplication and JemmaEmergencyWidget are injected from this component, while
   * JemmaAppEntryPoint and ShutdownEntryPoint let code pull bindings from it on demand.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_AgentChatTaskModule.class,
          HiltWrapper_AppModule.class,
          HiltWrapper_ExampleCustomTaskModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_LlmAskAudioModule.class,
          HiltWrapper_LlmAskImageModule.class,
          HiltWrapper_LlmChatTaskModule.class,
          HiltWrapper_LlmSingleTurnTaskModule.class,
          HiltWrapper_MobileActionsModule.class,
          HiltWrapper_TinyGardenTaskModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          JemmaToolsModule.class,
          OcrModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements JemmaApplication.JemmaAppEntryPoint,
      JemmaApplication_GeneratedInjector,
      JemmaEmergencyWidget_GeneratedInjector,
      JemmaTaskShutdownService.ShutdownEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Child of SingletonC for services. It installs no modules and declares no injector, so it
   * offers only the application bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Builder type bound in ServiceCBuilderModule; its seed setter and build() come from
     * ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds state retained for an activity across configuration changes. Each ViewModel's KeyModule
   * contributes that ViewModel's key, which HiltViewModelFactory checks to decide whether a
   * requested ViewModel is created through Hilt. The fourteen KeyModules here pair one to one with
   * the fourteen BindsModules on ViewModelC. The lifecycle and SavedStateHandle modules supply the
   * retained lifecycle and saved state that ViewModelC inherits.
   */
  @Subcomponent(
      modules = {
          BenchmarkViewModel_HiltModules.KeyModule.class,
          ExampleCustomTaskViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          HoldToDictateViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          LlmAskAudioViewModel_HiltModules.KeyModule.class,
          LlmAskImageViewModel_HiltModules.KeyModule.class,
          LlmChatViewModel_HiltModules.KeyModule.class,
          LlmSingleTurnViewModel_HiltModules.KeyModule.class,
          MobileActionsViewModel_HiltModules.KeyModule.class,
          ModelManagerViewModel_HiltModules.KeyModule.class,
          PermissionsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SkillManagerViewModel_HiltModules.KeyModule.class,
          TinyGardenViewModel_HiltModules.KeyModule.class,
          TosViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder bound in ActivityRetainedCBuilderModule and handed out through SingletonC's entry
    // point.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Created per activity under ActivityRetainedC. It injects two MainActivity classes, this
   * package's and the gallery package's; the two inject methods take different parameter types, so
   * both fit on one component. Its entry points give the activity its default ViewModel factories
   * and give the fragment and view managers their child builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      com.google.ai.edge.gallery.MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Seeded with the Activity through the activity(Activity) method inherited from
    // ActivityComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Created per fragment under ActivityC. Every fragment and bottom sheet that receives injected
   * members must have its injector listed here. FragmentEntryPoint supplies the fragment's default
   * ViewModel factory, and the ViewWithFragment entry point lets views inside the fragment build
   * their own child component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements JemmaLiveScanFragment_GeneratedInjector,
      AddItemWithAssistantBottomSheet_GeneratedInjector,
      AssistantMultiPreviewFragment_GeneratedInjector,
      AssistantPatientPipelineFragment_GeneratedInjector,
      AssistantPipelineFragment_GeneratedInjector,
      KbConditionPicker_GeneratedInjector,
      KbDrugPickerDialog_GeneratedInjector,
      QrViewerFragment_GeneratedInjector,
      PermissionsFragment_GeneratedInjector,
      AllergiesEditFragment_GeneratedInjector,
      AllergyFormBottomSheet_GeneratedInjector,
      AllergiesChatFragment_GeneratedInjector,
      ContactsEditFragment_GeneratedInjector,
      MedicationFormBottomSheet_GeneratedInjector,
      MedicationsEditFragment_GeneratedInjector,
      PatientEditFragment_GeneratedInjector,
      PatientChatFragment_GeneratedInjector,
      PillarsGalleryFragment_GeneratedInjector,
      ProfilesFragment_GeneratedInjector,
      ProfileDetailFragment_GeneratedInjector,
      QrImportScanFragment_GeneratedInjector,
      PatientDetailFragment_GeneratedInjector,
      RadarFragment_GeneratedInjector,
      RescueQrScanFragment_GeneratedInjector,
      SosBroadcastFragment_GeneratedInjector,
      SosRescueHubFragment_GeneratedInjector,
      TriageSaltBottomSheet_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Seeded with the Fragment through the fragment(Fragment) method of FragmentComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for a View under an activity. It has no modules or injectors of its own, so it only
   * passes the activity bindings down.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Takes the View through ViewComponentBuilder before build().
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC but parented by FragmentC, for views that need fragment bindings as well as
   * activity ones.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Takes the View through ViewWithFragmentComponentBuilder before build().
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * One instance per ViewModel, as a child of ActivityRetainedC. Each BindsModule binds its
   * ViewModel into the map that HiltViewModelFactory reads through ViewModelFactoriesEntryPoint,
   * so a new ViewModel component is built for every ViewModel created rather than shared.
   */
  @Subcomponent(
      modules = {
          BenchmarkViewModel_HiltModules.BindsModule.class,
          ExampleCustomTaskViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HoldToDictateViewModel_HiltModules.BindsModule.class,
          LlmAskAudioViewModel_HiltModules.BindsModule.class,
          LlmAskImageViewModel_HiltModules.BindsModule.class,
          LlmChatViewModel_HiltModules.BindsModule.class,
          LlmSingleTurnViewModel_HiltModules.BindsModule.class,
          MobileActionsViewModel_HiltModules.BindsModule.class,
          ModelManagerViewModel_HiltModules.BindsModule.class,
          PermissionsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SkillManagerViewModel_HiltModules.BindsModule.class,
          TinyGardenViewModel_HiltModules.BindsModule.class,
          TosViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Seeded per ViewModel with its saved state and lifecycle through ViewModelComponentBuilder.
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }
}
