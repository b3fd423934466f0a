/*
 * Models a Condition resource as an immutable data class paired with a mutable Builder, and
 * toBuilder and build convert between the two. toBuilder turns each nested element into its own
 * builder. The onset and abatement choices and the participant and stage entries have no builder
 * here, so they are carried over as the same objects. Onset and Abatement are sealed wrappers that
 * each hold one of five value types, chosen by their from function. Each type names its own
 * serializer in its annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ConditionAbatementSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionOnsetSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionSerializer
import dev.ohs.fhir.model.r5.serializers.ConditionStageSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * clinicalStatus and subject are the only constructor parameters without a default, so every
 * Condition must supply them. Repeating fields default to an empty list rather than null. The id
 * field spells out kotlin.String because an unqualified String in this package names the model's
 * own String type.
 */
@Serializable(with = ConditionSerializer::class)
data class Condition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val clinicalStatus: CodeableConcept,
  val verificationStatus: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val severity: CodeableConcept? = null,
  val code: CodeableConcept? = null,
  val bodySite: List<CodeableConcept> = emptyList(),
  val subject: Reference,
  val encounter: Reference? = null,
  val onset: Condition.Onset? = null,
  val abatement: Condition.Abatement? = null,
  val recordedDate: DateTime? = null,
  val participant: List<Condition.Participant> = emptyList(),
  val stage: List<Condition.Stage> = emptyList(),
  val evidence: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * The two required fields go to the Builder constructor, and the rest are assigned afterwards.
   * Nullable fields use ?. so null stays null. List fields map each element to its builder and
   * collect the results into a new mutable list, so editing the builder's lists leaves this
   * instance untouched.
   */
  override fun toBuilder(): Builder =
    Builder(clinicalStatus.toBuilder(), subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.verificationStatus = verificationStatus?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.severity = severity?.toBuilder()
      it.code = code?.toBuilder()
      it.bodySite = bodySite.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      // onset and abatement have no builder, so the same wrapper instance is assigned; in the
      // builder it can only be replaced as a whole.
      it.onset = onset
      it.abatement = abatement
      it.recordedDate = recordedDate?.toBuilder()
      // toMutableList makes a new list, but it holds the same Participant and Stage objects.
      it.participant = participant.toMutableList()
      it.stage = stage.toMutableList()
      it.evidence = evidence.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * The required values come in through the constructor, so a Builder cannot exist without them.
   * Every other field starts as null or an empty list and can be set in any order before build.
   */
  class Builder(
    var clinicalStatus: CodeableConcept.Builder,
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
    var verificationStatus: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var severity: CodeableConcept.Builder? = null
    var code: CodeableConcept.Builder? = null
    var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var onset: Condition.Onset? = null
    var abatement: Condition.Abatement? = null
    var recordedDate: DateTime.Builder? = null
    var participant: MutableList<Condition.Participant> = mutableListOf()
    var stage: MutableList<Condition.Stage> = mutableListOf()
    var evidence: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Reverses toBuilder: each nested builder is built, nullable ones through ?.build(). The
     * participant and stage lists are copied with toList, so later changes to the builder's lists
     * do not reach the returned Condition.
     */
    override fun build(): Condition =
      Condition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        clinicalStatus = clinicalStatus.build(),
        verificationStatus = verificationStatus?.build(),
        category = category.map { it.build() },
        severity = severity?.build(),
        code = code?.build(),
        bodySite = bodySite.map { it.build() },
        subject = subject.build(),
        encounter = encounter?.build(),
        onset = onset,
        abatement = abatement,
        recordedDate = recordedDate?.build(),
        participant = participant.toList(),
        stage = stage.toList(),
        evidence = evidence.map { it.build() },
        note = note.map { it.build() },
      )
  }

  /**
   * Inside this interface, DateTime, Age and the other names refer to the nested wrappers, which
   * is why each value property spells out the full package type.
   */
  @Serializable(with = ConditionAbatementSerializer::class)
  sealed interface Abatement {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Condition.Abatement
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : Condition.Abatement
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Condition.Abatement
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : Condition.Abatement
    data class String(val value: dev.ohs.fhir.model.r5.String) : Condition.Abatement

    /**
     * Each asX function is a safe cast: it returns the wrapper when this is that variant and null
     * otherwise, so asAge on a Period wrapper gives null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asAge(): Age? = this as? Age
    fun asPeriod(): Period? = this as? Period
    fun asRange(): Range? = this as? Range
    fun asString(): String? = this as? String

    companion object {
      /**
       * Wraps the first non-null argument, in the order DateTime, Age, Period, Range, String, and
       * ignores the rest. Passing both an age and a string gives Age; passing all nulls gives
       * null.
       */
      internal fun from(
        abatementDateTime: dev.ohs.fhir.model.r5.DateTime?,
        abatementAge: dev.ohs.fhir.model.r5.Age?,
        abatementPeriod: dev.ohs.fhir.model.r5.Period?,
        abatementRange: dev.ohs.fhir.model.r5.Range?,
        abatementString: dev.ohs.fhir.model.r5.String?,
      ): Condition.Abatement? =
        when {
          abatementDateTime != null -> DateTime(abatementDateTime)
          abatementAge != null -> Age(abatementAge)
          abatementPeriod != null -> Period(abatementPeriod)
          abatementRange != null -> Range(abatementRange)
          abatementString != null -> String(abatementString)
          else -> null
        }
    }
  }

  /**
   * The same five-way choice as Abatement, but a distinct type, so an onset wrapper cannot be used
   * where an abatement is expected.
   */
  @Serializable(with = ConditionOnsetSerializer::class)
  sealed interface Onset {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Condition.Onset
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : Condition.Onset
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Condition.Onset
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : Condition.Onset
    data class String(val value: dev.ohs.fhir.model.r5.String) : Condition.Onset

    fun asDateTime(): DateTime? = this as? DateTime
    fun asAge(): Age? = this as? Age
    fun asPeriod(): Period? = this as? Period
    fun asRange(): Range? = this as? Range
    fun asString(): String? = this as? String

    companion object {
      /**
       * Same precedence as Abatement.from: onsetDateTime wins over every other argument, and
       * onsetString is used only when the other four are null.
       */
      internal fun from(
        onsetDateTime: dev.ohs.fhir.model.r5.DateTime?,
        onsetAge: dev.ohs.fhir.model.r5.Age?,
        onsetPeriod: dev.ohs.fhir.model.r5.Period?,
        onsetRange: dev.ohs.fhir.model.r5.Range?,
        onsetString: dev.ohs.fhir.model.r5.String?,
      ): Condition.Onset? =
        when {
          onsetDateTime != null -> DateTime(onsetDateTime)
          onsetAge != null -> Age(onsetAge)
          onsetPeriod != null -> Period(onsetPeriod)
          onsetRange != null -> Range(onsetRange)
          onsetString != null -> String(onsetString)
          else -> null
        }
    }
  }

  /**
   * actor is required, so every participant entry names a reference; function is optional.
   */
  @Serializable(with = ConditionParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  /**
   * All three value fields are optional, so a stage entry may carry nothing beyond id and
   * extensions.
   */
  @Serializable(with = ConditionStageSerializer::class)
  data class Stage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val summary: CodeableConcept? = null,
    val assessment: List<Reference> = emptyList(),
    val type: CodeableConcept? = null,
  ) : BackboneElement()
}
