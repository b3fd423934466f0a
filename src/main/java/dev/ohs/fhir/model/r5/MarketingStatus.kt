package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.MarketingStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The marketing status describes the date when a medicinal product is actually put on the market or the date as of which it is no longer available.
 *
 * @property country The country in which the marketing authorization has been granted shall be specified It should be specified using the ISO 3166 ‘2 letter’ code elements.
 * @property jurisdiction Where a Medicines Regulatory Agency has granted a marketing authorization for which specific provisions within a jurisdiction apply, the jurisdiction can be specified.
 * @property status This attribute provides information on the status of the marketing of the medicinal product See ISO/TS 20443 for more information and examples.
 * @property dateRange The date when the Medicinal Product is placed on the market by the Marketing Authorization Holder (or where applicable, the manufacturer/distributor) in a country and/or jurisdiction shall be provided A complete date consisting of day, month and year shall be specified using the ISO 8601 date format NOTE “Placed on the market” refers to the release of the Medicinal Product into the distribution chain.
 * @property restoreDate The date when the Medicinal Product is placed on the market by the Marketing Authorization Holder (or where applicable, the manufacturer/distributor) in a country and/or jurisdiction shall be provided A complete date consisting of day, month and year shall be specified using the ISO 8601 date format NOTE “Placed on the market” refers to the release of the Medicinal Product into the distribution chain.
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
  val restoreDate: DateTime? = null,
) : BackboneType() {
  fun toBuilder(): Builder {
    // status is the only required field, so it goes through the Builder constructor and a builder
    // never exists without it.
    val builder =
      Builder(
        status = status.toBuilder(),
      )
    builder.id = id
    // The builder gets its own mutable lists, so adding or removing entries there leaves this
    // instance's lists unchanged. Empty lists stay empty.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // Absent optional fields stay null rather than becoming empty builders.
    builder.country = country?.toBuilder()
    builder.jurisdiction = jurisdiction?.toBuilder()
    builder.dateRange = dateRange?.toBuilder()
    builder.restoreDate = restoreDate?.toBuilder()
    return builder
  }

  /**
   * Every member is open, so subclasses can override any field or build().
   */
  open class Builder(
    open var status: CodeableConcept.Builder,
  ) {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var country: CodeableConcept.Builder? = null
    open var jurisdiction: CodeableConcept.Builder? = null
    open var dateRange: Period.Builder? = null
    open var restoreDate: DateTime.Builder? = null
    /**
     * Each call builds the nested builders again. Null optional builders give null fields.
     */
    open fun build(): MarketingStatus {
      return MarketingStatus(
        id = this.id,
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        country = this.country?.build(),
        jurisdiction = this.jurisdiction?.build(),
        status = this.status.build(),
        dateRange = this.dateRange?.build(),
        restoreDate = this.restoreDate?.build(),
      )
    }
  }

  companion object {
  }
}
