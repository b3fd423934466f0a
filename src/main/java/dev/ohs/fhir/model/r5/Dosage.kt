/*
 * Models dosage instructions as an immutable data class with a standalone Builder. toBuilder turns
 * nested values into builders, except the DoseAndRate entries, which are copied as they are, and
 * build reverses that step. No field is required, so a fresh Builder is empty and building it
 * yields a Dosage holding only nulls and empty lists. DoseAndRate holds optional Dose and Rate
 * choices, each merged from separate nullable inputs by a fixed priority.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DosageDoseAndRateDoseSerializer
import dev.ohs.fhir.model.r5.serializers.DosageDoseAndRateRateSerializer
import dev.ohs.fhir.model.r5.serializers.DosageDoseAndRateSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = DosageSerializer::class)
data class Dosage(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val sequence: Integer? = null,
  val text: String? = null,
  val additionalInstruction: List<CodeableConcept> = emptyList(),
  val patientInstruction: String? = null,
  val timing: Timing? = null,
  val asNeeded: Boolean? = null,
  val asNeededFor: List<CodeableConcept> = emptyList(),
  val site: CodeableConcept? = null,
  val route: CodeableConcept? = null,
  val method: CodeableConcept? = null,
  val doseAndRate: List<Dosage.DoseAndRate> = emptyList(),
  val maxDosePerPeriod: List<Ratio> = emptyList(),
  val maxDosePerAdministration: Quantity? = null,
  val maxDosePerLifetime: Quantity? = null,
) : BackboneType() {
  /**
   * Declared without override, and Builder extends no base builder, so Dosage.Builder is reached
   * only through this type. Each list field becomes a new MutableList, so edits to the Builder
   * leave this Dosage unchanged.
   */
  fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      // sequence, text and asNeeded are the model's Integer, String and Boolean types, which have
      // builders, not Kotlin primitives.
      it.sequence = sequence?.toBuilder()
      it.text = text?.toBuilder()
      it.additionalInstruction = additionalInstruction.map { item -> item.toBuilder() }.toMutableList()
      it.patientInstruction = patientInstruction?.toBuilder()
      it.timing = timing?.toBuilder()
      it.asNeeded = asNeeded?.toBuilder()
      it.asNeededFor = asNeededFor.map { item -> item.toBuilder() }.toMutableList()
      it.site = site?.toBuilder()
      it.route = route?.toBuilder()
      it.method = method?.toBuilder()
      // DoseAndRate has no builder, so the list is copied but its entries are shared.
      it.doseAndRate = doseAndRate.toMutableList()
      it.maxDosePerPeriod = maxDosePerPeriod.map { item -> item.toBuilder() }.toMutableList()
      it.maxDosePerAdministration = maxDosePerAdministration?.toBuilder()
      it.maxDosePerLifetime = maxDosePerLifetime?.toBuilder()
    }

  /**
   * Every field starts as null or an empty list, matching Dosage's defaults, so building a fresh
   * Builder gives the same field values as Dosage().
   */
  class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var sequence: Integer.Builder? = null
    var text: String.Builder? = null
    var additionalInstruction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var patientInstruction: String.Builder? = null
    var timing: Timing.Builder? = null
    var asNeeded: Boolean.Builder? = null
    var asNeededFor: MutableList<CodeableConcept.Builder> = mutableListOf()
    var site: CodeableConcept.Builder? = null
    var route: CodeableConcept.Builder? = null
    var method: CodeableConcept.Builder? = null
    var doseAndRate: MutableList<Dosage.DoseAndRate> = mutableListOf()
    var maxDosePerPeriod: MutableList<Ratio.Builder> = mutableListOf()
    var maxDosePerAdministration: Quantity.Builder? = null
    var maxDosePerLifetime: Quantity.Builder? = null

    /**
     * Builds each nested builder and copies the lists with map or toList, so the Dosage shares no
     * list with this Builder.
     */
    fun build(): Dosage =
      Dosage(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sequence = sequence?.build(),
        text = text?.build(),
        additionalInstruction = additionalInstruction.map { it.build() },
        patientInstruction = patientInstruction?.build(),
        timing = timing?.build(),
        asNeeded = asNeeded?.build(),
        asNeededFor = asNeededFor.map { it.build() },
        site = site?.build(),
        route = route?.build(),
        method = method?.build(),
        doseAndRate = doseAndRate.toList(),
        maxDosePerPeriod = maxDosePerPeriod.map { it.build() },
        maxDosePerAdministration = maxDosePerAdministration?.build(),
        maxDosePerLifetime = maxDosePerLifetime?.build(),
      )
  }

  /**
   * One dose-and-rate entry. It extends Element rather than BackboneElement, so unlike Dosage it
   * has no modifierExtension.
   */
  @Serializable(with = DosageDoseAndRateSerializer::class)
  data class DoseAndRate(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val dose: Dosage.DoseAndRate.Dose? = null,
    val rate: Dosage.DoseAndRate.Rate? = null,
  ) : Element() {

    /**
     * A dose as either a range or a single quantity. Inside this interface the variant names
     * shadow the model types, so the wrapped types are fully qualified.
     */
    @Serializable(with = DosageDoseAndRateDoseSerializer::class)
    sealed interface Dose {
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Dosage.DoseAndRate.Dose
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Dosage.DoseAndRate.Dose

      fun asRange(): Range? = this as? Range
      fun asQuantity(): Quantity? = this as? Quantity

      companion object {
        /**
         * Range wins when both inputs are set, and two nulls give null.
         */
        internal fun from(
          doseRange: dev.ohs.fhir.model.r5.Range?,
          doseQuantity: dev.ohs.fhir.model.r5.Quantity?,
        ): Dosage.DoseAndRate.Dose? =
          when {
            doseRange != null -> Range(doseRange)
            doseQuantity != null -> Quantity(doseQuantity)
            else -> null
          }
      }
    }

    /**
     * A rate as a ratio, a range or a quantity, with names shadowed and fully qualified in the
     * same way as Dose.
     */
    @Serializable(with = DosageDoseAndRateRateSerializer::class)
    sealed interface Rate {
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Dosage.DoseAndRate.Rate
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Dosage.DoseAndRate.Rate
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Dosage.DoseAndRate.Rate

      fun asRatio(): Ratio? = this as? Ratio
      fun asRange(): Range? = this as? Range
      fun asQuantity(): Quantity? = this as? Quantity

      companion object {
        internal fun from(
          rateRatio: dev.ohs.fhir.model.r5.Ratio?,
          rateRange: dev.ohs.fhir.model.r5.Range?,
          rateQuantity: dev.ohs.fhir.model.r5.Quantity?,
        ): Dosage.DoseAndRate.Rate? =
          when {
            // Priority is ratio, then range, then quantity. For example, given only a range and a
            // quantity, Range(rateRange) is returned and the quantity is dropped.
            rateRatio != null -> Ratio(rateRatio)
            rateRange != null -> Range(rateRange)
            rateQuantity != null -> Quantity(rateQuantity)
            else -> null
          }
      }
    }
  }
}
