/*
 * Models an adverse event resource as an immutable data class with a mutable Builder, two status
 * enums, a sealed occurrence choice and several backbone elements. toBuilder hands ordinary nested
 * elements to their builders. The backbone elements (participant, suspectEntity and the factor,
 * action and info lists) and the occurrence choice carry over as the same objects inside copied
 * lists. Builder.build reverses the walk. Status, actuality and subject are required, so they are
 * Builder constructor parameters. Each backbone element whose item may be a reference or a concept
 * wraps it in a sealed Item, whose from() chooses by argument order.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AdverseEventContributingFactorItemSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventContributingFactorSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventMitigatingActionItemSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventMitigatingActionSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventPreventiveActionItemSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventPreventiveActionSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSupportingInfoItemSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSupportingInfoSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSuspectEntityCausalitySerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSuspectEntityInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.AdverseEventSuspectEntitySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * kotlinx.serialization uses AdverseEventSerializer for this class. Status, actuality and subject
 * have no default and must be given; every other field defaults to null or an empty list.
 */
@Serializable(with = AdverseEventSerializer::class)
data class AdverseEvent(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<AdverseEvent.AdverseEventStatus>,
  val actuality: Enumeration<AdverseEvent.AdverseEventActuality>,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: AdverseEvent.Occurrence? = null,
  val detected: DateTime? = null,
  val recordedDate: DateTime? = null,
  val resultingEffect: List<Reference> = emptyList(),
  val location: Reference? = null,
  val seriousness: CodeableConcept? = null,
  val outcome: List<CodeableConcept> = emptyList(),
  val recorder: Reference? = null,
  val participant: List<AdverseEvent.Participant> = emptyList(),
  val study: List<Reference> = emptyList(),
  val expectedInResearchStudy: Boolean? = null,
  val suspectEntity: List<AdverseEvent.SuspectEntity> = emptyList(),
  val contributingFactor: List<AdverseEvent.ContributingFactor> = emptyList(),
  val preventiveAction: List<AdverseEvent.PreventiveAction> = emptyList(),
  val mitigatingAction: List<AdverseEvent.MitigatingAction> = emptyList(),
  val supportingInfo: List<AdverseEvent.SupportingInfo> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  override fun toBuilder(): Builder =
    Builder(status, actuality, subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each list is mapped to builders and copied into a new mutable list, so edits to the
      // builder's list leave this resource's list intact.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // occurrence is a sealed choice without a builder, so the same object is reused; assigning a
      // new one on the builder does not affect this resource.
      it.occurrence = occurrence
      it.detected = detected?.toBuilder()
      it.recordedDate = recordedDate?.toBuilder()
      it.resultingEffect = resultingEffect.map { item -> item.toBuilder() }.toMutableList()
      it.location = location?.toBuilder()
      it.seriousness = seriousness?.toBuilder()
      it.outcome = outcome.map { item -> item.toBuilder() }.toMutableList()
      it.recorder = recorder?.toBuilder()
      // Backbone element lists are copied, but their elements are the same objects, not builders.
      // To change one entry, replace it in the list with a new instance, for example one made with
      // the data class copy().
      it.participant = participant.toMutableList()
      it.study = study.map { item -> item.toBuilder() }.toMutableList()
      it.expectedInResearchStudy = expectedInResearchStudy?.toBuilder()
      it.suspectEntity = suspectEntity.toMutableList()
      it.contributingFactor = contributingFactor.toMutableList()
      it.preventiveAction = preventiveAction.toMutableList()
      it.mitigatingAction = mitigatingAction.toMutableList()
      it.supportingInfo = supportingInfo.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of AdverseEvent; a fresh Builder(status, actuality, subject) builds a
  // resource with only those three values set.
  class Builder(
    var status: Enumeration<AdverseEvent.AdverseEventStatus>,
    var actuality: Enumeration<AdverseEvent.AdverseEventActuality>,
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
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var encounter: Reference.Builder? = null
    var occurrence: AdverseEvent.Occurrence? = null
    var detected: DateTime.Builder? = null
    var recordedDate: DateTime.Builder? = null
    var resultingEffect: MutableList<Reference.Builder> = mutableListOf()
    var location: Reference.Builder? = null
    var seriousness: CodeableConcept.Builder? = null
    var outcome: MutableList<CodeableConcept.Builder> = mutableListOf()
    var recorder: Reference.Builder? = null
    /**
     * Backbone lists such as this one hold finished elements rather than builders, matching
     * toBuilder, so build() only copies them.
     */
    var participant: MutableList<AdverseEvent.Participant> = mutableListOf()
    var study: MutableList<Reference.Builder> = mutableListOf()
    var expectedInResearchStudy: Boolean.Builder? = null
    var suspectEntity: MutableList<AdverseEvent.SuspectEntity> = mutableListOf()
    var contributingFactor: MutableList<AdverseEvent.ContributingFactor> = mutableListOf()
    var preventiveAction: MutableList<AdverseEvent.PreventiveAction> = mutableListOf()
    var mitigatingAction: MutableList<AdverseEvent.MitigatingAction> = mutableListOf()
    var supportingInfo: MutableList<AdverseEvent.SupportingInfo> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * subject.build() and the other nested builds run on each call, so every call yields a new
     * resource; single builders that are null stay null.
     */
    override fun build(): AdverseEvent =
      AdverseEvent(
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
        actuality = actuality,
        category = category.map { it.build() },
        code = code?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        detected = detected?.build(),
        recordedDate = recordedDate?.build(),
        resultingEffect = resultingEffect.map { it.build() },
        location = location?.build(),
        seriousness = seriousness?.build(),
        outcome = outcome.map { it.build() },
        recorder = recorder?.build(),
        participant = participant.toList(),
        study = study.map { it.build() },
        expectedInResearchStudy = expectedInResearchStudy?.build(),
        suspectEntity = suspectEntity.toList(),
        contributingFactor = contributingFactor.toList(),
        preventiveAction = preventiveAction.toList(),
        mitigatingAction = mitigatingAction.toList(),
        supportingInfo = supportingInfo.toList(),
        note = note.map { it.build() },
      )
  }

  // Each constant pairs a wire code with its code system and display text; lookup uses the code
  // only.
  enum class AdverseEventActuality(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Actual("actual", "http://hl7.org/fhir/adverse-event-actuality", "Adverse Event"),
    Potential("potential", "http://hl7.org/fhir/adverse-event-actuality", "Potential Adverse Event");

    /**
     * Gives the wire code, so Potential prints as "potential" rather than as the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly: fromCode("actual") gives Actual, and an unknown or differently
       * cased code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AdverseEventActuality =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AdverseEventActuality")
    }
  }

  // Constant names swap the hyphens of the codes for underscores, so In_Progress stands for the
  // code "in-progress".
  enum class AdverseEventStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("entered-in-error") returns Entered_In_Error; the constant name itself, such as
       * "Entered_In_Error", is not a code and throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AdverseEventStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AdverseEventStatus")
    }
  }

  // Backbone element whose required item is either a reference or a concept; it has no builder, so
  // a change means building a new instance.
  @Serializable(with = AdverseEventContributingFactorSerializer::class)
  data class ContributingFactor(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: AdverseEvent.ContributingFactor.Item,
  ) : BackboneElement() {

    @Serializable(with = AdverseEventContributingFactorItemSerializer::class)
    sealed interface Item {
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : AdverseEvent.ContributingFactor.Item
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : AdverseEvent.ContributingFactor.Item

      /**
       * Each returns the matching variant or null, so a CodeableConcept item gives null from
       * asReference().
       */
      fun asReference(): Reference? = this as? Reference
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * A non-null reference wins when both are given. With neither, the result is null, which
         * the non-null item field cannot hold, so a caller filling item must handle that case.
         */
        internal fun from(
          itemReference: dev.ohs.fhir.model.r5.Reference?,
          itemCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): AdverseEvent.ContributingFactor.Item? =
          when {
            itemReference != null -> Reference(itemReference)
            itemCodeableConcept != null -> CodeableConcept(itemCodeableConcept)
            else -> null
          }
      }
    }
  }

  // Has the same shape as ContributingFactor: an id, extensions and one required item in one of
  // two forms.
  @Serializable(with = AdverseEventMitigatingActionSerializer::class)
  data class MitigatingAction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: AdverseEvent.MitigatingAction.Item,
  ) : BackboneElement() {

    @Serializable(with = AdverseEventMitigatingActionItemSerializer::class)
    sealed interface Item {
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : AdverseEvent.MitigatingAction.Item
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : AdverseEvent.MitigatingAction.Item

      fun asReference(): Reference? = this as? Reference
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * Uses the same rule: a non-null reference is taken first, then the concept, otherwise
         * null.
         */
        internal fun from(
          itemReference: dev.ohs.fhir.model.r5.Reference?,
          itemCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): AdverseEvent.MitigatingAction.Item? =
          when {
            itemReference != null -> Reference(itemReference)
            itemCodeableConcept != null -> CodeableConcept(itemCodeableConcept)
            else -> null
          }
      }
    }
  }

  // Choice of when the event happened: a single date-time, a period or a timing.
  @Serializable(with = AdverseEventOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : AdverseEvent.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : AdverseEvent.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : AdverseEvent.Occurrence

    /**
     * Each returns its variant if it matches, otherwise null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Checks DateTime, then Period, then Timing, and takes the first non-null. If a date-time
       * and a period are both given, only the DateTime variant results; with none, the result is
       * null.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): AdverseEvent.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  // actor is required and function is optional; there is no builder, so edits go through copy().
  @Serializable(with = AdverseEventParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  // Follows the same two-form item pattern as ContributingFactor and MitigatingAction.
  @Serializable(with = AdverseEventPreventiveActionSerializer::class)
  data class PreventiveAction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: AdverseEvent.PreventiveAction.Item,
  ) : BackboneElement() {

    @Serializable(with = AdverseEventPreventiveActionItemSerializer::class)
    sealed interface Item {
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : AdverseEvent.PreventiveAction.Item
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : AdverseEvent.PreventiveAction.Item

      fun asReference(): Reference? = this as? Reference
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * Takes the reference first, then the concept, otherwise null.
         */
        internal fun from(
          itemReference: dev.ohs.fhir.model.r5.Reference?,
          itemCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): AdverseEvent.PreventiveAction.Item? =
          when {
            itemReference != null -> Reference(itemReference)
            itemCodeableConcept != null -> CodeableConcept(itemCodeableConcept)
            else -> null
          }
      }
    }
  }

  // Also carries a reference-or-concept item, with its own serializer.
  @Serializable(with = AdverseEventSupportingInfoSerializer::class)
  data class SupportingInfo(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: AdverseEvent.SupportingInfo.Item,
  ) : BackboneElement() {

    @Serializable(with = AdverseEventSupportingInfoItemSerializer::class)
    sealed interface Item {
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : AdverseEvent.SupportingInfo.Item
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : AdverseEvent.SupportingInfo.Item

      fun asReference(): Reference? = this as? Reference
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      companion object {
        /**
         * Uses the same order: reference, then concept, otherwise null.
         */
        internal fun from(
          itemReference: dev.ohs.fhir.model.r5.Reference?,
          itemCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): AdverseEvent.SupportingInfo.Item? =
          when {
            itemReference != null -> Reference(itemReference)
            itemCodeableConcept != null -> CodeableConcept(itemCodeableConcept)
            else -> null
          }
      }
    }
  }

  // instance is required and causality is optional; both are held as plain values by this element.
  @Serializable(with = AdverseEventSuspectEntitySerializer::class)
  data class SuspectEntity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val instance: AdverseEvent.SuspectEntity.Instance,
    val causality: AdverseEvent.SuspectEntity.Causality? = null,
  ) : BackboneElement() {

    /**
     * Records how and by whom the relatedness of the suspect entity was assessed; every field is
     * optional, so an empty Causality can be constructed.
     */
    @Serializable(with = AdverseEventSuspectEntityCausalitySerializer::class)
    data class Causality(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val assessmentMethod: CodeableConcept? = null,
      val entityRelatedness: CodeableConcept? = null,
      val author: Reference? = null,
    ) : BackboneElement()

    @Serializable(with = AdverseEventSuspectEntityInstanceSerializer::class)
    sealed interface Instance {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : AdverseEvent.SuspectEntity.Instance
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : AdverseEvent.SuspectEntity.Instance

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * CodeableConcept is taken before Reference: with both non-null, the result wraps the
         * concept and the reference is dropped; with neither, the result is null.
         */
        internal fun from(
          instanceCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          instanceReference: dev.ohs.fhir.model.r5.Reference?,
        ): AdverseEvent.SuspectEntity.Instance? =
          when {
            instanceCodeableConcept != null -> CodeableConcept(instanceCodeableConcept)
            instanceReference != null -> Reference(instanceReference)
            else -> null
          }
      }
    }
  }
}
