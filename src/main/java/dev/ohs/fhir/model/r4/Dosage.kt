/*
 * Models a dosage instruction as an immutable data class with a mutable Builder, following the
 * same toBuilder and build cycle as the other model classes. Fields that may hold one of several
 * types are sealed interfaces: AsNeeded on the dosage, and Dose and Rate inside the nested
 * DoseAndRate element. Each has one data class wrapper per allowed type, as-accessors that return
 * null for the other cases, and an internal from function that picks the wrapper from whichever
 * argument is non-null. These choice values pass between data class and builder as the same
 * objects and are not converted to builders.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DosageAsNeededSerializer
import dev.ohs.fhir.model.r4.serializers.DosageDoseAndRateDoseSerializer
import dev.ohs.fhir.model.r4.serializers.DosageDoseAndRateRateSerializer
import dev.ohs.fhir.model.r4.serializers.DosageDoseAndRateSerializer
import dev.ohs.fhir.model.r4.serializers.DosageSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Indicates how the medication is/was taken or should be taken by the patient.
 */
@Serializable(with = DosageSerializer::class)
public data class Dosage(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val sequence: Integer? = null,
  public val text: String? = null,
  public val additionalInstruction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val patientInstruction: String? = null,
  public val timing: Timing? = null,
  public val asNeeded: Dosage.AsNeeded? = null,
  public val site: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val route: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val method: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val doseAndRate: List<Dosage.DoseAndRate> = emptyList(),
  public val maxDosePerPeriod: dev.ohs.fhir.model.r4.Ratio? = null,
  public val maxDosePerAdministration: dev.ohs.fhir.model.r4.Quantity? = null,
  public val maxDosePerLifetime: dev.ohs.fhir.model.r4.Quantity? = null,
) : BackboneElement() {
  /**
   * One dose-and-rate pairing. It extends Element rather than BackboneElement and so has no
   * modifierExtension. Both dose and rate are optional.
   */
  @Serializable(with = DosageDoseAndRateSerializer::class)
  public data class DoseAndRate(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val dose: Dosage.DoseAndRate.Dose? = null,
    public val rate: Dosage.DoseAndRate.Rate? = null,
  ) : Element() {
    /**
     * Within this interface the short names Range and Quantity mean the wrappers below, so the
     * wrapped model types are written with their full package name.
     */
    @Serializable(with = DosageDoseAndRateDoseSerializer::class)
    public sealed interface Dose {
      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Dose

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Dose

      /**
       * Returns this as the Range wrapper, or null when it is a Quantity. Callers then read value
       * from the result.
       */
      public fun asRange(): Range? = this as? Range

      public fun asQuantity(): Quantity? = this as? Quantity

      public companion object {
        /**
         * Picks the wrapper from whichever argument is non-null, checking range first. from(r, q)
         * with both set returns Range(r) and drops q, from(null, q) returns Quantity(q), and two
         * nulls give null.
         */
        internal fun from(
          range: dev.ohs.fhir.model.r4.Range?,
          quantity: dev.ohs.fhir.model.r4.Quantity?,
        ): Dose? =
          when {
            range != null -> Range(range)
            quantity != null -> Quantity(quantity)
            else -> null
          }
      }
    }

    @Serializable(with = DosageDoseAndRateRateSerializer::class)
    public sealed interface Rate {
      public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Rate

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Rate

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Rate

      /**
       * Each accessor tests only its own wrapper, so on a Range value both asRatio and asQuantity
       * return null.
       */
      public fun asRatio(): Ratio? = this as? Ratio

      public fun asRange(): Range? = this as? Range

      public fun asQuantity(): Quantity? = this as? Quantity

      public companion object {
        /**
         * Applies the same rule as Dose.from with three candidates, checked in the order ratio,
         * range, quantity. A ratio therefore wins over both others and a range wins over a
         * quantity. The result is null only when all three are null.
         */
        internal fun from(
          ratioValue: dev.ohs.fhir.model.r4.Ratio?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        ): Rate? =
          when {
            ratioValue != null -> Ratio(ratioValue)
            rangeValue != null -> Range(rangeValue)
            quantityValue != null -> Quantity(quantityValue)
            else -> null
          }
      }
    }

    /**
     * dose and rate are assigned as the same sealed-interface objects, not as builders. On the
     * builder they are replaced as a whole and not edited in place.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@DoseAndRate.id
        extension = this@DoseAndRate.extension.map { it.toBuilder() }.toMutableList()
        type = this@DoseAndRate.type?.toBuilder()
        dose = this@DoseAndRate.dose
        rate = this@DoseAndRate.rate
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Set by choosing one wrapper, for example Dose.Quantity, since a Dose has no builder of its
       * own.
       */
      public var dose: Dosage.DoseAndRate.Dose? = null

      public var rate: Dosage.DoseAndRate.Rate? = null

      public fun build(): Dosage.DoseAndRate =
        Dosage.DoseAndRate(
          id = id,
          extension = extension.map { it.build() },
          type = type?.build(),
          dose = dose,
          rate = rate,
        )
    }
  }

  /**
   * Holds either a Boolean or a CodeableConcept wrapper. Inside this interface those short names
   * mean the nested wrappers, so the model types they carry are written in full.
   */
  @Serializable(with = DosageAsNeededSerializer::class)
  public sealed interface AsNeeded {
    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : AsNeeded

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : AsNeeded

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * Checks boolean before codeableConcept, so when both are set the result is the Boolean
       * wrapper and the concept is dropped. Two nulls give null.
       */
      internal fun from(
        boolean: dev.ohs.fhir.model.r4.Boolean?,
        codeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): AsNeeded? =
        when {
          boolean != null -> Boolean(boolean)
          codeableConcept != null -> CodeableConcept(codeableConcept)
          else -> null
        }
    }
  }

  /**
   * Every nested value becomes a builder and every list becomes a fresh MutableList. The one
   * exception is asNeeded, which is assigned as the same object because its sealed interface has
   * no builder.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@Dosage.id
      extension = this@Dosage.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Dosage.modifierExtension.map { it.toBuilder() }.toMutableList()
      sequence = this@Dosage.sequence?.toBuilder()
      text = this@Dosage.text?.toBuilder()
      additionalInstruction = this@Dosage.additionalInstruction.map { it.toBuilder() }.toMutableList()
      patientInstruction = this@Dosage.patientInstruction?.toBuilder()
      timing = this@Dosage.timing?.toBuilder()
      asNeeded = this@Dosage.asNeeded
      site = this@Dosage.site?.toBuilder()
      route = this@Dosage.route?.toBuilder()
      method = this@Dosage.method?.toBuilder()
      doseAndRate = this@Dosage.doseAndRate.map { it.toBuilder() }.toMutableList()
      maxDosePerPeriod = this@Dosage.maxDosePerPeriod?.toBuilder()
      maxDosePerAdministration = this@Dosage.maxDosePerAdministration?.toBuilder()
      maxDosePerLifetime = this@Dosage.maxDosePerLifetime?.toBuilder()
    }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var sequence: Integer.Builder? = null

    public var text: String.Builder? = null

    /**
     * The model CodeableConcept type is named in full here, as everywhere in Dosage, because the
     * nested AsNeeded wrapper reuses the same short name.
     */
    public var additionalInstruction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var patientInstruction: String.Builder? = null

    public var timing: Timing.Builder? = null

    public var asNeeded: Dosage.AsNeeded? = null

    public var site: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var route: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var method: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var doseAndRate: MutableList<Dosage.DoseAndRate.Builder> = mutableListOf()

    public var maxDosePerPeriod: dev.ohs.fhir.model.r4.Ratio.Builder? = null

    public var maxDosePerAdministration: dev.ohs.fhir.model.r4.Quantity.Builder? = null

    public var maxDosePerLifetime: dev.ohs.fhir.model.r4.Quantity.Builder? = null

    /**
     * Builds a new Dosage from the current state. asNeeded, and each DoseAndRate's dose and rate,
     * come through as the objects set on the builders. All other values come from calling build on
     * their builders, with nulls kept and list order preserved.
     */
    public fun build(): Dosage =
      Dosage(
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
}
