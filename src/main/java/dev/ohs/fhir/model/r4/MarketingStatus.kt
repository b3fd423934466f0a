package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MarketingStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The marketing status of a medicinal product in a country or jurisdiction.
 *
 * @property country The country in which the marketing authorisation has been granted.
 * @property jurisdiction The jurisdiction, where specific provisions within a jurisdiction apply.
 * @property status The status of the marketing of the medicinal product.
 * @property dateRange The period during which the marketing status applies.
 * @property restoreDate The date on which the marketing status is restored.
 */
@Serializable(with = MarketingStatusSerializer::class)
data class MarketingStatus(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val country: CodeableConcept,
  val jurisdiction: CodeableConcept? = null,
  val status: CodeableConcept,
  val dateRange: Period,
  val restoreDate: DateTime? = null,
) : BackboneElement() {
  /**
   * Required fields go through the constructor because Builder gives them no defaults; optional
   * fields are assigned afterwards, so a round trip through build() keeps every field.
   */
  fun toBuilder(): Builder = Builder(
    country = this.country.toBuilder(),
    status = this.status.toBuilder(),
    dateRange = this.dateRange.toBuilder(),
  ).also { builder ->
    builder.id = this.id
    // Converted to a mutable list so callers can add or remove entries on the builder; an empty
    // list stays empty.
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
    // A null jurisdiction stays null here, and build() then leaves it null.
    builder.jurisdiction = this.jurisdiction?.toBuilder()
    builder.restoreDate = this.restoreDate?.toBuilder()
  }

  /**
   * Builder for [MarketingStatus].
   *
   * This builder requires the following fields: [country], [status], [dateRange].
   */
  open class Builder(
    open var country: CodeableConcept.Builder,
    open var status: CodeableConcept.Builder,
    open var dateRange: Period.Builder,
  ) {
    open var id: kotlin.String? = null

    open var extension: MutableList<Extension.Builder> = mutableListOf()

    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    open var jurisdiction: CodeableConcept.Builder? = null

    open var restoreDate: DateTime.Builder? = null

    open fun build(): MarketingStatus = MarketingStatus(
      id = this.id,
      extension = this.extension.map { it.build() },
      modifierExtension = this.modifierExtension.map { it.build() },
      country = this.country.build(),
      jurisdiction = this.jurisdiction?.build(),
      status = this.status.build(),
      dateRange = this.dateRange.build(),
      restoreDate = this.restoreDate?.build(),
    )
  }

  companion object {
  }
}
