/*
 * Pairs a required Coding with a required choice value, held in an immutable data class and edited
 * through a Builder whose constructor takes both. Value is a sealed choice of four wrapped types,
 * and from builds it from separate candidates by keeping only the first non-null one.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextValueSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Describes the context of use for a conformance or knowledge resource. */
@Serializable(with = UsageContextSerializer::class)
data class UsageContext(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val code: Coding,
  val value: UsageContext.Value,
) : Element() {
  /**
   * code becomes a builder, while value is passed as the same sealed object because the builder
   * holds it in plain form.
   */
  open fun toBuilder(): Builder = Builder(code.toBuilder(), value).also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Both required fields are constructor parameters, so build() can produce a UsageContext without
   * any null checks.
   */
  open class Builder(
    open var code: Coding.Builder,
    open var value: UsageContext.Value,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open fun build(): UsageContext = UsageContext(
      id = id,
      extension = extension.map { it.build() },
      code = code.build(),
      value = value,
    )
  }

  @Serializable(with = UsageContextValueSerializer::class)
  sealed interface Value {
    /**
     * Each returns this when the variant matches and null otherwise, e.g. a Range value gives null
     * from asQuantity().
     */
    fun asCodeableConcept(): UsageContext.Value.CodeableConcept? = this as? UsageContext.Value.CodeableConcept
    fun asQuantity(): UsageContext.Value.Quantity? = this as? UsageContext.Value.Quantity
    fun asRange(): UsageContext.Value.Range? = this as? UsageContext.Value.Range
    fun asReference(): UsageContext.Value.Reference? = this as? UsageContext.Value.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : UsageContext.Value
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : UsageContext.Value
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : UsageContext.Value
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : UsageContext.Value

    companion object {
      /**
       * Checks candidates in the order CodeableConcept, Quantity, Range, Reference, so when a
       * Quantity and a Range are both given only the Quantity survives. It returns null when all
       * four are null, and since UsageContext.value is non-null, callers must handle that result
       * before building.
       */
      fun from(
        valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
        valueRange: dev.ohs.fhir.model.r4b.Range?,
        valueReference: dev.ohs.fhir.model.r4b.Reference?,
      ): UsageContext.Value? = when {
        valueCodeableConcept != null -> UsageContext.Value.CodeableConcept(valueCodeableConcept)
        valueQuantity != null -> UsageContext.Value.Quantity(valueQuantity)
        valueRange != null -> UsageContext.Value.Range(valueRange)
        valueReference != null -> UsageContext.Value.Reference(valueReference)
        else -> null
      }
    }
  }
}
