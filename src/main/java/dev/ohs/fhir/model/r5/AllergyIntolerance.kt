/*
 * Models an allergy or intolerance resource with a mutable Builder, three coded enums, a sealed
 * onset choice and two backbone elements. Only patient is required, so it is the sole Builder
 * constructor argument. toBuilder converts nested elements to builders. The category enumerations,
 * criticality, onset, participants and reactions carry over as the same objects in copied lists.
 * Builder.build converts back and snapshots those lists. Reaction.severity draws its codes from
 * the severity enum, while the other two enums serve category and criticality.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceOnsetSerializer
import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceReactionSerializer
import dev.ohs.fhir.model.r5.serializers.AllergyIntoleranceSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * patient has no default; every other field is null or empty unless set. category can hold several
 * codes, while criticality holds at most one.
 */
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
  val type: CodeableConcept? = null,
  val category: List<Enumeration<AllergyIntolerance.AllergyIntoleranceCategory>> = emptyList(),
  val criticality: Enumeration<AllergyIntolerance.AllergyIntoleranceCriticality>? = null,
  val code: CodeableConcept? = null,
  val patient: Reference,
  val encounter: Reference? = null,
  val onset: AllergyIntolerance.Onset? = null,
  val recordedDate: DateTime? = null,
  val participant: List<AllergyIntolerance.Participant> = emptyList(),
  val lastOccurrence: DateTime? = null,
  val note: List<Annotation> = emptyList(),
  val reaction: List<AllergyIntolerance.Reaction> = emptyList(),
) : DomainResource() {
  override fun toBuilder(): Builder =
    Builder(patient.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.clinicalStatus = clinicalStatus?.toBuilder()
      it.verificationStatus = verificationStatus?.toBuilder()
      it.type = type?.toBuilder()
      // Enumeration values have no builder here, so the list is copied but its entries are shared.
      it.category = category.toMutableList()
      it.criticality = criticality
      it.code = code?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // The onset choice is reused as it is; assign a new Onset to change it.
      it.onset = onset
      it.recordedDate = recordedDate?.toBuilder()
      it.participant = participant.toMutableList()
      it.lastOccurrence = lastOccurrence?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // Reactions are copied as finished objects; changing one means replacing it in the list.
      it.reaction = reaction.toMutableList()
    }

  /**
   * Mutable counterpart of AllergyIntolerance; Builder(patient).build() gives a resource with only
   * patient set.
   */
  class Builder(
    var patient: Reference.Builder,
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
    var clinicalStatus: CodeableConcept.Builder? = null
    var verificationStatus: CodeableConcept.Builder? = null
    var type: CodeableConcept.Builder? = null
    var category: MutableList<Enumeration<AllergyIntolerance.AllergyIntoleranceCategory>> = mutableListOf()
    var criticality: Enumeration<AllergyIntolerance.AllergyIntoleranceCriticality>? = null
    var code: CodeableConcept.Builder? = null
    var encounter: Reference.Builder? = null
    var onset: AllergyIntolerance.Onset? = null
    var recordedDate: DateTime.Builder? = null
    var participant: MutableList<AllergyIntolerance.Participant> = mutableListOf()
    var lastOccurrence: DateTime.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var reaction: MutableList<AllergyIntolerance.Reaction> = mutableListOf()

    /**
     * Each call builds patient and the other nested builders again, so repeated calls give
     * separate but equal resources; toList() snapshots the lists that hold finished objects.
     */
    override fun build(): AllergyIntolerance =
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
        type = type?.build(),
        category = category.toList(),
        criticality = criticality,
        code = code?.build(),
        patient = patient.build(),
        encounter = encounter?.build(),
        onset = onset,
        recordedDate = recordedDate?.build(),
        participant = participant.toList(),
        lastOccurrence = lastOccurrence?.build(),
        note = note.map { it.build() },
        reaction = reaction.toList(),
      )
  }

  /**
   * Lookup uses the code only; system and display are carried along for callers.
   */
  enum class AllergyIntoleranceCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Food("food", "http://hl7.org/fhir/allergy-intolerance-category", "Food"),
    Medication("medication", "http://hl7.org/fhir/allergy-intolerance-category", "Medication"),
    Environment("environment", "http://hl7.org/fhir/allergy-intolerance-category", "Environment"),
    Biologic("biologic", "http://hl7.org/fhir/allergy-intolerance-category", "Biologic");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("food") returns Food, while "Food" with a capital letter throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AllergyIntoleranceCategory =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceCategory")
    }
  }

  enum class AllergyIntoleranceCriticality(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Low("low", "http://hl7.org/fhir/allergy-intolerance-criticality", "Low Risk"),
    High("high", "http://hl7.org/fhir/allergy-intolerance-criticality", "High Risk"),
    /**
     * The underscore name stands for the hyphenated code "unable-to-assess".
     */
    Unable_To_Assess("unable-to-assess", "http://hl7.org/fhir/allergy-intolerance-criticality", "Unable to Assess Risk");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Requires an exact code match, otherwise throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AllergyIntoleranceCriticality =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceCriticality")
    }
  }

  /**
   * Used by Reaction.severity rather than by the resource itself.
   */
  enum class AllergyIntoleranceSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Mild("mild", "http://hl7.org/fhir/reaction-event-severity", "Mild"),
    Moderate("moderate", "http://hl7.org/fhir/reaction-event-severity", "Moderate"),
    Severe("severe", "http://hl7.org/fhir/reaction-event-severity", "Severe");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * A code outside the three constants throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AllergyIntoleranceSeverity =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AllergyIntoleranceSeverity")
    }
  }

  @Serializable(with = AllergyIntoleranceOnsetSerializer::class)
  sealed interface Onset {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : AllergyIntolerance.Onset
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : AllergyIntolerance.Onset
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : AllergyIntolerance.Onset
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : AllergyIntolerance.Onset
    data class String(val value: dev.ohs.fhir.model.r5.String) : AllergyIntolerance.Onset

    /**
     * Each cast returns null for the other four variants.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asAge(): Age? = this as? Age
    fun asPeriod(): Period? = this as? Period
    fun asRange(): Range? = this as? Range
    fun asString(): String? = this as? String

    companion object {
      /**
       * Takes the first non-null argument in the order DateTime, Age, Period, Range, String. An
       * age plus a free-text string yields Age and the string is lost; all null gives null.
       */
      internal fun from(
        onsetDateTime: dev.ohs.fhir.model.r5.DateTime?,
        onsetAge: dev.ohs.fhir.model.r5.Age?,
        onsetPeriod: dev.ohs.fhir.model.r5.Period?,
        onsetRange: dev.ohs.fhir.model.r5.Range?,
        onsetString: dev.ohs.fhir.model.r5.String?,
      ): AllergyIntolerance.Onset? =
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
   * Records who took part and in what role; actor is required.
   */
  @Serializable(with = AllergyIntoleranceParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  /**
   * Describes one reaction event; every single field is optional and the lists default to empty,
   * so a reaction with nothing set can be constructed.
   */
  @Serializable(with = AllergyIntoleranceReactionSerializer::class)
  data class Reaction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val substance: CodeableConcept? = null,
    val manifestation: List<CodeableReference> = emptyList(),
    val description: String? = null,
    val onset: DateTime? = null,
    val severity: Enumeration<AllergyIntolerance.AllergyIntoleranceSeverity>? = null,
    val exposureRoute: CodeableConcept? = null,
    val note: List<Annotation> = emptyList(),
  ) : BackboneElement()
}
