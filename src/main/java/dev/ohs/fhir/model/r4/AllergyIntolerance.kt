/*
 * Holds an allergy or intolerance record as immutable data classes, with a nested reaction type, a
 * sealed onset choice and four code enums, and pairs each data class with a mutable Builder.
 * toBuilder converts each child into its builder and build converts back, so the usual edit is
 * toBuilder, change vars, then build. The required patient becomes the Builder's constructor
 * argument, as manifestation does for a reaction. Enumeration fields, the category list and the
 * onset choice pass between instance and builder as the same objects rather than being rebuilt.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AllergyIntoleranceOnsetSerializer
import dev.ohs.fhir.model.r4.serializers.AllergyIntoleranceReactionSerializer
import dev.ohs.fhir.model.r4.serializers.AllergyIntoleranceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Risk of harmful or undesirable, physiological response which is unique to an individual and associated with exposure to a substance.
 */
@Serializable(with = AllergyIntoleranceSerializer::class)
@SerialName("AllergyIntolerance")
public data class AllergyIntolerance(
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
  public val type: Enumeration<AllergyIntolerance.AllergyIntoleranceType>? = null,
  public val category: List<Enumeration<AllergyIntolerance.AllergyIntoleranceCategory>> = emptyList(),
  public val criticality: Enumeration<AllergyIntolerance.AllergyIntoleranceCriticality>? = null,
  public val code: CodeableConcept? = null,
  public val patient: Reference,
  public val encounter: Reference? = null,
  public val onset: AllergyIntolerance.Onset? = null,
  public val recordedDate: dev.ohs.fhir.model.r4.DateTime? = null,
  public val recorder: Reference? = null,
  public val asserter: Reference? = null,
  public val lastOccurrence: dev.ohs.fhir.model.r4.DateTime? = null,
  public val note: List<Annotation> = emptyList(),
  public val reaction: List<AllergyIntolerance.Reaction> = emptyList(),
) : DomainResource() {
  // One reaction episode; manifestation has no default, so it is the Reaction.Builder constructor
  // argument, while every other field is optional.
  @Serializable(with = AllergyIntoleranceReactionSerializer::class)
  public data class Reaction(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val substance: CodeableConcept? = null,
    public val manifestation: List<CodeableConcept>,
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val onset: dev.ohs.fhir.model.r4.DateTime? = null,
    public val severity: Enumeration<AllergyIntolerance.AllergyIntoleranceSeverity>? = null,
    public val exposureRoute: CodeableConcept? = null,
    public val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {
    /**
     * manifestation is converted first because the Builder cannot be made without it; severity is
     * an Enumeration and is copied as the same object, while the other children go through their
     * toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder(manifestation.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Reaction.id
        extension = this@Reaction.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Reaction.modifierExtension.map { it.toBuilder() }.toMutableList()
        substance = this@Reaction.substance?.toBuilder()
        description = this@Reaction.description?.toBuilder()
        onset = this@Reaction.onset?.toBuilder()
        severity = this@Reaction.severity
        exposureRoute = this@Reaction.exposureRoute?.toBuilder()
        note = this@Reaction.note.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Holds manifestation as a list of builders; nothing in this class checks its size, so an
     * empty list still builds.
     */
    public class Builder(
      public var manifestation: MutableList<CodeableConcept.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var substance: CodeableConcept.Builder? = null

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      public var onset: dev.ohs.fhir.model.r4.DateTime.Builder? = null

      public var severity: Enumeration<AllergyIntolerance.AllergyIntoleranceSeverity>? = null

      public var exposureRoute: CodeableConcept.Builder? = null

      public var note: MutableList<Annotation.Builder> = mutableListOf()

      /**
       * Maps the manifestation and note lists into new lists of built values and keeps null for
       * unset optional fields.
       */
      public fun build(): AllergyIntolerance.Reaction =
        AllergyIntolerance.Reaction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          substance = substance?.build(),
          manifestation = manifestation.map { it.build() },
          description = description?.build(),
          onset = onset?.build(),
          severity = severity,
          exposureRoute = exposureRoute?.build(),
          note = note.map { it.build() },
        )
    }
  }

  // A one-of choice for when the condition began: each Onset is exactly one of five wrapped
  // values, and the field is null when no onset is given. The named serializer handles reading and
  // writing it.
  @Serializable(with = AllergyIntoleranceOnsetSerializer::class)
  public sealed interface Onset {
    /**
     * These nested names hide the package's DateTime, Age, Period, Range and String inside Onset,
     * which is why each wrapped value spells out its full package path.
     */
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Onset

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Onset

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Onset

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Onset

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Onset

    /**
     * Each accessor is a safe cast that returns the variant when the onset is that kind and null
     * otherwise, so asAge() on a DateTime onset gives null.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asAge(): Age? = this as? Age

    public fun asPeriod(): Period? = this as? Period

    public fun asRange(): Range? = this as? Range

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Takes the first non-null value in the order dateTime, age, period, range, string; later
       * non-null values are dropped without error, and all five null gives null.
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
          // For example, with dateTimeValue null and both ageValue and periodValue set, the first
          // branch is skipped and the result is Age(ageValue).
          ageValue != null -> Age(ageValue)
          periodValue != null -> Period(periodValue)
          rangeValue != null -> Range(rangeValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
    }
  }

  // Like the other enums below, each constant carries wire code, code system and display, and
  // toString yields the wire code.
  public enum class AllergyIntoleranceCategory(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Food("food", "http://hl7.org/fhir/allergy-intolerance-category", "Food"),
    Medication("medication", "http://hl7.org/fhir/allergy-intolerance-category", "Medication"),
    Environment("environment", "http://hl7.org/fhir/allergy-intolerance-category", "Environment"),
    Biologic("biologic", "http://hl7.org/fhir/allergy-intolerance-category", "Biologic");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact match on the wire code: fromCode("medication") gives Medication, while "Medication"
       * or an unknown code throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): AllergyIntoleranceCategory =
        when (code) {
          "food" -> Food
          "medication" -> Medication
          "environment" -> Environment
          "biologic" -> Biologic
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceCategory")
        }
    }
  }

  public enum class AllergyIntoleranceCriticality(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Low("low", "http://hl7.org/fhir/allergy-intolerance-criticality", "Low Risk"),
    High("high", "http://hl7.org/fhir/allergy-intolerance-criticality", "High Risk"),
    /**
     * The code is hyphenated while the constant is camel case, so UnableToAssess prints as
     * unable-to-assess and only that spelling parses back.
     */
    UnableToAssess("unable-to-assess", "http://hl7.org/fhir/allergy-intolerance-criticality", "Unable to Assess Risk");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): AllergyIntoleranceCriticality =
        when (code) {
          "low" -> Low
          "high" -> High
          "unable-to-assess" -> UnableToAssess
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceCriticality")
        }
    }
  }

  // Unlike the other enums in this file, these constants name a reaction-event code system rather
  // than an allergy-intolerance one.
  public enum class AllergyIntoleranceSeverity(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Mild("mild", "http://hl7.org/fhir/reaction-event-severity", "Mild"),
    Moderate("moderate", "http://hl7.org/fhir/reaction-event-severity", "Moderate"),
    Severe("severe", "http://hl7.org/fhir/reaction-event-severity", "Severe");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * fromCode("severe") gives Severe; any other spelling, including "Severe", throws.
       */
      public fun fromCode(code: kotlin.String): AllergyIntoleranceSeverity =
        when (code) {
          "mild" -> Mild
          "moderate" -> Moderate
          "severe" -> Severe
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceSeverity")
        }
    }
  }

  // type is optional on the resource, so a record may leave it null instead of choosing one of
  // these two.
  public enum class AllergyIntoleranceType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Allergy("allergy", "http://hl7.org/fhir/allergy-intolerance-type", "Allergy"),
    Intolerance("intolerance", "http://hl7.org/fhir/allergy-intolerance-type", "Intolerance");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): AllergyIntoleranceType =
        when (code) {
          "allergy" -> Allergy
          "intolerance" -> Intolerance
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceType")
        }
    }
  }

  // patient, the one required field, is converted first for the constructor; inside apply,
  // this@AllergyIntolerance is needed because the bare names refer to the Builder's vars.
  public override fun toBuilder(): Builder =
    Builder(patient.toBuilder()).apply {
      id = this@AllergyIntolerance.id
      meta = this@AllergyIntolerance.meta?.toBuilder()
      implicitRules = this@AllergyIntolerance.implicitRules?.toBuilder()
      language = this@AllergyIntolerance.language?.toBuilder()
      text = this@AllergyIntolerance.text?.toBuilder()
      contained = this@AllergyIntolerance.contained.map { it.toBuilder() }.toMutableList()
      extension = this@AllergyIntolerance.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@AllergyIntolerance.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@AllergyIntolerance.identifier.map { it.toBuilder() }.toMutableList()
      clinicalStatus = this@AllergyIntolerance.clinicalStatus?.toBuilder()
      verificationStatus = this@AllergyIntolerance.verificationStatus?.toBuilder()
      type = this@AllergyIntolerance.type
      // The category list itself is handed over, not copied, so builder and source instance share
      // it until the var is reassigned.
      category = this@AllergyIntolerance.category
      criticality = this@AllergyIntolerance.criticality
      code = this@AllergyIntolerance.code?.toBuilder()
      encounter = this@AllergyIntolerance.encounter?.toBuilder()
      // onset is a sealed value with no builder of its own, so the same object is shared by
      // instance and builder.
      onset = this@AllergyIntolerance.onset
      recordedDate = this@AllergyIntolerance.recordedDate?.toBuilder()
      recorder = this@AllergyIntolerance.recorder?.toBuilder()
      asserter = this@AllergyIntolerance.asserter?.toBuilder()
      lastOccurrence = this@AllergyIntolerance.lastOccurrence?.toBuilder()
      note = this@AllergyIntolerance.note.map { it.toBuilder() }.toMutableList()
      reaction = this@AllergyIntolerance.reaction.map { it.toBuilder() }.toMutableList()
    }

  // patient is a constructor var because the resource has no default for it.
  public class Builder(
    public var patient: Reference.Builder,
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

    public var type: Enumeration<AllergyIntolerance.AllergyIntoleranceType>? = null

    /**
     * Unlike the other list vars, this one is a read-only List of Enumerations, so it is replaced
     * as a whole rather than appended to.
     */
    public var category: List<Enumeration<AllergyIntolerance.AllergyIntoleranceCategory>> = mutableListOf()

    public var criticality: Enumeration<AllergyIntolerance.AllergyIntoleranceCriticality>? = null

    public var code: CodeableConcept.Builder? = null

    public var encounter: Reference.Builder? = null

    public var onset: AllergyIntolerance.Onset? = null

    public var recordedDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var recorder: Reference.Builder? = null

    public var asserter: Reference.Builder? = null

    public var lastOccurrence: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var reaction: MutableList<AllergyIntolerance.Reaction.Builder> = mutableListOf()

    /**
     * Calls build on every child builder; type, category, criticality and onset pass through
     * unchanged because the builder already holds final values for them.
     */
    public override fun build(): AllergyIntolerance =
      AllergyIntolerance(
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
        type = type,
        category = category,
        criticality = criticality,
        code = code?.build(),
        patient = patient.build(),
        encounter = encounter?.build(),
        onset = onset,
        recordedDate = recordedDate?.build(),
        recorder = recorder?.build(),
        asserter = asserter?.build(),
        lastOccurrence = lastOccurrence?.build(),
        note = note.map { it.build() },
        reaction = reaction.map { it.build() },
      )
  }
}
