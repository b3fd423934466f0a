/*
 * Models a clinical condition record as an immutable data class with a mutable Builder, plus
 * nested Stage and Evidence elements and two choice types, Onset and Abatement. toBuilder turns
 * every nested element into its own builder so that a copy can be edited. build turns those
 * builders back into a new immutable tree, so a round trip gives an equal value as long as each
 * nested type's builder does the same. Onset and Abatement are sealed wrappers with no builders,
 * so they pass between the two sides as the same object. Serialization goes through the custom
 * serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ConditionAbatementSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionEvidenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionOnsetSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionSerializer
import dev.ohs.fhir.model.r4b.serializers.ConditionStageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Detailed information about conditions, problems or diagnoses. */
@SerialName("Condition")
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
  val clinicalStatus: CodeableConcept? = null,
  val verificationStatus: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val severity: CodeableConcept? = null,
  val code: CodeableConcept? = null,
  val bodySite: List<CodeableConcept> = emptyList(),
  val subject: Reference,
  val encounter: Reference? = null,
  val onset: Condition.Onset? = null,
  val abatement: Condition.Abatement? = null,
  val recordedDate: dev.ohs.fhir.model.r4b.DateTime? = null,
  val recorder: Reference? = null,
  val asserter: Reference? = null,
  val stage: List<Condition.Stage> = emptyList(),
  val evidence: List<Condition.Evidence> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * subject is the only required element, so its builder goes into the Builder constructor and
   * every other field is assigned afterwards. Each list is mapped into a new MutableList of
   * builders, so adding to or removing from a builder list never touches this instance's list. The
   * id is typed kotlin.String because the package declares its own String type.
   */
  override fun toBuilder(): Builder = Builder(subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.clinicalStatus = clinicalStatus?.toBuilder()
    b.verificationStatus = verificationStatus?.toBuilder()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.severity = severity?.toBuilder()
    b.code = code?.toBuilder()
    b.bodySite = bodySite.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    // Onset and abatement have no builder, so the builder holds the same sealed value. To change
    // one, assign a new variant such as Condition.Onset.Age(...).
    b.onset = onset
    b.abatement = abatement
    b.recordedDate = recordedDate?.toBuilder()
    b.recorder = recorder?.toBuilder()
    b.asserter = asserter?.toBuilder()
    b.stage = stage.map { it.toBuilder() }.toMutableList()
    b.evidence = evidence.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The Builder can't exist without a subject builder, which matches the non-null subject on
   * Condition. Calling build() with only subject set gives a Condition whose optional fields are
   * null and whose lists are empty.
   */
  open class Builder(
    open var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var clinicalStatus: CodeableConcept.Builder? = null
    open var verificationStatus: CodeableConcept.Builder? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var severity: CodeableConcept.Builder? = null
    open var code: CodeableConcept.Builder? = null
    open var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var encounter: Reference.Builder? = null
    /**
     * This holds the finished choice value rather than a builder, because the Onset variants have
     * no builders.
     */
    open var onset: Condition.Onset? = null
    open var abatement: Condition.Abatement? = null
    open var recordedDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var recorder: Reference.Builder? = null
    open var asserter: Reference.Builder? = null
    open var stage: MutableList<Condition.Stage.Builder> = mutableListOf()
    open var evidence: MutableList<Condition.Evidence.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Every nested builder is built again on each call, so two calls give two separate but equal
     * trees. Builder lists become plain Lists, and an empty builder list becomes an empty list on
     * the Condition.
     */
    override fun build(): Condition = Condition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      clinicalStatus = clinicalStatus?.build(),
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
      recorder = recorder?.build(),
      asserter = asserter?.build(),
      stage = stage.map { it.build() },
      evidence = evidence.map { it.build() },
      note = note.map { it.build() },
    )
  }

  /**
   * This is a choice type: one value of one of five kinds, each wrapped in its own data class. A
   * Condition holds at most one of them, or null.
   */
  @Serializable(with = ConditionAbatementSerializer::class)
  sealed interface Abatement {
    /**
     * Each asX returns this when it is that variant and null otherwise. For example, asDateTime()
     * on a Period variant returns null, so callers can test the kind with ?. instead of a when
     * over the variants.
     */
    fun asDateTime(): Condition.Abatement.DateTime? = this as? Condition.Abatement.DateTime
    fun asAge(): Condition.Abatement.Age? = this as? Condition.Abatement.Age
    fun asPeriod(): Condition.Abatement.Period? = this as? Condition.Abatement.Period
    fun asRange(): Condition.Abatement.Range? = this as? Condition.Abatement.Range
    fun asString(): Condition.Abatement.String? = this as? Condition.Abatement.String

    /**
     * The variant names shadow the package types they wrap, so each value type is written fully
     * qualified. Inside this interface, a plain String would mean Condition.Abatement.String.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Condition.Abatement
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Condition.Abatement
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Condition.Abatement
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Condition.Abatement
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Condition.Abatement

    companion object {
      /**
       * Picks the first non-null argument in the fixed order DateTime, Age, Period, Range, String.
       * Passing a Period and a String gives a Period variant, and the String is not kept. If every
       * argument is null, the result is null.
       */
      fun from(
        abatementDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        abatementAge: dev.ohs.fhir.model.r4b.Age?,
        abatementPeriod: dev.ohs.fhir.model.r4b.Period?,
        abatementRange: dev.ohs.fhir.model.r4b.Range?,
        abatementString: dev.ohs.fhir.model.r4b.String?,
      ): Condition.Abatement? = when {
        abatementDateTime != null -> Condition.Abatement.DateTime(abatementDateTime)
        abatementAge != null -> Condition.Abatement.Age(abatementAge)
        abatementPeriod != null -> Condition.Abatement.Period(abatementPeriod)
        abatementRange != null -> Condition.Abatement.Range(abatementRange)
        abatementString != null -> Condition.Abatement.String(abatementString)
        else -> null
      }
    }
  }

  /**
   * Holds one supporting item for the condition as code lists and references. Every field is
   * optional, so an Evidence with nothing set is valid here.
   */
  @Serializable(with = ConditionEvidenceSerializer::class)
  data class Evidence(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: List<CodeableConcept> = emptyList(),
    val detail: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * There are no required fields, so the Builder takes no arguments, and each list is copied
     * into a new mutable list of builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.detail = detail.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var detail: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Builds each code and detail builder into a new immutable Evidence.
       */
      open fun build(): Condition.Evidence = Condition.Evidence(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.map { it.build() },
        detail = detail.map { it.build() },
      )
    }
  }

  /**
   * Same shape as Abatement: five wrapper variants with a custom serializer, of which a Condition
   * holds one or none.
   */
  @Serializable(with = ConditionOnsetSerializer::class)
  sealed interface Onset {
    fun asDateTime(): Condition.Onset.DateTime? = this as? Condition.Onset.DateTime
    fun asAge(): Condition.Onset.Age? = this as? Condition.Onset.Age
    fun asPeriod(): Condition.Onset.Period? = this as? Condition.Onset.Period
    fun asRange(): Condition.Onset.Range? = this as? Condition.Onset.Range
    fun asString(): Condition.Onset.String? = this as? Condition.Onset.String

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Condition.Onset
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Condition.Onset
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Condition.Onset
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Condition.Onset
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Condition.Onset

    companion object {
      /**
       * The order is the same as Abatement.from: DateTime first and String last. For example, an
       * onsetAge together with an onsetRange gives an Age variant, and all-null arguments give
       * null.
       */
      fun from(
        onsetDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        onsetAge: dev.ohs.fhir.model.r4b.Age?,
        onsetPeriod: dev.ohs.fhir.model.r4b.Period?,
        onsetRange: dev.ohs.fhir.model.r4b.Range?,
        onsetString: dev.ohs.fhir.model.r4b.String?,
      ): Condition.Onset? = when {
        onsetDateTime != null -> Condition.Onset.DateTime(onsetDateTime)
        onsetAge != null -> Condition.Onset.Age(onsetAge)
        onsetPeriod != null -> Condition.Onset.Period(onsetPeriod)
        onsetRange != null -> Condition.Onset.Range(onsetRange)
        onsetString != null -> Condition.Onset.String(onsetString)
        else -> null
      }
    }
  }

  /**
   * Holds a stage or grade: an optional summary and type, plus a list of assessment references.
   * Every field is optional.
   */
  @Serializable(with = ConditionStageSerializer::class)
  data class Stage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val summary: CodeableConcept? = null,
    val assessment: List<Reference> = emptyList(),
    val type: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * The single-valued summary and type are copied only when present, and assessment is copied
     * element by element into builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.summary = summary?.toBuilder()
      b.assessment = assessment.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var summary: CodeableConcept.Builder? = null
      open var assessment: MutableList<Reference.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null

      /**
       * Rebuilds summary and type only if their builders are set, so a null builder gives a null
       * field.
       */
      open fun build(): Condition.Stage = Condition.Stage(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        summary = summary?.build(),
        assessment = assessment.map { it.build() },
        type = type?.build(),
      )
    }
  }
}
