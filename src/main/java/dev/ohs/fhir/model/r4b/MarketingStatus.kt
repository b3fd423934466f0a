package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.MarketingStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The marketing status describes the date when a medicinal product is actually put on the market or
 * the date as of which it is no longer available.
 *
 * Marketing Status
 *
 * @param country The country in which the marketing authorisation has been granted shall be
 *   specified It should be specified using the ISO 3166 â€Ÿ 1 alpha-2 code elements.
 * @param jurisdiction Where a Medicines Regulatory Agency has granted a marketing authorisation
 *   for which specific provisions within a jurisdiction apply, the jurisdiction can be specified
 *   using an appropriate controlled terminology The controlled term and the controlled term
 *   identifier shall be specified.
 * @param status This attribute provides information on the status of the marketing of the
 *   medicinal product See ISO/TS 20443 for more information and examples.
 * @param dateRange The date when the Medicinal Product is placed on the market by the Marketing
 *   Authorisation Holder (or where applicable, the manufacturer/distributor) in a country and/or
 *   jurisdiction.
 * @param restoreDate The date when the Medicinal Product is placed on the market by the Marketing
 *   Authorisation Holder (or where applicable, the manufacturer/distributor) in a country and/or
 *   jurisdiction.
 */
@Serializable(with = MarketingStatusSerializer::class)
data class MarketingStatus(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val country: CodeableConcept? = null,
  val jurisdiction: CodeableConcept? = null,
  val status: CodeableConcept,
  val dateRange: Period? = null,
  val restoreDate: DateTime? = null
) : BackboneElement() {
  /**
   * A builder for [MarketingStatus] type.
   *
   * @param country The country in which the marketing authorisation has been granted shall be
   *   specified It should be specified using the ISO 3166 â€Ÿ 1 alpha-2 code elements.
   * @param jurisdiction Where a Medicines Regulatory Agency has granted a marketing authorisation
   *   for which specific provisions within a jurisdiction apply, the jurisdiction can be specified
   *   using an appropriate controlled terminology The controlled term and the controlled term
   *   identifier shall be specified.
   * @param status This attribute provides information on the status of the marketing of the
   *   medicinal product See ISO/TS 20443 for more information and examples.
   * @param dateRange The date when the Medicinal Product is placed on the market by the Marketing
   *   Authorisation Holder (or where applicable, the manufacturer/distributor) in a country and/or
   *   jurisdiction.
   * @param restoreDate The date when the Medicinal Product is placed on the market by the Marketing
   *   Authorisation Holder (or where applicable, the manufacturer/distributor) in a country and/or
   *   jurisdiction.
   */
  class Builder(
    var status: CodeableConcept.Builder,
  ) {
    /**
     * These defaults match the data class defaults, so build() on a fresh Builder gives the same
     * result as MarketingStatus(status = ...) with only status set.
     */
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var country: CodeableConcept.Builder? = null
    var jurisdiction: CodeableConcept.Builder? = null
    var dateRange: Period.Builder? = null
    var restoreDate: DateTime.Builder? = null

    /**
     * Optional builders left null become null fields through ?.build(). Lists are built element by
     * element in their existing order.
     */
    fun build() =
      MarketingStatus(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        country = country?.build(),
        jurisdiction = jurisdiction?.build(),
        status = status.build(),
        dateRange = dateRange?.build(),
        restoreDate = restoreDate?.build(),
      )
  }

  /**
   * Each nested value becomes its own builder, so later edits go to the builder and this instance
   * is left as it is. Null optional fields stay null and empty lists stay empty.
   */
  fun toBuilder(): Builder {
    // status is the one required field, so it goes through the Builder constructor and is never
    // left unset; the optional fields are copied afterwards in apply.
    return Builder(status = status.toBuilder())
      .apply {
        id = this@MarketingStatus.id
        // toMutableList is needed because the builder's lists are mutable, so callers can add
        // extensions before build().
        extension = this@MarketingStatus.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension =
          this@MarketingStatus.modifierExtension.map { it.toBuilder() }.toMutableList()
        country = this@MarketingStatus.country?.toBuilder()
        jurisdiction = this@MarketingStatus.jurisdiction?.toBuilder()
        dateRange = this@MarketingStatus.dateRange?.toBuilder()
        restoreDate = this@MarketingStatus.restoreDate?.toBuilder()
      }
  }

  companion object {
    // serializer() returning MarketingStatusSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
