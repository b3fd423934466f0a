/*
 * Represents the FHIR R4B ImagingStudy resource as a tree of immutable data classes: the study
 * holds Series, and each Series holds Instance and Performer entries. Each level has a mutable
 * Builder, and every edit takes the same path. toBuilder converts each field into a builder or
 * passes it through, the caller changes the builder, and build walks the same fields back into new
 * immutable objects. Properties without defaults, such as status and subject, become Builder
 * constructor parameters, so no builder can exist without them. Each level hands serialization to
 * the custom serializer named in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ImagingStudySerializer
import dev.ohs.fhir.model.r4b.serializers.ImagingStudySeriesInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.ImagingStudySeriesPerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.ImagingStudySeriesSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A set of images produced in single study (one or more series of references images). */
@SerialName("ImagingStudy")
@Serializable(with = ImagingStudySerializer::class)
data class ImagingStudy(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<ImagingStudy.ImagingStudyStatus>,
  val modality: List<Coding> = emptyList(),
  val subject: Reference,
  val encounter: Reference? = null,
  val started: DateTime? = null,
  val basedOn: List<Reference> = emptyList(),
  val referrer: Reference? = null,
  val interpreter: List<Reference> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
  val numberOfSeries: UnsignedInt? = null,
  val numberOfInstances: UnsignedInt? = null,
  val procedureReference: Reference? = null,
  val procedureCode: List<CodeableConcept> = emptyList(),
  val location: Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val description: String? = null,
  val series: List<ImagingStudy.Series> = emptyList(),
) : DomainResource() {
  /**
   * Status passes through as the same Enumeration reference, because the builder stores it
   * unconverted. Subject is required, so its builder is made in the constructor call before also
   * fills in the optional fields. Nullable single values use ?., so an absent field stays null in
   * the builder rather than becoming an empty builder.
   */
  override fun toBuilder(): Builder = Builder(status, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list goes through map and toMutableList, which gives the builder its own list.
    // Appending to b.series, for example, does not change this study's series list. An empty list
    // maps to an empty mutable list, never to null.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.modality = modality.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    b.started = started?.toBuilder()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.referrer = referrer?.toBuilder()
    b.interpreter = interpreter.map { it.toBuilder() }.toMutableList()
    b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
    b.numberOfSeries = numberOfSeries?.toBuilder()
    b.numberOfInstances = numberOfInstances?.toBuilder()
    b.procedureReference = procedureReference?.toBuilder()
    b.procedureCode = procedureCode.map { it.toBuilder() }.toMutableList()
    b.location = location?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.series = series.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The two constructor parameters match the two properties of ImagingStudy that have no default,
   * so build can always supply status and subject. Every other field starts as null or an empty
   * list, and build turns those into null or an empty list on the new study.
   */
  open class Builder(
    open var status: Enumeration<ImagingStudy.ImagingStudyStatus>,
    open var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * The resource-level fields such as id, meta and text are declared as properties of this
     * builder. build reads these properties, so they are the values that reach the built
     * ImagingStudy.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var modality: MutableList<Coding.Builder> = mutableListOf()
    open var encounter: Reference.Builder? = null
    open var started: DateTime.Builder? = null
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var referrer: Reference.Builder? = null
    open var interpreter: MutableList<Reference.Builder> = mutableListOf()
    open var endpoint: MutableList<Reference.Builder> = mutableListOf()
    open var numberOfSeries: UnsignedInt.Builder? = null
    open var numberOfInstances: UnsignedInt.Builder? = null
    open var procedureReference: Reference.Builder? = null
    open var procedureCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var location: Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var description: String.Builder? = null
    open var series: MutableList<ImagingStudy.Series.Builder> = mutableListOf()

    /**
     * Every nested builder is built inside this call, so each Series builder in series yields a
     * new Series each time. The builder keeps no reference to its result, so it can be changed and
     * built again to produce another ImagingStudy.
     */
    override fun build(): ImagingStudy = ImagingStudy(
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

  /**
   * Each constant carries its wire code, the code system URI and a display text; all five
   * constants share the same system.
   */
  enum class ImagingStudyStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/imagingstudy-status", "Registered"),
    Available("available", "http://hl7.org/fhir/imagingstudy-status", "Available"),
    Cancelled("cancelled", "http://hl7.org/fhir/imagingstudy-status", "Cancelled"),
    /**
     * The constant name uses underscores because a hyphen cannot appear in a Kotlin identifier. As
     * a result valueOf("entered-in-error") fails, while fromCode accepts that code.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/imagingstudy-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/imagingstudy-status", "Unknown"),
    ;

    /**
     * Default string conversion gives the wire value, so Cancelled prints as "cancelled".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The when maps exactly the five codes and is case-sensitive. Anything else, including
       * "Registered" or an empty string, throws IllegalArgumentException with the code in the
       * message. Nothing derives this mapping from the constants, so a new constant needs a new
       * branch.
       */
      fun fromCode(code: kotlin.String): ImagingStudyStatus =
        when (code) {
          "registered" -> Registered
          "available" -> Available
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ImagingStudyStatus")
        }
    }
  }

  /**
   * A Series is one entry in the study's series list. uid and modality have no defaults, so a
   * Series cannot be built without them; the other fields default to null or to empty lists.
   */
  @Serializable(with = ImagingStudySeriesSerializer::class)
  data class Series(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val uid: Id,
    val number: UnsignedInt? = null,
    val modality: Coding,
    val description: String? = null,
    val numberOfInstances: UnsignedInt? = null,
    val endpoint: List<Reference> = emptyList(),
    val bodySite: Coding? = null,
    val laterality: Coding? = null,
    val specimen: List<Reference> = emptyList(),
    val started: DateTime? = null,
    val performer: List<ImagingStudy.Series.Performer> = emptyList(),
    val instance: List<ImagingStudy.Series.Instance> = emptyList(),
  ) : BackboneElement() {
    /**
     * The two required fields become the builder's constructor arguments through their own
     * toBuilder. The performer and instance lists are converted one element at a time into nested
     * builders, so the whole subtree can be edited.
     */
    open fun toBuilder(): Builder = Builder(uid.toBuilder(), modality.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.number = number?.toBuilder()
      b.description = description?.toBuilder()
      b.numberOfInstances = numberOfInstances?.toBuilder()
      b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
      b.bodySite = bodySite?.toBuilder()
      b.laterality = laterality?.toBuilder()
      b.specimen = specimen.map { it.toBuilder() }.toMutableList()
      b.started = started?.toBuilder()
      b.performer = performer.map { it.toBuilder() }.toMutableList()
      b.instance = instance.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike ImagingStudy.Builder, this builder has no superclass. Its uid and modality builders
     * must be given up front, and build always builds them.
     */
    open class Builder(
      open var uid: Id.Builder,
      open var modality: Coding.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var number: UnsignedInt.Builder? = null
      open var description: String.Builder? = null
      open var numberOfInstances: UnsignedInt.Builder? = null
      open var endpoint: MutableList<Reference.Builder> = mutableListOf()
      open var bodySite: Coding.Builder? = null
      open var laterality: Coding.Builder? = null
      open var specimen: MutableList<Reference.Builder> = mutableListOf()
      open var started: DateTime.Builder? = null
      open var performer: MutableList<ImagingStudy.Series.Performer.Builder> = mutableListOf()
      open var instance: MutableList<ImagingStudy.Series.Instance.Builder> = mutableListOf()

      /**
       * Each performer and instance builder is built here, so the resulting Series holds newly
       * built children rather than the builders themselves.
       */
      open fun build(): ImagingStudy.Series = ImagingStudy.Series(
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

    /**
     * An Instance is one entry in a series' instance list. uid and sopClass are required
     * constructor values, while number and title are optional.
     */
    @Serializable(with = ImagingStudySeriesInstanceSerializer::class)
    data class Instance(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val uid: Id,
      val sopClass: Coding,
      val number: UnsignedInt? = null,
      val title: String? = null,
    ) : BackboneElement() {
      /**
       * number and title are the only optional single values, and ?. keeps them null when absent
       * instead of creating builders.
       */
      open fun toBuilder(): Builder = Builder(uid.toBuilder(), sopClass.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.number = number?.toBuilder()
        b.title = title?.toBuilder()
      }

      /**
       * The required uid and sopClass builders are constructor parameters, matching the two
       * properties of Instance that have no default.
       */
      open class Builder(
        open var uid: Id.Builder,
        open var sopClass: Coding.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var number: UnsignedInt.Builder? = null
        open var title: String.Builder? = null

        open fun build(): ImagingStudy.Series.Instance = ImagingStudy.Series.Instance(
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
     * A series performer entry in which actor is the only required field and function is optional.
     */
    @Serializable(with = ImagingStudySeriesPerformerSerializer::class)
    data class Performer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val function: CodeableConcept? = null,
      val actor: Reference,
    ) : BackboneElement() {
      /**
       * actor goes into the constructor, while function stays null when it is absent.
       */
      open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.function = function?.toBuilder()
      }

      open class Builder(
        open var actor: Reference.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var function: CodeableConcept.Builder? = null

        /**
         * function?.build() turns a missing function into null, while actor.build() always runs,
         * so Performer.actor is never null.
         */
        open fun build(): ImagingStudy.Series.Performer = ImagingStudy.Series.Performer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          function = function?.build(),
          actor = actor.build(),
        )
      }
    }
  }
}
