/*
 * Describes a shelf life as an immutable backbone data class holding an optional type, a period
 * choice and a list of storage precaution codes; it has no builder, so changes go through copy.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ProductShelfLifePeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ProductShelfLifeSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ProductShelfLifeSerializer::class)
data class ProductShelfLife(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val type: CodeableConcept? = null,
  val period: ProductShelfLife.Period? = null,
  val specialPrecautionsForStorage: List<CodeableConcept> = emptyList(),
) : BackboneType() {

  /**
   * The period is either a Duration or free text in the package String type. from returns Duration
   * whenever periodDuration is non-null, even if periodString is also set. It returns String only
   * when the duration is null, and null when both are null.
   */
  @Serializable(with = ProductShelfLifePeriodSerializer::class)
  sealed interface Period {
    data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : ProductShelfLife.Period
    data class String(val value: dev.ohs.fhir.model.r5.String) : ProductShelfLife.Period

    fun asDuration(): Duration? = this as? Duration
    fun asString(): String? = this as? String

    companion object {
      internal fun from(
        periodDuration: dev.ohs.fhir.model.r5.Duration?,
        periodString: dev.ohs.fhir.model.r5.String?,
      ): ProductShelfLife.Period? =
        when {
          periodDuration != null -> Duration(periodDuration)
          periodString != null -> String(periodString)
          else -> null
        }
    }
  }
}
