/*
 * Models a specimen as an immutable resource, together with its nested collection, processing,
 * container and feature parts and the code sets for its status and combined fields. Edits go
 * through toBuilder and Builder.build; since no field is required, the Builder has a no-argument
 * constructor. Ordinary element fields are turned into builders and back, but the nested part
 * types and the two enumerations are carried through the builder as finished values. Choice fields
 * such as collected, fastingStatus and time are sealed interfaces with one wrapper class per
 * allowed type, each with an internal from factory that picks the first non-null candidate.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SpecimenCollectionCollectedSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenCollectionFastingStatusSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenCollectionSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenContainerSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenFeatureSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenProcessingSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenProcessingTimeSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = SpecimenSerializer::class)
data class Specimen(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val accessionIdentifier: Identifier? = null,
  val status: Enumeration<Specimen.SpecimenStatus>? = null,
  val type: CodeableConcept? = null,
  val subject: Reference? = null,
  val receivedTime: DateTime? = null,
  val parent: List<Reference> = emptyList(),
  val request: List<Reference> = emptyList(),
  val combined: Enumeration<Specimen.SpecimenCombined>? = null,
  val role: List<CodeableConcept> = emptyList(),
  val feature: List<Specimen.Feature> = emptyList(),
  val collection: Specimen.Collection? = null,
  val processing: List<Specimen.Processing> = emptyList(),
  val container: List<Specimen.Container> = emptyList(),
  val condition: List<CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Most fields are converted element by element into builders. The lists of nested parts are only
   * copied into new mutable lists, which still hold the same immutable part objects.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.accessionIdentifier = accessionIdentifier?.toBuilder()
      // status and combined are Enumeration values and pass through unchanged, as does the single
      // collection part below.
      it.status = status
      it.type = type?.toBuilder()
      it.subject = subject?.toBuilder()
      it.receivedTime = receivedTime?.toBuilder()
      it.parent = parent.map { item -> item.toBuilder() }.toMutableList()
      it.request = request.map { item -> item.toBuilder() }.toMutableList()
      it.combined = combined
      it.role = role.map { item -> item.toBuilder() }.toMutableList()
      it.feature = feature.toMutableList()
      it.collection = collection
      it.processing = processing.toMutableList()
      it.container = container.toMutableList()
      it.condition = condition.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Every field defaults to null or an empty list, so Builder().build() yields a Specimen with
   * nothing set.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var accessionIdentifier: Identifier.Builder? = null
    var status: Enumeration<Specimen.SpecimenStatus>? = null
    var type: CodeableConcept.Builder? = null
    var subject: Reference.Builder? = null
    var receivedTime: DateTime.Builder? = null
    var parent: MutableList<Reference.Builder> = mutableListOf()
    var request: MutableList<Reference.Builder> = mutableListOf()
    var combined: Enumeration<Specimen.SpecimenCombined>? = null
    var role: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Unlike most lists here, these hold finished parts, not builders. To change one, replace it,
     * for example with the data class copy method.
     */
    var feature: MutableList<Specimen.Feature> = mutableListOf()
    var collection: Specimen.Collection? = null
    var processing: MutableList<Specimen.Processing> = mutableListOf()
    var container: MutableList<Specimen.Container> = mutableListOf()
    var condition: MutableList<CodeableConcept.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Nested part lists are copied with toList, so later edits to the builder's lists do not reach
     * the built Specimen. The part objects themselves are shared.
     */
    override fun build(): Specimen =
      Specimen(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        accessionIdentifier = accessionIdentifier?.build(),
        status = status,
        type = type?.build(),
        subject = subject?.build(),
        receivedTime = receivedTime?.build(),
        parent = parent.map { it.build() },
        request = request.map { it.build() },
        combined = combined,
        role = role.map { it.build() },
        feature = feature.toList(),
        collection = collection,
        processing = processing.toList(),
        container = container.toList(),
        condition = condition.map { it.build() },
        note = note.map { it.build() },
      )
  }

  /**
   * One collection event. All fields are optional, and collected and fastingStatus are choice
   * fields that hold exactly one of two types or are null.
   */
  @Serializable(with = SpecimenCollectionSerializer::class)
  data class Collection(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val collector: Reference? = null,
    val collected: Specimen.Collection.Collected? = null,
    val duration: Duration? = null,
    val quantity: Quantity? = null,
    val method: CodeableConcept? = null,
    val device: CodeableReference? = null,
    val procedure: Reference? = null,
    val bodySite: CodeableReference? = null,
    val fastingStatus: Specimen.Collection.FastingStatus? = null,
  ) : BackboneElement() {

    /**
     * Wraps collected as either a DateTime or a Period. The wrapper names shadow the model types,
     * so the wrapped values use fully qualified names.
     */
    @Serializable(with = SpecimenCollectionCollectedSerializer::class)
    sealed interface Collected {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Specimen.Collection.Collected
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Specimen.Collection.Collected

      /**
       * Each as method casts with as? and returns null for the other variant, so asPeriod on a
       * DateTime wrapper gives null instead of throwing.
       */
      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * Internal, so it is callable only from this module. It returns the DateTime wrapper when
         * a date-time is given, even if a period is also given. It returns the Period wrapper when
         * only a period is given, and null when neither is.
         */
        internal fun from(
          collectedDateTime: dev.ohs.fhir.model.r5.DateTime?,
          collectedPeriod: dev.ohs.fhir.model.r5.Period?,
        ): Specimen.Collection.Collected? =
          when {
            collectedDateTime != null -> DateTime(collectedDateTime)
            collectedPeriod != null -> Period(collectedPeriod)
            else -> null
          }
      }
    }

    /**
     * Fasting status is either a coded concept or a duration, with the same wrapper, cast and
     * factory pattern as Collected.
     */
    @Serializable(with = SpecimenCollectionFastingStatusSerializer::class)
    sealed interface FastingStatus {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Specimen.Collection.FastingStatus
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Specimen.Collection.FastingStatus

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asDuration(): Duration? = this as? Duration

      companion object {
        /**
         * Checks the coded concept first, so when both arguments are set the duration is dropped.
         * When neither is set, the result is null.
         */
        internal fun from(
          fastingStatusCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          fastingStatusDuration: dev.ohs.fhir.model.r5.Duration?,
        ): Specimen.Collection.FastingStatus? =
          when {
            fastingStatusCodeableConcept != null -> CodeableConcept(fastingStatusCodeableConcept)
            fastingStatusDuration != null -> Duration(fastingStatusDuration)
            else -> null
          }
      }
    }
  }

  /**
   * A container that held the specimen. device is the only required field, so a Container can't be
   * built without a Reference.
   */
  @Serializable(with = SpecimenContainerSerializer::class)
  data class Container(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val device: Reference,
    val location: Reference? = null,
    val specimenQuantity: Quantity? = null,
  ) : BackboneElement()

  /**
   * Both type and description are required. description is the package's String element type, not
   * kotlin.String.
   */
  @Serializable(with = SpecimenFeatureSerializer::class)
  data class Feature(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val description: String,
  ) : BackboneElement()

  /**
   * One processing step with an optional choice-typed time; all fields may be left empty.
   */
  @Serializable(with = SpecimenProcessingSerializer::class)
  data class Processing(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val method: CodeableConcept? = null,
    val additive: List<Reference> = emptyList(),
    val time: Specimen.Processing.Time? = null,
  ) : BackboneElement() {

    /**
     * Processing time is either a DateTime or a Period, with the same shape as Collected.
     */
    @Serializable(with = SpecimenProcessingTimeSerializer::class)
    sealed interface Time {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Specimen.Processing.Time
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Specimen.Processing.Time

      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period

      companion object {
        /**
         * Uses the same order as the other factories: DateTime wins over Period, and two nulls
         * give null.
         */
        internal fun from(
          timeDateTime: dev.ohs.fhir.model.r5.DateTime?,
          timePeriod: dev.ohs.fhir.model.r5.Period?,
        ): Specimen.Processing.Time? =
          when {
            timeDateTime != null -> DateTime(timeDateTime)
            timePeriod != null -> Period(timePeriod)
            else -> null
          }
      }
    }
  }

  /**
   * Codes for the specimen's status. toString gives the code, for example entered-in-error for
   * Entered_In_Error.
   */
  enum class SpecimenStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Available("available", "http://hl7.org/fhir/specimen-status", "Available"),
    Unavailable("unavailable", "http://hl7.org/fhir/specimen-status", "Unavailable"),
    Unsatisfactory("unsatisfactory", "http://hl7.org/fhir/specimen-status", "Unsatisfactory"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/specimen-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively. Any other text throws
       * IllegalArgumentException naming the code and the enum.
       */
      fun fromCode(code: kotlin.String): SpecimenStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SpecimenStatus")
    }
  }

  /**
   * Codes for how a specimen was combined; only grouped and pooled are defined.
   */
  enum class SpecimenCombined(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Grouped("grouped", "http://hl7.org/fhir/specimen-combined", "Grouped"),
    Pooled("pooled", "http://hl7.org/fhir/specimen-combined", "Pooled");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("pooled") gives Pooled, while fromCode("Pooled") throws, since matching is on the
       * lowercase code, not the constant name.
       */
      fun fromCode(code: kotlin.String): SpecimenCombined =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SpecimenCombined")
    }
  }
}
