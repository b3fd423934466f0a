/*
 * Immutable model of an imaging study, with series nested inside it and instances and performers
 * nested inside each series. Each level is a data class whose serializer is named in its
 * Serializable annotation. Edits work as a round trip: toBuilder turns the study's element-typed
 * fields into mutable builders, the caller changes the Builder, and build turns each builder back
 * into a value inside a new ImagingStudy. The required fields, status and subject, have no default
 * value and are Builder constructor parameters, so neither a study nor its builder can exist
 * without them. Series values are never turned into builders and pass in both directions as
 * finished objects.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ImagingStudySerializer
import dev.ohs.fhir.model.r5.serializers.ImagingStudySeriesInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingStudySeriesPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.ImagingStudySeriesSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * A field without a default is mandatory: leaving out status or subject is a compile error. List
 * fields default to empty rather than null, so a repeating element that is absent is an empty
 * list. id is written as kotlin.String because an unqualified String in this package resolves to
 * the package's own String element type. The description field uses that element type, which is
 * why it has toBuilder.
 */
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
  val modality: List<CodeableConcept> = emptyList(),
  val subject: Reference,
  val encounter: Reference? = null,
  val started: DateTime? = null,
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val referrer: Reference? = null,
  val endpoint: List<Reference> = emptyList(),
  val numberOfSeries: UnsignedInt? = null,
  val numberOfInstances: UnsignedInt? = null,
  val procedure: List<CodeableReference> = emptyList(),
  val location: Reference? = null,
  val reason: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val description: String? = null,
  val series: List<ImagingStudy.Series> = emptyList(),
) : DomainResource() {
  /**
   * The required fields go through the Builder constructor first, and the also block then fills in
   * the rest. Each nullable element is mapped with ?., so a null stays null. Each element list is
   * mapped item by item into a new mutable list of builders. status is handed over as the same
   * Enumeration object because the Builder stores it without converting it.
   */
  override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.modality = modality.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.started = started?.toBuilder()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.referrer = referrer?.toBuilder()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
      it.numberOfSeries = numberOfSeries?.toBuilder()
      it.numberOfInstances = numberOfInstances?.toBuilder()
      it.procedure = procedure.map { item -> item.toBuilder() }.toMutableList()
      it.location = location?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      // The series list is copied into a new mutable list, but its Series entries are the same
      // objects. Adding or removing entries on the builder leaves this study's list unchanged,
      // while the entries themselves are shared.
      it.series = series.toMutableList()
    }

  /**
   * Mutable counterpart of ImagingStudy. Any property can be reassigned freely, and nothing is
   * checked until build, which only calls build on each nested builder.
   */
  class Builder(
    var status: Enumeration<ImagingStudy.ImagingStudyStatus>,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var modality: MutableList<CodeableConcept.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var started: DateTime.Builder? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var referrer: Reference.Builder? = null
    var endpoint: MutableList<Reference.Builder> = mutableListOf()
    var numberOfSeries: UnsignedInt.Builder? = null
    var numberOfInstances: UnsignedInt.Builder? = null
    var procedure: MutableList<CodeableReference.Builder> = mutableListOf()
    var location: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var description: String.Builder? = null
    /**
     * Holds finished Series values rather than builders. To change one series, replace its entry
     * with a modified copy.
     */
    var series: MutableList<ImagingStudy.Series> = mutableListOf()

    /**
     * Creates a new ImagingStudy on every call. Lists are rebuilt with map or toList, so later
     * edits to this builder do not reach a study that was already built.
     */
    override fun build(): ImagingStudy =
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
        partOf = partOf.map { it.build() },
        referrer = referrer?.build(),
        endpoint = endpoint.map { it.build() },
        numberOfSeries = numberOfSeries?.build(),
        numberOfInstances = numberOfInstances?.build(),
        procedure = procedure.map { it.build() },
        location = location?.build(),
        reason = reason.map { it.build() },
        note = note.map { it.build() },
        description = description?.build(),
        series = series.toList(),
      )
  }

  /**
   * Each status carries its wire code, its code system and a display text. The code differs from
   * the constant name; for example, Entered_In_Error has the code "entered-in-error".
   */
  enum class ImagingStudyStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered("registered", "http://hl7.org/fhir/imagingstudy-status", "Registered"),
    Available("available", "http://hl7.org/fhir/imagingstudy-status", "Available"),
    Cancelled("cancelled", "http://hl7.org/fhir/imagingstudy-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/imagingstudy-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/imagingstudy-status", "Unknown");

    /**
     * Returning code makes string templates and log output show the wire value instead of the
     * constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in order and compares codes exactly, with case mattering.
       * fromCode("cancelled") returns Cancelled, while fromCode("Cancelled") throws
       * IllegalArgumentException, whose message names the rejected code.
       */
      fun fromCode(code: kotlin.String): ImagingStudyStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ImagingStudyStatus")
    }
  }

  /**
   * One series within the study. uid and modality are required. The instance and performer lists
   * hold the nested entries as plain data-class values.
   */
  @Serializable(with = ImagingStudySeriesSerializer::class)
  data class Series(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val uid: Id,
    val number: UnsignedInt? = null,
    val modality: CodeableConcept,
    val description: String? = null,
    val numberOfInstances: UnsignedInt? = null,
    val endpoint: List<Reference> = emptyList(),
    val bodySite: CodeableReference? = null,
    val laterality: CodeableConcept? = null,
    val specimen: List<Reference> = emptyList(),
    val started: DateTime? = null,
    val performer: List<ImagingStudy.Series.Performer> = emptyList(),
    val instance: List<ImagingStudy.Series.Instance> = emptyList(),
  ) : BackboneElement() {

    /**
     * One instance within a series, identified by uid and classified by the sopClass coding. Both
     * fields are required, and number and title are optional.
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
    ) : BackboneElement()

    /**
     * A participant in the series. actor is required and function is optional, so Performer(actor
     * = ref) is the smallest valid value.
     */
    @Serializable(with = ImagingStudySeriesPerformerSerializer::class)
    data class Performer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val function: CodeableConcept? = null,
      val actor: Reference,
    ) : BackboneElement()
  }
}
