/*
 * Holds one clinical condition record as an immutable data class, serialized through
 * ConditionSerializer, with a mutable Builder for editing. toBuilder turns every nested value into
 * its own builder and copies each list into a fresh mutable list. build walks the same fields
 * back, building each nested builder and mapping lists to read-only lists, so a round trip gives a
 * record with the same field values. The subject reference is the only field without a default, so
 * both the data class and the Builder require it. Onset and abatement are choice values: sealed
 * interfaces whose variants each wrap one value type, passed through the builder unchanged.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ConditionAbatementSerializer
import dev.ohs.fhir.model.r4.serializers.ConditionEvidenceSerializer
import dev.ohs.fhir.model.r4.serializers.ConditionOnsetSerializer
import dev.ohs.fhir.model.r4.serializers.ConditionSerializer
import dev.ohs.fhir.model.r4.serializers.ConditionStageSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A clinical condition, problem, diagnosis, or other event, situation, issue, or clinical concept that has risen to a level of concern.
 */
@Serializable(with = ConditionSerializer::class)
@SerialName("Condition")
public data class Condition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val clinicalStatus: CodeableConcept? = null,
  public val verificationStatus: CodeableConcept? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val severity: CodeableConcept? = null,
  public val code: CodeableConcept? = null,
  public val bodySite: List<CodeableConcept> = emptyList(),
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val onset: Condition.Onset? = null,
  public val abatement: Condition.Abatement? = null,
  public val recordedDate: dev.ohs.fhir.model.r4.DateTime? = null,
  public val recorder: Reference? = null,
  public val asserter: Reference? = null,
  public val stage: List<Condition.Stage> = emptyList(),
  public val evidence: List<Condition.Evidence> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Stage grouping for the condition; every field is optional and lists default to empty, so
   * Stage() with no arguments constructs an empty element.
   */
  @Serializable(with = ConditionStageSerializer::class)
  public data class Stage(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val summary: CodeableConcept? = null,
    public val assessment: List<Reference> = emptyList(),
    public val type: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Copies each field into a fresh Builder: single values become their builders or stay null
     * through the safe call, and each list is mapped element by element into a new MutableList, so
     * adding to the builder's lists never touches this Stage's lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Stage.id
        extension = this@Stage.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Stage.modifierExtension.map { it.toBuilder() }.toMutableList()
        summary = this@Stage.summary?.toBuilder()
        assessment = this@Stage.assessment.map { it.toBuilder() }.toMutableList()
        type = this@Stage.type?.toBuilder()
      }

    /**
     * Mutable counterpart of Stage with no required arguments; an untouched Builder builds a Stage
     * whose fields are all null or empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var summary: CodeableConcept.Builder? = null

      public var assessment: MutableList<Reference.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      /**
       * Builds every nested builder at call time; the lists are produced by map, so later changes
       * to this builder's lists do not alter the lists of a Stage already built.
       */
      public fun build(): Condition.Stage =
        Condition.Stage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          summary = summary?.build(),
          assessment = assessment.map { it.build() },
          type = type?.build(),
        )
    }
  }

  /**
   * Evidence entry pairing codes with references to details; like Stage, it has no required field.
   */
  @Serializable(with = ConditionEvidenceSerializer::class)
  public data class Evidence(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: List<CodeableConcept> = emptyList(),
    public val detail: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Same conversion as Stage.toBuilder: id is copied directly, and both extension lists and the
     * code and detail lists are mapped into new builder lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Evidence.id
        extension = this@Evidence.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Evidence.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Evidence.code.map { it.toBuilder() }.toMutableList()
        detail = this@Evidence.detail.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var detail: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Maps each builder list back to a list of built values; an empty builder list gives an
       * empty list, never null.
       */
      public fun build(): Condition.Evidence =
        Condition.Evidence(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  /**
   * Onset holds exactly one of five value kinds. A property of type Onset? therefore means either
   * no onset or a single variant, so two kinds can never be set together.
   */
  @Serializable(with = ConditionOnsetSerializer::class)
  public sealed interface Onset {
    /**
     * Inside Onset, the simple names DateTime, Age, Period, Range and String resolve to these
     * nested variants, which is why every wrapped type and parameter here is written with its full
     * package name.
     */
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Onset

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Onset

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Onset

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Onset

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Onset

    /**
     * Each as* accessor uses a safe cast, returning the variant when this is that kind and null
     * otherwise; an Age onset gives null from asDateTime and itself from asAge.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asAge(): Age? = this as? Age

    public fun asPeriod(): Period? = this as? Period

    public fun asRange(): Range? = this as? Range

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Collapses five separately held candidates into one Onset, checking them in a fixed order:
       * dateTime, age, period, range, string. The first non-null one wins and the rest are
       * dropped, so with age and string both set the result is Age, and with all five null the
       * result is null. Being internal, it can only be called from within the same module.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): Onset? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          ageValue != null -> Age(ageValue)
          periodValue != null -> Period(periodValue)
          rangeValue != null -> Range(rangeValue)
          // string is checked last, so it is chosen only when the other four are all null.
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  /**
   * Abatement mirrors Onset: the same five variants, the same safe-cast accessors and the same
   * first-non-null selection, under its own serializer.
   */
  @Serializable(with = ConditionAbatementSerializer::class)
  public sealed interface Abatement {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Abatement

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Abatement

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Abatement

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Abatement

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Abatement

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asAge(): Age? = this as? Age

    public fun asPeriod(): Period? = this as? Period

    public fun asRange(): Range? = this as? Range

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Same precedence as Onset.from: dateTime beats age, period, range and string; with period
       * and range both set the result is Period, and with all null it is null.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        stringValue: dev.ohs.fhir.model.r4.String?,
      ): Abatement? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          ageValue != null -> Age(ageValue)
          periodValue != null -> Period(periodValue)
          rangeValue != null -> Range(rangeValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  /**
   * Starts the Builder from the subject's builder, because the Builder constructor requires it,
   * then fills the optional fields inside apply. There, this@Condition names the record being
   * copied and the bare names assign to the builder.
   */
  public override fun toBuilder(): Builder =
    Builder(subject.toBuilder()).apply {
      id = this@Condition.id
      meta = this@Condition.meta?.toBuilder()
      implicitRules = this@Condition.implicitRules?.toBuilder()
      language = this@Condition.language?.toBuilder()
      text = this@Condition.text?.toBuilder()
      contained = this@Condition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Condition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Condition.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Condition.identifier.map { it.toBuilder() }.toMutableList()
      clinicalStatus = this@Condition.clinicalStatus?.toBuilder()
      verificationStatus = this@Condition.verificationStatus?.toBuilder()
      category = this@Condition.category.map { it.toBuilder() }.toMutableList()
      severity = this@Condition.severity?.toBuilder()
      code = this@Condition.code?.toBuilder()
      bodySite = this@Condition.bodySite.map { it.toBuilder() }.toMutableList()
      encounter = this@Condition.encounter?.toBuilder()
      // Onset and abatement have no builder type, so the same sealed values are shared between the
      // record and the builder; to change one, assign a new variant.
      onset = this@Condition.onset
      abatement = this@Condition.abatement
      recordedDate = this@Condition.recordedDate?.toBuilder()
      recorder = this@Condition.recorder?.toBuilder()
      asserter = this@Condition.asserter?.toBuilder()
      stage = this@Condition.stage.map { it.toBuilder() }.toMutableList()
      evidence = this@Condition.evidence.map { it.toBuilder() }.toMutableList()
      note = this@Condition.note.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of Condition. subject must be supplied up front because build passes
   * subject.build() to a non-null parameter, while all other fields start null or empty.
   */
  public class Builder(
    public var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var clinicalStatus: CodeableConcept.Builder? = null

    public var verificationStatus: CodeableConcept.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var severity: CodeableConcept.Builder? = null

    public var code: CodeableConcept.Builder? = null

    public var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var encounter: Reference.Builder? = null

    /**
     * Set this to one variant, such as Condition.Onset.Age(...), or leave it null; build passes it
     * through unchanged.
     */
    public var onset: Condition.Onset? = null

    public var abatement: Condition.Abatement? = null

    public var recordedDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var recorder: Reference.Builder? = null

    public var asserter: Reference.Builder? = null

    /**
     * Stage builders, each built into a Condition.Stage by build, keeping list order.
     */
    public var stage: MutableList<Condition.Stage.Builder> = mutableListOf()

    public var evidence: MutableList<Condition.Evidence.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds each nested builder at call time and maps each list, preserving element order; each
     * call constructs a new Condition instance from the current builder state.
     */
    public override fun build(): Condition =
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
}
