/*
 * Holds a nutrition intake resource as an immutable value, with a Builder used to make changed
 * copies. toBuilder turns typed fields into their builders, and build turns them back. The nested
 * ConsumedItem, IngredientLabel and Performer values and the Occurrence and Reported choices have
 * no builders, so they pass into the builder and back out unchanged. Occurrence and Reported are
 * sealed one-of types: each value holds one alternative, and their from functions choose it from a
 * set of nullable inputs. NutritionIntakeStatus converts between entries and code strings through
 * fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.NutritionIntakeConsumedItemSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeIngredientLabelSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeReportedSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionIntakeSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status and subject are the only properties without defaults, so they must be given at
 * construction; every list defaults to empty and every other single value to null.
 */
@Serializable(with = NutritionIntakeSerializer::class)
data class NutritionIntake(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<NutritionIntake.NutritionIntakeStatus>,
  val statusReason: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: NutritionIntake.Occurrence? = null,
  val recorded: DateTime? = null,
  val reported: NutritionIntake.Reported? = null,
  val consumedItem: List<NutritionIntake.ConsumedItem> = emptyList(),
  val ingredientLabel: List<NutritionIntake.IngredientLabel> = emptyList(),
  val performer: List<NutritionIntake.Performer> = emptyList(),
  val location: Reference? = null,
  val derivedFrom: List<Reference> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Each list becomes a new MutableList, so edits to the builder's lists do not reach this
   * object's lists. Elements that have builders are mapped through toBuilder. consumedItem,
   * ingredientLabel and performer elements are placed as they are, because the builder holds those
   * types directly.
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
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.statusReason = statusReason.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // Occurrence and Reported are sealed choices with no builder of their own, so the builder
      // receives the same values.
      it.occurrence = occurrence
      it.recorded = recorded?.toBuilder()
      it.reported = reported
      it.consumedItem = consumedItem.toMutableList()
      it.ingredientLabel = ingredientLabel.toMutableList()
      it.performer = performer.toMutableList()
      it.location = location?.toBuilder()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Required values are constructor parameters, so a builder can never lack status or subject;
   * every other var may be replaced or mutated freely before build.
   */
  class Builder(
    var status: Enumeration<NutritionIntake.NutritionIntakeStatus>,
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
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var statusReason: MutableList<CodeableConcept.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var encounter: Reference.Builder? = null
    var occurrence: NutritionIntake.Occurrence? = null
    var recorded: DateTime.Builder? = null
    var reported: NutritionIntake.Reported? = null
    var consumedItem: MutableList<NutritionIntake.ConsumedItem> = mutableListOf()
    var ingredientLabel: MutableList<NutritionIntake.IngredientLabel> = mutableListOf()
    var performer: MutableList<NutritionIntake.Performer> = mutableListOf()
    var location: Reference.Builder? = null
    var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Reads every field at call time. Lists of builders are mapped through build(); lists of plain
     * values go through toList(), so the result does not share the builder's mutable list.
     */
    override fun build(): NutritionIntake =
      NutritionIntake(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        statusReason = statusReason.map { it.build() },
        code = code?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        recorded = recorded?.build(),
        reported = reported,
        consumedItem = consumedItem.toList(),
        ingredientLabel = ingredientLabel.toList(),
        performer = performer.toList(),
        location = location?.build(),
        derivedFrom = derivedFrom.map { it.build() },
        reason = reason.map { it.build() },
        note = note.map { it.build() },
      )
  }

  /**
   * type and nutritionProduct are required. notConsumed uses this package's Boolean model type
   * rather than kotlin.Boolean, because a declaration in the same package takes precedence over
   * the default import.
   */
  @Serializable(with = NutritionIntakeConsumedItemSerializer::class)
  data class ConsumedItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val nutritionProduct: CodeableReference,
    val schedule: Timing? = null,
    val amount: Quantity? = null,
    val rate: Quantity? = null,
    val notConsumed: Boolean? = null,
    val notConsumedReason: CodeableConcept? = null,
  ) : BackboneElement()

  /**
   * Both nutrient and amount are required, so a label cannot be made without a quantity.
   */
  @Serializable(with = NutritionIntakeIngredientLabelSerializer::class)
  data class IngredientLabel(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val nutrient: CodeableReference,
    val amount: Quantity,
  ) : BackboneElement()

  /**
   * Entry names replace the hyphen of each code with an underscore, for example In_Progress
   * carries code in-progress. toString returns the code, not the entry name, so string templates
   * print the code form.
   */
  enum class NutritionIntakeStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear search over the eight entries with exact, case-sensitive matching. Codes are
       * distinct, so fromCode(s.toString()) returns s for every entry; unknown or differently
       * cased input throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NutritionIntakeStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NutritionIntakeStatus")
    }
  }

  /**
   * Inside this interface the nested DateTime and Period shadow the top-level model types of the
   * same names, which is why the wrapped value types are written with their full package path.
   */
  @Serializable(with = NutritionIntakeOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : NutritionIntake.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : NutritionIntake.Occurrence

    /**
     * Safe casts return null rather than throwing when the other alternative is held, so
     * asPeriod() on a DateTime alternative gives null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period

    companion object {
      /**
       * Checks inputs in parameter order. If both are non-null, the date-time wins and the period
       * is dropped; if both are null, the result is null and the field stays absent.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
      ): NutritionIntake.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          else -> null
        }
    }
  }

  /**
   * actor is required and function optional, so a performer always names who acted.
   */
  @Serializable(with = NutritionIntakePerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  @Serializable(with = NutritionIntakeReportedSerializer::class)
  sealed interface Reported {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : NutritionIntake.Reported
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : NutritionIntake.Reported

    fun asBoolean(): Boolean? = this as? Boolean
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Same precedence as Occurrence.from: a non-null boolean is chosen over a reference, and
       * null comes back when neither is given.
       */
      internal fun from(
        reportedBoolean: dev.ohs.fhir.model.r5.Boolean?,
        reportedReference: dev.ohs.fhir.model.r5.Reference?,
      ): NutritionIntake.Reported? =
        when {
          reportedBoolean != null -> Boolean(reportedBoolean)
          reportedReference != null -> Reference(reportedReference)
          else -> null
        }
    }
  }
}
