/*
 * Pairs a required Coding with a required value that is one of four wrapped model types. toBuilder
 * and Builder.build convert to and from a mutable form, and Value.from picks the variant from
 * separately supplied candidates.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextValueSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Specifies clinical/business/etc. metadata that can be used to retrieve, index and/or categorize an artifact. This metadata can either be specific to the applicable population (e.g., age category, DRG) or the specific context of care (e.g., venue, care setting, provider of care).
 */
@Serializable(with = UsageContextSerializer::class)
public data class UsageContext(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val code: Coding,
  public val `value`: UsageContext.Value,
) : Element() {
  /**
   * The nested names shadow the package's CodeableConcept, Quantity, Range and Reference, so the
   * wrapped payload types are written fully qualified.
   */
  @Serializable(with = UsageContextValueSerializer::class)
  public sealed interface Value {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRange(): Range? = this as? Range

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * The first non-null argument in parameter order wins. A Range and a Reference together
       * yield Range, and four nulls yield null.
       */
      internal fun from(
        valueCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
        valueQuantity: dev.ohs.fhir.model.r4.Quantity?,
        valueRange: dev.ohs.fhir.model.r4.Range?,
        valueReference: dev.ohs.fhir.model.r4.Reference?,
      ): Value? =
        when {
          valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
          valueQuantity != null -> Quantity(valueQuantity)
          valueRange != null -> Range(valueRange)
          valueReference != null -> Reference(valueReference)
          else -> null
        }
    }
  }

  /**
   * Both required fields go to the Builder constructor: code as a builder, and value as the same
   * wrapper object.
   */
  public fun toBuilder(): Builder =
    Builder(code.toBuilder(), `value`).apply {
      id = this@UsageContext.id
      extension = this@UsageContext.extension.map { it.toBuilder() }.toMutableList()
    }

  public class Builder(
    public var code: Coding.Builder,
    public var `value`: UsageContext.Value,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Rebuilds code and each extension from their builders; value is passed through unchanged.
     */
    public fun build(): UsageContext =
      UsageContext(
        id = id,
        extension = extension.map { it.build() },
        code = code.build(),
        `value` = `value`,
      )
  }
}
