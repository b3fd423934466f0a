/*
 * Describes how a medicine is taken, as an immutable element with a mutable Builder, and toBuilder
 * and build convert between the two so an edited copy can be made. Every field is optional, so the
 * Builder takes no constructor arguments. Choice fields are sealed interfaces: AsNeeded, plus Dose
 * and Rate inside the DoseAndRate element. Each has a from factory that picks the first non-null
 * source and safe-cast accessors. These choice values are stored as finished objects, not
 * builders, in both the element and its Builder.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.DosageAsNeededSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageDoseAndRateDoseSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageDoseAndRateRateSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageDoseAndRateSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** How the medication is/was taken or should be taken. */
@Serializable(with = DosageSerializer::class)
data class Dosage(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val modifierExtension: List<Extension> = emptyList(),
  val sequence: Integer? = null,
  val text: String? = null,
  val additionalInstruction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val patientInstruction: String? = null,
  val timing: Timing? = null,
  val asNeeded: Dosage.AsNeeded? = null,
  val site: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val route: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val method: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val doseAndRate: List<Dosage.DoseAndRate> = emptyList(),
  val maxDosePerPeriod: dev.ohs.fhir.model.r4b.Ratio? = null,
  val maxDosePerAdministration: dev.ohs.fhir.model.r4b.Quantity? = null,
  val maxDosePerLifetime: dev.ohs.fhir.model.r4b.Quantity? = null,
) : Element() {
  /**
   * Copies every field. Single values go through ?.toBuilder with null staying null, lists become
   * fresh MutableLists, and asNeeded is handed over as the same sealed object.
   */
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // sequence is the package's Integer type with its own builder, not kotlin.Int.
    b.sequence = sequence?.toBuilder()
    b.text = text?.toBuilder()
    b.additionalInstruction = additionalInstruction.map { it.toBuilder() }.toMutableList()
    b.patientInstruction = patientInstruction?.toBuilder()
    b.timing = timing?.toBuilder()
    b.asNeeded = asNeeded
    b.site = site?.toBuilder()
    b.route = route?.toBuilder()
    b.method = method?.toBuilder()
    b.doseAndRate = doseAndRate.map { it.toBuilder() }.toMutableList()
    b.maxDosePerPeriod = maxDosePerPeriod?.toBuilder()
    b.maxDosePerAdministration = maxDosePerAdministration?.toBuilder()
    b.maxDosePerLifetime = maxDosePerLifetime?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var sequence: Integer.Builder? = null
    open var text: String.Builder? = null
    open var additionalInstruction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var patientInstruction: String.Builder? = null
    open var timing: Timing.Builder? = null
    /**
     * Holds the finished choice; assign Dosage.AsNeeded.Boolean or .CodeableConcept directly, or
     * leave it null.
     */
    open var asNeeded: Dosage.AsNeeded? = null
    open var site: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var route: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var method: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var doseAndRate: MutableList<Dosage.DoseAndRate.Builder> = mutableListOf()
    open var maxDosePerPeriod: dev.ohs.fhir.model.r4b.Ratio.Builder? = null
    open var maxDosePerAdministration: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    open var maxDosePerLifetime: dev.ohs.fhir.model.r4b.Quantity.Builder? = null

    /**
     * Returns a new Dosage on each call. doseAndRate entries are built in order, so a builder list
     * of two yields two DoseAndRate values.
     */
    open fun build(): Dosage = Dosage(
      id = id,
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      sequence = sequence?.build(),
      text = text?.build(),
      additionalInstruction = additionalInstruction.map { it.build() },
      patientInstruction = patientInstruction?.build(),
      timing = timing?.build(),
      asNeeded = asNeeded,
      site = site?.build(),
      route = route?.build(),
      method = method?.build(),
      doseAndRate = doseAndRate.map { it.build() },
      maxDosePerPeriod = maxDosePerPeriod?.build(),
      maxDosePerAdministration = maxDosePerAdministration?.build(),
      maxDosePerLifetime = maxDosePerLifetime?.build(),
    )
  }

  /**
   * Sealed choice between a plain flag and a coded concept.
   */
  @Serializable(with = DosageAsNeededSerializer::class)
  sealed interface AsNeeded {
    /**
     * Each accessor returns the matching case or null and never throws.
     */
    fun asBoolean(): Dosage.AsNeeded.Boolean? = this as? Dosage.AsNeeded.Boolean
    fun asCodeableConcept(): Dosage.AsNeeded.CodeableConcept? = this as? Dosage.AsNeeded.CodeableConcept

    /**
     * The nested Boolean and CodeableConcept shadow the package types of the same name, which is
     * why the wrapped values use full package names.
     */
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Dosage.AsNeeded
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Dosage.AsNeeded

    companion object {
      /**
       * The flag wins when both inputs are set: from(flag, concept) returns Boolean(flag),
       * from(null, concept) returns CodeableConcept(concept), and two nulls give null.
       */
      fun from(
        asNeededBoolean: dev.ohs.fhir.model.r4b.Boolean?,
        asNeededCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): Dosage.AsNeeded? = when {
        asNeededBoolean != null -> Dosage.AsNeeded.Boolean(asNeededBoolean)
        asNeededCodeableConcept != null -> Dosage.AsNeeded.CodeableConcept(asNeededCodeableConcept)
        else -> null
      }
    }
  }

  /**
   * A single dose-and-rate entry. It extends Element and declares no modifierExtension, and both
   * dose and rate are optional choices.
   */
  @Serializable(with = DosageDoseAndRateSerializer::class)
  data class DoseAndRate(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val dose: Dosage.DoseAndRate.Dose? = null,
    val rate: Dosage.DoseAndRate.Rate? = null,
  ) : Element() {
    /**
     * dose and rate are copied as the same sealed objects; only type and the extensions become
     * builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.dose = dose
      b.rate = rate
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      /**
       * Finished choice values; assign Dose.Range or Dose.Quantity directly, or leave it null.
       */
      open var dose: Dosage.DoseAndRate.Dose? = null
      open var rate: Dosage.DoseAndRate.Rate? = null

      /**
       * Each call creates a new DoseAndRate; an unset type builds to null.
       */
      open fun build(): Dosage.DoseAndRate = Dosage.DoseAndRate(
        id = id,
        extension = extension.map { it.build() },
        type = type?.build(),
        dose = dose,
        rate = rate,
      )
    }

    /**
     * Choice between a range and a single quantity for the dose.
     */
    @Serializable(with = DosageDoseAndRateDoseSerializer::class)
    sealed interface Dose {
      fun asRange(): Dosage.DoseAndRate.Dose.Range? = this as? Dosage.DoseAndRate.Dose.Range
      fun asQuantity(): Dosage.DoseAndRate.Dose.Quantity? = this as? Dosage.DoseAndRate.Dose.Quantity

      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Dosage.DoseAndRate.Dose
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Dosage.DoseAndRate.Dose

      companion object {
        /**
         * Range is checked first, so when both are given the quantity is dropped; two nulls give
         * null.
         */
        fun from(
          doseRange: dev.ohs.fhir.model.r4b.Range?,
          doseQuantity: dev.ohs.fhir.model.r4b.Quantity?,
        ): Dosage.DoseAndRate.Dose? = when {
          doseRange != null -> Dosage.DoseAndRate.Dose.Range(doseRange)
          doseQuantity != null -> Dosage.DoseAndRate.Dose.Quantity(doseQuantity)
          else -> null
        }
      }
    }

    /**
     * Choice among three forms for the rate.
     */
    @Serializable(with = DosageDoseAndRateRateSerializer::class)
    sealed interface Rate {
      fun asRatio(): Dosage.DoseAndRate.Rate.Ratio? = this as? Dosage.DoseAndRate.Rate.Ratio
      fun asRange(): Dosage.DoseAndRate.Rate.Range? = this as? Dosage.DoseAndRate.Rate.Range
      fun asQuantity(): Dosage.DoseAndRate.Rate.Quantity? = this as? Dosage.DoseAndRate.Rate.Quantity

      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Dosage.DoseAndRate.Rate
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Dosage.DoseAndRate.Rate
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Dosage.DoseAndRate.Rate

      companion object {
        /**
         * Tests ratio, then range, then quantity, and wraps the first non-null one: from(null, r,
         * q) gives Range(r), from(null, null, q) gives Quantity(q), and all nulls give null.
         */
        fun from(
          ratioValue: dev.ohs.fhir.model.r4b.Ratio?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
        ): Dosage.DoseAndRate.Rate? = when {
          ratioValue != null -> Dosage.DoseAndRate.Rate.Ratio(ratioValue)
          rangeValue != null -> Dosage.DoseAndRate.Rate.Range(rangeValue)
          quantityValue != null -> Dosage.DoseAndRate.Rate.Quantity(quantityValue)
          else -> null
        }
      }
    }
  }
}
