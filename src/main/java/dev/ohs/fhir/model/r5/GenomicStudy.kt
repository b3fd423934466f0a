/*
 * Models a FHIR R5 GenomicStudy resource as an immutable data class with a mutable Builder, plus a
 * nested Analysis backbone element that carries Device, Input, Output and Performer parts.
 * toBuilder and Builder.build convert most nested elements to and from their own builders.
 * Analysis has no builder here, so analysis entries pass through in both directions as finished
 * values. Input.generatedBy is a choice element: a sealed interface whose from factory picks one
 * variant out of separate typed fields. GenomicStudyStatus maps the status codes to constants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisDeviceSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisInputGeneratedBySerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisInputSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisOutputSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudyAnalysisSerializer
import dev.ohs.fhir.model.r5.serializers.GenomicStudySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = GenomicStudySerializer::class)
data class GenomicStudy(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<GenomicStudy.GenomicStudyStatus>,
  val type: List<CodeableConcept> = emptyList(),
  val subject: Reference,
  val encounter: Reference? = null,
  val startDate: DateTime? = null,
  val basedOn: List<Reference> = emptyList(),
  val referrer: Reference? = null,
  val interpreter: List<Reference> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val instantiatesCanonical: Canonical? = null,
  val instantiatesUri: Uri? = null,
  val note: List<Annotation> = emptyList(),
  val description: Markdown? = null,
  val analysis: List<GenomicStudy.Analysis> = emptyList(),
) : DomainResource() {
  /**
   * Only status and subject are needed to open the Builder. status stays the same Enumeration
   * value, and subject becomes a builder. Lists of elements that have builders are mapped into new
   * mutable lists of builders, while analysis is copied into a new MutableList holding the same
   * Analysis values.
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
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.startDate = startDate?.toBuilder()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.referrer = referrer?.toBuilder()
      it.interpreter = interpreter.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical?.toBuilder()
      it.instantiatesUri = instantiatesUri?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.analysis = analysis.toMutableList()
    }

  /**
   * The required status and subject are constructor parameters, and every other field starts null
   * or as an empty list. A Builder made only from those two therefore builds a study with nothing
   * else set.
   */
  class Builder(
    var status: Enumeration<GenomicStudy.GenomicStudyStatus>,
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
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var startDate: DateTime.Builder? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var referrer: Reference.Builder? = null
    var interpreter: MutableList<Reference.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var instantiatesCanonical: Canonical.Builder? = null
    var instantiatesUri: Uri.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    /**
     * Holds Analysis values, not builders. Changing one analysis means replacing its entry with a
     * new Analysis, for instance one made with the data class copy function.
     */
    var analysis: MutableList<GenomicStudy.Analysis> = mutableListOf()

    /**
     * Builds each nested builder. analysis.toList takes a read-only snapshot, so adding to the
     * builder's list after build does not change the study already returned.
     */
    override fun build(): GenomicStudy =
      GenomicStudy(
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
        type = type.map { it.build() },
        subject = subject.build(),
        encounter = encounter?.build(),
        startDate = startDate?.build(),
        basedOn = basedOn.map { it.build() },
        referrer = referrer?.build(),
        interpreter = interpreter.map { it.build() },
        reason = reason.map { it.build() },
        instantiatesCanonical = instantiatesCanonical?.build(),
        instantiatesUri = instantiatesUri?.build(),
        note = note.map { it.build() },
        description = description?.build(),
        analysis = analysis.toList(),
      )
  }

  /**
   * Analysis has no builder of its own, so it is changed through the data class copy function. All
   * its fields are optional, and its nested lists default to empty.
   */
  @Serializable(with = GenomicStudyAnalysisSerializer::class)
  data class Analysis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val methodType: List<CodeableConcept> = emptyList(),
    val changeType: List<CodeableConcept> = emptyList(),
    val genomeBuild: CodeableConcept? = null,
    val instantiatesCanonical: Canonical? = null,
    val instantiatesUri: Uri? = null,
    val title: String? = null,
    val focus: List<Reference> = emptyList(),
    val specimen: List<Reference> = emptyList(),
    val date: DateTime? = null,
    val note: List<Annotation> = emptyList(),
    val protocolPerformed: Reference? = null,
    val regionsStudied: List<Reference> = emptyList(),
    val regionsCalled: List<Reference> = emptyList(),
    val input: List<GenomicStudy.Analysis.Input> = emptyList(),
    val output: List<GenomicStudy.Analysis.Output> = emptyList(),
    val performer: List<GenomicStudy.Analysis.Performer> = emptyList(),
    val device: List<GenomicStudy.Analysis.Device> = emptyList(),
  ) : BackboneElement() {

    /**
     * Pairs an optional device reference with an optional function concept.
     */
    @Serializable(with = GenomicStudyAnalysisDeviceSerializer::class)
    data class Device(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val device: Reference? = null,
      val function: CodeableConcept? = null,
    ) : BackboneElement()

    /**
     * Pairs one optional input file reference with an optional type. generatedBy carries at most
     * one source, either an Identifier or a Reference, and never both, because it is a single
     * sealed value.
     */
    @Serializable(with = GenomicStudyAnalysisInputSerializer::class)
    data class Input(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val file: Reference? = null,
      val type: CodeableConcept? = null,
      val generatedBy: GenomicStudy.Analysis.Input.GeneratedBy? = null,
    ) : BackboneElement() {

      /**
       * The variant classes reuse the names Identifier and Reference, which inside this interface
       * hide the top-level model types. For that reason the wrapped values are written with their
       * full package names.
       */
      @Serializable(with = GenomicStudyAnalysisInputGeneratedBySerializer::class)
      sealed interface GeneratedBy {
        data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : GenomicStudy.Analysis.Input.GeneratedBy
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : GenomicStudy.Analysis.Input.GeneratedBy

        /**
         * Each as function returns the variant when it matches and null otherwise, so callers can
         * test the choice without a when.
         */
        fun asIdentifier(): Identifier? = this as? Identifier
        fun asReference(): Reference? = this as? Reference

        companion object {
          /**
           * Builds the choice from the two typed fields, checking the identifier first. With both
           * set, the result is Identifier and the reference is dropped. With only a reference, it
           * is Reference. With neither, it is null, so an absent generatedBy stays absent.
           */
          internal fun from(
            generatedByIdentifier: dev.ohs.fhir.model.r5.Identifier?,
            generatedByReference: dev.ohs.fhir.model.r5.Reference?,
          ): GenomicStudy.Analysis.Input.GeneratedBy? =
            when {
              generatedByIdentifier != null -> Identifier(generatedByIdentifier)
              generatedByReference != null -> Reference(generatedByReference)
              else -> null
            }
        }
      }
    }

    /**
     * Pairs an optional output file reference with an optional type concept, like Input but
     * without generatedBy.
     */
    @Serializable(with = GenomicStudyAnalysisOutputSerializer::class)
    data class Output(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val file: Reference? = null,
      val type: CodeableConcept? = null,
    ) : BackboneElement()

    /**
     * Pairs an optional actor reference with an optional role concept.
     */
    @Serializable(with = GenomicStudyAnalysisPerformerSerializer::class)
    data class Performer(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val actor: Reference? = null,
      val role: CodeableConcept? = null,
    ) : BackboneElement()
  }

  enum class GenomicStudyStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered("registered", "http://hl7.org/fhir/genomicstudy-status", "Registered"),
    Available("available", "http://hl7.org/fhir/genomicstudy-status", "Available"),
    Cancelled("cancelled", "http://hl7.org/fhir/genomicstudy-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/genomicstudy-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/genomicstudy-status", "Unknown");

    /**
     * Prints the code, for example entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does an exact, case-sensitive scan of the five constants. "unknown" gives Unknown, while
       * an unmatched code such as "Unknown" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): GenomicStudyStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum GenomicStudyStatus")
    }
  }
}
