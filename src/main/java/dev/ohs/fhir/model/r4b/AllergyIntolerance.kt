/*
 * Models an allergy or intolerance record as a data class with a mutable Builder, four code enums,
 * a sealed Onset choice type and a nested Reaction part. toBuilder converts each nested value into
 * its builder, callers edit the builder, and build turns it back into a new value. patient is the
 * one field without a default, so it is the Builder's constructor argument. Enumeration fields and
 * the Onset value are not turned into builders but passed through as the same objects. Onset.from
 * picks one onset variant from several nullable inputs, and encoding goes to the serializers named
 * in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AllergyIntoleranceOnsetSerializer
import dev.ohs.fhir.model.r4b.serializers.AllergyIntoleranceReactionSerializer
import dev.ohs.fhir.model.r4b.serializers.AllergyIntoleranceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Allergy or Intolerance (generally: Risk of adverse reaction to a substance). */
@SerialName("AllergyIntolerance")
@Serializable(with = AllergyIntoleranceSerializer::class)
data class AllergyIntolerance(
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
  val type: Enumeration<AllergyIntolerance.AllergyIntoleranceType>? = null,
  val category: List<Enumeration<AllergyIntolerance.AllergyIntoleranceCategory>> = emptyList(),
  val criticality: Enumeration<AllergyIntolerance.AllergyIntoleranceCriticality>? = null,
  val code: CodeableConcept? = null,
  val patient: Reference,
  val encounter: Reference? = null,
  val onset: AllergyIntolerance.Onset? = null,
  val recordedDate: dev.ohs.fhir.model.r4b.DateTime? = null,
  val recorder: Reference? = null,
  val asserter: Reference? = null,
  val lastOccurrence: dev.ohs.fhir.model.r4b.DateTime? = null,
  val note: List<Annotation> = emptyList(),
  val reaction: List<AllergyIntolerance.Reaction> = emptyList(),
) : DomainResource() {
  /**
   * Creates the builder around patient, which the Builder requires, then copies the rest. Fields
   * with builders go through toBuilder, nulls stay null, and lists become new mutable lists in the
   * same order.
   */
  override fun toBuilder(): Builder = Builder(patient.toBuilder()).also { b ->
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
    // type, category and criticality hold Enumeration values with no builder form, so the same
    // instances are handed to the builder.
    b.type = type
    // category gets a new mutable list holding the same Enumeration elements; order and any
    // duplicates are kept, and changes to the builder's list do not reach this object.
    b.category = category.toMutableList()
    b.criticality = criticality
    b.code = code?.toBuilder()
    b.encounter = encounter?.toBuilder()
    // onset is stored in the builder as the Onset value itself, so builder and original share it;
    // replacing it means assigning a different Onset, for example one made by Onset.from.
    b.onset = onset
    b.recordedDate = recordedDate?.toBuilder()
    b.recorder = recorder?.toBuilder()
    b.asserter = asserter?.toBuilder()
    b.lastOccurrence = lastOccurrence?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.reaction = reaction.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable form of AllergyIntolerance. Only patient must be given up front; every other var
   * defaults to null or an empty list, the same defaults the data class uses, so a fresh
   * Builder(patient) builds a record with just a patient.
   */
  open class Builder(
    open var patient: Reference.Builder,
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
    open var type: Enumeration<AllergyIntolerance.AllergyIntoleranceType>? = null
    open var category: MutableList<Enumeration<AllergyIntolerance.AllergyIntoleranceCategory>> = mutableListOf()
    open var criticality: Enumeration<AllergyIntolerance.AllergyIntoleranceCriticality>? = null
    open var code: CodeableConcept.Builder? = null
    open var encounter: Reference.Builder? = null
    open var onset: AllergyIntolerance.Onset? = null
    open var recordedDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var recorder: Reference.Builder? = null
    open var asserter: Reference.Builder? = null
    open var lastOccurrence: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var reaction: MutableList<AllergyIntolerance.Reaction.Builder> = mutableListOf()

    /**
     * Makes a new AllergyIntolerance from the builder's current state. category is copied with
     * toList so later edits to the builder's list do not change the built value; Enumeration
     * fields and onset are passed through unchanged.
     */
    override fun build(): AllergyIntolerance = AllergyIntolerance(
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
      category = category.toList(),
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

  /**
   * Codes allowed in the category list. Each constant holds its wire code, code system and display
   * text; toString gives the code and fromCode reverses it.
   */
  enum class AllergyIntoleranceCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Food("food", "http://hl7.org/fhir/allergy-intolerance-category", "Food"),
    Medication("medication", "http://hl7.org/fhir/allergy-intolerance-category", "Medication"),
    Environment("environment", "http://hl7.org/fhir/allergy-intolerance-category", "Environment"),
    Biologic("biologic", "http://hl7.org/fhir/allergy-intolerance-category", "Biologic"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code: fromCode("food") gives Food, while "Food" or an
       * unknown code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AllergyIntoleranceCategory =
        when (code) {
          "food" -> Food
          "medication" -> Medication
          "environment" -> Environment
          "biologic" -> Biologic
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceCategory")
        }
    }
  }

  /**
   * Codes for the criticality field, with the same code, system and display layout as the other
   * enums here.
   */
  enum class AllergyIntoleranceCriticality(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Low("low", "http://hl7.org/fhir/allergy-intolerance-criticality", "Low Risk"),
    High("high", "http://hl7.org/fhir/allergy-intolerance-criticality", "High Risk"),
    /**
     * The constant name uses underscores but the code uses hyphens, so
     * fromCode("unable-to-assess") returns Unable_To_Assess and fromCode("Unable_To_Assess")
     * throws; toString likewise yields the hyphenated code.
     */
    Unable_To_Assess("unable-to-assess", "http://hl7.org/fhir/allergy-intolerance-criticality", "Unable to Assess Risk"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): AllergyIntoleranceCriticality =
        when (code) {
          "low" -> Low
          "high" -> High
          "unable-to-assess" -> Unable_To_Assess
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceCriticality")
        }
    }
  }

  /**
   * Codes for Reaction.severity rather than for a field of the outer record.
   */
  enum class AllergyIntoleranceSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Mild("mild", "http://hl7.org/fhir/reaction-event-severity", "Mild"),
    Moderate("moderate", "http://hl7.org/fhir/reaction-event-severity", "Moderate"),
    Severe("severe", "http://hl7.org/fhir/reaction-event-severity", "Severe"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): AllergyIntoleranceSeverity =
        when (code) {
          "mild" -> Mild
          "moderate" -> Moderate
          "severe" -> Severe
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceSeverity")
        }
    }
  }

  /**
   * Codes for the optional type field: allergy or intolerance.
   */
  enum class AllergyIntoleranceType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Allergy("allergy", "http://hl7.org/fhir/allergy-intolerance-type", "Allergy"),
    Intolerance("intolerance", "http://hl7.org/fhir/allergy-intolerance-type", "Intolerance"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): AllergyIntoleranceType =
        when (code) {
          "allergy" -> Allergy
          "intolerance" -> Intolerance
          else -> throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceType")
        }
    }
  }

  /**
   * Choice type for when the condition began; each variant declared here wraps one value of type
   * DateTime, Age, Period, Range or String. Being sealed lets a when over these variants be
   * exhaustive without an else branch.
   */
  @Serializable(with = AllergyIntoleranceOnsetSerializer::class)
  sealed interface Onset {
    /**
     * Each as function is a safe cast: it returns this when the value is that variant and null
     * otherwise, so asAge() on a DateTime onset gives null instead of throwing.
     */
    fun asDateTime(): AllergyIntolerance.Onset.DateTime? = this as? AllergyIntolerance.Onset.DateTime
    fun asAge(): AllergyIntolerance.Onset.Age? = this as? AllergyIntolerance.Onset.Age
    fun asPeriod(): AllergyIntolerance.Onset.Period? = this as? AllergyIntolerance.Onset.Period
    fun asRange(): AllergyIntolerance.Onset.Range? = this as? AllergyIntolerance.Onset.Range
    fun asString(): AllergyIntolerance.Onset.String? = this as? AllergyIntolerance.Onset.String

    /**
     * Inside Onset the variant names shadow the package's DateTime, Age, Period, Range and String,
     * so each wrapped value type is written with its full package name.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : AllergyIntolerance.Onset
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : AllergyIntolerance.Onset
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : AllergyIntolerance.Onset
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : AllergyIntolerance.Onset
    data class String(val value: dev.ohs.fhir.model.r4b.String) : AllergyIntolerance.Onset

    companion object {
      /**
       * Builds an Onset from up to five nullable candidates, checked in parameter order; the first
       * non-null one wins and any later non-null ones are dropped. For example, with dateTimeValue
       * null and both ageValue and stringValue set, the result is an Age variant holding ageValue.
       * If all five are null it returns null, meaning no onset.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        ageValue: dev.ohs.fhir.model.r4b.Age?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
      ): AllergyIntolerance.Onset? = when {
        dateTimeValue != null -> AllergyIntolerance.Onset.DateTime(dateTimeValue)
        ageValue != null -> AllergyIntolerance.Onset.Age(ageValue)
        periodValue != null -> AllergyIntolerance.Onset.Period(periodValue)
        rangeValue != null -> AllergyIntolerance.Onset.Range(rangeValue)
        stringValue != null -> AllergyIntolerance.Onset.String(stringValue)
        else -> null
      }
    }
  }

  /**
   * One reaction event tied to the allergy. All its fields are optional, so its Builder takes no
   * constructor arguments.
   */
  @Serializable(with = AllergyIntoleranceReactionSerializer::class)
  data class Reaction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val substance: CodeableConcept? = null,
    val manifestation: List<CodeableConcept> = emptyList(),
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val onset: dev.ohs.fhir.model.r4b.DateTime? = null,
    val severity: Enumeration<AllergyIntolerance.AllergyIntoleranceSeverity>? = null,
    val exposureRoute: CodeableConcept? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement() {
    /**
     * Copies fields into a new Builder; nested values become builders, lists become fresh mutable
     * lists in the same order, and severity passes through as the same Enumeration instance.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.substance = substance?.toBuilder()
      b.manifestation = manifestation.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.onset = onset?.toBuilder()
      b.severity = severity
      b.exposureRoute = exposureRoute?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var substance: CodeableConcept.Builder? = null
      open var manifestation: MutableList<CodeableConcept.Builder> = mutableListOf()
      /**
       * description is the model's String type with its own builder, not kotlin.String, so it is
       * converted through build like the other nested values.
       */
      open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var onset: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
      open var severity: Enumeration<AllergyIntolerance.AllergyIntoleranceSeverity>? = null
      open var exposureRoute: CodeableConcept.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()

      /**
       * Builds each nested value and maps lists back in order; null fields stay null and severity
       * is passed unchanged.
       */
      open fun build(): AllergyIntolerance.Reaction = AllergyIntolerance.Reaction(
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
}
