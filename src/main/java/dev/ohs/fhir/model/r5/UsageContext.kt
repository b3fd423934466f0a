/*
 * Pairs a required Coding with a required value that is one of four variants of the Value sealed
 * interface, and offers a mutable Builder for editing. toBuilder turns the code and extensions
 * into builders but passes the value through unchanged, and build reverses this by calling build
 * on each builder. Value.from lets a serializer collapse four separately read nullable candidates
 * into a single variant.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextValueSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = UsageContextSerializer::class)
data class UsageContext(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val code: Coding,
  val value: UsageContext.Value,
) : DataType() {
  /**
   * Code and value go to the constructor because the Builder requires them both. The optional id
   * and extensions are set afterward, with extensions copied into a fresh MutableList.
   */
  fun toBuilder(): Builder =
    Builder(code.toBuilder(), value).also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
    }

  class Builder(
    var code: Coding.Builder,
    var value: UsageContext.Value,
  ) {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Builds the extensions in list order and builds the code from its builder. The value is
     * passed through as the same Value object.
     */
    fun build(): UsageContext =
      UsageContext(
        id = id,
        extension = extension.map { it.build() },
        code = code.build(),
        value = value,
      )
  }

  @Serializable(with = UsageContextValueSerializer::class)
  sealed interface Value {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : UsageContext.Value
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : UsageContext.Value
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : UsageContext.Value
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : UsageContext.Value

    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asQuantity(): Quantity? = this as? Quantity
    fun asRange(): Range? = this as? Range
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * The first non-null candidate wins, in the order CodeableConcept, Quantity, Range,
       * Reference. For example, a Quantity and a Range together give Quantity. If every candidate
       * is null the result is null, and the caller must deal with that because UsageContext.value
       * is not nullable.
       */
      internal fun from(
        valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
        valueRange: dev.ohs.fhir.model.r5.Range?,
        valueReference: dev.ohs.fhir.model.r5.Reference?,
      ): UsageContext.Value? =
        when {
          valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
          valueQuantity != null -> Quantity(valueQuantity)
          valueRange != null -> Range(valueRange)
          valueReference != null -> Reference(valueReference)
          else -> null
        }
    }
  }
}
