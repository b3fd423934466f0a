/*
 * Holds an imaging study as an immutable record tree: the study owns a list of Series, and each
 * Series owns Performer and Instance entries, with a custom serializer attached to each level.
 * Every level pairs toBuilder with a mutable Builder whose build makes a new immutable value, so
 * an edit goes value, then builder, then field changes, then build. Fields without a default
 * become Builder constructor parameters, so a builder cannot be created without them. Status codes
 * form a closed enum that reads its wire code through fromCode and writes it through toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ImagingStudySerializer
import dev.ohs.fhir.model.r4.serializers.ImagingStudySeriesInstanceSerializer
import dev.ohs.fhir.model.r4.serializers.ImagingStudySeriesPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ImagingStudySeriesSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Representation of the content produced in a DICOM imaging study. A study comprises a set of series, each of which includes a set of Service-Object Pair Instances (SOP Instances - images or other data) acquired or produced in a common context.  A series is of only one modality (e.g. X-ray, CT, MR, ultrasound), but a study may have multiple series of different modalities.
 */
@Serializable(with = ImagingStudySerializer::class)
@SerialName("ImagingStudy")
public data class ImagingStudy(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<ImagingStudy.ImagingStudyStatus>,
  public val modality: List<Coding> = emptyList(),
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val started: DateTime? = null,
  public val basedOn: List<Reference> = emptyList(),
  public val referrer: Reference? = null,
  public val interpreter: List<Reference> = emptyList(),
  public val endpoint: List<Reference> = emptyList(),
  public val numberOfSeries: UnsignedInt? = null,
  public val numberOfInstances: UnsignedInt? = null,
  public val procedureReference: Reference? = null,
  public val procedureCode: List<CodeableConcept> = emptyList(),
  public val location: Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val description: String? = null,
  public val series: List<ImagingStudy.Series> = emptyList(),
) : DomainResource() {
  // One series within the study. uid and modality have no default, so they are required both here
  // and in the Series.Builder constructor; every list defaults to empty and every other single
  // field to null.
  @Serializable(with = ImagingStudySeriesSerializer::class)
  public data class Series(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val uid: Id,
    public val number: UnsignedInt? = null,
    public val modality: Coding,
    public val description: String? = null,
    public val numberOfInstances: UnsignedInt? = null,
    public val endpoint: List<Reference> = emptyList(),
    public val bodySite: Coding? = null,
    public val laterality: Coding? = null,
    public val specimen: List<Reference> = emptyList(),
    public val started: DateTime? = null,
    public val performer: List<ImagingStudy.Series.Performer> = emptyList(),
    public val instance: List<ImagingStudy.Series.Instance> = emptyList(),
  ) : BackboneElement() {
    /**
     * Who took part in producing a series. actor is the only required field, so Builder takes it
     * as its sole constructor argument.
     */
    @Serializable(with = ImagingStudySeriesPerformerSerializer::class)
    public data class Performer(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val function: CodeableConcept? = null,
      public val actor: Reference,
    ) : BackboneElement() {
      /**
       * Starts the builder from the actor's own builder, then copies the remaining fields. Each
       * list is rebuilt with map and toMutableList, so adding or removing entries on the builder
       * leaves this Performer's lists unchanged. A null function stays null.
       */
      public fun toBuilder(): Builder =
        Builder(actor.toBuilder()).apply {
          id = this@Performer.id
          extension = this@Performer.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Performer.modifierExtension.map { it.toBuilder() }.toMutableList()
          function = this@Performer.function?.toBuilder()
        }

      public class Builder(
        public var actor: Reference.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var function: CodeableConcept.Builder? = null

        /**
         * Entries in extension and modifierExtension keep their order because map preserves list
         * order; a null function builder yields a null function.
         */
        public fun build(): ImagingStudy.Series.Performer =
          ImagingStudy.Series.Performer(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            function = function?.build(),
            actor = actor.build(),
          )
      }
    }

    /**
     * One stored object within a series; uid and sopClass are required, number and title are
     * optional. title is this package's String model type, not kotlin.String, which is why it
     * converts through String.Builder.
     */
    @Serializable(with = ImagingStudySeriesInstanceSerializer::class)
    public data class Instance(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val uid: Id,
      public val sopClass: Coding,
      public val number: UnsignedInt? = null,
      public val title: String? = null,
    ) : BackboneElement() {
      /**
       * Passes the required uid and sopClass builders to the constructor and fills the optional
       * fields afterwards inside apply. this@Instance is needed because the builder has properties
       * with the same names, and those would otherwise be the receiver.
       */
      public fun toBuilder(): Builder =
        Builder(uid.toBuilder(), sopClass.toBuilder()).apply {
          id = this@Instance.id
          extension = this@Instance.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Instance.modifierExtension.map { it.toBuilder() }.toMutableList()
          number = this@Instance.number?.toBuilder()
          title = this@Instance.title?.toBuilder()
        }

      /**
       * Mutable counterpart of Instance: the two required builders sit in the constructor, and
       * everything else starts as null or as an empty list.
       */
      public class Builder(
        public var uid: Id.Builder,
        public var sopClass: Coding.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var number: UnsignedInt.Builder? = null

        public var title: String.Builder? = null

        /**
         * Optional number and title become null when their builders are null, while uid and
         * sopClass are built on every call.
         */
        public fun build(): ImagingStudy.Series.Instance =
          ImagingStudy.Series.Instance(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            uid = uid.build(),
            sopClass = sopClass.build(),
            number = number?.build(),
            title = title?.build(),
          )
      }
    }

    /**
     * Recurses into the child levels, turning every Performer and Instance into its own builder,
     * so the whole series subtree can be edited from one Series.Builder.
     */
    public fun toBuilder(): Builder =
      Builder(uid.toBuilder(), modality.toBuilder()).apply {
        id = this@Series.id
        extension = this@Series.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Series.modifierExtension.map { it.toBuilder() }.toMutableList()
        number = this@Series.number?.toBuilder()
        description = this@Series.description?.toBuilder()
        numberOfInstances = this@Series.numberOfInstances?.toBuilder()
        endpoint = this@Series.endpoint.map { it.toBuilder() }.toMutableList()
        bodySite = this@Series.bodySite?.toBuilder()
        laterality = this@Series.laterality?.toBuilder()
        specimen = this@Series.specimen.map { it.toBuilder() }.toMutableList()
        started = this@Series.started?.toBuilder()
        performer = this@Series.performer.map { it.toBuilder() }.toMutableList()
        instance = this@Series.instance.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Series; uid and modality must be supplied at construction and can be
     * replaced later because they are var.
     */
    public class Builder(
      public var uid: Id.Builder,
      public var modality: Coding.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var number: UnsignedInt.Builder? = null

      /**
       * description uses the package's own String model type and its builder, whereas id stays a
       * plain kotlin.String.
       */
      public var description: String.Builder? = null

      public var numberOfInstances: UnsignedInt.Builder? = null

      public var endpoint: MutableList<Reference.Builder> = mutableListOf()

      public var bodySite: Coding.Builder? = null

      public var laterality: Coding.Builder? = null

      public var specimen: MutableList<Reference.Builder> = mutableListOf()

      public var started: DateTime.Builder? = null

      /**
       * Nested builders for the series' performers and instances; Series.Builder.build builds each
       * of them again.
       */
      public var performer: MutableList<ImagingStudy.Series.Performer.Builder> = mutableListOf()

      public var instance: MutableList<ImagingStudy.Series.Instance.Builder> = mutableListOf()

      /**
       * Builds children first: every Performer and Instance builder is built in list order before
       * the Series constructor runs, so if any child build throws, no Series is returned.
       */
      public fun build(): ImagingStudy.Series =
        ImagingStudy.Series(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          uid = uid.build(),
          number = number?.build(),
          modality = modality.build(),
          description = description?.build(),
          numberOfInstances = numberOfInstances?.build(),
          endpoint = endpoint.map { it.build() },
          bodySite = bodySite?.build(),
          laterality = laterality?.build(),
          specimen = specimen.map { it.build() },
          started = started?.build(),
          performer = performer.map { it.build() },
          instance = instance.map { it.build() },
        )
    }
  }

  // Closed set of study status codes, each carrying its code, code system and display text; all
  // five share the same system.
  public enum class ImagingStudyStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/imagingstudy-status", "Registered"),
    Available("available", "http://hl7.org/fhir/imagingstudy-status", "Available"),
    Cancelled("cancelled", "http://hl7.org/fhir/imagingstudy-status", "Cancelled"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/imagingstudy-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/imagingstudy-status", "Unknown");

    /**
     * Returns the wire code instead of the constant name, so EnteredInError prints as
     * entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a code back to its constant by exact, case-sensitive match. fromCode("available")
       * gives Available, while "Available" or any code outside the five throws an
       * IllegalArgumentException that names the code.
       */
      public fun fromCode(code: kotlin.String): ImagingStudyStatus =
        when (code) {
          "registered" -> Registered
          "available" -> Available
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ImagingStudyStatus")
        }
    }
  }

  // Creates the top-level builder with the two required values, status and the subject's builder,
  // then copies everything else. status is passed as the same Enumeration object rather than as a
  // builder, and series recurse through Series.toBuilder.
  public override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).apply {
      id = this@ImagingStudy.id
      meta = this@ImagingStudy.meta?.toBuilder()
      implicitRules = this@ImagingStudy.implicitRules?.toBuilder()
      language = this@ImagingStudy.language?.toBuilder()
      text = this@ImagingStudy.text?.toBuilder()
      contained = this@ImagingStudy.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ImagingStudy.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ImagingStudy.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ImagingStudy.identifier.map { it.toBuilder() }.toMutableList()
      modality = this@ImagingStudy.modality.map { it.toBuilder() }.toMutableList()
      encounter = this@ImagingStudy.encounter?.toBuilder()
      started = this@ImagingStudy.started?.toBuilder()
      basedOn = this@ImagingStudy.basedOn.map { it.toBuilder() }.toMutableList()
      referrer = this@ImagingStudy.referrer?.toBuilder()
      interpreter = this@ImagingStudy.interpreter.map { it.toBuilder() }.toMutableList()
      endpoint = this@ImagingStudy.endpoint.map { it.toBuilder() }.toMutableList()
      numberOfSeries = this@ImagingStudy.numberOfSeries?.toBuilder()
      numberOfInstances = this@ImagingStudy.numberOfInstances?.toBuilder()
      procedureReference = this@ImagingStudy.procedureReference?.toBuilder()
      procedureCode = this@ImagingStudy.procedureCode.map { it.toBuilder() }.toMutableList()
      location = this@ImagingStudy.location?.toBuilder()
      reasonCode = this@ImagingStudy.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@ImagingStudy.reasonReference.map { it.toBuilder() }.toMutableList()
      note = this@ImagingStudy.note.map { it.toBuilder() }.toMutableList()
      description = this@ImagingStudy.description?.toBuilder()
      // Each assignment here sets a different builder property, so the order of these copies has
      // no effect on the resulting builder.
      series = this@ImagingStudy.series.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of the whole study. It extends DomainResource.Builder, so it can be passed
  // wherever that base builder type is expected, and build overrides the base method.
  public class Builder(
    public var status: Enumeration<ImagingStudy.ImagingStudyStatus>,
    public var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Takes builders of any resource type through the shared Resource.Builder base.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * The study-level modality list is set on its own and is not derived from the single required
     * modality of each series.
     */
    public var modality: MutableList<Coding.Builder> = mutableListOf()

    public var encounter: Reference.Builder? = null

    public var started: DateTime.Builder? = null

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var referrer: Reference.Builder? = null

    public var interpreter: MutableList<Reference.Builder> = mutableListOf()

    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * numberOfSeries and numberOfInstances are set by the caller and are not computed from the
     * series or instance lists.
     */
    public var numberOfSeries: UnsignedInt.Builder? = null

    public var numberOfInstances: UnsignedInt.Builder? = null

    public var procedureReference: Reference.Builder? = null

    public var procedureCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var location: Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var description: String.Builder? = null

    /**
     * Holds full Series builders, so a series can be edited in place before the study is built.
     */
    public var series: MutableList<ImagingStudy.Series.Builder> = mutableListOf()

    /**
     * Assembles the study from the current builder state. status is used as held, subject is
     * built, nullable builders map to null, and every list builder is built in order. Calling
     * build twice builds each nested builder twice.
     */
    public override fun build(): ImagingStudy =
      ImagingStudy(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        modality = modality.map { it.build() },
        subject = subject.build(),
        encounter = encounter?.build(),
        started = started?.build(),
        basedOn = basedOn.map { it.build() },
        referrer = referrer?.build(),
        interpreter = interpreter.map { it.build() },
        endpoint = endpoint.map { it.build() },
        numberOfSeries = numberOfSeries?.build(),
        numberOfInstances = numberOfInstances?.build(),
        procedureReference = procedureReference?.build(),
        procedureCode = procedureCode.map { it.build() },
        location = location?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        note = note.map { it.build() },
        description = description?.build(),
        series = series.map { it.build() },
      )
  }
}
